/*
 * Lists soil collection records page by page, opens a record's online detail on tap, and lets
 * current managers edit the list of soil collection managers. Paging follows the base list
 * fragment: intentLoadData asks the view model for a page, and soilPage's observer fills the
 * adapter. The settings icon fetches managers, and managerList's observer opens ManagerConfigPop.
 * The popup's callback validates the edit and calls submitSoilManagers, and submitResult's
 * observer then closes that popup. Refresh events either drop one deleted record locally or reload
 * from page 1.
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
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.SoilCollectionRecordAdapter
import com.dravivia.work2.viewmodel.SoilCollectionViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.config.SurveyTypes

@Route(path = "/work2/SoilCollectionListFragment")
class SoilCollectionListFragment : BaseListFragment<BaseSmartRefreshBinding, SoilCollectionViewModel>() {
    /**
     * Set only on a refresh, so load-more pages reuse the connectivity flag of their first page.
     */
    private var networkConnected = false
    /**
     * Holds the open popup only while a manager submit is in flight, so the submitResult observer
     * can close it.
     */
    private var managerConfigPop: ManagerConfigPop? = null

    private val adapter: SoilCollectionRecordAdapter by lazy {
        SoilCollectionRecordAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        if (!isLoadMore) networkConnected = NetworkUtils.isConnected()
        viewModel.getSoilCollections(pageIndex, pageSize, networkConnected)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_soil_collection_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // Editing managers needs the network; when offline it stops with a toast before any
            // loading dialog is shown.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.getSoilCollectionManagers()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            val args = Bundle()
            args.putString("uuid", entity.vo?.uuid)
            args.putBoolean("on_line", true)
            navigate("/work2/SoilCollectionDetailFragment", args)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A remove event with a matching uuid deletes that one row and returns without
            // reloading; if no row matches, it falls through to a full reload from page 1.
            if (it.actionCode == "remove") {
                val itemData = adapter.data
                itemData.forEachIndexed { index, entity ->
                    if (entity.vo?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.soilPage.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.apply { adapter.addData(this) }
            }
        }
        viewModel.managerList.observe(this) {
            dismissLoading()
            val managers = ArrayList<String>()
            // Null entries are skipped and a null userId becomes an empty string, so a manager
            // without an id still counts toward a non-empty list.
            it?.filterNotNull()?.forEach { i -> managers.add(i.userId ?: "") }
            if (managers.isEmpty()) {
                showErrorToast(getString(R.string.work2_manager_un_config))
                return@observe
            }
            showManagerConfigPop(managers, null)
        }
        viewModel.submitResult.observe(this) {
            dismissLoading()
            managerConfigPop?.dismiss()
            managerConfigPop = null
        }
    }

    private fun showManagerConfigPop(managers: List<String>, task: CollectionBean?) {
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    this,
                    { config, popupView ->
                        // Only a current manager may change the manager list
                        if (managers.isNotEmpty() && managers.contains(UserCache.instance.userId)) {
                            // Starts as unchanged; only a new id list that is non-null, non-empty
                            // and differs from the current set by CommonUtils.isSameIdSet counts
                            // as a change. For example, current [a, b] and new [a] submits, while
                            // new [] or a null list shows the no-change toast.
                            var unChanged = true
                            if (!CommonUtils.isSameIdSet(managers, config.userIds)) {
                                config.userIds?.apply { unChanged = isEmpty() }
                            }

                            if (unChanged) {
                                ToastUtils.showLong(R.string.work2_manager_no_changed)
                                return@ManagerConfigPop
                            }

                            // Stored only once the submit is certain, so the submitResult observer
                            // dismisses this exact popup.
                            managerConfigPop = popupView

                            showLoading()
                            // The non-null assertion holds here because unChanged can only be
                            // false when userIds was non-null.
                            viewModel.submitSoilManagers(config.userIds!!)
                        } else {
                            ToastUtils.showLong(R.string.work2_no_auth_action)
                        }
                    },
                    ManagerConfigPop.ManagerConfig(managers, task),
                    viewModel as BaseViewModel<*>,
                    false
                )
            ).show()
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        // Returns RESULT_OK to the hosting activity, closes it, then posts a start-patrol event
        // for the soil survey type.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.instance.soil)
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }
}
