/*
 * Binds flight task rows in three groups: a status line whose text and color come from the task's
 * status code and waypoint progress, the name and task type text, and four time rows. The planned
 * start and end rows also depend on the cached control-granted flag. The run and completion rows
 * depend only on whether their timestamps exist. Every view is written on each bind, so a recycled
 * row shows only the new item's data.
 */
package com.dravivia.module_dji_airport.adapter

import dji.airport.cache.DjiAirportCache
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.extension.setVisible
import com.elranix.lib_base.util.formatDateTime
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportFlightPlanListItemBinding

class FlightPlanListAdapter : BaseQuickAdapter<DjiAirportProjectFlightTaskVO, BaseViewHolder>(R.layout.djiairport_flight_plan_list_item) {

    override fun convert(holder: BaseViewHolder, item: DjiAirportProjectFlightTaskVO) {
        // The binding wraps the holder's existing item view on every bind, so no view is inflated
        // here.
        val binding = DjiairportFlightPlanListItemBinding.bind(holder.itemView)
        // Each status code sets the state text and its color. Most codes append progress as
        // (current/total); for example, status 2 with index 3 of 10 waypoints shows "执行中(3/10)" in
        // the success color. A code with no branch here, such as 7, clears the text.
        when (item.status) {
            // Codes 0 and 9 share the blue color, 2 and 5 the success color, and 3, 6 and 8 the
            // warning color.
            0 -> {
                binding.tvpFlightPlanState.text = "待执行(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.md_blue))
            }
            1 -> {
                // Only codes 1 and 4 drop the progress suffix, when totalWaypoints is 0 or less;
                // status 1 with 0 total shows just "启动失败". The other codes always show it, even as
                // "(0/0)".
                binding.tvpFlightPlanState.text = if (item.totalWaypoints > 0) {
                    "启动失败(${item.currentWaypointIndex}/${item.totalWaypoints})"
                } else {
                    "启动失败"
                }
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.errorColor))
            }
            2 -> {
                binding.tvpFlightPlanState.text = "执行中(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.successColor))
            }
            3 -> {
                binding.tvpFlightPlanState.text = "已暂停(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.warningColor))
            }
            4 -> {
                binding.tvpFlightPlanState.text = if (item.totalWaypoints > 0) {
                    "任务终止(${item.currentWaypointIndex}/${item.totalWaypoints})"
                } else {
                    "任务终止"
                }
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.errorColor))
            }
            5 -> {
                binding.tvpFlightPlanState.text = "任务成功(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.successColor))
            }
            6 -> {
                binding.tvpFlightPlanState.text = "已挂起(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.warningColor))
            }
            8 -> {
                binding.tvpFlightPlanState.text = "部份执行(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.warningColor))
            }
            9 -> {
                binding.tvpFlightPlanState.text = "准备中(${item.currentWaypointIndex}/${item.totalWaypoints})"
                binding.tvpFlightPlanState.setTextColor(ColorUtils.getColor(R.color.md_blue))
            }
            else -> {
                binding.tvpFlightPlanState.text = ""
            }
        }

        // A null name becomes empty text.
        binding.tvTitle.text = item.name ?: ""
        // The task type label comes from the shared helper on DjiAirportFlightTaskDTO, so its
        // wording matches other screens that use it.
        binding.tvFlightPlanType.text = DjiAirportFlightTaskDTO.getTaskTypeText(item.taskType)

        // Each label and its value use the same condition, so they appear and hide as a pair. With
        // control granted, beginAt set and endAt null, the start pair shows and the end pair is
        // hidden. Without control, both pairs are hidden whatever the timestamps hold.
        binding.tvPlanStartTimeLabel.setVisible(DjiAirportCache.isControlGranted() && item.beginAt != null)
        binding.tvPlanStartTime.setVisible(DjiAirportCache.isControlGranted() && item.beginAt != null)
        binding.tvPlanEndTimeLabel.setVisible(DjiAirportCache.isControlGranted() && item.endAt != null)
        binding.tvPlanEndTime.setVisible(DjiAirportCache.isControlGranted() && item.endAt != null)
        // The texts are set even when the rows are hidden, so formatDateTime is also called with
        // null timestamps.
        binding.tvPlanStartTime.text = item.beginAt.formatDateTime()
        binding.tvPlanEndTime.text = item.endAt.formatDateTime()

        // Unlike the planned times, the actual run and completion times show whenever their
        // timestamp is non-null, regardless of control permission.
        binding.tvRunTimeLabel.setVisible(item.runAt != null)
        binding.tvRunTime.setVisible(item.runAt != null)
        binding.tvCompleteTimeLabel.setVisible(item.completeAt != null)
        binding.tvCompleteTime.setVisible(item.completeAt != null)
        binding.tvRunTime.text = item.runAt.formatDateTime()
        binding.tvCompleteTime.text = item.completeAt.formatDateTime()
    }
}
