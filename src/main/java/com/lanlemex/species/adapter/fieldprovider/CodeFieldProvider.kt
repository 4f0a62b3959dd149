/*
 * Shows a form field whose value is a prefix followed by a zero-padded number, in either an edit
 * layout or a read-only layout. convert reads the stored JSON map from the field's fill and
 * displays prefix plus number. In edit mode, tapping the row opens IDNumberEditPopup with the
 * current values. The popup's callback updates the shown text and calls saveFieldValue, which
 * writes a new map into the view model's record detail and rebinds every row. preCode and sufCode
 * are locals captured by the click and callback closures, so an edit is what the next popup from
 * the same binding opens with.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.IDNumberEditPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.google.gson.Gson
import java.util.HashMap
import com.lxj.xpopup.XPopup

class CodeFieldProvider(
    private val mContext: BaseFragment<*, *>,
    var editMode: Boolean,
    val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {
    /**
     * The adapter picks this provider for rows whose type is 29, so no other provider in the same
     * adapter can use that number.
     */
    override val itemViewType: Int
        get() = 29

    override val layoutId: Int
        get() = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val itemBinding: SpeciesRecordFieldItemBaseBinding =
            SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        val fieldAttrExt: FormFieldAttr = JsonUtil.fromJson(
            item.field_ext_attr,
            FormFieldAttr::class.java
        )

        var viewText: String? = ""
        var preCode = ""
        var sufCode = ""

        // The item's own record detail is read first and the view model's is the fallback, but
        // saveFieldValue always writes to the view model's record detail.
        val r = item.recordDetail ?: viewModel.getRecordDetail()
        val detailTextView = if (editMode) itemBinding.tvContent else itemBinding.tvViewContent

        val fill: FormFieldFill? = FormUtil.findFieldFill(r, item.field_id)
        // Only the first value element is read, and only when it is wrapped in braces. For any
        // other value, both parts and the shown text stay empty.
        if (fill != null && fill.value != null && fill.value.isNotEmpty()) {
            val mapType = FieldValueMapType().type
            // The stored value is a JSON object holding the prefix and the zero-padded number
            val mapData = fill.value[0].toString()
            mapData?.let {
                if (it.startsWith("{") && it.endsWith("}")) {
                    val mapFromValue = Gson().fromJson<HashMap<String, String>>(it, mapType)
                    preCode = mapFromValue[FormFieldAttr.KEY_PREFIX_CODE] ?: ""
                    sufCode = mapFromValue[FormFieldAttr.KEY_SUFFIX_CODE] ?: ""
                    viewText = "$preCode$sufCode"
                }
            }
        }
        detailTextView.text = viewText
        itemBinding.llViewContent.visibility = if (editMode) View.GONE else View.VISIBLE
        itemBinding.clEditView.visibility = if (editMode) View.VISIBLE else View.GONE
        if (editMode) {
            detailTextView.hint = if (item.required)
                context.getString(R.string.work_select_request)
            else
                context.getString(R.string.work_select)

            itemBinding.tvFieldName.text = item.field_name
            if (!item.tip.isBlank()) {
                itemBinding.tvTips.visibility = View.VISIBLE
                itemBinding.tvTips.text = item.tip
            } else {
                itemBinding.tvTips.visibility = View.GONE
            }
        } else {
            itemBinding.tvTips.visibility = View.GONE
            itemBinding.tvViewTitle.text = item.field_name
        }

        // A maxlength of 0 falls back to a width of 5 digits, and this width is used both for the
        // popup and for padding the number.
        val maxLen = if (fieldAttrExt.maxlength == 0) 5 else fieldAttrExt.maxlength

        itemBinding.root.clickWithTrigger {
            // editMode is a var read when the click happens, so flipping it later changes whether
            // a tap opens the popup.
            if (!editMode) {
                return@clickWithTrigger
            }

            XPopup.Builder(mContext.requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .moveUpToKeyboard(true)
                .asCustom(
                    IDNumberEditPopup(
                        mContext.requireContext(),
                        preCode,
                        if (StringUtils.isEmpty(sufCode)) null else sufCode.toLong(),
                        maxLen,
                        { pCode, sCode ->
                            preCode = pCode ?: ""
                            // Updating the captured locals keeps the next popup from this binding
                            // in step with the edit, before the adapter refresh binds again.
                            sufCode = TextFormatUtils.padWithZeros(sCode, maxLen)
                            viewText = "$preCode$sufCode"
                            detailTextView.text = viewText
                            saveFieldValue(pCode, sCode, item, maxLen)
                        }
                    )
                )
                .show()
        }
    }

    /**
     * Finds the fill for the field or creates one and appends it to the record's fields. It then
     * replaces the values with a single JSON string holding both keys, which is the element
     * convert reads at index 0.
     */
    fun saveFieldValue(pCode: String?, sCode: Long, formField: FormField, maxLen: Int) {
        var fill: FormFieldFill? = FormUtil.findFieldFill(viewModel.getRecordDetail(), formField.field_id)
        if (fill == null) {
            fill = FormFieldFill(
                formField.field_id,
                true,
                formField.field_name,
                formField.field_type
            )
            viewModel.getRecordDetail().fields.add(fill)
        }

        if (fill?.value != null)
            fill.value.clear()
        val map = mutableMapOf<String, String>()
        map[FormFieldAttr.KEY_PREFIX_CODE] = pCode ?: ""
        map[FormFieldAttr.KEY_SUFFIX_CODE] = TextFormatUtils.padWithZeros(sCode, maxLen)
        fill?.value!!.add(JsonUtil.toJson(map))
        // A full refresh binds every row again, so convert reads the value that was just stored.
        adapter!!.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /**
     * Subclassing TypeToken keeps the HashMap<String, String> generic type available to Gson at
     * runtime.
     */
    class FieldValueMapType : com.google.gson.reflect.TypeToken<HashMap<String, String>?>()
}
