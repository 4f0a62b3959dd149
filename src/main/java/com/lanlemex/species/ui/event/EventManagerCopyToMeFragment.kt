/*
 * Shows a paged, pull-to-refresh list of events that EventManagerViewModel loads in
 * EventMode.modeFour, with a type-filter header above it. initView adds the header, whose click
 * opens a right-side drawer seeded with the cached report types and the current selection.
 * Choosing types stores filterTypes, recolours the header and triggers a refresh, and
 * intentLoadData sends filterTypes with the current page. initAdapter wires the observers: report
 * types are cached, the event bus forces a refresh, and sentEventsLive results replace the list on
 * page 1 and append on later pages. Tapping a row opens the detail screen with the event id.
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
 * ARouter finds this fragment by this path.
 */
@Route(path = "/species/EventManagerCopyToMeFragment")
class EventManagerCopyToMeFragment : BaseListFragment<BaseSmartRefreshBinding, EventManagerViewModel>() {
    /**
     * Assigned in createAdapter; onItemClick and the sentEventsLive observer read it, so they
     * depend on that call having happened.
     */
    private lateinit var eventManagerCopyToMeAdapter: ReportListMultiAdapter

    /** 上报事件类型列表 */
    private var reportTypes: List<EventReportTypesBean>? = null

    /** 已选筛选类型 */
    private var filterTypes: List<EventReportTypesBean>? = null

    /** 时间筛选 View */
    private var timeFilterView: TextView? = null

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Recolours the header on each return to view, so it always matches the current filterTypes.
     */
    override fun onVisible() {
        super.onVisible()
        updateTimeFilterColor()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        eventManagerCopyToMeAdapter = ReportListMultiAdapter()
        eventManagerCopyToMeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        return eventManagerCopyToMeAdapter
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a ReportListItem; rows without reportInfo do
        // nothing on tap.
        val item = eventManagerCopyToMeAdapter.getItem(position) as ReportListItem
        if (item.reportInfo == null) {
            return
        }
        val bundle = Bundle()
        // The detail screen receives the event id under the key "uuid"; a null eventId is still
        // sent.
        bundle.putString("uuid", item.reportInfo?.eventId)
        navigateTo("/species/EventManagerDetailFragment", bundle)
    }

    /**
     * isRefresh is not read; the page comes from pageIndex and pageSize, and the filter is
     * whatever filterTypes holds at call time.
     */
    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.loadEventList(
            EventManagerViewModel.EventMode.modeFour,
            filterTypes,
            pageIndex,
            pageSize
        )
    }

    override fun initView() {
        super.initView()

        // 1. 背景色
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        // 2. 加载顶部筛选 View
        val view = layoutInflater.inflate(R.layout.species_em_top_filter_view, null, false)
        // Kept so updateTimeFilterColor can recolour it later; until this runs the field is null
        // and recolouring is skipped.
        timeFilterView = view.findViewById(R.id.tvTimeFilter)

        // 3. 点击事件
        view.clickWithTrigger {
            // reportTypes stays null until reportTypesLive delivers, so a tap before that, or with
            // an empty list, only shows a toast.
            if (reportTypes.isNullOrEmpty()) {
                ToastUtils.showShort("没有查询到上报类型数据")
                return@clickWithTrigger
            }

            // The callback stores the chosen types, recolours the header, then refreshes so the
            // list reloads with the new filter.
            val pop = EMListDrawerPop(this@EventManagerCopyToMeFragment, reportTypes, filterTypes) { selectedTypes ->
                filterTypes = selectedTypes
                updateTimeFilterColor()
                refreshLayout.autoRefresh()
            }

            // The drawer slides in from the right, closes on an outside tap and cannot be dragged.
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .popupPosition(PopupPosition.Right)
                .enableDrag(false)
                .asCustom(pop)
                .show()
        }

        // 4. 添加到顶部区域
        flTop?.addView(view)
    }

    override fun initAdapter() {
        super.initAdapter()

        // 监听事件更新后刷新
        LiveBusCenter.observeEmEvent(this) {
            // Any event on this bus channel reloads the list, keeping it in step with changes made
            // on other screens.
            refreshLayout.autoRefresh()
        }

        // 加载上报类型
        viewModel.reportTypesLive.observe(this) {
            // Cached only for the filter drawer; the list itself does not depend on it.
            this.reportTypes = it
        }
        viewModel.loadReportTypes()


        // 加载事件列表数据
        viewModel.sentEventsLive.observe(this) { list ->
            dismissLoading()
            // A full page means more may follow: with pageSize 20, 20 items leave load-more on,
            // while 12 items or a null list mark no more data.
            val hasMore = list != null && list.size >= pageSize

            // Page 1 replaces the whole list and ends the refresh; later pages end load-more and
            // append only non-empty results.
            if (pageIndex == 1) {
                // 第一页加载
                dismissLoading()
                refreshLayout.finishRefresh()
                refreshLayout.setNoMoreData(!hasMore)
                eventManagerCopyToMeAdapter.setList(list)
                return@observe
            } else {
                // 加载更多
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasMore)
                if (!list.isNullOrEmpty()) {
                    eventManagerCopyToMeAdapter.addData(list)
                }
            }
        }
    }

    /** 更新时间筛选文字颜色 */
    fun updateTimeFilterColor() {
        // text_333 when no type is selected, app_main_green once any type is chosen.
        timeFilterView?.setTextColor(
            ColorUtils.getColor(
                if (filterTypes.isNullOrEmpty()) {
                    R.color.text_333
                } else {
                    R.color.app_main_green
                }
            )
        )
    }
}
