/*
 * Shows paged track statistics. intentLoadData requests a page from the view model using the base
 * pageIndex and pageSize, and the trackPageData observer replaces or appends rows and sets whether
 * more pages remain. A failed later page steps pageIndex back. Every resume reloads from page 1.
 * Tapping a row opens the track detail on the map.
 */
package com.dravivia.work2.ui.reptile

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.ReptileTrackStatisticsAdapter
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel

class TrackListFragment : BaseListFragment<BaseSmartRefreshBinding, ReptileSurveyViewModel>() {
    private val adapter: ReptileTrackStatisticsAdapter by lazy {
        ReptileTrackStatisticsAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The click listener is attached when the adapter is handed to the base class.
        adapter.setOnItemClickListener(this::onItemClick)
        return adapter
    }

    /**
     * The refresh flag is ignored, so pageIndex alone decides which page is requested.
     */
    override fun intentLoadData(refresh: Boolean) {
        viewModel.loadTrackPage(pageIndex, pageSize)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        val bundle = Bundle()
        bundle.putString("track_id", item.uuid)
        bundle.putBoolean("on_line", true)
        navigate("/map/TrackDetailFragment", bundle)
    }

    override fun initView() {
        super.initView()
        // 设置列表背景
        rootView.setBackgroundResource(R.color.main_bg_gray)
    }


    override fun observeData() {
        super.observeData()
        // 监听数据变化事件
        viewModel.trackPageData.observe(this) {
            // A missing response or missing data yields an empty list, so a failed first page
            // clears the rows.
            val dataList = it?.data?.dataList ?: emptyList()
            // Past the first page, loading more stays enabled only when a later page failed.
            val hasMore = it?.data?.hasNextPage() == true || (it?.ok() != true && pageIndex > 1)
            finishLoading(hasMore)
            if (pageIndex > 1) {
                adapter.addData(dataList)
            } else {
                adapter.setList(dataList)
            }
            // Worked example: if page 3 fails, the existing rows stay, load-more stays enabled,
            // and pageIndex drops back to 2, so it again names the last page that loaded.
            if (it?.ok() != true && pageIndex > 1) {
                pageIndex--
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen, for example from the track detail, always reloads the list
        // from the first page.
        pageIndex = 1
        binding.refresh.autoRefresh()
    }

}
