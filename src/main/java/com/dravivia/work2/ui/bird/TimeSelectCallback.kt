/*
 * Takes the date pair from the date-time picker, stores the first date as the fragment's
 * recordDate and shows it in tvTime formatted to the minute.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker.EjDate
import com.dravivia.module_work2.databinding.Work2BirdSurveyRecordFillDetailBinding

internal class TimeSelectCallback(
    private val fragment: BirdsSurveyRecordAddFragment,
    private val binding: Work2BirdSurveyRecordFillDetailBinding
) : Function2<EjDate, EjDate, Unit> {
    override fun invoke(date: EjDate, otherDate: EjDate) {
        fragment.recordDate = date.toDate()
        // The text is built from the stored recordDate, so it matches the saved value.
        binding.tvTime?.text =
            DateUtil.formatMinute(fragment.recordDate)
    }
}
