/*
 * Shows a bottom popup listing the tenants in organs and lets the user pick one to log in to. On
 * create it preselects the tenant whose id matches the cached tenant id, then hands that index to
 * the list adapter. Each row click writes the new index back into selectIndex. The confirm button
 * passes the organ at selectIndex to selectedCallBack, along with the popup itself so the caller
 * can dismiss it.
 */
package com.dravivia.module_login.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.LineDividerDecoration
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.base.model.resp.org.LoginResp
import com.dravivia.module_login.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class TenantLoginPopup(
    context: Context,
    private val cancel: () -> Unit,
    val organs: List<LoginResp>,
    val selectedCallBack: (LoginResp, BasePopupView) -> Unit,
) :
    BottomPopupView(context) {

    lateinit var tvConfirm: AppCompatButton
    lateinit var rv: RecyclerView

    /**
     * Starts at 0, so when no tenant matches the cached id the first row is selected; with several
     * matches the last one wins.
     */
    var selectIndex = 0

    override fun getImplLayoutId() = R.layout.login_popup_orglist

    override fun onCreate() {
        super.onCreate()
        tvConfirm = findViewById(R.id.tv_confirm)
        rv = findViewById(R.id.rv)
        tvConfirm?.clickWithTrigger{
            if (selectIndex == -1) {
                ToastUtils.showShort("请选择机构")
                return@clickWithTrigger
            }
            // With an empty list, index 0 would be out of range, so the popup closes instead of
            // calling back.
            if (organs.isEmpty()) {
                ToastUtils.showLong("没有数据")
                dismiss()
                return@clickWithTrigger
            }
            selectedCallBack(organs[selectIndex], this)
        }
        // Preselect the tenant the user is currently logged in to
        organs.forEachIndexed { index, item ->
            if (item.tenant_id == UserCache.getTenantId()) {
                selectIndex = index
            }
        }

         // Built after the preselection loop so the check mark starts on the current tenant.
         val adapter = OrganAdapter(selectIndex) {
            selectIndex = it
        }
        rv?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.adapter = adapter
            addItemDecoration(
                LineDividerDecoration(
                    context,
                    LineDividerDecoration.LineDrawMode.HORIZONTAL
                )
            )
        }
        adapter.setList(organs)
    }

    /**
     * Keeps its own copy of the selected row for drawing and reports each change through
     * onSelectClick.
     */
    class OrganAdapter(var selectedPosition: Int, private val onSelectClick: (Int) -> Unit) :
        BaseQuickAdapter<LoginResp, BaseViewHolder>(R.layout.login_popup_org_item) {

        override fun convert(holder: BaseViewHolder, item: LoginResp) {
            holder
                .setText(R.id.tvtitle, item.tenant_name)
                .setVisible(R.id.iv, this.getItemPosition(item) == selectedPosition)
            holder.itemView.setOnClickListener {
                selectedPosition = this.getItemPosition(item)
                // Redraws every row so the previous check mark hides; moving from row 0 to row 2,
                // for example, updates both rows.
                notifyDataSetChanged()
                onSelectClick(selectedPosition)
            }
        }
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 11
    }
}
