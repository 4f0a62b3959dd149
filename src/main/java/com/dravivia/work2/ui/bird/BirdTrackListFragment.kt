/*
 * Shows paged bird track statistics in a refreshable list backed by
 * BirdSurveyRecordStatisticsAdapter. Every resume resets to page 1 and starts a refresh; the load
 * request calls loadTrackPage with the current page. The trackPage observer replaces the list on
 * page 1, appends on later pages, and moves the page back by one when a later page fails. Tapping
 * an item opens the track detail screen for its uuid.
 */
package com.dravivia.work2.ui.bird

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.BirdSurveyRecordStatisticsAdapter
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel

class BirdTrackListFragment:BaseListFragment<BaseSmartRefreshBinding, BirdsSurveyViewModel>() {

    override fun isFullScreen() = false

    private val adapter by lazy { BirdSurveyRecordStatisticsAdapter() }
    override fun isShowLoading() = false

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.apply {
            // The adapter is lazy and shared, so this listener is attached to the same instance
            // that the observer fills.
            setOnItemClickListener(this@BirdTrackListFragment::onTrackClick)
        }
        return adapter
    }

    override fun onResume() {
        super.onResume()
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        pageIndex = 1
        getBinding().refresh.autoRefresh()
    }

    override fun intentLoadData(z: Boolean) {
        getViewModel().loadTrackPage(pageIndex, pageSize)
    }

    override fun initView() {
        super.initView()
        val binding = getBinding()
        flContainer.setBackgroundResource(R.color.main_bg_gray)
    }

    override fun initAdapter() {
        super.initAdapter()

        getViewModel().trackPage.observe(this) { p ->
            val resultList = p?.data?.dataList ?: listOf()
            // Past page 1, load-more stays on after a failed page, so that page can be
            // tried again.
            val shouldLoadMore = p?.data?.hasNextPage() == true || (pageIndex > 1 && p?.ok() != true)
            // For example, a failed page 3 keeps load-more on, while a failed page 1 turns it off
            // unless the response reports a next page.
            finishLoading(shouldLoadMore)
            if (pageIndex > 1) {
                adapter.addData(resultList)
            } else {
                adapter.setList(resultList)
            }
            if (p?.ok() != true) {
                if (pageIndex > 1) {
                    // A failed later page moves pageIndex back by one, so it points again at the
                    // last page that loaded.
                    pageIndex -= 1
                }
            }
        }
    }

    private fun onTrackClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i)
        val id = item.uuid
        val bundle = Bundle().apply {
            // The item's uuid is passed under "track_id", together with on_line set to true.
            putString("track_id", id)
            putBoolean("on_line", true)
        }
        navigate("/map/TrackDetailFragment", bundle)
    }
}
