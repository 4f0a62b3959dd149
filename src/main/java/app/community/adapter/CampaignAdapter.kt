/*
 * Binds each CommunityPublicizeModel to one campaign row with a title, up to three type tags, a
 * date-and-duration line, the staff names and a rounded cover image. BaseQuickAdapter calls
 * convert on every bind, so each view is set again from the current item and nothing carries over
 * from a recycled row.
 */
package app.community.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.GlideUtil
import com.dravivia.info.R
import app.community.CommunityPublicizeModel

internal class CampaignAdapter :
    BaseQuickAdapter<CommunityPublicizeModel, BaseViewHolder>(R.layout.info_community_detail_campaign_item) {

    companion object {

    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommunityPublicizeModel,
    ) {
        // A null type list is treated as empty, which hides all three tags below.
        val typeList = item.activityTypeList ?: arrayListOf()
        // Each tag slot shows the type at its index and is hidden when the list is too short. With
        // two types, tvTag1 and tvTag2 show their dic_value and tvTag3 is gone.
        holder.setText(R.id.tvTitle, item.activityName ?: "")
            .setText(
                R.id.tvTag1,
                typeList.getOrNull(0)?.dic_value ?: ""
            ).setGone(R.id.tvTag1, typeList.size < 1)
            .setText(
                R.id.tvTag2,
                typeList.getOrNull(1)?.dic_value ?: ""
            ).setGone(R.id.tvTag2, typeList.size < 2)
            .setText(
                R.id.tvTag3,
                typeList.getOrNull(2)?.dic_value ?: ""
            ).setGone(R.id.tvTag3, typeList.size < 3)
            .setText(
                R.id.tvTime, "${DateTimeUtils.formatDay(item.activityTime)} | 时长：${item.activityDuration}h"
            )
            .setText(
                R.id.tvWorkUser, "工作人员：${CommonUtils.joinRealNames(item.staffMemberList)}"
            )

        val ivComponent: ImageView = holder.getView(R.id.iv)
        // Only the first entry of activityImage is used. A null or empty list gives an empty URL,
        // which is passed on to GlideUtil unchanged.
        val url = item.activityImage?.firstOrNull()?.url ?: ""
        GlideUtil.loadRoundedImage(
            context,
            url,
            ivComponent.measuredWidth,
            ivComponent.measuredHeight,
            intoView = ivComponent,
            radius = SizeUtils.dp2px(4f)
        )
    }
}
