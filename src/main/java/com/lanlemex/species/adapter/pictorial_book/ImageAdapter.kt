package com.lanlemex.species.adapter.pictorial_book

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.d0_2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.dravivia.species.R
import e5.b0_2
import hi.b_2
import java.util.Random
import n5.g_2
import x4.q_2

/**
 * Two-column image grid. Each item's width is half of rv's measured width after the two d0_2.a
 * offsets are taken away.
 */
class ImageAdapter(private var rv: RecyclerView) : BaseQuickAdapter<SpeciesColDetailBean.SpeciesColMedia, BaseViewHolder>(R.layout.info_species_col_image_item) {

    /**
     * Kept across binds. 0 means no height has been recorded yet.
     */
    private var lastHeight = 0

    override fun convert(holder: BaseViewHolder, item: SpeciesColDetailBean.SpeciesColMedia) {
        // The loading view stays visible until c succeeds. b leaves it shown.
        holder.setGone(R.id.ivLoading, false)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        val params = ivCover.layoutParams
        ivCover.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val transformation = b0_2(d0_2.a(8f))
        val multiTransformation = v4.g_2(
            e5.l_2(), transformation
        )
        val options: n5.h_2 = n5.h_2().p0(b_2(d0_2.a(8f), 0))

        // Example: measuredWidth 1000 with offsets of 24 and 48 gives (1000 - 24 - 48) / 2 = 464.
        // nextInt below throws unless width / 3 is positive, so width must be at least 3.
        val width: Int = (rv.measuredWidth - d0_2.a(8f) - d0_2.a(16f))/2

        Log.e("TAG", "=====rv.measuredWidth===" + rv.measuredWidth)

        params.width = width

        // the first item is square, later ones get a random extra height
        if (holder.bindingAdapterPosition == 0 || lastHeight == 0) {
            lastHeight = width
            params.height = width
        } else {
            // random is below width / 3, which is always below width * 0.4, so lastHeight always
            // becomes width here. With width 464, random falls in 0..153.
            val random = Random().nextInt(width/3).toFloat()
            lastHeight = if (random < width * 0.4) width else random.toInt()
            params.height = d0_2.a(random) + lastHeight
        }
        ivCover.layoutParams = params
        Glide.with(context).load(item.url ?: "").H0(GlideLoadListener(ivCover, holder))
            .k(R.mipmap.base_species_no_picture)
            .into(ivCover)
    }

    class GlideLoadListener(private val imageView: ImageView, private val holder: BaseViewHolder) : g_2<Drawable> {
        override fun b(
            e: q_2?,
            model: Any?,
            target: o5.j<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun c(
            resource: Drawable?,
            model: Any?,
            target: o5.j<Drawable>?,
            dataSource: v4.a_2?,
            isFirstResource: Boolean
        ): Boolean {
            // The cover switches to CENTER_CROP only once an image has arrived. Both callbacks
            // return false.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            holder.setGone(R.id.ivLoading, true)
            return false
        }
    }
}
