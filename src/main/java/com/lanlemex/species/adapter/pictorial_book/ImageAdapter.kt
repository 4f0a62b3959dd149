/*
 * Sizes and fills grid image cells. convert sets each cover's width from the RecyclerView's
 * measured width and picks a height using lastHeight, which is kept between binds. It then shows a
 * loading view and loads the URL with Glide. GlideLoadListener hides the loading view and switches
 * the cover to centre-crop once an image is ready.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.dravivia.species.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Random
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Two-column image grid. Each item's width is half of rv's measured width after the two SizeUtils.dp2px
 * offsets are taken away.
 */
class ImageAdapter(private var rv: RecyclerView) : BaseQuickAdapter<SpeciesColDetailBean.SpeciesColMedia, BaseViewHolder>(R.layout.info_species_col_image_item) {

    /**
     * Height given to the previously bound cell. It is zero only before the first bind; after
     * that, each branch in convert sets it to the cell width.
     */
    private var lastHeight = 0

    override fun convert(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia) {
        // The loading view is shown on every bind and hidden only when GlideLoadListener gets a
        // ready resource, so it stays visible after a failed load.
        holder.setGone(R.id.ivLoading, false)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        val params = ivCover.layoutParams
        ivCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val transformation = RoundedCorners(SizeUtils.dp2px(8f))
        val multiTransformation = MultiTransformation(
            CenterCrop(), transformation
        )
        val options: RequestOptions = RequestOptions().transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))

        val width: Int = (rv.measuredWidth - SizeUtils.dp2px(8f) - SizeUtils.dp2px(16f))/2

        Log.e("TAG", "=====rv.measuredWidth===" + rv.measuredWidth)

        params.width = width

        // the first item is square, later ones get a random extra height
        if (holder.bindingAdapterPosition == 0 || lastHeight == 0) {
            lastHeight = width
            params.height = width
        } else {
            // Random extra height in [0, width/3); for example, a width of 300 gives a value below
            // 100. nextInt needs a positive bound, so this branch needs a width of at least 3 px.
            val random = Random().nextInt(width/3).toFloat()
            // The random value is always under width/3, so it is also under width*0.4, and
            // lastHeight is set to width here. For example, width 300 and random 40 give
            // lastHeight 300 and a height of dp2px(40f) + 300.
            lastHeight = if (random < width * 0.4) width else random.toInt()
            params.height = SizeUtils.dp2px(random) + lastHeight
        }
        ivCover.layoutParams = params
        Glide.with(context).load(item.url ?: "").listener(GlideLoadListener(ivCover, holder))
            .error(R.mipmap.base_species_no_picture)
            .into(ivCover)
    }

    class GlideLoadListener(private val imageView: ImageView, private val holder: BaseViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on to put the error drawable into the cover.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.setGone(R.id.ivLoading, true)
            return false
        }
    }
}
