/*
 * Shows one multi-select form field of a record, either as an editable row or as read-only text,
 * and lets the user change the selection in a popup when tapped. convert reads the field's saved
 * values and turns each one into an option object, whether it was stored as an object or as a JSON
 * string. It joins the option labels into the displayed text. The popup's confirm callback writes
 * the chosen options back into the view model's record detail as JSON strings, then redraws the
 * adapter so convert runs again and shows the new labels.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

/**
 * 多选框 选择字段提供者
 *
 * @param fragment 宿主Fragment
 * @param editable 是否可编辑
 * @param viewModel 记录 viewModel
 */
@Suppress("SENSELESS_COMPARISON")
class MultiSelectFieldProvider(
    private val fragment: Fragment,
    private var editable: Boolean,
    private val viewModel: RecordViewModel
) :
    BaseItemProvider<FormField>() {
    override val layoutId: Int
        get() = R.layout.species_record_field_item_base
    /**
     * Rows with this view type are sent to this provider, so no other provider on the same adapter
     * may use the same value.
     */
    override val itemViewType: Int
        get() = 6

    /**
     * Only the stored flag changes here; rows switch layout only when the adapter binds them
     * again.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val baseBinding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        // The list of selectable options comes from the field's extended-attribute JSON and may be
        // null; the click handler checks for that before opening the popup.
        val options = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        // Uses the detail attached to the item if there is one, otherwise the view model's shared
        // record.
        val detail = item.recordDetail ?: viewModel.getRecordDetail()
        var tvContent = baseBinding.tvContent
        // In read-only mode the labels go into the view-mode text view instead of the edit-mode
        // one.
        if (!editable)
            tvContent = baseBinding.tvViewContent

        val opts = ArrayList<FormFieldOpt>()
        // Saved entries may be option objects or strings; strings are parsed with objectFromData,
        // and entries that give null or have any other type are skipped.
        FormUtil.findFieldFill(detail, item.field_id)?.value?.let {
            it.forEach { opt ->
                if (opt is FormFieldOpt) {
                    opts.add(opt)
                } else if (opt is String) {
                    FormFieldOpt.objectFromData(opt)?.let { parsed -> opts.add(parsed) }
                }
            }
        }
        // Each label is followed by "、": labels A and B give "A、B、", and the trailing separator is
        // removed below; a null label adds an empty part, so [null, "B"] shows "、B".
        val content = StringBuilder()
        opts.forEach {
            val label = it.label ?: ""
            content.run {
                append(label)
                append("、")
            }
        }
        // Without this check, deleteCharAt would be called on an empty builder when nothing is
        // selected.
        if (content.isNotEmpty())
            content.deleteCharAt(content.lastIndex)
        tvContent.text = content.toString()

        baseBinding.llViewContent.visibility = if (editable) View.GONE else View.VISIBLE
        baseBinding.clEditView.visibility = if (editable) View.VISIBLE else View.GONE

        if (editable) {
            tvContent.hint =
                context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            baseBinding.tvFieldName.text = item.field_name
            if (item.tip.isNullOrBlank())
                baseBinding.tvTips.visibility = View.GONE
            else {
                baseBinding.tvTips.visibility = View.VISIBLE
                baseBinding.tvTips.text = item.tip
            }

            baseBinding.root.clickWithTrigger {
                if (options?.options == null || options.options.isEmpty()) {
                    ToastUtils.showLong("没有可选项")
                    return@clickWithTrigger
                }
                val fields = ArrayList<MultiOpPopup.MultiOpBean<FormFieldOpt>>()
                options.options.forEach {
                    var checked = false
                    opts.forEach { fOpt ->
                        val matched = if (!it.id.isNullOrBlank()) {
                            fOpt.id == it.id
                        } else {
                            fOpt.label == it.label
                        }
                        if (matched) {
                            checked = true
                        }
                    }
                    fields.add(MultiOpPopup.MultiOpBean(it.label ?: "", checked, it))
                }
                val mContext = fragment.requireContext()
                XPopup
                    .Builder(mContext)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false).asCustom(
                        MultiOpPopup(mContext,
                            {},
                            {},
                            { selectOps: List<FormFieldOpt?> ->

                                var fieldFill =
                                    FormUtil.findFieldFill(viewModel.getRecordDetail(), item.field_id)
                                // The lookup uses the view model's record, not item.recordDetail,
                                // so the selection is always written to the shared record; if the
                                // field has no fill yet, one is created and added.
                                if (null == fieldFill) {
                                    val tempFieldFill = FormFieldFill(
                                        item.field_id,
                                        true,
                                        item.field_name,
                                        item.field_type)
                                    viewModel.getRecordDetail().fields.add(tempFieldFill)
                                    fieldFill = tempFieldFill
                                }

                                // The old values are replaced, not merged. Each selection is saved
                                // as JSON, so the next convert reads it back through the String
                                // branch.
                                fieldFill.value?.clear()


                                selectOps.forEach { f ->
                                    fieldFill.value.add(Gson().toJson(f))
                                }

                                // Redraws every row so convert reads the updated values.
                                adapter?.notifyDataSetChanged()
                            },
                            { _: List<FormFieldOpt?> -> },
                            item.field_name,
                            0,
                            false,
                            false,
                            true,
                            false,
                            fields)
                    ).show()
            }
        } else {
            baseBinding.tvTips.visibility = View.GONE
            baseBinding.tvViewTitle.text = item.field_name
            // Clears the row's click listener so a read-only row does not respond to taps.
            baseBinding.root.setOnClickListener(null)
        }
    }
}
