/*
 * Shows the liana records of one quadrat, split across numbered sub-quadrat tabs, and lets the
 * user add records or open one. initParam reads the quadrat identifiers from the arguments.
 * initView builds the add button, the tab strip with paging arrows and a hidden coverage field,
 * then asks the view model for the sub-quadrat config. When the config arrives, the tabs are built
 * and tab 1 is selected. Its saved coverage and its first page of records are then requested. The
 * selected subQuadratCode is shared state: it gates the add button, filters the record query and
 * keys every coverage read and write.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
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
import com.dravivia.work2.adapter.SelleNexRecordAdapter
import com.dravivia.work2.adapter.VegeQuadratSubNumAdapter
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import app.survey.SelleNexRecordAdapterData

/**
 * List screen over SelleNexRecordViewModel whose rows come from recordAdapter and whose tab strip
 * sits in the base class's flTop container.
 */
class SelleNexLianaSubQuadratFragment :
    BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Holds -1 when the argument is absent, because getInt is given -1 as its default.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null
    /**
     * Tab number of the selected sub-quadrat, counted from 1, or null until the config observer
     * picks tab 1.
     */
    private var subQuadratCode: Int? = null

    /**
     * Set when a tab switch empties the coverage field, so that emptying is not saved as the new
     * sub-quadrat's coverage.
     */
    private var coverageClearedOnSwitch = false

    /**
     * Horizontal manager for the tab strip; the arrow handlers scroll through this instance
     * directly.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private var recyclerView: RecyclerView? = null
    var rightArrow: ImageView? = null
    var leftArrow: ImageView? = null
    private var coverageInput: NumberEditText? = null
    private var subCodeLabel: TextView? = null

    private val subQuadratAdapter: VegeQuadratSubNumAdapter by lazy {
        VegeQuadratSubNumAdapter()
    }

    /**
     * Gives -1 when the strip is not inflated, and the layout manager also reports -1 when no tab
     * is fully visible.
     */
    private fun getFirstVisiblePosition(): Int {
        recyclerView?.let {
            return (it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        }
        return -1
    }

    private fun getLastVisiblePosition(): Int {
        recyclerView?.let {
            return (it.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        }
        return -1
    }

    private val recordAdapter: SelleNexRecordAdapter by lazy {
        SelleNexRecordAdapter()
    }

    override fun isShowLoading(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun initParam() {
        super.initParam()
        arguments?.let {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        // The floating add button opens the record-add screen for the selected sub-quadrat.
        mBinding.rootViewCl.addView(
            layoutInflater.inflate(R.layout.base_add_circle_view, null)?.also { addView ->
                addView.clickWithTrigger {
                    // Blocks adding before a tab has been chosen, since the new record needs a
                    // sub-quadrat number of 1 or more.
                    if (subQuadratCode == null || subQuadratCode!! < 1) {
                        showErrorToast(getString(R.string.arg_exception))
                        return@clickWithTrigger
                    }
                    val args = Bundle()
                    args.putString("groundUuid", groundUuid)
                    args.putString("groundType", groundType)
                    args.putString("quadratUuid", quadratUuid)
                    args.putString("form_id", formId)
                    args.putInt("quadrat_num", quadratNum ?: -1)
                    args.putInt("quadrat_sub_num", subQuadratCode!!)
                    args.putString("track_uuid", trackUuid)

                    navigateTo("/work2/VegeSurveyQuadratLianaRecordAddFragment", args)
                }
            }, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
                .also {
                    // Pins the button to the bottom-right corner with a 16 dp margin.
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomMargin = SizeUtils.dp2px(16f)
                    it.rightMargin = SizeUtils.dp2px(16f)
                }
        )

        // Inflated without a parent and attached to flTop only after every child view has been
        // wired.
        layoutInflater.inflate(R.layout.work2_vege_survey_record_list_top, null, false)
            .also { topView ->
                recyclerView = topView.findViewById(R.id.rvSubQuadrat)
                recyclerView?.also { rv ->
                    rv.isNestedScrollingEnabled = false
                    rv.layoutManager = layoutManager
                    rv.adapter = subQuadratAdapter
                    subQuadratAdapter.setOnItemClickListener { adapter, view, position ->
                        subQuadratCode = subQuadratAdapter.getItem(position)
                        subCodeLabel?.text = "$quadratNum-$subQuadratCode"
                        // Must be set before the field is emptied so the debounced watcher skips
                        // that empty text instead of saving it as the new tab's coverage.
                        coverageClearedOnSwitch = true
                        coverageInput?.setText("")
                        subQuadratAdapter.setSelectedPosition(subQuadratCode!!)
                        // Empties the list at once so rows of the previous tab are not shown while
                        // the new tab loads.
                        recordAdapter.setList(null)
                        // Asks for the new tab's saved coverage, which comes back through
                        // quadratSubDetailLiveData.
                        viewModel.getSurveyQuadratSub(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            subQuadratCode!!,
                            formId ?: ""
                        )
                        refreshData()
                    }
                    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Scrolling changes which tabs are fully visible, so the arrow icons
                            // are recomputed.
                            scheduleArrowUpdate()
                        }
                    })
                }

                // The arrows page the sub-quadrat tabs by one fully visible screen
                leftArrow = topView.findViewById(R.id.ivLeft)
                topView.findViewById<View>(R.id.flLeft)?.clickWithTrigger {
                    // Example: with tabs 8 to 11 fully visible, offset is 4 and the strip scrolls
                    // to tab 4; a result below 0 is clamped to 0.
                    val firstPosition = getFirstVisiblePosition()
                    // Does nothing when the first tab is already fully visible or no position is
                    // known, but the icons are still refreshed.
                    if (firstPosition > 0) {
                        val offset = getLastVisiblePosition() - firstPosition + 1
                        var leftPosition = firstPosition - offset
                        if (leftPosition <= 0) {
                            leftPosition = 0
                        }
                        layoutManager.scrollToPosition(leftPosition)
                    }

                    scheduleArrowUpdate()
                }

                rightArrow = topView.findViewById(R.id.ivRight)
                topView.findViewById<View>(R.id.flRight)?.clickWithTrigger {
                    val lastPosition = getLastVisiblePosition()
                    // Example: with 12 tabs and positions 0 to 3 visible, offset is 4 and the
                    // strip scrolls to 7; targets past 11 are clamped to the last index.
                    if (lastPosition < subQuadratAdapter.data.size - 1) {
                        val offset = lastPosition - getFirstVisiblePosition() + 1
                        var rightPosition = lastPosition + offset
                        if (rightPosition >= subQuadratAdapter.data.size - 1) {
                            rightPosition = subQuadratAdapter.data.size - 1
                        }
                        layoutManager.scrollToPosition(rightPosition)
                    }
                    scheduleArrowUpdate()
                }

                topView.findViewById<TextView>(R.id.tvCoverageLabel)?.also { view ->
                    view.isVisible = false
                }
                coverageInput = topView.findViewById<NumberEditText>(R.id.etCoverage)?.also {
                    it.isVisible = false
                    it.configure(NumberEditText.InputMode.number, 0, 0.0, 100.0)
                    // Waits for a 500 ms pause in typing before a value is saved.
                    it.addTextChangedListener(object : DebouncedTextWatcher(500L) {
                        override fun onDebouncedTextChanged(value: String) {
                            super.onDebouncedTextChanged(value)
                            // The flag is read and cleared on every debounced event, so it
                            // suppresses only the first event after a tab switch, and only if that
                            // event is empty.
                            val clearedOnSwitch = coverageClearedOnSwitch
                            coverageClearedOnSwitch = false
                            if (clearedOnSwitch && TextUtils.isEmpty(value)) {
                                return
                            }
                            // Saves only once a tab is selected; the value goes to the selected
                            // sub-quadrat.
                            if (subQuadratCode != null && subQuadratCode!! >= 0) {
                                viewModel.updateQuadratSubCoverage(
                                    groundUuid = groundUuid ?: "",
                                    quadratUuid = quadratUuid ?: "",
                                    subQuadratNum = subQuadratCode!!,
                                    formId = formId ?: "",
                                    quadratCoverage = if (TextUtils.isEmpty(value)) {
                                        null
                                    } else {
                                        value.toInt()
                                    },
                                )
                            }
                        }
                    })
                }

                subCodeLabel = topView.findViewById(R.id.tvQuadratSubCode)

                flTop?.addView(topView)


            }

        // Tabs are not built here; they appear when subConfigsData emits.
        viewModel.loadSubQuadratConfig(groundUuid ?: "")
    }

    /**
     * Network state is sampled only when page 1 loads, so later pages of the same list use the
     * same source.
     */
    var online = true
    override fun intentLoadData(isRefresh: Boolean) {
        if (pageIndex <= 1) {
            online = NetworkUtils.isConnected()
        }
        // subQuadratCode can still be null if a load starts before the config has arrived.
        viewModel.getSelleNexRecord(
            current = pageIndex,
            pageSize = pageSize,
            groundUuid = groundUuid ?: "",
            quadratUuid = quadratUuid ?: "",
            formId = formId ?: "",
            subQuadratCode = subQuadratCode,
            hasNet = online
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.quadratSubDetailLiveData.observe(this) {
            if (it != null) {
                // Drops replies meant for another quadrat, form or tab, such as a late reply for
                // tab 2 after the user has moved to tab 3.
                if (it.quadratUuid == quadratUuid && it.formId == formId && it.subQuadratCode == subQuadratCode) {
                    // A null coverage shows as an empty field. This text also reaches the
                    // debounced watcher, which passes it back to updateQuadratSubCoverage.
                    coverageInput?.setText(it.quadratCoverage?.toString() ?: "")
                }
            }

        }

        viewModel.subConfigsData.observe(this) { configs ->
            configs?.let {
                // Only configs whose level is "interlayer" count, and of those only the first
                // one's sub-quadrat count is used.
                val voList = it.filter {
                    it.formLevel == "interlayer"
                }
                voList.firstOrNull()?.subQuadratNum?.also {
                    if (it > 0) {
                        val tabs = ArrayList<Int>()
                        // Example: a count of 4 builds tabs [1, 2, 3, 4].
                        for (i in 1..it) {
                            tabs.add(i)
                        }
                        // Each config emission selects tab 1 again, replacing any earlier
                        // selection.
                        this.subQuadratCode = 1
                        subCodeLabel?.text = "$quadratNum-$subQuadratCode"
                        viewModel.getSurveyQuadratSub(
                            groundUuid ?: "",
                            quadratUuid ?: "",
                            subQuadratCode!!,
                            formId ?: ""
                        )
                        subQuadratAdapter.setList(tabs)
                        refreshData()
                        scheduleArrowUpdate()
                    }
                }
            }
        }

        LiveBusCenter.observeRefreshDataEvent(this) {
            // A removed record is dropped from the list without reloading
            if (it.actionCode == "remove") {
                // Returns right after removeAt, so the loop never continues over the changed list.
                // If no row matches, control falls through to a full reload.
                recordAdapter.data.forEachIndexed { index, selleNexRecord ->
                    if (selleNexRecord.record?.uuid == it.key) {
                        recordAdapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            // Any other action, or a removal whose key is not in the list, reloads from the first
            // page.
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        viewModel.recordListLiveData.observe(this) { data ->
            dismissLoading()

            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            // Paging stops once the response reports no more data.
            refreshLayout.setNoMoreData(!data.hasMore)

            // Page 1 replaces the list, while later pages append; a later page with null data adds
            // nothing.
            if (pageIndex == 1) {
                recordAdapter.setList(data.dataList)
            } else {
                data.dataList?.let {
                    recordAdapter.addData(it)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Opens the detail screen for the tapped record.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val selleNexRecord: SelleNexRecordAdapterData = recordAdapter.getItem(position)
            val args = Bundle()
            args.putString("uuid", selleNexRecord.record?.uuid)
            args.putString("groundUuid", groundUuid)
            args.putString("groundType", groundType)
            args.putString("quadratUuid", quadratUuid)
            args.putInt("quadrat_num", quadratNum ?: -1)
            // Prefers the record's own sub-quadrat number, then the selected tab, then -1.
            args.putInt(
                "quadrat_sub_num",
                selleNexRecord.record?.subQuadratCode ?: subQuadratCode ?: -1
            )
            // Takes the track id from the fragment's arguments first and uses the record's only
            // when the argument is null.
            args.putString(
                "track_uuid",
                trackUuid ?: selleNexRecord.record?.trackUuid
            )
            // Uses the record's form id rather than the fragment's formId.
            args.putString("form_id", selleNexRecord.record?.formId)
            navigateTo("/work2/VegeSurveyQuadratLianaRecordDetailFragment", args)
        }
        return recordAdapter
    }


    /**
     * Resets paging to the first page before the refresh layout starts refreshing, so the response
     * replaces the list instead of appending.
     */
    private fun refreshData() {
        pageIndex = 1
        refreshLayout.autoRefresh()
    }

    private fun scheduleArrowUpdate() {
        // The 100 ms delay lets a pending scroll or list change lay out before the visible
        // positions are read.
        leftArrow?.postDelayed({
            val firstVisiblePosition = getFirstVisiblePosition()
            // The left arrow turns gray when tab 0 is fully visible or no position is known.
            leftArrow?.setImageResource(if (firstVisiblePosition <= 0) R.drawable.base_gray_left_arrow_24 else R.drawable.base_black_left_arrow_24)
            val lastVisiblePosition = getLastVisiblePosition()
            // The right arrow stays black while the last tab is not fully visible; with 12 tabs it
            // turns gray once position 11 is.
            rightArrow?.setImageResource(if (lastVisiblePosition < subQuadratAdapter.data.size - 1) R.drawable.base_black_right_arrow_24 else R.drawable.base_gray_right_arrow_24)
        }, 100L)
    }
}
