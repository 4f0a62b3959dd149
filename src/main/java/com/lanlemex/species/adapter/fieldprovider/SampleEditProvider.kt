/*
 * Binds a form field whose value is a list of sample IDs, either as an editable picker row or as
 * read-only text. convert takes the IDs from the item's own record or else from the view model's
 * record. It resolves them to names on the IO dispatcher through the shared repository and joins
 * them into the visible text view. pendingLookups ties each item view to its running lookup. A tap
 * on an editable row opens the selector with the current IDs, and updateFieldValue stores a new ID
 * list in the view model's record and redraws the list.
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
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordAddSubDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SubRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SampleEditProvider(
    private val host: BaseFragment<*, *>,
    var editable: Boolean,
    private val viewModel: RecordViewModel
) :
    BaseItemProvider<FormField>() {
    /**
     * Maps each bound item view to its in-flight name lookup; weak keys let an entry drop once its
     * view is garbage collected.
     */
    private val pendingLookups = java.util.WeakHashMap<View, Job>()
    override val itemViewType: Int
        get() = 11

    override val layoutId: Int
        get() = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        // IDs stored for this field at bind time; the click handler later passes this same list to
        // the selector.
        val datas = ArrayList<String>()
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val fieldExt = JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        // Only the three record-detail hosts below supply a project ID. For every other host,
        // including the sub-record and shorthand fragments, the selector receives an empty string.
        var projectId = ""
        when (val currentHost = host) {
            is RecordAddDetailFragment -> {
                val trackId = currentHost.trackId
                projectId = currentHost.projectId ?: ""
                val positionUuid = currentHost.positionUuid
                val formFillCase = currentHost.formFillCase
                val addNewRecord = currentHost.isAddNewRecord
            }

            is RecordAddHeaderDetailFragment -> {
                val trackId = currentHost.trackId
                projectId = currentHost.projectId ?: ""
                val positionUuid = currentHost.positionUuid
                val formFillCase = currentHost.formFillCase
            }

            is RecordDetailFragment -> {
                val trackId = currentHost.trackId
                projectId = currentHost.projectId ?: ""
                val positionUuid = currentHost.positionUuid
                val formFillCase = currentHost.formFillCase
            }

            is SpeciesShorthandRecordDetailFragment -> {
                val speciesId = currentHost.speciesId
                val opType = currentHost.opType
            }

            is SpeciesShorthandHeadDetailFragment -> {
                val speciesId = currentHost.speciesId
                val opType = currentHost.opType
            }
        }
        binding.rv?.visibility = View.GONE
        // An item carrying its own record detail takes precedence over the view model's shared
        // record.
        val record = item.recordDetail ?: viewModel.getRecordDetail()
        val findFieldFill = FormUtil.findFieldFill(record, item.field_id)
        if (findFieldFill != null && !findFieldFill.value.isNullOrEmpty()) {
            datas.addAll(findFieldFill.value as ArrayList<String>)
        }
        // Editable rows fill the picker's text view and read-only rows fill the view-mode text
        // view; only the chosen one's container is made visible below.
        val tv = if (editable) {
            binding.tvContent
        } else {
            binding.tvViewContent
        }
        // Rows are recycled, so any lookup still running for this view from a previous item is
        // cancelled and the text is cleared before the new item is bound.
        pendingLookups.remove(helper.itemView)?.cancel()
        tv.text = ""
        if (datas.isNotEmpty()) {
            // The lookup runs in the host's lifecycle scope, so it is also cancelled when the host
            // is destroyed. Repository work runs on IO, and the text update resumes on the main
            // thread.
            pendingLookups[helper.itemView] = host.lifecycleScope.launch {
                val repo = withContext(Dispatchers.IO) {
                    RepoProvider.repo.findSamplesByIds(datas) ?: emptyList()
                }
                if (repo.isNotEmpty()) {
                    val str = StringBuilder()
                    repo.forEach {
                        // Each name is prefixed with the separator, and the first character is
                        // dropped afterwards: names A and B build "、A、B", which is shown as "A、B".
                        str.append("、" + it.name)
                    }
                    tv.text = str.substring(1)
                } else {
                    tv.text = ""
                }
            }
        }
        binding.llViewContent.visibility = if (editable) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (editable) View.VISIBLE else View.GONE
        if (editable) {
            tv.hint = context.getString(
                if (item.required) {
                    R.string.work_select_request
                } else {
                    R.string.work_select
                }
            )
            binding.tvFieldName.text = item.field_name
            if (item.tip.isNotBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
        } else {
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }

        // Only editable rows react to taps. The selector route is opened with request code 102
        // from whichever listed host owns this provider, passing the field, its current IDs and
        // the project ID; any other host type does nothing.
        binding.root.clickWithTrigger {
            if (editable) {
                val bundle = Bundle()
                bundle.putSerializable("select_mode", "GEOM")
                bundle.putSerializable("fields_bean", item)
                bundle.putSerializable("record", datas)
                bundle.putSerializable("project_id", projectId)
                when (val currentHost = host) {
                    is RecordAddDetailFragment -> currentHost.startFragmentForResult("/species/SelectorFragment", bundle, 102)
                    is RecordAddHeaderDetailFragment -> currentHost.startFragmentForResult(
                        "/species/SelectorFragment",
                        bundle,
                        102
                    )

                    is RecordAddSubDetailFragment -> currentHost.startFragmentForResult("/species/SelectorFragment", bundle, 102)
                    is RecordDetailFragment -> currentHost.startFragmentForResult("/species/SelectorFragment", bundle, 102)
                    is SpeciesShorthandRecordDetailFragment -> currentHost.startFragmentForResult(
                        "/species/SelectorFragment",
                        bundle,
                        102
                    )

                    is SpeciesShorthandHeadDetailFragment -> currentHost.startFragmentForResult(
                        "/species/SelectorFragment",
                        bundle,
                        102
                    )

                    is SubRecordDetailFragment -> currentHost.startFragmentForResult("/species/SelectorFragment", bundle, 102)
                }


            }
        }
    }

    /**
     * No holder-level setup is done here; all binding and click wiring happen in convert on every
     * bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /**
     * 更新FormField数据
     */
    fun updateFieldValue(data: ArrayList<String>, formField: FormField) {
        // Looks up this field's entry in the view model's record, creating and appending one when
        // the record has none yet.
        var field = FormUtil.findFieldFill(
            viewModel.getRecordDetail(), formField.field_id
        )
        if (field == null) {
            field = FormFieldFill(
                formField.field_id,
                true,
                formField.field_name,
                formField.field_type
            )
            viewModel.getRecordDetail().fields.add(field)
        }
        // The stored list is replaced rather than merged, so the data passed in becomes the
        // field's full value.
        field.value?.clear()
        field.value.addAll(data)
        // The whole adapter is redrawn so that convert re-reads the new IDs and restarts each name
        // lookup.
        adapter?.notifyDataSetChanged()
    }
}
