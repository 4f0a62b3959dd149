/*
 * Hosts two record lists in a ViewPager2 under a TabLayout: the current user's patrol form records
 * on page 0 and everyone's on page 1. Bundle arguments are written into one FilterParam per page
 * before the pages are created, so each list starts filtered by task, date range and form name,
 * with the form id going only to the all-users list. The filter icon opens a right-side drawer
 * that edits the selected tab's filter, and the map icon switches both lists together.
 */
package com.dravivia.patrol.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentRightIcon2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.dravivia.patrol.R
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import app.nav.RouteNavigator as AppNav
import java.util.Date

/**
 * 巡更表单记录的列表
 */
@Route(path = "/patrol/PatrolFormRecordListTabParentFragment")
class PatrolFormRecordListTabParentFragment :
    BaseFragment<BaseVpTabLayoutBinding, PatrolRecordViewModel>() {

    // 任务ID
    private var taskId: String? = null

    // 是否为地图模式
    private var mapMode: Boolean = false
    /**
     * 0 means the my-records page and 1 the all-users page; it is set by the tab listener and read
     * only by showFilterDrawer.
     */
    private var selectedTab = 0

    //我的记录
    lateinit var myRecordFragment: PatrolFormRecordMyListFragment
    private var myFilter: FilterParam? = FilterParam.newFilterParam()

    //所有人的记录
    lateinit var allRecordFragment: PatrolFormRecordAllListFragment
    private var allFilter: FilterParam? = FilterParam.newFilterParam()

    /**
     * The bundle is read first because initTabs, called at the end, hands myFilter and allFilter
     * to the child lists.
     */
    override fun initView() {
        //读取参数, 设置筛选条件
        arguments?.let { bundle ->
            taskId = bundle.getString("task_id")
            taskId?.let {
                //将任务ID加入筛选参数中
                myFilter?.missionIds?.add(it)
                allFilter?.missionIds?.add(it)
            }
            val startDate = bundle.getSerializable("start_date")
            startDate?.let {
                myFilter?.startDate = it as Date
                allFilter?.startDate = it as Date
            }
            val endDate = bundle.getSerializable("end_date")
            endDate?.let {
                myFilter?.endDate = it as Date
                allFilter?.endDate = it as Date
            }
            //表单名称
            val formName = bundle.getString("Form_name")
            // A missing or blank name is skipped, so no empty form-name entry is added to either
            // filter.
            if (!formName.isNullOrBlank()) {
                myFilter?.formNames?.add(formName)
                allFilter?.formNames?.add(formName)
            }
            // The form id narrows only the all-users list; the my-records filter never gets it.
            val formId = bundle.getString("form_id")
            formId?.let {
                allFilter?.formIds?.add(it)
            }
        }
        super.initView()
        setFragmentTitle("记录列表")
        setFragmentRightIcon(R.mipmap.icon_screen_black
        ) {
            //筛选
            showFilterDrawer()
        }
        setFragmentRightIcon2(R.mipmap.icon_mapmode_black
        ) {
            // 地图模式
            mapMode = !mapMode
            allRecordFragment.setMapMode(mapMode)
            myRecordFragment.setMapMode(mapMode)
        }
        initTabs()
    }

    override fun initAdapter() {
        super.initAdapter()
    }

    /**
     * 初始化Tab
     */
    private fun initTabs() {
        val tab1 = binding.tab.newTab()
        tab1.text = "我的记录"
        tab1.tag = 1
        binding.tab.addTab(tab1)
        val tab2 = binding.tab.newTab()
        tab2.text = "所有人记录"
        tab2.tag = 2
        binding.tab.addTab(tab2)
        // A page the pager restored with this fragment (its tag is "f" and its position) is reused, so
        // the filter and the map mode reach the page that is shown.
        myRecordFragment = childFragmentManager.findFragmentByTag("f0") as? PatrolFormRecordMyListFragment
            ?: AppNav.navigateByPath("/patrol/PatrolFormRecordMyListFragment") as PatrolFormRecordMyListFragment
        // The filter is handed over before the pager adapter is created, so the page starts out
        // with it.
        myRecordFragment.applyFilter(myFilter, null)
        allRecordFragment = childFragmentManager.findFragmentByTag("f1") as? PatrolFormRecordAllListFragment
            ?: AppNav.navigateByPath("/patrol/PatrolFormRecordAllListFragment") as PatrolFormRecordAllListFragment
        allRecordFragment.applyFilter(allFilter, null)
        // List order fixes the page positions: index 0 is my records and index 1 all users,
        // matching TabTextConfigurator and the f0/f1 tags.
        val fManager = ArrayList<RecordListFragment<*, *>>()
        fManager.add(myRecordFragment)
        fManager.add(allRecordFragment)
        // Swiping is off, so pages change only through the tabs; an offscreen limit of 2 with two
        // pages keeps both lists loaded.
        binding.viewPager2.setUserInputEnabled(false)
        binding.viewPager2.setOffscreenPageLimit(2)
        val adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fManager)
        binding.viewPager2.adapter = adapter
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // TabTextConfigurator sets each tag to the page position, so tag 1 means the
                // all-users page.
                if (tab != null && tab.tag == 1) {
                    // 选择所有人扫码记录
                    selectedTab = 1
                } else {
                    // 选择我的扫码记录
                    selectedTab = 0
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        val tabLayoutMediator =
            TabLayoutMediator(binding.tab, binding.viewPager2, TabTextConfigurator())
        tabLayoutMediator.attach()
    }

    private fun showFilterDrawer() {
        // The drawer starts from the selected tab's filter, and its callback stores the result
        // back into that same slot before reapplying it, so the other tab's filter stays as it
        // was.
        val content = RecordListDrawerPop(this@PatrolFormRecordListTabParentFragment, { filter ->
            //过滤回调
            //刷新当前选中列表
            if (selectedTab == 1) {
                allFilter = filter
                allRecordFragment.applyFilter(filter, null)
            } else {
                myFilter = filter
                myRecordFragment.applyFilter(filter, null)
            }
        }, if (selectedTab == 1) allFilter else myFilter, viewModel, true, showRelUser = true, targetType = "patrol")
        XPopup.Builder(context).popupPosition(PopupPosition.Right)
            .asCustom(content).show()
    }

    /**
     * Position 1 is labelled as all users and every other position as my records; the tag is set
     * to the position for the selection listener.
     */
    class TabTextConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = if (position == 1) {
                "所有人记录"
            } else {
                "我的记录"
            }
            tab.tag = position
        }

    }

}
