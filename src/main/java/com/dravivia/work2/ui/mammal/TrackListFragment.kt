/*
 * Shows a paged list of tracks. Each resume resets to page 1 and starts a refresh, which calls
 * loadEsaTracks. Results on esaTracksLive replace or extend the adapter. Tapping a row opens the
 * track detail screen with the row's uuid. A failed later page moves pageIndex back so that page
 * can be requested again.
 */
package com.dravivia.work2.ui.mammal

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.EsaTrackStatisticsAdapter
import com.dravivia.work2.viewmodel.MammalSurveyViewModel

/**
 *轨迹列表
 */
class TrackListFragment : BaseListFragment<BaseSmartRefreshBinding, MammalSurveyViewModel>() {

    val trackAdapter by lazy { EsaTrackStatisticsAdapter() }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        trackAdapter.setOnItemClickListener { adapter, view, position ->
            val item = trackAdapter.getItem(position)
            val bundle = Bundle()
            // The detail route receives the track uuid under track_id, with on_line set to true.
            bundle.putString("track_id", item.uuid)
            bundle.putBoolean("on_line", true)
            navigate("/map/TrackDetailFragment", bundle)
        }
        return trackAdapter
    }

    override fun intentLoadData(isLoadMore: Boolean) {
        viewModel.loadEsaTracks(pageIndex, pageSize)
    }

    override fun initView() {
        super.initView()
        binding.apply {
            rootView.setBackgroundResource(R.color.main_bg_gray)
        }
    }

    /**
     * Every resume reloads from page 1, so coming back from the detail screen shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        binding.refresh.autoRefresh()
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.run {
            esaTracksLive.observe(this@TrackListFragment) { baseBean ->
                val data: List<EsaTrack> = baseBean?.data?.dataList ?: emptyList()
                val hasNextPage = baseBean?.data?.hasNextPage() ?: false
                // Passes true when the response reports a next page, or when a later page failed
                // so that it can be requested again.
                finishLoading(hasNextPage == true || (baseBean?.ok() != true && pageIndex > 1))
                // On page 1 the list is replaced; if page 1 fails and no data comes back, the list
                // is cleared.
                if (pageIndex > 1) {
                    trackAdapter.addData(data)
                } else {
                    trackAdapter.setList(data)
                }
                //请求失败时回退页码
                if (baseBean?.ok() != true && pageIndex > 1) {
                    // For example, if page 3 fails, pageIndex goes from 3 back to 2. Loading stays
                    // open, so a later load-more can ask for that page again.
                    pageIndex -= 1
                }
            }
        }
    }
}
