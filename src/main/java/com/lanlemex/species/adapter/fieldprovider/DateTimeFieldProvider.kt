/*
 * Binds a form row that holds a start and end date or time. Each bind reads the field's last
 * stored value, a JSON object with "start" and "end" keys, and shows it as "start--end" in either
 * the editable or the read-only text view. In editable mode a click opens a picker whose mode
 * comes from the field's format. Its callback formats both ends, finds or creates the field's fill
 * in the view model's record detail, replaces the fill's values with one JSON string and updates
 * the text.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import java.util.Date
import java.util.HashMap

class DateTimeFieldProvider(mContext: Fragment, editable: Boolean, viewModel: RecordViewModel) :
    BaseItemProvider<FormField>() {
    val fragment = mContext
    /**
     * editable is read again on every bind and every click, so changing it and rebinding switches
     * the row between the edit and view layouts.
     */
    var editable = editable
    private val viewModel = viewModel

    override val itemViewType = 14
    override val layoutId = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val map = hashMapOf<String, String>()
        val view = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val ext: FormFieldAttr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        val type = getPickerType(ext.format)
        val now: Date? = null
        val formatPattern = FormUtil.toDatePattern(ext.format)

        view.rv?.visibility = View.GONE
        // Uses the item's own record detail when set, else the view model's. If several fills
        // share the field id, the last one is used, and only its last value.
        val fill = (item.recordDetail ?: viewModel.getRecordDetail()).fields?.findLast { it.field_id == item.field_id }?.value?.lastOrNull()

        // With no stored value, fill is null and toString gives "null". Gson parses that to null,
        // so both texts stay empty.
        val json = fill.toString()
        val bean: HashMap<*, *>? = Gson().fromJson(json, HashMap::class.java)

        var startDateText = ""
        var endDateText = ""
        if (bean != null) {
            startDateText = bean["start"] as String? ?: ""
            endDateText = bean["end"] as String? ?: ""
        }
        val tvContent = if (editable) view.tvContent else view.tvViewContent
        if (startDateText.isNotEmpty() || endDateText.isNotEmpty()) {
            tvContent.text = "$startDateText--$endDateText"
        } else {
            tvContent.text = ""
        }

        view.llViewContent.visibility = if (editable) View.GONE else View.VISIBLE
        view.clEditView.visibility = if (editable) View.VISIBLE else View.GONE

        if (editable) {
            view.tvTips.visibility = View.GONE
            view.tvFieldName.text = item.field_name
            tvContent.hint = context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            if (!item.tip.isBlank()) {
                view.tvTips.visibility = View.VISIBLE
                view.tvTips.text = item.tip
            } else {
                view.tvTips.visibility = View.GONE
            }
        } else {
            view.tvViewTitle.text = item.field_name
        }

        // editable is checked when the row is tapped, not when it is bound, so a read-only row
        // ignores taps.
        view.root?.clickWithTrigger(block = {
            if (!editable) return@clickWithTrigger
            XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false)
                .asCustom(EjDateTimePicker(context, type, item.field_name, null, null, { start, end ->
                    val startDate = DateUtil.formatDate(start.toDate(), formatPattern)
                    val endDate = DateUtil.formatDate(end.toDate(), formatPattern)
                    // The callback always writes to the view model's record detail, even when the
                    // row was bound from item.recordDetail.
                    var fill = FormUtil.findFieldFill(viewModel.getRecordDetail(), item.field_id)
                    if (fill == null) {
                        fill = FormFieldFill(item.field_id, true, item.field_name, item.field_type)
                        viewModel.getRecordDetail().fields?.add(fill)
                    }
                    // Clearing first keeps one range per fill, so repeated picks replace the old
                    // value instead of appending.
                    fill.value?.clear()
                    // map is created once per bind and shared by every pick on this row; both keys
                    // are overwritten each time.
                    map["start"] = startDate
                    map["end"] = endDate
                    tvContent.text = "$startDate--$endDate"

                    fill.value.add(Gson().toJson(map))

                }, now, null)).show()

        })
    }

    /**
     * Maps the field's format to a picker mode. For example "yyyy-MM-dd" gives DATE_ONLY, while
     * null or any unlisted string falls back to DATE_TIME.
     */
    fun getPickerType(format: String?): Int {
        return when (format) {
            "yyyy" -> EjDateTimePicker.YEAR_ONLY
            "MM" -> EjDateTimePicker.MONTH_ONLY
            "dd" -> EjDateTimePicker.DAY_ONLY
            "HH:mm:ss" -> EjDateTimePicker.TIME_ONLY
            "yyyy-MM-dd" -> EjDateTimePicker.DATE_ONLY
            "yyyy-MM-dd HH:mm:ss" -> EjDateTimePicker.DATE_TIME
            else -> EjDateTimePicker.DATE_TIME
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
