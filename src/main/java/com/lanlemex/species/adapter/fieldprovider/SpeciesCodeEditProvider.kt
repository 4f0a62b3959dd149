/*
 * Shows a form field whose value is a list of species code selections, either as an editable
 * picker row or as a read-only row. Each stored type/code pair is turned into readable text off
 * the main thread. convert reads the current selections through getSelectedCodes and starts a
 * lookup coroutine in the host fragment's lifecycle scope. A click sends those selections to the
 * selector screen as "typeId,codeId" strings with request code 160. saveSelectedCodes takes
 * strings in that same format back, writes them into the record's field fill and rebinds the whole
 * adapter.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.SpeciesCodeValueBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordAddSubDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SubRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.google.gson.Gson
import java.io.Serializable
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeciesCodeEditProvider(
    private val host: BaseFragment<*, *>,
    var editable: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {

    /**
     * The multi-provider adapter sends items of this view type to this provider.
     */
    override val itemViewType: Int = 25
    override val layoutId: Int = R.layout.species_record_field_item_base

    /**
     * Holds at most one pending lookup per view holder, so a rebound holder can cancel the older
     * one. Weak keys let holders that are no longer referenced drop out of the map.
     */
    private val lookupJobs = WeakHashMap<BaseViewHolder, Job>()

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }


    override fun convert(helper: BaseViewHolder, item: FormField) {
        val view = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        view.rv.visibility = View.GONE
        // Read-only mode writes into the view-content text instead of the editable one.
        val tvContent = if (editable) view.tvContent else view.tvViewContent
        //加载数据
        val selectedDatas = getSelectedCodes(item)
        tvContent.text = ""
        // Cancelling before the new launch stops a slower lookup from an earlier bind of this
        // recycled holder from overwriting the text of the current item.
        lookupJobs.remove(helper)?.cancel()
        if (selectedDatas.isNotEmpty()) {
            lookupJobs[helper] = host.lifecycleScope.launch {
                val data = withContext(Dispatchers.IO) {
                    val builder = StringBuilder()
                    for (bean in selectedDatas) {
                        // Missing ids are looked up as empty strings. A pair is skipped without
                        // notice when either its type or its code item is not found.
                        val speciesCodeType = viewModel.model.findSpeciesCodeType(bean.typeId ?: "")
                        val speciesCodeItem = viewModel.model.findSpeciesCodeItem(bean.typeId ?: "", bean.codeId ?: "")
                        if (speciesCodeType != null && speciesCodeItem != null) {
                            // The separator is added in front of every entry, so the first
                            // character is removed afterwards. For example, two pairs build
                            // "、A(t1,n1)、B(t2,n2)", which is shown as "A(t1,n1)、B(t2,n2)".
                            builder.append("、")
                            builder.append(speciesCodeItem.code)
                            builder.append("(" + speciesCodeType.name + "," + speciesCodeItem.name + ")")
                        }
                    }
                    builder.toString()
                }
                // If nothing resolved, the text stays empty and the hint shows.
                val showString = if (data.isNotEmpty()) data.substring(1) else data
                tvContent.text = showString
            }
        }
        view.llViewContent.visibility = if (editable) View.GONE else View.VISIBLE
        view.clEditView.visibility = if (editable) View.VISIBLE else View.GONE
        if (editable) {
            val selectHint = if (item.required) {
                R.string.work_select_request
            } else {
                R.string.work_select
            }
            tvContent.hint = context.getString(selectHint)
            view.tvFieldName.text = item.field_name
            if (!item.tip.isBlank()) {
                view.tvTips.visibility = View.VISIBLE
                view.tvTips.text = item.tip
            } else {
                view.tvTips.visibility = View.GONE
            }
        } else {
            view.tvTips.visibility = View.GONE
            view.tvViewTitle.text = item.field_name
        }
        // The handler uses selectedDatas as read during this bind, not any later change to the
        // record.
        view.root.clickWithTrigger {
            if (editable) {
                val calcResults = mutableListOf<String>()
                selectedDatas.forEach {
                    // The "typeId,codeId" format must match what saveSelectedCodes splits on its
                    // way back.
                    calcResults.add("${it.typeId},${it.codeId}")
                }
                val bundle = Bundle()
                bundle.putString("select_mode", "IDENTITY")
                bundle.putSerializable("fields_bean", item)
                bundle.putSerializable("record", calcResults as Serializable)
                // Only the listed fragment types open the selector; for any other host the click
                // does nothing.
                when (host) {
                    is RecordAddDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is RecordAddHeaderDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is RecordAddSubDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is RecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is SpeciesShorthandRecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is SpeciesShorthandHeadDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    is SubRecordDetailFragment -> host.navigateForResult("/species/SelectorFragment", bundle, 160)
                    else -> {}
                }
            }
        }

    }

    /**
     * Uses the field's own record detail when it has one, otherwise the view model's current one.
     * The stored value is turned into JSON and parsed again as a list of beans. Returns an empty
     * list when there is no fill, the value is empty or the parse gives null.
     */
    fun getSelectedCodes(field: FormField): List<SpeciesCodeValueBean> {
        val selectedDatas = mutableListOf<SpeciesCodeValueBean>()
        //获取当前选中的数据
        val recordDetail = field.recordDetail ?: viewModel.currentRecordDetail()
        val findFieldFill = FormUtil.findFieldFill(recordDetail, field.field_id)
        if (findFieldFill != null && !findFieldFill.value.isNullOrEmpty()) {
            val value = Gson().toJson(findFieldFill.value)
            val arrayList = JsonUtils.fromJsonList(value, SpeciesCodeValueBean::class.java)
            arrayList?.let { selectedDatas.addAll(it) }
        }
        return selectedDatas
    }

    /**
     * Each string is split on commas: the first part becomes typeId and the second codeId, and any
     * further parts are ignored. A string with no comma throws an index exception.
     */
    fun saveSelectedCodes(stringList: List<String>, formField: FormField) {
        val fieldFill = FormUtil.findFieldFill(viewModel.currentRecordDetail(), formField.field_id)
        var finalValueFieldFill = fieldFill
        // If the record has no fill for this field yet, one is created and appended to the
        // record's fields.
        if (finalValueFieldFill == null) {
            finalValueFieldFill = FormFieldFill(formField.field_id, true, formField.field_name, formField.field_type)
            viewModel.currentRecordDetail().fields?.add(finalValueFieldFill)
        }
        // The new selection replaces the old one instead of being merged with it. If value is
        // null, nothing is stored.
        finalValueFieldFill.value?.clear()
        stringList.forEach { it ->
            val split = it.split(",")
            finalValueFieldFill.value?.add(SpeciesCodeValueBean(split[0], split[1]))
        }
        // Rebinds every row, so convert runs the code lookup again for this field.
        adapter!!.notifyDataSetChanged()
    }

}
