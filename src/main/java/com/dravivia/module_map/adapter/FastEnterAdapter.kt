/*
 * Lists form shortcuts in sections and, in edit mode, lets rows be copied into or removed from the
 * first section, which runs from index 0 up to the next header. convert and onItemClick both use
 * findNextHeaderIndex and containsForm to tell where a row sits and whether its form_id is already
 * in that first section.
 */
package com.dravivia.module_map.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.widget.map.SectionItem
import com.dravivia.module_map.R

class FastEnterAdapter(data: MutableList<SectionItem>) :
    BaseSectionQuickAdapter<SectionItem, BaseViewHolder>(
        R.layout.map_item_fast_enter_project_title,
        R.layout.map_item_btm_enter,
        data
    ), OnItemClickListener {
    /**
     * Off by default; while false, edit icons stay hidden and row taps do nothing.
     */
    private var editMode = false

    init {
        // The adapter is its own click listener, so onItemClick below receives every row tap.
        setOnItemClickListener(this)
    }

    override fun convertHeader(helper: BaseViewHolder, item: SectionItem) {
        helper.setText(R.id.tv_header, item.title)
    }

    override fun convert(holder: BaseViewHolder, item: SectionItem) {
        holder.setText(R.id.tv_map_item_btm_enter, item.data?.form_name)

        val iv = holder.getView<ImageView>(R.id.iv_map_item_btm_enter)
        Glide.with(iv.context).load(item.data?.icon).into(iv)

        if (editMode) {//如果是编辑动作,还需要判断是哪个区的图标且,当前父项是展开还是收起,从而判断当前是添加还是删除
            holder.getView<View>(R.id.iv_edit).visibility = View.VISIBLE

            // Rows with expanded false show the remove icon; other rows show add only while their
            // form is not yet in the first section.
            if (item.expanded){
                if (!containsForm(item)){
                    holder.setImageResource(R.id.iv_edit, R.mipmap.map_icon_add)
                }else{
                    holder.getView<View>(R.id.iv_edit).visibility = View.GONE
                }
            } else {
                holder.setImageResource(R.id.iv_edit, R.mipmap.map_icon_remove)
            }

        } else {
            holder.getView<View>(R.id.iv_edit).visibility = View.GONE
        }
    }

    /**
     * Index of the first header after index 0, or 1 when no other header exists.
     */
    fun findNextHeaderIndex(): Int {
        data.forEachIndexed { index, item ->
            if (item.isHeader && index != 0) {
                return index
            }
        }
        return 1
    }

    /**
     * 判断第一个分区中是否已包含相同的表单
     */
    fun containsForm(item: SectionItem): Boolean {
        val endIndex = findNextHeaderIndex()
        var isContain = false

        if (endIndex>=0){
            // The range is inclusive, so the row at endIndex is compared too.
            for (i in 0..endIndex){
                if (isContain) break
                isContain = data[i].data?.form_id == item.data?.form_id
            }
        }

        return isContain
    }

    fun setEditMode(boolean: Boolean) {
        editMode = boolean
        notifyDataSetChanged()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position] as SectionItem
        if (!editMode||item.isHeader) return

        // Example: header at 0, forms at 1..3, next header at 4; tapping position 6 inserts a copy
        // at 4 and pushes that header to 5.
        if (position > findNextHeaderIndex()) {
            //添加
            if (!containsForm(item) && findNextHeaderIndex()<=9) {
                addData(findNextHeaderIndex(), SectionItem(item.header, item.title, item.data, false))
                // Rebinds every row so add icons in the other sections reflect the new contents.
                notifyDataSetChanged()
            }
        } else {
            //删除
            removeAt(position)
        }
    }
}
