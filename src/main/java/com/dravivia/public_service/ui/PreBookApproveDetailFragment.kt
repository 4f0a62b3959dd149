/*
 * Shows one personal appointment, fetched by the uuid passed in the fragment arguments, and lets
 * the reviewer approve or reject it while it is pending. onCreateHook stores the uuid, initData
 * asks the view model to load the detail, and the detail observer renders it and caches the bean
 * in appointment. The approve and reject buttons open popups whose confirmations call the view
 * model. When the matching LiveData reports true, the cached bean gets its new status, is posted
 * on LiveBusCenter for other screens, and the fragment closes.
 */
package com.dravivia.public_service.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.base.popwindow.InputPopup
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.public_service.R
import com.dravivia.public_service.databinding.PublicServicePreBookApprovePersonDetailBinding
import com.dravivia.public_service.viewmodel.PreBookApproveViewModel
import com.lxj.xpopup.XPopup

@Route(path = "/pservice/PreBookApprovePersonDetailFragment")
class PreBookApproveDetailFragment :
    AbsDbVmFragment<PublicServicePreBookApprovePersonDetailBinding, PreBookApproveViewModel>() {

    /**
     * Set only from the "uuid" argument in onCreateHook; every view-model call falls back to an
     * empty string while it is null.
     */
    private var uuid: String? = null
    /**
     * Last rendered detail. The approve and reject observers mutate and post this exact object, so
     * they do nothing if no detail has arrived yet.
     */
    private var appointment: TeamAppointmentBean? = null

    override fun initData() {
        super.initData()
        setDbFragmentTitle("个人预约详情")
        viewModel.loadDetail(uuid ?: "")
    }

    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.getString("uuid")?.let {
            uuid = it
        }
    }

    override fun initView() {
        super.initView()
        // Every emission ends the loading state, even a null one, but only a non-null bean is
        // drawn.
        viewModel.detailLiveData.observe(this) {
            dismissLoading()
            if (it != null) {
                renderDetail(it)
            }
        }
        binding.btnReject.clickWithTrigger {
            showRejectInput()
        }
        binding.btnOk.clickWithTrigger {
            showApproveDialog()
        }
        viewModel.rejectLiveData.observe(this) {
            dismissLoading()
            // A true result marks the cached bean as failed before broadcasting it, so screens
            // listening for common events can move or update the entry. With no cached bean
            // nothing is posted and the screen stays open.
            if (it!!) {
                appointment?.also { target ->
                    target.status = TeamAppointmentBean.STATUS_APPLY_FAIL
                    LiveBusCenter.postCommonEvent(target)
                    finishOrPop()
                }
            }
        }
        viewModel.approveLiveData.observe(this) {
            dismissLoading()
            // Same flow as rejection, but the broadcast bean carries STATUS_APPLY_SUCCESS.
            if (it!!) {
                appointment?.also { target ->
                    target.status = TeamAppointmentBean.STATUS_APPLY_SUCCESS
                    LiveBusCenter.postCommonEvent(target)
                    finishOrPop()
                }
            }
        }
    }

    private fun renderDetail(item: TeamAppointmentBean) {
        appointment = item
        binding.apply {

            // Builds the date range: start and end give "start - end", a missing end leaves only
            // the start day, and a missing start leaves " - end".
            val dateRes = StringBuffer()
            val start = item.activityTimeStart()
            if (start != null) {
                dateRes.append(DateUtil.formatDay(start))
            }
            val end = item.activityTimeEnd()
            if (end != null) {
                dateRes.append(" - ").append(DateUtil.formatDay(end))
            }

            tvName.text = item.name
            tvMobile.text = item.mobile ?: ""
            tvDate.text = dateRes.toString()
            tvTime.text = item.activityPeriod ?: ""
            tvVisitNature.text = item.visitNatureName ?: ""
            tvVisitReasons.text = item.visitReasons ?: ""
            tvRejectReason.text = "拒绝说明：${item.reviewComments ?: ""}"

            val status = item.status
            // Only the pending status shows the approve and reject buttons; the rejection note is
            // made visible only in the failed branch.
            if (status == TeamAppointmentBean.STATUS_APPROVE) {
                ivFlag.setImageResource(R.mipmap.appointment_approv)
                btnOk.visibility = View.VISIBLE
                btnReject.visibility = View.VISIBLE
            } else if (status == TeamAppointmentBean.STATUS_APPLY_SUCCESS) {
                ivFlag.setImageResource(R.mipmap.appointment_pass)
                btnOk.visibility = View.GONE
                btnReject.visibility = View.GONE
            } else if (status == TeamAppointmentBean.STATUS_APPLY_FAIL) {
                ivFlag.setImageResource(R.mipmap.appointment_ng)
                tvRejectReason.visibility = View.VISIBLE
                btnOk.visibility = View.GONE
                btnReject.visibility = View.GONE
            } else if (status == TeamAppointmentBean.STATUS_BACKOUT) {

            }
        }
    }

    private fun showRejectInput() {
        // The popup cannot be closed by tapping outside or pressing back. The third callback
        // receives the entered text, which is sent as the rejection note; required = true is
        // passed so the input is marked mandatory.
        XPopup.Builder(context).hasShadowBg(true).dismissOnTouchOutside(
            false
        ).dismissOnBackPressed(false).asCustom(
            InputPopup(requireContext(), {

            }, {

            }, {
                viewModel.reject(uuid ?: "", it)
            }, "不通过", "拒绝说明", required = true)
        ).show()
    }

    private fun showApproveDialog() {
        // Confirming calls submitApprove; the cancel callback is empty, so cancelling only closes
        // the dialog.
        XPopup.Builder(context).hasShadowBg(
            false
        ).isDestroyOnDismiss(true).asConfirm(
            "审核", "确认审核通过吗？", "取消", "确定",
            {
                submitApprove()
            }, {}, false, R.layout._xpopup_center_impl_confirm
        ).show()
    }

    private fun submitApprove() {
        viewModel.approve(uuid ?: "")
    }
}
