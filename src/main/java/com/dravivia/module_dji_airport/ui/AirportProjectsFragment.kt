/*
 * Lists airport projects in a paged, pull-to-refresh list, filtered by order type and status
 * chosen in a right-side drawer. Opening a project's detail fragment or its workbench activity
 * both need DjiAirportCache.controlState, which the serviceProperty observer fills from verType.
 * The service property is requested at setup, and again whenever a tap or a load-more finds it
 * still missing. Project pages arrive through projectList, which either replaces or appends the
 * adapter data.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.adapter.ProjectListAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import dji.airport.cache.DjiAirportCache
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/djiairport/AirportProjectsFragment")
class AirportProjectsFragment :
    BaseListFragment<BaseSmartRefreshBinding, AirportProjectViewModel>() {
    private val adapter by lazy {
        ProjectListAdapter()
    }
    /**
     * Holds the current filter. It is passed to the drawer and read by intentLoadData on every
     * page request.
     */
    private val filterParams: AirportProjectFilterDrawer.FilterParam by lazy { AirportProjectFilterDrawer.FilterParam() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Both buttons are registered for child clicks. Only tvDetail opens the detail screen;
        // tvEntry and a tap on the row itself open the workbench.
        adapter.addChildClickViewIds(R.id.tvEntry)
        adapter.addChildClickViewIds(R.id.tvDetail)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            navigateToWorkbench(item)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.tvDetail) {
                // Without a known control state, the tap only re-requests it and shows a toast,
                // and the user must tap again once it has arrived.
                if (DjiAirportCache.controlState == null) {
                    viewModel.queryServiceProperty()
                    showToast("等待获取服务类型")
                    return@setOnItemChildClickListener
                }
                navigateToDetail(item)
            } else {
                navigateToWorkbench(item)
            }
        }
        return adapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // On load-more only, a still-missing control state is requested again alongside the page.
        if (!isRefresh && DjiAirportCache.controlState == null) {
            viewModel.queryServiceProperty()
        }
        viewModel.queryProjectList(
            pageIndex,
            pageSize,
            filterParams.orderType,
            filterParams.status
        )
    }

    override fun initView() {
        super.initView()
        setFragmentTitle(getString(R.string.djiairport_tile))
        setFragmentRightIcon(R.mipmap.base_icon_filter_black
        ) {
            openFilterDrawer()
        }
        // It is requested early so the control state is usually cached before the user taps a
        // project.
        viewModel.queryServiceProperty()
    }

    override fun initData() {
        super.initData()

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.serviceProperty.observe(this) {
            if (it != null) {
                // A null response leaves any earlier cached value in place.
                DjiAirportCache.controlState = it.verType
            }
        }
        viewModel.projectList.observe(this) {
            dismissLoading()
            // Both the refresh and load-more indicators are stopped, since either one may have
            // triggered this page.
            refreshLayout?.finishLoadMore()
            refreshLayout.finishRefresh()
            val hasMore = it.hasMore
            refreshLayout.setNoMoreData(!hasMore)
            // Later pages are appended, and after a failed append pageIndex is stepped back by
            // one, for example from 3 to 2. Page 1 replaces the whole list with its data.
            if (pageIndex > 1) {
                it.data?.run {
                    adapter.addData(this)
                }
                if (!it.success) {
                    pageIndex--
                }
            } else {
                adapter.setList(it.data)
            }
        }
    }

    private fun navigateToDetail(item: DjiAirportProjListDTO) {
        // The detail screen gets only the project uuid, while the workbench also receives the name
        // as its title.
        val bundle = Bundle().apply {
            putString("project_id", item.uuid)
        }
        startContainerFragment(
            "/djiairport/AirportProjectDetailFragment",
            bundle
        )
    }

    private fun navigateToWorkbench(item: DjiAirportProjListDTO) {
        if (DjiAirportCache.controlState == null) {
            viewModel.queryServiceProperty()
            showToast("等待获取服务部署类型")
            return
        }
        val bundle = Bundle().apply {
            putString("project_id", item.uuid)
            putString("title", item.name)
        }
        ARouter.getInstance().build("/djiairport/AirportProjectWorkBenchActivity")
            ?.with(bundle)?.navigation()
    }

    private fun openFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                AirportProjectFilterDrawer(
                    this,
                    filterParams
                ) {
                    // Copies the drawer's choices into the shared filter and triggers a refresh,
                    // so the list reloads with them.
                    filterParams.status = it.status
                    filterParams.orderType = it.orderType
                    refreshLayout.autoRefresh()
                }
            ).show()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
