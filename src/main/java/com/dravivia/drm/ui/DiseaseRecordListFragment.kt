/*
 * Shows a paged, pull-to-refresh list of disease records and lets a listed manager rebind users
 * from a right-side popup. loadData requests a page, and recordPageResult either replaces the list
 * (page 1) or appends to it, enabling load-more until the last page. The settings icon loads
 * collections, whose result opens ManagerConfigPop with the returned user ids as managers.
 * Confirming there calls bindUsers, and bindResult closes the kept popup. Refresh events either
 * drop one matching row or restart from page 1.
 */
package com.dravivia.drm.ui

import android.annotation.SuppressLint
import android.os.Bundle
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
import com.dravivia.drm.viewmodel.DiseaseRecordVM
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.dravivia.drm.adapter.DiseaseRecordAdapter

@SuppressLint("MissingPermission")
@Route(path = "/drm/DiseaseRecordListFragment")
class DiseaseRecordListFragment: AbsSmartRefreshFragment<BaseSmartRefreshBinding, DiseaseRecordVM>() {
    private var recordAdapter: DiseaseRecordAdapter? = null
    /**
     * Starts true, so a call with init set before any network check asks for online data.
     */
    private var online = true
    override fun loadData(init: Boolean)  {
        if(!init) {
            // The first load and a refresh re-read it; load-more keeps the first page's value.
            online = NetworkUtils.isConnected()
        }
        viewModel.getDiseaseRecords(pageIndex, getSpanCount(), online)
    }

    private var managerPop: ManagerConfigPop? = null

    /**
     * managerIds are the current managers, used both for the permission check and to pre-fill the
     * popup; the only caller here passes a null bean.
     */
    private fun showManagerConfig(managerIds: List<String>, bean: CollectionBean?) {

        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(ManagerConfigPop(
                this,
                { config, pop ->
                    // Only a listed manager may change the bound users
                    if (managerIds.isNotEmpty() && managerIds.contains(UserCache.getUserId())) {
                        // The popup is kept so bindResult can close it only after a successful
                        // bind; on failure it stays open for another try.
                        managerPop = pop
                        val ids = config.userIds
                        // An empty selection, or one CommonUtils.isSameIdSet reports as unchanged,
                        // sends no request, so loading is shown only when a bindResult will follow
                        // to dismiss it.
                        if (!CommonUtils.isSameIdSet(managerIds, ids) && !ids.isNullOrEmpty()) {
                            showLoading()
                            viewModel.bindUsers(ids)
                        }
                    }else{
                        ToastUtils.showLong(R.string.base_no_auth_action)
                    }
                },ManagerConfigPop.ManagerConfig(managerIds, bean), viewModel.getUserList().toMutableList(), viewModel.getCollectionList().toMutableList(), false)).show()
    }


    override fun initData() {
        super.initData()

        setDbFragmentTitleRes(R.string.drm_disease)
        setDbFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@setDbFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadCollections()
        }
        // Preloaded so the popup can be filled from copies of getUserList and getCollectionList
        // when it opens.
        viewModel.loadAllUsers()
        viewModel.loadAllCollections()
    }



    override fun initView() {
        super.initView()
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "remove") {
                recordAdapter?.let { adapter ->
                    adapter.data.forEachIndexed { index, item ->
                        if (item.record?.uuid == it.key) {
                            // The return ends the handler after the first match, so no refresh
                            // runs; if no row has that uuid, control falls through to the page-1
                            // refresh.
                            adapter.removeAt(index)
                            return@observeRefreshDataEvent
                        }
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.recordPageResult.observe(this) {
            dismissLoading()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // Load-more stays off once a page reports isLastPage, so the footer stops asking for
            // more.
            refreshLayout.setEnableLoadMore(!it.isLastPage)
            // For example, pageIndex 3 appends its rows, while a refresh back to page 1 replaces
            // everything.
            if (pageIndex == 1) {
                recordAdapter?.setList(it.list)
            } else {
                it.list?.let { it1 -> recordAdapter?.addData(it1) }
            }
        }

        viewModel.collectionsResult.observe(this) {event->
            dismissLoading()
            if(!event.success){
                showToast(event.errMsg)
            }else{
                showManagerConfig(
                    event.result?.toList()?.map { it.userId ?: "" } ?: mutableListOf(), null)
            }
        }
        viewModel.bindResult.observe(this) {
            dismissLoading()
            if(!it.success){
                showToast(it.errMsg)
            }else{
                managerPop?.dismiss()
                managerPop = null
            }
        }

    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
         recordAdapter =   DiseaseRecordAdapter()
        // A tap opens the detail screen with the record's uuid; rows without a record do nothing.
        recordAdapter!!.setOnItemClickListener { _, _, position ->
            recordAdapter?.getItem(position)?.record?.let {
                val bundle = Bundle()
                bundle.putString("uuid", it.uuid)
                startContainerActivity(
                    "/drm/DiseaseRecordDetailFragment",
                    bundle
                )
            }
        }
        return recordAdapter!!
    }

}
