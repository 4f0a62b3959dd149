/*
 * Shows a right-side drawer that filters EventReportTypesBean values by id. Each bean becomes a
 * chip, pre-checked when selectTypes holds a bean with the same id. Confirm sends the checked
 * beans to callBack and closes. Reset clears the checks but leaves the drawer open, and close
 * dismisses with no callback. The check state lives in the adapter's data, which onCreate fills
 * before any button can be pressed.
 */
package com.lanlemex.species.ui.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.support.select.SelectItem
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.FlowLayoutManager
import com.dravivia.species.R
import com.lxj.xpopup.core.DrawerPopupView
import filter.TypeFilterAdapter

class EMListDrawerPop(
    private val fragment: BaseFragment<*, *>,
    var allTypes :List<EventReportTypesBean>?,
    var selectTypes :List<EventReportTypesBean>?,
    val callBack: ((types:List<EventReportTypesBean>)->Unit)?
) : DrawerPopupView(fragment.requireContext()) {

    /**
     * Created empty; its list is set in onCreate after the RecyclerView is found.
     */
    private var adapter: TypeFilterAdapter = TypeFilterAdapter(
        R.layout.species_em_report_item_type, null,false
    )


    override fun getImplLayoutId(): Int = R.layout.species_report_type_filter_view

    /**
     * Limits the drawer width to 311dp, converted to pixels.
     */
    override fun getMaxWidth(): Int = SizeUtils.dp2px(311f)

    override fun onCreate() {
        super.onCreate()
        val selects = ArrayList<SelectItem>()
        // A null allTypes gives no chips, and a null selectTypes leaves all of them unchecked.
        // Each bean is compared with every selected bean by id.
        allTypes?.forEach {
            var isCheck = false
            selectTypes?.forEach { s ->
                if (it.id == s.id) {
                    isCheck = true
                }
            }
            // name and id go to the chip unchanged. The same id later links a checked chip back to
            // its bean.
            selects.add(SelectItem(it.name,it.id).apply {
                setCheck(isCheck)
            })
        }

        findViewById<RecyclerView>(R.id.rvTypes).apply {
            layoutManager = FlowLayoutManager()
            adapter = this@EMListDrawerPop.adapter
        }.also {
            adapter.setList(selects)
        }

        // Builds the result in allTypes order. For example, with beans X(a) and Y(b) and chip a
        // checked, the callback gets [X]. A null adapter list yields an empty result.
        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            val checkTypes = ArrayList<EventReportTypesBean>()
            allTypes?.forEach {
                adapter.data?.forEach { s->
                    if (it.id == s.id && s.isSelect()){
                        checkTypes.add(it)
                    }
                }
            }
            callBack?.invoke(checkTypes)
            dismiss()
        }

        // Unchecks every chip and refreshes the whole list. The caller hears nothing until
        // confirm.
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            adapter.apply {
                data?.forEach {
                    it.setSelect(false)
                }
            }.notifyDataSetChanged()
        }

        // Dismisses without invoking callBack, so the previous filter stays in effect.
        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
    }
}
