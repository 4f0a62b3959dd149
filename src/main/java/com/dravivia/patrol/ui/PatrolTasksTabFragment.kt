/*
 * Hosts a patrol task list page and a monthly calendar page in a two-tab pager and applies one
 * shared filter to both. initView builds the pager first, because the filter drawer's callback
 * calls into the two page fields that setupTabsAndPager assigns. A choice from the drawer replaces
 * filterParam and is pushed to the list through onFilter and to the calendar through
 * setFilterParam. The current filterParam is handed back to the drawer each time it opens. A start
 * patrol event from LiveBusCenter closes this screen through back().
 */
package com.dravivia.patrol.ui

import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.event.LiveBusCenter
import com.dravivia.patrol.R
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/patrol/PatrolTasksTabFragment")
class PatrolTasksTabFragment : BaseFragment<BaseVpTabLayoutBinding, PatrolRecordViewModel>() {

    private var tabPosition = 0
    /**
     * Both lateinit page fields are assigned only in setupTabsAndPager; reading either one before
     * initView reaches that call throws UninitializedPropertyAccessException.
     */
    lateinit var tasksUiFragment: PatrolTasksFragment
    lateinit var taskCalendarFragment: PatrolCalendarFragment


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("全部任务")
        setupTabsAndPager()
        setFragmentRightIcon(R.mipmap.icon_screen_black) {
            XPopup.Builder(this@PatrolTasksTabFragment.context)
                .popupPosition(PopupPosition.Right)
                .asCustom(PatrolMissionListDrawerPop(fragment = this@PatrolTasksTabFragment, callBack = { param ->
                    if (param != null) {
                        // Reached only for a non-null result; a null result keeps the previous
                        // filter and leaves both pages as they were.
                        filterParam = param
                        filterParam?.let {
                            tasksUiFragment.onFilter(it)
                            taskCalendarFragment.setFilterParam(it)
                        }
                    }
                }, filterParam))
                .show()
        }
    }

    override fun observeData() {
        super.observeData()
        LiveBusCenter.observeStartPatrolEvent(this) {
            this@PatrolTasksTabFragment.back()
        }
    }

    private fun setupTabsAndPager() {
        binding.apply {
            // These two manually added tabs are removed again when TabLayoutMediator.attach()
            // repopulates the tabs from the adapter, so the texts and ids shown on screen come
            // from the mediator callback below.
            tab.addTab(tab.newTab().apply {
                text = "列表视图"
                id = 1
            })
            tab.addTab(tab.newTab().apply {
                text = "月厉视图"
                id = 2
            })
            // A page the pager restored with this fragment (its tag is "f" and its position) is
            // reused, so the filter reaches the page that is shown.
            tasksUiFragment = childFragmentManager.findFragmentByTag("f0") as? PatrolTasksFragment ?: PatrolTasksFragment()
            taskCalendarFragment = childFragmentManager.findFragmentByTag("f1") as? PatrolCalendarFragment ?: PatrolCalendarFragment()
            val fragments = arrayListOf<BaseBindingFragment<*, *>>(
                tasksUiFragment,
                taskCalendarFragment
            )
            viewPager2.isUserInputEnabled = false
            // With only two pages, a limit of 2 keeps both page fragments attached once the pager
            // is laid out, not only the visible one.
            viewPager2.offscreenPageLimit = 2
            viewPager2.adapter =
                FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            TabLayoutMediator(tab, viewPager2) { t: TabLayout.Tab, position: Int ->
                t.text = when (position) {
                    0 -> "列表视图"
                    1 -> "月历视图"
                    else -> ""
                }
                // Tab ids end up as the positions 0 and 1, replacing the ids 1 and 2 set on the
                // manually added tabs.
                t.id = position
            }.attach()
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabPosition = position
                }
            })
        }
    }

    /**
     * Starts as a fresh FilterParam with both dates cleared, so the first time the drawer opens it
     * receives an object with no date range rather than null.
     */
    private var filterParam: FilterParam? = FilterParam.newFilterParam().apply {
        this.startDate = null
        this.endDate = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
