/*
 * Shows one single-choice or cascade form field of a record as a row in a multi-type list adapter.
 * convert parses the field's option list from field_ext_attr and finds the field's stored fill in
 * the record detail. It turns the first stored value into a display path. In edit mode, tapping
 * the row opens a cascade or single-choice popup. Confirming writes the chosen option as JSON into
 * the fill, creating the fill if it is missing, then refreshes the whole adapter so convert runs
 * again and shows the new value.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RecordUtils
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemBaseBinding
import com.lanlemex.species.viewmodel.RecordViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup

/**
 * 表单 单选 级联渲染
 */
class FormFieldProvider(
    private val mContext: Fragment,
    private var editMode: Boolean,
    private val viewModel: RecordViewModel,
) :
    BaseItemProvider<FormField>() {
    /**
     * The adapter sends items reporting view type 1 to this provider, so no other provider on the
     * same adapter may use 1.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.species_record_field_item_base

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // 无需额外初始化
    }

    override fun convert(helper: BaseViewHolder, item: FormField) {
        val binding = SpeciesRecordFieldItemBaseBinding.bind(helper.itemView)

        // The attributes are parsed again on every bind, and the click listener below captures
        // them.
        val formFieldAttr =
            JsonUtil.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        // The item's own recordDetail takes precedence, and the view model's detail is used only
        // when the item has none.
        val detail = item.recordDetail ?: viewModel.getRecordDetail()
        val fill = FormUtil.findFieldFill(detail, item.field_id)
        var fieldPath=""
        var opt:FormFieldOpt?=null
        // Only value[0] is read. It may already be a FormFieldOpt object or a JSON string, which
        // is the form the pickers below write, so both shapes are handled.
        if(fill!=null && fill.value!=null && fill.value.isNotEmpty()){
            opt = if(fill.value[0] is FormFieldOpt){
                fill.value[0] as FormFieldOpt
            }else{
                FormFieldOpt.objectFromData(fill.value[0] as String)
            }
            // l is true only when the parsed option has a non-empty label, and it is handed to
            // getFieldPath together with the option.
            val l=opt?.label.isNullOrEmpty().not()
            fieldPath =RecordUtils.getFieldPath(opt,l)

        }
        // Edit and view layouts share one recycled item view, so each branch sets both
        // visibilities rather than relying on the previous state.
        if (editMode) {
            binding.llViewContent.visibility = View.GONE
            binding.clEditView.visibility = View.VISIBLE
            binding.tvContent.text=fieldPath
            if (item.required) {
                binding.tvContent.hint = context.getString(R.string.work_select_request)
            } else {
                binding.tvContent.hint = context.getString(R.string.work_select)
            }
            binding.tvFieldName.text = item.field_name
            item.field_index
            if (item.tip.isNotBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
            // The listener is reset on every bind so it captures this item's current opt and
            // attributes, which are used to preselect in the popups.
            binding.root.clickWithTrigger {
                if (formFieldAttr.options.isNullOrEmpty()) {
                    ToastUtils.showLong("没有可选项")
                } else {
                    // Any fieldTypeNew other than exactly "CASCADER" opens the single-choice
                    // picker.
                    if (item.fieldTypeNew == "CASCADER") {
                        showCascadePicker(formFieldAttr, opt,binding.tvContent,item)
                    } else {
                        // 单选
                        showSinglePicker(formFieldAttr, opt,binding.tvContent,item)
                    }
                }

            }
        } else {
            binding.llViewContent.visibility = View.VISIBLE
            binding.clEditView.visibility = View.GONE
            binding.tvViewContent.text=fieldPath
            binding.tvTips.visibility = View.GONE
            binding.tvViewTitle.text = item.field_name
            // The listener is removed so that a row recycled from edit mode cannot open a picker
            // in view mode.
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * Only the flag changes here, and rows show the new mode once the adapter rebinds them.
     */
    fun setEditMode(isEdit: Boolean) {
        this.editMode = isEdit
    }

    // 显示单选
    private fun showSinglePicker(formFieldAttr: FormFieldAttr,opt: FormFieldOpt?,textView: TextView,field: FormField){
        // selectIndex stays -1 when no option id matches the stored one, for example before
        // anything is chosen. With options [A, B, C] and B stored, the loop sets it to 1.
        var selectIndex=-1
        var index=0
        val datas=ArrayList<SingleOpPopup.SingleOpBean<FormFieldOpt>>()
        formFieldAttr.options.forEach {
            datas.add(SingleOpPopup.SingleOpBean(it.label ?: "", it))
            if (it.id == opt?.id) {
                selectIndex = index
            }
            index++
        }
        val pickerPop =
            SingleOpPopup(
                mContext.requireContext(),
                initialSelectIndex = selectIndex,
                title =field.field_name ,
                needConfirm = true,
                showBack =false,
                datas = datas,
                confirmCallback = { index, sp ->
                    textView.text=sp?.label?:""
                    val fill = FormUtil.findFieldFill(field.recordDetail ?: viewModel.getRecordDetail(), field.field_id?:"")
                    if (fill == null) {
                        // When no fill exists, a new one is built from the field's id, name and
                        // type and appended to the detail's fields list, so the value is kept with
                        // the record.
                        val fill_=FormFieldFill(
                            field.field_id,
                            true,
                            field.field_name,
                            field.field_type
                        )
                        (field.recordDetail ?: viewModel.getRecordDetail())?.fields?.add(fill_)
                        fill_.value?.clear()
                        fill_.value.add(Gson().toJson(sp))
                    } else {
                        // Clearing before adding keeps a single stored value, which matches
                        // convert reading only index 0.
                        fill.value?.clear()
                        fill.value.add(Gson().toJson(sp))
                    }
                    adapter?.notifyDataSetChanged()
                }
            )
        // Touching outside dismisses the popup without calling confirmCallback, so nothing is
        // written.
        XPopup.Builder(mContext.requireContext()).dismissOnTouchOutside(true).enableDrag(false)
            .autoFocusEditText(false).asCustom(pickerPop).show()
    }

    // 显示级联
    private fun showCascadePicker(formFieldAttr: FormFieldAttr,selectOp:FormFieldOpt?,textView: TextView,field: FormField){
        // Only top-level options are built up front, and deeper levels are produced on demand by
        // nextLevelData.
        val tree= ArrayList<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()
        formFieldAttr.options?.forEach {
            tree.add(CascadeSelectorPop.SelectorBean(id = it.id ?: "", name = it.label ?: "", value = it))
        }
        val pickerPop =
            CascadeSelectorPop(
                mContext.requireContext(),
                title =field.field_name ,
                datas = tree,
                defaultSelects = mutableListOf(),
                dismiss = {},
                nextLevelData = { select: FormFieldOpt ->
                    val hasChildren = select.hasChildren
                    val nextData = ArrayList<CascadeSelectorPop.SelectorBean<FormFieldOpt>>()
                    select.children?.forEach {
                        // Children are mapped the same way as the top level, and an option with
                        // null children yields an empty next level.
                        nextData.add(
                            CascadeSelectorPop.SelectorBean(
                                id = it.id ?: "",
                                name = it.label ?: "",
                                value = it
                            )
                        )
                    }
                    nextData
                },
                callback = {chain: List<FormFieldOpt> ->
                        val selected = chain as ArrayList<FormFieldOpt>
                        var fill = FormUtil.findFieldFill(field.recordDetail ?: viewModel.getRecordDetail(), field.field_id)
                        if(fill==null){
                            fill=FormFieldFill(
                                field.field_id,
                                true,
                                field.field_name,
                                field.field_type
                            )
                            (field.recordDetail ?: viewModel.getRecordDetail())?.fields?.add(fill)
                        }
                        fill.value?.clear()

                        // 将选中的各级选项串成逐级嵌套的单链结构
                        fun chain(list: ArrayList<FormFieldOpt>, index: Int): FormFieldOpt {
                            val al = ArrayList<FormFieldOpt>()
                            al.addAll(list)
                            val next = ArrayList<FormFieldOpt>()
                            // Clearing children first discards the unchosen siblings from the
                            // option tree, so only the selected path is serialized.
                            al[index].children=null
                            if (index < al.size - 1) {
                                next.add(chain(al, index + 1))
                                al[index].children= next
                            }
                            return al[index]
                        }
                        fill.value.add(Gson().toJson(chain(selected,0)))
                        adapter?.notifyDataSetChanged()
                }
            )
        // The builder setup matches the single picker's, except that autoFocusEditText(false) is
        // not set here.
        XPopup.Builder(mContext.requireContext()).dismissOnTouchOutside(true).enableDrag(false)
            .asCustom(
                pickerPop
            ).show()
    }
}
