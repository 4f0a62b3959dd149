/*
 * Draws the review-progress timeline of a sign-in record, one row per LocSignReviewRecordDTO.
 * Holders are recycled, so each bind first resets the row to defaults: dot shown, icon hidden,
 * main text colors, a green connector hidden on the last row. nodeStatus then picks the branch: 0
 * is a make-up request, 1 a review step (refined by reviewStatus), and 2 an edit. Branches 0 and 2
 * look at the next entry in data to recolor the connector leading to it.
 */
package com.dravivia.work2.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.widget.CircleColorView
import com.dravivia.module_work2.R

/**
 * 位置签到：记录详情：审核进度
 */
class LocSignReviewTimelineAdapter :
    BaseQuickAdapter<LocSignReviewRecordDTO, BaseViewHolder>(R.layout.work2_loc_sign_in_record_review_timeline_item) {

    override fun convert(holder: BaseViewHolder, item: LocSignReviewRecordDTO) {
        val circleView = holder.getView<CircleColorView>(R.id.circlePoint)
        val circleImage = holder.getView<ImageView>(R.id.circleImageView)
        // This reset is needed because the review branches below swap the dot for an icon. Without
        // it, a recycled row could keep an icon it should not show.
        circleImage.isInvisible = true
        circleView.isVisible = true
        // The connector is hidden only at position data.size - 1. With three entries, row 2 has no
        // line and rows 0 and 1 keep theirs.
        holder.setTextColor(R.id.tvOpinion, ColorUtils.getColor(R.color.text_main_color))
            .setTextColor(
                R.id.tvTitle,
                ColorUtils.getColor(R.color.text_main_color)
            )
            .setGone(R.id.viewLine, holder.bindingAdapterPosition == data.size - 1)
            .setBackgroundColor(R.id.viewLine, ColorUtils.getColor(R.color.app_main_green))
        // For a nodeStatus other than 0, 1 or 2, only the reset applies: the dot keeps its last
        // color and the texts keep the recycled holder's content.
        when (item.nodeStatus) {
            //发起补卡
            0 -> {
                circleView.setColor(ColorUtils.getColor(R.color.app_main_green))
                holder.setBackgroundColor(R.id.viewLine, ColorUtils.getColor(R.color.app_main_green))
                    .setGone(R.id.viewLine, holder.bindingAdapterPosition == data.size - 1)
                // Title is the reviewer name (reviewUserName, else reviewUser.realName, else
                // empty), a space, then createTime.
                holder.setText(
                    R.id.tvTitle,
                    (item.reviewUserName ?: item.reviewUser?.realName ?: "") + " " + item.createTime
                ).setText(R.id.tvOpinion, "发起补卡")
                    .setTextColor(R.id.tvOpinion, ColorUtils.getColor(R.color.text_assist_color))
                // getOrNull gives null past the end, so the last row never changes its line color
                // here.
                val nextItem = data.getOrNull(holder.bindingAdapterPosition + 1)
                // If the next step is a pending review, the segment leading to it is drawn in the
                // fixed color parsed from this hex literal instead of green. Example: entries [0,
                // 1 with reviewStatus 0] recolor row 0's line, and row 1, being last, has none.
                if (nextItem != null && nextItem.nodeStatus == 1 && nextItem.reviewStatus == 0) {
                    val colorUnSelected = Color.parseColor("#ffdcdee0")
                    holder.setBackgroundColor(R.id.viewLine, colorUnSelected)
                }
            }
            //审核
            1 -> {
                // A reviewStatus outside 0 to 2 sets nothing further, leaving the reset dot and
                // whatever text the holder last held.
                when (item.reviewStatus) {
                    // Pending: the dot takes the same color as the unfinished connector and the
                    // opinion is cleared. The title shows only "待审核" (pending), with no name or
                    // time.
                    0 -> {
                        circleView.setColor(Color.parseColor("#ffdcdee0"))
                        holder.setText(R.id.tvTitle, "待审核")
                            .setTextColor(R.id.tvTitle, ColorUtils.getColor(R.color.text_main_color))
                            .setText(R.id.tvOpinion, "")

                    }

                    // Approved: a success icon replaces the dot, and the title, ending in " 通过"
                    // (passed), and the opinion are both shown in green.
                    1 -> {
                        circleImage.isVisible = true
                        circleView.isVisible = false
                        circleImage.setImageResource(R.mipmap.icon_succeed_green)
                        holder.setText(
                            R.id.tvTitle,
                            (item.reviewUserName
                                ?: item.reviewUser?.realName ?: "") + " " + item.createTime + " 通过"
                        )
                            .setTextColor(R.id.tvTitle, ColorUtils.getColor(R.color.app_main_green))
                            .setText(
                                R.id.tvOpinion,
                                item.opinion ?: ""
                            ).setTextColor(R.id.tvOpinion, ColorUtils.getColor(R.color.app_main_green))
                    }

                    // Rejected: mirrors the approved case with an info icon, a title ending in "
                    // 不通过" (not passed), and the error color.
                    2 -> {
                        circleImage.isVisible = true
                        circleView.isVisible = false
                        circleImage.setImageResource(R.mipmap.icon_info_red)
                        holder.setText(
                            R.id.tvTitle,
                            (item.reviewUserName
                                ?: item.reviewUser?.realName ?: "") + " " + item.createTime + " 不通过"
                        )
                            .setTextColor(R.id.tvTitle, ColorUtils.getColor(R.color.errorColor))
                            .setText(
                                R.id.tvOpinion,
                                item.opinion ?: ""
                            ).setTextColor(R.id.tvOpinion, ColorUtils.getColor(R.color.errorColor))
                    }

                }
            }
            //编辑
            2 -> {
                // Same drawing as the make-up request except for the opinion text "编辑" (edit). The
                // last-row hiding of the line comes from the reset above.
                circleView.setColor(ColorUtils.getColor(R.color.app_main_green))
                holder.setBackgroundColor(R.id.viewLine, ColorUtils.getColor(R.color.app_main_green))
                holder.setText(
                    R.id.tvTitle,
                    (item.reviewUserName ?: item.reviewUser?.realName ?: "") + " " + item.createTime
                ).setText(R.id.tvOpinion, "编辑")
                    .setTextColor(R.id.tvOpinion, ColorUtils.getColor(R.color.text_assist_color))
                // Same next-entry check as nodeStatus 0: a pending review after an edit gets a
                // connector in the unfinished color.
                val nextItem = data.getOrNull(holder.bindingAdapterPosition + 1)
                if (nextItem != null && nextItem.nodeStatus == 1 && nextItem.reviewStatus == 0) {
                    val colorUnSelected = Color.parseColor("#ffdcdee0")
                    holder.setBackgroundColor(R.id.viewLine, colorUnSelected)
                }
            }
        }
    }
}
