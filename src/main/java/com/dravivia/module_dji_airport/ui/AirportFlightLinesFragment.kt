/*
 * Shows a project's flight lines as a paged list with pull-to-refresh and load-more, and lets the
 * user open a line's detail, go to import, or open a right-side filter drawer. initView wires the
 * listeners and starts the first load; loadData sends the page, page size and filter to the view
 * model, and the waylinePage observer renders the answer. The mutable page field is the shared
 * state: refresh and filter or global-refresh events reset it to 1, load-more raises it, and a
 * failed load-more lowers it again.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.R
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.NightModeChecker
import com.dravivia.dji.airport.databinding.DjiairportRefreshListHasToolbarLayoutBinding
import com.dravivia.module_dji_airport.adapter.FlightLineListAdapter
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * describe:预设航线
 */
@Route(path = "/djiairport/AirportFlightLinesFragment")
class AirportFlightLinesFragment : BaseFragment<DjiairportRefreshListHasToolbarLayoutBinding, AirportProjectViewModel>(){
    private val adapter: FlightLineListAdapter by lazy { FlightLineListAdapter() }//列表适配器
    private var projectId: String ?= null//项目Id
    /**
     * Replaced as a whole by the filter drawer's callback, never edited in place.
     */
    private var filter  = AirportFlightLineFilterDrawer.FilterParam()//筛选参数
    private var title: String ?= ""//标题
    private var page = 1//页码
    private var pageSize = 20//页容量


    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            projectId= it.getString("project_id")
            title= it.getString("title")?:""
        }
    }

    override fun initStatusBar() {
        // Dark status-bar icons are used only outside night mode.
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()), 0.2f)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()
    }
    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        // The tapped item is handed to the detail screen whole, as a Serializable.
        adapter.setOnItemClickListener { _, _, position ->
            val item= adapter.getItem(position)
            val bundle=Bundle().apply {
                putSerializable("serializable_bean",item)
            }
            navigate("/djiairport/AirportFlightLineDetailFragment",bundle)
        }
        //添加按钮
        binding.includeAdd .add?.isVisible=true
        binding.includeAdd .add.clickWithTrigger {
            val bundle=Bundle().apply {
                putString("project_id",projectId)
            }
            navigate("/djiairport/AirportFlightLineImportFragment",bundle)
        }
        binding.ivBack?.clickWithTrigger {
            requireActivity().finish()
        }
        binding.ivFilter?.clickWithTrigger{
            showFilterDrawer()
        }
        binding.tvTitle.text=title
        binding.rv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_layout)
        val emptyLayout= adapter.emptyLayout
        emptyLayout?.findViewById<ImageView>(R.id.iv_img)?.setImageResource(R.mipmap.no_content)
        emptyLayout?.findViewById<TextView>(R.id.tv_desc)?.text= getString(R.string.no_content)
        binding.refresh.setOnRefreshListener {
            //下拉刷新
            page = 1
            loadData(false)
        }
        binding.refresh.setOnLoadMoreListener {
            //加载更多
            page++
            loadData(true)
        }
        // The loading indicator shown here is dismissed in the waylinePage observer.
        showLoading()
        loadData(false)
    }

    override fun observeData() {
        super.observeData()
        LiveBusCenter.observeRefreshDataEvent(this){//全局刷新
            page=1
            binding.refresh?.autoRefresh()
        }
        viewModel.waylinePage.observe(this) {
            dismissLoading()
            // Append-or-replace is decided from page, not from the loadData argument, so page must
            // already be updated before the request is sent.
            val isLoadMore=page>1
            val isLoadMoreError=isLoadMore&&!it.success
            // If page 3 fails, isLoadMoreError is true, so load-more stays enabled and page drops
            // back to 2 for a retry. A failed first page gives false and disables load-more.
            val hasMoreData = isLoadMoreError||(it.success&&it.result!=null&&it.result!!.hasNextPage())//请求失败时应判断数据是否还有下一页（加载更多）
            if (isLoadMore) {//加载更多
                // A null dataList on load-more keeps the rows already shown.
                it.result?.dataList?.let { it1 -> adapter.addData(it1) }
            } else {
                // A null list clears the rows, so the empty view appears.
                adapter.setList(it.result?.dataList)
            }
            if (isLoadMoreError) {//加载更多但失败了
                page--
            }
            if (!it.success) {
                showToast(it.errMsg)
            }
            // Both are finished because the observer cannot tell whether refresh or load-more
            // started the request.
            binding.refresh?.finishLoadMore()
            binding.refresh.finishRefresh()
            binding.refresh.setNoMoreData(!hasMoreData)
        }
    }

    private fun loadData(isLoadMore:Boolean) {
        // Each selected model becomes "domain-deviceType-subType", joined by commas, so two models
        // give "a-b-c,d-e-f". It is null when no models are chosen.
        val model = filter.deviceModels?.joinToString(",") { "${it.domain}-${it.deviceType}-${it.subType}" }
        // A missing project id is sent as an empty string.
        viewModel.queryWaylinePage(projectId?:"", page,pageSize, model)
    }

    override fun onResume() {
        super.onResume()
        initStatusBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.setStatusBarView(requireActivity(), view.findViewById(com.dravivia.dji.airport.R.id.status_bar_view))
    }
    private fun showFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .asCustom(
                AirportFlightLineFilterDrawer(this,filter,viewModel){ newFilter->
                    filter=newFilter
                    // Goes through the refresh listener, which resets page to 1 before reloading
                    // with the new filter.
                    binding.refresh?.autoRefresh()
                }
            ).show()
    }
}
