/*
 * Lets the user pick flight plan filters (execution type, creation source, status and a planned
 * date range) and returns them through callBack when confirmed. init binds the views and wires
 * each label to a single-choice popup or a date-range picker. It then copies oldFilterParam into
 * the working filterParam and calls refreshLabels. Every pick writes into that one filterParam and
 * redraws the labels from it. Confirm passes that same instance to callBack and closes the drawer,
 * while reset sets every field back to null.
 */
package com.dravivia.module_dji_airport.ui

import android.widget.ImageView
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup.SingleOpBean
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.dji.airport.R
import com.lxj.xpopup.core.DrawerPopupView
import dji.airport.cache.DjiAirportCache
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * 航线过滤抽屉
 */
class AirportFlightPlanFilterDrawer(var fragment: BaseFragment<*, *>, var oldFilterParam: FilterParam? = null, val callBack: (FilterParam) -> Unit) : DrawerPopupView(fragment.requireContext()) {

    /**
     * A null field means nothing was chosen; the "all" entries store -1 or "" instead, and
     * refreshLabels shows both the same way as null through its else branches.
     */
    data class FilterParam(var startDate: Date? = null,//计划执行时间
                           var endDate: Date? = null,//计划执行时间
                           var source: String? = null,//航线创建来源
                           var status: Int? = null,//航线状态
                           var type: Int? = null//执行类型
    )


    /**
     * The working object that every picker edits; callBack receives this exact instance, not a
     * copy.
     */
    val filterParam = FilterParam()
    lateinit var ivClose: ImageView
    lateinit var tvConfirm: TextView
    lateinit var tvReset: TextView
    lateinit var tvState: TextView
    lateinit var tvDate: TextView
    lateinit var tvType: TextView
    lateinit var tvSource: TextView

    override fun getImplLayoutId(): Int {
        return R.layout.airport_flight_plan_filter_drawer
    }


    /**
     * Only the item-selected callback does anything: it forwards the position, which callers use
     * to index back into the list they passed in, so the list order must match what the popup
     * shows.
     */
    private fun <T> showSingleOpPopup(title: String, list: List<SingleOpBean<T>>, selectIndex: Int, callback: (Int) -> Unit) {
        XPopup.Builder(context).dismissOnTouchOutside(true).isDestroyOnDismiss(false).hasShadowBg(false).enableDrag(false).asCustom(SingleOpPopup<T>(context!!, {
        }, { position: Int, selected ->
            callback(position)
        }, { position: Int, item -> }, selectIndex, title, false, false, list)).show()
    }

    override fun init() {
        super.init()
        ivClose = findViewById(R.id.ivClose)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvReset = findViewById(R.id.tv_reset)
        tvState = findViewById(R.id.tvState)
        tvDate = findViewById(R.id.tvPlanTime)
        tvSource = findViewById(R.id.tvSource)
        tvType = findViewById(R.id.tvType)

        ivClose.clickWithTrigger {
            dismiss()
        }

        tvConfirm.clickWithTrigger {
            callBack(filterParam)
            dismiss()
        }

        tvType.clickWithTrigger {
            val list = mutableListOf<SingleOpBean<Int>>()
            // It stays -1 when no entry matches the current value, for example while type is still
            // null.
            var selectIndex = -1
            list.add(SingleOpBean<Int>("所有类型", -1))
            list.add(SingleOpBean<Int>("立即执行", 1))
            //未获得控制权限时，只有立即执行类型
            if (DjiAirportCache.isControlGranted()) {
                list.add(SingleOpBean<Int>("单次定时", 2))
                list.add(SingleOpBean<Int>("重复定时", 3))
                list.add(SingleOpBean<Int>("连续执行", 4))
            }
            // With control granted and type 3, entry 3 is highlighted; without control the list
            // holds only two entries, so type 3 matches nothing and selectIndex stays -1.
            list.forEachIndexed { index, item ->
                if (item.t == filterParam.type) selectIndex = index
            }
            showSingleOpPopup("执行类型", list, selectIndex) {
                filterParam.type = list[it].t
                refreshLabels()
            }
        }

        tvSource.clickWithTrigger {
            val list = mutableListOf<SingleOpBean<String>>()
            var selectIndex = -1
            // An empty string stands for all sources; refreshLabels turns it into 全部来源 through its
            // else branch.
            list.add(SingleOpBean<String>("全部来源", ""))
            list.add(SingleOpBean<String>("ims", "ims"))
            list.add(SingleOpBean<String>("司空", "fh"))
            list.forEachIndexed { index, item ->
                if (item.t == filterParam.source) selectIndex = index
            }
            showSingleOpPopup("创建来源", list, selectIndex) {
                filterParam.source = list[it].t
                refreshLabels()
            }
        }

        // The picker opens on the current range; on confirm it sets the label text itself and
        // stores getDayStart of the start and getDayEnd of the end, so the range covers whole
        // days.
        tvDate.clickWithTrigger {
            XPopup.Builder(context).dismissOnTouchOutside(true).isDestroyOnDismiss(false).asCustom(
                    EjDateTimePicker(context, EjDateTimePicker.DATE_TIME, "计划时间", sDate = filterParam.startDate, eDate = filterParam.endDate, callBack = { start, end ->
                        tvDate.text = "${DateUtil.formatDay(start.toDate())}--${DateUtil.formatDay(end.toDate())}"
                        filterParam.startDate = DateUtil.getDayStart(start.toDate())
                        filterParam.endDate = DateUtil.getDayEnd(end.toDate())
                    })
            ).show()
        }

        tvState.clickWithTrigger {
            val list = mutableListOf<SingleOpBean<Int>>()
            var selectIndex = -1
            // Codes run 0 to 6, then 8 and 9; 7 is neither offered here nor labelled in
            // refreshLabels.
            list.add(SingleOpBean<Int>("全部状态", -1))
            list.add(SingleOpBean<Int>("待执行", 0))
            list.add(SingleOpBean<Int>("启动失败", 1))
            list.add(SingleOpBean<Int>("执行中", 2))
            list.add(SingleOpBean<Int>("已暂停", 3))
            list.add(SingleOpBean<Int>("任务终止", 4))
            list.add(SingleOpBean<Int>("任务成功", 5))
            list.add(SingleOpBean<Int>("已挂起", 6))
            list.add(SingleOpBean<Int>("部份执行", 8))
            list.add(SingleOpBean<Int>("准备中", 9))

            list.forEachIndexed { index, item ->
                if (item.t == filterParam.status) selectIndex = index
            }
            showSingleOpPopup("执行状态", list, selectIndex) {
                filterParam.status = list[it].t
                refreshLabels()
            }
        }

        tvReset.clickWithTrigger {
            filterParam.startDate = null
            filterParam.endDate = null
            filterParam.source = null
            filterParam.type = null
            filterParam.status = null
            refreshLabels()
        }

        // Copying field by field leaves oldFilterParam itself untouched while the user edits, and
        // it must happen before refreshLabels so the restored values appear.
        oldFilterParam?.let {
            filterParam.status = it.status
            filterParam.endDate = it.endDate
            filterParam.startDate = it.startDate
            filterParam.type = it.type
            filterParam.source = it.source
        }

        refreshLabels()
    }

    private fun refreshLabels() {
        // Null, -1 and any code not listed fall to the else branch.
        tvState.text = when (filterParam.status) {
            0 -> "待执行"
            1 -> "启动失败"
            2 -> "执行中"
            3 -> "已暂停"
            4 -> "任务终止"
            5 -> "任务成功"
            6 -> "已挂起"
            8 -> "部份执行"
            9 -> "准备中"
            else -> "全部状态"
        }
        tvSource.text = when (filterParam.source) {
            "ims" -> "ims"
            "fh" -> "司空"
            else -> "全部来源"
        }

        tvType.text = when (filterParam.type) {
            1 -> "立即执行"
            2 -> "单次定时"
            3 -> "重复定时"
            4 -> "连续执行"
            else -> "所有类型"
        }

        // The label is blank until a start date exists; endDate is read only then, since the
        // picker sets both dates together.
        tvDate.text = if (filterParam.startDate != null) "${DateUtil.formatDay(filterParam.startDate)}-${DateUtil.formatDay(filterParam.endDate)}" else ""
    }
}
