/*
 * Shows a paged, pull-to-refresh list of event reports for one task status, together with a drawer
 * for filtering by event type. The status comes from the fragment arguments and the selected types
 * come from the drawer. Both are passed to viewModel.loadEventPage along with pageIndex and
 * pageSize, and each page delivered through eventItemsLive either replaces or extends the adapter
 * contents. Bus events and filter changes reload the list through refreshLayout.autoRefresh. The
 * filter text turns green while any type is selected.
 */
package com.lanlemex.species.ui.event

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.species.adapter.EmReportMultiAdapter
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.dravivia.species.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class EventManagerListFragment : BaseListFragment<BaseSmartRefreshBinding, EventManagerViewModel>() {
    /**
     * Task status sent with every page request; only statusPending adds the report button.
     */
    var uiTaskStatus: Int? = null
    private var eventTypeList: List<EventType>? = null
    private var latestEventTypes: List<EventType>? = null
    /**
     * Types chosen in the drawer; null or empty means the request carries no type filter and the
     * filter text keeps its default color.
     */
    private var selectedEventTypes: List<EventType>? = null
    private var timeFilterView: TextView? = null
    private val listAdapter by lazy { EmReportMultiAdapter() }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so the statusPending fallback in
            // intentLoadData applies only when there are no arguments at all.
            uiTaskStatus = it.getInt("uiTaskStatus")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeEmEvent(this) {
            refreshLayout.autoRefresh()
        }
        viewModel.eventTypesLive.observe(this) {
            latestEventTypes = it

        }


        viewModel.flowEventTypesLive.observe(this) {
            // The filter drawer is built from this list and will not open while it is null or
            // empty.
            eventTypeList = it
        }
        LiveBusCenter.observeSpeciesRecordChangedEvent(this) {
            // Resets to the first page so the reloaded result replaces the list instead of being
            // appended to it.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.eventItemsLive.observe(this) { list ->
            val hasMore = list?.firstOrNull()?.hasMore == true
            dismissLoading()
            when {
                pageIndex == 1 -> {
                    refreshLayout.finishRefresh()
                    refreshLayout.setNoMoreData(!hasMore)
                    listAdapter.setList(list)
                }
                else -> {
                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData(!hasMore)
                    // On later pages, an empty result only closes the load-more state and leaves
                    // the current items in place.
                    if (!list.isNullOrEmpty()) {
                        listAdapter.addData(list)
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position)
            // Items without reportInfo ignore the click; the others open the detail screen,
            // passing the report's eventId under "uuid".
            if (item.reportInfo == null) return@setOnItemClickListener
            Bundle().apply {
                putString("uuid", item.reportInfo?.eventId)
                navigateTo("/species/EventReportDetailFragment", this)
            }
        }
        return listAdapter
    }

    override fun intentLoadData(refresh: Boolean) {
        viewModel.loadEventPage(
            uiTaskStatus ?: EventManagerViewModel.EventStatus.statusPending,
            selectedEventTypes,
            pageIndex,
            pageSize
        )
    }

    override fun initView() {
        super.initView()

        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        // Only the pending list gets the bottom button, which opens the add-report screen.
        if (uiTaskStatus == EventManagerViewModel.EventStatus.statusPending) {
            val view = layoutInflater.inflate(R.layout.base_button, null, false)
            view.clickWithTrigger {
                navigateTo("/species/EventManagerAddFragment")
            }
            flBottom.addView(view)
            view.findViewById<TextView>(R.id.tv)?.text = "+ 事件上报"
        }

        viewModel.loadEventTypes()
        val view = layoutInflater.inflate(R.layout.species_em_top_filter_view, null, false)
        timeFilterView = view.findViewById(R.id.tvTimeFilter)
        view.clickWithTrigger {
            if (eventTypeList.isNullOrEmpty()) {
                ToastUtils.showShort("没有查询到上报类型数据")
                return@clickWithTrigger
            }
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .popupPosition(PopupPosition.Right)
                .enableDrag(false)
                .asCustom(
                    EMListDrawerNewPop(
                    this@EventManagerListFragment,
                    eventTypeList,
                    selectedEventTypes,
                ) {
                    // The drawer's result replaces the whole selection, then the filter text is
                    // recolored and the list reloads from the top.
                    selectedEventTypes = it
                    applyFilterColor()
                    refreshLayout.autoRefresh()
                }).show()
        }
        flTop.addView(view)
    }

    override fun initData() {
        super.initData()
        applyFilterColor()
    }

    /**
     * Green while at least one type is selected, otherwise the default text color.
     */
    private fun applyFilterColor() {
        timeFilterView?.setTextColor(
            ColorUtils.getColor(
                if (selectedEventTypes.isNullOrEmpty()) R.color.text_333 else R.color.app_main_green
            )
        )
    }

    /**
     * Always reports false.
     */
    val showTopTab: Boolean
        get() = false
}
