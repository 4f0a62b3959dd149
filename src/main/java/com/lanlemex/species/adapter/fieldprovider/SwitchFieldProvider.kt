/*
 * Renders a two-sided switch field (type 21) and writes the user's choice back into the record
 * held by the view model. convert labels the left and right sides from the options whose value is
 * "0" and "1". It then reads any stored fill, from the item's own recordDetail first and otherwise
 * from the view model's record, and turns the switch on when the stored label equals the right
 * label. In view mode it only shows that label as text. In edit mode it stores the current state
 * at once and again on every toggle through updateAnswer, which keeps exactly one map with a
 * "label" entry in the fill.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFieldItemSwitchBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SwitchFieldProvider(
    private val fragment: Fragment,
    private var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    override val itemViewType: Int get() = 21

    override val layoutId: Int get() = R.layout.species_field_item_switch

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesFieldItemSwitchBinding.bind(helper.itemView)
        val fieldAttr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        val name = item.field_name
        if (editMode && !item.tip.isBlank()) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = item.tip
        } else {
            binding.tvTips.visibility = View.GONE
        }
        binding.tvFieldName.text = name
        var answer: HashMap<String, Any> = HashMap()

        // When options is null, both sides keep the text from the layout; an option with an empty
        // label falls back to the fixed default, so {value:"1", label:""} gives the right side the
        // text 是.
        fieldAttr.options?.forEach {
            if (it.value == "0") {
                binding.tvLeftValue.text = if (it.label.isNullOrEmpty()) "否" else it.label
            } else if (it.value == "1") {
                binding.tvRightValue.text = if (it.label.isNullOrEmpty()) "是" else it.label
            }
        }

        // A record attached to the item takes precedence over the view model's current record.
        val record = item.recordDetail ?: viewModel.getRecordDetail()
        val model = FormUtil.findFieldFill(record, item.field_id)
        // The switch is reset to off before the stored value is applied, so a recycled holder does
        // not keep the previous row's state.
        binding.swBtn.setDefOff(false)
        model?.let { fill ->
            if (!fill.value.isNullOrEmpty()) {
                try {
                    // The stored answer is a map whose "label" matches one side of the switch
                    val v = fill.value[0]
                    // The first stored value, whatever type Gson produced for it, is serialized
                    // and parsed back so that it can be read as a HashMap<String, Any>.
                    val json = Gson().toJson(v)
                    val type = object : TypeToken<HashMap<String, Any>>() {
                    }.type
                    answer = Gson().fromJson(json, type)
                    if (answer["label"] == binding.tvRightValue.text) {
                        binding.swBtn.setDefOff(true)
                    } else {
                        binding.swBtn.setDefOff(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.swBtn.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.tvRightValue.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.tvLeftValue.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.llViewContent.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (editMode) View.VISIBLE else View.GONE
        if (!editMode) {
            // With no stored fill, answer is empty and the content text is blank.
            binding.tvViewContent.text = answer["label"]?.toString() ?: ""
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        } else {
            // Writing the state right after binding means the record holds a fill for this field
            // even if the user never touches the switch.
            val checked = binding.swBtn.isChecked()
            updateAnswer(binding, item, checked, answer)
        }

        // The callback keeps a reference to the same answer map, so every toggle overwrites its
        // "label" entry and stores that map again.
        binding.swBtn.setCheckBoxCall { checked ->
            updateAnswer(binding, item, checked, answer)
        }
    }

    /**
     * Looks up the fill for this field in the view model's record, creating and appending one if
     * none exists, then replaces the fill's value with the given answer map. The map's "label" is
     * set to the text of the right side when checked and of the left side otherwise.
     */
    fun updateAnswer(binding: SpeciesFieldItemSwitchBinding, data: FormField, checked: Boolean, answer: HashMap<String, Any>) {
        var model = FormUtil.findFieldFill(viewModel.getRecordDetail(), data.field_id)
        if (model == null) {
            model = FormFieldFill(data.field_id, true, data.field_name, data.field_type)
            viewModel.getRecordDetail().fields?.add(model)
        }
        // Clearing before the add keeps the fill at a single entry, so repeated toggles do not
        // pile up answers.
        model?.value?.clear()
        if (checked) {
            // The stored label is the displayed text, which is what convert compares against to
            // restore the switch position.
            answer["label"] = binding.tvRightValue.text
        } else {
            answer["label"] = binding.tvLeftValue.text
        }
        model.value.add(answer)
    }

    /**
     * Only binds made after this call use the new flag.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }
}
