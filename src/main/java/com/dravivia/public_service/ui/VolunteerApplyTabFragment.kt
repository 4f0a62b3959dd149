/*
 * Hosts a four-page ViewPager2 of VolunteerApplyFragment pages with matching tab titles, and a
 * toolbar icon that opens a name filter. The filter drawer is shown with its date row hidden and
 * is seeded with a new TeamAppointmentBean holding the current name. When the drawer confirms,
 * only the name is copied into filterBean, which is then pushed to every page through
 * updateApplicant. The loading overrides collapse overlapping showLoading calls into one dialog
 * until dismissLoading runs.
 */
package com.dravivia.public_service.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.adapter.FragmentStateListAdapter
import com.elranix.lib_base.base.ext.setDbFragmentRightIcon
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.elranix.lib_base.databinding.BaseVpTabLayoutBinding
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.public_service.R
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

@Route(path = "/pservice/VolunteerApplyTabFragment")
class VolunteerApplyTabFragment : AbsDbVmFragment<BaseVpTabLayoutBinding, AbsViewModel>() {

    /**
     * The filter state lives for the fragment's lifetime, so the drawer reopens with the last
     * confirmed name.
     */
    private val filterBean: VolunteerApplyBean by lazy { VolunteerApplyBean() }

    // A page the pager restored with this fragment (its tag is "f" and its position) is reused, so
    // applyFilterToTabs reaches the page that is shown.
    private val allTab by lazy {
        childFragmentManager.findFragmentByTag("f0") as? VolunteerApplyFragment ?: VolunteerApplyFragment().apply {
            arguments = buildArgs()
        }
    }
    private val approvedTab by lazy {
        childFragmentManager.findFragmentByTag("f1") as? VolunteerApplyFragment ?: VolunteerApplyFragment().apply {
            arguments = buildArgs(VolunteerApplyBean.STATUS_APPROVE)
        }
    }
    private val successTab by lazy {
        childFragmentManager.findFragmentByTag("f2") as? VolunteerApplyFragment ?: VolunteerApplyFragment().apply {
            arguments = buildArgs(VolunteerApplyBean.STATUS_APPLY_SUCCESS)
        }
    }
    private val failTab by lazy {
        childFragmentManager.findFragmentByTag("f3") as? VolunteerApplyFragment ?: VolunteerApplyFragment().apply {
            arguments = buildArgs(VolunteerApplyBean.STATUS_APPLY_FAIL)
        }
    }

    /**
     * The status is passed as a string under "type". A null status omits the key, which is how the
     * all-records page is built.
     */
    private fun buildArgs(type: Int? = null) = Bundle().apply {
        if (type != null) {
            putString("type", type.toString())
        }
    }

    override fun initData() {
        super.initData()
        setDbFragmentTitle("志愿者申请")
        setDbFragmentRightIcon(R.mipmap.icon_screen_black) {
            showFilterDrawer()
        }
        setupTabs()
    }

    override fun onCreateHook() {
        super.onCreateHook()
        arguments
    }

    override fun observeLoading() {
        super.observeLoading()
    }

    private fun setupTabs() {
        binding.run {
            val titles = arrayOf("全部", "待审核", "已通过", "未通过")
            // The list order must match titles and the "f0"–"f3" tags used by the lazy tab
            // lookups.
            val fragments = arrayListOf<Fragment>(allTab, approvedTab, successTab, failTab)

            viewPager2.adapter = FragmentStateListAdapter(childFragmentManager, lifecycle, fragments)
            // A limit equal to the page count lets the pager keep all four pages created rather
            // than dropping off-screen ones.
            viewPager2.offscreenPageLimit = fragments.size

            TabLayoutMediator(tab, viewPager2) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
    }

    private fun showFilterDrawer() {
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .isViewMode(false).hasStatusBarShadow(false)
            .asCustom(PreBookApproveListDrawerPop(
                this,
                { bean ->
                    filterBean.name = bean?.name
                    // The drawer edits its own fresh TeamAppointmentBean, so only the name is
                    // carried back here. Any date fields on it are ignored.
                    applyFilterToTabs(filterBean)
                }, TeamAppointmentBean(filterBean.name), false,showDate = false
            )).show()
    }

    /**
     * The same filterBean instance is handed to all four pages.
     */
    private fun applyFilterToTabs(filterParam: VolunteerApplyBean) {
        allTab.updateApplicant(filterParam)
        approvedTab.updateApplicant(filterParam)
        successTab.updateApplicant(filterParam)
        failTab.updateApplicant(filterParam)
    }

    // Keeps a second loading dialog from opening while one is already shown
    private var requesting = false
    override fun dismissLoading() {
        super.dismissLoading()
        // Clearing the flag lets the next showLoading open a dialog again.
        requesting = false
    }

    override fun showLoading(message: String?, cancelable: Boolean) {
        // While a dialog is showing, later calls are dropped entirely, including any new message
        // or cancelable value they carry.
        if (requesting) {
            return
        }
        requesting = true
        super.showLoading(message, cancelable)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is reset so a recreated view starts able to show loading.
        requesting = false
    }
}
