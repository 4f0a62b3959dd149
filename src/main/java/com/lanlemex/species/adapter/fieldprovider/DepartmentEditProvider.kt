/*
 * Renders a department form field in a multi-type list and lets the user pick a department path
 * from a cascading popup. convert reads the field's stored values from the record detail, each a
 * serialised FormFieldOpt whose first child at each level forms a path, and shows them as names
 * joined by "、". A click loads the department tree once through the view model, caches it in
 * selectedDepartment, and then opens the picker. The loading flag blocks repeat clicks until the
 * popup reports a dismiss or a choice. A choice is written back into viewModel.recordDetail as one
 * nested chain, and the adapter is refreshed so convert redraws it.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.data.db.DepartmentEntity
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class DepartmentEditProvider(
    private val mContext: BaseFragment<*, *>,
    var editable: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {
    /**
     * Set on each accepted click and cleared only by the popup's dismiss or select callbacks, so
     * clicks while the tree loads or the popup is open do nothing.
     */
    var loading = false
    /**
     * Department tree fetched on the first click and reused on every later one; its json holds the
     * root options for the picker.
     */
    var selectedDepartment: DepartmentEntity? = null

    override val layoutId: Int = R.layout.species_record_field_item_base

    /**
     * Identifies this provider's rows among the adapter's item types.
     */
    override val itemViewType: Int = 13

    override fun convert(helper: BaseViewHolder, item: FormField) {

        val mutableList = mutableListOf<FormFieldOpt>()
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)
        val attr = JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        // A field's own recordDetail wins; otherwise the view model's shared one is read.
        val recordDetail = item.recordDetail ?: viewModel.recordDetail
        FormUtil.findFieldFill(recordDetail, item.field_id)?.value?.forEach { o ->
            FormFieldOpt.objectFromData(o as String)?.let { mutableList.add(it) }
        }

        // 生成可视化string
        val stringBuilder: StringBuilder = StringBuilder()

        // Follows only the first child at each level. For A with child B, it appends "A、" and then
        // "B、", and at the leaf it removes the trailing separator, giving "A、B".
        fun appendData(opt: FormFieldOpt, stringBuilder: StringBuilder) {
            stringBuilder.append(opt.name)
            stringBuilder.append("、")
            if (opt.children?.isNotEmpty() == true) {
                appendData(opt.children!![0], stringBuilder)
            } else {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
        }

        mutableList.forEach { appendData(it, stringBuilder) }

        // Edit and read-only modes write into different views, and only the matching container is
        // made visible below.
        val tvContent =
            if (editable) binding.tvContent else binding.tvViewContent
        tvContent.text = stringBuilder.toString()
        binding.llViewContent.visibility =
            if (editable) View.GONE else View.VISIBLE
        binding.clEditView.visibility =
            if (editable) View.VISIBLE else View.GONE
        if (editable) {
            tvContent.hint = context.getString(
                if (item.required) R.string.work_select_request else R.string.work_select
            )
            binding.tvFieldName.text = item.field_name
            if (item.tip.isBlank().not()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
        } else {
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
        }

        binding.root.clickWithTrigger {
            if (!editable) return@clickWithTrigger
            if (loading) return@clickWithTrigger
            loading = true

            // 第一次打开获取部门数据
            if (selectedDepartment == null) {
                // Loads in the fragment's lifecycle scope and opens the picker only after the tree
                // is cached.
                mContext.lifecycleScope.launch {
                    selectedDepartment = viewModel.model.findDepartmentEntity("")
                    showCascadePicker(item)
                }
                return@clickWithTrigger
            }

            showCascadePicker(item)
        }
    }

    /** 弹出部门级联选择框 */
    private fun showCascadePicker(field: FormField) {
        // Top-level departments only; deeper levels come from the children callback passed below.
        val root = JsonUtils.fromJsonList(selectedDepartment?.json, FormFieldOpt::class.java)
        val items = mutableListOf<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()


        root?.forEach { opt ->
            items.add(CascadeSelectorPop.SelectorBean(opt.id ?: "", opt.name ?: "", opt))
        }

        CascadeSelectorPop<FormFieldOpt>(
            mContext.requireContext(),
            field.field_name,
            mutableListOf(),
            false,
            { loading = false },
            items,
            { selectedChain ->
                val chain = selectedChain as ArrayList<FormFieldOpt>
                loading = false
                // Creates a fill and registers it in the record if the record has none for this
                // field yet.
                val fill = FormUtil.findFieldFill(viewModel.recordDetail, field.field_id) ?: run {
                    FormFieldFill(field.field_id, true, field.field_name, field.field_type)
                        .also { that -> viewModel.recordDetail?.fields?.add(that)}
                }

                // A new pick replaces any earlier values instead of adding to them.
                fill.value?.clear()

                // 将选中的各级节点串成一条链
                fun buildChain(list: ArrayList<FormFieldOpt>, i: Int): FormFieldOpt {
                    val nodes = ArrayList(list)
                    val children = ArrayList<FormFieldOpt>()
                    nodes.getOrNull(i)?.children = null
                    if (i < nodes.size - 1) {
                        children.add(buildChain(nodes, i + 1))
                        nodes.getOrNull(i)?.children = children
                    }
                    return nodes[i]
                }


                fill.value.add(Gson().toJson(buildChain(chain, 0)))

                // Redraws the rows so convert re-reads the stored chain and shows it.
                adapter?.notifyDataSetChanged()
            },
            { select ->
                val list = mutableListOf<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()
                select.hasChildren
                // Builds the next column from the tapped option's children, giving an empty list
                // when it has none.
                select.children?.forEach { opt ->
                    list.add(CascadeSelectorPop.SelectorBean(opt.id ?: "", opt.name ?: "", opt))
                }
                list
            }
        ).let {
            // Shows the picker as a popup that closes on outside taps and cannot be dragged.
            XPopup.Builder(mContext.requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(it)
                .show()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

}
