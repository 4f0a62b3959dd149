/*
 * Binds a date or time form field row in a multi-type list, showing plain text in view mode and a
 * tappable picker row in edit mode. The field's extension-attribute JSON supplies a format string.
 * toPickerType turns that format into a picker mode, and toDatePattern turns it into the pattern
 * used to format the picked value. The shown value is the first entry of the matching fill, taken
 * from the item's own record detail if it has one and otherwise from the view model's current
 * record. When the picker returns, the fill in the view model's current record is found or
 * created, its values are replaced by the formatted string, and the text view is updated.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.core.view.isVisible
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
import com.lxj.xpopup.XPopup

/**
 * DateFieldProvider
 */
class DateFieldItemProvider(
    private val mContext: Fragment,
    var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    /**
     * The adapter routes items of type 5 to this provider, and rows are inflated from the shared
     * base field layout.
     */
    override val itemViewType: Int = 5

    override val layoutId: Int = R.layout.species_record_field_item_base



    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        // The !! makes a null parse result of the extension attributes throw here instead of
        // later.
        val attr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)!!
        val type = toPickerType(attr.format)

        binding.rv?.visibility = View.GONE
        // A record detail attached to the item wins over the view model's current record, so a row
        // can display a record other than the one being edited.
        val currentRecordDetail = item.recordDetail ?: viewModel.currentRecordDetail()

        val fieldValues = currentRecordDetail?.fields?.filter { formField ->
            formField.field_id == item.field_id
        }

        val format = attr.format
        val datePattern = toDatePattern(format)
        // The fill's value is a list, and only its first element is shown (converted with
        // toString); a null or empty list leaves the text blank.
        val value = FormUtil.findFieldFill(currentRecordDetail, item.field_id)?.value

        binding.llViewContent.isVisible = editMode.not()
        binding.clEditView.isVisible = editMode

        // Edit mode and view mode use different TextViews. The chosen one is read back as the
        // picker's starting date and rewritten after a pick.
        val tvContent = if (editMode) binding.tvContent else binding.tvViewContent

        var timeFormat = ""
        if (value.isNullOrEmpty().not()) {
            timeFormat = value!![0].toString()
        }

        tvContent.text = timeFormat


        if (editMode) {
            binding.tvFieldName.text = item.field_name
            tvContent.hint =
                context.getString(if (item.required) R.string.work_select_request else R.string.work_select)

            binding.tvTips.isVisible = item.tip.isBlank().not()
            if (item.tip.isBlank().not()) {
                binding.tvTips.text = item.tip
            }
        } else {
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }


        // Clicks in view mode return at once, so only edit mode opens the picker.
        binding.root.clickWithTrigger {
            if (editMode.not()) {
                return@clickWithTrigger
            }
            // The starting date is parsed from the text currently shown, so reopening the picker
            // starts at the last chosen value.
            val defaultDate = DateUtil.parseDateTime(tvContent.text.toString())

            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(context, type, item.field_name, callBack = { ejDate, ejDate2 ->
                        val dateString = DateUtil.formatDate(ejDate.toDate(), datePattern)

                        val field = FormUtil.findFieldFill(viewModel.currentRecordDetail(), item.field_id) ?: FormFieldFill(
                            item.field_id, true, item.field_name, item.field_type).apply {
                            // A newly created fill is appended to the current record's fields so
                            // later lookups find it. Found or new, its values are cleared and
                            // exactly one formatted string is added.
                            viewModel.currentRecordDetail().fields?.add(this)
                        }
                        field.value?.clear()
                        field.value.add(dateString)

                        tvContent.text = dateString
                    }, sDate = defaultDate)
                )
                .show()
        }
    }

    /**
     * 将 format 转换为 picker 中的类型
     */
    fun toPickerType(format: String) = when (format) {
        "yyyy-MM-dd" -> EjDateTimePicker.DATE_ONLY
        "yyyy-MM-dd HH:mm:ss" -> EjDateTimePicker.DATE_TIME
        "HH:mm:ss" -> EjDateTimePicker.TIME_ONLY
        "yyyy" -> EjDateTimePicker.YEAR_ONLY
        "MM" -> EjDateTimePicker.MONTH_ONLY
        "dd" -> EjDateTimePicker.DAY_ONLY
        else -> EjDateTimePicker.DATE_TIME
    }


    /**
     * Known formats map to themselves, and anything else falls back to the full date-time pattern,
     * matching toPickerType's DATE_TIME fallback. For example, "yyyy/MM/dd" gives a DATE_TIME
     * picker and "yyyy-MM-dd HH:mm:ss" output.
     */
    fun toDatePattern(format: String): String {
        return when (format) {
            "yyyy-MM-dd" -> "yyyy-MM-dd"
            "yyyy-MM-dd HH:mm:ss" -> "yyyy-MM-dd HH:mm:ss"
            "HH:mm:ss" -> "HH:mm:ss"
            "yyyy" -> "yyyy"
            "MM" -> "MM"
            "dd" -> "dd"
            else -> "yyyy-MM-dd HH:mm:ss"
        }
    }

}
