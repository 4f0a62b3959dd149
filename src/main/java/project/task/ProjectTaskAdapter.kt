/*
 * Binds a project task row with its date range or a long-term label, its summary and its name, and
 * derives a pending or ended status from the end date.
 */
package project.task

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.project.R

class ProjectTaskAdapter :
    BaseQuickAdapter<ProjectEntity.ProjectSelection, BaseViewHolder>(R.layout.project_project_task_item) {

    override fun convert(helper: BaseViewHolder, item: ProjectEntity.ProjectSelection) {
        val project = item.projectEntity
        //区分长期任务和短期任务
        if (project.start_time.isNullOrBlank()) {
            helper.setText(R.id.tvEndTime, "长期")
        } else {
            helper.setText(
                R.id.tvEndTime,
                "${project.start_time ?: ""} 至 ${project.end_time ?: ""}"
            )
        }
        helper.setText(R.id.tvReleaseTime, project.summary ?: "")
            .setText(R.id.tvTaskName, project.project_name ?: "")
        val now = TimeUtils.getNowDate()
        val endDate = DateUtil.parseDay(project.end_time)
        val status = R.id.tvTaskStatus
        // Pending is set on every bind so that a recycled row does not keep an earlier ended
        // status.
        helper.setText(status, "待执行").setBackgroundResource(status, R.drawable.work_task_status_undo_shape)
        var startVisible = false
        // The status is ended only if end_time parses and the end of that day is before now; a
        // null or unparsable end_time stays pending.
        if (endDate != null && DateUtil.getDayEnd(endDate).before(now)) {
            //已经结束
            helper.setText(status, "已结束")
                .setBackgroundResource(status, R.drawable.work_task_status_end_shape)
            startVisible = true
        }
        // setGone hides a view when its flag is true, so tvStartPatrol is hidden for ended tasks
        // and tvUpload for unselected ones.
        helper.setGone(R.id.tvStartPatrol, startVisible).setGone(R.id.tvUpload, !item.selected)
    }
}
