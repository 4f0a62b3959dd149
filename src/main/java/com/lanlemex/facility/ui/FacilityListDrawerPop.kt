/*
 * A side drawer that lets the user filter facilities by one type, or by all types. onCreate copies
 * the incoming selection into pendingTypes, and each later edit changes only that list. Tapping
 * the type label opens a single-choice picker, which replaces pendingTypes and relabels the view.
 * Reset empties the list, while confirm writes it into filterParam, hands filterParam to callBack
 * and dismisses, so closing without confirming discards edits.
 */
package com.lanlemex.facility.ui

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.facility.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup

class FacilityListDrawerPop(private val fragment: BaseFragment<*, *>,
                            val callBack: ((FilterParam2?) -> Unit)?,
                            var filterParam: FilterParam2?,
                            var allTypes: MutableList<SystemDict>) : DrawerPopupView(fragment.requireContext()) {
    class FilterParam2 {
        val selectedTypes = mutableListOf<SystemDict>()
    }

    /**
     * Passed as the picker's first function argument; invoking it does nothing.
     */
    private object NoOpAction : (() -> Unit) {
        override fun invoke() {
        }
    }
    override fun getImplLayoutId() = R.layout.work_facility_list_drawerlayout

    /**
     * Caps the drawer at 311 dp, converted to pixels.
     */
    override fun getMaxWidth() = SizeUtils.dp2px(311f)
    private lateinit var relTaskView: TextView
    private val pendingTypes = mutableListOf<SystemDict>()
    private fun showTypePicker() {
        val dataList = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict?>>()
        // Row 0 is the "全部" entry with a null value, so picker rows sit one index above allTypes.
        val types = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict?>>(SingleOpPopup.SingleOpBean("全部", null))
        allTypes.forEach {types.add(SingleOpPopup.SingleOpBean(it.dic_value?: "", it)) }
        var i = 0
        var selectIndex = 0
        types.forEach {
            // selectIndex ends at the last matching row, or stays 0 ("全部") with no pending type;
            // for example, a match at allTypes[2] gives 3.
            if (pendingTypes.find { t-> t.did == it.t?.did } != null) {
                selectIndex = i
            }
            i++
        }
        XPopup.Builder(context)
                .dismissOnTouchOutside(true) // 是否点击区域以外区域关闭本弹框
                .enableDrag(false)
                .isDestroyOnDismiss(false)
                .asCustom(SingleOpPopup(context, NoOpAction, {index, it->
                    pendingTypes.clear()
                    if (it != null) {
                        pendingTypes.add(it)
                        relTaskView.text = it.dic_value?: ""
                    } else {
                        relTaskView.text = "全部"
                    }

                }, null, selectIndex, "类型", false, false, types, null, true)).show()
    }
    override fun onCreate() {
        super.onCreate()
        relTaskView = findViewById(R.id.tvRelTask)
        relTaskView.click {
            showTypePicker()
        }
        if (filterParam == null) {
            filterParam = FilterParam2()
        }
        // Copies the elements, so later picks leave filterParam unchanged until confirm.
        pendingTypes.addAll(filterParam?.selectedTypes ?: emptyList<SystemDict>())
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // Replaces the list's contents in place, so the object the callback receives carries
            // the new selection.
            filterParam?.selectedTypes?.clear()
            filterParam?.selectedTypes?.addAll(pendingTypes)
            callBack?.invoke(filterParam)
            dismiss()
        }
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            pendingTypes.clear()
            relTaskView.text = "全部"
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        relTaskView.text = "全部"
        // A type name is shown only for exactly one selection whose did is also in allTypes;
        // otherwise "全部" stays.
        if (filterParam?.selectedTypes?.size ?: 0 == 1) {
            allTypes.forEach {
                filterParam?.selectedTypes?.forEach {
                    s -> if (s.did == it.did) {
                        relTaskView.text = it.dic_value?: ""
                    }
                }
            }
        }
    }
}
