/*
 * Hosts four appointment lists in a ViewPager2 with tabs: all, pending, approved and rejected.
 * Each page is a TeamAppointmentListFragment that differs only in the "type" status argument, and
 * every page gets the same "is_team" flag copied from this fragment's arguments. The pages are
 * created lazily, so teamMode must be read in onCreateHook before setupTabs first touches them.
 * applyFilter passes one filter bean to all four pages. showLoading and dismissLoading share a
 * flag so that only one loading indicator is shown at a time.
 */
package com.dravivia.public_service.ui

import android.os.Bundle
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 团体预约列表：全部 / 待审核 / 已通过 / 未通过 四个分页
 */
@Suppress("UNCHECKED_CAST")
class TeamAppointmentTabsFragment : AbsDbVmFragment<BaseVpTabLayoutBinding, AbsViewModel>() {

    /**
     * Copied into each page by createArguments when that page is first built, so later changes do
     * not reach pages that already exist.
     */
    private var teamMode : Boolean = false

    /**
     * True while a loading indicator is up. Both dismissLoading and onDestroyView reset it.
     */
    private var loading: Boolean = false
    // A page the pager restored with this fragment (its tag is "f" and its position) is reused, so
    // applyFilter reaches the page that is shown.
    private val approveFragment by lazy {
        childFragmentManager.findFragmentByTag("f1") as? TeamAppointmentListFragment ?: TeamAppointmentListFragment().apply {
            arguments = createArguments(TeamAppointmentBean.STATUS_APPROVE)
        }
    }
    private val passFragment by lazy {
        childFragmentManager.findFragmentByTag("f2") as? TeamAppointmentListFragment ?: TeamAppointmentListFragment().apply {
            arguments = createArguments(TeamAppointmentBean.STATUS_APPLY_SUCCESS)
        }
    }
    private val failFragment by lazy {
        childFragmentManager.findFragmentByTag("f3") as? TeamAppointmentListFragment ?: TeamAppointmentListFragment().apply {
            arguments = createArguments(TeamAppointmentBean.STATUS_APPLY_FAIL)
        }
    }

    /**
     * Built with no type, so this page is unfiltered by status.
     */
    private val allFragment by lazy {
        childFragmentManager.findFragmentByTag("f0") as? TeamAppointmentListFragment ?: TeamAppointmentListFragment().apply {
            arguments = createArguments()
        }
    }


    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.let {
            teamMode = it.getBoolean("is_team", false)
        }
    }

    override fun usesBaseLayout(): Boolean = false

    override fun initData() {
        super.initData()
        setupTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading = false
    }

    override fun dismissLoading() {
        super.dismissLoading()
        loading = false
    }

    override fun showLoading(msg: String?, cancelAble: Boolean) {
        // A second call while loading is already shown is ignored until dismissLoading resets the
        // flag.
        if (loading)
            return

        loading = true
        super.showLoading(msg, cancelAble)
    }

    private fun setupTabs() = binding.run {
        val initData = arrayOf("全部", "待审核", "已通过", "未通过")
        // The list order must match the titles and the "f0" to "f3" tags used by the lazy lookups.
        // For example, index 2 is "已通过", tag "f2" and passFragment.
        val tabFragments = arrayListOf(allFragment, approveFragment, passFragment, failFragment)

        viewPager2.adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, tabFragments)
        // A limit of 4 covers every page, so all four stay alive once created.
        viewPager2.offscreenPageLimit = tabFragments.size
        TabLayoutMediator(tab, viewPager2
        ) { tab: TabLayout.Tab, position: Int -> tab.text = initData[position] }.attach()
    }

    /**
     * The status is stored as a string, for example STATUS_APPROVE becomes its decimal text. A
     * null type omits the "type" key.
     */
    private fun createArguments(type: Int? = null) = Bundle().apply {
        type?.let {
            putString("type", it.toString())
        }
        putBoolean("is_team", teamMode)
    }

    /**
     * Touching each lazy page here builds it if it does not exist yet.
     */
    fun applyFilter(filterParam: TeamAppointmentBean) {
        allFragment.updateFilter(filterParam)
        approveFragment.updateFilter(filterParam)
        passFragment.updateFilter(filterParam)
        failFragment.updateFilter(filterParam)
    }
}
