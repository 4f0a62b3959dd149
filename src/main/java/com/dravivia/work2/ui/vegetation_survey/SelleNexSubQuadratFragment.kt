/*
 * Shows a paged list of vegetation survey records for one quadrat, with a header for editing
 * quadrat values and, when groundType is "forest", a horizontal strip for picking a sub-quadrat.
 * initArguments reads the ids, initView builds the header and add button and asks the view model
 * for either the sub-quadrat config (forest) or the quadrat detail, and the LiveData observers
 * registered in initAdapter fill the header and the list. In forest mode the list is not
 * auto-loaded: it first loads once the config gives sub-quadrat 1, and again on each sub-quadrat
 * click. selectedSubQuadratCode, pendingCoverageCode and pageIndex are shared by the observers,
 * the debounced input watchers and the click handlers.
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
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.work2.adapter.VegeQuadratSubNumAdapter
import com.dravivia.work2.adapter.SelleNexRecordAdapter
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel

/**
 * 植被调查-样方记录列表界面
 */
class SelleNexSubQuadratFragment : BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    /**
     * Filled from the arguments in initArguments and passed on to the view model with null
     * replaced by an empty string; groundType alone picks the header layout, the labels, the
     * detail and add routes, and whether a sub-quadrat filter is sent.
     */
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * After initArguments this holds -1 when the bundle lacks "quadrat_num"; it stays null only
     * when there are no arguments at all.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    private var subQuadratList: RecyclerView? = null
    private var coverageInput: NumberEditText? = null
    private var subQuadratCodeView: TextView? = null
    /**
     * Shared with subQuadratList in addTopView, so the arrow handlers can scroll it directly and
     * the visible-position helpers can cast the list's manager to LinearLayoutManager.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }
    private val subQuadratAdapter by lazy { VegeQuadratSubNumAdapter() }
    /**
     * Null until the forest config arrives, then 1, then whatever code was last clicked;
     * intentLoadData sends it as a filter only for forest ground.
     */
    private var selectedSubQuadratCode: Int? = null
    /**
     * Code of the sub-quadrat whose coverage field a switch has just emptied; it is cleared when a
     * matching detail fills the field or when a coverage write goes through.
     */
    private var pendingCoverageCode: Int? = null
    /**
     * Sampled only when loading the first page, so every later page of the same refresh is fetched
     * with the same hasNet value.
     */
    private var networkAvailable: Boolean = true

    private val recordAdapter by lazy { SelleNexRecordAdapter() }
    /**
     * Registers the row click before handing the adapter to the base list, so every row opens its
     * detail page through onRecordItemClick.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> {
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            onRecordItemClick(adapter, view, position)
        }
        return recordAdapter
    }

    private var rightArrow: ImageView? = null
    private var leftArrow: ImageView? = null

    /**
     * Uses getInt with a -1 default for "quadrat_num"; the other values stay null when their keys
     * are missing.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.run {
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            quadratNum = getInt("quadrat_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Details for another quadrat or form are ignored. The coverage field is refilled only
        // when no sub-quadrat is selected or the detail is for the one now selected, so a late
        // reply for an earlier selection does not overwrite it. pendingCoverageCode is cleared
        // first, so if setText fires the coverage watcher, the text from this detail, empty
        // included, is not held back.
        viewModel.quadratSubDetailLiveData.observe(this) {
            if (null != it) {
                if (it.quadratUuid == quadratUuid && it.formId == formId) {
                    if (selectedSubQuadratCode == null || it.subQuadratCode == selectedSubQuadratCode) {
                        pendingCoverageCode = null
                        coverageInput?.setText(
                            it.quadratCoverage?.let { coverage ->
                                coverage.toString()
                            } ?: ""
                        )
                    }
                    // Refilled from any matching detail regardless of sub-quadrat code: canopy
                    // density for shrubbery, quadrat coverage otherwise.
                    canopyDensityInput?.setText(
                        if (groundType == "shrubbery") {
                            it.quadratCanopyDensity?.toString()
                        } else {
                            it.quadratCoverage?.toString() ?: ""
                        }
                    )
                }
            }
        }
        // Only forest ground yields a count: the first config whose formLevel is "bush" gives n,
        // and codes 1..n are built. For example n = 4 and quadratNum 3 give the strip [1, 2, 3, 4]
        // and the header "3-1". A null or non-positive n leaves the strip empty and the list
        // unloaded.
        viewModel.subConfigsData.observe(this) { configs ->
            if (null != configs) {
                val quadratSubNums = if (groundType == "forest") {
                    val quadratConfigs = configs.filter {
                        it.formLevel == "bush" && groundType == "forest"
                    }
                    quadratConfigs.firstOrNull()?.subQuadratNum
                } else null
                if (null != quadratSubNums && quadratSubNums > 0) {
                    val subQuadratCodes = mutableListOf<Int?>()
                    for (i in 1..quadratSubNums) {
                        subQuadratCodes.add(i)
                    }
                    // Each new config emission resets the selection to the first sub-quadrat
                    // before its detail and records are requested.
                    selectedSubQuadratCode = 1
                    subQuadratCodeView?.text = "$quadratNum-$selectedSubQuadratCode"
                    viewModel.getSurveyQuadratSub(
                        groundUuid ?: "",
                        quadratUuid ?: "",
                        selectedSubQuadratCode!!,
                        formId ?: ""
                    )
                    subQuadratAdapter.setList(subQuadratCodes)
                    scheduleArrowUpdate()
                    // Because isAutoLoad is false for forest, this is the first record load in
                    // that mode.
                    refreshList()
                }
            }
        }
        // A "remove" event whose key matches a row's record uuid drops just that row and returns
        // from the whole observer, which also ends the loop right after the list changes. Any
        // other event, or a remove with no matching row, reloads from page 1.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (it.actionCode == "remove") {
                recordAdapter.data.forEachIndexed { index, selleNexForestSampleAreaVB ->
                    if (selleNexForestSampleAreaVB.record?.uuid == it.key) {
                        recordAdapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }

            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        // Stops both refresh indicators, marks no more data when hasMore is false, replaces the
        // rows on page 1 and appends on later pages; a null dataList on a later page adds nothing.
        viewModel.recordListLiveData.observe(this) {
            dismissLoading()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(!it.hasMore)
            if (pageIndex == 1) {
                recordAdapter.setList(it.dataList)
            } else {
                it.dataList?.run {
                    recordAdapter.addData(this)
                }
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Forest records are filtered by sub-quadrat, so loading waits until the config sets
     * selectedSubQuadratCode and calls refreshList.
     */
    override fun isAutoLoad(): Boolean {
        return groundType != "forest"
    }

    override fun isShowLoading(): Boolean {
        return true
    }

    /**
     * The sub-quadrat code is sent only for forest ground; other types always pass null and get
     * the quadrat's records unfiltered.
     */
    override fun intentLoadData(isRefresh: Boolean) {
        if (pageIndex <= 1) {
            networkAvailable = NetworkUtils.isConnected()
        }
        viewModel.getSelleNexRecord(
            pageIndex, pageSize, groundUuid ?: "", quadratUuid ?: "", formId ?: "",
            if (groundType == "forest") {
                selectedSubQuadratCode
            } else null, hasNet = networkAvailable
        )
    }


    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))
        addFloatingButton()
        addTopView()
        // Forest ground needs the sub-quadrat count before any detail can be asked for; other
        // types request the quadrat-level detail at once with a null sub-quadrat code.
        if (groundType == "forest") {
            viewModel.loadSubQuadratConfig(
                groundUuid ?: ""
            )
        } else {
            viewModel.getSurveyQuadratSub(
                groundUuid ?: "",
                quadratUuid ?: "",
                null,
                formId ?: ""
            )
        }
    }

    /**
     * 添加顶部
     */
    private fun addTopView() {
        // Forest ground gets the layout with the sub-quadrat strip; the other layout may lack the
        // strip and coverage views, in which case those fields stay null and their handlers are
        // skipped.
        val topView = this.layoutInflater.inflate(
            if (groundType == "forest") {
                R.layout.work2_vege_survey_record_list_top
            } else R.layout.work2_vege_survey_arbor_list_top, null, false
        )
        subQuadratList = topView.findViewById(R.id.rvSubQuadrat)
        subQuadratList?.isNestedScrollingEnabled = false
        subQuadratList?.layoutManager = layoutManager
        subQuadratList?.adapter = subQuadratAdapter
        // The click handler is attached only when the inflated layout has the strip.
        if (subQuadratList != null) {
            subQuadratAdapter.setOnItemClickListener { adapter, view, position ->
                onSubQuadratItemClick(adapter, view, position)
            }
        }
        subQuadratList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scheduleArrowUpdate()
            }
        })
        leftArrow = topView.findViewById(R.id.ivLeft)
        // Pages back by one screen of fully visible items. For example, with items 6 to 9 fully
        // visible, visibleCount is 4 and the target is max(0, 2) = 2. A first position of 0 or -1
        // means the start is already shown or nothing is fully visible, so no scroll happens.
        topView.findViewById<View>(R.id.flLeft)?.clickWithTrigger {
            val firstPosition = getFirstCompletelyVisiblePosition()
            if (firstPosition > 0) {
                val visibleCount = getLastCompletelyVisiblePosition() - firstPosition + 1
                val targetIndex = maxOf(0, firstPosition - visibleCount)
                layoutManager.scrollToPosition(targetIndex)
            }
            scheduleArrowUpdate()
        }
        rightArrow = topView.findViewById(R.id.ivRight)
        // Pages forward the same way. With 10 codes and items 0 to 3 fully visible, visibleCount
        // is 4 and the target is min(9, 3 + 4) = 7; when the last code is already fully visible,
        // nothing scrolls.
        topView.findViewById<View>(R.id.flRight)?.clickWithTrigger {
            val lastPosition = getLastCompletelyVisiblePosition()
            if (lastPosition < subQuadratAdapter.data.size - 1) {
                val visibleCount = lastPosition - getFirstCompletelyVisiblePosition() + 1
                val targetIndex = minOf(subQuadratAdapter.data.size - 1, lastPosition + visibleCount)
                layoutManager.scrollToPosition(targetIndex)
            }
            scheduleArrowUpdate()
        }

        topView.findViewById<TextView>(R.id.tvQuadratCode)?.text = quadratNum.toString()
        // The same input edits canopy density for shrubbery and quadrat coverage for any other
        // ground type, so the label follows that choice.
        topView.findViewById<TextView>(R.id.tvCanopyDensityLabel)?.text = if(groundType == "shrubbery"){
            "郁闭度%"
        }else{
            "样方盖度%"
        }
        topView.findViewById<NumberEditText>(R.id.etCanopyDensity)?.apply {
            this@SelleNexSubQuadratFragment.canopyDensityInput = this
            configure(
                NumberEditText.InputMode.number,
                0,
                0.0,
                100.0
            )
            // Fires 500 ms after typing stops; empty text is written as null, any other text
            // through toInt. The write always uses a null sub-quadrat code, so it targets the
            // quadrat as a whole.
            addTextChangedListener(object : DebouncedTextWatcher(500) {
                override fun onDebouncedTextChanged(text: String) {
                    super.onDebouncedTextChanged(text)
                    val value = if(TextUtils.isEmpty(text)){
                        null
                    }else{
                        text.toInt()
                    }
                    if(groundType == "shrubbery"){
                        viewModel.updateQuadratSubCanopyDensity(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            null,
                            formId ?: "",
                            value
                        )
                    }else{
                        viewModel.updateQuadratSubCoverage(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            null,
                            formId ?: "",
                            value
                        )
                    }
                }
            })
        }

        topView.findViewById<NumberEditText>(R.id.etCoverage)?.apply {
            this@SelleNexSubQuadratFragment.coverageInput = this
            configure(
                NumberEditText.InputMode.number,
                0,
                0.0,
                100.0
            )
            // Writes coverage for the sub-quadrat selected when the debounce fires, not when the
            // typing began. Nothing is written while no sub-quadrat is selected or the code is
            // negative.
            addTextChangedListener(object : DebouncedTextWatcher(500) {
                override fun onDebouncedTextChanged(text: String) {
                    super.onDebouncedTextChanged(text)
                    selectedSubQuadratCode?.run {
                        if(this < 0){
                            return@onDebouncedTextChanged
                        }
                        // The field emptied by a sub-quadrat switch is not written as that
                        // sub-quadrat's coverage; any later change is.
                        if(TextUtils.isEmpty(text) && this == pendingCoverageCode){
                            return@onDebouncedTextChanged
                        }
                        pendingCoverageCode = null
                        viewModel.updateQuadratSubCoverage(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            this,
                            formId ?: "",
                            if(TextUtils.isEmpty(text)){
                                null
                            }else{
                                text.toInt()
                            }
                        )
                    }
                }
            })
        }
        subQuadratCodeView = topView.findViewById(R.id.tvQuadratSubCode)
        // The header is added only if the base class provides flTop.
        flTop?.addView(topView)
    }


    /**
     * The route depends on groundType. quadrat_sub_num prefers the record's own code, then the
     * current selection, then -1. track_uuid prefers this fragment's value over the record's,
     * while form_id always comes from the record.
     */
    private fun onRecordItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = recordAdapter.getItem(position)
        val targetRoute = if (groundType == "forest") {
            "/work2/VegeSurveyQuadratForestBushRecordDetailFragment"
        } else if (groundType == "shrubbery") {
            "/work2/VegeSurveyQuadratBushRecordDetailFragment"
        } else {
            "/work2/VegeSurveyQuadratLessTreeBushRecordDetailFragment"
        }
        val args = Bundle()
        args.putString("uuid", item.record?.uuid)
        args.putString("groundUuid", groundUuid)
        args.putString("groundType", groundType)
        args.putString("quadratUuid", quadratUuid)
        args.putInt("quadrat_num", quadratNum ?: -1)
        args.putInt(
            "quadrat_sub_num",
            item.record?.subQuadratCode ?: selectedSubQuadratCode ?: -1
        )
        args.putString("track_uuid", trackUuid ?: item.record?.trackUuid)
        args.putString("form_id", item.record?.formId)
        navigate(targetRoute, args)
    }


    /**
     * The item is the sub-quadrat code itself, not its position. pendingCoverageCode is set before
     * the field is cleared, so the coverage watcher skips the empty text instead of saving it as
     * this sub-quadrat's coverage. Old rows are cleared before the new detail and first page are
     * requested.
     */
    private fun onSubQuadratItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = subQuadratAdapter.getItem(position)
        selectedSubQuadratCode = item
        subQuadratCodeView?.text = "$quadratNum-$selectedSubQuadratCode"
        pendingCoverageCode = selectedSubQuadratCode
        coverageInput?.setText("")
        subQuadratAdapter.setSelectedPosition(selectedSubQuadratCode!!)
        recordAdapter.setList(null)
        viewModel.getSurveyQuadratSub(
            groundUuid ?: "",
            quadratUuid ?: "",
            selectedSubQuadratCode!!,
            formId ?: ""
        )
        refreshList()
    }

    /**
     * Set only when the header layout has etCanopyDensity; the detail observer writes into it.
     */
    private var canopyDensityInput: NumberEditText? = null

    /**
     * Resets to page 1 before refreshing, so the record observer replaces the rows instead of
     * appending.
     */
    fun refreshList() {
        pageIndex = 1
        refreshLayout.autoRefresh()
    }

    fun scheduleArrowUpdate() {
        postArrowUpdate()
    }

    /**
     * 添加浮动的+图标
     */
    private fun addFloatingButton() {
        // Opens the add page for the current ground type, passing the fragment's own form id and
        // -1 as quadrat_sub_num while no sub-quadrat is selected.
        val floatBtn = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        floatBtn?.clickWithTrigger {
            val targetRoute = if (groundType == "forest") {
                "/work2/VegeSurveyQuadratForestBushRecordAddFragment"
            } else if (groundType == "shrubbery") {
                "/work2/VegeSurveyQuadratBushRecordAddFragment"
            } else {
                "/work2/VegeSurveyQuadratLessTreeBushRecordAddFragment"
            }
            val args = Bundle()
            args.putString("groundUuid", groundUuid)
            args.putString("groundType", groundType)
            args.putString("quadratUuid", quadratUuid)
            args.putString("form_id", formId)
            args.putInt("quadrat_num", quadratNum ?: -1)
            args.putInt("quadrat_sub_num", selectedSubQuadratCode ?: -1)
            args.putString("track_uuid", trackUuid)
            navigate(targetRoute, args)
        }
        val floatBtnLayParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        floatBtnLayParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        floatBtnLayParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        floatBtnLayParams.bottomMargin = SizeUtils.dp2px(16.0f)
        floatBtnLayParams.rightMargin = SizeUtils.dp2px(16.0f)
        binding.rootViewCl.addView(floatBtn, floatBtnLayParams)
    }

    /**
     * Returns -1 when the strip is absent; the cast relies on the LinearLayoutManager set in
     * addTopView.
     */
    private fun getFirstCompletelyVisiblePosition() =
        subQuadratList?.let {
            (it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } ?: -1

    private fun getLastCompletelyVisiblePosition() =
        subQuadratList?.let {
            (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        } ?: -1

    /**
     * Posted on leftArrow with a 100 ms delay, so the positions are read after the strip has laid
     * out its new data or scroll; nothing is posted when the layout has no left arrow.
     */
    private fun postArrowUpdate() {
        leftArrow?.postDelayed({
            updateArrowImages()
        }, 100)
    }

    /**
     * Black means more codes lie in that direction, gray means that edge is reached. An empty
     * strip gives first -1 and last -1, and since -1 < -1 is false, both arrows turn gray.
     */
    private fun updateArrowImages() {
        // 左箭头：第一个项是否可见
        val firstPosition = getFirstCompletelyVisiblePosition()
        if (firstPosition > 0) {
            leftArrow?.setImageResource(R.drawable.base_black_left_arrow_24)
        } else {
            leftArrow?.setImageResource(R.drawable.base_gray_left_arrow_24)
        }

        // 右箭头：最后一个项是否可见
        val lastPosition = getLastCompletelyVisiblePosition()
        if (lastPosition < subQuadratAdapter.data.size - 1) {
            rightArrow?.setImageResource(R.drawable.base_black_right_arrow_24)
        } else {
            rightArrow?.setImageResource(R.drawable.base_gray_right_arrow_24)
        }
    }

}
