/*
 * Binds each TrackAdapterModel to one base_fix_track_item row by building a single line of text
 * into tvName. A missing user is logged as an error and shown with its userId.
 */
package com.elranix.lib_base.test

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.R

class FixTrackRecordAdapter :
    BaseQuickAdapter<TrackAdapterModel, BaseViewHolder>(R.layout.base_fix_track_item) {
    private val tag = "FixTrackRecordAdapter"

    override fun convert(holder: BaseViewHolder, item: TrackAdapterModel) {
        val sb = StringBuffer()
        if (item.user == null) {
            Log.e(tag, "${item.userId} 无法处理，用户不存在")
            sb.append("${item.userId} 无法处理，用户不存在")
        } else {
            // With pendingCount 3 and 10 tracks this reads "name 待处理3/10"; a null list counts as
            // 0.
            sb.append("${item.user?.realName ?: ""} 待处理${item.pendingCount}/${item.trackList?.size ?: 0}")
        }
        // success takes precedence over err, and when neither is set no suffix is added.
        if (item.success) {
            sb.append(",处理成功")
        } else if (item.err != null) {
            sb.append(",处理失败：${item.err}")
        }
        holder.setText(R.id.tvName, sb.toString())

    }

}
