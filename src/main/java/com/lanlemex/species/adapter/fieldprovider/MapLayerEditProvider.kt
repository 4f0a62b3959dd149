package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.dravivia.species.R
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordAddSubDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SubRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.dravivia.base.service.ServiceRegistry
import app.form.CheckedValue
import app.maplayer.MapLayerUiModel
import app.remote.LayerApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @enType 地图图层
 */
class MapLayerEditProvider(
    private val host: BaseFragment<*, *>,
    var editMode: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    override val itemViewType: Int get() {
        return 12
    }

    override val layoutId: Int get() {
        return R.layout.species_record_field_item_base
    }

    /**
     * Binds one layer-selection field. It reads the stored layer ids from the record's fill for
     * this field, shows their names looked up off the main thread, switches between edit and view
     * layouts, and opens the selector on tap in edit mode.
     */
    override fun convert(helper: BaseViewHolder, item: FormField) {
        val values = ArrayList<String>()
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        // The item's own record detail wins, and the view model's record is the fallback;
        // saveLayerSelection uses the same lookup, so reads and writes reach the same record.
        val rd = item.recordDetail ?: viewModel.getRecordDetail()
        val fillField = FormUtil.findFieldFill(rd, item.field_id)
        // The stored value is cast to a list of ids. values stays empty when the field has no fill
        // or an empty value, which skips the name lookup below.
        if (fillField?.value?.isNotEmpty() == true){
            values.addAll(fillField.value as ArrayList<String>)
        }


        // Edit and view modes use different text views. The chosen one is cleared and tagged with
        // the item so a late lookup result can check whether the row still shows this item.
        val textView = if (editMode) binding.tvContent else binding.tvViewContent
        textView.text = ""
        textView.tag = item

        if (values.isNotEmpty()) {
            // Runs in the host's lifecycle scope, so the lookup is cancelled when the host is
            // destroyed; the service call runs on the IO dispatcher and the text is set back on
            // the launching dispatcher.
            host.lifecycleScope.launch {
                val layers = withContext(Dispatchers.IO){
                   ServiceRegistry.requireService(LayerApi::class.java).getLayersByIds(values)
                }
                // The row may have been rebound to another item while the lookup ran.
                if (textView.tag !== item) return@launch

                // Each name is prefixed with the separator and the first character is dropped
                // afterwards, so layers A and B build "、A、B", which is shown as "A、B".
                val sb = StringBuilder()
                layers.forEach {
                    sb.append("、")
                    sb.append(it.layerName)
                }
                textView.text = if (layers.isNotEmpty()) {
                    sb.substring(1)
                } else ""
            }
        }


        // Only one of the two layouts is visible at a time, matching the text view picked above.
        binding.llViewContent.isVisible = !editMode
        binding.clEditView.isVisible = editMode

        if (editMode) {
            // Required fields get a different hint string.
            textView.hint = context.getString(if (item.required) R.string.work_select_request else R.string.work_select)
            binding.tvFieldName.text = item.field_name
            if (item.tip.isNotBlank()) {
                binding.tvTips.isVisible = true
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.isVisible = false
            }
        } else {
            binding.tvTips.isVisible = false
            binding.tvViewTitle.text = item.field_name
        }

        // editMode is read when the click happens, not at bind time; outside edit mode the tap
        // does nothing.
        binding.root.clickWithTrigger {
            if (!editMode) return@clickWithTrigger

            // The selector receives the mode, this field and the ids stored when the row was
            // bound.
            val bundle = Bundle().apply {
                putString("select_mode", "LAYER")
                putSerializable("fields_bean", item)
                putSerializable("record", values)
            }
            // Every listed host type gets the same route, bundle and request code; a host of any
            // other type makes the tap do nothing.
            when (host) {
                is RecordAddDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is RecordAddHeaderDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is RecordAddSubDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is RecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is SpeciesShorthandRecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is SpeciesShorthandHeadDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
                is SubRecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 106)
            }
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {

    }

    /**
     * Stores the picked layers as their ids, in the order given. A layer without an id is stored
     * as an empty string.
     */
    fun saveLayerSelection(data: ArrayList<CheckedValue<MapLayerUiModel>>, formField: FormField) {
        val selectedIdList = ArrayList<String>()
        data.forEach {
            selectedIdList.add(it.data.layerId ?: "")
        }

        val rd = formField.recordDetail ?: viewModel.getRecordDetail()
        var fillField = FormUtil.findFieldFill(rd, formField.field_id)
        // A field with no fill yet gets a new fill appended to the record, so later binds find it.
        if (null == fillField) {
            fillField = FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
            rd.fields.add(fillField)
        }
        // Replaces the stored ids rather than merging them, then rebinds the whole list so convert
        // shows the new names.
        fillField.value?.clear()
        fillField.value.addAll(selectedIdList)

        adapter?.notifyDataSetChanged()
    }
}
