/*
 * Paged list of survey records for one quadrat and form, with a header where the quadrat's canopy
 * density is entered and a floating add button. initParam reads the ground, quadrat, form and
 * track ids from the navigation arguments. Every view-model request and every navigation bundle
 * reuses them. intentLoadData asks the view model for a page. initAdapter observes the record
 * list, the stored quadrat detail and refresh events to keep the rows and the density field up to
 * date. Density edits are debounced and written back through the view model.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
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

/* 植被调查-调查记录 */
class SelleNexRecordFragment : BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    private var quadratNum: Int? = null
    private var formId: String? = null       // 乔木表单Id
    private var trackUuid: String? = null    // 轨迹uuid
    /**
     * Kept as a field so the detail observer in initAdapter can show the stored density in the
     * header input.
     */
    private var canopyDensityInput: NumberEditText? = null

    /**
     * createAdapter returns this same instance, and the observers in initAdapter change it.
     */
    private val adapter: SelleNexRecordAdapter by lazy { SelleNexRecordAdapter() }

    // 网络是否可用
    private var networkAvailable: Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun isShowLoading(): Boolean = true

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // The detail page gets the record's own formId. The track uuid falls back to the record's
        // value when this fragment was opened without one.
        adapter.setOnItemClickListener { _, view, position ->
            val recordDto = adapter.getItem(position)
            val bundle = Bundle().apply {
                putString("uuid", recordDto.record?.uuid)
                putString("groundUuid", groundUuid)
                putString("groundType", groundType)
                putString("quadratUuid", quadratUuid)
                putString("form_id", recordDto.record?.formId)
                // A missing quadrat number is sent as -1 rather than left out.
                putInt("quadrat_num", quadratNum ?: -1)
                putString("track_uuid", trackUuid ?: recordDto.record?.trackUuid)
            }
            navigateTo("/work2/VegeSurveyQuadratArborRecordDetailFragment", bundle)
        }
        return adapter
    }

    /* 重写请求数据的接口 */
    override fun intentLoadData(isRefresh: Boolean) {
        // Network state is checked only when the first page loads, so every later page of the same
        // list uses the same hasNet value even if the connection changes while paging.
        if (pageIndex <= 1) {
            networkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getSelleNexRecord(
            pageIndex,
            pageSize,
            groundUuid ?: "",
            quadratUuid ?: "",
            formId ?: "1",
            hasNet = networkAvailable,
        )
    }

    override fun initView() {
        super.initView()
        val binding = this.binding
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        // The add button is pinned to the bottom-right corner with 16 dp margins. It always opens
        // the add page with form_id "1", whatever formId this fragment holds.
        layoutInflater.inflate(R.layout.base_add_circle_view, null)?.also {
            it.clickWithTrigger {
                val bundle = Bundle().apply {
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putString("form_id", "1")
                    putInt("quadrat_num", quadratNum ?: -1)
                    putString("track_uuid", trackUuid)
                }
                navigateTo("/work2/VegeSurveyQuadratArborRecordAddFragment", bundle)
            }
        }.also {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomMargin = SizeUtils.dp2px(16f)
            layoutParams.rightMargin = SizeUtils.dp2px(16f)
            binding.rootViewCl.addView(it, layoutParams)
        }

        // The header shows the quadrat number and hosts the canopy density field, and it is added
        // above the list.
        layoutInflater.inflate(R.layout.work2_vege_survey_arbor_list_top, null, false).also { header ->
            header.findViewById<TextView>(R.id.tvQuadratCode).text = quadratNum.toString()
            val canopyDensityInput = header.findViewById<NumberEditText>(R.id.etCanopyDensity)
            this.canopyDensityInput = canopyDensityInput
            canopyDensityInput?.configure(
                NumberEditText.InputMode.number,
                0,
                0.0,
                100.0
            )
            // 输入样方的 郁闭度
            canopyDensityInput?.addTextChangedListener(object : DebouncedTextWatcher(500){
                // Runs 500 ms after typing stops. Empty text is sent as a null density, so
                // clearing the field clears the stored value instead of failing to parse.
                override fun onDebouncedTextChanged(text: String) {
                    super.onDebouncedTextChanged(text)
                    viewModel.updateQuadratSubCanopyDensity(
                        groundUuid ?: "",
                        quadratUuid ?: "",
                        null,
                        formId ?: "",
                        canopyDensity = if (TextUtils.isEmpty(text)) null else text.toInt(),)
                }

            })
        }.let { flTop.addView(it) }

        viewModel.run {
            // The result arrives through quadratSubDetailLiveData, which is observed in
            // initAdapter.
            getSurveyQuadratSub(groundUuid ?: "", quadratUuid ?: "", null, formId ?: "")
        }
    }

    override fun initParam() {
        super.initParam()
        arguments?.also {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // getInt falls back to -1, so a missing argument is stored as -1, not null.
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.run {
            quadratSubDetailLiveData.observe(this@SelleNexRecordFragment) {dto ->
                if (dto != null) {
                    // A detail is applied only when both the quadrat uuid and the form id match
                    // this fragment's, so data for another quadrat or form never fills this field.
                    if (dto.quadratUuid == this@SelleNexRecordFragment.quadratUuid
                        && dto.formId == this@SelleNexRecordFragment.formId
                    ) {
                        canopyDensityInput?.setText(dto.quadratCanopyDensity?.toString())
                    }
                }
            }
        }

        LiveBusCenter.observeRefreshDataEvent(this) {
            val actionCode = it.actionCode
            // For a remove event, the first row whose uuid equals the event key is removed locally
            // and the observer returns without reloading. For example, a key matching the third
            // row calls removeAt(2). An unmatched key, or any other action, falls through to a
            // full refresh from page 1.
            if (actionCode == "remove") {
                adapter.data.forEachIndexed { i, recordDto ->
                    if (recordDto.record?.uuid == it.key) {
                        adapter.removeAt(i)
                        // Returning right after removeAt stops the loop before it reads the list
                        // it just shortened, and skips the refresh below.
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        viewModel.let { vm ->
            vm.recordListLiveData.observe(this) { dto ->
                dismissLoading()
                refreshLayout.run {
                    finishLoadMore()
                    finishRefresh()
                    setNoMoreData(!dto.hasMore)
                }
                if (pageIndex == 1) {
                    adapter.setList(dto.dataList)
                } else {
                    dto.dataList?.also { adapter.addData(it) }
                }
            }
            vm.quadratSavedLiveData.observe(this) {
            }
        }

    }


}
