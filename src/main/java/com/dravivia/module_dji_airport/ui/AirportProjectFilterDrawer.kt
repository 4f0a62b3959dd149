/*
 * Shows a side drawer where the user picks a project status filter and a sort order, then hands
 * the choice back through callBack. The drawer keeps its own FilterParam, which init seeds from
 * oldFilterParam's fields. The option popups and the reset button edit it, and updateFilterLabels
 * mirrors it into the two labels after every change. Confirm passes that same instance, not a
 * copy, to callBack before dismissing; closing with ivClose drops the edits.
 */
package com.dravivia.module_dji_airport.ui

import android.widget.ImageView
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.dji.airport.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup

class AirportProjectFilterDrawer(
    var fragment: BaseFragment<*, *>,
    var oldFilterParam: FilterParam?,
    val callBack: (FilterParam) -> Unit
) : DrawerPopupView(fragment.requireContext()) {
    private lateinit var ivClose: ImageView
    private lateinit var tvConfirm: TextView
    private lateinit var tvReset: TextView
    private lateinit var tvState: TextView
    private lateinit var tvDate: TextView

    /**
     * orderType runs 1 to 4 in the same order as the sort list; status is null, an empty string,
     * or one of the two companion constants.
     */
    data class FilterParam(var status: String? = null, var orderType: Int = 1) {
        companion object FilterParamCompanion {
            val runningStatus = "project-status-run"
            val closedStatus = "project-status-close"
        }
    }

    override fun getImplLayoutId(): Int = R.layout.airport_project_filter_drawer

    /**
     * Builds a new single-choice popup on each call and destroys it on dismiss. Because
     * needConfirm is false, a pick takes effect at once, and only the chosen index reaches
     * onSelect.
     */
    private fun showOptionPopup(
        title: String,
        items: List<SingleOpPopup.SingleOpBean<String>>,
        selectedIndex: Int,
        onSelect: (index: Int) -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true).dismissOnTouchOutside(false).hasShadowBg(false).enableDrag(false)
            .asCustom(
                SingleOpPopup(
                    context,
                    { },
                    { index, _ -> onSelect(index) },
                    { _, _ -> },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    showBack = false,
                    showClose = false,
                    datas = items,
                    needConfirm = false
                )
            ).show()
    }

    override fun init() {
        super.init()
        ivClose = findViewById(R.id.ivClose)
        tvConfirm = findViewById(R.id.tv_confirm)
        tvReset = findViewById(R.id.tv_reset)
        tvState = findViewById(R.id.tvState)
        tvDate = findViewById(R.id.tvDate)

        // 关闭Drawer
        ivClose.clickWithTrigger { dismiss() }

        // 确定
        tvConfirm.clickWithTrigger {
            callBack.invoke(filterParam)
            dismiss()
        }

        // 排序方式
        tvDate.clickWithTrigger {
            val items = arrayListOf<SingleOpPopup.SingleOpBean<String>>()
            items.add(SingleOpPopup.SingleOpBean("创建时间倒序", "1"))
            items.add(SingleOpPopup.SingleOpBean("创建时间正序", "2"))
            items.add(SingleOpPopup.SingleOpBean("创建项目倒序", "3"))
            items.add(SingleOpPopup.SingleOpBean("创建项目正序", "4"))
            // orderType is 1-based while list indices are 0-based, so orderType 3 preselects index
            // 2, and picking index 3 stores 4.
            val selectedIndex = filterParam.orderType - 1
            showOptionPopup("排序", items, selectedIndex) { index ->
                filterParam.orderType = index + 1
                updateFilterLabels()
            }
        }

        // 状态筛选
        tvState.clickWithTrigger {
            val items = arrayListOf<SingleOpPopup.SingleOpBean<String>>()
            items.add(SingleOpPopup.SingleOpBean("全部状态", ""))
            items.add(SingleOpPopup.SingleOpBean("进行中", FilterParam.runningStatus))
            items.add(SingleOpPopup.SingleOpBean("已归档", FilterParam.closedStatus))
            // Both null (after reset or by default) and the empty string stored by the first item
            // map to index 0.
            val selectedIndex = when (filterParam.status) {
                FilterParam.closedStatus -> 2
                FilterParam.runningStatus -> 1
                else -> 0
            }
            showOptionPopup("项目状态", items, selectedIndex) { index ->
                filterParam.status = items[index].t
                updateFilterLabels()
            }
        }

        // 重置
        tvReset.clickWithTrigger {
            filterParam.status = null
            filterParam.orderType = 1
            updateFilterLabels()
        }

        // Copying the fields one by one leaves the caller's oldFilterParam unchanged by edits made
        // in the drawer.
        oldFilterParam?.let {
            filterParam.status = it.status
            filterParam.orderType = it.orderType
        }
        updateFilterLabels()
    }

    private fun updateFilterLabels() {
        // Any orderType outside 2 to 4, including the default 1, shows the time-descending label.
        tvDate.text = when (filterParam.orderType) {
            2 -> "创建时间正序"
            3 -> "创建项目倒序"
            4 -> "创建项目正序"
            else -> "创建时间倒序"
        }
        tvState.text = when (filterParam.status) {
            FilterParam.closedStatus -> "已归档"
            FilterParam.runningStatus -> "进行中"
            else -> "全部状态"
        }
    }

    private val filterParam = FilterParam()
}
