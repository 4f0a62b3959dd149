/*
 * Fills one row of a person appointment list from a TeamAppointmentBean. The date range, name,
 * mobile and period are set as text. The approve label shows only for STATUS_APPROVE, and the flag
 * icon is chosen by status.
 */
package appointment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R

class PersonAppointmentAdapter :
    BaseQuickAdapter<TeamAppointmentBean, BaseViewHolder>(R.layout.public_service_pre_book_approve_person_item) {

    override fun convert(holder: BaseViewHolder, item: TeamAppointmentBean) {
        // Start alone gives "A"; start and end give "A - B"; end alone gives " - B", with the
        // separator still in front.
        val dateValueBuffer = StringBuffer()
        item.activityTimeStart()?.let {
            dateValueBuffer.append(DateUtil.formatDay(it))
        }

        item.activityTimeEnd()?.let {
            dateValueBuffer.append(" - ")
            dateValueBuffer.append(DateUtil.formatDay(it))
        }

        // visitNatureName is passed with no empty-string fallback, unlike the other text fields.
        holder.setText(R.id.tvContentTitle, item.visitNatureName)
            .setText(R.id.tvName, item.name ?: "")
            .setText(R.id.tvMobile, item.mobile ?: "")
            .setText(R.id.tvDate, dateValueBuffer.toString())
            .setText(R.id.tvTime, item.activityPeriod ?: "")
            .setGone(
                R.id.tvApprove,
                item.status != TeamAppointmentBean.STATUS_APPROVE
            )
        // A status outside these four sets no icon, so ivFlag keeps whatever image the view
        // already showed.
        when (item.status) {
            TeamAppointmentBean.STATUS_APPROVE ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_approv)
            TeamAppointmentBean.STATUS_APPLY_SUCCESS ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_pass)
            TeamAppointmentBean.STATUS_APPLY_FAIL ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_ng)
            // A withdrawn appointment shares the rejection icon.
            TeamAppointmentBean.STATUS_BACKOUT ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_ng)
        }

    }
}
