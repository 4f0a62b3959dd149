/*
 * Shows a paged list of mammal survey records and lets a manager change the survey's managers and
 * album in a popup that slides in from the right. Page requests go through loadRecordPage, and
 * results on recordPageLive either replace or extend the adapter, depending on pageIndex. Manager
 * info arriving on managerInfoLive saves the album locally and opens the popup. The popup callback
 * sends only the changed settings to the view model, and configResultLive closes the popup once
 * both parts are marked done. collectionBean is shared by these observers and the popup as the
 * current album.
 */
package com.dravivia.work2.ui.mammal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.MammalSurveyRecordAdapter
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.MammalSurveyViewModel
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.ManagerConfigResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

//哺乳动物调查记录列表界面
@Route(path = "/work2/MammalSurveyRecordListFragment")
class MammalSurveyRecordListFragment :
    BaseListFragment<BaseSmartRefreshBinding, MammalSurveyViewModel>() {

    /**
     * Network state taken on a refresh and reused for the load-more pages after it, so every page
     * of one list is requested with the same flag.
     */
    private var connected = false
    /**
     * Set only when the callback accepts an edit; configResultLive dismisses it and clears it.
     */
    private var managerPopup: ManagerConfigPop? = null
    /**
     * Starts from the album saved locally and is replaced when manager info or a config result
     * carries a new one.
     */
    private var collectionBean: CollectionBean? = CollectionRepository.getMammalCollection()

    val listAdapter by lazy { MammalSurveyRecordAdapter() }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> = listAdapter

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // A refresh checks the network again, while a load-more keeps the value from the last
        // refresh.
        connected = if (!isLoadMore) NetworkUtils.isConnected() else connected
        viewModel.loadRecordPage(pageIndex, pageSize, connected)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        binding.apply {
            rootView.setBackgroundResource(R.color.main_bg_gray)
            // 列表项点击事件
            listAdapter.setOnItemClickListener { adapter, view, position ->
                val item = listAdapter.getItem(position)
                val bundle = Bundle()
                // If the row has no vo, a null uuid goes into the bundle.
                bundle.putString("uuid", item.vo?.uuid)
                bundle.putBoolean("on_line", true)
                navigate("/work2/MammalSurveyRecordDetailFragment", bundle)
            }
        }
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    /**
     * Closes the host activity with RESULT_OK and posts a start-patrol event for the mammal survey
     * type.
     */
    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.instance.mammal)
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            if (event.actionCode == "remove") {
                // A remove event deletes the matching row locally and returns without reloading.
                // If no row matches, or for any other action code, the list reloads from page 1.
                for ((index, recordAdapterVO) in listAdapter.data.withIndex()) {
                    if (recordAdapterVO.vo?.uuid == event.key) {
                        listAdapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.recordPageLive.observe(this) { listVO ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // setNoMoreData follows hasMore, so load-more stops once the last page arrives.
            refreshLayout.setNoMoreData(!listVO.hasMore)
            // Page 1 replaces the list and later pages append to it; a null dataList on a later
            // page adds nothing.
            if (pageIndex == 1) {
                listAdapter.setList(listVO.dataList)
            } else {
                listVO.dataList?.let { listAdapter.addData(it) }
            }
        }
        viewModel.managerInfoLive.observe(this) { vo ->
            dismissLoading()
            //更新查询到的管理员
            val managerIds = ArrayList<String>()
            vo?.investigationManagerVO?.forEach {
                // A null userId becomes an empty string, so the list keeps one entry per manager.
                managerIds.add(it.userId ?: "")
            }
            val colId = vo?.colLibCollectionVO?.id ?: ""
            val colName = vo?.colLibCollectionVO?.name ?: ""
            val coverImg = vo?.colLibCollectionVO?.coverImg ?: ""
            //更新查询到的相册
            vo?.colLibCollectionVO?.let {
                collectionBean = CollectionBean(
                    cover_img = coverImg,
                    desc = "",
                    id = colId,
                    name = colName,
                )
                CollectionRepository.saveMammalCollection(collectionBean!!)
            }
            showManagerPopup(managerIds, collectionBean)
        }
        viewModel.configResultLive.observe(this) { result ->
            dismissLoading()
            // The popup closes only when both flags are true. A part that did not change is marked
            // true in the callback, and a changed part depends on the result the view model posts.
            if (result.configManagerResult && result.configCollection) {
                if (result.configCollection && result.collection != null) {
                    //保存配置结果到本地
                    collectionBean = result.collection
                    CollectionRepository.saveMammalCollection(result.collection!!)
                }
                managerPopup?.dismiss()
                managerPopup = null
            }
        }
    }

    private fun showManagerPopup(managerIds: List<String>, collectionBean: CollectionBean?) {
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    fragment = this,
                    callBack = { config, pop ->
                        if (managerIds.isNotEmpty() && managerIds.contains(
                                UserCache.instance.userId
                            )
                        ) {
                            // Edits go through only if the current user is one of the loaded
                            // managers; otherwise the no-permission toast is shown.
                            managerPopup = pop
                            // Managers count as changed only when the chosen id set differs and is
                            // not empty, so clearing every manager is treated as no change.
                            val isManagerChanged =
                                if (!CommonUtils.isSameIdSet(
                                        managerIds, config.userIds
                                    ) && config.userIds != null && config.userIds!!.isNotEmpty()
                                ) true else false
                            // The album counts as changed only when one is chosen, its id differs
                            // from the current one and that id is not empty.
                            val isCollectionChanged =
                                if (collectionBean?.id != config.collectionBean?.id && config.collectionBean != null)
                                    if (!TextUtils.isEmpty(config.collectionBean?.id) == true) true else false
                                else false
                            val result = ManagerConfigResult()
                            if (isManagerChanged || isCollectionChanged) {
                                showLoading()
                            }
                            // Example: if only the album changed, configManagerResult is true at
                            // once, and a single configCollection request decides
                            // configCollection.
                            if (!isManagerChanged) {
                                result.configManagerResult = true
                            }
                            if (!isCollectionChanged) {
                                result.configCollection = true
                            }
                            if (isManagerChanged) {
                                viewModel.configManagers(config.userIds!!, result)
                            }
                            if (isCollectionChanged) {
                                result.collection = config.collectionBean
                                viewModel.configCollection(
                                    config.collectionBean?.id ?: "",
                                    result
                                )
                            }
                        } else {
                            ToastUtils.showLong(R.string.work2_no_auth_action)
                        }
                    },
                    defaultConfig = ManagerConfigPop.ManagerConfig(
                        managerIds,
                        collectionBean
                    ),
                    viewModel = viewModel,
                    true
                )
            )
            .show()
    }
}
