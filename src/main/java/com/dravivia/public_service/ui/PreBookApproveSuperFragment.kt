/*
 * Holds the personal and the team appointment pages in one container and switches between them by
 * hiding one tabs fragment and showing the other. The filter icon opens a right-side drawer for
 * whichever group is on screen. That drawer is given that group's own filter object, and its
 * result is applied to that group's tabs fragment.
 */
package com.dravivia.public_service.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setDbFragmentRightIcon
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.dravivia.public_service.R
import com.dravivia.public_service.databinding.PublicServicePreBookApproveSuperFragmentBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * 预约审核：个人预约 / 团体预约 两组分页（each a [TeamAppointmentTabsFragment] in flContainer),
 * with one filter drawer for the group that is shown.
 */
@Route(path = "/pservice/PreBookApproveSuperFragment")
class PreBookApproveSuperFragment :
    AbsDbVmFragment<PublicServicePreBookApproveSuperFragmentBinding, AbsViewModel>() {

    /** Each group keeps its own filter between drawer openings. */
    private val personFilter by lazy { TeamAppointmentBean() }
    private val teamFilter by lazy { TeamAppointmentBean() }

    /**
     * Lazy, so each tabs fragment is made or found on first use in showGroup. Looking it up by tag
     * first reuses a fragment the manager restored, instead of adding a second copy.
     */
    private val personTabs by lazy { createTabs(false) }
    private val teamTabs by lazy { createTabs(true) }

    private var teamMode = false

    /**
     * The same tag is used to add each fragment and to find it again.
     */
    private fun tabsTag(team: Boolean) = if (team) "tabs_team" else "tabs_person"

    private fun createTabs(team: Boolean) =
        (childFragmentManager.findFragmentByTag(tabsTag(team)) as? TeamAppointmentTabsFragment)
            ?: TeamAppointmentTabsFragment().apply {
                arguments = Bundle().apply { putBoolean("is_team", team) }
            }

    override fun initData() {
        super.initData()
        setDbFragmentTitle("预约审核")
        setDbFragmentRightIcon(R.mipmap.icon_screen_black) {
            showFilterDrawer()
        }
        binding.tvPerson.text = "个人预约"
        binding.tvGroup.text = "团体预约"
        binding.tvPerson.clickWithTrigger { showGroup(false) }
        binding.tvGroup.clickWithTrigger { showGroup(true) }
        // The personal group is the one shown on first load.
        showGroup(false)
    }

    /** Shows the personal or the team pages; the other group's pages stay as they are, hidden. */
    private fun showGroup(team: Boolean) {
        teamMode = team
        binding.tvPerson.isSelected = !team
        binding.tvGroup.isSelected = team
        val show = if (team) teamTabs else personTabs
        val hide = if (team) personTabs else teamTabs
        val transaction = childFragmentManager.beginTransaction()
        // On the first call the team tabs are created by the lazy property but not yet added, so
        // there is nothing to hide.
        if (hide.isAdded) {
            transaction.hide(hide)
        }
        if (show.isAdded) {
            transaction.show(show)
        } else {
            transaction.add(R.id.flContainer, show, tabsTag(team))
        }
        // commitAllowingStateLoss still commits after the state is saved, where commit would
        // throw.
        transaction.commitAllowingStateLoss()
    }

    private fun showFilterDrawer() {
        // The group is captured here, so the drawer's result goes to the group that was shown when
        // it opened, even if teamMode changes while it is open.
        val team = teamMode
        val filter = if (team) teamFilter else personFilter
        XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .isViewMode(false).hasStatusBarShadow(false)
            .asCustom(PreBookApproveListDrawerPop(
                this,
                { bean ->
                    bean?.let { (if (team) teamTabs else personTabs).applyFilter(it) }
                }, filter, team
            )).show()
    }
}
