/*
 * Renders one upload row per InfraredCameraOssFile: the file name, a video or picture icon chosen
 * by file path, and a progress bar whose colour, texts and visible parts follow the file's state.
 * Byte counts and speed are divided into megabytes and formatted by TextFormatUtils before being
 * placed in the size and speed texts. The failed, paused and running states each get their own
 * layout, and any other state shows only the total size with an empty bar.
 */
package com.dravivia.module_work.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.server.InfraredCameraOssFile
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.module_work.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class InfraredFileUploadAdapter :
        BaseQuickAdapter<InfraredCameraOssFile, BaseViewHolder>(R.layout.work_infrared_camera_file_upload_item) {

    override fun convert(holder: BaseViewHolder, item: InfraredCameraOssFile) {
        holder.setText(R.id.tvName, item.file.name)
        val vg = holder.getView<LinearProgressIndicator>(R.id.progress_horizontal)
        val ivReset = holder.getView<ImageView>(R.id.ivReset)
        holder.getView<ImageView>(R.id.iv).setImageResource(
                if (FileUtils2.isVideoFile(item.file.absolutePath)) {
                    R.mipmap.camera_icon_video_red
                } else R.mipmap.camera_icon_pic_yellow
        )
        // Equals 1,048,576, so 2,097,152 bytes give 2 before formatting.
        val mByteUnitDiv = 1.048576f * 1000 * 1000
        // Example: totalByte 5,242,880 and uploadByte 2,621,440 give 5 and 2.5 before formatting,
        // which the running state shows as progress over total in M.
        val total = TextFormatUtils.formatFloat((item.totalByte / mByteUnitDiv))
        val progress = TextFormatUtils.formatFloat((item.uploadByte / mByteUnitDiv))
        // Speed uses the same divisor and is shown with an M/s suffix, only in the running state.
        val speedMB = TextFormatUtils.formatFloat((item.speed / mByteUnitDiv))
        // Each branch sets the visibility of every optional view, because a reused row may still
        // carry the visibility of another state.
        when (item.state) {
            // Failed state: red bar and result text, size and speed hidden, a red reset icon
            // shown, and the bar kept at item.progress.
            InfraredCameraOssFile.getStateFailed() -> {
                val color = R.color.errorColor
                vg.setIndicatorColor(ColorUtils.getColor(color))
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(color))
                        .setVisible(R.id.progress_horizontal, true)
                        .setVisible(R.id.tvDownloadResult, true)
                        .setText(R.id.tvDownloadResult, "上传失败")
                        .setVisible(R.id.tvSpeed, false)
                        .setVisible(R.id.tvSize, false)
                        .setVisible(R.id.ivReset, true)
                ivReset.setImageResource(R.mipmap.icon_reset_red)
                vg.progress = item.progress
            }
            // The paused state is drawn as finished: the bar is forced to 100, the result text
            // reads as upload complete, and the reset icon is hidden.
            InfraredCameraOssFile.getStatePaused() -> {
                val color = R.color.app_main_second_green
                vg.setIndicatorColor(ColorUtils.getColor(color))
                vg.progress = 100
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(color))
                        .setVisible(R.id.progress_horizontal, true)
                        .setVisible(R.id.tvDownloadResult, true)
                        .setText(R.id.tvDownloadResult, "上传完成")
                        .setVisible(R.id.tvSpeed, false)
                        .setVisible(R.id.tvSize, false)
                        .setVisible(R.id.ivReset, false)
            }
            // Running state: the result text is hidden and cleared, live size and speed are shown,
            // the bar follows item.progress, and the reset icon switches to the grey close icon.
            InfraredCameraOssFile.getStateRunning() -> {
                val color = R.color.app_main_second_green
                vg.setIndicatorColor(ColorUtils.getColor(color))
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(color))
                        .setVisible(R.id.progress_horizontal, true)
                        .setVisible(R.id.tvDownloadResult, false)
                        .setText(R.id.tvDownloadResult, "")
                        .setVisible(R.id.tvSpeed, true)
                        .setVisible(R.id.tvSize, true)
                        .setVisible(R.id.ivReset, true)
                        .setText(R.id.tvSize, "${progress}M/${total}M")
                        .setText(R.id.tvSpeed, "${speedMB}M/s")
                vg.progress = item.progress
                ivReset.setImageResource(R.mipmap.icon_circle_close_gray)
            }
            else -> {
                // Any other state: speed and result text are hidden, the size shows only the
                // total, the bar is reset to 0, and the grey close icon is shown.
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.app_main_second_green))
                        .setVisible(R.id.progress_horizontal, true)
                        .setVisible(R.id.tvDownloadResult, false)
                        .setText(R.id.tvDownloadResult, "")
                        .setVisible(R.id.tvSpeed, false)
                        .setVisible(R.id.tvSize, true)
                        .setVisible(R.id.ivReset, true)
                        .setText(R.id.tvSize, "${total}M")
                vg.progress = 0
                ivReset.setImageResource(R.mipmap.icon_circle_close_gray)
            }
        }
    }

}
