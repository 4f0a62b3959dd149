/*
 * Shows a paged, pull-to-refresh list of water sample collection records, loaded through
 * WaterCollectionViewModel and shown by WaterSampleCollectionRecordsAdapter. Each load asks the
 * view model for one page, and the pageResult observer either replaces the list on page 1 or
 * appends later pages. The title-bar icon fetches the current managers; when they arrive, a
 * right-side popup lets a current manager submit a new manager list. The popup is kept in
 * configPop until managersSubmitted closes it. Refresh events from LiveBusCenter either drop one
 * record by uuid or reload from page 1.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.WaterSampleCollectionRecordsAdapter
import com.dravivia.work2.viewmodel.WaterCollectionViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.config.SurveyTypes

@Route(path = "/work2/WaterSampleCollectionListFragment")
class WaterSampleCollectionListFragment : BaseListFragment<BaseSmartRefreshBinding, WaterCollectionViewModel>() {

    private val adapter by lazy { WaterSampleCollectionRecordsAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    private var online = false
    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // online is taken on the first load and on each refresh; a load-more reuses the last value
        // so every page comes from the same source.
        if (!isLoadMore) {
            online = NetworkUtils.isConnected()
        }
        // The pageResult observer reads pageIndex to decide whether this page replaces the list or
        // is appended to it.
        mViewModel.getWaterCollections(pageIndex, pageSize, online)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_water_sample_collection_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // When offline, only an error toast is shown and no request starts, so no loading
            // dialog is left to dismiss.
            if (!NetworkUtils.isConnected()) {
                showErrorToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            mViewModel.getWaterCollectionManagers()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle()
            // The detail screen gets the record's uuid, or null if vo is null, and on_line is
            // always true, whatever online flag loaded the list.
            bundle.putString("uuid", item.vo?.uuid)
            bundle.putBoolean("on_line", true)
            startFragment("/work2/WaterSampleCollectionDetailFragment", bundle)
        }
    }

    override fun initData() {
        super.initData()
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            if (event.actionCode == "remove") {
                // Only the first record whose vo uuid equals event.key is removed, and the handler
                // then returns without reloading. If nothing matches, it falls through to the full
                // reload below.
                adapter.data.forEachIndexed { index, item ->
                    if (item.vo?.uuid == event.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            // Any other action code, or a remove with no match, resets to page 1 and reloads.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        mViewModel.pageResult.observe(this@WaterSampleCollectionListFragment) { result ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!result.hasMore)
            // A null dataList is passed to setList on page 1. On later pages a null dataList is
            // skipped, so the shown list stays as it was.
            if (pageIndex == 1) {
                adapter.setList(result.dataList)
            } else {
                result.dataList?.let { adapter.addData(it) }
            }
        }
        mViewModel.collectionManagers.observe(this@WaterSampleCollectionListFragment) { data ->
            dismissLoading()
            val userIds = ArrayList<String>()
            // Each entry adds one id, with a null userId becoming an empty string. For example,
            // entries with ids A and null give ["A", ""].
            data?.forEach { userId ->
                userIds.add(userId.userId ?: "")
            }
            // An empty list means no manager is configured, so the popup is not shown.
            if (userIds.isEmpty()) {
                showInfoToast(getString(R.string.work2_manager_un_config))
            } else {
                showManagerConfigPop(userIds, null)
            }
        }
        mViewModel.managersSubmitted.observe(this@WaterSampleCollectionListFragment) {
            dismissLoading()
            it!!
            // configPop is set only when a submit starts, so closing and clearing it here ends
            // that submit round.
            configPop?.dismiss()
            configPop = null
        }
    }

    private var configPop: ManagerConfigPop? = null
    private fun showManagerConfigPop(userIds: List<String>, data: CollectionBean?) {
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(ManagerConfigPop(this, { configData: ManagerConfigPop.ManagerConfig, popupView: ManagerConfigPop ->
                // Only a current manager may submit a changed, non-empty manager list
                if (userIds.isNullOrEmpty() || !userIds.contains(UserCache.userId)) {
                    ToastUtils.showLong(R.string.work2_no_auth_action)
                } else if ((CommonUtils.isSameIdSet(userIds, configData.userIds) || if (configData.userIds != null) configData.userIds!!.isEmpty() else true)) {
                    ToastUtils.showLong(R.string.work2_manager_no_changed)
                } else {
                    // The popup is kept so the managersSubmitted observer can close it once the
                    // server answers.
                    configPop = popupView
                    showLoading()
                    mViewModel.submitWaterManagers(configData.userIds!!)
                }
            }, ManagerConfigPop.ManagerConfig(userIds, data), mViewModel, false)).show()
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        // The host activity gets RESULT_OK with an empty intent and is finished. After that, a
        // start-patrol event for water surveys is posted.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.water)
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }
}
