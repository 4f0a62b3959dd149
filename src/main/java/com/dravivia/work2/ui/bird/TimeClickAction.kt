/*
 * Turns a click on any TextView into a performClick on tvTime, so tvTime's own click handling runs
 * and the passed view is ignored.
 */
package com.dravivia.work2.ui.bird

import android.widget.TextView
import com.dravivia.module_work2.databinding.Work2BirdSurveyRecordFillDetailBinding

internal class TimeClickAction(
    private val binding: Work2BirdSurveyRecordFillDetailBinding
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        binding.tvTime.performClick()
    }

}
