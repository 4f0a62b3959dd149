/*
 * Lists keep-alive hints, each with a title and a nested vertical list of image resources loaded
 * through Glide. Taps on the settings view in each row are reported as child clicks. Every bind
 * builds a new layout manager and inner adapter for that row's images.
 */
package com.elranix.lib_base.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R

class KeepLiveHintAdapter : BaseQuickAdapter<KeepLiveHintItem, BaseViewHolder>(R.layout.base_keep_live_hint_item) {

    init {
        addChildClickViewIds(R.id.tvToSet)
    }

    override fun convert(holder: BaseViewHolder, item: KeepLiveHintItem) {
        holder.setText(R.id.tvTitle, item.des)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        // Nested scrolling is off so the inner list does not scroll apart from the outer one.
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(rv.context)
        val imageListAdapter = ImageListAdapter(item.imageResList)
        rv.adapter = imageListAdapter
    }

    inner class ImageListAdapter(list: List<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.base_keep_live_hint_item_image, list.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            val iv = holder.getView<ImageView>(R.id.iv)
            Glide.with(iv)
                .load(item)
                .into(iv)
        }

    }
}
