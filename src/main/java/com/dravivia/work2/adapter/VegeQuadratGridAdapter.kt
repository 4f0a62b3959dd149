/*
 * Draws one quadrat cell of a grid. The cell is optionally forced to a square size, and it is
 * labeled with its quadrat code. It is colored either by whether the cell exists or, in record
 * mode, by whether it holds a record.
 */
package com.dravivia.work2.adapter

import android.graphics.Color
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work2.R

/**
 * itemSize is the side length applied to each cell. recordMode chooses between the two coloring
 * schemes used in convert.
 */
class VegeQuadratGridAdapter(
    private var itemSize: Int,
    private var recordMode: Boolean = false
) : BaseQuickAdapter<SelleNexQuadratDTO, BaseViewHolder>(R.layout.work2_vegetation_quadrat_grid_item) {
    override fun convert(holder: BaseViewHolder, item: SelleNexQuadratDTO) {
        val layoutParams = holder.itemView.layoutParams
        // Only a positive itemSize resizes the cell into a square. Zero or a negative value keeps
        // the size from the item layout.
        if (itemSize>0){
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            holder.itemView.layoutParams=layoutParams
        }
        // A quadratCode of -1 marks a placeholder cell, which is shown blank.
        holder.setText(R.id.tvNumber,if (item.quadratCode == -1) "" else "${item.quadratCode}")
        // Outside record mode, every real cell gets the fixed highlight color and placeholders get
        // the line color.
        if (!recordMode){
            holder.setBackgroundColor(R.id.tvNumber, if (item.quadratCode != -1) Color.parseColor("#459662") else ColorUtils.getColor(R.color.color_line))
        }else{
            // hasRecord is checked first, so a cell with a record is highlighted with white text.
            // A real cell without a record is white with the main text color, and a placeholder
            // gets the line color.
            holder.setBackgroundColor(R.id.tvNumber, if (item.hasRecord()) Color.parseColor("#459662") else if (item.quadratCode != -1) ColorUtils.getColor(R.color.white) else ColorUtils.getColor(R.color.color_line))
                .setTextColor(R.id.tvNumber,ColorUtils.getColor(if (item.hasRecord()) R.color.white else R.color.text_main_color))
        }
    }
}
