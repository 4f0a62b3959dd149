/*
 * Hosts a three-tab detail screen for one fish survey, reached by its route path. readArguments
 * stores the point, statistics, specimen and track ids. initView then sets the title and builds
 * the pager, and setupViewPager copies those fields into child bundles, so they must be set before
 * it runs. Each of the three child fragments receives an identical bundle of the four ids. A
 * TabLayoutMediator labels the tabs by position from a fixed title list.
 */
package com.dravivia.work2.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.dravivia.module_work2.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 鱼类调查详情(基本详情tab、鱼类统计tab、标本采集tab)
 * 使用 TabLayout + ViewPager2 组合。
 */
@Route(path = "/work2/FishingSurveyDetailTabFragment")
class FishingSurveyDetailTabFragment :
    BaseFragment<BaseVpTabLayoutBinding, CommonViewModel>() {

    private var uuid: String? = null              // 调查点位 uuid
    private var statisticsUuid: String? = null    // 统计记录 uuid
    private var specimensUuid: String? = null     // 标本 uuid
    private var trackId: String? = null           // 轨迹 id

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_fishing_survey_detail_title)
        setupViewPager()
    }

    override fun readArguments() {
        super.readArguments()
        // A missing bundle leaves all four ids null, and the child fragments then receive null
        // strings under each key.
        arguments?.let {
            uuid = it.getString("uuid")
            statisticsUuid = it.getString("statistics_uuid")
            specimensUuid = it.getString("specimens_uuid")
            trackId = it.getString("track_id")
        }
    }

    private fun setupViewPager() {
        val tabTitles = listOf("基本详情", "鱼类统计", "标本采集")
        // The page order must match tabTitles, because the mediator maps each tab position to a
        // title by index: basic detail, fish statistics, then specimen collection.
        val pages = mutableListOf<Fragment>().apply {
            add(FishingSurveyDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("statistics_uuid", statisticsUuid)
                    putString("track_id", trackId)
                }
            })
            add(FishSurveyPlaceStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("statistics_uuid", statisticsUuid)
                    putString("track_id", trackId)
                }
            })
            add(FishSurveySpecimenFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("statistics_uuid", statisticsUuid)
                    putString("track_id", trackId)
                }
            })
        }

        with(mBinding) {
            viewPager2.adapter = FragmentStateListAdapter(
                childFragmentManager,
                lifecycle,
                pages
            )
            // The offscreen limit is capped at three. With exactly three pages, all of them stay
            // created, so switching tabs does not recreate the children. The size check avoids
            // setting zero, which ViewPager2 rejects.
            if (pages.size > 0) {
                viewPager2.offscreenPageLimit =
                    if (pages.size <= 3) pages.size else 3
            }
            TabLayoutMediator(tab, viewPager2) { tabItem, position ->
                bindTabTitle(
                    tabTitles,
                    tabItem,
                    position
                )
            }.attach()
        }
    }

    companion object {
        /**
         * tabTitles is indexed directly, so a position beyond the three titles would throw
         * IndexOutOfBoundsException.
         */
        private fun bindTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
            tab.text = tabTitles[i]
        }
    }
}
