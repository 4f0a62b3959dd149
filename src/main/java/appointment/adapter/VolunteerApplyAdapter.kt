/*
 * Fills one row of a volunteer application list from a VolunteerApplyBean. Contact, service and
 * apply time fields become text, and null strings become empty. The approve label shows only for
 * STATUS_APPROVE, and one of three flag icons is chosen by status.
 */
package appointment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.dravivia.public_service.R

class VolunteerApplyAdapter :
    BaseQuickAdapter<VolunteerApplyBean, BaseViewHolder>(R.layout.public_service_volunteer_apply_approve_item) {

    override fun convert(holder: BaseViewHolder, item: VolunteerApplyBean) {
        // When serviceDuration is 1, the duration field shows the fixed label "长期" instead of
        // timeInterval. Any other value shows timeInterval, or an empty string when that is null.
        holder.setText(R.id.tvContentTitle, item.name ?: "")
            .setText(R.id.tvMobile, item.mobile ?: "")
            .setText(R.id.tvCity, item.address ?: "")
            .setText(R.id.tvServiceContent, item.serviceContentName ?: "")
            .setText(
                R.id.tvServiceDuration,
                if (item.serviceDuration == 1) "长期" else item.timeInterval ?: ""
            )
            .setText(R.id.tvServiceTime, item.serviceTimeName ?: "")
            .setText(R.id.tvApplyTime, item.createTime ?: "")
            .setGone(R.id.tvApprove, item.status != VolunteerApplyBean.STATUS_APPROVE)
        // Only three statuses set an icon; there is no withdrawn case here. Any other value leaves
        // ivFlag unchanged.
        when (item.status) {
            VolunteerApplyBean.STATUS_APPROVE ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_approv)
            VolunteerApplyBean.STATUS_APPLY_SUCCESS ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_pass)
            VolunteerApplyBean.STATUS_APPLY_FAIL ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_ng)
        }

    }
}
