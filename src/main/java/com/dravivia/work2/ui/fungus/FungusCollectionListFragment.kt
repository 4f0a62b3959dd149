/*
 * Shows a paged list of fungus collection records and lets a current manager change the
 * investigation managers and the linked collection. Paging runs from intentLoadData to the view
 * model and back through the pageLiveData observer. The settings icon requests manager data; the
 * managerRef observer caches the collection and opens ManagerConfigPop, whose callback sends
 * changes, and the configRef observer closes the popup. currentCollection is shared by these steps
 * and mirrored into CollectionRepository.
 */
package com.dravivia.work2.ui.fungus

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
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.CommonUtils
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.FungusCollectionRecordsAdapter
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.FungusCollectionViewModel
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.ManagerConfigResult
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/FungusCollectionListFragment")
class FungusCollectionListFragment :
    BaseListFragment<BaseSmartRefreshBinding, FungusCollectionViewModel>() {
    /**
     * Network state captured when page 1 is requested; later pages reuse it.
     */
    private var online = false
    /**
     * Set in the popup callback only after the permission check, and cleared when configRef
     * reports both parts done.
     */
    private var managerPop: ManagerConfigPop? = null
    /**
     * Starts from the stored collection and is replaced whenever the server returns one or a
     * collection change succeeds.
     */
    private var currentCollection: CollectionBean? = CollectionRepository.getFungusCollection()
    private val adapter: FungusCollectionRecordsAdapter by lazy { FungusCollectionRecordsAdapter() }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // On a load-more the stored online flag keeps the value the first page was loaded with and
        // is not checked again.
        if (!isLoadMore) {
            online = NetworkUtils.isConnected()
        }
        viewModel.getFungusCollections(pageIndex, pageSize, online)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_fungus_collection_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black) {
            // Connectivity is checked on every tap, so no manager request is sent while offline.
            if (!NetworkUtils.isConnected()) {
                showErrorToast(getString(R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            // Dismissed in the managerRef observer when the response arrives.
            showLoading("获取数据...")
            viewModel.loadCollectionManager()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("uuid", data.vo?.uuid)
            // The detail screen is always opened in online mode, whatever the list's online flag
            // holds.
            bundle.putBoolean("on_line", true)
            startContainerActivity("/work2/FungusCollectionDetailFragment", bundle)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A "remove" event deletes the first row whose uuid matches the key and returns
            // without reloading; when no row matches, or for any other action code, the list
            // reloads from page 1.
            if (it.actionCode == "remove") {
                adapter.data.forEachIndexed { index, data ->
                    if (data.vo?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            // Resetting to page 1 makes the pageLiveData observer replace the list instead of
            // appending.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.pageLiveData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            // Page 1 replaces the rows; later pages append, and a null dataList there adds
            // nothing.
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.let { list -> adapter.addData(list) }
            }
        }
        viewModel.managerRef.observe(this) {
            this.dismissLoading()
            val userIdList = ArrayList<String>()
            // A null userId becomes "", so the list keeps one entry per manager.
            it?.investigationManagerVO?.forEach { manager ->
                userIdList.add(manager.userId ?: "")
            }
            val collection = it?.colLibCollectionVO
            // Without a collection in the response, the previous currentCollection is kept and
            // shown in the popup.
            if (collection != null) {
                val id = collection.id ?: ""
                val name = collection.name ?: ""
                val pictureUrl = collection.coverImg ?: ""
                // Missing id, name or cover image become "".
                currentCollection = CollectionBean(pictureUrl, "", id, name)
                CollectionRepository.saveFungusCollection(currentCollection!!)
            }
            showManagerConfig(userIdList, currentCollection)
        }
        viewModel.configRef.observe(this) { data: ManagerConfigResult ->
            this.dismissLoading()
            // The popup closes only when the posted result has both flags set; any other result
            // leaves it open.
            if (data.configManagerResult && data.configCollection) {
                // A null collection is not stored, so the previous one stays current.
                if (data.configCollection && data.collection != null) {
                    currentCollection = data.collection
                    CollectionRepository.saveFungusCollection(data.collection!!)
                }
                managerPop?.dismiss()
                managerPop = null
            }
        }
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        // Finishes the host activity with RESULT_OK and then posts a start-patrol event for the
        // fungi survey type.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.instance.fungi)
    }

    private fun showManagerConfig(
        list: List<String>,
        currentCollection: CollectionBean?,
    ) {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(
                    this,
                    { config, popup ->
                        // Only a current manager may change the configuration
                        if (!list.isNullOrEmpty() && list.contains(UserCache.instance.getUserId())) {
                            managerPop = popup
                            // True only when the chosen user ids are non-empty and not the same
                            // set as the current managers.
                            val configManager =
                                !CommonUtils.isSameIdSet(list, config.userIds)
                                    && !config.userIds.isNullOrEmpty()

                            // For example, current id "c1" and chosen "c2" give true; an empty or
                            // null chosen id gives false.
                            val configCollection =
                                currentCollection?.id != config.collectionBean?.id
                                    && !TextUtils.isEmpty(config.collectionBean?.id)
                            val result = ManagerConfigResult()
                            // Loading is shown only when at least one request will be sent; when
                            // nothing changed, no request is made.
                            if (configManager || configCollection) {
                                showLoading()
                            }
                            // Parts that are not sent are marked done in advance, so the configRef
                            // observer can close the popup after only the requested parts finish.
                            if (!configManager) {
                                result.configManagerResult = true
                            }
                            if (!configCollection) {
                                result.configCollection = true
                            }
                            if (configManager) {
                                // The non-null assertion holds because configManager is false for
                                // null or empty userIds.
                                viewModel.configManagers(config.userIds!!, result)
                            }
                            if (configCollection) {
                                result.collection = config.collectionBean
                                val pictureId = config.collectionBean?.id ?: ""
                                viewModel.configPicture(pictureId, result)
                            }
                        } else {
                            ToastUtils.showLong(R.string.work2_no_auth_action)
                        }
                    },
                    ManagerConfigPop.ManagerConfig(list, currentCollection),
                    viewModel, true
                )
            ).show()
    }
}
