/*
 * Shows an insect survey's details as three swipeable tabs: basic details, insect records and
 * insect specimens. readArguments stores four string arguments, and setupViewPager copies all four
 * into each child fragment's own Bundle, so those fields must already be filled when initView
 * runs. The child fragments go into a ViewPager2 adapter, and a TabLayoutMediator links the pager
 * to the tab strip.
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
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 昆虫调查详情TabFragment
 */
@Route(path = "/work2/InsectSurveyDetailTabFragment")
class InsectSurveyDetailTabFragment : BaseFragment<BaseVpTabLayoutBinding, CommonViewModel>() {

    /**
     * These stay null when the argument is missing, and putString forwards that null unchanged to
     * every child tab.
     */
    private var uuid: String? = null
    private var recordUuid: String? = null
    private var specimensUuid: String? = null
    private var trackId: String? = null

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_insect_survey_detail_title)
        setupViewPager()
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            uuid = getString("uuid")
            recordUuid = getString("record_uuid")
            specimensUuid = getString("specimens_uuid")
            trackId = getString("track_id")
        }
    }

    /**
     * tabTitles and fragments are matched by index: the mediator reads tabTitles[position], so a
     * fragment added without a matching title would throw IndexOutOfBoundsException.
     */
    private fun setupViewPager() {
        // 初始化Tab标题和Fragment
        val tabTitles = listOf("基本详情", "昆虫记录", "昆虫标本")
        // Each child gets a separate Bundle with the same four keys, so changing one tab's
        // arguments does not affect the others.
        val fragments = ArrayList<Fragment>().apply {
            // 基本调查详情Fragment
            add(InsectSurveyDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("record_uuid", recordUuid)
                    putString("track_id", trackId)
                }
            })

            // 昆虫记录Fragment
            add(InsectSurveyRecordFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("record_uuid", recordUuid)
                    putString("track_id", trackId)
                }
            })

            // 昆虫标本Fragment
            add(InsectSurveyPlotSpecimenFragment().apply {
                arguments = Bundle().apply {
                    putString("uuid", uuid)
                    putString("specimens_uuid", specimensUuid)
                    putString("record_uuid", recordUuid)
                    putString("track_id", trackId)
                }
            })
        }

        // 设置ViewPager和TabLayout
        binding.viewPager2.apply {
            adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            if (fragments.isNotEmpty()) {
                // This keeps min(size, 3) pages alive next to the current one. Three fragments
                // give 3 and five would also give 3. The isNotEmpty guard avoids setting 0, which
                // ViewPager2 rejects.
                offscreenPageLimit = if (fragments.size > 3) 3 else fragments.size
            }
        }

        // attach() runs after the adapter is set, and it creates one tab per adapter item.
        TabLayoutMediator(binding.tab, binding.viewPager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

}
