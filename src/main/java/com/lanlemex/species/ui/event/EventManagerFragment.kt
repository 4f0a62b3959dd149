/*
 * Builds the event management screen: a titled ViewPager2 with three tabs, linked to a TabLayout.
 * Each tab holds its own EventManagerListFragment. The only difference between them is the
 * "uiTaskStatus" int passed in its arguments, taken from EventManagerViewModel.EventStatus.
 */
package com.lanlemex.species.ui.event

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.lanlemex.species.viewmodel.EventManagerViewModel
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.databinding.SpeciesShorthandParentBinding
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/species/EventManagerFragment")
class EventManagerFragment : BaseFragment<SpeciesShorthandParentBinding, SpeciesShorthandViewModel>() {

    override fun initView() {
        super.initView()
        setFragmentTitle("事件管理")
        // Labels are matched to pages by index, since the mediator reads tabArray[position].
        // Adding or reordering a tab therefore means changing both this array and the fragment
        // list in step.
        val tabArray = arrayOf("我上报的", "我的审批", "抄送我的")
        val tabTitleList = arrayListOf(
            EventManagerListFragment().apply {
                arguments = Bundle().apply {
                    putInt("uiTaskStatus", EventManagerViewModel.EventStatus.statusPending)
                }
            },
            EventManagerListFragment().apply {
                arguments = Bundle().apply {
                    putInt("uiTaskStatus", EventManagerViewModel.EventStatus.statusDone)
                }
            },
            EventManagerListFragment().apply {
                arguments = Bundle().apply {
                    putInt("uiTaskStatus", EventManagerViewModel.EventStatus.statusRejected)
                }
            },
        )

        // 加载fragment
        binding.run {
            viewPager.adapter =
                FragmentStateListAdapter(childFragmentManager, lifecycle, tabTitleList)
            // With a limit of 3 and three pages, every page stays attached after its first load
            // instead of being rebuilt on each switch.
            viewPager.offscreenPageLimit = tabTitleList.size
            // Swiping is turned off, so pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            //联动ViewPager2和tabLayout
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(tabArray[position])
            }.attach()
        }
    }
}
