/*
 * Shows a paged list of map items with a right-side filter drawer and per-item file downloads.
 * intentLoadData sends the current pageIndex, pageSize and the shared filterBean's name and tags
 * to the view model. The view model's pageDataLive result then either appends to the adapter's
 * list or replaces it. The drawer gets the same filterBean instance, and its callback updates that
 * instance, resets to page 1 and triggers a refresh. Tapping an item opens its detail page, and
 * tapping its progress views starts or cancels a download.
 */
package com.dravivia.module_map.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.util.FileDownloader
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.MapAtlasAdapter
import com.dravivia.module_map.ui.MapAltasFilterDrawerPop.MapAltasFilterParam
import com.dravivia.module_map.viewmodel.MapAtlasViewModel
import app.config.StatusCodes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/map/MapAtlasFragment")
class MapAtlasFragment : BaseListFragment<BaseSmartRefreshBinding, MapAtlasViewModel>() {

    private val mapAdapter by lazy { MapAtlasAdapter() }
    /**
     * One mutable filter object lives as long as the fragment and starts with an empty name and no
     * tags. Every page request reads it, so values written by the drawer callback apply to all
     * later loads.
     */
    private val filterBean by lazy {
        MapAltasFilterParam("", arrayListOf())
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return mapAdapter
    }

    override fun intentLoadData(showLoading: Boolean) {
        viewModel.queryPages(
            showLoading,
            pageIndex,
            pageSize,
            filterBean.name,
            filterBean.tags
        )
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("专题地图")

        // 设置右侧筛选按钮
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            showFilterDrawer()
        }
    }

    @SuppressLint("MissingPermission")
    override fun initAdapter() {
        super.initAdapter()
        viewModel.pageDataLive.observe(this) { pageBean ->
            dismissLoading()
            // A null page counts as having no next page.
            val hasNext = pageBean?.hasNextPage() == true
            // When viewModel.loading is true, the result is handled as a further page and
            // appended. Otherwise it replaces the whole list as a refresh.
            if (viewModel.loading.get() == true) {
                if (pageBean == null){
                    // A null page during load-more steps pageIndex back by one and reports the
                    // load-more as failed, leaving the list unchanged.
                    pageIndex -= 1
                    refreshLayout?.finishLoadMore(false)
                    return@observe
                }
                refreshLayout?.setNoMoreData(!hasNext)
                refreshLayout?.finishLoadMore(true)
                pageBean.dataList?.filterNotNull()?.apply {
                    mapAdapter.addData(this)
                }
            } else {
                refreshLayout?.finishRefresh()
                // A null page or a null list clears the adapter. Null entries are dropped on both
                // paths.
                mapAdapter.setList(pageBean?.dataList.orEmpty().filterNotNull())
            }
        }
        viewModel.itemDataLive.observe(this) { itemData ->
            mapAdapter.refreshItem(itemData!!)
        }

        //列表item点击
        mapAdapter.addChildClickViewIds(R.id.clRoolt)
        mapAdapter.addChildClickViewIds(R.id.tvProgress)
        mapAdapter.addChildClickViewIds(R.id.progressBar)
        // The root view opens the detail page with the item passed as a Serializable. Both
        // progress views fall through to the download branch.
        mapAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mapAdapter.getItem(position)
            when (view.id) {
                R.id.clRoolt -> {
                    val bundle = Bundle()
                    bundle.putSerializable("serializable_bean", item)
                    navigateTo("/map/MapAtlaDetailFragment", bundle = bundle)
                }

                else -> {
                    // The network and URL checks come before any state change, so an item is
                    // marked running only when a download can actually start.
                    if (!NetworkUtils.isConnected()) {
                        showToast(getString(R.string.net_work_disable))
                        return@setOnItemChildClickListener
                    }

                    val loadUrl = item.url
                    if (loadUrl.isNullOrBlank()) {
                        showToast(getString(R.string.file_url_error))
                        return@setOnItemChildClickListener
                    }

                    // Tapping a running item cancels its download by URL and sets it to
                    // StatusCodes.finished. Any other state goes on to start a new download.
                    if (item.dowloading == StatusCodes.running) {
                        FileDownloader.cancel(item.url ?: "")
                        item.dowloading = StatusCodes.finished
                        mapAdapter.notifyItemChanged(position)
                    } else {
                        // An item in StatusCodes.failed only restarts in debug builds. In other
                        // builds a long toast is shown and nothing else happens.
                        if (item.dowloading == StatusCodes.failed) {
                            if (!BaseApplication.requireInstance.isDebug) {
                                ToastUtils.showLong("已下载")
                                return@setOnItemChildClickListener
                            }
                        }

                        // The state is set and the row redrawn before startDownload, so the
                        // progress UI changes at once rather than waiting for the view model.
                        item.dowloading = StatusCodes.running
                        mapAdapter.notifyItemChanged(position)
                        viewModel.startDownload(item)
                    }
                }
            }
        }
    }

    /**
     * 显示筛选抽屉
     */
    private fun showFilterDrawer() {
        // 创建抽屉弹窗
        val callBack: (params: MapAltasFilterParam?) -> Unit = { params ->
            if (params != null) {
                // The values are copied into the existing object rather than replacing it, because
                // the drawer and intentLoadData hold this same instance. A null result skips the
                // copy but still reloads from page 1.
                filterBean.name = params.name
                filterBean.tags = params.tags
            }
            // 重置页码并刷新数据
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }

        // The drawer slides in from the right without focusing a field or opening the keyboard. It
        // receives this fragment, the callback, the current filter and the view model.
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(
                MapAltasFilterDrawerPop(
                    this,
                    callBack,
                    filterBean,
                    viewModel
                )
            )
            .show()

    }

}
