/*
 * Lists the assignment blocks of a patrol task being created, one per PatrolTaskCreateUserItem,
 * showing its users, areas, shift and dates. The add and delete buttons change the adapter's own
 * data directly. Taps on the four field rows are left to whoever listens for child clicks.
 */
package com.dravivia.patrol.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.patrol.R
import android.view.View

class PatrolTaskCreateUserAdapter(var editable: Boolean) :
    BaseQuickAdapter<PatrolTaskCreateUserItem, BaseViewHolder>(R.layout.patrol_task_create_user_item) {

    init {
        addChildClickViewIds(R.id.llPatrolUser)
        addChildClickViewIds(R.id.llPatrolArea)
        addChildClickViewIds(R.id.llPatrolDates)
        addChildClickViewIds(R.id.llPatrolShift)
    }

    override fun convert(holder: BaseViewHolder, item: PatrolTaskCreateUserItem) {
        // The title number is the holder's position plus one, so the first block reads #1.
        val title = "巡护信息#${holder.absoluteAdapterPosition + 1}"
        val userList = item.users.map { user -> user.user }
        val mapList = item.maps.map { map -> map.map }
        // Dates are joined with commas, so [a, b] gives "a,b", and null dates give an empty
        // string.
        val patrolDates = StringBuffer()
        item.dates?.forEachIndexed { index, date ->
            if (index != 0) {
                patrolDates.append(",")
            }
            patrolDates.append(date)
        }
        // When editable, only the first row shows the add button and every other row shows delete,
        // so the first row can never be removed. Read-only rows show neither.
        holder.setGone(R.id.flAdd, !editable || holder.absoluteAdapterPosition != 0)
            .setGone(R.id.flDel, !editable || holder.absoluteAdapterPosition == 0)
            .setText(R.id.tvTitle, title)
            .setText(R.id.tvPatrolUser, CommonUtils.joinContactRealNames(userList))
            .setText(R.id.tvPatrolArea, CommonUtils.joinMapNames(mapList))
            .setText(R.id.tvPatrolShift, item.shift?.name ?: "")
            .setText(R.id.tvPatrolDate, patrolDates.toString())

        // Listeners are set again on each bind. Add appends an empty block, and the full refresh
        // renumbers every title.
        holder.getView<View>(R.id.flAdd)?.setOnClickListener {
            addData(PatrolTaskCreateUserItem())
            notifyDataSetChanged()
        }
        // Delete removes the block at the holder's position at tap time, then refreshes so that
        // titles and add/delete visibility follow the new positions.
        holder.getView<View>(R.id.flDel)?.setOnClickListener {
            removeAt(holder.absoluteAdapterPosition)
            notifyDataSetChanged()
        }
    }
}
