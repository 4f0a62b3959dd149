/*
 * Binds one patrol task row from a MissionBean's mission. The status label and badge come from the
 * stored status and the task's end day, and the row then shows the name, dates, valid days and
 * repeat frequency. Two things are decided by comparing the end of the end day with the current
 * time: the badge for pending tasks and whether the start-patrol button shows. A null mission
 * falls through to the pending branch and shows 待执行.
 */
package com.dravivia.patrol.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.patrol.R
import app.mission.MissionBean

class PatrolTaskAdapter : BaseQuickAdapter<MissionBean, BaseViewHolder>(R.layout.patrol_task_item) {
    override fun convert(holder: BaseViewHolder, item: MissionBean) {
        val task = item.mission
        val cycleUnitName = PatrolMission.repeatUnitName(task?.cycle_unit)
        // The current time is read once, so the badge and the start button below are judged
        // against the same instant.
        val date = TimeUtils.getNowDate()
        // endTime is the end of the end_date day, so a task ending today still counts as running
        // until that day is over. It is null when the mission is null or parseDay gives null.
        val endTime = DateTimeUtils.parseDay(task?.end_date)?.run { DateTimeUtils.getDayEnd(this) }//结束时间
        // Status 3 always shows ended and status 1 unpublished; any other status is pending until
        // the end day has passed (an end day that does not parse never passes).
        if (task?.status == 3) {//已经结束
            holder.setText(R.id.tvTaskStatus, "已结束")
            holder.setBackgroundResource(
                R.id.tvTaskStatus,
                R.drawable.work_task_status_end_shape
            )
        } else {
            if (task?.status == 1) {//未发布
                holder.setText(R.id.tvTaskStatus, "未发布")
                holder.setBackgroundResource(
                    R.id.tvTaskStatus,
                    R.drawable.work_task_status_unrelease_shape
                )
            } else {//待执行
                if (endTime != null && date.after(endTime)) {
                    holder.setText(R.id.tvTaskStatus, "已结束")
                    holder.setBackgroundResource(
                        R.id.tvTaskStatus,
                        R.drawable.work_task_status_end_shape
                    )
                } else {
                    holder.setText(R.id.tvTaskStatus, "待执行")
                    holder.setBackgroundResource(
                        R.id.tvTaskStatus,
                        R.drawable.work_task_status_undo_shape
                    )
                }
            }
        }
        // Frequency reads 单次 for cycle unit 0, or else 每, then the unit name, then the interval,
        // then 次, with a missing interval counted as 1. The start-patrol button shows only for
        // status 2 whose end day parses and has not passed. The upload button is always hidden,
        // and valid days default to 0.
        holder.setText(R.id.tvTaskName, task?.name)
            .setText(R.id.tvEndTime, task?.end_date)
            .setText(R.id.tvReleaseTime, task?.update_time)
            .setText(R.id.tvEableTimeTime, (task?.day ?: 0).toString() + "天")
            .setText(
                R.id.tvFrequency,
                if (task?.cycle_unit == 0) "单次" else "每${cycleUnitName}${if (task?.cycle_intv == null) 1 else task.cycle_intv}次"
            )
            .setGone(R.id.tvStartPatrol, !(endTime != null && !date.after(endTime) && task?.status == 2))
            .setGone(R.id.tvUpload, true)
    }
}
