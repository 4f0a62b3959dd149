/*
 * Row model for the sample-plan table, tagged either as the header row or as a detail row.
 */
package com.dravivia.module_work.adapter

import com.elranix.lib_base.data.bean.VoicePrintSamplePlan

/**
 * The type defaults to the header type. A header row needs no detail, and the header provider
 * ignores it.
 */
data class SamplePlanDetail(val type: Int = TYPE_HEADER, var detail: VoicePrintSamplePlan? = null) {

    companion object {
        val TYPE_HEADER = 0
        val TYPE_DETAIL = 1

    }
}
