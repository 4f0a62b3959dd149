/*
 * Hosts two sign-in record lists, the user's own and everyone's, in a tab pager with a filter
 * button in the title bar. setupViewPager builds or reuses the two child fragments and links the
 * pager to the tab strip. showFilterPopup opens a right-side popup for whichever tab is visible.
 * Each tab keeps its own filter here, so reopening the popup shows that tab's last choice. A
 * confirmed filter is stored and handed to the matching child through applyFilter.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightIcon2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.viewmodel.LocationSignInViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/work2/LocationSignInRecordTabFragment")
class LocationSignInRecordTabFragment : BaseFragment<BaseVpTabLayoutBinding, LocationSignInViewModel>() {

    /**
     * Kept so the filter callback can reach the children directly. Both are assigned in
     * setupViewPager during initView, before the filter button can be tapped.
     */
    private var myRecordFragment: LocationSignInFragment? = null
    private var teamRecordFragment: LocationSignInTeamFragment? = null
    
    // 保存筛选条件
    private var myFilter: LocSignRecordFilter = LocSignRecordFilter()
    /**
     * Page index 0 uses myFilter and page index 1 uses teamFilter.
     */
    private var teamFilter: LocSignRecordFilter = LocSignRecordFilter()

    override fun initView() {
        super.initView()
        setFragmentTitle("打卡历史")
        setFragmentRightIcon2(R.mipmap.base_icon_filter_black){
            showFilterPopup()
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        val vb = binding
        // 定义标签标题
        val tabTitles = listOf(
            "我的",
            "所有人"
        )

        val fragments = mutableListOf<Fragment>()

        // After recreation the child manager already holds the old children, so they are found by
        // their is_team argument and reused. A new fragment is made only when none matches, which
        // avoids duplicates next to restored ones.
        val restored = childFragmentManager.fragments
        myRecordFragment = restored.filterIsInstance<LocationSignInFragment>()
            .firstOrNull { it.arguments?.getBoolean("is_team") == false } ?: LocationSignInFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_team", false)
            }
        }
        teamRecordFragment = restored.filterIsInstance<LocationSignInTeamFragment>()
            .firstOrNull { it.arguments?.getBoolean("is_team") == true } ?: LocationSignInTeamFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_team", true)
            }
        }
        fragments.add(myRecordFragment!!)
        fragments.add(teamRecordFragment!!)

        vb.viewPager2.apply {
            // Swiping is off, so pages change only through the tab strip.
            isUserInputEnabled = false
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.size > 0) {
                // Caps the limit at 3. With two pages it is 2, so both children stay alive while
                // the other tab is shown.
                offscreenPageLimit = if (fragments.size > 3) 3 else fragments.size
            }
        }

        TabLayoutMediator(vb.tab, vb.viewPager2, TabConfigurationStrategy { tab, position -> configureTab(tabTitles, tab, position) }).attach()
    }

    private fun configureTab(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
    
    private fun showFilterPopup() {
        val currentPosition = binding.viewPager2.currentItem
        // Position is read once, so the callback updates the tab that was visible when the popup
        // opened, even if the visible tab changes before the filter is confirmed.
        val currentFilter = if (currentPosition == 0) myFilter else teamFilter
        
        // The self flag is true only on the first tab, the user's own records.
        val pop = LocSignRecordFilterPop(
            fragment = this,
            callBack = { filter ->
                if (currentPosition == 1) {
                    teamFilter = filter
                    teamRecordFragment?.applyFilter(filter)
                } else {
                    myFilter = filter
                    myRecordFragment?.applyFilter(filter)
                }
            },
            oldFilter = currentFilter,
            viewModel = getViewModel(),
            self = currentPosition == 0
        )
        
        XPopup.Builder(context).popupPosition(PopupPosition.Right).asCustom(pop).show()
    }
}
