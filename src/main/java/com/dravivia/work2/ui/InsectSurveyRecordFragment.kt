/*
 * Shows the insect survey records of one plot in a refreshable list, with a floating add button
 * and item taps that open a detail screen. initParam fills the plot, track, record and specimen
 * ids from the arguments, and the plot and track ids are passed on to both the add and the detail
 * screen. Loading goes through the view model: intentLoadData asks for a page, and pageResultLive
 * then replaces or extends the adapter's list. A refresh event from LiveBusCenter first reloads
 * the sample site. Only that result resets to page one and starts a pull-to-refresh, which in turn
 * calls intentLoadData.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.InsectSurveyRecordAdapter
import com.dravivia.work2.viewmodel.InsectSurveyRecordViewModel

class InsectSurveyRecordFragment : BaseListFragment<BaseSmartRefreshBinding, InsectSurveyRecordViewModel>() {

    /// 记录id
    var recordUuid: String? = null

    /// 轨迹id
    var trackUuid: String? = null

    /// 地块id
    var plotUuid:String? = null

    /// 标本id
    var specimensUuid:String? = null

    /**
     * Created on first use and returned by recordAdapter, so the list, the click listener and the
     * result observer all work on this one instance.
     */
    private val adapter: InsectSurveyRecordAdapter by lazy { InsectSurveyRecordAdapter() }

    private val recordAdapter: InsectSurveyRecordAdapter
        get(){
            return adapter
        }

    override fun isFullScreen(): Boolean  = false

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return recordAdapter
    }

    override fun isAutoLoad(): Boolean {
        return true
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    /// 是否联网
    var isOnline:Boolean = false

    /**
     * Connectivity is sampled only on a fresh load, so every later page of the same list keeps the
     * online flag of its first page. The page size is Int.MAX_VALUE, so one request asks for the
     * whole list. A missing plot id is sent as an empty string.
     */
    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        if(!isLoadMore){
            isOnline = NetworkUtils.isConnected()
        }
        getViewModel().loadRecordList(pageIndex, Int.MAX_VALUE, plotUuid ?:"",isOnline)
    }

    override fun initView() {
        super.initView()
        val vb = binding
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        // Inflated without a parent, so the button gets its layout params only when it is added to
        // rootViewCl below, pinned to the bottom-right corner with 16dp margins.
        val addBtn = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addBtn?.let {
            it.clickWithTrigger {
                val bundle = Bundle()
                // The add screen receives the plot and track ids under the same keys that
                // initParam reads here.
                bundle.putString("uuid",plotUuid)
                bundle.putString("track_id",trackUuid)
                navigateTo(
                    "/work2/InsectSurveyInsectRecordAddFragment",
                    bundle
                )
            }
        }
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(
                16f
            )
            rightMargin = SizeUtils.dp2px(16f)
        }
        vb.rootViewCl.addView(addBtn, layoutParams)
        recordAdapter?.setOnItemClickListener(OnItemClickListener { clickedAdapter: BaseQuickAdapter<*, *>, view: View, position: Int -> this.onRecordItemClick(clickedAdapter, view, position) })
    }

    fun onRecordItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        val bean = recordAdapter.getItem(position)
        val bundle = Bundle().apply {
            // Ids on the tapped item take priority. The fragment's own plot and track ids fill in
            // when the item's vo or that field is null, while record_uuid has no fallback and is
            // then null.
            putString("uuid",bean.vo?.plotUuid ?: plotUuid)
            putString("track_id",bean.vo?.trackUuid ?: trackUuid)
            putString("record_uuid",bean.vo?.uuid)
        }
        navigateTo(
            "/work2/InsectSurveyDetailInsectRecordFragment",
            bundle
        )
    }


    override fun initAdapter() {
        super.initAdapter()
        LiveBusCenter.observeRefreshDataEvent(this) {
            getViewModel().loadSampleSite(plotUuid ?: "")
        }

        getViewModel().sampleSiteStateLiveData
            .observe(
                this,
                Observer {
                    // Reset before autoRefresh so the result observer treats the coming data as
                    // page one and replaces the list instead of appending to it.
                    pageIndex = 1
                    refreshLayout?.autoRefresh()
                }
            )

        getViewModel().pageResultLive
            .observe(
                this,
                Observer { data ->
                    /// 关闭所有动画
                    dismissLoading()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    // Set after every result, so load-more stays off. With the Int.MAX_VALUE page
                    // size, one request already asks for everything.
                    refreshLayout.setNoMoreData(true)
                    // Page one replaces the whole list. Later pages are appended, and a null
                    // dataList is skipped for them.
                    if (pageIndex == 1) {
                        recordAdapter.setList(data?.dataList)
                    } else {
                        data?.dataList?.let { recordAdapter.addData(it) }
                    }
                }
            )
    }

    override fun initParam() {
        super.initParam()
        // These keys match the ones this fragment puts into the bundles for the add and detail
        // screens, so a record screen opened from here keeps the same plot and track.
        arguments?.let {
            plotUuid = it.getString("uuid")
            trackUuid = it.getString("track_id")
            recordUuid = it.getString("record_uuid")
            specimensUuid = it.getString("specimens_uuid")
        }
    }
}
