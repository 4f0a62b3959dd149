/*
 * Shows one volunteer application loaded by uuid and lets the reviewer approve it through a
 * confirm dialog or reject it with a required reason typed into an input popup. The uuid is read
 * from the arguments in onCreateHook. initView then wires the buttons and observers, and initData
 * starts the load, so the observers are attached before the detail request runs. The detail
 * observer stores the bean in applyBean. The approve and reject observers change that same bean's
 * status, post it through LiveBusCenter and close the screen.
 */
package com.dravivia.public_service.ui

import android.annotation.SuppressLint
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.base.ext.setDbFragmentTitle
import com.elranix.lib_base.base.popwindow.InputPopup
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.dravivia.public_service.R
import com.dravivia.public_service.databinding.PublicServiceVolunteerApplyApproveDetailBinding
import com.dravivia.public_service.viewmodel.VolunteerApplyViewModel

import com.lxj.xpopup.XPopup

@Route(path = "/pservice/VolunteerApplyDetailFragment")
class VolunteerApplyDetailFragment : AbsDbVmFragment<PublicServiceVolunteerApplyApproveDetailBinding, VolunteerApplyViewModel>() {

    /**
     * Stays empty when the "uuid" argument is absent; the same value is passed to loadDetail,
     * approve and reject.
     */
    private var uuid = ""
    /**
     * Set only in bindDetail; while it is null, a successful approve or reject result neither
     * broadcasts anything nor closes the screen.
     */
    private var applyBean: VolunteerApplyBean? = null
    override fun onCreateHook() {
        super.onCreateHook()
        uuid = arguments?.getString("uuid") ?: ""
    }

    override fun initView() {
        super.initView()
        binding.btnReject?.clickWithTrigger { showRejectDialog() }
        binding.btnOk.clickWithTrigger { showApproveDialog() }
        // A null detail only hides the loading indicator and leaves the view as it was.
        viewModel.detail.observe(this) {
            dismissLoading()
            it ?: return@observe
            bindDetail(it)
        }
        viewModel.approveStatus.observe(this) {
            dismissLoading()
            // The posted bean is the instance already bound on screen with its status switched, so
            // listeners get the updated record without a refetch.
            if (it!! && applyBean != null) {
                val b = applyBean!!
                b.status = VolunteerApplyBean.STATUS_APPLY_SUCCESS
                LiveBusCenter.postCommonEvent(b)
                finishOrPop()
            }
        }
        viewModel.rejectStatus.observe(this) {
            dismissLoading()
            if (it!! && applyBean != null) {
                val b = applyBean!!
                b.status = VolunteerApplyBean.STATUS_APPLY_FAIL
                LiveBusCenter.postCommonEvent(b)
                finishOrPop()
            }
        }
    }

    override fun initData() {
        super.initData()
        setDbFragmentTitle("志愿者详情")
        // Runs after initView, so the detail observer is already registered when the result
        // arrives.
        viewModel.loadDetail(uuid)
    }

    @SuppressLint("SetTextI18n")
    fun bindDetail(b: VolunteerApplyBean) {
        // Kept for the approve and reject observers, which need the bean to update and broadcast
        // it.
        applyBean = b
        binding.apply {
            tvName?.text = b.name
            tvMobile?.text = b.mobile ?: ""
            tvCity?.text = b.address ?: ""
            tvServiceContent?.text = b.serviceContentName ?: ""
            // A serviceDuration of 1 shows the fixed long-term label; any other value, including
            // null, shows timeInterval or an empty string.
            tvServiceDuration?.text = if (b.serviceDuration?.toInt() == 1) "长期" else b.timeInterval ?: ""
            tvServiceTime?.text = b.serviceTimeName ?: ""
            tvApplyTime?.text = b.createTime ?: ""
            tvRejectReason?.text = "拒绝说明：${b.reviewComments ?: ""}"

            // For a status outside these three, the icon and button visibility stay as the layout
            // defines them; the reject reason is made visible only in the failed case.
            when (b.status) {
                VolunteerApplyBean.STATUS_APPROVE -> {
                    ivFlag.setImageResource(R.mipmap.appointment_approv)
                    btnOk.visibility = View.VISIBLE
                    btnReject.visibility = View.VISIBLE
                }
                VolunteerApplyBean.STATUS_APPLY_SUCCESS -> {
                    ivFlag.setImageResource(R.mipmap.appointment_pass)
                    btnOk.visibility = View.GONE
                    btnReject.visibility = View.GONE
                }
                VolunteerApplyBean.STATUS_APPLY_FAIL -> {
                    ivFlag.setImageResource(R.mipmap.appointment_ng)
                    tvRejectReason.visibility = View.VISIBLE
                    btnOk.visibility = View.GONE
                    btnReject.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The last lambda receives the reason typed into the popup, which is marked required; the
     * outcome comes back through rejectStatus.
     */
    fun showRejectDialog() {
        XPopup
            .Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .autoFocusEditText(false)
            .asCustom(InputPopup(requireContext(), {} , {}, { reject ->
                viewModel.reject(uuid, reject)
            }, "不通过","拒绝说明", required = true))
            .show()
    }

    /**
     * Approval runs only from the confirm button; cancel does nothing, and touching outside does
     * not dismiss, so the reviewer must pick one of the two.
     */
    fun showApproveDialog() {
        XPopup
            .Builder(context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "审核",
                "确认审核通过吗？",
                "取消",
                "确定",
                { viewModel.approve(uuid) },
                {},
                false,
                R.layout._xpopup_center_impl_confirm
            )
            .show()
    }
}
