/*
 * Shows a boolean form field as a row reading 是 or 否, taken from the first value of the matching
 * stored field, in either an edit layout or a read-only layout chosen by editMode. In edit mode,
 * tapping the row opens an XPopup single-choice list of the two labels. Confirming a choice
 * updates the shown text, the local check flag and the FormFieldFill in viewModel.recordDetail,
 * creating and appending that fill when it is absent. The stored value is a one-element list
 * holding true or false.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lxj.xpopup.XPopup

/**
 * 是否
 */
class BooleanFieldProvider(
    private val mContext: Fragment,
    var editMode: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    /**
     * View type 7 is the key BaseItemProvider uses to send boolean fields to this provider.
     */
    override val itemViewType: Int = 7

    override val layoutId: Int = R.layout.species_record_field_item_base

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
    }
    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val extAttr = JsonUtils.fromJson<FormFieldAttr>(item.field_ext_attr, FormFieldAttr::class.java)
        // check mirrors the stored value so the popup can preselect it; the click lambda captures
        // it and confirm updates it, so reopening the popup on the same binding starts from the
        // latest choice.
        var check = false
        val content = (if (editMode) binding.tvContent else binding.tvViewContent)
        // Views are recycled, so the text is cleared first; a field with no stored value, or a
        // first value that is neither true nor false, stays blank.
        content.text = ""
        // The detail carried on the item is preferred, with the view model's record as the
        // fallback.
        val recordDetail = item.recordDetail ?: viewModel.recordDetail
        val field = recordDetail.fields?.filter { it.field_id == item.field_id }
        if (field != null && field.isNotEmpty()) {
            // Only the first matching fill and its first value are read; for example, value [true]
            // shows 是 and sets check to true.
            val options = field[0].value[0]
            if (options == true) {
                content.text = "是"
                check = true
            } else if (options == false) {
                content.text = "否"
            }
        }
        if (editMode) {
            binding.tvFieldName.text = item.field_name
            if (item.tip.isNotBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
        } else {
            binding.tvTips.visibility = View.GONE
            binding.llViewContent.visibility = View.VISIBLE
            binding.clEditView.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }
        binding.root.clickWithTrigger {
            // The listener is set on every bind, so editMode is checked again at tap time.
            if (!editMode) return@clickWithTrigger
            val options = ArrayList<SingleOpPopup.SingleOpBean<String>>()
            options.add(SingleOpPopup.SingleOpBean("是", "是"))
            options.add(SingleOpPopup.SingleOpBean("否", "否"))
            // Index 0 is 是 and index 1 is 否, so initialSelectIndex turns check into a list
            // position; a field with no stored value preselects 否.
            XPopup.Builder(mContext.requireContext())
                .dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
                .asCustom(SingleOpPopup(mContext.requireContext(),
                    datas = options,
                    initialSelectIndex = if (check) 0 else 1,
                    title = item.field_name,
                    showClose = false,
                    showSearch = false,
                    confirmCallback = { index, value ->
                        content.text = value
                        check = index == 0
                        var field = FormUtil.findFieldFill(viewModel.recordDetail, item.field_id)
                        if (field == null) {
                            // Writes always go to viewModel.recordDetail, not to the item's own
                            // recordDetail used for display; a missing fill is created and
                            // appended so later lookups find it.
                            field = FormFieldFill(item.field_id, true, item.field_name, item.field_type)
                            viewModel.recordDetail?.fields?.add(field)
                        }
                        field.value?.clear()
                        field.value?.add(index == 0)
                    }))
                .show()
        }
    }
}
