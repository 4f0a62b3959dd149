package com.dravivia.project.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.dravivia.project.R
import com.dravivia.project.databinding.ProjectRecordsItemBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The project lists' record item (project_records_item), filled as the patrol lists' one. taskType only picks the label of the related-task field: "proj" and "patrol" get their own
 * label, and any other value, null included, gets the generic one.
 */
class ProjectRecordAdapter(private val mainCore: CoroutineScope, private val taskType: String?) :
    BaseQuickAdapter<RecordAndTaskBean, BaseViewHolder>(R.layout.project_records_item) {
    override fun convert(holder: BaseViewHolder, item: RecordAndTaskBean) {
        val binding = ProjectRecordsItemBinding.bind(holder.itemView)
        item.record?.let {
            binding.tvTitle.text = it.uuid
            binding.tvAddTime.text = it.record_time
            binding.tvGrid.text = ""
            binding.tvTime.text = item.createUser?.realName
            binding.tvPlace.text = ""
            item.gps?.let { gps ->
                binding.tvPlace.text = LocationUtils.formatLatLng(gps.lat, gps.lng)
            }
            // Replaces the blank set above; a record with no patrol map table shows a fixed
            // "outside the grid area" label.
            binding.tvGrid.text = item.patrolMapTable?.name ?: "网格区域外"
            binding.tvRelTaskLabel?.text = when (taskType) {
                "proj" -> "调查项目："
                "patrol" -> "巡护任务："
                else -> "相关任务"
            }
            // Without a linked user, fall back to the user name stored in the record's JSON
            if (item.createUser == null) {
                it.post_json?.let { postJson ->
                    val obj = JsonUtils.fromJson(postJson, RecordBean.RecordDetail::class.java)
                    obj?.let { detail ->
                        if (item.createUser == null) {
                            binding.tvTime.text = detail.uname
                        }
                    }
                }
            }
            // Every task and project name is prefixed with "、", and the first one is stripped
            // below. Tasks A and projects B give "、A、B", shown as "A、B". No names give "".
            val relSb = StringBuilder()
            item.tasks?.forEach { task ->
                relSb.append("、").append(task.name)
            }
            item.projects?.forEach { project ->
                relSb.append("、").append(project.project_name)
            }
            binding.tvRelTask.text = if (relSb.startsWith("、")) {
                relSb.substring(1)
            } else {
                relSb.toString()
            }
            // Replaces the uuid set at the top, so the title shows the form name, or nothing when
            // there is no form entity.
            binding.tvTitle.text = item.formEntity?.form_name
        }
    }
}
