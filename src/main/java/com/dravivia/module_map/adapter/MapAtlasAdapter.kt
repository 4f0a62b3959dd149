/*
 * Binds MapAtlasBean rows with a name, a type badge, a production date, joined tags, either a
 * rounded image preview or the file extension, and a download progress bar with a status label.
 * The list calls convert for each row it shows. refreshItem finds an item already in the list and
 * replaces it at that index, so only that row is rebound. The status label comes from comparing
 * dowloading with StatusCodes.instance.running and finished.
 */
package com.dravivia.module_map.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.util.FileUtils2
import com.dravivia.module_map.R
import app.config.StatusCodes
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.text.DecimalFormat

class MapAtlasAdapter() :
    BaseQuickAdapter<MapAtlasBean, BaseViewHolder>(R.layout.map_altas_item) {
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 shows "12.5%" and 12.0
     * shows "12%".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun convert(helper: BaseViewHolder, item: MapAtlasBean) {

        val iv=  helper.getView<ImageView>(R.id.iv)
        helper.setText(R.id.tvName, item.name)
            .setText(R.id.tvType,item.type)
            .setBackgroundColor(R.id.tvType, ColorUtils.getColor(if(item.type=="正式版")R.color.app_main_green else R.color.gray_c0c4cc))
            .setText(R.id.tvTime,"制作时间："+item.genDate)
            .setText(R.id.tvTag,"标签："+(item.tag?.joinToString(",") ?: ""))
       val isImage:Boolean=FileUtils2.isImageFile(item.url)
        if(isImage){
            iv.visibility=View.VISIBLE
            helper.setText(R.id.typeFileType,"")
            Glide.with(context)
                .load(item.url)
                 .apply(RequestOptions().transform(RoundedCornersTransformation(16, 0)))
                .into(iv)
        }else{
            iv.visibility=View.GONE
            // Without a preview, show the file's extension instead
            helper.setText(R.id.typeFileType,if(!TextUtils.isEmpty(item.url)) FileUtils.getFileExtension(item.url) else "")
        }

        val progressBar = helper.getView<ProgressBar>(R.id.progressBar)
        // toInt truncates, so a progress of 99.9 sets the bar to 99; the check skips the setter
        // when the value has not changed.
        if (progressBar.progress != item.progress.toInt()) {
            progressBar.progress = item.progress.toInt()
        }

        when (item.dowloading) {
            StatusCodes.instance.running -> {
                helper.setText(R.id.tvProgress, "${decimalFormat.format(item.progress)}%")
            }
            StatusCodes.instance.finished -> {
                helper.setText(R.id.tvProgress, "继续")
            }
            else -> {
                helper.setText(R.id.tvProgress, "下载")
            }
        }
    }

    fun refreshItem(data: MapAtlasBean) {

        // indexOf matches by equals, so whether a row is found depends on MapAtlasBean's equality;
        // when nothing matches (-1) the call does nothing.
        val index = this.data.indexOf(data)
        if (index != -1) {
            setData(index, data)
        }
    }
}
