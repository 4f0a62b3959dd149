/*
 * Binds a schedule row with the project name, start time, area names and weekday text, adding
 * fixed Chinese label prefixes.
 */
package ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_mine.R
import com.dravivia.module_mine.databinding.MineScheduleDetailItemBinding
import app.form.model.ScheduleUiModel

class ScheduleDetailAdapter :
    BaseQuickAdapter<ScheduleUiModel, BaseViewHolder>(R.layout.mine_schedule_detail_item) {
    override fun convert(holder: BaseViewHolder, item: ScheduleUiModel) {
        val binding = MineScheduleDetailItemBinding.bind(holder.itemView)
        binding.tvProj.text = item.projName
        binding.tvTime.text = "监测起始时间：${item.time}"
        // An empty mapNames leaves nothing after the label; otherwise its toString output is shown
        // as it is.
        binding.tvMap.text =
            "监测区域:${item.mapNames.let { if (it.isNotEmpty()) it.toString() else "" }}"
        binding.tvWeekdays.text = item.cycleText
    }
}
