/*
 * Binds the initiator row, the first stage of the event flow, into the common flow layout under
 * EventFlowAdapter.itemStart. The node label is fixed text. Name, time and avatar come from the
 * first entry of nodeProcessUserList, with the pass flag icon shown. The user grid is hidden in
 * favour of the single name view, and the top connector is hidden on the first row.
 */
package com.lanlemex.species.ui.event

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.extension.loadImage
import com.dravivia.species.R

/**
 * 发起人
 */
class EventStartItemProvider(fragment: BaseFragment<*, *>, private val reportInfoBean: EventBean) :
    BaseItemProvider<EventFlowBean>() {

    private var fragment: BaseFragment<*, *> = fragment

    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        helper.setText(R.id.tvNodeName, "发起人")
            .setText(R.id.tvTime, item.nodeProcessTime)
            .setText(R.id.tvUserName, item.nodeProcessUserList?.firstOrNull()?.name ?: "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_flag_pass)
            .setVisible(R.id.tvUserName, true)
            .setVisible(R.id.rvUser, false)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)

        val iv = helper.getView<ImageView>(R.id.ivUserIcon)
        // If the user or avatar is missing, the default image is set directly so a recycled holder
        // does not show another row's avatar.
        val user = item.nodeProcessUserList?.firstOrNull()
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            iv.loadImage(user.avatar, R.mipmap.default_avatar)
        } else {
            iv.setImageResource(R.mipmap.default_avatar)
        }
    }

    override val itemViewType: Int get() = EventFlowAdapter.itemStart

    override val layoutId: Int get() = R.layout.species_em_flow_common_item
}
