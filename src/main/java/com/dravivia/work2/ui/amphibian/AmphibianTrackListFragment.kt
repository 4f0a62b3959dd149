/*
 * Pages through track statistics loaded by the view model and opens a track's detail screen when a
 * row is tapped. intentLoadData requests the current page. The esaTrackPage observer replaces the
 * rows on page 1 and appends them on later pages. onResume resets to page 1 and starts a refresh
 * each time the fragment comes back.
 */
package com.dravivia.work2.ui.amphibian

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.AmphibianTrackStatisticsAdapter
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel

class AmphibianTrackListFragment : BaseListFragment<BaseSmartRefreshBinding, AmphibianSurveyViewModel>() {
    override fun isFullScreen(): Boolean = false

    override fun isShowLoading(): Boolean = false

    val adapter by lazy {
        AmphibianTrackStatisticsAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The detail screen receives the tapped track's uuid as track_id, with on_line set to
        // true.
        adapter.setOnItemClickListener { _, _, position ->
            val trackBean: EsaTrack = adapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("track_id", trackBean.uuid)
            bundle.putBoolean("on_line", true)
            navigateTo("/map/TrackDetailFragment", bundle)
        }
        return adapter
    }

    override fun initView() {
        super.initView()
        val dataBinding = getBinding()
        rootView.setBackgroundResource(R.color.main_bg_gray)
    }

    override fun intentLoadData(isInit: Boolean) {
        getViewModel().getEsaTrackPage(pageIndex, pageSize)
    }

    override fun initAdapter() {
        super.initAdapter()
        val listLiveData = getViewModel().esaTrackPage
        listLiveData.observe(this) { it: BaseBean<RecordsPageBean<EsaTrack>>? ->
            val dataList = it?.data?.dataList ?: emptyList()
            val hasMore = it?.data?.hasNextPage() == true
            // Past page 1, loading more stays enabled only when that page failed.
            val hasData = hasMore || ((it == null || !it.ok()) && pageIndex > 1)
            finishLoading(hasData)
            if (pageIndex > 1) {
                adapter.addData(dataList)
            } else {
                adapter.setList(dataList)
            }
            // A failed later page moves pageIndex back by one, so the same page number can be
            // requested again.
            if ((it == null || !it.ok()) && pageIndex > 1) {
                pageIndex = pageIndex - 1
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Resetting to page 1 before autoRefresh makes the observer replace the list instead of
        // appending to the old rows.
        pageIndex = 1
        getBinding().refresh.autoRefresh()
    }
}
