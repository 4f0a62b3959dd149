/*
 * Draws one cell of a seven-column month calendar for each PatrolTaskCalendarItem. The cell shows
 * the day number coloured by month membership, a highlight on the current day, lines on the grid's
 * outer edges and a label for each shift type among the day's tasks. Row and column come from the
 * adapter position alone, so the data must run week by week, seven per row.
 */
package com.dravivia.patrol.adapter

import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.patrol.R

class PatrolTaskCalendarAdapter :
    BaseQuickAdapter<PatrolTaskCalendarItem, BaseViewHolder>(R.layout.patrol_task_calendar_item) {

    override fun convert(holder: BaseViewHolder, item: PatrolTaskCalendarItem) {
        val adapterPosition = holder.absoluteAdapterPosition
        val itemCount = itemCount
        // With 35 items, position 15 is row 2, column 1; the last row is (35-1)/7 = 4, so
        // positions 28 to 34 get the bottom line.
        val row = adapterPosition / 7
        val column = adapterPosition % 7
        val isLastRow = row == (itemCount - 1) / 7
        val isLastColumn = column == 6

        holder.setVisible(R.id.bottomLine, isLastRow)
            .setVisible(R.id.rightLine, isLastColumn)
            .setText(R.id.tvDay, item.day.toString())
            .setTextColor(
                R.id.tvDay,
                ColorUtils.getColor(if (item.isCurrentMonth) R.color.text_323232 else R.color.gray_c0c4cc)
            )
            .setGone(R.id.tvMorning, true)
            .setGone(R.id.tvAfternoon, true)
            .setGone(R.id.tvNight, true)
            .setGone(R.id.tvFullDay, true)
            .setGone(R.id.tvDayShift, true)
            .setBackgroundColor(R.id.viewBg,Color.parseColor(if(item.isCurrentDay) "#1A01906C" else "#FFFFFF"))

        val shiftList = item.tasks.mapNotNull { it.shift }
        // A shift repeated across tasks counts once, keeping the first of each shiftId.
        val distinctShiftList = shiftList.distinctBy { it.shiftId }
            .sortedBy { it.sort }

        for (shift in distinctShiftList) {
            // Unknown shift types show nothing.
            when (shift.shiftType) {
                "1" ->
                    holder.setVisible(R.id.tvFullDay, true)

                "2" ->
                    holder.setVisible(R.id.tvDayShift, true)

                "3" ->
                    holder.setVisible(R.id.tvMorning, true)

                "4" ->
                    holder.setVisible(R.id.tvAfternoon, true)

                "5" ->
                    holder.setVisible(R.id.tvNight, true)

                else -> {}
            }
        }
    }
}
