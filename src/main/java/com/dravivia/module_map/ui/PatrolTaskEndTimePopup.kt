/*
 * Shows a bottom sheet where the user picks an end time between startTime and endTime, starting
 * from endTime. onCreate shows that range and the current choice. A tap on the end-time row opens
 * a date-time picker whose callback updates selectedEndTime and its label. Confirm passes
 * selectedEndTime to onConfirm and cancel calls onCancel; both then dismiss the dialog.
 */
package com.dravivia.module_map.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_map.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import java.util.Calendar
import java.util.Date

/**
 * startTime and endTime must be set before onCreate runs, because both are read there.
 */
class PatrolTaskEndTimePopup(context: Context) : BottomPopupView(context) {
    /**
     * 可选结束时间区间的开始
     */
    lateinit var startTime: Date

    /**
     * 可选结束时间区间的结束，默认显示的结束时间
     */
    lateinit var endTime: Date

    /**
     * 选择的结束时间
     */
    lateinit var selectedEndTime: Date

    var onCancel: (() -> Unit)? = null

    /**
     * Receives selectedEndTime on confirm, which stays endTime unless the picker changed it.
     */
    var onConfirm: ((Date) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.map_patrol_task_end_time_popup

    override fun onCreate() {
        super.onCreate()

        findViewById<View?>(R.id.ivClose)?.run {
            clickWithTrigger {
                dialog?.dismiss()
            }
        }
        // Appends the selectable range after the layout's existing remark text rather than
        // replacing it.
        findViewById<TextView?>(R.id.tvRemark)?.run {
            val oldText = this.text
            val start = DateUtil.formatDateTime(startTime)
            val end = DateUtil.formatDateTime(endTime)
            this.text = "$oldText (可选结束时间区间：$start--$end)"
        }
        val tvEndTime = findViewById<TextView>(R.id.tvEndTime)
        tvEndTime.text = DateUtil.formatDateTime(endTime)
        // Seeding the choice with endTime lets confirm work without opening the picker; otherwise
        // confirm would read an unset lateinit field and throw.
        selectedEndTime = endTime
        val selectTimeContainer = findViewById<View?>(R.id.llEndTime)
        selectTimeContainer?.run {
            clickWithTrigger {
                val popupContext = this@PatrolTaskEndTimePopup.context
                // The picker is bounded by startTime and endTime. Its callback writes
                // selectedEndTime and tvEndTime, which confirm later reads.
                XPopup.Builder(popupContext)
                    .hasShadowBg(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        EjDateTimePicker(popupContext, EjDateTimePicker.DATE_TIME, "选择日期时间", startTime, endTime, { date, time ->
                            val calendar = Calendar.getInstance()
                            // Keeps the picked day and overwrites only hour, minute and second, so
                            // choosing 14:05:30 on a day yields that day at 14:05:30.
                            calendar.time = date.toDate()
                            calendar.set(Calendar.HOUR_OF_DAY, time.hour)
                            calendar.set(Calendar.MINUTE, time.min)
                            calendar.set(Calendar.SECOND, time.sec)
                            selectedEndTime = calendar.time
                            tvEndTime.text = DateUtil.formatDateTime(selectedEndTime)
                        }, endTime, endTime)
                    )
                    .show()
            }
        }

        val tvCancel = findViewById<View>(R.id.tv_cancel)
        tvCancel?.run {
            clickWithTrigger {
                // A null onCancel is skipped, but the popup still dismisses.
                onCancel?.run {
                    invoke()
                }
                dialog.dismiss()
            }
        }

        val tvConfirm = findViewById<View>(R.id.tv_confirm)
        tvConfirm?.run {
            clickWithTrigger {
                onConfirm?.run {
                    invoke(selectedEndTime)
                }
                dialog.dismiss()
            }
        }
    }
}
