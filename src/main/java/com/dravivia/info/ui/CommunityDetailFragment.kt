/*
 * Shows a community as a six-tab pager: initArguments reads the community, and initView hands each
 * page its own Bundle holding it, then links ViewPager2 and TabLayout through TabLayoutMediator.
 * Pages get whatever community holds when initView runs, so a null there reaches every page.
 */
package com.dravivia.info.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.community.CommunityUiModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.dravivia.info.viewmodel.CommunityViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 社区详情：基本信息、多媒体、社区人员、周边、宣传活动、地图 几个分页。Each page gets the community
 * handed in under "serializable_bean", as its own initArguments reads it.
 */
@Route(path = "/community/CommunityDetailTabFragment")
class CommunityDetailFragment : BaseFragment<BaseVpTabLayoutBinding, CommunityViewModel>() {

    private var community: CommunityUiModel? = null

    override fun initArguments() {
        super.initArguments()
        arguments?.getSerializable("serializable_bean")?.let {
            // The cast throws ClassCastException if the stored value is not a CommunityUiModel.
            community = it as CommunityUiModel
        }
    }

    override fun initView() {
        super.initView()
        // With no community, or one with a null name, the fallback title is used.
        setFragmentTitle(community?.name ?: "社区详情")
        // Titles and pages share one order: the tab position indexes both.
        val titles = arrayOf("基本信息", "多媒体", "社区人员", "周边", "宣传活动", "地图")
        val pages = arrayListOf<Fragment>(
            CommunityDetailBaseFragment(),
            CommunityDetailMediaFragment(),
            CommunityUserFragment(),
            CommunityAmbitusFragment(),
            CommunityOutreachFragment(),
            CommunityMapFragment()
        )
        // Each page gets a new Bundle; a null community is still put, and the pages then leave
        // their own community unset.
        pages.forEach { page ->
            page.arguments = Bundle().apply { putSerializable("serializable_bean", community) }
        }
        binding.viewPager2.adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, pages)
        // Keeps one page on each side of the current page alive.
        binding.viewPager2.offscreenPageLimit = 1
        binding.tab.tabMode = TabLayout.MODE_SCROLLABLE
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
