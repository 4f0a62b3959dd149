/*
 * Fills a detail row of the sample-plan table from the plan's work hours, interval and duration.
 */
package com.dravivia.module_work.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work.R

class SamplePlanDetailProvider(
    private val viewType: Int = SamplePlanDetail.TYPE_DETAIL,
    private val layoutRes: Int = R.layout.work_voice_print_sample_plan_detail_item
) :
    BaseItemProvider<SamplePlanDetail>() {
    override fun convert(helper: BaseViewHolder, item: SamplePlanDetail) {
        item.detail.let { bean ->

            helper.setText(R.id.tvWorkTime, "${bean?.workHours?.getOrNull(0)}- \n${bean?.workHours?.getOrNull(1)}")
            helper.setText(R.id.tvSampleInterval, "${bean?.samplInterval}")
            helper.setText(R.id.tvSampleDuration, "${bean?.samplingDuration}")
        }

    }

    /**
     * The multi-adapter sends rows whose type equals this value to this provider, so it must match
     * SamplePlanDetail.type.
     */
    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

}
