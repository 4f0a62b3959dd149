/*
 * Lists the herbal records of one quadrat, split into numbered sub-quadrats that the user picks
 * from a horizontal strip at the top. initArguments reads the ground, quadrat and form ids, and
 * initView builds the strip, the coverage field and a floating add button, then asks the view
 * model for the sub-quadrat config. When that config arrives, the codes 1..n are shown, code 1 is
 * selected, its coverage is requested and the record list reloads. The selected subQuadratCode is
 * shared by paging, the add and detail navigation, coverage saving and the filtering of coverage
 * responses.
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
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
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
 * 子样方列表
 */
class SelleNexHerbalRecordFragment : BaseListFragment<BaseSmartRefreshBinding, SelleNexRecordViewModel>() {

    // 当前选中的子样方数据
    private var subQuadratCode: Int? = null
    /**
     * Sent unchanged to the add screen; for the detail screen it wins over the record's own track
     * id.
     */
    private var trackUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Holds -1 when the argument is missing, so the header can read "-1-1".
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    /**
     * The same instance backs the sub-quadrat strip and is scrolled directly by the arrow buttons.
     */
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    private val subQuadratAdapter  by lazy {
        VegeQuadratSubNumAdapter()
    }
    private var subQuadratRecycler: RecyclerView? = null
    private var rightArrow: ImageView? = null
    private var leftArrow: ImageView? = null
    private var coverageEdit: NumberEditText? = null
    private var quadratSubCodeView: TextView? = null

    override fun isFullScreen(): Boolean = false
    /**
     * The first page is requested here through reload(), once the sub-quadrat codes are known.
     */
    override fun isAutoLoad(): Boolean = false
    override fun isShowLoading(): Boolean = true
    private val recordAdapter by lazy {
        SelleNexRecordAdapter()
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        // Record taps open the detail screen for the tapped record.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            onSubQuadratItemClick(adapter, view, position)
        }
        return recordAdapter
    }

    private fun onSubQuadratItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = recordAdapter.getItem(position)

        // Forest ground opens the forest detail route, and every other ground type opens the
        // general one.
        val path = if ("forest" == groundType) {
            "/work2/VegeSurveyQuadratForestHerbalRecordDetailFragment"
        } else {
            "/work2/VegeSurveyQuadratHerbalRecordDetailFragment"
        }
        val bundle = Bundle()
        bundle.putString("uuid", item?.record?.uuid)
        bundle.putString("groundUuid", groundUuid)
        bundle.putString("groundType", groundType)
        bundle.putString("quadratUuid", quadratUuid)
        bundle.putInt("quadrat_num", quadratNum ?: -1)
        // The record's own sub-quadrat code comes first, then the current selection, then -1.
        bundle.putInt("quadrat_sub_num", (item?.record?.subQuadratCode ?: subQuadratCode) ?: -1)
        // The track id from the arguments takes precedence, and the record's track id is used only
        // when it is absent.
        val earliestTrackUuid: String? = trackUuid ?: item?.record?.trackUuid
        bundle.putString("track_uuid", earliestTrackUuid)
        bundle.putString("form_id", item?.record?.formId)

        navigate(path, bundle)
    }

    /**
     * The strip items are the codes themselves, so the tapped value becomes the new selection and
     * also updates the "quadratNum-code" header.
     */
    private fun onSubQuadratSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        subQuadratCode = subQuadratAdapter.getItem(position)
        quadratSubCodeView?.text = "$quadratNum-$subQuadratCode"
        // The coverage field is cleared so the old sub-quadrat's value is not shown while the new
        // value loads through quadratSubDetailLiveData.
        coverageEdit?.setText("")
        subQuadratAdapter.setSelectedPosition(subQuadratCode!!)
        // Old records are dropped at once so the previous sub-quadrat's rows do not stay visible
        // until the reload returns.
        recordAdapter.setList(null)
        viewModel.getSurveyQuadratSub(groundUuid ?: "", quadratUuid ?: "", subQuadratCode!!, formId ?: "")
        reload()
    }


    /**
     * Checked only for the first page, so every later page of the same listing uses the same
     * online or offline source.
     */
    private var isOnline = true

    override fun intentLoadData(isLoadMore: Boolean) {
        if (pageIndex <= 1) {
            isOnline = NetworkUtils.isConnected()
        }
        // subQuadratCode may still be null here, in which case the view model receives null.
        viewModel.getSelleNexRecord(pageIndex, pageSize, groundUuid ?: "", quadratUuid ?: "", formId ?: "", subQuadratCode, isOnline)
    }

    /**
     * 初始化视图系列方法
     */
    override fun initView() {
        super.initView()
        flContainer.setBackgroundColor(Utils.getApp().getColor(R.color.main_bg_gray))

        // add 按钮
        layoutInflater.inflate(R.layout.base_add_circle_view, null)?.apply {
            // The add button works only after a sub-quadrat with a code of 1 or more is selected;
            // before the config arrives it shows an argument error toast.
            clickWithTrigger {
                val code = subQuadratCode
                if (code == null || code < 1) {
                    showToast(getString(R.string.arg_exception))
                    return@clickWithTrigger
                }
                val path = if ("forest" == groundType) {
                    "/work2/VegeSurveyQuadratForestHerbalRecordAddFragment"
                } else {
                    "/work2/VegeSurveyQuadratHerbalRecordAddFragment"
                }
                navigate(path, Bundle().apply {
                    putString("groundUuid", groundUuid)
                    putString("groundType", groundType)
                    putString("quadratUuid", quadratUuid)
                    putString("form_id", formId)
                    putInt("quadrat_num", quadratNum ?: -1)
                    // The checked local copy is used, so the code passed on is never null.
                    putInt("quadrat_sub_num", code)
                    putString("track_uuid", trackUuid)
                })
            }
        }.let { view ->
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The button is pinned to the bottom-right corner of the root layout with a 16dp
                // margin.
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = SizeUtils.dp2px(16f)
                rightMargin = SizeUtils.dp2px(16f)
            }
            binding.rootViewCl.addView(view, params)
        }

        // 顶部布局
        val topView = layoutInflater.inflate(R.layout.work2_vege_survey_record_list_top, null, false)
        subQuadratRecycler = topView.findViewById(R.id.rvSubQuadrat)
        subQuadratRecycler?.apply {
            isNestedScrollingEnabled = false
            layoutManager = horizontalLayoutManager
            adapter = subQuadratAdapter
            subQuadratAdapter.setOnItemClickListener { adapter, view, position ->
                onSubQuadratSelected(adapter, view, position)
            }

            // 监听滚动，更新箭头
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Arrow colours are refreshed on every scroll, including scrolls started by
                    // the arrow buttons.
                    updateArrowsOnScroll()
                }
            })
        }

        // 左右箭头按钮
        leftArrow = topView.findViewById(R.id.ivLeft)
        val flLeft: View? = topView.findViewById(R.id.flLeft)
        flLeft?.clickWithTrigger {
            // A left tap pages back by the number of fully visible items. Example: first 6, last 9
            // gives a count of 4 and a target of 2. With first 2 the target of -2 is clamped to 0.
            // A first position of 0 or -1 does nothing.
            val firstVisibleItem = getFirstVisibleItemPosition()
            if (firstVisibleItem > 0) {
                val visibleItemCount = getLastVisibleItemPosition() - firstVisibleItem + 1
                val targetPosition = (firstVisibleItem - visibleItemCount).let { if (it > 0) it else 0 }
                horizontalLayoutManager.scrollToPosition(targetPosition)
            }
            updateArrowsOnScroll()
        }
        rightArrow = topView.findViewById(R.id.ivRight)
        val flRight: View? = topView.findViewById(R.id.flRight)
        flRight?.clickWithTrigger {
            val lastVisibleItem = getLastVisibleItemPosition()
            // A right tap pages forward the same way. Example: last 3, first 0 gives a count of 4
            // and a target of 7. With 6 codes the target is clamped to index 5.
            if (lastVisibleItem < subQuadratAdapter.data.size - 1) {
                val visibleItemCount = lastVisibleItem - getFirstVisibleItemPosition() + 1
                val targetPosition = (lastVisibleItem + visibleItemCount).let {
                    if (it < subQuadratAdapter.data.size - 1) it else subQuadratAdapter.data.size - 1
                }
                horizontalLayoutManager.scrollToPosition(targetPosition)
            }
            updateArrowsOnScroll()
        }

        // 盖度输入框
        coverageEdit = topView.findViewById(R.id.etCoverage)
        coverageEdit?.apply {
            // The field is set up for numeric input with the bounds 0.0 and 100.0.
            configure(NumberEditText.InputMode.number, 0, 0.0, 100.0)
            // Saving waits until typing has paused for 500 ms. Empty text saves null; any other
            // text is parsed with toInt.
            addTextChangedListener(object : DebouncedTextWatcher(500L) {
                override fun onDebouncedTextChanged(value: String) {
                    super.onDebouncedTextChanged(value)
                    // Nothing is saved until a sub-quadrat code of 0 or more is selected.
                    subQuadratCode?.takeIf { it >= 0 }?.let {
                        viewModel.updateQuadratSubCoverage(groundUuid ?: "", quadratUuid ?: "", it, formId ?: "", if (TextUtils.isEmpty(value)) null else value.toInt())
                    }
                }
            })
        }
        quadratSubCodeView = topView.findViewById(R.id.tvQuadratSubCode)

        flTop?.addView(topView)
        // This starts the config load whose result fills the strip in initAdapter.
        viewModel.loadSubQuadratConfig(groundUuid ?: "")
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let { bundle ->
            groundUuid = bundle.getString("groundUuid")
            groundType = bundle.getString("groundType")
            quadratUuid = bundle.getString("quadratUuid")
            // When the argument is absent, the value -1 is stored rather than null.
            quadratNum = bundle.getInt("quadrat_num", -1)
            formId = bundle.getString("form_id")
            trackUuid = bundle.getString("track_uuid")
        }
    }

    /**
     * 初始化监听中的方法
     */
    override fun initAdapter() {
        super.initAdapter()
        viewModel.quadratSubDetailLiveData.observe(this) { dto ->
            dto?.let {
                // A response is applied only when it matches the current quadrat, form and
                // selected code, so a late reply for another sub-quadrat cannot overwrite the
                // field.
                if (it.quadratUuid == quadratUuid && it.formId == formId && it.subQuadratCode == subQuadratCode) {
                    coverageEdit?.setText(it.quadratCoverage?.toString() ?: "")
                }
            }
        }

        viewModel.subConfigsData.observe(this) { configs ->
            configs?.let {
                // 草本子样方
                val size = ArrayList<SelleNexSubQuadratConfigDTO>().let { list ->
                    for (dto in it) {
                        // Only herbaceous configs are kept, and only for forest or shrubbery
                        // ground. Any other ground type yields a size of 0 and leaves the strip
                        // empty. The first match decides the count.
                        if ((groundType == "forest" && dto.formLevel == "herbaceous")
                            || (groundType == "shrubbery" && dto.formLevel == "herbaceous")
                        ) {
                            list.add(dto)
                        }
                    }
                    return@let list
                }.firstOrNull()?.subQuadratNum ?: 0

                if (size > 0) {
                    // Each config delivery resets the selection to code 1.
                    subQuadratCode = 1
                    quadratSubCodeView?.text = "$quadratNum-$subQuadratCode"

                    // 数据源
                    val dataList = ArrayList<Int>()
                    // Example: a subQuadratNum of 4 yields the strip items 1, 2, 3 and 4.
                    for (code in 1..size) {
                        dataList.add(code)
                    }

                    // 子样方集合
                    viewModel.getSurveyQuadratSub(groundUuid ?: "", quadratUuid ?: "", subQuadratCode!!, formId ?: "")
                    subQuadratAdapter.setList(dataList)
                    reload()
                    // Arrows are updated once the new list is in place, so the right arrow turns
                    // black when the codes overflow the strip.
                    updateArrowsOnScroll()
                }
            }
        }

        // 监听详情处的删除事件
        LiveBusCenter.observeRefreshDataEvent(this) { event ->
            if ("remove" == event.actionCode) {
                // A remove event drops the matching row locally and returns without reloading. If
                // no row matches, or for any other action code, page 1 is refreshed.
                for ((index, data) in recordAdapter.data.withIndex()) {
                    val uuid = data.record?.uuid
                    if (uuid == event.key) {
                        recordAdapter.removeAt(index)
                        return@observeRefreshDataEvent
                    }
                }
            }
            pageIndex = 1
            refreshLayout.autoRefresh()
        }
        // Each response ends the refresh and load-more states and enables load-more only while
        // hasMore is true. Page 1 replaces the list and later pages append to it.
        viewModel.recordListLiveData.observe(this) { pageData ->
            dismissLoading()
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            refreshLayout.setEnableLoadMore(pageData.hasMore)
            if (pageIndex == 1) {
                recordAdapter.setList(pageData.dataList)
            } else {
                pageData.dataList?.let { recordAdapter.addData(it) }
            }
        }

    }

    /**
     * 刷新列表数据
     */
    private fun reload() {
        // Paging restarts at page 1, and autoRefresh goes through intentLoadData again.
        pageIndex = 1
        refreshLayout.autoRefresh()
    }

    /**
     * 获取第一个可见的item位置
     */
    private fun getFirstVisibleItemPosition(): Int {
        // Only completely visible items count, so a partly clipped edge item still counts as
        // hidden. RecyclerView.NO_POSITION is returned before the strip exists.
        return subQuadratRecycler?.let { recycler ->
            (recycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        } ?: RecyclerView.NO_POSITION
    }

    /**
     * 获取最后一个可见的item位置
     */
    private fun getLastVisibleItemPosition(): Int {
        return subQuadratRecycler?.let { recycler ->
            (recycler.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        } ?: RecyclerView.NO_POSITION
    }

    private fun updateArrowsOnScroll() {
        // The 100 ms delay lets the layout settle after scrollToPosition before the visible
        // positions are read.
        leftArrow?.postDelayed({
            applyArrowIcons()
        }, 100)
    }

    private fun applyArrowIcons() {
        val firstVisibleItemPosition = getFirstVisibleItemPosition()
        // Each arrow is black while more codes lie in its direction and gray otherwise. Example:
        // with 5 codes and last position 4, the right arrow is gray.
        leftArrow?.setImageResource(if (firstVisibleItemPosition > 0) R.drawable.base_black_left_arrow_24 else R.drawable.base_gray_left_arrow_24)

        val lastVisibleItemPosition = getLastVisibleItemPosition()
        rightArrow?.setImageResource(if (lastVisibleItemPosition < subQuadratAdapter.data.size - 1) R.drawable.base_black_right_arrow_24 else R.drawable.base_gray_right_arrow_24)
    }
}
