/*
 * Shows the reports under review as a paged list, with a report-type filter drawer and a
 * tap-through to each report's detail page. Report types are fetched when the adapter is set up
 * and cached. The drawer works on that cached list and the user's selection. A new selection, or
 * an event posted through LiveBusCenter, starts a refresh. Two LiveData streams fill the adapter.
 * doneTasksLive replaces the list and then asks for the modeTwo list. ccTasksLive adds rows and
 * ends the refresh or load-more animation.
 */
package com.lanlemex.species.ui.event

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.species.adapter.ReportListItem
import com.lanlemex.species.adapter.ReportListMultiAdapter
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 事件管理 - 我的审核
 */
@Route(path = "/species/EventManagerMyReviewFragment")
class EventManagerMyReviewFragment : BaseListFragment<BaseSmartRefreshBinding, EventManagerViewModel>() {
    private lateinit var eventManagerMyReviewAdapter: ReportListMultiAdapter
    /**
     * Filled from reportTypesLive. While it is null or empty, tapping the filter row only shows a
     * toast and opens no drawer.
     */
    private var reportTypes: List<EventReportTypesBean>? = null
    /**
     * The drawer's current choice, passed to every loadEventList call. Null or empty colours the
     * filter label grey (text_333) instead of green.
     */
    private var selectedReportTypes: List<EventReportTypesBean>? = null
    /**
     * Stays null until initView inflates the filter row, so later uses go through safe calls.
     */
    private var timeFilterView: TextView? = null
    override fun isFullScreen(): Boolean {
        return false
    }
    /**
     * Recolours the filter label each time the page becomes visible again.
     */
    override fun onVisible() {
        super.onVisible()
        this.updateTimeFilterTextColor()
    }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        eventManagerMyReviewAdapter = ReportListMultiAdapter().apply {
            // The cast assumes every adapter row is a ReportListItem. Rows with no reportInfo,
            // such as the type-2 row added below, ignore taps.
            setOnItemClickListener { adapter, view, position ->
                val item = eventManagerMyReviewAdapter.getItem(position) as ReportListItem
                item.reportInfo?.let {
                    val bundle = Bundle()
                    bundle.putString("uuid", it.eventId)
                    navigateTo("/species/EventManagerDetailFragment", bundle)
                }
            }
        }
        return eventManagerMyReviewAdapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // Page 1 loads modeOne; later pages load modeTwo. On page 1 the page size of Int.MAX_VALUE
        // requests the whole modeOne set in one call; later pages use pageSize.
        val eventMode = if (pageIndex == 1) EventManagerViewModel.EventMode.modeOne else  EventManagerViewModel.EventMode.modeTwo
        viewModel.loadEventList(eventMode, selectedReportTypes, pageIndex, if (pageIndex == 1) Int.MAX_VALUE else pageSize)
    }
    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        // Inflated without a parent and then added to flTop at the end of initView, so it sits
        // above the refreshable list.
        val timeFilterRow: View =
            getLayoutInflater().inflate(R.layout.species_em_top_filter_view, null, false)
        timeFilterView = timeFilterRow.findViewById(R.id.tvTimeFilter)
        timeFilterRow.clickWithTrigger {
            if (reportTypes.isNullOrEmpty()) {
                com.blankj.utilcode.util.ToastUtils.showShort("没有查询到上报类型数据")

                return@clickWithTrigger
            }
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .popupPosition(PopupPosition.Right)
                .enableDrag(false)
                .asCustom(
                    EMListDrawerPop(
                        this,
                        reportTypes,
                        selectedReportTypes,
                    ) { selected: List<EventReportTypesBean>? ->
                        selectedReportTypes = selected
                        // The selection is stored before refreshLayout.autoRefresh(), so any reload it
                        // starts reads the new filter.
                        updateTimeFilterTextColor()
                        refreshLayout.autoRefresh()
                    })
                .show()
        }
        flTop?.addView(timeFilterRow)
    }

    override fun initAdapter() {
        super.initAdapter()
        // Any event posted through observeEmEvent reloads the list from page 1.
        LiveBusCenter.observeEmEvent(this) {
            refreshLayout.autoRefresh()
        }
        viewModel.reportTypesLive.observe(this) {
            reportTypes = it
        }
        // Requested only once, here. The filter drawer cannot open until this answer has arrived.
        viewModel.loadReportTypes()
        viewModel.ccTasksLive.observe(this) {
            // More pages are assumed only when a full page came back. With pageSize 10, a list of
            // 10 keeps load-more on, and a list of 9 or null turns it off.
            val isHasMore = if (it == null) {
                false
            } else {
                it.size >= pageSize
            }
            dismissLoading()
            if (pageIndex == 1) {
                dismissLoading()
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!isHasMore)
                // If rows are already in the list, a type-2 item with no report goes between them
                // and the new rows. For example, 3 existing rows plus 5 new ones give 3 + 1 + 5
                // rows.
                if (eventManagerMyReviewAdapter.data.isNotEmpty() && it!=null && it.size > 0) {
                    eventManagerMyReviewAdapter.addData(ReportListItem(2, null))
                    eventManagerMyReviewAdapter.addData(it)
                }else if(it!=null&& it.size > 0) {
                    eventManagerMyReviewAdapter.addData(it)
                }
            } else {
                // Later pages are added as they come, with no extra row. An empty answer only
                // stops the load-more animation.
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!isHasMore)
                if (it!=null&&it.isNotEmpty()) {
                    eventManagerMyReviewAdapter.addData(it)
                }
            }

        }
        // Clearing first and then calling setList leaves the list empty when the value is null.
        // After that it asks for the modeTwo list, whose answer is expected through ccTasksLive.
        viewModel.doneTasksLive.observe(this) {
            eventManagerMyReviewAdapter.setList(arrayListOf())
            it?.let {
                eventManagerMyReviewAdapter.setList(it)
            }
            viewModel.loadEventList(
                EventManagerViewModel.EventMode.modeTwo,
                selectedReportTypes,
                pageIndex,
                pageSize
            )
        }

    }

    /**
     * Green marks an active type filter and grey marks none. Called after each drawer choice and
     * on each return to the page.
     */
    private fun updateTimeFilterTextColor() {
        val colorRes =
            if (this.selectedReportTypes.isNullOrEmpty()) R.color.text_333 else R.color.app_main_green
        timeFilterView?.setTextColor(ColorUtils.getColor(colorRes))
    }
}
