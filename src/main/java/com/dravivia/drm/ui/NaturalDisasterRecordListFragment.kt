/*
 * Shows a paged, pull-to-refresh list of natural disaster records, and lets the user open a
 * record's detail or edit the managers. Page requests go through loadRecordPage and come back on
 * recordPageEvents. Page 1 replaces the list and later pages are appended to it. The settings icon
 * loads collections, and collectionEvents turns their user ids into the manager popup. That
 * popup's confirm callback may call updateUsers, after which updateEvents dismisses the popup kept
 * in managerPop. A bus refresh event either removes a matching row or resets to page 1 and
 * refreshes.
 */
package com.dravivia.drm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setDbFragmentRightIcon
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.mvvm.ui.AbsSmartRefreshFragment
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.drm.R
import com.dravivia.drm.viewmodel.NaturalDisasterVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.dravivia.drm.adapter.NaturalDisasterRecordAdapter

/**
 * 自然灾害记录列表Fragment
 */
@Route(path = "/drm/NaturalDisasterRecordListFragment")
@SuppressLint("MissingPermission")
class NaturalDisasterRecordListFragment :
    AbsSmartRefreshFragment<BaseSmartRefreshBinding, NaturalDisasterVM>() {
    /**
     * Assigned in createAdapter and read by the observers and the click handler, so it is null
     * until createAdapter has run.
     */
    private var adapter: NaturalDisasterRecordAdapter? = null
    /**
     * Set only after an authorized confirm in the popup, so that a successful updateEvents result
     * can dismiss that popup.
     */
    private var managerPop: ManagerConfigPop? = null
    /**
     * Starts true, so the first page is requested as online without checking the network.
     */
    private var online = true

    override fun loadData(isFirstLoad: Boolean) {
        // The first load and a refresh re-check `online` before the page request; load-more keeps
        // the first page's value.
        if (!isFirstLoad) {
            online = NetworkUtils.isConnected()
        }
        viewModel.loadRecordPage(pageIndex, getSpanCount(), online)
    }

    /**
     * The callback permits changes only when ids contains the current user's id. The popup gets
     * copies of the cached user and collection lists, which are empty until loadAllUsers and
     * loadAllCollections finish.
     */
    private fun showManagerConfigPop(ids: List<String>, collection: CollectionBean?) {
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(this, { config, current ->
                    if (!ids.isNullOrEmpty() && ids.contains(UserCache.getUserId())) {
                        this.managerPop = current
                        // The update is sent only when the chosen user ids differ from ids and are
                        // non-empty. Otherwise nothing is sent and the popup stays open.
                        if (!CommonUtils.isSameIdSet(
                                ids,
                                config.userIds
                            ) && !config.userIds.isNullOrEmpty()
                        ) {
                            showLoading()
                            // The non-null assertion holds because the condition above already
                            // checked that userIds is not null or empty.
                            viewModel.updateUsers(config.userIds!!)
                        }
                    } else {
                        // Reached when ids is empty or does not contain the current user's id.
                        ToastUtils.showLong(R.string.base_no_auth_action)
                    }
                }, ManagerConfigPop.ManagerConfig(ids, collection), viewModel.getUserList().toMutableList(), viewModel.getCollectionList().toMutableList(), false
                )
            ).show()
    }

    override fun initData() {
        super.initData()
        setDbFragmentTitleRes(R.string.drm_natural_disaster)
        setDbFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // Without a connection the click only shows a toast and no loading dialog is opened.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setDbFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadCollections()
        }
        // Both lists load in the background once, and they are used later only as input to the
        // manager popup.
        viewModel.loadAllUsers()
        viewModel.loadAllCollections()
    }

    override fun initView() {
        super.initView()
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "remove") {
                adapter?.apply {
                    // Removes just the first row whose location uuid equals the event key, then
                    // returns without a refresh. If no row matches, control falls through to a
                    // full refresh.
                    data.forEachIndexed { index, speciesLibraryDetail ->
                        if (speciesLibraryDetail.location?.uuid == it.key) {
                            removeAt(index)
                            return@observeRefreshDataEvent
                        }
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.recordPageEvents.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            // Null records replace the list with nothing on page 1, while on later pages null
            // records are ignored.
            if (pageIndex == 1) adapter?.setList(it.records) else it.records?.let { it1 ->
                adapter?.addData(
                    it1
                )
            }
        }
        viewModel.collectionEvents.observe(this) {
            dismissLoading()
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // Each returned item contributes its userId, with null becoming an empty string. These
            // become the current manager ids, passed with no collection.
            showManagerConfigPop(arrayListOf<String>().apply {
                it.result?.toList()?.forEach {
                    add(it.userId ?: "")
                }
            }, null)
        }
        viewModel.updateEvents.observe(this) {
            dismissLoading()
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            managerPop?.dismiss()
            managerPop = null
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return NaturalDisasterRecordAdapter().also {
            adapter = it
            it.setOnItemClickListener { clickedAdapter, view, pos ->
                onRecordClick(
                    clickedAdapter, view, pos
                )
            }
        }
    }

    private fun onRecordClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Only records that have a location open the detail page, which receives the location uuid
        // under the "uuid" key.
        this.adapter?.getItem(pos)?.location?.let { record ->
            val bundle = Bundle()
            bundle.putString("uuid", record.uuid)
            startContainerActivity("/drm/NaturalDisasterRecordDetailFragment", bundle)
        }
    }
}
