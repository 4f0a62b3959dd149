/*
 * Hosts one of two child pages in flContainer: the editing page routed at
 * VoicePrintMonitorDeployFragment or the detail page routed at
 * VoicePrintMonitorDeployDetailFragment. initArguments reads position_uuid, and initData picks the
 * page from it, so an empty or missing value gives the new-deploy page and any other value gives
 * the detail page. Each child is created through RouteNavigator when first needed, added once
 * under its tag, and afterwards only shown or hidden, so both instances keep their state across
 * switches.
 */
package com.dravivia.module_work.ui.device

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel
import app.nav.RouteNavigator

@Route(path = "/work/VoicePrintMonitorDeployParentFragment")
class DeployParentFragment :
    BaseFragment<WorkFragmentBinding, DevVcpDeployViewModel>() {

    /**
     * Cached once routed; while it is null, switchDeployPage creates and adds it instead of
     * showing it.
     */
    var deployFragment: VoicePrintMonitorDeployFragment? = null

    var detailFragment: VoicePrintDeployDetailFragment? = null

    /**
     * Null or empty means a new deployment; the value is passed to whichever child is shown, as an
     * empty string when null.
     */
    var positionUuid: String? = null

    override fun initData() {
        super.initData()
        // From here hasPosition is always the opposite of isNew, e.g. "abc" gives the detail page
        // with the uuid pushed to it, while "" gives the new page without it.
        val isNew = this.positionUuid.isNullOrEmpty()
        switchDeployPage(isNew, !isNew)
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            positionUuid = it.getString("position_uuid")
        }
    }

    fun switchDeployPage(isNew: Boolean, hasPosition: Boolean) {
        setFragmentTitle(if (isNew) "新增部署" else "部署详情")
        // One transaction per call; if routing returns null for a missing child, nothing is
        // committed, so the hide of the other child does not take effect either.
        val ft = childFragmentManager.beginTransaction()
        if (isNew) {
            detailFragment?.let {
                ft.hide(it)

                if (hasPosition) {
                    it.setPositionUuid(positionUuid ?: "")
                }
            }

            // A plain let on a nullable field, so both the create branch and the reuse branch are
            // handled inside.
            deployFragment.let {
                if (it == null) {
                    RouteNavigator.navigateByPath("/work/VoicePrintMonitorDeployFragment")
                        ?.let { routed ->
                            deployFragment = routed as VoicePrintMonitorDeployFragment
                        }
                    deployFragment?.let { fragment ->
                        if (hasPosition) {
                            fragment.setPositionUuid(positionUuid ?: "")
                        }

                        // Added under a fixed tag; later calls find deployFragment already set and
                        // only show it.
                        ft
                            .add(
                                R.id.flContainer,
                                fragment,
                                "VoicePrintMonitorDeployFragment"
                            )
                            .commit()
                    }
                } else {
                    if (hasPosition) {
                        it.setPositionUuid(positionUuid ?: "")
                    }
                    ft.show(it).commit()
                }
            }

        } else {
            deployFragment?.let {
                ft.hide(it)
                if (hasPosition) {
                    it.setPositionUuid(positionUuid ?: "")
                }
            }
            detailFragment.let {

                if (it == null) {
                    RouteNavigator.navigateByPath("/work/VoicePrintMonitorDeployDetailFragment")
                        ?.let { routed ->
                            detailFragment = routed as VoicePrintDeployDetailFragment
                        }
                    detailFragment?.let { fragment ->
                        if (hasPosition) {
                            fragment.setPositionUuid(positionUuid ?: "")
                        }
                        ft.add(
                            R.id.flContainer,
                            fragment,
                            "VoicePrintMonitorDeployDetailFragment"
                        ).commit()
                    }
                } else {
                    if (hasPosition) {
                        it.setPositionUuid(positionUuid ?: "")
                    }

                    ft.show(it).commit()
                }
            }
        }
    }

}
