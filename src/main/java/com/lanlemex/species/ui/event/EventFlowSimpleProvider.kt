/*
 * Uses the same row binding as the itemOther provider, but is registered for
 * EventFlowAdapter.itemTask. Only this node's own loading status (lastProcessed) drives the text
 * colour, icon opacity and user-list colour. The previous row's DONE status (curProcessed) is used
 * only when deciding whether the top connector is dashed. For single-sign nodes, the user's name
 * is followed by 处理中, and that suffix is the segment passed for warningColor highlighting.
 */
package com.lanlemex.species.ui.event

import android.graphics.Color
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
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.LineView
import com.dravivia.species.R

class EventFlowSimpleProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: EventBean) :
    BaseItemProvider<EventFlowBean>() {
    override fun convert(helper: BaseViewHolder, item: EventFlowBean) {
        //当前节点已到达
        val lastProcessed = item.nodeLoadingStatus != EventFlowBean.NODE_LOADING_STATUS_UNREACH
        //上一个节点已处理完成
        val curProcessed = getAdapter()?.getItemOrNull(helper.absoluteAdapterPosition-1)?.let {p->
            p.nodeLoadingStatus == EventFlowBean.NODE_LOADING_STATUS_DONE
        }?:false
        helper.setText(R.id.tvNodeName, EventFlowLabels.getProcessUserLabel(item))
            .setText(R.id.tvTime, "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_icon_handle)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
            .setVisible(R.id.tvUserName, true)
            .setTextColor(
                R.id.tvUserName,
                if (lastProcessed) {
                    Color.parseColor("#333333")
                }else{
                    Color.parseColor("#FF969799")
                }
            )
            .setVisible(R.id.rvUser, false)
        val userIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        userIcon.alpha = if (lastProcessed) {
            1f
        }else{
            0.5f
        }
        if(item.nodeSignType== EventFlowBean.NODE_SIGN_TYPE_SINGLE){
            //设置名字
            val user = item.nodeProcessUserList?.firstOrNull()
            // Example: a name X becomes "X 处理中", with "处理中" given as the part to colour. A missing
            // user still yields " 处理中".
            helper.getView<TextView>(R.id.tvUserName).text = SpanUtils.toColoredSpannable(
                "${user?.name ?: ""} 处理中",
                "处理中",
                Utils.getApp().getColor(R.color.warningColor)
            )
            if(user!=null && !TextUtils.isEmpty(user.avatar)){
                val avatar = user.avatar
                userIcon.loadImage(avatar,R.mipmap.default_avatar)
            }else{
                userIcon.setImageResource(R.mipmap.default_avatar)
            }
            // 设置审批人
            when (reportInfoBean.status) {
                // For report status 3 or 4, the plain name replaces the spannable, so the 处理中
                // suffix is dropped.
                3, 4 -> {
                    helper.setText(R.id.tvUserName, user?.name ?:"")
                }

                else -> {}
            }
        }else{

            // A null list counts as 0 approvers.
            val count = item.nodeProcessUserList?.count()?:0
            // NODE_SIGN_TYPE_ONE is labelled 或签, and every other non-single type is labelled 会签.
            helper.setText(R.id.tvNodeName, if (item.nodeSignType== EventFlowBean.NODE_SIGN_TYPE_ONE) "审批人(${count}人或签)" else "审批人(${count}人会签)")
                .setVisible(R.id.tvUserName, false)
                .setVisible(R.id.rvUser, true)

            userIcon.setImageResource(R.mipmap.work_event_approve_group)
            // The grid text colour follows lastProcessed alone, matching the icon opacity set
            // above.
            EventFlowLabels.setupUserList(context,helper.getView(R.id.rvUser),item,
                item.nodeProcessUserList,
                textColor = if (lastProcessed) {
                    "#333333"
                }else{
                    "#FF969799"
                })
        }

        (helper.getView<LineView>(R.id.topHLine)).let { lineView ->
            if(!lastProcessed && !curProcessed){
                //设置虚线属性
                lineView.setLineColor(Color.GRAY)
                lineView.setPathEffectSize(5f)
            }
        }

        (helper.getView<LineView>(R.id.BottomHLine)).let { lineView ->
            //设置虚线属性
            lineView.setLineColor(Color.GRAY)
            lineView.setPathEffectSize(5f)
        }
    }

    override val itemViewType: Int
        get() = EventFlowAdapter.itemTask

    override val layoutId: Int
        get() = R.layout.species_em_flow_common_item


}
