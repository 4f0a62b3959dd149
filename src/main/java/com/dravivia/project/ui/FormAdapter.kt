/*
 * Binds each FormEntity row to the project_form_item layout. The form name becomes the title text.
 * Glide loads the entity's icon into ivFlag and shows the green add image until the load
 * completes.
 */
package com.dravivia.project.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.db.FormEntity
import com.dravivia.project.R

class FormAdapter : BaseQuickAdapter<FormEntity, BaseViewHolder>(R.layout.project_form_item) {
    override fun convert(holder: BaseViewHolder, item: FormEntity) {
        holder.setText(R.id.title, item.form_name)
        context.let {
            Glide.with(it).load(item.icon)
                .placeholder(R.mipmap.base_ic_circle_green_add)
                .into(
                    holder.getView<ImageView>(R.id.ivFlag)
                )
        }
    }
}
