/*
 * Builds the approver-role label for an event flow node and fills a RecyclerView with that node's
 * users as an avatar-and-name grid. The extension functions and the EventFlowLabels object are
 * thin entry points that forward to the two private top-level functions, so the label text and the
 * row rendering are each defined once.
 */
package com.lanlemex.species.ui.event

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.extension.loadImage
import com.dravivia.species.R

/** 节点上"执行人"的可读标签。 */
fun EventFlowBean.getProcessUserLabel(): String = buildProcessUserLabel(this)

/** 节点人员列表的通用渲染。`color` 以 "#FF" 开头时头像显示为半透明。 */
fun RecyclerView.showUserList(
    context: Context,
    bean: EventFlowBean,
    users: List<EventFlowBean.NodeUser>?,
    spanCount: Int = 3,
    color: String = "#333333"
) {
    setupUserList(context, this, bean, users, spanCount, color)
}

/**
 * Chooses the label from nodeProcessUserType. For type "1", the sign type can add the user count:
 * for example, NODE_SIGN_TYPE_ONE with 3 users gives "审批人(3人或签)". Any unknown type yields an empty
 * string.
 */
private fun buildProcessUserLabel(bean: EventFlowBean): String = when (bean.nodeProcessUserType) {
    "0" -> "发起人"
    "1" -> when {
        bean.nodeSignType == EventFlowBean.NODE_SIGN_TYPE_SINGLE -> "审批人"
        bean.nodeSignType == EventFlowBean.NODE_SIGN_TYPE_ONE -> {
            if (bean.nodeProcessUserList?.size != 0) {
                "审批人(${bean.nodeProcessUserList?.size ?: 0}人或签)"
            } else {
                "审批人"
            }
        }
        // A countersign node whose user list is empty falls through to the plain approver label.
        bean.nodeSignType == EventFlowBean.NODE_SIGN_TYPE_ALL && bean.nodeProcessUserList?.size != 0 -> {
            "审批人(${bean.nodeProcessUserList?.size ?: 0}人会签)"
        }
        else -> "审批人"
    }
    "2" -> "抄送人员"
    else -> ""
}

private fun setupUserList(
    context: Context,
    recyclerView: RecyclerView,
    bean: EventFlowBean,
    users: List<EventFlowBean.NodeUser>?,
    spanCount: Int = 3,
    color: String = "#333333"
) {
    // Each call installs a fresh adapter over a copy of users; a null list becomes an empty one,
    // so the grid shows no rows.
    recyclerView.adapter =
        object : BaseQuickAdapter<EventFlowBean.NodeUser, BaseViewHolder>(
            R.layout.species_item_em_detail_process_state_cc,
            users?.toMutableList() ?: mutableListOf()
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: EventFlowBean.NodeUser
            ) {
                holder.setText(R.id.tv_name, item.name ?: "")
                    .setTextColor(R.id.tv_name, Color.parseColor(color))
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                // Dims avatars for any color that starts with "#FF": "#FF0000" gives 0.5, while
                // the default "#333333" gives 1.0. An opaque ARGB value such as "#FF333333" is
                // dimmed as well.
                ivAvatar.alpha = if (color.startsWith("#FF")) 0.5f else 1.0f
                // A null or empty avatar URL shows the default image directly; otherwise the
                // default image is the placeholder while the URL loads.
                if (TextUtils.isEmpty(item.avatar)) {
                    ivAvatar.setImageResource(R.mipmap.default_avatar)
                } else {
                    ivAvatar.loadImage(
                        item.avatar,
                        R.mipmap.default_avatar
                    )
                }
            }
        }
    // Lays rows out in a vertical grid with spanCount columns; GridLayoutManager rejects values
    // below 1.
    recyclerView.layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
}

/** 流程节点标签与人员列表的入口，供各节点 provider 调用。 */
object EventFlowLabels {
    fun getProcessUserLabel(bean: EventFlowBean): String = buildProcessUserLabel(bean)

    fun showUserList(
        context: Context,
        recyclerView: RecyclerView,
        bean: EventFlowBean,
        users: List<EventFlowBean.NodeUser>?,
        spanCount: Int = 3,
        color: String = "#333333"
    ) {
        setupUserList(context, recyclerView, bean, users, spanCount, color)
    }

    fun setupUserList(
        context: Context,
        recyclerView: RecyclerView,
        bean: EventFlowBean,
        users: List<EventFlowBean.NodeUser>?,
        spanCount: Int = 3,
        textColor: String = "#333333"
    ) {
        // Fully qualified so the call reaches the private top-level function instead of recursing
        // into this member of the same name; textColor is passed on as its color.
        com.lanlemex.species.ui.event.setupUserList(context, recyclerView, bean, users, spanCount, textColor)
    }
}
