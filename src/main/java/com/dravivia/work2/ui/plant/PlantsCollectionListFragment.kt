/*
 * Shows a paged list of plant collection records and opens a detail screen when an item is tapped.
 * Pages are requested through the view model with a network flag that is re-read only on a full
 * refresh. The settings icon fetches manager info, stores the returned collection locally, and
 * opens a right-side popup where a listed manager can change the managers or the collection. Bus
 * refresh events either drop one removed item or reload from page one. The observers rely on
 * pageIndex to choose between replacing and appending, and they keep collectionBean in step with
 * CollectionRepository.
 */
package com.dravivia.work2.ui.plant

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.ManagerConfigResult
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
import com.dravivia.work2.adapter.PlantCollectionRecordAdapter
import com.dravivia.work2.ui.ManagerConfigPop
import com.dravivia.work2.viewmodel.PlantCollectionViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/PlantsCollectionListFragment")
class PlantsCollectionListFragment : BaseListFragment<BaseSmartRefreshBinding, PlantCollectionViewModel>() {

    /**
     * Connectivity snapshot passed to every page request of the current listing.
     */
    private var networkAvailable = false
    /**
     * Set only when a listed manager submits the popup, and cleared once both config parts report
     * success.
     */
    private var managerConfigPop: ManagerConfigPop? = null

    private val adapter: PlantCollectionRecordAdapter by lazy {
        PlantCollectionRecordAdapter()
    }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        //上拉加载更多的时候不重置
        if (!isLoadMore) {
            // Load-more keeps the flag from the last full refresh, so page 2 uses page 1's value
            // even if the connection changed in between.
            networkAvailable = NetworkUtils.isConnected()
        }
        viewModel.loadPlantCollections(pageIndex, pageSize, networkAvailable)
    }

    /**
     * 本地化数据
     */
    private var collectionBean:CollectionBean? = CollectionRepository.getPlantCollection()

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_plant_collection_title)
        setFragmentRightIcon(R.drawable.base_icon_setting_24_black
        ) {

            // Manager settings need the network, so offline taps show a toast and skip the
            // request.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(com.dravivia.module_work2.R.string.net_work_disable))
                return@setFragmentRightIcon
            }
            showLoading("获取数据...")
            viewModel.loadCollectionManager()
        }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bundle = Bundle().apply {
                // The uuid is null when the item has no vo.
                putString("uuid", item.vo?.uuid)
                putBoolean("on_line", true)
            }
            navigateTo("/work2/PlantCollectionDetailFragment", bundle)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            if (event.actionCode == "remove") {
                val data = adapter.data
                // A remove event deletes the first item whose uuid matches the key and returns
                // without reloading. With no match, or for any other action, it falls through to a
                // full reload.
                data.forEachIndexed { index, entity ->
                    if (entity.vo?.uuid == event.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            // Resetting to page 1 makes the page observer replace the list instead of appending to
            // it.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }


        viewModel.pageResultLiveData.observe(this) {
            dismissLoading()
            //完成刷新
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()

            // When hasMore is false, further load-more is disabled.
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                // Later pages append, and a null page list is skipped.
                it.dataList?.let {
                    adapter.addData(it)
                }
            }
        }
        viewModel.managerInfoLiveData.observe(this) {
            dismissLoading()
            // A null userId is kept as an empty string, and a null response gives an empty list.
            val managerIds = it?.let { apiManagerVO ->
                val mutableList = mutableListOf<String>()
                apiManagerVO.investigationManagerVO?.forEach { mVo ->
                    mutableList.add(mVo.userId ?: "")
                }
                mutableList
            } ?: listOf()
            // A collection in the response replaces the local bean and is persisted with an empty
            // desc.
            it?.let {vo->
                vo.colLibCollectionVO?.let {cVO->
                    collectionBean = CollectionBean(
                        cover_img = cVO.coverImg ?: "",
                        name = cVO.name ?: "",
                        id = cVO.id ?: "",
                        desc = ""
                    ) .apply {
                        CollectionRepository.savePlantCollection(this)
                    }
                }

            }
            // With no managers configured, an info toast is shown instead of the popup.
            if(managerIds.isEmpty()){
                showInfoToast(getString(R.string.work2_manager_un_config))
            }else{
                showManagerConfigPop(managerIds, collectionBean)
            }

        }
        viewModel.configResultLiveData.observe(this) {
            dismissLoading()
            // The popup closes only when both flags are true. Otherwise it stays open and the
            // reference is kept.
            if(it.configManagerResult && it.configCollection){
                it.let {
                    if (it.configCollection && it.collection != null) {
                        collectionBean = it.collection
                        CollectionRepository.savePlantCollection(it.collection!!)
                    }
                }
                managerConfigPop?.dismiss()
                managerConfigPop = null
            }
        }
    }

    private fun showManagerConfigPop(
        managerIds: List<String>,
        gongaCollectionBean: CollectionBean?
    ) {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                ManagerConfigPop(this, { config, pop ->
                    //任务管理员才有权限
                    if(managerIds.isEmpty() || !managerIds.contains(UserCache.instance.userId)){
                        ToastUtils.showLong(R.string.work2_no_auth_action)
                    }else{

                        this.managerConfigPop = pop

                        // An empty or null selection counts as unchanged. For example, managers
                        // [a,b] with an empty choice gives false, so managers are not cleared.
                        val selectUsers = !CommonUtils.isSameIdSet(
                            managerIds,
                            config.userIds
                        )&& (!config.userIds.isNullOrEmpty())
                        // This is true only for a non-null chosen bean with a non-empty id that
                        // differs from the current one. For example, current "c1" and chosen "c2"
                        // gives true.
                        val selectCollection =
                            gongaCollectionBean?.id != config.collectionBean?.id && config.collectionBean != null && !TextUtils.isEmpty(
                                config.collectionBean?.id
                            )
                        val result = ManagerConfigResult()
                        // The loading indicator appears only when a request will actually be sent.
                        if (selectUsers || selectCollection) {
                            showLoading()
                        }
                        //管理员未变动
                        if (!selectUsers) {
                            // Unchanged parts are pre-marked true, so the result observer waits
                            // only on the parts that were requested.
                            result.configManagerResult = true
                        }
                        //图集未变动
                        if (!selectCollection) {
                            result.configCollection = true
                        }
                        if (selectUsers) {
                            // selectUsers already required userIds to be non-null and non-empty.
                            viewModel.configManagers(
                                config.userIds!!.toMutableList(),
                                result
                            )
                        }
                        if (selectCollection) {
                            // Kept on the result so the observer can persist it after success.
                            result.collection = config.collectionBean

                            viewModel.configPlantCollection(
                                config.collectionBean?.id ?: "", result
                            )
                        }
                    }

                }, ManagerConfigPop.ManagerConfig(managerIds, gongaCollectionBean), viewModel, true)
            )
            .show()
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        // Finishing with RESULT_OK returns to the host, and the posted event starts a patrol of
        // the plant survey type.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()

        //重新回到首页，开始巡查
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.instance.plant)
    }

    override fun isAddRecordVisible(): Boolean {
        // The add-record entry is shown unconditionally.
        return true
    }
}
