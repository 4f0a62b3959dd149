/*
 * Lists the plant records of one quadrat, with a header showing the quadrat number and an editable
 * coverage value, plus a floating add button. The ground, quadrat, form and track ids from the
 * arguments feed several calls: the paged record query, the coverage load and save, and the
 * bundles passed to the add and detail screens. A ground type of "wetland" picks the wetland
 * routes and any other value picks the grass routes. initView requests the stored coverage and
 * quadratSubDetailLiveData writes it into the header field. Edits to that field are sent back
 * through updateQuadratSubCoverage.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.SelleNexRecordAdapter
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel

class SelleNexPlantRecordFragment :
    BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    /**
     * Header coverage field; it stays null until initView inflates the header, and until then the
     * coverage observer has nothing to write into.
     */
    private var canopyEditText: NumberEditText? = null

    private val adapter by lazy { SelleNexRecordAdapter() }

    @JvmField
    var quadratNum: Int? = null // 编号，草类和湿地共用

    @JvmField
    var formId: String? = null

    @JvmField
    var trackUuid: String? = null

    /**
     * Same rule as the ground list: the flag is re-read only when loading page 1, so later pages
     * keep the first page's source.
     */
    private var networkRefresh = true

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isShowLoading(): Boolean = true

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // A missing quadrat number becomes -1, which is also passed on to the add and detail
            // screens and shown in the header as "-1".
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        adapter.setOnItemClickListener { _, _, position ->
            onRecordClicked(position)
        }
        return adapter
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.quadratSubDetailLiveData.observe(this) { response ->
            if (response == null) return@observe
            // Responses for a different quadrat or form are dropped so they cannot overwrite this
            // header; a null coverage clears the field.
            if (response.quadratUuid != quadratUuid || response.formId != formId) return@observe
            canopyEditText?.apply {
                setText(response.quadratCoverage?.toString())
            }
        }
        LiveBusCenter.observeRefreshDataEvent(this) {
            // A matching "remove" deletes that row and exits the observer without reloading;
            // anything else reloads from page 1.
            if (it.actionCode == "remove") {
                adapter.data.forEachIndexed { index, data ->
                    if (data.record?.uuid == it.key) {
                        adapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        viewModel.recordListLiveData.observe(this) { data ->
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!data.hasMore)
            // Page 1 replaces the list, and later pages are appended; pageIndex is not changed
            // here on failure.
            if (pageIndex == 1) {
                adapter.setList(data.dataList)
            } else {
                data.dataList?.let { adapter.addData(it) }
            }
        }
    }

    override fun intentLoadData(refresh: Boolean) {
        if (pageIndex <= 1) {
            networkRefresh = NetworkUtils.isConnected()
        }
        // Missing ids are sent as empty strings rather than null.
        viewModel.getSelleNexRecord(
            pageIndex,
            pageSize,
            groundUuid ?: "",
            quadratUuid ?: "",
            formId ?: "",
            null,
            networkRefresh
        )
    }

    private fun onRecordClicked(position: Int) {
        val item = adapter.getItem(position)
        val routePath = if (groundType == "wetland") {
            "/work2/VegeSurveyQuadratWetlandPlantRecordDetailFragment"
        } else {
            "/work2/VegeSurveyQuadratGrassPlantRecordDetailFragment"
        }
        Bundle().apply {
            putString("uuid", item.record?.uuid)
            putString("groundUuid", groundUuid)
            putString("groundType", groundType)
            // The track id from the arguments wins; the record's own track id is used only when
            // none was passed.
            putString("track_uuid", trackUuid ?: item.record?.trackUuid)
            putString("quadratUuid", quadratUuid)
            putInt("quadrat_num", quadratNum ?: -1)
            // The form id comes from the tapped record, not from this fragment's formId, while the
            // other ids come from the arguments.
            putString("form_id", item.record?.formId)
            navigateTo(routePath, this) // 动态跳转
        }
    }

    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null // 样方id，不是编码
    /**
     * Builds the add button and header from the ids read in readArguments, then requests the
     * stored coverage so the observer in initAdapter can fill the header.
     */
    override fun initView() {
        super.initView()
        val rootBinding = mBinding
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        // 加号按钮
        val addButton: View? = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addButton?.clickWithTrigger {
            // Add screen routes follow the same wetland or grass rule as the detail routes.
            val routePath = if (groundType == "wetland") {
                "/work2/VegeSurveyQuadratWetlandPlantRecordAddFragment"
            } else {
                "/work2/VegeSurveyQuadratGrassPlantRecordAddFragment"
            }
            Bundle().apply {
                putString("groundUuid", groundUuid)
                putString("groundType", groundType)
                putString("quadratUuid", quadratUuid)
                putString("form_id", formId)
                putInt("quadrat_num", quadratNum ?: -1)
                putString("track_uuid", trackUuid)
                navigateTo(routePath, this) // 动态跳转
            }
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(16f)
            rightMargin = SizeUtils.dp2px(16f)
        }
        rootBinding.rootViewCl.addView(addButton, layoutParams)
        // 顶部
        val topView =
            layoutInflater.inflate(R.layout.work2_vege_survey_arbor_list_top, null, false)
        topView.findViewById<TextView>(R.id.tvQuadratCode).apply {
            // A quadratNum that was never read would show as "null" here.
            text = quadratNum.toString()
        }
        canopyEditText = topView.findViewById<NumberEditText>(R.id.etCanopyDensity)
        topView.findViewById<TextView>(R.id.tvCanopyDensityLabel)?.apply {
            text = "样方盖度%"
        }
        canopyEditText?.apply {
            configure(
                NumberEditText.InputMode.number,
                0,
                0.00,
                100.00
            )
            // Saves are made from onDebouncedTextChanged of a DebouncedTextWatcher built with 500,
            // not from each raw change.
            addTextChangedListener(object : DebouncedTextWatcher(500) {
                override fun onDebouncedTextChanged(value: String) {
                    super.onDebouncedTextChanged(value)
                    // Empty text saves a null coverage, and other text is parsed as an integer,
                    // e.g. "45" saves 45, for the same ground, quadrat and form used to load it.
                    viewModel.updateQuadratSubCoverage(
                        groundUuid ?: "",
                        quadratUuid ?: "",
                        null,
                        formId ?: "",
                        if (TextUtils.isEmpty(value)) null else Integer.parseInt(
                            value
                        )
                    )
                }
            })
        }
        // 顶部容器嵌入列表
        flTop?.addView(topView)
        // 初始化盖度信息
        viewModel.getSurveyQuadratSub(
            groundUuid ?: "",
            quadratUuid ?: "",
            null,
            formId ?: ""
        )
    }
}
