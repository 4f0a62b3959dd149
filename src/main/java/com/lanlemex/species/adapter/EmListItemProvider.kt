/*
 * Fills view-type 1 rows of EmReportMultiAdapter from the item's EventBean: flow name, start day,
 * starting user, related record text, avatar and a coloured status label. When reportInfo is null,
 * the name fields show empty text and the status falls to the default branch.
 */
package com.lanlemex.species.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.species.R

class EmListItemProvider : BaseItemProvider<EmReportItem>() {
    override val itemViewType: Int = 1
    override val layoutId = R.layout.species_em_list_item

    override fun convert(helper: BaseViewHolder, item: EmReportItem) {
        val bean = item.reportInfo
        helper.setText(R.id.tvEmType, bean?.flowName ?: "")
            .setText(R.id.tvReportTime, DateUtil.formatDay(DateUtil.parseDateTime(bean?.startTime)))
            .setText(R.id.tvUserName, bean?.startUser ?: "")
            .setText(R.id.tvRelRecord, bean?.recordStr ?: "")
        val ivReportUserIcon = helper.getView<ImageView>(R.id.ivReportUserIcon)
        // A null or empty avatar URL sets the default avatar directly instead of going through
        // loadImage.
        if(StringUtils.isEmpty(bean?.startUserAvatar)) {
            ivReportUserIcon.setImageResource(R.mipmap.default_avatar)
        } else {
            ivReportUserIcon.loadImage(bean?.startUserAvatar, R.mipmap.default_avatar)
        }
        val status = bean?.status
        // Statuses 4, 2 and 3 each pick their own colour (red, main green, assist) and a fallback
        // label used when statusName is null. Any other status, null included, gets the warning
        // colour and an empty fallback.
        when (status) {
            4 -> helper.setText(R.id.tvReviewStatus, bean.statusName ?: "已拒绝").setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.md_theme_red))
            2 -> helper.setText(R.id.tvReviewStatus, bean.statusName ?: "已完成").setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.app_main_green))
            3 -> helper.setText(R.id.tvReviewStatus, bean.statusName ?: "已撤销").setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.text_assist_color))
            else -> helper.setText(R.id.tvReviewStatus, bean?.statusName ?: "").setTextColor(R.id.tvReviewStatus, ColorUtils.getColor(R.color.warningColor))
        }
    }

}
