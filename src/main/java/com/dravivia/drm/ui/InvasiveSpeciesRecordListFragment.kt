/*
 * Shows a paged, pull-to-refresh list of invasive species records and lets the current managers
 * reassign who manages them. loadData asks InvasiveSpeciesRecordVM for a page, and recordPageLive
 * either replaces the adapter's list or extends it, depending on pageIndex. The settings icon
 * starts a second chain: loadCollectionManagers fills collectionManagerListLive, whose ids open
 * ManagerConfigPop. The pop's callback calls assignUsers, and assignResultLive then closes the pop
 * that was stored in configPop. A refresh event from LiveBusCenter either drops one removed row or
 * reloads the list from page 1.
 */
package com.dravivia.drm.ui

import com.dravivia.drm.adapter.InvasiveSpeciesRecordAdapter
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
import com.dravivia.drm.viewmodel.InvasiveSpeciesRecordVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@SuppressLint("MissingPermission")
@Route(path = "/drm/InvasiveSpeciesRecordListFragment")
class InvasiveSpeciesRecordListFragment :
    AbsSmartRefreshFragment<BaseSmartRefreshBinding, InvasiveSpeciesRecordVM>() {
    /**
     * Set only in createAdapter, so it is null before that runs; every use goes through a
     * null-safe call.
     */
    private var adapter: InvasiveSpeciesRecordAdapter? = null
    /**
     * Kept between calls so that load-more pages are requested with the same network state that
     * page 1 used.
     */
    private var isNetworkAvailable = true

    /**
     * The pop whose callback started an assignment, held so that assignResultLive can dismiss it
     * after success and then clear it.
     */
    private var configPop: ManagerConfigPop? = null

    override fun loadData(isRefresh: Boolean) {
        // The network flag is re-read only when isRefresh (load-more) is false, that is on the
        // first load and a pull-to-refresh; load-more keeps the first page's value.
        if (!isRefresh) {
            isNetworkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getInvasiveSpeciesRecords(pageIndex, getSpanCount(), isNetworkAvailable)
    }


    /**
     * managerIds serves both as the pop's starting selection and as the permission check against
     * the logged-in user. Example: with managerIds [a, b], user b picks [a, c]; if
     * CommonUtils.isSameIdSet reports a difference, loading shows and assignUsers([a, c]) runs. An
     * empty or null pick does nothing, and user d gets the no-permission toast.
     */
    private fun showManagerConfigPop(
        managerIds: List<String>,
        locationBean: CollectionBean?
    ) {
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
     * The lambda's own adapter parameter is ignored in favour of the typed field, so getItem
     * yields a record item. A row whose record is null opens nothing; otherwise the record's uuid
     * is passed to the detail screen.
     */
    private val onItemClicked = OnItemClickListener { adapter, view, position ->
        this.adapter?.let {
            val item = it.getItem(position)
            item?.let {
                it.record?.let { record ->
                    val args = Bundle()
                    args.putString("uuid", record.uuid)
                    startContainerActivity(
                        "/drm/InvasiveSpeciesRecordDetailFragment",
                        args
                    )
                }
            }
        }

    }


    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_invasive_species)
        // Refuses to start without a connection. The loading indicator shown here is dismissed by
        // the collectionManagerListLive observer.
        setDbFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setDbFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadCollectionManagers()
        }
        // Loaded up front because showManagerConfigPop reads these lists from the view model when
        // it builds the pop.
        viewModel.loadAllCollections()
        viewModel.loadAllUsers()
    }

    override fun initView() {
        super.initView()

        // Example: the list holds [x, y, z] and event.key is y's uuid, so removeAt(1) runs and
        // nothing reloads. If no uuid matches or the adapter is null, control falls through to the
        // reload.
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            // a removed record found in the list is dropped from it; in every other case the list reloads from page 1
            if (event.actionCode == "remove") {
                this.adapter?.let { iadapter ->
                    iadapter.data.forEachIndexed { index, recordDetailVo ->
                        if (recordDetailVo.record?.uuid == event.key) {
                            this.adapter?.removeAt(index)
                            return@observeRefreshDataEvent
                        }
                    }
                }
            }
            // pageIndex is reset first so that the next recordPageLive result replaces the list
            // instead of appending to it.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        // Ends both the refresh spinner and the load-more spinner, whichever started the load, and
        // turns load-more off when hasMore is false. On later pages a null dataList leaves the
        // list unchanged.
        viewModel.recordPageLive.observe(this) {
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

        viewModel.collectionManagerListLive.observe(this) {
            dismissLoading()
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // Each returned manager becomes one entry, with a null userId stored as an empty
            // string. A null result opens the pop with no managers, and the callback then blocks
            // every change.
            val result = ArrayList<String>()
            it.result?.toList()
                ?.forEach { v -> result.add(v.userId ?: "") }
            showManagerConfigPop(result, null)
        }


        viewModel.assignResultLive.observe(this) {
            dismissLoading()
            // On failure configPop stays set and the pop stays open, so the selection can be
            // retried.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            configPop?.dismiss()
            configPop = null
        }
    }

    /**
     * Stores the adapter in the field as well as returning it, because the click, remove and
     * paging code all read the field.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val invasiveSpeciesRecordAdapter = InvasiveSpeciesRecordAdapter()
        adapter = invasiveSpeciesRecordAdapter
        invasiveSpeciesRecordAdapter.setOnItemClickListener(onItemClicked)
        return invasiveSpeciesRecordAdapter
    }
}
