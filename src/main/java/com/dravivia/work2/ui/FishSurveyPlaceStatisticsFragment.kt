/*
 * Shows the fish survey statistics recorded for one plot as a single unpaged list, with a floating
 * add button that opens a form for a new entry. The plot and track ids read from the arguments
 * drive the list query and are passed on to both child screens. A refresh event reloads the plot
 * through the view model. Each plotBundleData emission then resets to page one and starts a
 * refresh on the layout, and each listData emission either replaces or extends the adapter's
 * items.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.FishingSurveyStatisticsAdapter
import com.dravivia.work2.viewmodel.FishSurveyStatisticsViewModel

class FishSurveyPlaceStatisticsFragment : BaseListFragment<BaseSmartRefreshBinding, FishSurveyStatisticsViewModel>() {

    private var plotUuid: String? = null
    private var trackUuid: String? = null
    private var statisticsUuid: String? = null
    private var specimensUuid: String? = null

    private var networkAvailable = false

    private val adapter by lazy { FishingSurveyStatisticsAdapter() }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter;
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // The network state is only checked again on a fresh load
        if (!isLoadMore) {
            // The result is cached, so load-more calls reuse the connectivity state from the first
            // page. The list then comes from one source for the whole session.
            networkAvailable = NetworkUtils.isConnected()
        }
        // Int.MAX_VALUE as the page size asks for every row in one page. A null plot id is sent as
        // an empty string.
        viewModel.getFishSurveyStatisticsList(pageIndex, Int.MAX_VALUE, plotUuid ?: "", networkAvailable)
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun isShowLoading(): Boolean {
        return false;
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.run {
            // The plot id filters the list. The track id is not used for loading, and is only
            // forwarded when navigating.
            this@FishSurveyPlaceStatisticsFragment.plotUuid = this.getString("uuid")
            this@FishSurveyPlaceStatisticsFragment.trackUuid = this.getString("track_id")
            statisticsUuid = this.getString("statistics_uuid")
            specimensUuid = this.getString("specimens_uuid")
        }
    }

    override fun initView() {
        super.initView()
        binding.run {
            flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
            // The button is inflated without a parent, so its layout comes from the
            // ConstraintLayout params built below. Those params pin it to the bottom-right corner
            // of rootViewCl with 16dp margins.
            val addButton = layoutInflater.inflate(R.layout.base_add_circle_view, null)
            addButton?.clickWithTrigger {
                val args = Bundle()
                args.putString("uuid", plotUuid)
                args.putString("track_id", trackUuid)
                startFragment("/work2/FishingSurveyStatisticsAddFragment", args)
            }
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomMargin = SizeUtils.dp2px(16f)
            layoutParams.rightMargin = SizeUtils.dp2px(16f)
            rootViewCl.addView(addButton, layoutParams)

            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                val args = Bundle().apply {
                    putString(
                        "uuid",
                        item.vo?.plotUuid ?: plotUuid
                    )
                    putString("statistics_uuid", item.vo?.uuid)
                    putString(
                        "track_id",
                        item.vo?.trackUuid ?: trackUuid
                    )
                }
                startFragment("/work2/FishingSurveyStatisticsFragment", args)
            }

        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The event payload is ignored. Only the plot is fetched here, and the list reload follows
        // indirectly from the plotBundleData observer below.
        LiveBusCenter.observeRefreshDataEvent(this) { vo ->
            viewModel.getFishSurveyPlot(plotUuid ?: "")
        }

        viewModel.plotBundleData.observe(this) {
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }

        viewModel.listData.observe(this) {
            dismissLoading()
            refreshLayout?.finishLoadMore()
            refreshLayout?.finishRefresh()
            // No-more-data is always set, because the whole list arrives in one page and a
            // load-more would have nothing left to fetch.
            refreshLayout?.setNoMoreData(true)
            // Page one replaces the adapter's items. A later page appends them, and a null
            // dataList on a later page leaves the list as it was.
            if (pageIndex == 1) {
                adapter.setList(it?.dataList)
            } else {
                it?.dataList?.run {
                    adapter.addData(this)
                }
            }
        }
    }
}
