/*
 * Shows team members and divider rows in one list, using view type 1 for a member and type 2 for a
 * divider caption. Member rows show an avatar styled by online state, a name, a department and a
 * shortened last-update time. Taps on the track text and on the avatar are reported as child
 * clicks.
 */
package com.dravivia.module_map.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.extension.loadCircleImage
import com.elranix.lib_base.extension.loadCircleResource
import com.elranix.lib_base.extension.loadOfflineRes
import com.elranix.lib_base.extension.loadOfflineUrl
import com.elranix.lib_base.widget.map.GpsItem
import com.dravivia.module_map.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TeamFriendAdapter : BaseMultiItemQuickAdapter<GpsItem, BaseViewHolder>(null)  {

    init {
        addItemType(1, R.layout.map_item_team_friend)
        addItemType(2, R.layout.map_item_team_friend_divider)
        addChildClickViewIds(R.id.tv_track)
        addChildClickViewIds(R.id.avatar)
    }

    override fun convert(holder: BaseViewHolder, item: GpsItem) {
        when (holder.itemViewType) {
            1 -> {
                // Member rows without gpsData are skipped without binding.
                val friend = item.gpsData ?: return

                friend.let {
                    val image = holder.itemView.findViewById<ImageView>(R.id.avatar)
                    // Online and offline members get a different avatar style
                    if (it.user_avatar.isBlank()) {
                        // Only online == true counts as online; false and null both get the
                        // offline avatar style.
                        if (it.online == true) {
                            image.loadCircleResource(R.mipmap.default_avatar)
                        } else {
                            image.loadOfflineRes(R.mipmap.default_avatar)
                        }
                    } else {
                        if (it.online == true) {
                            image.loadCircleImage(it.user_avatar)
                        } else {
                            image.loadOfflineUrl(it.user_avatar)
                        }
                    }
                }
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = friend.user_name
                var dateStr = ""
                friend.updateTime.let {
                    val c = Calendar.getInstance()
                    // The input is read as yyyy/MM/dd HH:mm:ss and shown as MM/dd HH:mm, dropping
                    // the year and seconds.
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                    try {
                        c.time = sdf.parse(it.trim().toString())
                        // Calendar.MONTH is zero-based, hence the + 1. For example, 9:05 on the
                        // 4th of March prints as 03/04 09:05.
                        dateStr = String.format("%02d/%02d %02d:%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
                    } catch (e: ParseException) {
                        // An unreadable time leaves the date blank.
                    }
                }
                holder.itemView.findViewById<TextView>(R.id.tv_date).text = dateStr
                holder.itemView.findViewById<TextView>(R.id.tv_dep).text = friend.dept_name
            }
            2 -> {

                // Divider rows show only the item's text.
                holder.itemView.findViewById<TextView>(R.id.tv_divider).text = item.text
            }
        }
    }
}
