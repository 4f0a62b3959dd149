/*
 * Hosts the three shorthand lists as tabs in a ViewPager2 under the title set here. Each child
 * fragment is created from its route path and cast to its class. The fragments list must stay in
 * the same order as tabArray, because the mediator labels each tab by its position.
 */
package com.lanlemex.species.ui.species_shorthand

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.lanlemex.species.viewmodel.SpeciesShorthandViewModel
import com.dravivia.species.databinding.SpeciesShorthandParentBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.nav.RouteNavigator

@Route(path = "/species/SpeciesShorthandFragment")
class SpeciesShorthandParentFragment  : BaseBindingFragment<SpeciesShorthandParentBinding, SpeciesShorthandViewModel>() {

    override fun initView() {
        super.initView()
        setFragmentTitle("物种速记")
        val tabArray = arrayOf("我的记录","我的申请","待我鉴定")
        val myRecordFragment = RouteNavigator.navigateByPath("/species/SpeciesShorthandMyRecordFragment") as SpeciesShorthandMyRecordFragment
        val myApplyFragment = RouteNavigator.navigateByPath("/species/SpeciesShorthandMyApplyFragment") as SpeciesShorthandMyApplyFragment
        val myAuthFragment = RouteNavigator.navigateByPath("/species/SpeciesShorthandMyAuthFragment") as SpeciesShorthandMyAuthFragment
        val fragments = arrayListOf(myRecordFragment,myApplyFragment,myAuthFragment)

        binding?.run {
            viewPager.adapter = FragmentStateListAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
            // A limit equal to the tab count keeps all three lists alive off screen, so they keep
            // their loaded pages when tabs switch.
            viewPager.offscreenPageLimit = tabArray.size
            // Swiping is off, so pages change only when a tab is tapped.
            viewPager.isUserInputEnabled = false
            TabLayoutMediator(tabLayout, viewPager){tab,position ->
                tab.text = tabArray[position]
            }.attach()
        }
    }

}
