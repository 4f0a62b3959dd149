package adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.dravivia.project.R
import com.dravivia.project.databinding.ProjectProjectDetailItemBinding
import sample.SampleModel
import schedule.TeamScheduleGroup

/**
 * Project detail: one row per team schedule (team, members, period, daily time, cycle) with the
 * schedule's samples listed below it. The project shown on the page is kept here too, so the
 * start button can hand it on.
 */
class ScheduleAdapter :
    BaseQuickAdapter<TeamScheduleGroup?, BaseViewHolder>(R.layout.project_project_detail_item) {

    private var project: ProjectEntity? = null

    fun setProject(project: ProjectEntity) {
        this.project = project
    }

    fun getProject(): ProjectEntity? {
        return project
    }

    override fun convert(holder: BaseViewHolder, item: TeamScheduleGroup?) {
        val binding = ProjectProjectDetailItemBinding.bind(holder.itemView)
        val schedule = item?.schedule
        binding.tvTeam.text = item?.team?.team_name ?: schedule?.team_name ?: ""
        binding.tvGroup.text = item?.team?.team_name ?: ""
        // Members are joined with "、" in the order the query returned them.
        binding.tvMember.text = item?.members?.joinToString("、") { it.name } ?: ""
        // Schedules are numbered from 1 by adapter position.
        binding.tvSchedule.text = (holder.absoluteAdapterPosition + 1).toString()
        binding.tvDate.text = if (schedule == null) "" else "${schedule.start_date} 至 ${schedule.end_date}"
        binding.tvTime.text = if (schedule == null) "" else "${schedule.start_time} - ${schedule.end_time}"
        // A cycle unit of 0 marks a one-off schedule.
        binding.tvCycle.text = when {
            schedule == null -> ""
            schedule.cycle_unit == 0 -> "单次"
            else -> "每${schedule.cycle_intv}${schedule.cycle_unit_name}"
        }
        val samples = item?.samples ?: emptyList()
        binding.tvMap.text = samples.size.toString()
        val mapAdapter = SampleMapAdapter()
        binding.rvMap.isNestedScrollingEnabled = false
        binding.rvMap.layoutManager = LinearLayoutManager(holder.itemView.context)
        binding.rvMap.adapter = mapAdapter
        mapAdapter.setList(samples)
    }

    /**
     * One row per sample of a schedule: its name, type and statistics text.
     */
    class SampleMapAdapter :
        BaseQuickAdapter<SampleModel, BaseViewHolder>(R.layout.project_project_detail_sample_map_item) {
        override fun convert(holder: BaseViewHolder, item: SampleModel) {
            holder.setText(R.id.tvMap, item.name)
                .setText(R.id.tvMapType, item.type)
                .setText(R.id.tvStat, item.stat ?: "")
        }
    }
}
