/*
 * Binds one report entry in a multi-type list: the event type, the formatted creation day, the
 * reporter's name and avatar, the first linked record's name, and a status line. A null reportInfo
 * leaves the text fields empty and shows the default avatar. The status text and its color depend
 * on the numeric status value.
 */
package com.lanlemex.species.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.species.R

class ReportItemProvider : BaseItemProvider<ReportListItem>() {
    /**
     * The parent multi-adapter sends rows of view type 1 to this provider.
     */
    override val itemViewType: Int get() = 1
    override val layoutId: Int get() = R.layout.species_em_list_item

    override fun convert(helper: BaseViewHolder, item: ReportListItem) {
        val bean = item.reportInfo
        // Each text falls back to an empty string when reportInfo or the value itself is null.
        // Only the first entry of recordList is shown.
        helper.setText(R.id.tvEmType, bean?.eventTypeName ?: "")
            .setText(R.id.tvReportTime, DateTimeUtils.formatDay(DateTimeUtils.parseDateTime(bean?.createTime)))
            .setText(R.id.tvUserName, bean?.userName ?: "")
            .setText(R.id.tvRelRecord, bean?.recordList?.firstOrNull()?.name ?: "")
        // 上报人头像
        val view= helper.getView<ImageView>(R.id.ivReportUserIcon)
        // A null or empty avatar sets the default image directly; otherwise the default image is
        // passed as the fallback for the load.
        if (StringUtils.isEmpty(bean?.avatar)) {
            view.setImageResource(R.mipmap.default_avatar)
        }else{
           view.loadImage(bean?.avatar,R.mipmap.default_avatar)
        }

        // Status 4 shows "rejected" in red, 3 shows "revoked" in the assist color, and 2 shows
        // "completed" in the main green. Any other value, including null, shows the names in
        // proUserNameString with all spaces removed, so A B becomes AB, in the warning color.
        when (bean?.status) {
            4 -> helper.setText(R.id.tvReviewStatus, "已拒绝")
                .setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.md_theme_red))

            3 -> helper.setText(R.id.tvReviewStatus, "已撤销")
                .setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.text_assist_color))

            2 -> helper.setText(R.id.tvReviewStatus, "已完成")
                .setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.app_main_green))

            else -> helper.setText(R.id.tvReviewStatus, bean?.proUserNameString?.replace(" ", "") ?: "")
                .setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.warningColor))
        }
    }
}
