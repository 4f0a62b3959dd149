/*
 * Binds a ReportInfoBean.ProcessNode approval row for ProcessNodeAdapter.itemOther, always in the
 * muted style. The name text is grey, the icon is at half opacity and both connectors are dashed
 * grey, whatever the node or report state. Single-sign nodes show the first user's user.n with
 * avatar user.a, falling back to default_avatar. Other sign types show an approver-count label and
 * a grid built by UserGridHelper.bindUserGrid from both usrList and processingUsrList.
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
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.extension.loadImage
import com.elranix.lib_base.util.SpanUtils
import com.elranix.lib_base.widget.LineView
import com.dravivia.species.R

class ReportSignItemProvider(var fragment: BaseFragment<*, *>, val reportInfoBean: ReportInfoBean) :
    BaseItemProvider<ReportInfoBean.ProcessNode>() {
    override fun convert(helper: BaseViewHolder, item: ReportInfoBean.ProcessNode) {
        //之前的节点处理状态是否通过
        var lastProcessed = false
        if (reportInfoBean.status == 3) {
            lastProcessed = true
        } else if (reportInfoBean.status != null) {
            lastProcessed = false
        }
        // tvNodeName starts as item.userType and is overwritten with the count label in the
        // multi-user branch.
        helper.setText(R.id.tvNodeName, item.userType)
            .setText(R.id.tvTime, "")
            .setImageResource(R.id.ivFlag, R.mipmap.work_icon_handle)
            .setVisible(R.id.topHLine, helper.bindingAdapterPosition != 0)
            .setVisible(R.id.tvUserName, true)
            .setTextColor(
                R.id.tvUserName,
                Color.parseColor("#FF969799")
            )
            .setVisible(R.id.rvUser, false)
       // Opacity is fixed at 0.5 for every node, unlike the EventFlow providers, where it depends
       // on status.
       val userIcon = helper.getView<ImageView>(R.id.ivUserIcon)
        userIcon.alpha = 0.5f
        //如果节点中的审批人只有一个，则显示头像和名字，否则为默认头像+审批人(3人或签/5人会签)
        if(item.signType== ReportInfoBean.ProcessNode.SignType.single){
            //设置名字
            val user = item.usrList?.firstOrNull()
            // A missing first user gives an empty name.
            helper.getView<TextView>(R.id.tvUserName).text = SpanUtils.toColoredSpannable(
                user?.n ?: "",
                "",
                Utils.getApp().getColor(R.color.warningColor)
            )
            // Uses default_avatar when there is no user or user.a is empty. Otherwise
            // default_avatar is the loadImage placeholder.
            if(user!=null &&!TextUtils.isEmpty(user.a)){
                val avatar = user.a
                userIcon.loadImage(avatar,R.mipmap.default_avatar)
            }else{
                userIcon.setImageResource(R.mipmap.default_avatar)
            }
            // 设置审批人
            when (reportInfoBean.status) {
                // For report status 3 or 4, the plain user.n replaces the spannable.
                3, 4 -> {
                    helper.setText(R.id.tvUserName, user?.n ?:"")
                }

                else -> {}
            }
        }else{
            // 优先使用处理中的审批人数量，为空时使用usrList审批人数量
            var count = item.processingUsrList?.count()?:0
            // Example: processingUsrList is null or empty and usrList has 3 entries, so count is 3
            // and the label for SignType.one reads 审批人(3人或签).
            if(count==0){
                count = item.usrList?.count()?:0
            }

            // SignType.one is labelled 或签, and every other non-single type is labelled 会签.
            helper.setText(R.id.tvNodeName, if (item.signType== ReportInfoBean.ProcessNode.SignType.one) "审批人(${count}人或签)" else "审批人(${count}人会签)")
                .setVisible(R.id.tvUserName, false)
                .setVisible(R.id.rvUser, true)

            userIcon.setImageResource(R.mipmap.work_event_approve_group)
            // Both the full list and the processing list are passed, and the grid text colour is
            // always the grey #FF969799.
            UserGridHelper.bindUserGrid(
                context,helper.getView(R.id.rvUser),
                item.usrList,item.processingUsrList,
                item.processStatus,textColor = "#FF969799"
            )
        }

        (helper.getView<LineView>(R.id.topHLine)).let { lineView ->
            //设置虚线属性
            lineView.setLineColor(Color.GRAY)
            lineView.setPathEffectSize(5f)
        }

        (helper.getView<LineView>(R.id.BottomHLine)).let { lineView ->
            //设置虚线属性
            lineView.setLineColor(Color.GRAY)
            lineView.setPathEffectSize(5f)
        }
    }

    override val itemViewType: Int
        get() = ProcessNodeAdapter.itemOther

    override val layoutId: Int
        get() = R.layout.species_em_flow_common_item
}
