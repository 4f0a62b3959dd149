/*
 * Shows the offline map packages and starts, cancels or repeats their downloads. A load or refresh
 * asks the view model for the packages, and the observer ends the refresh indicators and replaces
 * the list. Progress events from LiveBusCenter replace the matching item in place. Tapping an
 * item's progress text or bar cancels a running download, or otherwise marks the item running,
 * saves it and starts a download. When the screen stops, running items are marked finished and
 * saved, and destroying the view cancels every package's download by its url.
 */
package com.dravivia.module_map.ui.fragment

import android.annotation.SuppressLint
import app.config.StatusCodes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.FileDownloader
import com.dravivia.module_map.R
import com.dravivia.module_map.adapter.OfflinePackageAdapter
import com.dravivia.module_map.viewmodel.MapViewModel
import java.io.File

@Route(path = "/map/MapOfflinePackagesFragment")
class MapOfflinePackagesFragment : BaseListFragment<BaseSmartRefreshBinding, MapViewModel>() {
    /**
     * Lazy, so createAdapter and the click and event handlers all share one adapter instance.
     */
    private val adapterLazy: Lazy<OfflinePackageAdapter> = lazy {
        OfflinePackageAdapter()
    }

    private val offlineAdapter: OfflinePackageAdapter
        get() {
            return adapterLazy.value
        }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return offlineAdapter
    }

    /**
     * isLoadMore is ignored, so both refresh and load-more reload the full list.
     */
    override fun intentLoadData(isLoadMore: Boolean) {
        viewModel.loadOfflinePackages()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("更新离线地图包")
    }

    @SuppressLint("MissingPermission")
    override fun initAdapter() {
        super.initAdapter()
        viewModel.offlineEvents.liveOfflinePackages.observe(this) {
            // Both indicators are finished because the same observer answers refresh and
            // load-more.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            dismissLoading()
            offlineAdapter.setList(it)
        }
        LiveBusCenter.observeMapOfflineDownEvent(this) {
            var offlineMapEntity = it.offlineMapEntity
            // The item is found through the entity's equality, and events for an entity not in the
            // list (index -1) are dropped.
            val index = offlineAdapter.data.indexOf(offlineMapEntity)
            if (index >= 0) offlineAdapter.setData(index, offlineMapEntity)
        }
        offlineAdapter.addChildClickViewIds(R.id.tvProgress)
        offlineAdapter.addChildClickViewIds(R.id.progressBar)
        offlineAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvProgress, R.id.progressBar -> {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong("联网可用")
                        return@setOnItemChildClickListener
                    }

                    val item = offlineAdapter.getItem(position)
                    val url = item.url
                    if (url.isNullOrBlank()) {
                        ToastUtils.showLong("下载地址不存在")
                        return@setOnItemChildClickListener
                    }

                    // A tap on a running item acts as cancel: the download stops, the item is
                    // marked finished, redrawn and saved, and no new download starts.
                    if (item.dowloading == StatusCodes.instance.running) {
                        FileDownloader.cancel(item.url?:"")
                        item.dowloading = StatusCodes.instance.finished
                        offlineAdapter.notifyItemChanged(position)
                        viewModel.updateOfflineMap(item)
                        return@setOnItemChildClickListener
                    }

                    // True when an earlier download stopped partway but left a file, for example
                    // one cancelled at 40% whose file still exists at new_ver_path. The value is
                    // passed on to downloadOfflineMap.
                    val withServerFile = item.dowloading == StatusCodes.instance.finished && !StringUtils.isEmpty(item.new_ver_path) && item.progress > 0f && File(item.new_ver_path!!).exists()
                    // 本地已下载最新图包
                    if (item.new_version == item.version && item.progress == 100f && !StringUtils.isEmpty(item.new_ver_path)) {
                        val file = File(item.new_ver_path!!)
                        // 开发模式，可以重复下载
                        if (file.exists()) {
                            // Release builds stop here with a toast. If the file is missing, this
                            // check is skipped and the package downloads again.
                            if (!BaseApplication.requireInstance.isDebug) {
                                ToastUtils.showLong("已下载")
                                return@setOnItemChildClickListener
                            }
                            FileUtils.delete(file)
                        }
                    }

                    // The item is marked running and saved before the download starts, so the row
                    // updates at once and the next tap takes the cancel branch.
                    item.dowloading = StatusCodes.instance.running
                    viewModel.updateOfflineMap(item)
                    offlineAdapter.notifyItemChanged(position)
                    viewModel.downloadOfflineMap(item, withServerFile)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Items with a null url pass an empty string to cancel.
        offlineAdapter.data?.forEach {
            FileDownloader.cancel(it.url?:"")
        }
    }

    override fun onStop() {
        super.onStop()
        // Running items are turned to finished and the whole list is saved, so no stored item
        // stays marked running once the screen stops.
        offlineAdapter.data?.apply {
            viewModel.offlineEvents.setDownloading(false)
            this.forEach {
                if (it.dowloading == StatusCodes.instance.running) {
                    it.dowloading = StatusCodes.instance.finished
                }
            }
            viewModel.saveOfflineMaps(this)
        }
    }
}
