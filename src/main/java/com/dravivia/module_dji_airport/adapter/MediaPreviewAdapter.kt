/*
 * Shows media thumbnails with their creation time, loaded through Glide. Each item is sized from
 * the RecyclerView's measured height, and remote images are requested at that same size.
 */
package com.dravivia.module_dji_airport.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.dravivia.dji.airport.R

class MediaPreviewAdapter :
    BaseQuickAdapter<DjiAirportProjMediaDTO, BaseViewHolder>(R.layout.djiairport_map_image_preview_item) {
    override fun convert(holder: BaseViewHolder, item: DjiAirportProjMediaDTO) {
        // Uses the attached RecyclerView's current measured height for every item, so a row bound
        // before measurement gets zero size.
        val measuredHeight = recyclerView.measuredHeight
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        layoutParams.height = measuredHeight
        // The width is 1.3 times the height and truncated; a height of 200 gives 260.
        val otherWidth = (measuredHeight * 1.3).toInt()
        layoutParams.width = otherWidth
        holder.itemView.layoutParams = layoutParams

        holder.setText(R.id.tvTime, item.createTime ?: "")
        val imageView = holder.getView<ImageView>(R.id.iv)
        var coverUrl = item.fileUrl
        // Remote images are requested already scaled to the item size
        if (coverUrl != null && coverUrl.startsWith("http")) {
            coverUrl = "$coverUrl${if (coverUrl.contains('?')) "&" else "?"}x-oss-process=image/resize,w_${otherWidth},h_${measuredHeight}"
        }
        // Cancels any earlier load on this recycled view, so a slower request for a previous item
        // cannot land in this row.
        Glide.with(imageView).clear(imageView)
        // Failed loads show the no-picture image. DiskCacheStrategy.ALL keeps both the source data
        // and the transformed result on disk.
        Glide.with(imageView)
            .load(coverUrl)
            .error(R.mipmap.base_species_no_picture)
            .placeholder(R.mipmap.loading_10)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}
