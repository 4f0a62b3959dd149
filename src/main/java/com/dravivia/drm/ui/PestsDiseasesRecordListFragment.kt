/*
 * Shows a paged, pull-to-refresh list of pest and disease records and lets the current managers
 * reassign who manages them. loadData requests a page from PestsDiseasesRecordVM, and the list
 * observer replaces or extends the adapter depending on pageIndex. Tapping the settings icon calls
 * loadCollectionManagers; the managers observer opens ManagerConfigPop, whose callback calls
 * assignUsers, and the assign observer closes the pop kept in configPop. Rows are identified by
 * their location's uuid, both when opening details and when a LiveBusCenter remove event arrives.
 */
package com.dravivia.drm.ui

import com.dravivia.drm.adapter.PestsDiseasesRecordAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setDbFragmentRightIcon
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.ui.AbsSmartRefreshFragment
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.drm.R
import com.dravivia.drm.viewmodel.PestsDiseasesRecordVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@SuppressLint("MissingPermission")
@Route(path = "/drm/PestsDiseasesRecordListFragment")
class PestsDiseasesRecordListFragment :
    AbsSmartRefreshFragment<BaseSmartRefreshBinding, PestsDiseasesRecordVM>() {
    /**
     * Assigned only by createAdapter; before that it is null, so each use is null-guarded.
     */
    private var adapter: PestsDiseasesRecordAdapter? = null
    /**
     * Carried across calls so that load-more requests reuse the network state of the first page.
     */
    private var isNetworkAvailable = true
    /**
     * Remembers the pop that started an assignment so that a successful assign result can dismiss
     * it; it is cleared afterwards.
     */
    private var configPop: ManagerConfigPop? = null
    override fun loadData(isRefresh: Boolean) {
        // The network flag is refreshed only when isRefresh (load-more) is false, that is on the
        // first load and a pull-to-refresh; load-more keeps the first page's value.
        if (!isRefresh) {
            isNetworkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getPestsDiseasesRecords(pageIndex, getSpanCount(), isNetworkAvailable)
    }


    /**
     * The callback lets only a user listed in managerIds change anything. Example: with managerIds
     * [a, b], user a selects [c]; if isSameIdSet reports a difference, assignUsers([c]) runs
     * behind a loading indicator. An empty selection is ignored, and a user outside the list sees
     * the no-permission toast.
     */
    private fun showManagerConfigPop(managerIds: List<String>, locationBean: CollectionBean?) {
        XPopup.Builder(context).popupPosition(
            PopupPosition.Right
        ).asCustom(
            ManagerConfigPop(
                this,
                { config, pop ->
                    // only a current manager may change the manager list
                    if (managerIds.isNotEmpty() && managerIds.contains(UserCache.instance.getUserId())) {
                        configPop = pop
                        if (!CommonUtils.isSameIdSet(
                                managerIds,
                                config.userIds
                            ) && config.userIds != null && config.userIds!!.isNotEmpty()
                        ) {
                            showLoading()
                            viewModel.assignUsers(config.userIds!!)
                        }
                    } else {
                        ToastUtils.showLong(R.string.base_no_auth_action)
                    }
                },
                ManagerConfigPop.ManagerConfig(managerIds, locationBean),
                viewModel.getUserList().toMutableList(),
                viewModel.getCollectionList().toMutableList(),
                false
            )
        ).show()
    }

    /**
     * Uses the typed field rather than the lambda's untyped adapter parameter. The detail screen
     * receives the location's uuid, not a record id, and rows without a location do nothing.
     */
    private val onItemClicked = OnItemClickListener { adapter, view, position ->
        this.adapter?.let {
            val item = it.getItem(position)
            item?.let {
                it.location?.let { location ->
                    val args = Bundle()
                    args.putString("uuid", location.uuid)
                    startContainerActivity(
                        "/drm/PestsDiseasesRecordDetailFragment",
                        args
                    )
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_pests_diseases)
        // Checks the connection before fetching managers; the loading shown here is closed by the
        // managers observer.
        setDbFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setDbFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadCollectionManagers()
        }
        // Fetched early because viewModel.userList and collectionList are handed to the pop when
        // it is constructed.
        viewModel.loadAllUsers()
        viewModel.loadAllCollections()
    }

    override fun initView() {
        super.initView()

        // Example: the rows' location uuids are [p, q] and the event key is q, so removeAt(1) runs
        // and the method returns without reloading. An unmatched key reloads from page 1 instead.
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            // a removed record found in the list is dropped from it; in every other case the list reloads from page 1
            if (event.actionCode == "remove") {
                this.adapter?.let { iadapter ->
                    iadapter.data.forEachIndexed { index, recordDetailVo ->
                        if (recordDetailVo.location?.uuid == event.key) {
                            this.adapter?.removeAt(index)
                            return@observeRefreshDataEvent
                        }
                    }
                }
            }
            // Reset before autoRefresh so that the list observer treats the result as a first page
            // and replaces the rows.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        // Stops both spinners whichever one is running, and sets no-more-data from hasMore. Page 1
        // replaces the list; later pages append, and a null dataList appends nothing.
        viewModel.list.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                adapter?.setList(it.dataList)
            } else {
                it.dataList?.let { it1 -> adapter?.addData(it1) }
            }
        }

        viewModel.managers.observe(this) {
            dismissLoading()
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // One id per returned manager, with a null userId becoming an empty string. With a
            // null result the pop opens with no managers, and its callback then shows the
            // no-permission toast.
            val result = ArrayList<String>()
            it.result?.toList()
                ?.forEach { v -> result.add(v.userId ?: "") }
            showManagerConfigPop(result, null)
        }


        viewModel.assign.observe(this) {
            dismissLoading()
            // On failure the pop and configPop are left in place so another selection can be
            // tried.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            configPop?.dismiss()
            configPop = null
        }
    }

    /**
     * Also writes the adapter into the field, which the click listener, the remove handling and
     * the page observer depend on.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val pestsDiseasesRecordAdapter = PestsDiseasesRecordAdapter()
        adapter = pestsDiseasesRecordAdapter
        pestsDiseasesRecordAdapter.setOnItemClickListener(onItemClicked)
        return pestsDiseasesRecordAdapter
    }
}
