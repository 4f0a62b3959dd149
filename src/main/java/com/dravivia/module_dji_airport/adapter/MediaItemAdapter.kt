/*
 * Binds each AirportMediaModel to a media row showing its name, a selection checkbox, a Glide
 * thumbnail and a subtitle, then overlays download progress and speed. Non-file entries return
 * early. They show a generic file icon and their creation time, and skip the download state.
 * Because holders are recycled, each path resets the progress bar and speed views it does not use.
 */
package com.dravivia.module_dji_airport.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.model.AirportMediaModel
import com.google.android.material.progressindicator.LinearProgressIndicator

class MediaItemAdapter :
    BaseQuickAdapter<AirportMediaModel, BaseViewHolder>(R.layout.djiairport_project_media_item) {
    override fun convert(holder: BaseViewHolder, item: AirportMediaModel) {
        // The checkbox is removed from the layout for non-file entries; for files, its icon
        // follows item.select.
        holder.setText(R.id.tvName, item.media.name)
            .setGone(R.id.ivCheck, item.media.isFile().not())
            .setImageResource(R.id.ivCheck, if (item.select) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
        val progress_horizontal = holder.getView<LinearProgressIndicator>(R.id.progress_horizontal)
        val imageview = holder.getView<ImageView>(R.id.iv)
        // Progress is zeroed and hidden because a recycled holder may still show another file's
        // download bar; the return then skips the download-state switch entirely.
        if (item.media.isFile().not()) {
            progress_horizontal.progress = 0
            progress_horizontal.visibility = View.INVISIBLE

            Glide.with(context).load(R.mipmap.base_icon_file)
                .error(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                .placeholder(com.elranix.lib_base.R.mipmap.base_species_no_picture).into(imageview)
            holder.setText(
                R.id.tvDownloadResult,
                DateUtil.formatMinute(DateUtil.parseDateTime(item.media.createTime))
            )
            return
        }
        // The formatted size appears only in the video subtitle; still images show the fixed 原图
        // label in that slot instead.
        val size = FileUtils2.formatFileSize(item.media.size)
        if (item.media.isVideoFile()) {
            // A null shootDevice becomes an empty string, so the subtitle then starts with " | ".
            holder.setText(
                R.id.tvDownloadResult,
                (item.media.shootDevice?: String())+" | "+size+" | "+DateUtil.formatMinute(DateUtil.parseDateTime(item.media.createTime))
            )
            // frame(0) makes Glide decode the video's first frame as the thumbnail, which is
            // center-cropped.
            Glide.with(context).setDefaultRequestOptions(RequestOptions().frame(0).centerCrop()
                .error(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                .placeholder(com.elranix.lib_base.R.mipmap.base_species_no_picture))
                .load(item.media.fileUrl).into(imageview)


        } else {
            holder.setText(
                R.id.tvDownloadResult,
                (item.media.shootDevice?: String())+" | "+"原图"+" | "+DateUtil.formatMinute(DateUtil.parseDateTime(item.media.createTime))
            )

            Glide.with(context).load(item.media.fileUrl)
                .error(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                .placeholder(com.elranix.lib_base.R.mipmap.base_species_no_picture)
                .into(imageview)

        }

        // The download state is handled after the subtitle is set, so the success and failure
        // branches overwrite it with a status text.
        when (item.downloadState) {
            AirportMediaModel.downloadStateSuccess -> {
                progress_horizontal.progress = 100
                progress_horizontal.isVisible = true
                holder.setGone(R.id.tvSpeed, true)
                    .setText(R.id.tvDownloadResult, "下载完成")
            }

            AirportMediaModel.downloadStateFailed -> {
                progress_horizontal.progress = 0
                progress_horizontal.isVisible = true
                holder.setGone(R.id.tvSpeed, true)
                    .setText(R.id.tvDownloadResult, "下载失败")
            }

            AirportMediaModel.downloadStateIng -> {
                progress_horizontal.isVisible = true
                // 1048576 is 1024×1024, which turns bytes per second into MB per second; for
                // example, 3145728 B/s gives 3 before formatFloat.
                val speedMb =
                    item.speed / 1048576//格式化  speed表示每秒下载多少byte 1byte=8bit 这里是一兆换算成MB
                holder.setGone(R.id.tvSpeed, false)
                    .setText(R.id.tvSpeed, TextFormatUtils.formatFloat(speedMb) + "M/s")
            }

            else -> {
                // Any other state hides the bar and speed but keeps the device/size/time subtitle
                // set above.
                progress_horizontal.visibility = View.INVISIBLE
                progress_horizontal.progress = 0
                holder.setGone(R.id.tvSpeed, true)
            }
        }

    }
}
