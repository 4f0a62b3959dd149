/*
 * Renders one row per file directory with a name, a progress bar and status texts chosen by
 * downloadState, and lets callers refresh a single row by directory name. convert sets the bar to
 * downloadProgress first, then each state branch decides which of the bar, result text, speed and
 * size views are visible and what they read. Speeds are held in bytes per second and shown in
 * megabytes.
 */
package app.mbs.adapter

import android.util.Log
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.mbs.MbsFileClassify
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.mbs.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class MbsDirFilesAdapter :
    BaseQuickAdapter<MbsFileClassify, BaseViewHolder>(R.layout.mbs_dir_file_item) {

    private val TAG = "MbsDirFilesAdapter"


    override fun convert(holder: BaseViewHolder, item: MbsFileClassify) {
        holder.setText(R.id.tvName,item.displayDirName)
        val progress = holder.getView<LinearProgressIndicator>(R.id.progress_horizontal)
        // Progress is applied before the branch, so every state keeps it except 0, which resets it
        // to zero.
        progress.setProgress(item.downloadProgress)
        when(item.downloadState){
            //100% 代表下载完成
            3 -> {
                progress.setIndicatorColor(ColorUtils.getColor(R.color.app_main_second_green))
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.app_main_second_green))
                    .setVisible(R.id.progress_horizontal,true)
                    .setVisible(R.id.tvDownloadResult,true)
                    .setText(R.id.tvDownloadResult,"下载完成")
                    .setVisible(R.id.tvSpeed,false)
                    .setVisible(R.id.tvSize,false)
            }

            // Failed: red result text shown while the bar, speed and size are hidden.
            4 -> {
                progress.setIndicatorColor(ColorUtils.getColor(R.color.errorColor))
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.errorColor))
                    .setVisible(R.id.progress_horizontal,false)
                    .setVisible(R.id.tvDownloadResult,true)
                    .setText(R.id.tvDownloadResult,"下载失败")
                    .setVisible(R.id.tvSpeed,false)
                    .setVisible(R.id.tvSize,false)
            }

            // Downloading: bar, speed and size visible; speed is divided by 1048576, so a speed of
            // 2097152 bytes per second shows as 2 M/s.
            2 -> {
                progress.setIndicatorColor(ColorUtils.getColor(R.color.app_main_second_green))
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.app_main_second_green))
                    .setVisible(R.id.progress_horizontal,true)
                    .setVisible(R.id.tvDownloadResult,false)
                    .setText(R.id.tvDownloadResult,"")
                    .setVisible(R.id.tvSpeed,true)
                    .setVisible(R.id.tvSize,true)
                    .setText(R.id.tvSize,"文件数(${item.mbsTotalFileCount}) ${TextFormatUtils.formatFloat(item.mbsTotalFileSizeMb)}M")
                    .setText(R.id.tvSpeed,TextFormatUtils.formatFloat(item.downloadedSpeed / 1048576)+"M/s")
            }

            // Idle: only the size row is shown, truncated to two decimals instead of going through
            // formatFloat.
            0 -> { //下载进度归 0
                progress.setProgress(0)
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.text_assist_color))
                    .setVisible(R.id.progress_horizontal,false)
                    .setVisible(R.id.tvDownloadResult,false)
                    .setText(R.id.tvDownloadResult,"")
                    .setVisible(R.id.tvSpeed,false)
                    .setVisible(R.id.tvSize,true)
                    .setText(R.id.tvSize,"文件数(${item.mbsTotalFileCount}) ${TextFormatUtils.truncateDecimals(item.mbsTotalFileSizeMb.toString(),2)}M")
            }
            else -> {
                // Any other state hides the bar and speed but still writes the speed text.
                val downloadedSpeed = item.downloadedSpeed
                holder.setTextColor(R.id.tvDownloadResult, ColorUtils.getColor(R.color.app_main_second_green))
                    .setVisible(R.id.progress_horizontal,false)
                    .setVisible(R.id.tvDownloadResult,false)
                    .setText(R.id.tvDownloadResult,"")
                    .setVisible(R.id.tvSpeed,false)
                    .setVisible(R.id.tvSize,true)
                    .setText(R.id.tvSize,"文件数(${item.mbsTotalFileCount}) ${TextFormatUtils.formatFloat(item.mbsTotalFileSizeMb)}M")
                    .setText(R.id.tvSpeed,TextFormatUtils.formatFloat(downloadedSpeed / 1048576)+"M/s")
            }
        }
    }


    /**
     * Finds the first row whose displayDirName matches and redraws only that row; the passed item
     * is not stored, so the adapter's own object must already carry the new values. Nothing
     * happens when no name matches.
     */
    fun refreshItem(item: MbsFileClassify){
        for((index, classify) in data.withIndex()){
            if(item.displayDirName == classify.displayDirName){
                Log.e(TAG, "===notifyDataSetChanged===${item.displayDirName} $index" )
                notifyItemChanged(index)
                // Returning stops at the first match, so duplicate names refresh only the earliest
                // row.
                return
            }
        }

    }
}
