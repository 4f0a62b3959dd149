/*
 * Renders a cascading-choice form field as one row of a multi-type list, and lets the user pick a
 * chain of options in a popup. convert reads the stored answer from the record and turns it into a
 * dash-joined path with buildPath. It then shows that path in either the edit layout or the
 * read-only layout. In edit mode a tap opens CascadeSelectorPop, fed from the field's option tree.
 * The chosen levels are chained by buildOtherTree, saved as JSON into the current record's fill,
 * and the adapter is refreshed so convert runs again.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lanlemex.species.viewmodel.RecordViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

/**
 * editMode is a public var, so the owner can flip it and rebind to switch every row of this type
 * between input and display.
 */
class CascadeFieldProvider(
    private val hostFragment: BaseFragment<*, *>,
    var editMode: Boolean,
    private val viewModel: RecordViewModel,
) : BaseItemProvider<FormField>() {

    // 选择弹窗是否正在显示，防止重复弹出
    var pickerOpen = false

    /**
     * Identifies this provider's rows among the other providers registered on the same adapter, so
     * the value must not clash with theirs.
     */
    override val itemViewType: Int
        get() = 10

    override val layoutId: Int
        get() = R.layout.species_record_field_item_base

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val resultItems = arrayListOf<FormFieldOpt>()
        val mBinding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        // The picker's option tree comes from the field's extended-attribute JSON, and it is
        // parsed again on every bind.
        val formFieldAttrs =
            JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)

        // 隐藏文件列表
        mBinding.rv?.visibility = View.GONE

        // 填值逻辑
        val curRecord = item.recordDetail ?: viewModel.getCurrentRecord()

        // 找到对应的值
        val findFieldFill = FormUtil.findFieldFill(curRecord, item.field_id)

        // Each stored value is a JSON string holding one option tree; strings that objectFromData
        // cannot turn into an option are dropped.
        findFieldFill?.value?.forEach {
            val formFieldOpt = FormFieldOpt.objectFromData(it as String)
            if (formFieldOpt != null) {
                resultItems.add(formFieldOpt)
            }
        }

        val sb = StringBuilder()

        // Every stored tree is appended to the same builder with no separator, so several stored
        // values show as their paths run together.
        for (i in resultItems) {
            buildPath(i, sb)
        }

        // 填充数据逻辑
        mBinding.llViewContent.visibility = if (editMode) View.GONE else View.VISIBLE
        mBinding.clEditView.visibility = if (editMode) View.VISIBLE else View.GONE
        // The hint text depends on the required flag, and the tips row is shown only when the tip
        // has non-blank text.
        if (editMode) {
            mBinding.tvContent.hint = context.getString(
                if (item.required) {
                    R.string.work_select_request
                } else {
                    R.string.work_select
                }
            )
            mBinding.tvFieldName.text = item.field_name
            if (item.tip.isNotBlank()) {
                mBinding.tvTips.visibility = View.VISIBLE
                mBinding.tvTips.text = item.tip
            } else {
                mBinding.tvTips.visibility = View.GONE
            }
            mBinding.tvContent.text = sb.toString()
        } else {
            mBinding.tvTips.visibility = View.GONE
            mBinding.tvViewTitle.text = item.field_name
            mBinding.tvViewContent.text = sb.toString()
        }

        // The listener is attached on every bind but acts only in edit mode, and pickerOpen stops
        // a second popup from opening while one is showing.
        mBinding.root.clickWithTrigger {
            if (!editMode) return@clickWithTrigger
            if (pickerOpen) return@clickWithTrigger
            pickerOpen = true
            // The picker's first column is the root options; a missing id or name becomes an empty
            // string.
            val options = formFieldAttrs.options
            val datas = ArrayList<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()
            options?.forEach {
                datas.add(
                    CascadeSelectorPop.SelectorBean(
                        it.id ?: "",
                        it.name ?: "",
                        it
                    )
                )
            }
            // Closing the popup without a choice clears the guard, so the row can be tapped again.
            val dismissCallback: () -> Unit = {
                pickerOpen = false
            }
            // Supplies the next column on demand: when the user picks an option, its direct
            // children are wrapped the same way as the roots.
            val data: (FormFieldOpt) -> MutableList<CascadeSelectorPop.SelectorBean<FormFieldOpt>> =
                { data -> // 闭包
                    data.hasChildren
                    val subDatas = arrayListOf<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()

                    data.children?.forEach {
                        subDatas.add(
                            CascadeSelectorPop.SelectorBean(
                                it.id ?: "",
                                it.name ?: "",
                                it
                            )
                        )
                    }
                    subDatas
                }
            // Receives the chosen options, one per level from root to leaf, and replaces the
            // field's stored value with a single JSON string.
            val selectBlock: (List<FormFieldOpt>) -> Unit = {
                pickerOpen = false
                // 将返回值拼装成final

                val list = it as ArrayList<FormFieldOpt>

                // 去除冗余数据，变成标准树
                var findFormFill = FormUtil.findFieldFill(viewModel.getCurrentRecord(), item.field_id)
                if (findFormFill == null) {
                    // 新增field
                    val form = FormFieldFill(
                        item.field_id,
                        true,
                        item.field_name,
                        item.field_type
                    )
                    findFormFill = form
                    // A record with no entry for this field gets a new fill appended to its
                    // fields, so later binds find it through FormUtil.findFieldFill.
                    viewModel.getCurrentRecord()?.fields?.add(findFormFill)
                }

                findFormFill.value?.clear()
                findFormFill.value.add(
                    Gson().toJson(buildOtherTree(list, 0))
                )

                adapter?.notifyDataSetChanged()
            }
            val popup = CascadeSelectorPop(
                hostFragment.requireContext(),
                item.field_name, mutableListOf(),
                dismiss = dismissCallback,
                datas = datas,
                callback = selectBlock,
                nextLevelData = data
            )
            // Built with the host fragment's context; tapping outside closes the popup and
            // dragging is disabled.
            XPopup.Builder(hostFragment.requireContext())
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(popup)
                .show()

        }
    }

    /**
     * 组装树链：第 i 项的 children 只保留第 i+1 项，依次串成一条链
     */
    private fun buildOtherTree(list: ArrayList<FormFieldOpt>, i: Int): FormFieldOpt {

        // Only the list is copied; its elements are the same option objects, so the children
        // assignments below change the options passed in. Example: [A, B, C] sets A.children=[B],
        // B.children=[C] and C.children=null, then returns A. Clearing children first drops any
        // subtrees the options carried from the option tree.
        val value = ArrayList<FormFieldOpt>().apply {
            addAll(list)
        }
        val children = arrayListOf<FormFieldOpt>()
        value.getOrNull(i)?.children = null
        if (i < value.size - 1) {
            children.add(buildOtherTree(value, i + 1))
            value.getOrNull(i)?.children = children
        }
        return value[i]
    }

    /**
     * Appends each name plus a dash while following only the first child at each level, then
     * removes the final dash at the leaf; A with child B gives "A—B".
     */
    private fun buildPath(it: FormFieldOpt, sb: StringBuilder) {
        sb.append(it.name)
        sb.append("—")
        if (!it.children.isNullOrEmpty()) {
            buildPath(it.children!![0], sb)
        } else {
            sb.deleteCharAt(sb.lastIndex)
        }
    }

    /**
     * Left empty; the click handler is attached in convert on each bind instead.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
