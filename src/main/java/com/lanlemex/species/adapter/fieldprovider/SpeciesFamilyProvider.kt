/*
 * Shows a form field whose stored value is a list of ids as the distinct family names those ids
 * resolve to, and in edit mode opens a selector to change them. convert reads the field's fill,
 * looks up the families on the IO dispatcher and joins their names with "、". The running lookup
 * Job is kept in the content view's tag, so rebinding a view cancels its previous lookup.
 * updateFill writes a new id list into the view model's record detail and refreshes the adapter,
 * so the rows are bound again.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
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
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeciesFamilyProvider(
    private val fragment: BaseFragment<*, *>,
    var editMode: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {

    /**
     * The adapter routes items of view type 30 to this provider.
     */
    override val itemViewType: Int = 30

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {

    }

    override val layoutId: Int = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {


        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        // Only attr.collection is used, as the collection passed to the family lookup.
        val attr = JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        // A record detail carried on the item takes precedence over the view model's record.
        val fieldFill = item.recordDetail ?: viewModel.getRecordDetail()
        val list = ArrayList<String>()

        // Edit mode writes into tvContent inside clEditView and view mode into tvViewContent
        // inside llViewContent, matching the visibility set below.
        val content = if (editMode) binding.tvContent else binding.tvViewContent

        FormUtil.findFieldFill(fieldFill, item.field_id)?.let { fill ->
            if (!fill.value.isNullOrEmpty()) {
                // The cast assumes the fill value holds id strings.
                list.addAll(fill.value as ArrayList<String>)
            }
        }

        // Recycled views may still have a lookup running for an earlier item, and cancelling it
        // keeps a late result from overwriting this row's text.
        content.text = ""
        (content.tag as? Job)?.cancel()
        content.tag = null
        if (list.isNotEmpty()) {
            content.tag = fragment.lifecycleScope.launch {
                var families = withContext(Dispatchers.IO){
                    viewModel.model.listDistinctFamilySpecies(list, attr.collection, 0)
                }
                val names = StringBuilder()
                families?.forEach {

                    // A separator goes before every name, so the substring below drops the leading
                    // one: families A and B build "、A、B", which becomes "A、B".
                    names.append("、")
                    names.append(it?.family_col_name)
                }
                // This runs back on the lifecycle scope's main dispatcher, so the view can be
                // touched here.
                content.text = if (names.isNotEmpty()) names.substring(1) else ""
            }
        }
        content.text = ""

        binding.llViewContent.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (editMode) View.VISIBLE else View.GONE

        if(editMode){
            // The hint depends on whether the field is required.
            content.hint = context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            binding.tvFieldName.text = item.field_name
            if (!item.tip.isBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }

        }else{
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }
        binding.root.clickWithTrigger {
            // editMode is read when the click happens, so a later change to the var takes effect
            // without rebinding.
            if (!editMode) return@clickWithTrigger
            val bundle = Bundle().apply {
                putString("select_mode", "FAMILY")
                putSerializable("fields_bean", item)
                // The current id list is passed under "record" with the field and the "FAMILY"
                // mode.
                putSerializable("record", list)
            }
            // Each listed fragment type navigates with request code 206, and any other
            // BaseFragment does nothing on click.
            when (fragment) {
                is RecordAddDetailFragment -> fragment.navigateForResult(
                    "/species/SelectorFragment",
                    bundle,
                    206
                )
                is RecordAddHeaderDetailFragment -> fragment.navigateForResult(
                    "/species/SelectorFragment",
                    bundle,
                    206
                )
                is RecordAddSubDetailFragment -> fragment.navigateForResult(
                    "/species/SelectorFragment",
                    bundle,
                    206
                )
                is RecordDetailFragment -> fragment.navigateForResult(
                    "/species/SelectorFragment",
                    bundle,
                    206
                )
                is SpeciesShorthandRecordDetailFragment -> fragment.navigateForResult(
                    "/species/SelectorFragment",
                    bundle,
                    206
                )
            }
        }
    }

    fun updateFill(idList: ArrayList<String>, formField: FormField) {
        // Writes always go to the view model's record detail; a newly made fill is only added when
        // its fields list is non-null.
        var fill = FormUtil.findFieldFill(viewModel.getRecordDetail(), formField.field_id)
        if (fill == null) {
            fill = FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
            viewModel.getRecordDetail().fields?.add(fill)
        }

        // Clearing and then adding replaces the ids in place, keeping any duplicates in idList.
        fill.value?.clear()
        fill.value.addAll(idList)
        getAdapter()?.notifyDataSetChanged()
    }
}
