/*
 * Shows the fish specimens of one plot as a pull-to-refresh list, with a floating add button and
 * item taps that open other screens with the plot and track ids. initArguments fills the ids,
 * intentLoadData asks the view model for the list, and the specimenListLiveData observer puts the
 * result into the adapter. A LiveBusCenter refresh event reloads the plot, and when plotBundleData
 * emits, the list restarts at page 1 through autoRefresh. The network flag from the last fresh
 * load goes along with every list request.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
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
import com.dravivia.work2.adapter.FishSurveySpecimenAdapter
import com.dravivia.work2.viewmodel.FishSurveySpecimenViewModel

class FishSurveySpecimenFragment : BaseListFragment<BaseSmartRefreshBinding,FishSurveySpecimenViewModel>() {

    private var plotUuid: String? = null
    private var trackUuid: String? = null
    private var statisticsUuid : String? = null
    private var specimensUuid : String? = null
    /**
     * Holds the result of the last non-retry connectivity check, so a retry repeats the request
     * with the same flag as the load it retries.
     */
    private var networkAvailable = false

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    /**
     * Lazy so that createAdapter, initView and initAdapter all share one instance, and the
     * listeners set here act on the list that is shown.
     */
    private val adapter: FishSurveySpecimenAdapter by lazy { FishSurveySpecimenAdapter() }
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isRetry: Boolean) {
        // Network state is only checked again on a fresh load, not on a retry
        if(!isRetry) {
            networkAvailable = NetworkUtils.isConnected()
        }
        // A page size of Int.MAX_VALUE requests every row at once, which is why the observer
        // always calls setNoMoreData(true); a null plotUuid is sent as an empty string.
        mViewModel.getFishSurveySpecimenList(pageIndex, Int.MAX_VALUE,plotUuid?:"",networkAvailable)

    }

    override fun initView() {
        super.initView()
        val binding = binding
        flContainer.setBackgroundColor(
            Utils.getApp().getColor(R.color.main_bg_gray)
        )
        // Inflated with no parent, so it gets no layout params until addView below gives it the
        // ConstraintLayout ones.
        val addButton = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        if (addButton != null) {
            addButton.clickWithTrigger {
                val args = Bundle()
                args.putString("uuid", plotUuid)
                args.putString("track_id", trackUuid)
                navigateTo(
                    "/work2/FishingSurveySpecimenAddFragment",
                    args
                )
            }
        }
        // Pins the button to the bottom-right corner of rootViewCl, with 16dp margins turned into
        // pixels for the screen density.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.bottomMargin = SizeUtils.dp2px(16f)
        layoutParams.rightMargin = SizeUtils.dp2px(16f)
        binding.rootViewCl.addView(addButton, layoutParams)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val args = Bundle()
            // The item's own plot and track ids win, and the fragment's ids are used only when the
            // specimen or that field is null; specimens_uuid has no fallback, so it is null for an
            // item without a specimen.
            args.putString("uuid", item.specimen?.plotUuid ?: plotUuid)
            args.putString("specimens_uuid", item.specimen?.uuid)
            args.putString("track_id", item.specimen?.trackUuid ?: trackUuid)
            navigateTo("/work2/FishingSurveySpecimenFragment", args)
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            plotUuid = it.getString("uuid")
            trackUuid = it.getString("track_id")
            statisticsUuid = it.getString("statistics_uuid")
            specimensUuid =  it.getString("specimens_uuid")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Bound to this fragment's lifecycle, so the observer stops when the fragment is
        // destroyed.
        LiveBusCenter.observeRefreshDataEvent(this) {
            mViewModel.getFishSurveyPlot(plotUuid.orEmpty())
        }
        // Once the plot is reloaded, restart the list from the first page
        mViewModel.plotBundleData.observe(this) {
            pageIndex = 1
            refreshLayout?.autoRefresh()
        }
        // Ends both the refresh and the load-more spinner, whichever one started the request, and
        // blocks further paging because the whole list arrives in one page.
        mViewModel.specimenListLiveData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(true)
            // Page 1 replaces the list, and a null result clears it; a later page is appended, and
            // a null list is skipped.
            if(pageIndex == 1){
                adapter.setList(it?.dataList)
            }else{
                it?.dataList?.let{
                    adapter.addData(it)
                }
            }
        }
    }

}
