/*
 * Shows each string in the list as a zoomable PhotoView page, loading it with Glide from whatever
 * path or URL the string holds.
 */
package com.elranix.lib_base.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R
import com.luck.picture.lib.photoview.PhotoView

class ImagePreviewAdapter(mData: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.base_image_preview_item, mData) {
    override fun convert(holder: BaseViewHolder, item: String) {
          holder.getView<PhotoView>(R.id.photoView).apply {
            // Bypasses Glide's memory cache on every bind.
            Glide.with(this@ImagePreviewAdapter.context).load(item).skipMemoryCache(true).into(this)
          }
    }

}
