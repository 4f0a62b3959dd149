/*
 * Binds one approved step of an event flow into the shared flow row layout, under
 * EventFlowAdapter.itemAgree. The node title comes from EventFlowLabels.getProcessUserLabel and
 * the time from nodeProcessTime. Only the first entry of nodeProcessUserList supplies the picture
 * and the name. The multi-user list is hidden and the second time field is blanked.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.toColoredSpannable
import com.dravivia.species.R

class AgreeFlowProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: EventBean) :
    BaseItemProvider<EventFlowBean>() {
    override val itemViewType: Int get() {
        return EventFlowAdapter.itemAgree
    }
    override val layoutId: Int get() {
        return R.layout.species_em_flow_common_item
    }
    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        val ivUserIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        val flowLabels = EventFlowLabels.getProcessUserLabel(item)
        // The connector line above the flag is hidden only at adapter position 0, so the timeline
        // starts at the top row.
        helper.setText(R.id.tvNodeName, flowLabels)
            .setText(R.id.tvTime, item.nodeProcessTime)
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_pass)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
        val users = item.nodeProcessUserList
        val user = users?.firstOrNull()
        // A null first user or an empty avatar falls back to default_avatar. The else branch sets
        // the image explicitly so a recycled holder does not keep the previous row's picture.
        if (user != null && TextUtils.isEmpty(user.avatar).not()) {
            ivUserIcon.loadImage(
                user.avatar,
                R.mipmap.default_avatar
            )
        } else {
            ivUserIcon.setImageResource(R.mipmap.default_avatar)
        }
        // With no user the text becomes " 已通过" with a leading space. Only the 已通过 part is tinted
        // app_main_green.
        helper.getView<TextView>(R.id.tvUserName).setText(
            "${user?.name ?: ""} 已通过".toColoredSpannable(
                "已通过", Utils.getApp().getColor(R.color.app_main_green)
            ))
        // These are set on every bind so a recycled holder does not keep a user list or second
        // time from another row.
        helper.setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setText(R.id.tvTime2, "")
    }
}
