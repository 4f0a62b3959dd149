package com.dravivia.module_work.ui.device

import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker

class SetTimePickedHandler(private val fragment: VoicePrintMonitorDeployFragment) :
    (EjDateTimePicker.EjDate, EjDateTimePicker.EjDate) -> Unit {
    /**
     * Only the first date is used and the end date is ignored. The label uses the same day format as
     * deploy_time.
     */
    override fun invoke(startDate: EjDateTimePicker.EjDate, endDate: EjDateTimePicker.EjDate) {
        fragment.deployTime = startDate.toDate()
        fragment.binding.tvSetTime.text = DateUtil.formatDay(startDate.toDate())
    }
}
