/*
 * Shows one plant collection record per list row. The title joins the species display name with
 * speciesInfo, and the other views show the site, track, collection time, collection code, sync
 * state, recorder and location. All of this binding runs only when the record's vo is present.
 */
package com.dravivia.work2.adapter

import android.text.TextUtils
import app.survey.PlantAdapterData
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_work2.R

class PlantCollectionRecordAdapter :
    BaseQuickAdapter<PlantAdapterData, BaseViewHolder>(R.layout.work2_plant_collection_records_item) {


    override fun convert(holder: BaseViewHolder, item: PlantAdapterData) {
        val titleStr = StringBuffer()

        // parm starts empty, so a missing species leaves the title empty until speciesInfo is
        // added.
        var parm: String? = ""
        if (item.species != null) {
            parm = item.species?.displayName() ?: ""
        }

        titleStr.append(parm)

        // Every setText call is inside this block, so a row whose vo is null gets no text or
        // colour set here at all.
        item.vo?.let { data ->

            if (!TextUtils.isEmpty(data.speciesInfo)) {
                var brackets = false
                // Parentheses are added only when a name is already present. Name "A" with info
                // "B" gives "A(B)", and info alone gives "B".
                if (!TextUtils.isEmpty(titleStr.toString())) {
                    titleStr.append("(")
                    brackets = true
                }

                titleStr.append(data.speciesInfo)
                if (brackets) {
                    titleStr.append(")")
                }

            }


            // An empty title falls back to getSuffixCode(). tvRef receives collectionCode with no
            // "" fallback. needSync picks "未同步" in the assist colour, otherwise "已同步" in the main
            // colour. The recorder falls back from realName to name to "", and missing coordinates
            // become 0.0.
            holder.setText(
                R.id.tvTitle,
                if (TextUtils.isEmpty(titleStr.toString())) item.vo?.getSuffixCode() else titleStr.toString()
            )
                .setText(R.id.tvSmallSiteName, item.vo?.smallSiteName ?: "")
                .setText(R.id.tvTrackName, item.recordEntry?.trackName ?: "")
                .setText(R.id.tvAddTime, DateUtil.formatMinute(item.vo?.collectionTime))
                .setText(R.id.tvRef, item.vo?.collectionCode)
                .setText(R.id.tvUploadState, if (item.needSync) "未同步" else "已同步")
                .setTextColor(
                    R.id.tvUploadState,
                    ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
                )
                .setText(R.id.tvRecordUser, item.createUser?.realName ?: item.createUser?.name ?: "")
                .setText(
                    R.id.tvPlace,
                    CoordinateFormatter.formatLocationWithAltitude(
                        item.vo?.latitude ?: 0.0,
                        item.vo?.longitude ?: 0.0,
                        item.vo?.altitude,
                        false
                    )
                )
        }
    }


}
