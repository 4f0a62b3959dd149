/*
 * Bottom popup that hosts a DateSelectorView. onCreate turns the numeric mode into a type string
 * and passes setup two lambdas. The first forwards the chosen start and end dates to callBack and
 * then closes the popup; the second only closes it.
 */
package com.elranix.lib_base.widget

import android.content.Context
import com.elranix.lib_base.R
import com.lxj.xpopup.core.BottomPopupView
import java.util.Date

class DateRangePicker(
    context: Context,
    var mode: Int,
    var callBack: (startDate: Date, endDate: Date) -> Unit
) : BottomPopupView(context) {

    private lateinit var dateSelectorView: DateSelectorView

    override fun getImplLayoutId(): Int {
        return R.layout.base_date_range_picker
    }

    override fun onCreate() {
        super.onCreate()
        dateSelectorView = findViewById(R.id.dateSelectorView)
        // Any value outside the companion constants falls to "type_week" (for example, mode 7), as
        // does MODE_WEEK.
        val type = when (mode) {
            MODE_MONTH -> "type_month"
            MODE_YEAR -> "type_year"
            MODE_DAY -> "type_day"
            else -> "type_week"
        }
        dateSelectorView.setup(type, { startDate, endDate ->
            callBack.invoke(startDate, endDate)
            dismiss()
        }, {
            dismiss()
        })
    }

    companion object {
        // 选择模式,默认为按周选择
        val MODE_WEEK = 0
        val MODE_MONTH = 1
        val MODE_YEAR = 2
        val MODE_DAY = 3
    }
}
