/*
 * Fills one row of a team appointment list from a TeamAppointmentBean. It sets the date range,
 * visiting unit, place, head count, period and apply time as text. It shows the approve label only
 * for STATUS_APPROVE and picks the flag icon by status.
 */
package appointment.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R

class TeamAppointmentAdapter :
    BaseQuickAdapter<TeamAppointmentBean, BaseViewHolder>(R.layout.public_service_pre_book_approve_team_item) {

    override fun convert(holder: BaseViewHolder, item: TeamAppointmentBean) {
        // Start only gives "A"; start and end give "A - B"; end only gives " - B", keeping the
        // leading separator.
        val dateValueBuffer = StringBuffer()
        item.activityTimeStart()?.let {
            dateValueBuffer.append(DateUtil.formatDay(it))
        }

        item.activityTimeEnd()?.let {
            dateValueBuffer.append(" - ")
            dateValueBuffer.append(DateUtil.formatDay(it))
        }

        // peopleNum goes through a string template, so setText gets text instead of a number. Null
        // strings become empty, except visitNatureName.
        holder.setText(R.id.tvContentTitle, item.visitNatureName)
            .setText(R.id.tvName, item.name ?: "")
            .setText(R.id.tvDept, item.visitUnit ?: "")
            .setText(R.id.tvPlace, item.addrDesc ?: "")
            .setText(R.id.tvDate, dateValueBuffer.toString())
            .setText(R.id.tvTime, item.activityPeriod ?: "")
            .setText(R.id.tvUserCount, "${item.peopleNum}")
            .setText(R.id.tvApplyTime, item.createTime ?: "")
            .setGone(
                R.id.tvApprove,
                item.status != TeamAppointmentBean.STATUS_APPROVE
            )
        // A status not listed here leaves ivFlag with the image it already had.
        when (item.status) {
            TeamAppointmentBean.STATUS_APPROVE ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_approv)
            TeamAppointmentBean.STATUS_APPLY_SUCCESS ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_pass)
            TeamAppointmentBean.STATUS_APPLY_FAIL ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_ng)
            // A withdrawn appointment reuses the rejection icon.
            TeamAppointmentBean.STATUS_BACKOUT ->
                holder.setImageResource(R.id.ivFlag, R.mipmap.appointment_ng)
        }

    }
}
