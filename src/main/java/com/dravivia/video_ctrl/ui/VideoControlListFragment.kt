/*
 * Shows video monitors in a refreshable list and opens the live player for a tapped monitor. A tap
 * asks the view model to load that monitor, but only while the network is connected. When
 * selectedMonitor emits, the fragment builds a VideoLiveParam from the monitor and the view
 * model's current preset list and hands it to LiveVideoNavigator. Every load fetches the whole
 * list and then marks that no more data follows. A switch added to the top area stores the monitor
 * map-layer flag in MapSettings and broadcasts a MapMarkOpenOrCloseEvent tagged "VideoMonitor".
 */
package com.dravivia.video_ctrl.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Switch
import app.nav.LiveVideoNavigator
import app.prefs.MapSettings
import app.ui.list.LineDividerDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.data.bean.VideoLiveParam
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent
import com.dravivia.video_ctrl.R
import com.dravivia.video_ctrl.viewmodel.VideoMonitorViewModel
import videomonitor.VideoMonitorAdapter

@Route(path = "/videoControl/VideoControlListFragment")
class VideoControlListFragment : BaseListFragment<BaseSmartRefreshBinding, VideoMonitorViewModel>() {

    private val adapter by lazy { VideoMonitorAdapter() }

    @SuppressLint("MissingPermission")
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { _, view, position ->
            val video = adapter.getItem(position)
            // When offline, the tap only shows a toast; no loading dialog appears and no request
            // is made.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(getString(R.string.net_work_disable))
                return@setOnItemClickListener
            }
            showLoading()
            viewModel.loadMonitor(video.id)
        }
        return adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission replaces the whole list, ends the refresh and disables load-more, because
        // the list is not paged.
        viewModel.monitorList.observe(this) { list ->
            dismissLoading()
            this.adapter.setList(list)
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(true)
        }

        viewModel.selectedMonitor.observe(this) {
            dismissLoading()
            // Loading is dismissed even when the emission is null, and then nothing is opened.
            it ?: return@observe
            val bundle = Bundle().apply {
                putSerializable(
                        "VideoLiveParam",
                        VideoLiveParam(
                                id = it.id,
                                url = it.url ?: "",
                                title = it.name,
                                presetList = viewModel.presetList.get() as MutableList<VideoMonitorPreset>?
                        )
                )
            }
            LiveVideoNavigator.openLiveVideo(bundle)
        }
    }

    override fun intentLoadData(isLoadMore: Boolean) {
        // isLoadMore is ignored, so refresh and load-more both reload the complete list.
        viewModel.loadMonitorList()
    }

    override fun initView() {
        val rootView = binding.root
        rootView.setBackgroundColor(ColorUtils.getColor(R.color.main_bg_gray))
        super.initView()
        setFragmentTitle("视频监控")
        val topSwitchView = layoutInflater.inflate(R.layout.base_list_top_switch_view, null, false)
        topSwitchView.findViewById<Switch>(R.id.sw).apply {
            // The listener is attached before the initial value is set. If the saved value is
            // true, assigning it fires the listener once, which saves it again and posts an open
            // event.
            setOnCheckedChangeListener { _, isChecked ->
                MapSettings.setVideoMonitorEnabled(isChecked)
                LiveBusCenter.postMapMarkOpenOrCloseEvent(MapMarkOpenOrCloseEvent("VideoMonitor", isChecked))
            }
            isChecked = MapSettings.isVideoMonitorEnabled()
        }
        // flTop is nullable; without it the switch is never shown.
        flTop?.addView(topSwitchView)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Returning null means the list is drawn without dividers.
     */
    override fun createItemDecoration(): LineDividerDecoration? = null
}
