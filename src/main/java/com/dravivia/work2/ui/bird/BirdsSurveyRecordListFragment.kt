/*
 * Shows the bird-survey record list, loading pages through loadRecords with a page number, page
 * size and network flag. The recordsResult observer replaces the list on page 1, appends on later
 * pages, and turns off load-more from hasMore. A refresh event either removes one matching record
 * in place or resets to page 1 and refreshes. The empty-state add button closes the host activity
 * with RESULT_OK and posts a start-patrol event for the bird survey type. Tapping a record opens
 * its detail screen.
 */
package com.dravivia.work2.ui.bird

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.BirdsSurveyRecordAdapter
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel
import app.collection.CollectionRepository
import app.config.SurveyTypes

/**
 * 鸟类监测-记录列表
 */
@Route(path = "/work2/BirdsSurveyRecordListFragment")
class BirdsSurveyRecordListFragment:BaseListFragment<BaseSmartRefreshBinding, BirdsSurveyViewModel>() {

    @SuppressLint("MissingPermission")
    override fun intentLoadData(z: Boolean) {
        // Connectivity is checked again only when z is false; otherwise the last reading is
        // reused.
        if (!z) {
            networkAvailable = NetworkUtils.isConnected()
        }
        getViewModel().loadRecords(pageIndex, pageSize, networkAvailable)
    }

    override fun isFullScreen() = false
    override fun isAddRecordVisible() = true
    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        val intent = Intent()
        activity?.apply {
            // Closes the host activity with an OK result and an empty intent. finish() does not
            // stop this method, so the event below is still posted.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        LiveBusCenter.postStartPatrolEvent(SurveyTypes.bird)
    }

    /**
     * The last connectivity reading, passed to every load; it is false until the first check.
     */
    var networkAvailable = false
    var collection: CollectionBean? = CollectionRepository.getBirdCollection()
    private val adapter by lazy { BirdsSurveyRecordAdapter() }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        val binding = getBinding()
        flContainer.setBackgroundResource(R.color.main_bg_gray)

        adapter.apply {
            setOnItemClickListener(this@BirdsSurveyRecordListFragment::onRecordClick)
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        LiveBusCenter.observeRefreshDataEvent(this) {
            // With a "remove" action, the first record whose uuid matches the event key is removed
            // and the handler returns without refreshing. If nothing matches, it falls through to
            // a full refresh.
            if (it.actionCode == "remove") {
                adapter.data.forEachIndexed { index, o ->
                    if (o.record?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        getViewModel().recordsResult.observe(this) { c ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // When hasMore is false, further load-more is turned off.
            refreshLayout.setNoMoreData(!c.hasMore)
            when (pageIndex) {
                1 -> {
                    adapter.setList(c.dataList)
                }
                else -> {
                    // On later pages, a null dataList leaves the current list unchanged.
                    c.dataList?.let { adapter.addData(it) }
                }
            }
        }
    }

    private fun onRecordClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i)
        val id = item.record?.uuid
        val bundle = Bundle().apply {
            // The record uuid can be null; it is passed under "uuid" with on_line set to true.
            putString("uuid", id)
            putBoolean("on_line", true)
        }
        navigate("/work2/BirdsSurveyRecordDetailFragment", bundle)
    }
}
