/*
 * Shows a filter drawer that edits the passed TeamAppointmentBean in place: a name field, plus an
 * optional date-range row. Confirm writes the trimmed name into filterParam, hands that same
 * object to callBack and closes the drawer. Reset clears the name and range on both the bean and
 * the views, without calling back. The date row opens an EjDateTimePicker seeded with the current
 * range, and its callback stores the picked dates on filterParam immediately. team picks the date
 * label and picker title, and showDate hides the whole date row.
 */
package com.dravivia.public_service.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.mvvm.ui.AbsDbVmFragment
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.public_service.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup

/**
 * filterParam is the caller's object and is mutated directly, so every edit made here is visible
 * to the caller even before callBack runs.
 */
class PreBookApproveListDrawerPop(private val fragment: AbsDbVmFragment<*, *>,
                                  val callBack: ((filter: TeamAppointmentBean?) -> Unit)? = null,
                                  var filterParam: TeamAppointmentBean,
                                  private var team: Boolean = false,
                                  var showDate:Boolean = true) :
    DrawerPopupView(fragment.requireContext()) {

    private lateinit var nameEditText: EditText
    private lateinit var dateView: TextView

    fun isTeam() = team

    /**
     * The date label is set only in onCreate, so calling this after creation changes only the
     * picker title, which reads isTeam() on each tap.
     */
    fun setTeam(team: Boolean) {
        this.team = team
    }

    override fun getImplLayoutId(): Int {
        return R.layout.public_service_pre_book_approve_record_list_drawerlayout
    }

    /**
     * 311dp is converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return SizeUtils.dp2px(311f)
    }

    override fun onCreate() {
        super.onCreate()
        nameEditText = findViewById(R.id.etName)
        // A null name is shown as an empty field.
        nameEditText.setText(filterParam.name ?: "")
        dateView = findViewById(R.id.tvTime)

        findViewById<TextView>(R.id.tvDateLabel)?.text = if (team) "活动时间" else "来访日期"
        findViewById<View>(R.id.tvDateLabel)?.visibility = if (showDate) View.VISIBLE else View.GONE
        dateView.visibility = if (showDate) View.VISIBLE else View.GONE
        findViewById<View>(R.id.line)?.visibility = if (showDate) View.VISIBLE else View.GONE

        findViewById<View>(R.id.ivDate)?.visibility = if (showDate) View.VISIBLE else View.GONE

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // A blank entry becomes null rather than an empty string. For example, "  " trims to
            // "" and is stored as null, while " ab " is stored as "ab".
            if (nameEditText.text.toString().trim() == "") {
                filterParam.name = null
            }else{
                filterParam.name = nameEditText.text.toString().trim()
            }
            callBack?.invoke(filterParam)
            dismiss()
        }
        // Reset neither calls callBack nor dismisses the drawer. The shared bean is cleared at
        // once, but the caller is only told after a later confirm.
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            filterParam.name = null
            filterParam.activityTimeStart = null
            filterParam.activityTimeEnd = null
            nameEditText.setText("")
            dateView.text = ""
        }
        // Existing range text is shown only when a start date is already set.
        filterParam.activityTimeStart?.run {
            dateView.text = DateUtil.formatDay(this) + " - " + DateUtil.formatDay(filterParam.activityTimeEnd)
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }

        // The picker callback writes both dates into filterParam as soon as they are chosen, so
        // they stay on the bean even if the drawer is closed without confirming.
        dateView.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(EjDateTimePicker(context, EjDateTimePicker.DATE_ONLY, if(isTeam())"活动时间" else "来访日期",
                    callBack = { startTime, endTime ->
                        dateView.text = DateUtil.formatDate(startTime.toDate(),"yyyy-MM-dd") + " - " + DateUtil.formatDate(endTime.toDate(),"yyyy-MM-dd")
                        filterParam.activityTimeStart = startTime.toDate()
                        filterParam.activityTimeEnd = endTime.toDate()
                    }, sDate = filterParam.activityTimeStart, eDate = filterParam.activityTimeEnd))
                .show()
        }
    }
}
