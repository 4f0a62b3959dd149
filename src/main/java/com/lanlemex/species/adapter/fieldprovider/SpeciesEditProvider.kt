/*
 * Shows a species-selection form field. It reads species ids from the matching FormFieldFill,
 * looks them up on the IO dispatcher, and shows their Chinese names joined by 、 in the edit or
 * read-only text view. In edit mode, tapping the row opens a species selector with request code
 * 101. The AI icon, when a network is connected, stores the item in FieldAdapter.pendingField and
 * opens a recognizer with request code 216. updateFieldValue replaces the fill's ids and rebinds
 * the whole adapter, and name lookups are tracked per item view so that a rebind cancels the
 * earlier one.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment as BaseDBVMFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeciesEditProvider(
    val mContext: BaseDBVMFragment<*, *>,
    var editMode: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    override val itemViewType: Int = 9
    /**
     * Maps each bound item view to its running name lookup; the weak keys let discarded views drop
     * out without being removed explicitly.
     */
    private val pendingLookups = java.util.WeakHashMap<View, Job>()

    override val layoutId: Int = R.layout.species_record_field_item_base

    @SuppressLint("MissingPermission")
    override fun convert(helper: BaseViewHolder, item: FormField) {
        // A fresh list is made on each bind; both the lookup and the selector click capture it,
        // and the selector receives it as the current selection.
        val idList = ArrayList<String>()
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val extAttr =
            JsonUtils.fromJson<FormFieldAttr>(item.field_ext_attr, FormFieldAttr::class.java)
        val recordDetail = item.recordDetail ?: viewModel.recordDetail
        val field = FormUtil.findFieldFill(recordDetail, item.field_id)
        if (field != null && !field.value.isNullOrEmpty()) {
            // The stored value is cast to a list of id strings; an absent or empty fill leaves
            // idList empty, so no lookup is launched.
            idList.addAll(field.value as ArrayList<String>)
        }
        val content = if (editMode) binding.tvContent else binding.tvViewContent
        // A recycled view may still have a lookup running for an earlier item; cancelling it keeps
        // that old result from overwriting this row's text.
        pendingLookups.remove(helper.itemView)?.cancel()
        content.text = ""
        if (idList.isNotEmpty()) {
            // The job runs in the fragment's lifecycleScope, so it also stops when that lifecycle
            // is destroyed.
            pendingLookups[helper.itemView] = mContext.lifecycleScope.launch {
                val sql = withContext(Dispatchers.IO) {
                    // A blank collection in extAttr is passed as null, which leaves the query
                    // without a collection filter.
                    viewModel.model.findSpeciesByIds(idList,
                        if (StringUtils.isEmpty(extAttr.collection)) null else extAttr.collection)
                }
                val ids = StringBuilder()
                // Each name is prefixed with 、, and the first character is dropped afterwards; for
                // example, names A and B build 、A、B, which is shown as A、B.
                sql?.forEach {
                    ids.append("、").append(it?.name_cn)
                }
                content.text = if (sql.isNotEmpty()) ids.substring(1) else ""
            }
        }

        // Visibility is set for both modes on every bind because a recycled view keeps whatever
        // the previous item set.
        binding.llViewContent.visibility =
            if (editMode) View.GONE else View.VISIBLE
        binding.clEditView.visibility =
            if (editMode) View.VISIBLE else View.GONE
        binding.iconAiSpecies.visibility =
            if (editMode) View.VISIBLE else View.GONE

        if (editMode) {
            binding.tvFieldName.text = item.field_name
            // The hint switches to the required variant when item.required is true.
            content.hint =
                context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            if (editMode && item.tip.isNotBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
            if (mContext is BaseDBVMFragment<*, *>) {
                binding.root.clickWithTrigger {
                    if (!editMode) return@clickWithTrigger
                    val bundle = Bundle()
                    bundle.putString("select_mode", "SPECIES")
                    bundle.putSerializable("fields_bean", item)
                    // The selector receives the current ids under the key "record", together with
                    // the field item under "fields_bean".
                    bundle.putSerializable("record", idList)
                    mContext.navigateForResult("/base/CommonSpeciesSelectorFragment",
                        bundle,
                        101)
                }
                binding.iconAiSpecies.clickWithTrigger {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(context.getString(R.string.net_work_disable))
                        return@clickWithTrigger
                    }
                    // Only the collection id goes into the bundle, so the field item itself is
                    // kept in FieldAdapter.pendingField.
                    FieldAdapter.pendingField = item
                    val bundle = Bundle()
                    bundle.putString("collect_id", extAttr.collection ?: "")
                    mContext.navigateForResult("/base/AiRecognizeFragment",
                        bundle,
                        216)
                }
            }
        } else {
            // View
            binding.rv.visibility = View.GONE
            // Read-only rows hide the tips and the rv list, and show the field name in the view
            // title instead.
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }
    }

    /**
     * Stores idList as the value of the formField fill in viewModel.recordDetail, creating and
     * appending a new FormFieldFill when none exists, then calls notifyDataSetChanged so every row
     * rebinds and this one starts a new name lookup.
     */
    fun updateFieldValue(idList: ArrayList<String>, formField: FormField) {
        var field = FormUtil.findFieldFill(viewModel.recordDetail, formField.field_id)
        if (field == null) {
            field = FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
            viewModel.recordDetail.fields?.add(field)
        }
        // Clearing before adding makes each call a full replacement rather than a merge; any
        // duplicates in idList are kept as given.
        field.value?.clear()
        field.value.addAll(idList)
        getAdapter()?.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
