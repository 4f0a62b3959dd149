/*
 * Binds collection library cards. Glide loads the cover with a loading placeholder and a
 * no-picture error image. The text shows the name and a count suffixed with 种, and a description
 * flag is hidden when the description is empty.
 */
package com.lanlemex.species.adapter.pictorial_book

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.dravivia.species.R

class SpeciesColLibAdapter : BaseQuickAdapter<SpeciesColLibBean, BaseViewHolder>(R.layout.info_species_col_lib_item) {

    override fun convert(holder: BaseViewHolder, item: SpeciesColLibBean) {
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        // 使用Glide库将图片加载到imageView中
        Glide.with(context).load(item.coverImg ?: "")
            .placeholder(R.drawable.brvah_sample_footer_loading_progress)
            .error(R.mipmap.base_species_no_picture)
            .into(ivCover)


        // A null count shows "0 种". tvType is visible only when createTenantId differs from the
        // current tenant in UserCache.
        holder.setText(R.id.tvName, item.name)
            .setGone(R.id.ivDesFlag, TextUtils.isEmpty(item.description))
            .setText(R.id.tvNumber, "${item.colNumber?.toInt() ?: 0} 种")
            .setVisible(R.id.tvType, item.createTenantId != UserCache.instance.getTenantId())
    }

}
