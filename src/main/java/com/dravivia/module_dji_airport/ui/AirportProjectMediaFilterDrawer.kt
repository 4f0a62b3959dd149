package com.dravivia.module_dji_airport.ui

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.EjDateTimePicker.EjDate
import com.dravivia.dji.airport.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * Side drawer that edits a creation-date range and hands the result to callBack on confirm; it
 * edits its own FilterParam and only reads oldFilterParam.
 */
class AirportProjectMediaFilterDrawer(
    var fragment: BaseFragment<*, *>,
    var oldFilterParam: FilterParam?,
    val callBack: (FilterParam) -> Unit
): DrawerPopupView(fragment.requireContext()) {
    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var tvReset: TextView
    private lateinit var tvCreateTime: TextView
    private lateinit var tvShootDevice: TextView

    /**
     * This is the working copy that the picker and the reset button change. The same instance goes
     * to callBack on every confirm, so the caller gets this object itself.
     */
    private val filterParam = FilterParam()

    override fun getImplLayoutId(): Int {
        return R.layout.airport_project_media_filter_drawer
    }

    /**
     * Views are bound before the listeners are set and before updateCreateTimeText reads
     * tvCreateTime. The old dates are copied last, and then the label is refreshed once.
     */
    override fun init() {
        super.init()

        ivClose = findViewById(R.id.ivClose)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvReset = findViewById(R.id.tv_reset)

        tvCreateTime = findViewById(R.id.tvCreateTime)
        tvShootDevice = findViewById(R.id.tvShootDevice)

        ivClose.clickWithTrigger {
            dismiss()
        }
        // Reports whatever range is held at that moment, including null dates after a reset, then
        // closes the drawer.
        tvConfirm.clickWithTrigger {
            callBack(filterParam)
            dismiss()
        }
        tvCreateTime.clickWithTrigger {
            context.run {

                val popupBuilder = XPopup.Builder(this)
                        .hasShadowBg(true)
                        .animationDuration(0)

                // The picker opens on the current range and writes both picked dates back before
                // refreshing the label.
                val pickerUI = EjDateTimePicker(this,
                    EjDateTimePicker.DATE_ONLY,
                    "创建时间",
                    callBack = { startDate: EjDate, endDate: EjDate ->
                        filterParam.startDate = startDate.toDate()
                        filterParam.endDate = endDate.toDate()
                        updateCreateTimeText()
                    },
                    sDate = filterParam.startDate,
                    eDate = filterParam.endDate,
                )

                popupBuilder
                    .asCustom(pickerUI)
                    .show()
            }
        }
        tvShootDevice.clickWithTrigger {

        }
        // Clears only the working copy; nothing reaches callBack until confirm is tapped.
        tvReset.clickWithTrigger {
            filterParam.startDate = null
            filterParam.endDate = null
            updateCreateTimeText()
        }

        // With no previous filter, both dates keep their null defaults and the label starts empty.
        oldFilterParam?.run {
            filterParam.startDate = this.startDate
            filterParam.endDate = this.endDate
        }

        updateCreateTimeText()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCreateTimeText() {
        // Only startDate decides whether a range is shown. When it is set, both dates are
        // formatted with formatDay and joined by " - ".
        if (filterParam.startDate != null) {
            tvCreateTime.text =
                DateTimeUtils.formatDay(filterParam.startDate) + " - " + DateTimeUtils.formatDay(filterParam.endDate)
        } else {
            tvCreateTime.text = ""
        }
    }


    /**
     * Both dates are nullable, and null in both means no creation-time filter is set.
     */
    data class FilterParam (
        var startDate: Date? = null,
        var endDate: Date? = null
    )
}
