/*
 * Shows one group appointment and lets the user approve or reject it while it is pending review.
 * The uuid taken from the arguments in onCreateHook drives loadDetail in initData, and the result
 * comes back through detailLiveData to bindAppointment. bindAppointment fills the views, keeps the
 * bean in appointment and picks the flag and buttons by status. The reject and approve dialogs
 * call the view model with the same uuid. Their results, through rejectLiveData and
 * approveLiveData, update the stored bean's status, post it on LiveBusCenter and close the page.
 */
package com.dravivia.public_service.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.base.popwindow.InputPopup
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R
import com.dravivia.public_service.databinding.PublicServicePreBookApproveTeamDetailBinding
import com.dravivia.public_service.viewmodel.PreBookApproveViewModel
import app.nav.LocationDetailNavigator
import com.lxj.xpopup.XPopup

/**
 * 团体预约-详情页
 */
@Route(path = "/pservice/PreBookApproveTeamDetailFragment")
class TeamAppointmentDetailFragment : AbsDbVmFragment<PublicServicePreBookApproveTeamDetailBinding, PreBookApproveViewModel>() {

    /**
     * Read from the "uuid" argument and reused for loading, rejecting and approving this
     * appointment.
     */
    private var uuid: String? = null

    /**
     * Set only by bindAppointment, so the reject and approve observers do nothing if no detail has
     * been bound yet.
     */
    private var appointment: TeamAppointmentBean? = null

    override fun initData() {
        super.initData()

        setDbFragmentTitle("团体预约详情")
        // The detail arrives asynchronously through detailLiveData, which initView observes.
        viewModel.loadDetail(uuid ?: ":")
    }

    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.getString("uuid")?.let {
            uuid = it
        }
    }

    override fun initView() {
        super.initView()
        viewModel.detailLiveData.observe(this) { bean ->
            dismissLoading()
            bean?.let {
                bindAppointment(it)
            }
        }

        binding.btnReject.clickWithTrigger { showRejectDialog() }
        binding.btnOk.clickWithTrigger { showApproveConfirm() }

        // Emits the outcome of viewModel.reject. On true, the bound bean is marked as failed in
        // place and posted as a common event before the page closes. On false, the page stays
        // open.
        viewModel.rejectLiveData.observe(this) {
            dismissLoading()
            if (it) {
                appointment?.let {
                    it.status = TeamAppointmentBean.STATUS_APPLY_FAIL
                    LiveBusCenter.postCommonEvent(appointment!!)
                    finishOrPop()
                }
            }
        }

        // Mirrors the reject flow, but marks the bean as approved.
        viewModel.approveLiveData.observe(this) {
            dismissLoading()
            if (it) {
                appointment?.let {
                    it.status = TeamAppointmentBean.STATUS_APPLY_SUCCESS
                    LiveBusCenter.postCommonEvent(appointment!!)
                    finishOrPop()
                }
            }
        }

    }

    private fun bindAppointment(bean: TeamAppointmentBean) {
        this.appointment = bean

        binding.run {

            tvName?.text = bean.name
            tvMobile?.text = bean.mobile ?: ""
            tvVisitUnit?.text = bean.visitUnit ?: ""
            tvAddr?.text = bean.addrDesc ?: ""
            bean.position?.let { position ->
                val latLng = position.pos
                // pos holds longitude at index 0 and latitude at index 1. With fewer than two
                // entries, the position text is not set and the location button gets no click
                // handler.
                if (latLng != null && latLng.size > 1) {

                    // Null entries become 0.0 for both the displayed text and the Gps passed on.
                    val lat = latLng[1] ?: 0.0
                    val lng = latLng[0] ?: 0.0
                    tvPosition.text = CoordinateFormatter.formatLatLng(lat, lng)
                    btnLocation.clickWithTrigger {
                               // 两个坐标值都为空或为0时视为无效坐标
                               if (latLng[1] == null || latLng[1] == 0.0) {
                                   // Worked cases: [0.0, null] and [null, 0.0] both toast, while
                                   // [120.5, 0.0] passes the check and opens the map with lat 0.0.
                                   latLng[0]?.let {lng->
                                       if (lng == 0.0) {
                                           showToast("无效坐标")
                                           return@clickWithTrigger
                                       }
                                   }?:let {
                                       showToast("无效坐标")
                                       return@clickWithTrigger
                                   }
                               }

                               // The location page receives the coordinates as a serialized Gps
                               // under "location_in" and the label under "icon_text", empty if
                               // addrText is null.
                               LocationDetailNavigator.openLocationDetail(requireContext(), Bundle().apply {
                                   putSerializable("location_in", Gps(0.0, lng = lng, lat = lat))
                                   putString("icon_text", position.addrText ?: "")
                               })
                    }
                }
            }

            // The start and end days build the range: both give "start - end", start alone gives
            // just the start, and end alone gives " - end".
            val activityDate = StringBuffer()
            bean.activityTimeStart()?.let {
                activityDate.append(DateUtil.formatDay(it))
            }
            bean.activityTimeEnd()?.let {
                activityDate.append(" - ")
                activityDate.append(DateUtil.formatDay(it))
            }

            tvDate.text = activityDate.toString()
            tvTime.text = bean.activityPeriod ?: ""

            tvUserCount.text = bean.peopleNum.toString()

            tvVisitNature.text = bean.visitNatureName ?: ""
            tvVisitReasons.text = bean.visitReasons ?: ""
            tvRejectReason.text = "拒绝说明：" + (bean.reviewComments ?: "")

            tvTeam.text = bean.counterpart ?: ""
            tvTeamMobile.text = bean.contactMobile ?: ""

            // Only a pending appointment shows the approve and reject buttons. STATUS_BACKOUT and
            // any unlisted status leave the flag, buttons and reject reason as they already are.
            when (bean.status) {
                TeamAppointmentBean.STATUS_APPROVE -> {
                    ivFlag.setImageResource(R.mipmap.appointment_approv)
                    btnOk.visibility = View.VISIBLE
                    btnReject.visibility = View.VISIBLE
                }

                TeamAppointmentBean.STATUS_APPLY_FAIL -> {
                    ivFlag.setImageResource(R.mipmap.appointment_ng)
                    // This is the only place the reject reason is made visible. Its text is set
                    // for every status above.
                    tvRejectReason.visibility = View.VISIBLE
                    btnOk.visibility = View.GONE
                    btnReject.visibility = View.GONE
                }

                TeamAppointmentBean.STATUS_APPLY_SUCCESS -> {

                    ivFlag.setImageResource(R.mipmap.appointment_pass)
                    btnOk.visibility = View.GONE
                    btnReject.visibility = View.GONE
                }

                TeamAppointmentBean.STATUS_BACKOUT -> {
                }
            }
        }
    }

    private fun showRejectDialog() {
        // Outside touches and the back key cannot close the dialog, and input is required.
        // Confirming sends the reason with the uuid, or "" if none was given, and the answer
        // returns through rejectLiveData.
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                InputPopup(
                    requireContext(),
                    cancelCallback = {
                    },
                    dismissCallback = {

                    },
                    confirmCallback = { text ->
                        viewModel.reject(uuid ?: "", text)
                    },
                    title = "不通过",
                    hint = "拒绝说明",
                    required = true,
                )
            )
            .show()
    }

    private fun showApproveConfirm() {
        // Only the confirm button calls approveTeam. Cancel does nothing, and the result returns
        // through approveLiveData.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "审核",
                "确认审核通过吗？",
                "取消",
                "确定",
                { approveTeam() },
                { },
                false,
                R.layout._xpopup_center_impl_confirm
            )
            .show()
    }

    private fun approveTeam() {
        viewModel.approve(uuid ?: "")
    }

}
