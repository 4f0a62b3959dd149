/*
 * Paged marker list that loads through getMarkerList using the page index, page size, a type read
 * from the arguments, an optional keyword and a date range. The markerListEvent observer either
 * replaces or appends rows and sets the refresh layout's no-more-data state by comparing the
 * result size with pageSize. Tapping a detail control stores that marker in MapSettings and
 * navigates to the detail route. Bus events close the screen or reload the list after a marker is
 * deleted, and applyFilter lets outside code change the keyword and dates and start a refresh.
 */
package com.dravivia.module_map.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.elranix.lib_base.base.popwindow.DateFilterDrawerPop
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.CommonEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkerDelEvent
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.MarkerHistoryAdapter
import com.dravivia.module_map.viewmodel.MarkerHistoryViewModel
import app.ui.list.LineDividerDecoration
import app.prefs.MapSettings

class MarkerHistoryFragment : BaseListFragment<BaseSmartRefreshBinding, MarkerHistoryViewModel>() {
    /**
     * Created in createAdapter; the child-click listener and the observer both read it.
     */
    private var adapter: MarkerHistoryAdapter? = null
    private var type: String? = null
    private var searchKey: String? = null
    /**
     * This same object is changed in place: initArguments clears its dates and applyFilter copies
     * new dates into it.
     */
    private var filter: FilterParam = DateFilterDrawerPop.createDefaultParam()
    /**
     * Set by applyFilter and never reset, so initArguments keeps the applied dates instead of
     * clearing them.
     */
    private var filterApplied: Boolean = false

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        this.adapter = MarkerHistoryAdapter()
        this.adapter!!.setOnItemChildClickListener(OnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View?, pos: Int ->
            val id = view!!.getId()
            // Both the text and the button layout open the detail screen.
            if (id == R.id.tv_detail || id == R.id.ll_btn_detail) {
                val bean = this@MarkerHistoryFragment.adapter!!.getData().get(pos)
                // The selected marker is stored in MapSettings before navigating, and the route is
                // given no arguments.
                MapSettings.setCurrentLayer(bean)
                this@MarkerHistoryFragment.navigate("/map/MarkerDetailFragment")
            }
        })
        return this.adapter!!
    }

    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.getMarkerList(
            this.pageIndex,
            this.pageSize,
            this.type ?: "",
            this.searchKey,
            DateUtil.formatDateTime(this.filter.startDate),
            DateUtil.formatDateTime(this.filter.endDate)
        )
    }

    public fun applyFilter(filter: FilterParam, keyWord: String?) {
        // Only the two dates are copied, so the caller's FilterParam object is not kept.
        this.filter.startDate = filter.startDate
        this.filter.endDate = filter.endDate
        this.filterApplied = true
        this.searchKey = keyWord
        // When the fragment has no context, only the fields are stored and the next load uses
        // them.
        if (this.getContext() != null) {
            // Page 1 makes the observer replace the list instead of appending to it.
            this.pageIndex = 1
            if (this.refreshLayout != null) {
                this.refreshLayout!!.autoRefresh()
            }
        }
    }

    override fun initArguments() {
        // Dates are cleared when arguments are read unless a filter was already applied, so the
        // first load uses no date range by default.
        if (!this.filterApplied) {
            this.filter.endDate = null
            this.filter.startDate = null
        }
        val args = this.getArguments()
        if (args != null) {
            this.type = args.getString("type")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        LiveBusCenter.observeCloseUiEvent(this) { _: CommonEvent -> this@MarkerHistoryFragment.handleBackNavigation() }
        LiveBusCenter.observeMarkerDelEvent(this) { _: MapMarkerDelEvent ->
            this@MarkerHistoryFragment.viewModel.uiState.page = 1
            this@MarkerHistoryFragment.loadData()
        }
        viewModel.uiState.markerListEvent.observe(
            this,
            androidx.lifecycle.Observer { list ->
                val markerList = list?.filterNotNull()
                dismissLoading()
                // A null list counts as 0 rows. Example with pageSize 20: 20 rows on page 1
                // replace the list and leave loading enabled, while 7 rows on page 3 are appended
                // and set no-more-data.
                val finish = if (markerList == null) 0 else markerList.size
                // A full page means another page may exist, so no-more-data stays false; anything
                // shorter ends paging.
                if (finish >= this.pageSize) {
                    if (this.pageIndex == 1) {
                        adapter?.setList(markerList)
                        this@MarkerHistoryFragment.refreshLayout.finishRefresh()
                        this@MarkerHistoryFragment.refreshLayout.setNoMoreData(false)
                    } else {
                        this@MarkerHistoryFragment.refreshLayout.finishLoadMore()
                        this@MarkerHistoryFragment.refreshLayout.setNoMoreData(false)
                        if (markerList != null) {
                            adapter?.addData(markerList)
                        }
                    }
                } else if (this.pageIndex == 1) {
                    adapter?.setList(markerList)
                    this@MarkerHistoryFragment.refreshLayout.finishRefresh()
                    this@MarkerHistoryFragment.refreshLayout.setNoMoreData(true)
                } else {
                    this@MarkerHistoryFragment.refreshLayout.finishLoadMore()
                    this@MarkerHistoryFragment.refreshLayout.setNoMoreData(true)
                    if (markerList != null) {
                        adapter?.addData(markerList)
                    }
                }
            })
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return LineDividerDecoration(
            this.requireContext(),
            0.5f,
            LineDividerDecoration.LineDrawMode.HORIZONTAL
        )
    }
}
