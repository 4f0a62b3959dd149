/*
 * Lists amphibian survey records page by page, using the base fragment's page index and size.
 * Tapping a row opens that record's detail screen. When the list is empty, the add action closes
 * the host activity with RESULT_OK and posts an event to start an amphibian patrol. Refresh events
 * either drop one row locally or reload from page one. Each surveyList emission ends the refresh
 * and load-more indicators, then replaces or appends items.
 */
package com.dravivia.work2.ui.amphibian

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.collection.CollectionRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.AmphibianSurveyRecordsAdapter
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel
import app.config.SurveyTypes

@Route(path = "/work2/AmphibianSurveyRecordListFragment")
class AmphibianSurveyRecordListFragment :
    BaseListFragment<BaseSmartRefreshBinding, AmphibianSurveyViewModel>() {

    private val collectionBean: CollectionBean? = CollectionRepository.getAmphibianCollection()
    private var networkAvailable = false

    private val adapter by lazy { AmphibianSurveyRecordsAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter;
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // The network state is only checked again on a fresh load
        if (!isLoadMore) {
            // The state is captured only on a fresh load, so every following page uses the same
            // connectivity flag as page one.
            networkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getAmphibianSurveyRecords(pageIndex, pageSize, networkAvailable)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        // The result has to be set before finish for the caller to receive RESULT_OK.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.amphibian)

    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        binding.run {
            flContainer.setBackgroundResource(R.color.main_bg_gray)
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                val bundle = Bundle()
                bundle.putString("uuid", item.vo?.uuid)
                // The on_line flag is always true from this list, whatever the network state used
                // for loading.
                bundle.putBoolean("on_line", true)
                startFragment("/work2/AmphibianSurveyRecordDetailFragment", bundle)
            }

        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) { vo ->
            if (vo.actionCode == "remove") {
                for ((index, value) in adapter.data.withIndex()) {
                    if (value.vo?.uuid == vo.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
        viewModel.surveyList.observe(this) {
            dismissLoading()
            refreshLayout?.finishLoadMore()
            refreshLayout?.finishRefresh()
            // Load-more stays enabled only while the response reports more pages.
            refreshLayout?.setNoMoreData(!it.hasMore)
            // Page one replaces the list, and later pages append to it. A null dataList on a later
            // page adds nothing.
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.run {
                    adapter.addData(this)
                }
            }
        }
    }

}
