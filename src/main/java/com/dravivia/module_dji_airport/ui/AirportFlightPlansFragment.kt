/*
 * Shows a paged, pull-to-refresh list of one project's flight plans, with a right-side filter
 * drawer and a button to create a new plan. initArguments reads the project id and title. initView
 * wires up the list, the refresh and load-more listeners and the add button, then loads page 1.
 * initData observes viewModel.flightTaskPage. The shared page counter is set by the listeners
 * before each request, and the observer reads it to decide whether to replace or append the
 * results.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.NightModeChecker
import com.dravivia.dji.airport.R as AirportR
import com.dravivia.dji.airport.databinding.DjiairportRefreshListHasToolbarLayoutBinding
import com.dravivia.module_dji_airport.adapter.FlightPlanListAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import dji.airport.cache.DjiAirportCache
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * DJI机场航线库Fragment
 */
@Route(path = "/djiairport/AirportFlightPlansFragment")
class AirportFlightPlansFragment :
    BaseFragment<DjiairportRefreshListHasToolbarLayoutBinding, AirportProjectViewModel>() {

    /**
     * May be null; loadData then sends an empty project uuid.
     */
    private var projectId: String? = null
    private val adapter by lazy { FlightPlanListAdapter() }
    /**
     * Replaced as a whole by the drawer callback, and handed back to the next drawer so it opens
     * with the current selection.
     */
    private var filter =
        AirportFlightPlanFilterDrawer.FilterParam()
    private var title: String = ""

    override fun initArguments() {
        super.initArguments()
        arguments?.apply {
            projectId = getString("project_id")
            title = getString("title") ?: ""
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(NightModeChecker.isNightMode(requireContext()).not(), 0.2f)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun initView() {
        super.initView()
        // The detail screen is chosen at click time from DjiAirportCache.isControlGranted().
        // Either screen receives the project id, the item's uuid as task_id and its wayline name
        // as title.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val path =
                if (DjiAirportCache.isControlGranted()) "/djiairport/AirportFlightPlanDetailFragment2"
                else "/djiairport/AirportFlightPlanDetailFragment"
            route(path, Bundle().apply {
                putString("project_id", projectId)
                putString("task_id", item.uuid)
                putString("title", item.waylineName)
            })
        }
        binding.apply {
            ivBack?.clickWithTrigger {
                requireActivity().finish()
            }
            ivFilter?.clickWithTrigger {
                showFilterDrawer()
            }
            tvTitle.text = title
            rv.adapter = adapter
            adapter.setEmptyView(R.layout.empty_layout)
            adapter.emptyLayout?.apply {
                findViewById<ImageView>(R.id.iv_img)?.setImageResource(R.mipmap.no_content)
                findViewById<TextView>(R.id.tv_desc)?.text =
                    getString(R.string.no_content)
            }
            // Resetting to page 1 makes the observer replace the list instead of appending to it.
            refresh.setOnRefreshListener {
                page = 1
                loadData(false)
            }
            // The page is advanced before the request. On failure the observer steps it back, so a
            // retry asks for the same page.
            refresh.setOnLoadMoreListener {
                page++
                loadData(true)
            }

            includeAdd.add?.visibility = View.VISIBLE
            includeAdd.add.clickWithTrigger {
                route(
                    "/djiairport/AirportFlightPlanCreateFragment", Bundle().apply {
                        putString("project_id", projectId)
                    }
                )
            }
        }
        showLoading()
        loadData(false)
    }

    /**
     * Sends the current page and filter. Null dates go out as null, and a type or status of -1
     * goes out as null.
     */
    private fun loadData(loadMore: Boolean) {
        viewModel.queryProjectFlightTasks(
            projectUuid = projectId ?: "",
            pageNum = page,
            pageSize = pageSize,
            startTime = filter.startDate?.time,
            endTime = filter.endDate?.time,
            // -1 means no filtering on this value
            dictState = filter.type.takeIf { it != -1 },
            createBy = filter.status.takeIf { it != -1 }
        )

    }

    /**
     * 1-based. The listeners change it, and the observer reads it and may roll it back.
     */
    private var page = 1
    private var pageSize = 20
    override fun initData() {
        super.initData()
        viewModel.flightTaskPage.observe(this) {
            dismissLoading()
            // a failed load-more keeps further loading possible
            val hasMore = if (page > 1 && it.success.not()) {
                true
            } else {
                it.success && it.result?.hasNextPage() == true
            }
            if (page > 1) {
                // A failed page with a null result appends nothing, so the rows already shown
                // stay.
                it.result?.dataList?.apply {
                    adapter.addData(this)
                }
            } else {
                adapter.setList(it.result?.dataList)
            }
            if (page > 1 && it.success.not()) {
                page--
            }
            if (it.success.not()) {
                showErrorToast(it.errMsg)
            }
            binding.refresh?.finishLoadMore()
            binding.refresh.finishRefresh()
            // A successful page without a next page disables further load-more.
            binding.refresh.setNoMoreData(hasMore.not())
        }

    }

    override fun onResume() {
        super.onResume()
        // Applies the status bar styling again each time the fragment comes back to the
        // foreground.
        initStatusBar()

    }

    override fun isLazyLoad() = false
    private fun showFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(AirportFlightPlanFilterDrawer(this, filter) {
                // Stores the new criteria, then autoRefresh runs the refresh listener, which
                // resets the page to 1 and reloads.
                filter = it
                binding.refresh?.autoRefresh()
            })
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers status_bar_view as the view ImmersionBar uses for the status bar area.
        ImmersionBar.setStatusBarView(requireActivity(), view.findViewById<View>(AirportR.id.status_bar_view))
    }
}
