/*
 * Binds species shorthand records: species name, recording contact, record time, a sync badge and
 * a thumbnail. The thumbnail comes from the image fields of the scheme that RecordUtils builds
 * from the record. A default picture replaces it when no image media is found, including when the
 * record is null.
 */
package com.lanlemex.species.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RecordUtils
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.R
import kotlinx.coroutines.CoroutineScope
import java.io.File

class ShorthandAdapter(val viewModel: SpeciesShorthandViewModel?, val mainScore: CoroutineScope) : BaseQuickAdapter<SpeciesShorthandItem, BaseViewHolder>(R.layout.species_shorthand_item) {

    override fun convert(holder: BaseViewHolder, item: SpeciesShorthandItem) {
        val bean = item.record
        val ivRecordImage = holder.getView<ImageView>(R.id.iv)
        holder.setText(R.id.tvName, item.speciesEntity?.nameCn ?: "")
            .setText(R.id.tvUserName, item.contactsEntity?.name ?: "")
        var hasImage = false
        if (bean != null) {
            // A sync value of 0 shows the synced label with gray text and a gray icon; any other
            // value shows the unsynced label in the main text colour with the light icon.
            holder.setText(R.id.tvTime, bean.record_time)
                .setText(R.id.tv_sync_flag, if (bean.sync == 0) "已同步" else "未同步")
                .setTextColor(R.id.tv_sync_flag, if (bean.sync == 0) Utils.getApp().getColor(R.color.text_assist_color) else Utils.getApp().getColor(R.color.text_main_color))
                .setVisible(R.id.tv_sync_flag, true)
                .setVisible(R.id.iv_sync_flag, true)
                .setImageResource(R.id.iv_sync_flag, if (bean.sync == 0) R.drawable.base_icon_download_gray else R.drawable.base_icon_download_gray_light)
            val scheme = RecordUtils.fromRecordTable(bean)
            // Load the first media of every image field; a remote url is loaded directly, anything else as a local file
            scheme.fields?.forEach {
                if (it.type == "IMAGE" && it.value != null) {
                    // The field value is serialised back to JSON and parsed as a MediaBean list,
                    // so it must serialise to a JSON array.
                    val json = JsonUtil.toJson(it.value)
                    JsonUtil.fromJsonList(json, MediaBean::class.java)?.firstOrNull()?.let { it ->
                        Glide.with(context)
                            .load(if (it.url?.startsWith("http") == true) it.url else File(it.url))
                            .centerCrop()
                            .skipMemoryCache(false)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivRecordImage)
                        // With several image fields, each load targets the same view and Glide
                        // replaces the earlier request, so the last field's image is the one
                        // shown.
                        hasImage = true
                    }
                }
            }
        }
        // Clearing first cancels any load still pending from a recycled row, which could otherwise
        // overwrite the default picture.
        if (!hasImage) {
            Glide.with(context).clear(ivRecordImage)
            ivRecordImage.setImageResource(R.drawable.base_deefault_pic)
        }
    }
}
