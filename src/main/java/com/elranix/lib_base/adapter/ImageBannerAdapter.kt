/*
 * Provides an abstract banner adapter whose holders inflate the base image banner item and keep
 * its two image views, leaving the binding of each item to subclasses.
 */
package com.elranix.lib_base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elranix.lib_base.R
import com.youth.banner.adapter.BannerAdapter

abstract class ImageBannerAdapter<T>(var context: Context, data: List<T>) :
    BannerAdapter<T, ImageBannerAdapter.BannerImageHolder2>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder2 {
        // The layout must contain the imageView and loadView ids, otherwise the non-null lookups
        // below fail.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.base_image_banner_item, parent, false)!!
        val imageView: ImageView = view.findViewById(R.id.imageView)
        val loadView: ImageView = view.findViewById(R.id.loadView)
        return BannerImageHolder2(view, imageView, loadView)

    }


    /**
     * Keeps both views so subclass binding code can reach them.
     */
    class BannerImageHolder2(
        view: View, val imageView: ImageView, val loadView: ImageView
    ) : RecyclerView.ViewHolder(view)

}
