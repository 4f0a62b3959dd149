/*
 * Shows the user's contacts in pages, with a filter drawer, a floating add button, and edit and
 * delete actions on each row. intentLoadData passes pageIndex, pageSize and the current keyword
 * and sortOrder to UserInfoViewModel.loadUserList. The userList observer then replaces or appends
 * rows, dropping any whose delete() is true. A filter change and the refresh-data bus event both
 * reset pageIndex to 1 and auto-refresh. A confirmed delete removes the row at deletePosition once
 * deleteResult reports success.
 */
package com.dravivia.module_mine.ui

import ui.mine.adapter.UserContactAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_mine.R
import com.dravivia.module_mine.viewmodel.UserInfoViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/mine/UserListFragment")
class UserListFragment :
    BaseListFragment<BaseSmartRefreshBinding, UserInfoViewModel>() {

    private val userAdapter by lazy { UserContactAdapter() }

    /**
     * Connects row taps to onUserItemClick and child-view taps to onUserItemChildClick before the
     * base list attaches the adapter.
     */
    @SuppressLint("MissingPermission")
    override fun createAdapter(): BaseQuickAdapter<*, *> {

        userAdapter.run {
            // 条目点击
            setOnItemClickListener { adapter, view, position ->
                onUserItemClick(adapter, view, position)
            }
            // 条目子布局点击
            setOnItemChildClickListener { adapter, view, position ->
                onUserItemChildClick(adapter, view, position)
            }
        }


        return userAdapter
    }


    /**
     * Both start as null and are changed only by the filter drawer callback. They are sent with
     * every page request, so load-more keeps the current filter.
     */
    private var keyword: String? = null
    private var sortOrder: String? = null

    /**
     * 请求列表数据
     */
    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.loadUserList(
            pageIndex,
            pageSize,
            keyword,
            sortOrder
        )

    }

    /**
     * 条目点击
     * @param adapter BaseQuickAdapter<*, *>?
     * @param view View?
     * @param position Int
     */
    private fun onUserItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = userAdapter.getItem(position)

        // When offline, a tap shows an error toast and does not navigate.
        if (!NetworkUtils.isConnected()) {
            showErrorToast(getString(R.string.net_invalidate))
            return
        }

        kotlin.run {
            val bundle = Bundle()
            // The detail screen receives the contact's contacts_id under the key user_id.
            bundle.putString("user_id", item.contacts_id)
            startFragment(
                "/mine/UserDetailFragment",
                bundle
            )
        }
    }

    /**
     * 条目子布局点击
     * @param adapter BaseQuickAdapter<*, *>?
     * @param view View?
     * @param position Int
     */
    private fun onUserItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = userAdapter.getItem(position)

        // Child taps are routed by view id. Ids other than llEdit and llDel do nothing.
        if (view?.id == R.id.llEdit) {
            kotlin.run {
                val bundle = Bundle()
                // Edit opens the same screen as the add button, but with user_id set. The add
                // button passes an empty Bundle.
                bundle.putString("user_id", item.contacts_id)
                startFragment(
                    "/mine/UserInfoEditFragment",
                    bundle
                )
            }
            return
        }

        if (view?.id == R.id.llDel) {
            deleteUser(position, item)
            return
        }
    }

    override fun initView() {
        setFragmentTitleRes(R.string.mine_user_list_title)
        setFragmentRightIcon(R.mipmap.base_icon_filter_black) {
            // 弹出筛选弹窗
            showFilterDrawer()
        }

        val rootView = binding
        rootView.root.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))

        // The add button is inflated without a parent and then pinned 16dp from the bottom-right
        // corner of rootViewCl.
        val fabView = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        fabView?.clickWithTrigger {
            startFragment(
                "/mine/UserInfoEditFragment",
                Bundle()
            )
        }
        // WRAP_CONTENT for both width and height.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomMargin = SizeUtils.dp2px(16f)
        layoutParams.rightMargin = SizeUtils.dp2px(16f)
        binding.rootViewCl.addView(fabView, layoutParams)

        // The base initView runs after the title, background and add button are set up.
        super.initView()

    }


    override fun isShowLoading(): Boolean {
        return false
    }

    /**
     * Holds the row index saved when a delete is requested, and is read when deleteResult reports
     * success. It is -1 until the first delete.
     */
    private var deletePosition = -1

    @SuppressLint("MissingPermission")
    private fun deleteUser(position: Int, item: Contact) {

        // Saved before the network check, so it changes even when no delete request is sent.
        this.deletePosition = position
        if (!NetworkUtils.isConnected()) {
            showNormalToast(getString(R.string.net_invalidate))
            return
        }

        // The request is sent only after the user confirms. A null contacts_id is sent as an empty
        // string.
        showConfirmDialog(
            message = "确认删除改用户吗？",
            onConfirm = {
                showLoading()
                val vm = viewModel
                vm.deleteUser(
                    item.contacts_id?: ""
                )
            }
        )
    }

    override fun initAdapter() {
        super.initAdapter()

        // The bus event resets to page 1 before auto-refreshing, so the observer takes the
        // replace-list branch.
        LiveBusCenter.observeRefreshDataEvent(this) {
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        val deleteResultSL = viewModel.deleteResult

        deleteResultSL.observe(this) {
            dismissLoading()
            // A false result only dismisses the loading indicator, and the row stays in place.
            if (it) {
                showSuccessToast(getString(R.string.del_success))
                userAdapter.removeAt(deletePosition)
                return@observe
            }
        }

        val userListSL = viewModel.userList

        userListSL.observe(this) {
            dismissLoading()
            // A pageIndex of 1 or less replaces the list and re-enables load-more. Rows whose
            // delete() is true are left out.
            if (pageIndex <= 1) {
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(false)
                userAdapter.setList(it?.filter { !it.delete() })
                return@observe
            }

            refreshLayout.finishLoadMore()
            // Counted before filtering. For example, 7 rows with pageSize 10 ends paging, and so
            // does a null list.
            refreshLayout.setNoMoreData((it?.size ?: 0) < pageSize)
            it?.let {
                userAdapter.addData(it.filter { !it.delete() })
                return@observe
            }
        }
    }

    // =========================
    // 右上角筛选
    // =========================
    private fun showFilterDrawer() {
        // Opens UserListDrawerPop from the right, pre-filled with the current keyword and
        // sortOrder.
        XPopup.Builder(context)
            .popupPosition(
                PopupPosition.Right
            )
            .asCustom(
                UserListDrawerPop(
                    requireContext(),
                    keyword,
                    sortOrder
                ) { newKeyword, newSortOrder ->
                    keyword = newKeyword
                    sortOrder = newSortOrder
                    // Resetting pageIndex before autoRefresh makes the userList observer replace
                    // the list instead of appending to it.
                    pageIndex = 1
                    refreshLayout.autoRefresh()
                }
            )
            .show()
    }

}
