/*
 * Hosts six child fragments for one species record in a non-swipeable ViewPager2 under a
 * scrollable TabLayout, and gives each child the collect_id, collect_name and species_id it
 * received itself. initView builds the tabs, shows loading and starts two view-model loads, one
 * for the detail and one for the media list. The observers then push results into the children:
 * the detail into the basic fragment, and the media list into the basic, titled media and video
 * fragments. readArguments has to run before the children are first touched, because their lazy
 * initializers copy the fields into a Bundle at that moment.
 */
package com.lanlemex.species.ui.pictorial_book

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/species/SpeciesColDetailTabFragment")
class SpeciesColDetailTabFragment : BaseFragment<BaseVpTabLayoutBinding, SpeciesColViewModel>() {

    /**
     * Being lazy, buildArguments runs on first access, which is inside initTabs, so it sees
     * whatever readArguments stored by then.
     */
    private val basicFragment by lazy {
        SpeciesColDetailFragment().apply {
            arguments = buildArguments()
        }
    }


    private val descriptionFragment by lazy {
        SpeciesColDetailDescFragment().apply { arguments = buildArguments() }
    }


    private val pictorialFragment by lazy {
        SpeciesColDistributionFragment().apply { arguments = buildArguments() }
    }

    private val titledMediaFragment by lazy {
        PictorialBookDetailFragment().apply { arguments = buildArguments() }
    }

    private val videoFragment by lazy {
        VideoMediaFragment().apply { arguments = buildArguments() }
    }


    private val referenceFragment by lazy {
        ReferenceListFragment().apply {
            arguments = buildArguments()
        }
    }


    private var collectId: String? = null
    private var collectName: String? = null
    private var speciesId: String? = null


    /**
     * Each call builds a fresh Bundle, so every child gets its own copy. Null fields are stored as
     * null and read back as null by the children.
     */
    private fun buildArguments(): Bundle {


        return Bundle().apply {
            putString("collect_id", collectId)
            putString("collect_name", collectName)
            putString("species_id", speciesId)
        }
    }


    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            collectId = getString("collect_id")
            collectName = getString("collect_name")
            speciesId = getString("species_id")
        }
    }

    private fun setTabTitle(tabNames: Array<String>, tab: TabLayout.Tab, position: Int) {
        tab.setText(tabNames[position])
    }


    private fun initTabs() {


        binding.tab.tabMode = TabLayout.MODE_SCROLLABLE

        // Titles are matched to pages by index, so this array must stay in the same order as
        // fragmentList. If fragmentList grows longer, the mediator's lookup for the extra page
        // goes past the end of this array and throws.
        val tabNames = arrayOf("基本信息", "物种描述", "地理分布", "声音库", "媒体库", "相关文献")

        val fragmentList = arrayListOf(
            basicFragment,
            descriptionFragment,
            pictorialFragment,
            titledMediaFragment,
            videoFragment,
            referenceFragment
        )

        binding.viewPager2.apply {


            adapter = FragmentStateListAdapter(
                childFragmentManager,
                lifecycle,
                fragmentList
            )

            // 设置缓存界面的个数，参数为tab的数量
            offscreenPageLimit = fragmentList.size

            // 设置是否可以左右滑动
            isUserInputEnabled = false
        }


        val mediator = TabLayoutMediator(
            binding.tab,
            binding.viewPager2,
        ) { tab, position ->
            setTabTitle(tabNames, tab, position)
        }
        //完成TabLayout和ViewPager2的关联
        mediator.attach()


    }

    override fun initView() {
        super.initView()
        setFragmentTitle("详情")
        initTabs()
        // Both observers below dismiss the loading, so it is hidden as soon as the first of the
        // two results arrives.
        showLoading()
        viewModel.loadDetail(
            collectId ?: "", speciesId ?: "",
        )
        viewModel.loadMediaList(
            collectId ?: "", speciesId ?: "",
        )


    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null detail still dismisses loading but leaves the basic fragment unchanged.
        viewModel.detail.observe(this) { item ->

            dismissLoading()


            item?.let {
                basicFragment?.setSpeciesData(
                    it,
                    collectId ?: "", collectName ?: ""
                )
            }


        }

        viewModel.mediaList.observe(this) { it ->

            dismissLoading()

            it?.let { dataList ->

                basicFragment?.setMediaItems(dataList)


                // "title" comes from this fragment's own arguments; buildArguments does not
                // forward it, so no child receives it through its Bundle.
                titledMediaFragment?.loadMediaByType(dataList, arguments?.getString("title"))

                videoFragment?.setMediaList(dataList)


            }
        }
    }
}
