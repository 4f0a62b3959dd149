/*
 * A paged list of records for one quadrat and form. The list is loaded through
 * SelleNexRecordViewModel using the ground, quadrat and form ids read from the arguments. The same
 * ids are passed on to the add and detail screens. intentLoadData checks the network only for the
 * first page, and later pages reuse that result through hasNet. recordListLiveData then fills the
 * adapter: page 1 replaces the list and later pages append to it. A refresh bus event either
 * removes the matching row in place or reloads from page 1.
 */
package com.dravivia.work2.ui.vegetation_survey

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
import com.dravivia.work2.adapter.SelleNexRecordAdapter
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel

/**
 * 乔木幼树记录列表页
 */
class SelleNexArborSubRecordListFragment :
    BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    /**
     * Filled in readArguments, and passed unchanged into the bundles for the add and detail
     * screens.
     */
    var trackUuid: String? = null
    var groundUuid: String? = null
    var groundType: String? = null
    var quadratUuid: String? = null
    /**
     * Never null once arguments exist, because getInt falls back to -1 when the key is missing.
     */
    var quadratNum: Int? = null
    var formId: String? = null

    private val adapter by lazy { SelleNexRecordAdapter() }

    /**
     * Set when page 1 loads and kept for later pages, so one paging pass keeps to the same online
     * or offline source.
     */
    private var networkAvailable = true// 是否联网

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Opens the detail screen for the tapped record. track_uuid falls back to the record's own
        // trackUuid when this screen got none.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).apply {
                val bundle = Bundle().apply {
                    putString("uuid", record?.uuid)
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putInt("quadrat_num", quadratNum ?: -1)
                    putString("track_uuid", trackUuid ?: record?.trackUuid)
                    putString("form_id", record?.formId)
                }
                startFragment("/work2/VegeSurveyQuadratArborSubRecordDetailFragment", bundle)
            }
        }
        return adapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        // A refresh sets pageIndex to 1, so connectivity is checked again on each refresh but not
        // on load-more.
        if (pageIndex <= 1) {
            // 联网判断，尝试使用离线数据
            networkAvailable = NetworkUtils.isConnected()
        }

        // Missing ids become empty strings, and form id defaults to "2", the same default the add
        // button passes on.
        viewModel.getSelleNexRecord(
            pageIndex, pageSize, groundUuid ?: "", quadratUuid ?: "", formId ?: "2",
            hasNet = networkAvailable
        )
    }

    override fun initView() {
        super.initView()

        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        // Inflated without a parent; the constraint params set below are what place it inside
        // rootViewCl.
        val addView = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addView?.clickWithTrigger {
            startFragment(
                "/work2/VegeSurveyQuadratArborSubRecordAddFragment", Bundle().apply {
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putString("form_id", formId ?: "2")
                    putInt("quadrat_num", quadratNum ?: -1)
                    putString("track_uuid", trackUuid)
                })
        }

        // ConstraintLayout 布局是无法通过 addView 方法动态添加进去，所以这里需要动态设置 ConstraintLayout 布局参数
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Pins the add button to the bottom-right corner, with 16dp margins converted to pixels.
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomMargin = SizeUtils.dp2px(16F)
        params.rightMargin = SizeUtils.dp2px(16F)
        binding.rootViewCl.addView(addView, params)
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            quadratNum = getInt("quadrat_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun observeData() {
        super.observeData()

        // 监听新增或者删除
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            // 删除
            if (event.actionCode == "remove") {
                // index moves in step with the loop, so removeAt deletes the row whose uuid
                // matched.
                var index = 0
                for (item in adapter.data) {
                    if (item.record?.uuid == event.key) {
                        adapter.removeAt(index)
                        // Returning here skips the reload. A "remove" event whose key matches no
                        // row falls through to the reload, as every other action code does.
                        return@observeRefreshDataEvent
                    }
                    index++
                }
            }
            // 刷新
            pageIndex = 1
            // pageIndex is reset before autoRefresh, so the results replace the list instead of
            // being appended.
            refreshLayout.autoRefresh()
        }

        viewModel.recordListLiveData.observe(this) {
            //隐藏加载动画
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // When hasMore is false, load-more is turned off until the next refresh.
            refreshLayout.setNoMoreData(!it.hasMore)
            // Page 1 replaces the whole list. Later pages append only when dataList is not null.
            if (pageIndex == 1) {
                adapter.setList(it.dataList)
            } else {
                it.dataList?.apply {
                    adapter.addData(this)
                }
            }
        }
    }

    override fun isShowLoading(): Boolean = true

    override fun isFullScreen(): Boolean = false
}
