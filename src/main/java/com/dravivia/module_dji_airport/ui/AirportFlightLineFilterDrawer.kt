/*
 * Shows a side drawer where the user filters flight plans by device model and by a date range,
 * starting from a previous filter if one is given. Every edit goes into the working filterParam.
 * Confirm hands filterParam to callBack and closes the drawer. Device models are loaded lazily:
 * the first click on the model field queries the view model, and the LiveData observer fills the
 * cache and opens the multi-select picker. After each change, refreshFilterLabels redraws the
 * labels from filterParam.
 */
package com.dravivia.module_dji_airport.ui

import android.widget.ImageView
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.dji.airport.R
import com.dravivia.module_dji_airport.viewmodel.AirportProjectViewModel
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date

/**
 * 任务计划筛选窗
 */
class AirportFlightLineFilterDrawer(
    var fragment: BaseFragment<*, *>,
    var oldFilterParam: FilterParam?,
    var viewModel: AirportProjectViewModel,
    val callBack: (FilterParam) -> Unit
) : DrawerPopupView(fragment.requireContext()) {

    private lateinit var closeIcon: ImageView
    private lateinit var confirmView: TextView
    private lateinit var resetView: TextView
    private lateinit var deviceModelView: TextView
    private lateinit var dateView: TextView
    private lateinit var typeView: TextView

    /**
     * True from the moment a query is sent until the observer gets a result, so repeated clicks in
     * between send no further queries.
     */
    private var loading: Boolean = false

    /**
     * The working copy that the pickers, reset and initial seeding write into.
     */
    private val filterParam = FilterParam()
    /**
     * The cache of all selectable device models; while it is empty, a click on the model field
     * queries instead of showing the picker.
     */
    private var deviceModels: ArrayList<DjiFhDeviceModelDTO> = arrayListOf()

    data class FilterParam(
        var startDate: Date? = null,
        var endDate: Date? = null,
        var deviceModels: List<DjiFhDeviceModelDTO>? = null,
        var type: Int? = null,
    )

    override fun getImplLayoutId(): Int {
        return R.layout.airport_flight_line_filter_drawer
    }

    override fun init() {
        super.init()
        // The observer follows the fragment's lifecycle. Each emission replaces the cache, clears
        // loading and opens the picker; a null emission leaves the cache empty.
        viewModel.deviceModels.observe(fragment) {
            deviceModels.clear()
            loading = false
            it?.let { deviceModels.addAll(it) }
            showDeviceModelPicker()
        }
        closeIcon = findViewById(R.id.ivClose)
        confirmView = findViewById(R.id.tv_confirm)
        resetView = findViewById(R.id.tv_reset)
        deviceModelView = findViewById(R.id.tvDeviceModel)
        dateView = findViewById(R.id.tvTime)
        typeView = findViewById(R.id.tvType)

        closeIcon.clickWithTrigger { dismiss() }

        // callBack receives the filterParam instance itself, with whatever the drawer has set on
        // it.
        confirmView.clickWithTrigger {
            callBack(filterParam)
            dismiss()
        }

        deviceModelView.clickWithTrigger {
            if (loading) return@clickWithTrigger
            // Load the device models first; the observer opens the picker once they arrive
            if (deviceModels.isEmpty()) {
                loading = true
                viewModel.queryDeviceModels()
                return@clickWithTrigger
            }
            showDeviceModelPicker()
        }

        typeView.clickWithTrigger {

        }

        // The picker starts from the current range. Its callback widens the start to the start of
        // its day and the end to the end of its day, so picking one day covers that whole day.
        dateView.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .asCustom(
                    EjDateTimePicker(
                        context,
                        EjDateTimePicker.DATE_ONLY,
                        "计划时间",
                        callBack = { start, end ->
                            dateView.text =
                                DateUtil.formatDay(start.toDate()) + "--" + DateUtil.formatDay(
                                    end.toDate(),
                                )

                            filterParam.startDate = DateUtil.getDayStart(start.toDate())
                            filterParam.endDate = DateUtil.getDayEnd(end.toDate())

                        },
                        sDate = filterParam.startDate,
                        eDate = filterParam.endDate
                    )
                )
                .show()
        }
        // Reset clears all four fields, so refreshFilterLabels empties the labels and the model
        // field falls back to its hint.
        resetView.clickWithTrigger {
            filterParam.startDate = null
            filterParam.endDate = null
            filterParam.deviceModels = null
            filterParam.type = null
            refreshFilterLabels()
        }

        // Inside apply, the unqualified deviceModels means the previous filter's list, not the
        // cache, because the apply receiver is the innermost scope.
        oldFilterParam?.apply {
            filterParam.deviceModels = deviceModels
            filterParam.endDate = this.endDate
            filterParam.startDate = this.startDate
            filterParam.type = this.type
        }

        refreshFilterLabels()
    }

    private fun showDeviceModelPicker() {
        val data = arrayListOf<MultiOpPopup.MultiOpBean<DjiFhDeviceModelDTO>>()

        deviceModels.forEach {
            // A model starts checked when its id matches a selected model, so selections made from
            // an earlier query result still match.
            val isCheck = filterParam.deviceModels?.any { m -> m.id == it.id } == true
            data.add(MultiOpPopup.MultiOpBean(it.deviceName ?: "", isCheck, it))
        }
        // The first callback replaces the whole selection with the checked, non-null models. The
        // second callback ignores its list.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(false)
            .hasShadowBg(false).enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                MultiOpPopup(
                    context,
                    null,
                    null,
                    { checkList: List<DjiFhDeviceModelDTO?> ->
                        filterParam.deviceModels = checkList.filterNotNull()
                        refreshFilterLabels()
                    },
                    { _: List<DjiFhDeviceModelDTO?> -> },
                    "机型",
                    showSearch = false,
                    showConfirm = true,
                    datas = data,
                )
            )
            .show()

    }

    private fun refreshFilterLabels() {
        var sb = StringBuffer()
        // Joins the model names with "、" and puts no separator after the last one; models A and B
        // give "A、B".
        filterParam.deviceModels?.forEachIndexed { index, it ->
            sb.append(it.deviceName)
            if (index != filterParam.deviceModels?.size!! - 1) {
                sb.append("、")
            }
        }
        deviceModelView.text = sb.toString()
        if (sb.isEmpty()) deviceModelView.hint = "所有机型"

        // The date label is filled only when a start date is set, and is cleared otherwise.
        filterParam.startDate?.let {
            dateView.text = DateUtil.formatDay(it) + "-" + DateUtil.formatDay(filterParam.endDate)
        } ?: run { dateView.text = "" }

    }

}
