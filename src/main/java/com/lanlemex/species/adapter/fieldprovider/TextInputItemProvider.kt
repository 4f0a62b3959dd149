/*
 * Binds a text-input form field row. In view mode it shows the first stored value and stops. In
 * edit mode it picks a single-line or multi-line EditText, sets hints, loads the stored value and
 * attaches a TextInputWatcher that writes each edit into the view model's current record. The
 * watcher is kept in the EditText's tag and attached only while the field has focus, so a rebind
 * can detach the old one before calling setText. A QR button records the target field id and max
 * length in provider state and asks the hosting fragment to scan. The fragment then calls
 * fillScanResult, which truncates the text, stores it in that field and refreshes the adapter.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordAddSubDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemTextInputBinding
import app.config.InputConfig

/**
 *text_input
 */
class TextInputItemProvider(private val mContext: BaseFragment<*, *>, var editMode: Boolean, private val viewModel: RecordViewModel) :
    BaseItemProvider<FormField>() {

    override val itemViewType: Int = 3

    override val layoutId: Int = R.layout.species_field_item_text_input

    // 扫码时正在编辑的字段 id
    private var editingFieldId: String? = null

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /**
     * This is set from the tapped field's maxlength when a scan starts, alongside editingFieldId;
     * both are shared by every row of this provider, so only one scan target exists at a time. A
     * value of 0 means fillScanResult does not truncate.
     */
    var maxLength: Int = 0;

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesFieldItemTextInputBinding.bind(helper.itemView)
        val attr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)!!

        binding.llViewContent.isVisible = editMode.not()
        binding.clEditView.isVisible = editMode

        if (editMode.not()) {
            binding.tvViewTitle.text = item.field_name
            val recordDetail = item.recordDetail ?: viewModel.currentRecordDetail()
            val value = FormUtil.findFieldFill(recordDetail, item.field_id)?.value
            // View mode prefers the item's own record detail and returns early, skipping all edit
            // wiring.
            binding.tvViewContent.text = if (value.isNullOrEmpty()) "" else value[0]?.toString() ?: ""
            return
        }


        binding.tvTips.isVisible = item.tip.isBlank().not()
        if (item.tip.isBlank().not()) {
            binding.tvTips.text = item.tip
        }

        // update ui
        binding.tvFieldName.text = item.field_name
        // Single-line is chosen only when fieldTypeNew equals InputConfig.inputType; every other
        // type gets the multi-line editor.
        val isSingleLine = item.fieldTypeNew == InputConfig.inputType

        val editText = if (isSingleLine) binding.etSingleLine else binding.etMutliLine


        // With no placeholder, the hint depends on whether the field is required. Either way,
        // flMulti and etSingleLine are toggled so exactly one editor is visible.
        if (TextUtils.isEmpty(attr.placeholder)) {
            if (isSingleLine) {
                binding.flMulti.isGone = true
                binding.etSingleLine.isGone = false
                binding.etSingleLine.hint =
                    context.getString(if (item.required) R.string.work_input_des else R.string.work_input_des_unrequest)
            } else {
                binding.flMulti.isGone = false
                binding.etSingleLine.isGone = true
                binding.etMutliLine.hint = context.getString(
                    if (item.required) R.string.work_input_des else R.string.work_input_des_unrequest
                )
            }
        } else {
            if (isSingleLine) {
                binding.etSingleLine.hint = attr.placeholder ?: ""
                binding.flMulti.isGone = true
                binding.etSingleLine.isGone = false
            } else {
                binding.flMulti.isGone = false
                binding.etSingleLine.isGone = true
                binding.etMutliLine.hint = attr.placeholder ?: ""
            }
        }

        // Edit mode always reads from the view model's current record, even when the item carries
        // its own record detail.
        val value = FormUtil.findFieldFill(viewModel.currentRecordDetail(), item.field_id)?.value

        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // The watcher from an earlier bind was detached just above, so this setText does not write
        // back into the record. The cursor then goes to the end.
        editText.setText(if (value.isNullOrEmpty()) "" else value[0]?.toString() ?: "")
        editText.setSelection(editText.text.length)
        // The counter shows current length over the limit, for example 7 characters with maxlength
        // 20 gives "7/20"; without a limit it is left unchanged.
        if (attr.maxlength > 0) {
            binding.tvLength?.text =
                ((editText.text?.length ?: 0).toString() + "/" + attr.maxlength)
        }

        //输入时更新数据
        val textWatcher = TextInputWatcher(attr,
            editText,binding, this@TextInputItemProvider,item)
        // The tag keeps the watcher so the next bind of this recycled view can remove it.
        editText.tag = textWatcher
        // If the field already has focus, the focus listener will not fire, so the watcher is
        // attached here.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher)
        }

        binding.ivQrCode.clickWithTrigger {
            maxLength=attr.maxlength
            editingFieldId = item.field_id
            // Host fragments of any other type make the tap do nothing apart from recording the
            // field id and length.
            when (mContext) {
                is RecordAddSubDetailFragment -> mContext.startScanActivity()
                is RecordAddDetailFragment -> mContext.openScanner()
                is RecordAddHeaderDetailFragment -> mContext.openScanner()
                is RecordDetailFragment -> mContext.openScanner()
            }
        }
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }

        editText.setOnTouchListener(View.OnTouchListener { v, event ->
            false
        })

    }

    /**
     * The fill is found or created in the current record, with a new one appended to its fields,
     * and its values are replaced by a single string. With refresh true, every row is rebound.
     */
    private fun setFieldValue(field: FormField, text: String, refresh: Boolean) {
        val fill = FormUtil.findFieldFill(viewModel.currentRecordDetail(), field.field_id) ?: FormFieldFill(
            field.field_id, true, field.field_name, field.field_type).apply {
            viewModel.currentRecordDetail().fields?.add(this)
        }
        fill.value?.clear()
        fill.value.add(text)
        if (refresh) {
            getAdapter()?.notifyDataSetChanged()
        }
    }

    /**
     * 将扫码结果写入正在编辑的字段
     */
    fun fillScanResult(text: String, refresh: Boolean) {
        val adapter = getAdapter()
        if (adapter != null) {
            var result = text
            if (maxLength > 0) {
                // For example, maxLength 5 turns "ABCDEFG" into "ABCDE"; minOf leaves shorter text
                // whole.
                result = result.substring(0, minOf(maxLength, result.length))
            }
            // The first adapter item whose id equals editingFieldId, as recorded on the QR tap,
            // becomes the target.
            val field = adapter.data.filter { formField ->
                formField.field_id == editingFieldId
            }[0]
            if (field != null) {
                setFieldValue(field, result, true)
            }
        }
    }

    class TextInputWatcher(
        private val attr: FormFieldAttr,
        private val editText: EditText,
        private val binding: SpeciesFieldItemTextInputBinding,
        private val provider: TextInputItemProvider,
        private val item:FormField
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            if (attr.maxlength > 0) {
                // Over-long text is cut to maxlength with the cursor at the end. That setText
                // re-enters afterTextChanged with the trimmed text, which passes this check and is
                // stored.
                if (s!!.length > attr.maxlength) {
                    editText.setText(s.subSequence(0, attr.maxlength).toString())
                    editText.setSelection(attr.maxlength)
                }
            }
            if (attr.maxlength > 0) {
                binding.tvLength?.text =
                    ((editText.text?.length ?: 0).toString() + "/" + attr.maxlength)
            }
            // Passing false avoids notifyDataSetChanged on each keystroke, which would rerun
            // convert and reset this EditText while the user types.
            provider.setFieldValue(item, editText.text.toString(), false)
        }
    }

}
