/*
 * Shows events loaded with EventMode.modeThree as a paged pull-to-refresh list, with a type filter
 * row on top and a report button at the bottom. intentLoadData passes the chosen types and the
 * paging counters to the view model. The myTasksLive result replaces the adapter data on page 1
 * and is appended on later pages. Report types are fetched in initAdapter and cached in
 * reportTypes for the right-side drawer. The drawer's choice is kept in selectedTypes, which also
 * sets the filter label colour. Bus events and drawer changes reload the list through autoRefresh.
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
import com.lanlemex.species.adapter.ReportListMultiAdapter
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 事件管理模块 -我的上报
 */
@Route(path = "/species/EventManagerMyReportFragment")
class EventManagerMyReportFragment : BaseListFragment<BaseSmartRefreshBinding, EventManagerViewModel>() {
    private lateinit var eventManagerMyReportAdapter: ReportListMultiAdapter
    /**
     * Filled by reportTypesLive and null until the first result arrives. Until then, tapping the
     * filter only shows a toast.
     */
    private var reportTypes: List<EventReportTypesBean>? = null
    /**
     * Null or empty means no type filter. The value is passed unchanged into every list load.
     */
    private var selectedTypes: List<EventReportTypesBean>? = null
    /**
     * The filter row's tvTimeFilter label. Its colour shows whether a type filter is active, not a
     * time range.
     */
    private var timeFilterView: TextView? = null

    override fun isFullScreen(): Boolean {
        return false
    }
    /**
     * Recolours on each return to the fragment so the label matches selectedTypes.
     */
    override fun onVisible() {
        super.onVisible()
        updateTimeFilterColor()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        eventManagerMyReportAdapter = ReportListMultiAdapter()
        eventManagerMyReportAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        return eventManagerMyReportAdapter
    }

    /**
     * Paging comes only from pageIndex and pageSize, so the same call serves both refresh and
     * load-more.
     */
    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.loadEventList(
            EventManagerViewModel.EventMode.modeThree,
            selectedTypes,
            pageIndex,
            pageSize
        )
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        val addView = layoutInflater.inflate(R.layout.base_button, null, false)
        addView.setOnClickListener { v -> onAddClick(v) }
        flBottom?.addView(addView)
        addView.findViewById<TextView>(R.id.tv)?.text = "+ 事件上报"
        val topFilterView = layoutInflater.inflate(R.layout.species_em_top_filter_view, null, false)
        timeFilterView = topFilterView.findViewById(R.id.tvTimeFilter)
        topFilterView.clickWithTrigger {
            // A toast is shown, and no drawer opens, when types have not arrived or the list came
            // back empty.
            if (reportTypes.isNullOrEmpty()) {
                ToastUtils.showShort("没有查询到上报类型数据")
                return@clickWithTrigger
            }
            XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .popupPosition(PopupPosition.Right)
                .dismissOnTouchOutside(false)
                .asCustom(EMListDrawerPop(
                    this@EventManagerMyReportFragment,
                    reportTypes,
                    selectedTypes,
                ) { selectedReportTypes ->
                    selectedTypes = selectedReportTypes
                    updateTimeFilterColor()
                    // The list is reloaded after a new selection so the next load uses the updated
                    // selectedTypes.
                    refreshLayout.autoRefresh()
                })
                .show()
        }
        flTop?.addView(topFilterView)
    }

    override fun initAdapter() {
        super.initAdapter()
        // Any EM bus event reloads the list.
        LiveBusCenter.observeEmEvent(this) {
            refreshLayout.autoRefresh()
        }
        viewModel.reportTypesLive.observe(this) { types ->
            reportTypes = types
        }
        // Requested once here. The observer above stores the reply for the drawer.
        viewModel.loadReportTypes()
        LiveBusCenter.observeSpeciesRecordChangedEvent(this) {
            // pageIndex is reset before refreshing so the reply is handled by the page-1 branch of
            // the myTasksLive observer.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.myTasksLive.observe(this) { list ->
            dismissLoading()
            // On page 1, finishRefresh runs and the data is replaced. With pageSize 20, a reply of
            // 20 rows keeps load-more enabled, while 12 rows or null marks no more data.
            if (pageIndex == 1) {
                refreshLayout.finishRefresh()
                if (list == null || list.size < pageSize) {
                    refreshLayout.setNoMoreData(true)
                } else {
                    refreshLayout.setNoMoreData(false)
                }
                eventManagerMyReportAdapter.setList(list)
            } else {
                refreshLayout.finishLoadMore()
                if (list == null || list.size < pageSize) {
                    refreshLayout.setNoMoreData(true)
                } else {
                    refreshLayout.setNoMoreData(false)
                }
                // A null or empty later page appends nothing; only the footer state and
                // finishLoadMore change.
                if (!list.isNullOrEmpty()) {
                    eventManagerMyReportAdapter.addData(list)
                }
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = eventManagerMyReportAdapter.getItem(position)
        // Rows without reportInfo ignore the click.
        val reportInfo = item.reportInfo ?: return
        val bundle = Bundle()
        // The detail screen receives eventId under the key "uuid", and a null id is sent as an
        // empty string.
        bundle.putString("uuid", reportInfo.eventId ?: "")
        navigate("/species/EventManagerDetailFragment", bundle)
    }

    private fun onAddClick(view: View) {
        navigate("/species/EventManagerAddFragment")
    }
    private fun updateTimeFilterColor() {
        val textView = timeFilterView ?: return
        // Green marks an active type selection, and text_333 is used when none is chosen.
        val colorId = if (selectedTypes.isNullOrEmpty()) {
            R.color.text_333
        } else {
            R.color.app_main_green
        }
        textView.setTextColor(ColorUtils.getColor(colorId))
    }
}
