/*
 * Each VideoMonitorUiModel is bound to one list row with a fixed monitoring icon, its name, a
 * "longitude, latitude" line and a state label. The label's text and colour both follow from a
 * single comparison with STATUS_ON.
 */
package videomonitor

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.video_ctrl.R
import facility.ui.VideoMonitorUiModel

/**
 * 视频监控列表：名称、经纬度与在线状态（在线绿色，其余按离线灰色显示）。
 */
class VideoMonitorAdapter :
    BaseQuickAdapter<VideoMonitorUiModel, BaseViewHolder>(R.layout.video_ctrl_monitor_list_item) {

    override fun convert(holder: BaseViewHolder, item: VideoMonitorUiModel) {
        // Any status value other than STATUS_ON counts as offline.
        val online = item.status == VideoMonitorUiModel.STATUS_ON
        // Without both coordinates the location line stays empty.
        val location = if (item.longitude != null && item.latitude != null) "${item.longitude}, ${item.latitude}" else ""
        // Colours are resolved through the application context from Utils.getApp, not the row's
        // own context.
        holder.setImageResource(R.id.iv, R.mipmap.video_ctrl_icon_monitoring)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvLocation, location)
            .setText(R.id.tvState, if (online) "在线" else "离线")
            .setTextColor(
                R.id.tvState,
                Utils.getApp().getColor(if (online) R.color.app_main_second_green else R.color.text_assist_color)
            )
    }
}
