/*
 * Renders one legend row per shift, with a colour swatch and a label built from the shift's name
 * and time range.
 */
package com.dravivia.patrol.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.dravivia.patrol.R

class PatrolShiftDesAdapter :
    BaseQuickAdapter<PatrolShift, BaseViewHolder>(R.layout.patrol_shift_des_item) {
    override fun convert(holder: BaseViewHolder, item: PatrolShift) {
        // shiftType "1" replaces this with a fixed all-day text, and "5" marks the end time as
        // next day, e.g. Night(22:00-次日06:00).
        var name = " ${item.name}(${item.startTime}-${item.endTime})"
        if (item.shiftType == "1") {//全天
            name = "全天值守"
        } else if (item.shiftType == "5") { //夜班
            name = " ${item.name}(${item.startTime}-次日${item.endTime})"
        }
        // colour must be a string Color.parseColor accepts, such as "#RRGGBB", or binding throws.
        holder.setBackgroundColor(R.id.ivColor, Color.parseColor(item.colour))
            .setText(R.id.tvName, name)
    }

}
