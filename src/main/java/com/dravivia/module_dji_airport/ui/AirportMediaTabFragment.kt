/*
 * Shows a project's images, videos and live playback in three tabbed ViewPager2 pages, under a
 * toolbar that switches into a selection mode. readArguments supplies the project id and title,
 * and initViews then builds the toolbar and the pages. One filter state object is kept here: the
 * filter drawer edits its dates, then it is handed to every page. Select all and cancel act only
 * on the page being shown, and the toolbar is redrawn from that page's selected count after each
 * action and each tab change.
 */
package com.dravivia.module_dji_airport.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.viewmodel.CommonViewModel
import com.elranix.lib_base.util.NightModeChecker
import com.dravivia.dji.airport.R
import com.dravivia.dji.airport.databinding.DjiairportMediaVpTabLayoutBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

/**
 * Registers this fragment with ARouter under this path, so it can be opened by path.
 */
@Route(path = "/djiairport/AirportMediaTabFragment")
class AirportMediaTabFragment : BaseFragment<DjiairportMediaVpTabLayoutBinding, CommonViewModel>() {

    private var imageFragment: AirportImageListFragment? = null
    private var videoFragment: AirportVideoListFragment? = null
    private var playbackFragment: AirportMediaListFragment? = null
    private var projectId: String? = null

    /**
     * Created once on first use and kept for the fragment's life; every page receives this same
     * object.
     */
    private val filterState by lazy { AirportProjectMediaFilterDrawer.FilterParam() }

    /**
     * Order must match the tab order (0 images, 1 videos, 2 playback), because tab positions and
     * currentItem index straight into this list.
     */
    private val fragments = arrayListOf<AirportMediaListBaseFragment<*, *>>()

    var title: String = ""


    override fun readArguments() {
        super.readArguments()
        // Both arguments are optional: a missing project id stays null and a missing title becomes
        // an empty string.
        projectId = arguments?.getString("project_id")
        title = arguments?.getString("title")?: ""
    }


    override fun initViews() {
        super.initViews()

        val vb = binding

        // ---- toolbar ----
        vb.tvTitle.text = title
        vb.ivBack.clickWithTrigger { requireActivity().finish() }

        // Filter button - opens popup
        vb.ivFilter.clickWithTrigger { showFilterDrawer() }

        // Cancel: deselect all on current page
        vb.tvCancel.clickWithTrigger { selectAllCurrent(false) }

// Select All: select all on current page
        vb.tvSelectAll.clickWithTrigger { selectAllCurrent(true) }

        // ---- ViewPager2 + TabLayout ----
        setupViewPager()
    }

    override fun isLoadingEnabled(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        // Turns off MediaCodec decoding and its texture path in the video player settings on every
        // resume, before the base class resumes.
        GSYVideoType.disableMediaCodec()
        GSYVideoType.disableMediaCodecTexture()
        super.onResume()
        updateStatusBar()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the status bar spacer view to ImmersionBar, which sizes it to the status bar
        // height.
        ImmersionBar.setStatusBarView(requireActivity(), view.findViewById(R.id.status_bar_view))
    }

    private fun setupViewPager() {
        val tabTitles = listOf("图片", "视频", "直播回放")

        // All three pages get the same project_id, which is null if this fragment received none.
        // A page the pager restored with this fragment (its tag is "f" and its position) is
        // reused, so the filter and the selection reach the page that is shown.
        val imageList = childFragmentManager.findFragmentByTag("f0") as? AirportImageListFragment ?: AirportImageListFragment().apply {
            arguments = Bundle().apply { putString("project_id", this@AirportMediaTabFragment.projectId) }
        }
        imageFragment = imageList

        val videoList = childFragmentManager.findFragmentByTag("f1") as? AirportVideoListFragment ?: AirportVideoListFragment().apply {
            arguments = Bundle().apply { putString("project_id", this@AirportMediaTabFragment.projectId) }
        }
        videoFragment = videoList

        val playbackList = childFragmentManager.findFragmentByTag("f2") as? AirportMediaListFragment ?: AirportMediaListFragment().apply {
            arguments = Bundle().apply { putString("project_id", this@AirportMediaTabFragment.projectId) }
        }
        playbackFragment = playbackList

        fragments.apply {
            add(imageList)
            add(videoList)
            add(playbackList)
        }

        binding.apply {
            viewPager2.run {
            isUserInputEnabled = false
                // Keeps all three pages alive off screen, so switching tabs does not recreate them
                // or drop their selection.
                offscreenPageLimit = fragments.size
            adapter = FragmentStateListAdapter(
                childFragmentManager,
                lifecycle,
                fragments
            )
            }
            tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Falls back to the pager's current item when the tab is null; the new page's
                    // own count decides the toolbar mode, so each tab keeps its own selection.
                    val index = tab?.position ?: binding.viewPager2.currentItem
                    val count = fragments[index].getSelectedCount()
                    updateToolbar(count)
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
            // Bind TabLayout to ViewPager2
            TabLayoutMediator(
                tab,
                viewPager2
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            viewPager2?.isUserInputEnabled = false

            // Starts in normal mode, with nothing selected.
            updateToolbar(0)
        }
    }


    fun showFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)  // 设置抽屉位置在右侧
            .asCustom(
                AirportProjectMediaFilterDrawer(this, filterState) { filterState ->
                    this.filterState.startDate = filterState.startDate
                    // Only the start and end dates are copied into the shared state; the lambda
                    // parameter shadows the field, hence this.filterState.
                    this.filterState.endDate = filterState.endDate
                    // Notify all fragments
                    fragments.forEach { it.applyFilter(this.filterState) }
                }
            )
            .show()
    }

    private fun selectAllCurrent(select: Boolean) {
        // Acts on the shown page only; the count is read back from that page afterwards, so cancel
        // yields 0 and select all yields whatever that page reports.
        val index = binding.viewPager2.currentItem
        val fragment = fragments[index]
        fragment.setAllSelected(select)
        val count = fragments[index].getSelectedCount()
        updateToolbar(count)
    }

    fun updateToolbar(selectedCount: Int) {
        val vb = binding

        vb.apply {
            // Any count above zero is selection mode: for 3, back and filter hide, cancel and
            // select all show, and the title shows 3; for 0 the stored title returns.
            ivBack.visibility = if (selectedCount>0) View.GONE else View.VISIBLE
            ivFilter.visibility = if (selectedCount>0) View.GONE else View.VISIBLE
            tvTitle.text =
                if (selectedCount > 0) "已选择${selectedCount}个文件" else title
            tvCancel.visibility = if (selectedCount>0) View.VISIBLE else View.GONE
            tvSelectAll.visibility = if (selectedCount>0) View.VISIBLE else View.GONE
        }
    }

    override fun updateStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()),0.2f)
            .navigationBarColor(com.elranix.lib_base.R.color.white)
            .statusBarColor(com.elranix.lib_base.R.color.white)
            .init()
    }

}
