/*
 * Lists dictionary entries as numbered rows with a circle icon showing whether each is selected;
 * when clickable is true, tapping a row flips that entry's selected flag and redraws only that
 * row.
 */
package com.elranix.lib_base.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R

class DictSelectChildAdapter(var clickable: Boolean = false) :
    BaseQuickAdapter<DictGroundItem, BaseViewHolder>(R.layout.base_dict_select_child_item) {

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClick(helper: BaseViewHolder, adapter: DictSelectChildAdapter, it: View) {
        (it.tag as DictGroundItem?)?.also {
            it.selected = !it.selected

            // The position is -1 when the holder no longer maps to an adapter item, so the refresh
            // is skipped in that case.
            if (helper.absoluteAdapterPosition != -1) {
                adapter.notifyItemChanged(helper.absoluteAdapterPosition)
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: DictGroundItem) {
        // The number is the one-based row position, so row 0 with value A shows 1.A; a null value
        // leaves only the number.
        holder.setText(
            R.id.tvName,
            "${(holder.absoluteAdapterPosition + 1)}." + (item.dict.dic_value ?: "")
        )
        val checkBoxView = holder.getView<ImageView>(R.id.boxCheck)
        checkBoxView.setImageResource(if (item.selected) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
        holder.itemView.tag = item
        if (clickable) {
            holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        }
    }
}
