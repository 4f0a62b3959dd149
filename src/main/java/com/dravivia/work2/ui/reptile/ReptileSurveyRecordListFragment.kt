/*
 * Shows a paged list of reptile survey records. The base list fragment drives paging through
 * intentLoadData using pageIndex and pageSize, and the recordPageData observer replaces the list
 * on page 1 or appends to it on later pages. Refresh events from LiveBusCenter either remove one
 * matching record in place or restart loading from page 1. Tapping a record opens its detail. The
 * empty-state add button closes the host activity and posts a start-patrol event.
 */
package com.dravivia.work2.ui.reptile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.collection.CollectionRepository
import app.config.SurveyTypes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.ReptileSurveyRecordAdapter
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel

@Route(path = "/work2/ReptileSurveyRecordListFragment")
class ReptileSurveyRecordListFragment : BaseListFragment<BaseSmartRefreshBinding, ReptileSurveyViewModel>() {
    var networkConnected = false
    var collection: CollectionBean? = CollectionRepository.getReptileCollection()

    private val adapter: ReptileSurveyRecordAdapter by lazy {
        ReptileSurveyRecordAdapter()
    }

    override fun isAddRecordVisible(): Boolean {
        return true
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // The network state is sampled on the first load and on each refresh. A load-more reuses
        // that value.
        if (!isLoadMore) {
            networkConnected = NetworkUtils.isConnected()
        }
        // The cached connection flag is passed along, so every page of one refresh cycle uses the
        // same online or offline choice.
        viewModel.getReptileSurveyRecords(pageIndex, pageSize, networkConnected)
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // 设置列表背景
        flContainer.setBackgroundResource(R.color.main_bg_gray)
        adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        val bundle = Bundle()
        // The uuid is null when the item has no vo. The detail screen is always opened in online
        // mode.
        bundle.putString("uuid", item.vo?.uuid)
        bundle.putBoolean("on_line",true)
        navigate("/work2/ReptileSurveyRecordDetailFragment", bundle)
    }

    override fun observeData() {
        super.observeData()
        // 监听数据变化事件
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "remove") {
                // A remove event deletes the first record whose uuid matches the event key and
                // returns without reloading. If no record matches, the code falls through to a
                // full refresh.
                for ((index, vo) in adapter.data.withIndex()) {
                    if (vo.vo?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            // Any other action code, or an unmatched remove, restarts from page 1 so the observer
            // replaces the whole list.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.recordPageData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // When hasMore is false, further load-more attempts stop.
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                // On later pages a null dataList leaves the current rows unchanged.
                it.dataList?.let { list -> adapter.addData(list) }
            }
        }
    }

    override fun onEmptyAddClick() {
        super.onEmptyAddClick()
        // The activity is finished with an OK result and an empty intent, and the start-patrol
        // event is posted afterwards.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
        // 发送开始巡护事件
        LiveBusCenter.postStartPatrolEvent(
            SurveyTypes.instance.reptile,
        )
    }


    override fun isFullScreen(): Boolean {
        return false
    }
}
