/*
 * Shows a paged, pull-to-refresh list of patrol missions that can be filtered from a right-hand
 * drawer, with a floating button that opens the create screen. intentLoadData sends pageIndex,
 * pageSize and filterParam to the view model, and the missionListEvent observer uses the same
 * pageIndex to decide whether to replace or append rows. A failure on messageEvent steps pageIndex
 * back and ends the refresh or load-more. Starting a mission posts it on LiveBusCenter and leaves
 * this screen. Opening a mission's detail with request code 204 also leaves this screen when the
 * detail returns RESULT_OK.
 */
package com.dravivia.patrol.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseListFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.db.PatrolMissionEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.patrol.R
import com.dravivia.patrol.adapter.PatrolTaskAdapter
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import app.mission.MissionBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import app.ui.list.LineDividerDecoration

/**
 * 巡护任务列表
 */
@Route(path = "/patrol/PatrolTasksFragment")
class PatrolTasksFragment :
    BaseListFragment<BaseSmartRefreshBinding, PatrolTaskViewModel>() {

    /**
     * Holds the mission last tapped, either to start it or to open its detail.
     */
    private var selectedMission: PatrolMission? = null
    /**
     * Both dates are cleared, so the first load has no date range.
     */
    private var filterParam = FilterParam.newFilterParam().apply {
        startDate = null
        endDate = null
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return PatrolTaskAdapter()
    }

    /**
     * 关闭列表项分割线
     */
    override fun createItemDecoration(): LineDividerDecoration? {
        return null
    }


    override fun initView() {
        // Each page asks for 15 missions, and the list observer compares each result's size with
        // this same value to work out hasMore.
        pageSize = 15
        super.initView()
        rootView.setBackgroundResource(R.color.main_bg_gray)
        setFragmentTitle("全部任务")

        addCreateButton()
        val filterDrawable = R.mipmap.icon_screen_black
        //顶部的筛选图标
        setFragmentRightIcon(filterDrawable) {
            // The drawer receives the current filterParam. A null result from the drawer leaves
            // the filter and the list as they are.
            XPopup.Builder(context).popupPosition(PopupPosition.Right)
                .asCustom(PatrolMissionListDrawerPop(this@PatrolTasksFragment, { param ->
                    param?.let {
                        filterParam = it
                        // A new filter triggers a full refresh so the first page is loaded again
                        // under it.
                        refreshLayout.autoRefresh()
                    }
                }, filterParam))
                .show()
        }
    }

    /**
     * 创建浮游按钮
     */
    private fun addCreateButton() {
        // Inflated without a parent, so its layout params come from the ConstraintLayout params
        // built below.
        val addButton = layoutInflater.inflate(R.layout.base_add_circle_view, null)
        addButton?.clickWithTrigger {

            navigateTo("/patrol/PatrolTaskCreateFragment", Bundle())
        }

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = SizeUtils.dp2px(16f)
            rightMargin = SizeUtils.dp2px(16f)
        }
        // Pins the button to the bottom-right corner of rootViewCl, 16dp in from each edge.
        binding.rootViewCl.addView(addButton, layoutParams)
    }

    private val taskAdapter: PatrolTaskAdapter
        get() = smartRefreshAdapter as PatrolTaskAdapter

    override fun initAdapter() {
        super.initAdapter()
        // 订阅刷新数据事件
        LiveBusCenter.observeRefreshDataEvent(this) {
            // Setting pageIndex to 1 before refreshing makes the list observer replace the list
            // instead of appending to it.
            this.pageIndex = 1
            refreshLayout.autoRefresh()
        }
        // 注册子View点击事件
        taskAdapter.addChildClickViewIds(
            R.id.tvStartPatrol
        )
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            val item = taskAdapter.getItem(position)
            when (view.id) {
                R.id.tvStartPatrol -> {
                    val nowDate = TimeUtils.getNowDate()
                    val start = DateUtil.parseDay(item.mission?.start_date)
                    val end = start?.let {
                        DateUtil.getDayEnd(it)
                    }
                    // Only a mission whose start date is later than now is refused. If start is
                    // null the comparison is not true, so the patrol still starts.
                    if (start?.after(nowDate) == true) {
                        showToast("还未到执行时间")
                        return@setOnItemChildClickListener
                    }
                    // 返回并执行选定的任务
                    selectedMission = item.mission
                    // The event is posted before goBack so that the screen being returned to
                    // receives the chosen mission.
                    LiveBusCenter.postStartPatrolEvent(selectedMission)
                    goBack()
                }
            }
        }
        // 列表项点击事件
        taskAdapter.setOnItemClickListener { _, view, position ->
            val item = taskAdapter.getItem(position)
            selectedMission = item?.mission
            val args = Bundle().apply {
                putSerializable("task_id", selectedMission?.mission_id)
            }
            // 204 must match the request code checked in onActivityResult.
            navigateForResult("/patrol/PatrolTaskTabDetailFragment", args, 204)
        }

        binding.root

        // 任务列表
        viewModel.missionListEvent.observe(this) {
            val list =
                it as List<MissionBean>?
            val hasMore = list?.size ?: 0 >= pageSize
            dismissLoading()
            // The first page replaces every row and closes both indicators. Later pages only close
            // load-more and append, and a null list appends nothing.
            if (pageIndex == 1) {
                taskAdapter.setList(list)
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasMore)
            } else {
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(!hasMore)
                if (list != null)
                    taskAdapter.addData(list)
            }
        }
        viewModel.messageEvent.observe(this) {
            showToast(it)
            dismissLoading()
            // On a failed load-more, pageIndex is stepped back to the last page that loaded, and
            // load-more is kept enabled so it can be retried.
            if (pageIndex > 1) {
                pageIndex--
                refreshLayout.finishLoadMore()
                refreshLayout.setNoMoreData(false)
            } else {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * When the filter has no status, PatrolMissionEntity.getAll() is sent as the status value.
     */
    override fun intentLoadData(isRefresh: Boolean) {
        viewModel.loadPatrolMissions(
            pageIndex,
            pageSize,
            filterParam.status?.status?.toInt() ?: PatrolMissionEntity.getAll(),
            filterParam.startDate,
            filterParam.endDate
        )
    }

    /**
     * 处理任务选择结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     * 处理从任务详情页面返回的选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 204) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK from the detail opened at 204 closes this list as well.
                goBack()
            }
        }
    }

    /**
     * 应用筛选条件
     * @param filterParam 筛选参数对象
     */
    fun onFilter(filterParam: FilterParam) {
        // Works like the drawer callback: the filter is replaced, then the list is refreshed from
        // its first page.
        this.filterParam = filterParam
        refreshLayout.autoRefresh()
    }

    /**
     * 判断 Fragment 是否为全屏显示
     * @return 是否全屏显示
     */
    override fun isFullScreen(): Boolean = false
}
