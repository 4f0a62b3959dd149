/*
 * Shows the survey records of one quadrat and form, one sub-quadrat at a time, with a horizontal
 * number picker above a paged record list. initParam reads the quadrat identity from the
 * arguments, and initView builds the add button and the picker header, then asks the view model
 * for the ground's sub-quadrat configuration. When that configuration arrives, the picker is
 * filled with 1..N, sub-quadrat 1 is selected and a refresh starts. The refresh calls
 * intentLoadData, and the paged result is then replaced or appended into the list. subQuadratCode
 * is the shared selection that loading, coverage saving and navigation all read, and it stays null
 * until the configuration has loaded.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.event.RefreshDataEvent
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.VegeQuadratSubNumAdapter
import com.dravivia.work2.adapter.SelleNexRecordAdapter
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.dravivia.work2.viewmodel.SelleNexViewModel

/**
 * Paging state (pageIndex, pageSize) and refreshLayout, flContainer and flTop come from
 * BaseListFragment; this class only supplies the query and reacts to results.
 */
class QuadratParasiteRecordFragment : BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    // ui
    private val layoutManager by lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }
    /**
     * The picker's RecyclerView uses the lazy horizontal layoutManager, so the arrow handlers
     * scroll the same list that they measure.
     */
    private var subQuadratRecyclerView: RecyclerView? = null
    private var leftArrow: ImageView? = null
    private var rightArrow: ImageView? = null
    private var coverageInput: NumberEditText? = null
    private var subQuadratCodeLabel: TextView? = null
    // data
    private val subQuadratAdapter by lazy { VegeQuadratSubNumAdapter() }
    private val recordAdapter by lazy { SelleNexRecordAdapter() }
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    private var quadratNum: Int? = null
    /**
     * Selected sub-quadrat number, 1-based; null until the configuration observer sets it to 1.
     */
    private var subQuadratCode: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null
    /**
     * Captured only on the first page, so later pages of one listing are loaded with the same
     * network flag as page one.
     */
    private var networkAvailable = true

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        recordAdapter.setOnItemClickListener { adapter, view, position -> openRecordDetail(adapter, view, position) }
        return recordAdapter
    }

    override fun intentLoadData(isRefresh: Boolean) {
        if (pageIndex <= 1) {
            networkAvailable = NetworkUtils.isConnected()
        }
        // Missing identifiers are sent as empty strings; the request is filtered by the currently
        // selected sub-quadrat.
        viewModel.getSelleNexRecord(pageIndex, pageSize, groundUuid ?: "", quadratUuid ?: "", formId ?: "", subQuadratCode = subQuadratCode, hasNet = networkAvailable)
    }

    override fun initView() {
        super.initView()
        val binding = this.binding
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        // -----添加 -----
        val level5FormTip = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        level5FormTip?.clickWithTrigger { _ ->
            if (subQuadratCode != null && subQuadratCode!! >= 1) {
                val bundle = Bundle().apply {
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid) // quadrat uuid
                    putString("form_id", formId)
                    putInt("quadrat_num", quadratNum ?: -1) // 1
                    putInt("quadrat_sub_num", subQuadratCode!!) // 1-1
                    putString("track_uuid", trackUuid)
                }
                navigateTo("/work2/VegeSurveyQuadratParasiteRecordAddFragment", bundle)
            }else{
                showToast(getString(R.string.arg_exception))
            }
        }
        // -2 is WRAP_CONTENT; the button is pinned to the bottom-right corner with 16dp margins.
        val level5FormTipParams = ConstraintLayout.LayoutParams(-2, -2).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(16f)
            rightMargin = SizeUtils.dp2px(16f)
        }
        binding.rootViewCl.addView(level5FormTip, level5FormTipParams)
        // ----- 子样方选择器列表 -----
        val topView = layoutInflater.inflate(R.layout.work2_vege_survey_record_list_top, null, false)
        // Nested scrolling is off so the picker does not pass its horizontal scrolling to the
        // outer list; every scroll schedules an arrow refresh.
        subQuadratRecyclerView = topView.findViewById<RecyclerView?>(R.id.rvSubQuadrat)?.apply {
            isNestedScrollingEnabled = false
            layoutManager = this@QuadratParasiteRecordFragment.layoutManager
            adapter = subQuadratAdapter
            subQuadratAdapter.setOnItemClickListener { adapter, view, position -> onSubQuadratClick(adapter, view, position) }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scheduleArrowUpdate()
                }
            })
        }
        // left arrow
        leftArrow = topView.findViewById(R.id.ivLeft)
        topView.findViewById<View?>(R.id.flLeft)?.clickWithTrigger {
            // Pages left by one screenful, for example first 6 and last 9 give 4 visible items, so
            // the target is 2, clamped at 0.
            val firstVisible = getFirstVisiblePosition()
            if (firstVisible > 0) {
                val visibleCount = getLastVisiblePosition() - firstVisible + 1
                layoutManager.scrollToPosition((firstVisible - visibleCount).coerceAtLeast(0))
            }
            scheduleArrowUpdate()
        }
        // right arrow
        rightArrow = topView.findViewById(R.id.ivRight)
        topView.findViewById<View?>(R.id.flRight)?.clickWithTrigger {
            val lastVisible = getLastVisiblePosition()
            // Pages right, for example with 10 items, first 2 and last 5 give 4 visible items, so
            // the target is 9, clamped to index 9. When no item is completely visible both
            // positions are -1, which gives a count of 1 and a scroll to 0.
            if (lastVisible < subQuadratAdapter.data.size - 1) {
                val visibleCount = lastVisible - getFirstVisiblePosition() + 1
                layoutManager.scrollToPosition((lastVisible + visibleCount).coerceAtMost(subQuadratAdapter.data.size - 1))
            }
            scheduleArrowUpdate()
        }
        // coverage
        topView.findViewById<TextView?>(R.id.tvCoverageLabel)?.visibility = View.GONE // 去掉 地被盖度 的文本显示
        // The field is hidden, but it is still configured for numbers from 0 to 100 and still
        // saves coverage.
        coverageInput = topView.findViewById<NumberEditText?>(R.id.etCoverage)?.apply {
            visibility = View.GONE // 去掉 地被盖度文本 的切换
            // 只显示数字可输 0-100
            this.configure(
                NumberEditText.InputMode.number,
                0,
                0.0,
                100.0
            )
            // Saves 500 ms after typing stops; empty text is saved as null. Programmatic setText
            // calls also pass through this watcher.
            addTextChangedListener(object: DebouncedTextWatcher(500) {
                override fun onDebouncedTextChanged(inputText: String) {
                    super.onDebouncedTextChanged(inputText)
                    val subNum = subQuadratCode
                    if (subNum != null && subNum >= 0) {
                        viewModel.updateQuadratSubCoverage(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            subNum,
                            formId ?: "",
                            if (TextUtils.isEmpty(inputText)) null else inputText.toInt()
                        )
                    }
                }
            })
        }
        subQuadratCodeLabel = topView.findViewById(R.id.tvQuadratSubCode)
        flTop?.addView(topView)
        // Bound as SelleNexViewModel so loadSubQuadratConfig is called through that type; the
        // result arrives in subConfigsData.
        val viewModel: SelleNexViewModel = this.viewModel
        viewModel.loadSubQuadratConfig(groundUuid ?: "")
    }

    override fun initParam() {
        super.initParam()
        arguments?.run {
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid") // quadrat uuid
            // The sub-quadrat number is not an argument; it comes from the configuration, and
            // quadrat_num defaults to -1 when absent.
            quadratNum = getInt("quadrat_num", -1) // 1
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        viewModel.quadratSubDetailLiveData.observe(this) {
            if (it == null)
                return@observe
            // Only applies the detail if it matches the current quadrat, form and selected
            // sub-quadrat, so a late reply for an earlier selection does not overwrite the field.
            if (it.quadratUuid == quadratUuid && it.formId == formId && it.subQuadratCode == subQuadratCode) {
                coverageInput?.setText(it.quadratCoverage?.toString() ?: "")
            }
        }

        viewModel.subConfigsData.observe(this) {
            if (it != null) {
                // Only the first "interlayer" configuration counts; for example subQuadratNum 4
                // with quadratNum 3 gives picker items 1 to 4 and the label "3-1".
                val filterConfigs = it.filter { item -> item.formLevel == "interlayer" }
                val quadratConfig = filterConfigs.firstOrNull()
                val subCount = quadratConfig?.subQuadratNum ?: 0
                // A count of zero or a missing configuration leaves the picker empty and nothing
                // selected.
                if (subCount > 0) {
                    val subNumList = mutableListOf<Int>()
                    for (subNum in 1..subCount)
                        subNumList.add(subNum)
                    subQuadratCode = 1
                    subQuadratCodeLabel?.setText("${quadratNum}-${subQuadratCode}")
                    viewModel.getSurveyQuadratSub(groundUuid ?: "", quadratUuid ?: "", subQuadratCode!!, formId ?: "")
                    subQuadratAdapter.setList(subNumList)
                    reloadRecords()
                    scheduleArrowUpdate()
                }
            }
        }

        // A "remove" event drops the first row whose record uuid matches and stops there without
        // reloading; any other event, or a remove with no matching row, reloads from page 1.
        LiveBusCenter.observeRefreshDataEvent(this) { event: RefreshDataEvent ->
            if (event.actionCode == "remove") {
                // 只是在列表中删掉被删除的项就行，不重新请求
                recordAdapter.data.forEachIndexed { index, item ->
                    if (item.record?.uuid == event.key) {
                        recordAdapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }

        viewModel.recordListLiveData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // hasMore drives the footer; page 1 replaces the list, later pages append, and a null
            // later page is ignored.
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1)
                recordAdapter.setList(it.dataList)
            else
                it.dataList?.run { recordAdapter.addData(this) }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isShowLoading(): Boolean {
        return true
    }

    /**
     * 第一个完全可见的子样方的索引值
     */
    private fun getFirstVisiblePosition(): Int {
        // Returns -1 when the picker is missing; the cast relies on initView having set the
        // LinearLayoutManager.
        return subQuadratRecyclerView?.let { (it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() } ?: -1
    }

    /**
     * 最后一个完全可见的子样方的索引值
     */
    private fun getLastVisiblePosition(): Int {
        return subQuadratRecyclerView?.let { (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() } ?: -1
    }

    /**
     * 重新载入子样方对应的调查记录数据
     */
    private fun reloadRecords() {
        pageIndex = 1
        refreshLayout.autoRefresh()
    }

    /**
     * 更新左右箭头
     */
    private fun scheduleArrowUpdate() {
        // Delayed by 100 ms so the positions are read after the scroll has been laid out; nothing
        // happens if the left arrow view is missing.
        leftArrow?.postDelayed({ updateArrows() }, 100)
    }

    /**
     * 更新左右箭头
     */
    private fun updateArrows() {
        // Each arrow is dark when items lie beyond that edge and grey otherwise, for example left
        // is dark when the first completely visible index is above 0.
        val firstVisiblePosition = getFirstVisiblePosition()
        leftArrow?.setImageResource(
            if (firstVisiblePosition > 0) R.drawable.base_black_left_arrow_24 else R.drawable.base_gray_left_arrow_24
        )
        val lastVisiblePosition = getLastVisiblePosition()
        rightArrow?.setImageResource(
            if (lastVisiblePosition < subQuadratAdapter.data.size - 1) R.drawable.base_black_right_arrow_24 else R.drawable.base_gray_right_arrow_24
        )
    }

    /**
     * 打开记录明细界面
     */
    private fun openRecordDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = recordAdapter.getItem(position)
        val bundle = Bundle().apply {
            putString( "uuid", item.record?.uuid) // 调查记录 uuid
            putString("groundUuid", groundUuid) // ground_uuid
            putString("groundType", groundType) // ground_type
            putString("quadratUuid", quadratUuid) // quadrat uuid
            putInt("quadrat_num", quadratNum ?: -1) // 1
            // The sub-quadrat number comes from the record first, then the current selection, then
            // -1; the track uuid prefers the fragment's own value over the record's.
            putInt("quadrat_sub_num", item.record?.subQuadratCode ?: subQuadratCode ?: -1) // 1-1
            putString("track_uuid", trackUuid ?: item.record?.trackUuid)
            putString("form_id", item.record?.formId) // 调查配置 form id
        }
        navigateTo("/work2/VegeSurveyQuadratParasiteRecordDetailFragment", bundle)
    }

    /**
     * 切换子样方的数字
     */
    private fun onSubQuadratClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter item is the sub-quadrat number itself, not its position.
        val num = subQuadratAdapter.getItem(position)
        subQuadratCode = num
        subQuadratCodeLabel?.setText("$quadratNum-$subQuadratCode")
        coverageInput?.setText("")
        subQuadratAdapter.setSelectedPosition(num)
        // The old sub-quadrat's rows are cleared at once so they are not shown while the new page
        // loads.
        recordAdapter.setList(null) // 先清空样方下各个调查记录的显示
        // The forced unwrap cannot fail here because subQuadratCode was just assigned from the
        // tapped item.
        viewModel.getSurveyQuadratSub(groundUuid ?: "", quadratUuid ?: "", subQuadratCode!!, formId ?: "")
        reloadRecords()
    }

}
