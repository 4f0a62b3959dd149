/*
 * Edits a voice-print sampling plan (a daily work-time window, a sampling interval and a sampling
 * duration) and returns it to the hosting activity. initParam reads an incoming plan and parses
 * its two "HH:mm:ss" work hours into workStart and workEnd. initView shows those values, so it
 * needs initParam to have run first for the form to be prefilled. A time picker replaces the
 * window, and confirm validates all four inputs, writes them into the plan and finishes with
 * RESULT_OK and the plan under "sample_plan".
 */
package com.dravivia.module_work.ui.device

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.VoicePrintSamplePlan
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work.R
import com.dravivia.module_work.databinding.WorkFragmentVoicePrintSamplePlanBinding
import com.dravivia.module_work.viewmodel.DevVcpDeployViewModel
import java.util.Date
import com.lxj.xpopup.XPopup

@Route(path = "/work/VoicePrintSamplePlanFragment")
class VoicePrintSamplePlanFragment :
    BaseFragment<WorkFragmentVoicePrintSamplePlanBinding, DevVcpDeployViewModel>() {
    /**
     * Plan taken from the arguments; when present it is edited in place and returned, so any of
     * its other fields carry through, otherwise confirm builds a new one.
     */
    private var samplePlan: VoicePrintSamplePlan? = null
    /**
     * Time-of-day bounds of the work window; null until set by initParam or the picker, and
     * confirm stops while either is null.
     */
    private var workStart: Date? = null
    private var workEnd: Date? = null

    override fun initView() {
        setFragmentTitleRes(R.string.work_voice_print_sample_plan)
        val binding = requireBinding()

        samplePlan?.also {
            // Shows the first two workHours entries as "start - end", e.g. ["08:00:00",
            // "18:00:00"] gives "08:00:00 - 18:00:00".
            it.workHours?.also { hours-> binding.tvWorkTime.text = hours.getOrNull(0) + " - " + hours.getOrNull(1) }
            binding.tvSampleInterval.setText(it.samplInterval?.toString())
            binding.tvSamplingDuration.setText(it.samplingDuration?.toString())
        }

        binding.tvWorkTime?.clickWithTrigger {
            // The picker opens preset to the current window; its callback stores the new bounds
            // and formats the label with the same "HH:mm:ss" pattern used when saving.
            XPopup.Builder(context).dismissOnTouchOutside(true)
                .enableDrag(false).asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.TIME_ONLY,
                        "工作时间段",
                        sDate = workStart,
                        eDate = workEnd,
                        callBack = { startDate, endDate ->
                            workStart = startDate.toDate()
                            workEnd = endDate.toDate()
                            binding.tvWorkTime.text = "${
                                DateTimeUtils.formatDate(workStart, "HH:mm:ss")
                            } - ${
                                DateTimeUtils.formatDate(workEnd, "HH:mm:ss")
                            }"

                        }
                    )
                )
                .show()
        }

        binding.tvCancel.clickWithTrigger {
            back()
        }

        binding.tvBtm.clickWithTrigger {
            // Checks run in form order and stop at the first failure, so each tap shows at most
            // one toast.
            workStart ?: run {
                ToastUtils.showLong("请选择工作时间段")
                return@clickWithTrigger
            }
            workEnd ?: run {
                ToastUtils.showLong("请选择工作时间段")
                return@clickWithTrigger
            }
            val samplInterval = binding.tvSampleInterval.text.toString().trim()
            if (samplInterval.isBlank()) {
                ToastUtils.showLong("请输入采样间隔")
                return@clickWithTrigger
            }
            val samplingDuration = binding.tvSamplingDuration.text.toString().trim()
            if (samplingDuration.isBlank()) {
                ToastUtils.showLong("请输入采样时长")
                return@clickWithTrigger
            }
            val plan = samplePlan ?: VoicePrintSamplePlan()
            plan.apply {
                this.samplInterval = samplInterval.toInt()
                this.samplingDuration = samplingDuration.toInt()
                // Saved as a fresh two-element list [start, end], the shape initParam reads back.
                workHours = mutableListOf<String>().apply {
                    add(DateTimeUtils.formatDate(workStart, "HH:mm:ss"))
                    add(DateTimeUtils.formatDate(workEnd, "HH:mm:ss"))
                }
            }
            // If the fragment is no longer attached to an activity, no result is set.
            activity?.also {
                val intent = Intent()
                intent.putExtra("sample_plan", plan)
                it.setResult(Activity.RESULT_OK, intent)
                it.finish()
            }
        }
    }

    override fun initViewObservable() {
    }

    override fun initParam() {
        super.initParam()
        arguments?.also {
            val planArg = it.getSerializable("sample_plan")
            // With no argument, samplePlan and the window stay null and the form opens empty.
            planArg ?: return
            val plan = planArg as VoicePrintSamplePlan
            samplePlan = plan
            plan.workHours?.also { hours->
                hours.let {
                    // getOrNull hands null to the parser for a list with fewer than two entries
                    // instead of throwing an index error.
                    workStart = DateTimeUtils.parseDateWithPattern(it.getOrNull(0), "HH:mm:ss")
                    workEnd = DateTimeUtils.parseDateWithPattern(it.getOrNull(1), "HH:mm:ss")
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
