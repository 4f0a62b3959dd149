/*
 * Shows one patrol task as a four-page tab screen, with two header text buttons that route to the
 * task's track list and form record list. initArguments stores the task_id argument in taskId, and
 * initView passes that id to both header routes and, through createTabFragment, to every page.
 * Each page gets its own Bundle holding the id. The three ranking pages also get a type key that
 * tells TaskRecordRankFragment which ranking to show. Swiping is turned off, so pages change only
 * through the tabs, whose titles TabLayoutMediator takes from tabTitles by position.
 */
package com.dravivia.patrol.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentRightText2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.dravivia.patrol.databinding.PatrolTaskTabDetailBinding
import com.dravivia.patrol.viewmodel.PatrolTaskViewModel
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/patrol/PatrolTaskTabDetailFragment")
class PatrolTaskTabDetailFragment :
    BaseBindingFragment<PatrolTaskTabDetailBinding, PatrolTaskViewModel>() {

    /**
     * Starts empty but becomes null when the arguments lack task_id, because Bundle.getString
     * returns null for a missing key; that null is then put unchanged into every Bundle built
     * here.
     */
    private var taskId: String? = ""

    override fun initView() {
        super.initView()
        setFragmentTitle("任务详情")
        setFragmentRightText(
            "轨迹列表",
            textSize = 12f,
            clickCallBack = {
                navigate("/map/TrackRecordsTabListFragment",Bundle().apply {
                    // The click lambda reads taskId when it is tapped, not when it is registered,
                    // so it sends whatever value the field holds at that moment.
                    putString("task_id",taskId)
                    putString("type_mission_proj", "patrol")
                })
            })
        setFragmentRightText2(
            "记录列表",
            textSize = 12f,
            clickCallBack = {
                navigate(
                    "/patrol/PatrolFormRecordListTabParentFragment",
                    Bundle().apply {
                        putString("task_id", taskId)
                        putString("type_mission_proj", "patrol")
                    })
            })
        binding.apply {

            // Index order here must match the when branches in createTabFragment: index 0 is the
            // detail page, 1 the track ranking, 2 the record ranking and 3 the patrol count
            // ranking.
            val tabTitles = listOf(
                "详细内容",
                "轨迹排行榜",
                "记录排行榜",
                "巡护次数排行榜"
            )

            val fragmentList = mutableListOf<BaseBindingFragment<*, *>>().apply {
                for (i in tabTitles.indices) {
                    // Each page copies taskId into its arguments at this point, so initArguments
                    // must already have run for the pages to receive the id.
                    add(createTabFragment(i))
                }
            }

            // 初始化ViewPager和TabLayout
            vp.apply {
                isUserInputEnabled = false
                adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragmentList)
                if (fragmentList.size > 0) {
                    // Caps the retained neighbours at 3. With the four pages here it gives 3, so
                    // every page stays within the limit from any selected position.
                    offscreenPageLimit =
                        if (fragmentList.size > 3) 3 else fragmentList.size
                }
            }
            // 绑定TabLayout与ViewPager
            TabLayoutMediator(tab, vp) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            taskId = it.getString("task_id")
        }
    }

    override fun observeData() {
        super.observeData()
    }

    /**
     * Maps a tab index to a newly created page; any index outside 0..3 falls back to the detail
     * page, the same as index 0.
     */
    fun createTabFragment(position: Int): BaseBindingFragment<*, *> {
        return when (position) {
            0 -> PatrolTaskDetailDesFragment().apply {
                arguments = Bundle().apply { putString("task_id", taskId) }
            }

            1 -> TaskRecordRankFragment().apply {
                arguments = Bundle().apply {
                    putString("task_id", taskId)
                    putString("type", "type_track_rank")
                }
            }

            2 -> TaskRecordRankFragment().apply {
                arguments = Bundle().apply {
                    putString("task_id", taskId)
                    putString("type", "type_record_rank")
                }
            }

            3 -> TaskRecordRankFragment().apply {
                arguments = Bundle().apply {
                    putString("task_id", taskId)
                    putString(
                        "type",
                        "type_patrol_count_rank"
                    )
                }
            }

            else -> {
                PatrolTaskDetailDesFragment().apply {
                    arguments = Bundle().apply { putString("task_id", taskId) }
                }
            }
        }
    }
}
