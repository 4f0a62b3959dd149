package com.dravivia.work2.ui.mammal

import android.os.Bundle
import android.view.View
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.util.CommonUtils2
import com.elranix.lib_base.util.DateUtils2
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.databinding.Work2MammalSurveyRecordFillDetailBinding
import java.util.Date

/**
 * Fill detail
 */
class MammalSurveyRecordAddFragment :
    BaseVMCompatFragment<Work2MammalSurveyRecordFillDetailBinding, MammalSurveyRecordAddViewModel>() {

    //当前时间
    private var recordDate: Date = Date()

    private val selectedTraces = ArrayList<SystemDict>()

    private var traceAbundanceItem: SystemDict? = null

    override fun initView(savedInstanceState: Bundle?) {

        binding.ivImageRl.adapter = ImageSelectAdapter { position, adapter -> adapter.removeAt(position) }

        binding.tvTime.text = DateUtils2.formatMinute(recordDate)

        binding.apply {
            tvTime.setOnClickListener {
                EjDateTimePicker.newInstanceFull { ejDate, _ ->
                    recordDate = ejDate.toDate()
                    tvTime.text = DateUtils2.formatMinute(recordDate)
                }.startPicker(fragmentActivity, DateUtils2.DateTypeMinute.YEAR_MONTH_DAY_HOUR_MINUTE)
            }

            tvTimeLabel.setSingleOnClickListener {
                // Tapping the label opens the same date picker as tapping the time itself.
                tvTime.performClick()
            }
        }

        binding.rlAddTrace.addOnClickListener { v ->
            selectTraces { traces ->
                selectedTraces.clear()
                // A null result from the picker leaves the selection empty, because the list was
                // already cleared, so the add button shows again.
                if (traces != null) {
                    selectedTraces.addAll(traces)
                }
                // The list is cleared first, so the picker's result replaces the whole selection
                // instead of adding to it. The views are refreshed before the names are joined.
                updateTraceViews()
                binding.tvMammalTrace.text = CommonUtils2.joinTraceNames(selectedTraces)
            }
        }

        binding.tvTraceAbundance.addOnClickListener { v ->
            MammalTraceAbundancePickerDialog.of(traceAbundanceItem, false) { index, item ->
                traceAbundanceItem = item
                // A null item clears the shown text, while the previous abundance is still
                // replaced by null.
                binding.tvTraceAbundance.text = item?.dic_value ?: ""
            }.delayShow()
        }

        binding.submit.addOnClickListener { v ->
            val recordDto = getRecordDto()
            recordDto?.let {
                viewModel.submitRecord(it) }
        }
    }

    private fun selectTraces(callBack: (List<SystemDict>?) -> Unit = {}) {
        MammalTracePickerDialog.of(selectedTraces) { callBack(it) }.delayShow()
    }

    // Shows the add button while no trace is chosen, the trace list otherwise
    private fun updateTraceViews() {
        binding.rlAddTrace.visibility = if (selectedTraces.isEmpty()) View.VISIBLE else View.GONE
        binding.rlTraceColl.visibility = if (selectedTraces.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun getRecordDto(): MammalSurveyRecordDTO? {
        return MammalSurveyRecordDTO()
    }

}
