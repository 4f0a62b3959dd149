/*
 * Binds a recorded-species row of view type 1: the species and contact names, the record time and
 * a thumbnail taken from the record's image fields. When there is no record or no image, any
 * pending Glide load is cleared and the default picture is shown instead.
 */
package com.lanlemex.species.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.species.R
import java.io.File

class RecordItemProvider : BaseItemProvider<SpeciesShorthandItem>() {
    override fun convert(helper: BaseViewHolder, item: SpeciesShorthandItem) {
        val shorthandRecord = item.record

        val imageView = helper.getView<ImageView>(R.id.iv)
        helper.setText(R.id.tvName, item.speciesEntity?.nameCn ?: "")
                .setText(R.id.tvUserName, item.contactsEntity?.name ?: "")

        var usePictureUrl = false
        if (shorthandRecord != null) {
            helper
                    .setText(R.id.tvTime, shorthandRecord.record_time)
                    .setVisible(R.id.tv_sync_flag, false)
                    .setVisible(R.id.iv_sync_flag, false)
            // Show the first picture of an image field as the thumbnail
            val recordBean = RecordUtils.fromRecordTable(shorthandRecord)
            // Each IMAGE field with a value is round-tripped through JSON into a MediaBean list,
            // and only the first entry is loaded. When several fields qualify, each new load into
            // the same view replaces the previous one, so the last field wins.
            recordBean.fields?.forEach {
                if (it.type == "IMAGE" && it.value != null) {
                    val json = JsonUtil.toJson(it.value)
                    val listBean = JsonUtil.fromJsonList(json, MediaBean::class.java)
                    listBean?.firstOrNull()?.let { firstBean ->
                        Glide.with(context)
                                .load(if (firstBean.url?.startsWith("http") == true) firstBean.url else File(firstBean.url))
                                .centerCrop()
                                .skipMemoryCache(false)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView)
                        usePictureUrl = true
                    }
                }
            }

        }

        if (!usePictureUrl) {
            // Clearing first cancels a load that may still be pending for the item this recycled
            // row showed before, which could otherwise overwrite the default picture.
            Glide.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.base_deefault_pic)
        }
    }

    override val itemViewType: Int
        get() = viewType

    override val layoutId = R.layout.species_shorthand_item

    val viewType = 1
}
