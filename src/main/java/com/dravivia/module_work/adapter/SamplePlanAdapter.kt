/*
 * Shows each voice-print sample plan as one text row with its work-hour range, sampling interval
 * and sampling duration.
 */
package com.dravivia.module_work.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.VoicePrintSamplePlan
import com.dravivia.module_work.R

class SamplePlanAdapter :
    BaseQuickAdapter<VoicePrintSamplePlan, BaseViewHolder>(R.layout.work_voice_print_sample_plan_item, null) {
    override fun convert(holder: BaseViewHolder, item: VoicePrintSamplePlan) {
        // The first two workHours entries are joined by "——". For example, ["08","18"] gives
        // "08——18". A missing or null end is turned into the text "null" by the nullable string
        // concatenation.
        val time = item.workHours?.getOrNull(0) + "——" + item.workHours?.getOrNull(1)
        holder
            .setText(
                R.id.tvName,
                "工作时间(h)$time\n采样间隔(min)${item.samplInterval},采样时长(min)${item.samplingDuration}"
            )
    }

    /**
     * This override and the two below only pass through to the base adapter, so they behave
     * exactly as it does.
     */
    override fun addData(newData: Collection<VoicePrintSamplePlan>) {
        super.addData(newData)
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getItem(position: Int): VoicePrintSamplePlan {
        return super.getItem(position)
    }


}
