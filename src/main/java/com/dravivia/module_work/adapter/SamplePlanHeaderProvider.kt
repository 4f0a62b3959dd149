/*
 * Fills the header row of the sample-plan table with fixed column titles. It uses the same layout
 * as the detail rows, so the titles line up with the detail columns. It also pins the row height.
 */
package com.dravivia.module_work.adapter

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravivia.module_work.R

class SamplePlanHeaderProvider(
    private val viewType: Int = SamplePlanDetail.TYPE_HEADER,
    private val layoutRes: Int = R.layout.work_voice_print_sample_plan_detail_item
) :
    BaseItemProvider<SamplePlanDetail>() {
    override fun convert(helper: BaseViewHolder, item: SamplePlanDetail) {
        helper.setText(R.id.tvWorkTime, "工作时间段(h)")
        helper.setText(R.id.tvSampleInterval, "采样间隔(min)")
        helper.setText(R.id.tvSampleDuration, "采样时长(min)")
        // Height is set on every bind to SizeUtils.dp2px(44f), replacing whatever height the layout gives.
        val params = helper.itemView.layoutParams
        params.height = SizeUtils.dp2px(44f)
        helper.itemView.layoutParams = params
    }

    /**
     * This defaults to TYPE_HEADER. It must differ from the detail provider's type, or the two
     * providers would compete for the same rows.
     */
    override val itemViewType: Int get() {
        return viewType
    }

    override val layoutId: Int get() {
        return layoutRes
    }

}
