/*
 * Binds one location sign-in record row from a LocSignRecordAdapterVO. It maps the review status
 * to a colored label, then fills in point name, time, event type, sync state and recorder. The
 * review label is hidden for records whose signType is 0.
 */
package com.dravivia.work2.adapter

import app.survey.LocSignRecordAdapterVO
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.module_work2.R

//位置签到：记录
class LocSignInRecordAdapter : BaseQuickAdapter<LocSignRecordAdapterVO, BaseViewHolder>(
    R.layout.work2_loc_sign_in_record_item
) {

    override fun convert(holder: BaseViewHolder, item: LocSignRecordAdapterVO) {

        // Status 0, 1 and 2 give "待审核" (pending), "已通过" (approved) and "未通过" (rejected), each with
        // its own color. Any other value gives an empty label and sets no color, so a recycled
        // holder keeps the color from its last bind.
        val signType = when (item.vo.reviewStatus) {
            0 -> {
                holder.setTextColor(R.id.tvSignType, ColorUtils.getColor(R.color.warningColor))
                "待审核"
            }

            1 -> {
                holder.setTextColor(R.id.tvSignType, ColorUtils.getColor(R.color.successColor))
                "已通过"
            }

            2 -> {
                holder.setTextColor(R.id.tvSignType, ColorUtils.getColor(R.color.errorColor))
                "未通过"
            }

            else -> ""
        }

        // A null signPointName shows "不在打卡点" (not at a check-in point). The recorder falls back
        // from realName to name to empty. The review text is still set when signType == 0 hides
        // it.
        holder.setText(R.id.tvTitle, item.vo.signPointName ?: "不在打卡点")
            .setText(R.id.tvTime, DateTimeUtils.formatTime(DateTimeUtils.toDate(item.vo.signTime)))
            .setText(
                R.id.tvSignEventType, item.eventType?.dic_value ?: ""
            )
            .setText(
                R.id.tvUploadState,
                if (item.needSync) "未同步" else "已同步"
            )
            .setTextColor(
                R.id.tvUploadState,
                ColorUtils.getColor(if (item.needSync) R.color.text_assist_color else R.color.text_main_color)
            )
            .setText(
                R.id.tvRecordUser, item.createUser?.realName ?: item.createUser?.name ?: ""
            )
            .setGone(R.id.tvSignTypeLabel, item.vo.signType == 0)
            .setGone(R.id.tvSignType, item.vo.signType == 0)
            .setText(R.id.tvSignType, signType)

    }

}
