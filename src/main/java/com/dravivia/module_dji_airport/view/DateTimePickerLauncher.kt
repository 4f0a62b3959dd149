/*
 * Opens a popup date-time picker for the single-run start time and passes the chosen value to
 * TimeRangePickHandler, which writes it into flightTaskCreateDTO2 and the time label.
 */
package com.dravivia.module_dji_airport.view

import android.content.Context
import android.widget.TextView

import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.dji.airport.databinding.DjiairportOneKeyFlightTaskCreateViewBinding

import com.lxj.xpopup.XPopup

/**
 * 弹出执行时间选择框
 */
internal class DateTimePickerLauncher(
    private val context: Context,
    private val view: TaskCreateFlightView,
    private val binding: DjiairportOneKeyFlightTaskCreateViewBinding
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // The popup is shown in view mode, closes on an outside touch and cannot be dragged.
        // beginAt is kept in seconds, so it is multiplied by 1000 to preselect the picker (beginAt
        // 90 becomes 90000 ms). With no beginAt the picker opens with no preset, and no end date
        // is passed.
        XPopup.Builder(context)
            .hasNavigationBar(false)
            .hasStatusBar(false)
            .hasStatusBarShadow(true)
            .isViewMode(true)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                EjDateTimePicker(
                    context, EjDateTimePicker.DATE_TIME,
                    "执行时间",
                    callBack = TimeRangePickHandler(binding, view),
                    sDate = if (view.flightTaskFactory.flightTaskCreateDTO2.beginAt != null) DateTimeUtils.toDate(
                        view.flightTaskFactory.flightTaskCreateDTO2.beginAt!! * 1000
                    ) else null,
                    eDate = null
                )
            )
            .show()
    }
}
