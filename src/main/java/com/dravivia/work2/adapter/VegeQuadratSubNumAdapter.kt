/*
 * Shows a row of sub-numbers and highlights the one that matches the stored selection. Calling
 * setSelectedPosition redraws every row so that only the new match is highlighted.
 */
package com.dravivia.work2.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work2.R

class VegeQuadratSubNumAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.work2_vege_quadrat_sub_num_item) {
    /**
     * The selection is compared to the item value, not the adapter index, and it starts at 1. A
     * list without the value 1 therefore shows nothing selected at first.
     */
    private var selectedPosition = 1;

    override fun convert(holder: BaseViewHolder, item: Int) {
        convertNumber(holder,item)
    }

    /**
     * The matching number gets white text on the filled shape. Every other number gets the main
     * text color on the outlined shape.
     */
    private fun convertNumber(holder: BaseViewHolder, item: Int) {
        holder.setText(R.id.tvNum,item.toString())
            .setTextColor(R.id.tvNum,ColorUtils.getColor(if (selectedPosition == item)R.color.white else R.color.text_main_color))
            .setBackgroundResource(R.id.tvNum,if (selectedPosition == item)R.drawable.shape_fill_green_r2 else R.drawable.shape_white_gray_line_conner_2dp)
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old highlight is cleared as well as the new
     * one being drawn.
     */
    fun setSelectedPosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
