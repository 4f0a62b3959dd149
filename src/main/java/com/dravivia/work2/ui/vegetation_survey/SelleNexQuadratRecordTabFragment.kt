/*
 * Shows a quadrat survey as tabs in a ViewPager2. Which tabs appear depends on groundType and on
 * the sub-quadrat configs returned by syncGroundDetail. initView sets the title, checks the
 * arguments and starts the sync. Each sampleAreaData emission then calls setupTabs. setupTabs
 * builds a title list and a fragment list side by side, each child getting this screen's ids plus
 * its own form_id. setupViewPager then installs the adapter and rebinds a TabLayoutMediator. The
 * previous mediator is detached first, so repeat emissions do not leave stale bindings.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.dravivia.module_work2.R
import com.dravivia.work2.viewmodel.SelleNexViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// 类型：森林、草地、灌丛、湿地
@Route(path = "/work2/VegeSurveyQuadratRecordTabFragment")
class SelleNexQuadratRecordTabFragment :
    BaseFragment<BaseVpTabLayoutBinding, SelleNexViewModel>() {

    /**
     * Read in readArguments and copied into the bundle of every child tab.
     */
    var groundUuid: String? = null
    var groundType: String? = null
    var quadratUuid: String? = null
    /**
     * -1 when the argument is missing; initView treats that as invalid.
     */
    var quadratNum: Int? = null
    var trackUuid: String? = null

    /**
     * Held so that a later sampleAreaData emission can detach the old mediator before a new one is
     * attached.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun initView() {
        super.initView()

        // Any groundType other than grass, shrubbery or wetland gets the forest title, including
        // "forest" itself and null. The title is set before the argument check, so it still shows
        // briefly when the screen pops back.
        setFragmentTitle(when (groundType) {
                "grass" -> "草地样方调查"
                "shrubbery" -> "灌丛样方调查"
                "wetland" -> "湿地样方调查"
                else -> "森林样方调查"
            }
        )

        // A missing quadrat number, ground uuid or ground type shows an error and leaves the
        // screen before the sync, so no tabs are ever built. quadratUuid is not checked here.
        if (quadratNum == -1 || groundUuid.isNullOrEmpty() || groundType.isNullOrEmpty()) {
            showError(getString(R.string.arg_exception))
            popBack()
            return
        }

        // 获取变更的子样方配置
        viewModel.syncGroundDetail(groundUuid ?: "", groundType ?: "")
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            // The -1 default is what the quadratNum check in initView looks for.
            quadratNum = getInt("quadrat_num", -1)
            trackUuid = getString("track_uuid")
        }
    }

    override fun observeData() {
        super.observeData()
        // Every emission rebuilds all tabs. A null value passes a null list, which leaves every
        // optional sub-quadrat closed.
        viewModel.sampleAreaData.observe(this) {
            setupTabs(it?.subQuadratConfigs)
        }
    }

    /**
     * 设置TabLayout
     */
    private fun setupTabs(list: List<SelleNexSubQuadratConfigDTO>?) {
        // Titles and fragments are appended in matching order, because bindTabTitle looks up a
        // title by the pager position of its fragment.
        val tabTitles = mutableListOf<String>()
        val fragments = ArrayList<BaseFragment<*, *>>()

        // Only these four ground types build tabs. Any other value returns before setupViewPager,
        // so the pager stays unset.
        when (groundType) {
            // 森林
            "forest" -> {
                tabTitles.add("乔木")
                tabTitles.add("乔木幼树")
                // Each optional tab starts closed. It opens if any config with the matching
                // formLevel has openStatus 1, and a later closed entry for the same level does not
                // close it again.
                var isOpenShrub = false
                var isOpenHerb = false
                var isOpenLayerPlant = false
                if (list != null) {
                    for (configDTO in list) {
                        if (configDTO.formLevel == "herbaceous") {
                            if (configDTO.openStatus == 1) {
                                isOpenHerb = true
                            }
                        } else if (configDTO.formLevel == "bush") {
                            if (configDTO.openStatus == 1) {
                                isOpenShrub = true
                            }
                        } else if (configDTO.formLevel == "interlayer") {
                            if (configDTO.openStatus == 1) {
                                isOpenLayerPlant = true
                            }
                        }
                    }
                }


                // 乔木
                val forestSampleAreaFragment = SelleNexRecordFragment().apply {
                    // Each child bundle uses the same keys this screen reads, plus a form_id that
                    // differs per tab, from "1" up to "12" across the four ground types.
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "1")
                    }
                }
                fragments.add(forestSampleAreaFragment)

                // 乔木幼树
                val forestSubSampleAreaFragment = SelleNexArborSubRecordListFragment().apply {
                    // "2" is the same form_id this list fragment falls back to when its argument
                    // is missing.
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "2")
                    }
                }
                fragments.add(forestSubSampleAreaFragment)

                // Optional tabs always come after the two fixed ones, in the order shrub, herb,
                // interlayer, whatever the order of the configs. For example, all three open gives
                // six tabs: 乔木, 乔木幼树, 灌木, 草本, 层间藤本, 层间寄生.
                if (isOpenShrub) {
                    tabTitles.add("灌木")
                    // 灌木子样方
                    val shrubSubFragment = SelleNexSubQuadratFragment().apply {
                        arguments = Bundle().apply {
                            putString("track_uuid", trackUuid)
                            putString("groundUuid", groundUuid)
                            putString("groundType", groundType)
                            putString("quadratUuid", quadratUuid)
                            putInt("quadrat_num", quadratNum ?: -1)
                            putString("form_id", "3")
                        }
                    }
                    fragments.add(shrubSubFragment)
                }
                if (isOpenHerb) {
                    tabTitles.add("草本")
                    // 草本记录
                    val herbFragment = SelleNexHerbalRecordFragment().apply {
                        arguments = Bundle().apply {
                            putString("track_uuid", trackUuid)
                            putString("groundUuid", groundUuid)
                            putString("groundType", groundType)
                            putString("quadratUuid", quadratUuid)
                            putInt("quadrat_num", quadratNum ?: -1)
                            putString("form_id", "4")
                        }
                    }
                    fragments.add(herbFragment)
                }
                if (isOpenLayerPlant) {
                    // One interlayer flag adds two titles, so two fragments are added below to
                    // keep both lists the same length.
                    tabTitles.add("层间藤本")
                    tabTitles.add("层间寄生")
                    val layerPlantSubFragment = SelleNexLianaSubQuadratFragment().apply {
                        arguments = Bundle().apply {
                            putString("track_uuid", trackUuid)
                            putString("groundUuid", groundUuid)
                            putString("groundType", groundType)
                            putString("quadratUuid", quadratUuid)
                            putInt("quadrat_num", quadratNum ?: -1)
                            putString("form_id", "5")
                        }
                    }
                    fragments.add(layerPlantSubFragment)

                    val parasiteFragment = QuadratParasiteRecordFragment().apply {
                        arguments = Bundle().apply {
                            putString("track_uuid", trackUuid)
                            putString("groundUuid", groundUuid)
                            putString("groundType", groundType)
                            putString("quadratUuid", quadratUuid)
                            putInt("quadrat_num", quadratNum ?: -1)
                            putString("form_id", "6")
                        }
                    }
                    fragments.add(parasiteFragment)
                }
            }
            // 灌丛
            "shrubbery" -> {
                // Shrubbery looks only at the herbaceous config; bush and interlayer entries are
                // ignored here.
                var isOpenHerb = false
                if (list != null) {
                    for (configDTO in list) {
                        if (configDTO.formLevel == "herbaceous") {
                            if (configDTO.openStatus == 1) {
                                isOpenHerb = true
                            }
                        }
                    }
                }

                // 灌木 always comes first. The herb title is added only when its fragment is added
                // below, so the count stays one or two.
                if (isOpenHerb) {
                    tabTitles.add("灌木")
                    tabTitles.add("草本")
                } else {
                    tabTitles.add("灌木")
                }

                // 灌丛记录
                val shrubberySubFragment = SelleNexSubQuadratFragment().apply {
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "7")
                    }
                }
                fragments.add(shrubberySubFragment)

                // 草本记录
                if (isOpenHerb) {
                    val herbFragment = SelleNexHerbalRecordFragment().apply {
                        arguments = Bundle().apply {
                            putString("track_uuid", trackUuid)
                            putString("groundUuid", groundUuid)
                            putString("groundType", groundType)
                            putString("quadratUuid", quadratUuid)
                            putInt("quadrat_num", quadratNum ?: -1)
                            putString("form_id", "8")
                        }
                    }
                    fragments.add(herbFragment)
                }
            }
            // 草地
            "grass" -> {
                // Grass and wetland always get the same two tabs without reading any config. They
                // differ only in form_id: "9" and "10" here, "11" and "12" for wetland.
                tabTitles.add("植物")
                tabTitles.add("稀树灌木")
                // 植物样方
                val herbFragment = SelleNexPlantRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "9")
                    }
                }
                fragments.add(herbFragment)

                // 稀树灌木样方
                val grassSubFragment = SelleNexSubQuadratFragment().apply {
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "10")
                    }
                }
                fragments.add(grassSubFragment)
            }
            // 湿地
            "wetland" -> {
                tabTitles.add("植物")
                tabTitles.add("稀树灌木")
                // 植物样方
                val herbFragment = SelleNexPlantRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "11")
                    }
                }
                fragments.add(herbFragment)

                // 稀树灌木样方
                val grassSubFragment = SelleNexSubQuadratFragment().apply {
                    arguments = Bundle().apply {
                        putString("track_uuid", trackUuid)
                        putString("groundUuid", groundUuid)
                        putString("groundType", groundType)
                        putString("quadratUuid", quadratUuid)
                        putInt("quadrat_num", quadratNum ?: -1)
                        putString("form_id", "12")
                    }
                }
                fragments.add(grassSubFragment)
            }
            else -> return
        }

        // Reached only for the four known types, each of which adds at least one fragment.
        setupViewPager(tabTitles, fragments)
    }

    private fun setupViewPager(
        tabTitles: List<String>,
        fragments: ArrayList<BaseFragment<*, *>>
    ) {
        binding.apply {
            // Swiping is turned off, so pages change only by tapping a tab.
            viewPager2.isUserInputEnabled = false
            tab.tabMode = TabLayout.MODE_AUTO
            viewPager2.adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            // Capped at 4, so six forest tabs give 4 and two tabs give 2. The size check keeps the
            // limit from being 0, which ViewPager2 rejects.
            if (fragments.size > 0) {
                // ViewPager2预缓存的页面数量
                viewPager2.offscreenPageLimit =
                    if (fragments.size > 4) 4 else fragments.size
            }

            // 隐藏Tab
            if (fragments.size <= 1) {
                // A single tab, such as shrubbery without herb, hides the tab bar.
                tab.visibility = View.GONE
            } else {
                tab.visibility = View.VISIBLE
                // Tab数量不超过4个时使用固定模式
                if (fragments.size <= 4) {
                    // Two to four tabs use fixed mode. Five or six keep the MODE_AUTO set above.
                    tab.tabMode = TabLayout.MODE_FIXED
                }
            }

            // 绑定Tab
            tabMediator?.detach()
            // The lambda's tab parameter shadows binding.tab, and the mediator calls it once for
            // each page position.
            tabMediator = TabLayoutMediator(tab, viewPager2) { tab, i ->
                bindTabTitle(tabTitles, tab, i)
            }
            tabMediator?.attach()
        }
    }

    private fun bindTabTitle(tabTitles: List<String>, tab: TabLayout.Tab, i: Int) {
        // i is the pager position, so tabTitles must have an entry for every fragment.
        tab.text = tabTitles[i]
    }
}
