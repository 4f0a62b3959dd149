/*
 * Draws one sub-form field of a record form as a row in a multi-type list, either as an editable
 * block or as a read-only list of sub-records. The host fragment's type decides which ids are
 * copied into the navigation bundle and which of two routes opens the sub-record detail screen.
 * All three click paths launch that screen for a result with the same request code. Deleting a row
 * changes the view model's current record in three places: the database through `deleteSubRecord`,
 * the `subRecordMap` list for the form id, and the answer strings in the field's fill. Changing
 * the edit mode refreshes the whole outer list.
 */
package com.lanlemex.species.adapter.fieldprovider

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.GroupBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.SubFormAnswerBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.bean.form.FormFieldAttr
import com.elranix.lib_base.data.bean.form.FormFieldFill
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils
import com.lanlemex.species.adapter.RecordSubItemSampleAdapter
import com.lanlemex.species.ui.RecordAddDetailFragment
import com.lanlemex.species.ui.RecordAddHeaderDetailFragment
import com.lanlemex.species.ui.RecordDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandHeadDetailFragment
import com.lanlemex.species.ui.species_shorthand.SpeciesShorthandRecordDetailFragment
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordFieldItemSubBinding
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * Binds sub-form rows for the host fragment, which also serves as the launcher for detail screens
 * and as the coroutine scope. All record data is read from and written to
 * `viewModel.getCurrentRecord()`.
 */
class SubFormEditProvider(
    private val mContext: BaseFragment<*, *>,
    var isEdit: Boolean,
    private val viewModel: RecordViewModel
) : BaseItemProvider<FormField>() {
    override val layoutId: Int = R.layout.species_record_field_item_sub

    /**
     * The multi-type adapter sends items whose type is 4 to this provider, so no other provider
     * registered on the same adapter may use 4.
     */
    override val itemViewType: Int = 4

    // Current edit state; changing it redraws the list
    var enableEdit: Boolean = isEdit
        set(value) {
            field = value
            getAdapter()?.notifyDataSetChanged()
        }

    /**
     * Runs on every bind, including recycled views, so it rebuilds a fresh inner adapter and its
     * click listeners each time.
     */
    override fun convert(helper: BaseViewHolder, item: FormField) {
        // 初始化视图
        val data = ArrayList<Any>();
        val binding = SpeciesRecordFieldItemSubBinding.bind(helper.itemView)

        // `attr.form_id` is both the key into `subRecordMap` and the `form_id` argument passed to
        // the detail screen.
        val attr = JsonUtils.fromJson(item.field_ext_attr, FormFieldAttr::class.java)
        var mTrackId = ""
        var projectId = ""
        var positionUuid = ""
        var formFillCase = ""
        var speciesId: String? = null
        var opType: String? = null
        var addNewRecord = false
        // Hosts not listed here leave every id as an empty string or null. Only
        // `RecordAddDetailFragment` can set `addNewRecord` to true. Only the two shorthand
        // fragments set `speciesId` and `opType`; the other hosts pass them as null.
        when (mContext) {
            is RecordAddDetailFragment -> {
                mTrackId = mContext.trackId ?: ""
                projectId = mContext.projectId ?: ""
                positionUuid = mContext.positionUuid ?: ""
                formFillCase = mContext.formFillCase ?: ""
                addNewRecord = mContext.isAddNewRecord
            }

            is RecordAddHeaderDetailFragment -> {
                mTrackId = mContext.trackId ?: ""
                projectId = mContext.projectId ?: ""
                positionUuid = mContext.positionUuid ?: ""
                formFillCase = mContext.formFillCase ?: ""
            }

            is RecordDetailFragment -> {
                mTrackId = mContext.trackId ?: ""
                projectId = mContext.projectId ?: ""
                positionUuid = mContext.positionUuid ?: ""
                formFillCase = mContext.formFillCase ?: ""
            }
            is SpeciesShorthandRecordDetailFragment-> {
                speciesId = mContext.speciesId ?: ""
                opType = mContext.opType
            }
            is SpeciesShorthandHeadDetailFragment->{
                speciesId = mContext.speciesId ?: ""
                opType = mContext.opType
            }
        }

        // The read-only container and the edit container are always shown in opposite states.
        binding.llViewContent.visibility = if (enableEdit) View.GONE else View.VISIBLE
        binding.clEditView.visibility = if (enableEdit) View.VISIBLE else View.GONE

        if (enableEdit) {

            binding.rv.setPadding(0, 0, 0, 0)
            binding.tvFieldName.text = item.field_name
            // 提示
            if (!item.tip.isBlank()) {
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = item.tip
            } else {
                binding.tvTips.visibility = View.GONE
            }
            binding.rv.setBackgroundColor(-0x1)
            // Tapping anywhere on the row opens the detail screen to add a sub-record. If the form
            // id is empty, the user sees a toast and nothing else happens.
            binding.root.clickWithTrigger {

                if (StringUtils.isEmpty(attr.form_id)) {
                    ToastUtils.showLong("子表单数据异常，表单id 为空，无法继续")
                    return@clickWithTrigger
                }
                // 处理字段点击事件, 进入下一层级
                mContext?.let {
                    val bundle = Bundle()
                    bundle.putSerializable("fields_bean", item)
                    bundle.putString("form_id", attr.form_id)
                    bundle.putString("track_id", mTrackId)
                    bundle.putBoolean("enable_edit", enableEdit)
                    bundle.putString("task_id", viewModel.getCurrentRecord().missionId)
                    bundle.putBoolean("add_new_record", addNewRecord)
                    bundle.putString("form_puuid", viewModel.getCurrentRecord().uuid)
                    bundle.putString("form_fill_case", formFillCase)

                    bundle.putString("project_id", projectId)
                    bundle.putString("position_uuid", positionUuid)
                    bundle.putString("species_id", speciesId)
                    bundle.putString("op_type", opType)

                        // Shorthand hosts open the shorthand sub-detail route; every other host
                        // opens the record sub-detail route.
                        var path = "/species/RecordAddSubDetailFragment"
                        if (mContext is SpeciesShorthandRecordDetailFragment
                        ||mContext is SpeciesShorthandHeadDetailFragment)
                        {
                            path = "/species/SpeciesShorthandSubDetailFragment"
                        }
                    // Request code 104 is used by all three launches in this class, so the host
                    // handles new and existing sub-records through the same result code.
                    it.startFragmentForResult(
                        path,
                        bundle,
                        104
                    )
                }
            }

            // Edit-mode inner adapter; its fourth argument is `true`, while the read-only adapter
            // omits it.
            val fieldAdapter =
                RecordSubItemSampleAdapter(mContext, enableEdit, viewModel, true)

            // set OnItemClickListener listener
            fieldAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val group = fieldAdapter.getItem(i)

                mContext?.let {
                    val bundle = Bundle()
                    bundle.putSerializable("fields_bean", item)
                    bundle.putString("form_puuid", viewModel.getCurrentRecord().uuid)
                    // Opens the first detail of the tapped group. If the group has no details,
                    // `sub_record_uuid` is stored as null.
                    bundle.putString("sub_record_uuid", group.recordDetails?.getOrNull(0)?.uuid)
                    bundle.putString("track_id", mTrackId)
                    bundle.putString("task_id", viewModel.getCurrentRecord().missionId)
                    bundle.putString("form_id", attr.form_id)
                    bundle.putBoolean("enable_edit", enableEdit)
                    bundle.putString("species_id", speciesId)
                    bundle.putString("op_type", opType)
                    bundle.putBoolean("add_new_record", addNewRecord)
                    bundle.putString("form_fill_case", formFillCase)

                    var path = "/species/RecordAddSubDetailFragment"
                    if (mContext is SpeciesShorthandRecordDetailFragment
                        ||mContext is SpeciesShorthandHeadDetailFragment)
                    {
                        path = "/species/SpeciesShorthandSubDetailFragment"
                    }
                    it.startFragmentForResult(
                        path,
                        bundle,
                        104
                    )
                }
            }

            fieldAdapter.addChildClickViewIds(R.id.delete)
            fieldAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val group = fieldAdapter.getItem(i)
                // When the group has no details, `recordUuid` is an empty string.
                val recordUuid = group.recordDetails?.firstOrNull()?.uuid ?: ""

                if (view.id == R.id.delete) {
                    // The database delete runs in the host's lifecycle scope. The list and map
                    // updates below run at once and do not wait for it to finish.
                    mContext.lifecycleScope.launch {
                        viewModel.deleteSubRecord(recordUuid)
                    }
                    adapter.removeAt(i)

                    // Rebuilds the form's list without the deleted uuid. For example, [a, b, c]
                    // with b deleted becomes [a, c]. If no list existed for this form id, an empty
                    // list is stored.
                    val afterRemove = arrayListOf<RecordBean.RecordDetail>()
                    viewModel.getCurrentRecord().subRecordMap[attr.form_id]?.let {
                        for(itt in it)
                        {
                            if(itt.uuid != recordUuid)
                            {
                                afterRemove.add(itt)
                            }
                        }
                    }

                    viewModel.getCurrentRecord().subRecordMap[attr.form_id] = afterRemove

                    // Hides the inner list once its last row is removed.
                    binding.rv.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
                    // With `isRemove` true, this only removes the matching answer string from the
                    // field's fill value.
                    group.recordDetails?.firstOrNull()?.let { updateSubFormFill(it,item,true) }

                    // Rebinds the outer list so other rows that depend on the record see the
                    // change.
                    getAdapter()?.notifyDataSetChanged()
                }
            }

            // Only sub-records stored under this field's form id are shown.
            val subForms = viewModel.getCurrentRecord()?.subRecordMap?.get(attr.form_id)// 拿到需要展示的子表单数据

            if (subForms?.isNotEmpty() == true) {
                binding.rv.visibility = View.VISIBLE
            } else {
                binding.rv.visibility = View.GONE
            }

            binding.rv.isNestedScrollingEnabled = false
            binding.rv.setHasFixedSize(true)
            // The divider is added only once, because `convert` runs again on a recycled view;
            // without this check, dividers would stack.
            if (binding.rv.itemDecorationCount == 0) {
                val itemDecoration =
                    DividerItemDecoration(binding.rv.context, DividerItemDecoration.VERTICAL)
                val myDra =
                    ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line)
                itemDecoration.setDrawable(myDra)
                binding.rv.addItemDecoration(itemDecoration)
            }
            binding.rv.layoutManager = LinearLayoutManager(
                binding.rv.context, RecyclerView.VERTICAL,
                false
            )

            binding.rv.adapter = fieldAdapter

            val groupList = ArrayList<GroupBean>()

            // Each sub-record becomes its own group, holding the field list from `subFormMap`
            // under its own `formId`, or an empty list if none is stored there.
            subForms?.forEach {
                val subFields = viewModel.getCurrentRecord().subFormMap[it.formId] ?: listOf()

                val tmp = GroupBean(subFields, mutableListOf<RecordBean.RecordDetail>(it)).apply {
                    form = null
                }

                groupList.add(tmp)
            }

            fieldAdapter.setList(groupList)
        } else {
            binding.tvTips.visibility = View.GONE
            binding.tvViewContent.text = item.field_name
            binding.rv.visibility = View.VISIBLE
            binding.rv.setPadding(0, 0, 0, 0)


            val listFieldAdapter =
                RecordSubItemSampleAdapter(
                    mContext,
                    enableEdit,
                    viewModel
                )


            // set OnItemClickListener listener
            listFieldAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                val group: GroupBean = listFieldAdapter.getItem(i)

                // Same navigation as in edit mode, except `fields_bean` is not put in the bundle.
                mContext?.let { it ->
                    val bundle = Bundle()
                    bundle.putString("form_puuid", viewModel.getCurrentRecord().uuid)
                    bundle.putString("sub_record_uuid", group.recordDetails?.getOrNull(0)?.uuid)
                    bundle.putString("track_id", mTrackId)
                    bundle.putString("task_id", viewModel.getCurrentRecord().missionId)
                    bundle.putString("form_id", attr.form_id)
                    bundle.putBoolean("enable_edit", enableEdit)
                    bundle.putBoolean("add_new_record", addNewRecord)
                    bundle.putString("form_fill_case", formFillCase)
                    bundle.putString("species_id", speciesId)
                    bundle.putString("op_type", opType)
                    var path = "/species/RecordAddSubDetailFragment"
                    if (mContext is SpeciesShorthandRecordDetailFragment
                        ||mContext is SpeciesShorthandHeadDetailFragment)
                    {
                        path = "/species/SpeciesShorthandSubDetailFragment"
                    }
                    it.startFragmentForResult(
                        path,
                        bundle,
                        104
                    )
                }
            }

            binding.rv.isNestedScrollingEnabled = false
            binding.rv.setHasFixedSize(true)
            binding.rv.visibility = View.VISIBLE
            binding.rv.layoutManager = LinearLayoutManager(
                binding.rv.context, RecyclerView.VERTICAL,
                false
            )
            binding.rv.adapter = listFieldAdapter
            binding.rv.itemDecorationCount

            val groupList = ArrayList<GroupBean>()

            // 从 FormField 获取解析的 GroupBean 列表
            val parsedGroups = item.fieldGroups ?: listOf()

            // Flattens the groups so that each record detail is a separate row that shares its
            // parent's `groups` and `form`. For example, groups with 3 details and 1 detail give 4
            // rows.
            parsedGroups.forEach { group ->
                group.recordDetails?.forEach { recordDetail ->
                    val newGroup = GroupBean(group.groups, mutableListOf(recordDetail)).apply {
                        form = group.form
                    }
                    groupList.add(newGroup)
                }
            }
            listFieldAdapter.setList(groupList)
        }
    }

    /**
     * Keeps one JSON answer per sub-record in this field's fill. It first drops every entry whose
     * parsed `suuid` equals `data.uuid`. When removing, it stops there. Otherwise it adds a fresh
     * entry, so saving the same sub-record twice replaces its entry rather than duplicating it.
     */
    fun updateSubFormFill(
        data: RecordBean.RecordDetail,
        fieldsBean: FormField,
        isRemove: Boolean = false
    ) {

        var ff = FormUtil.findFieldFill(viewModel.getCurrentRecord(), fieldsBean.field_id)
        val copy = ArrayList<Any>()
        ff?.value?.forEach {
            // Each stored value is parsed back from its string form to compare uuids. For example,
            // with value [A(s1), B(s2)] and `data.uuid` s2, the result is [A].
            val objectFromData = SubFormAnswerBean.objectFromData(it.toString())
            if (objectFromData?.suuid != data?.uuid) {
                copy?.add(it)
            }
        }
        ff?.value = copy

        // When a fill does not exist, the removal path changes nothing and creates nothing.
        if (isRemove) return

        // When the record has no fill for this field yet, a new one is created from the field's
        // id, name and type and appended to the record's `fields`.
        if (ff == null) {
            ff = FormFieldFill(fieldsBean.field_id, true, fieldsBean.field_name, fieldsBean.field_type)
            viewModel.getCurrentRecord().fields.add(ff)
        }

        val ff_value = ff.value

        // The answer stores the sub-form id, the sub-record uuid, its record time, and the field's
        // `subFirstValue` as its display name.
        val st = SubFormAnswerBean()
        st.apply {
            formid = data.formId
            suuid = data.uuid
            name = fieldsBean.subFirstValue
            record_time = data.recordTime
        }
        val toJson = Gson().toJson(st)
        // Inserting at index 0 puts the most recently saved sub-record first.
        ff_value?.add(0, toJson)
    }

    /**
     * Rebinds every row. This requires the provider to be attached to an adapter, otherwise `!!`
     * throws.
     */
    fun refresh(){
        getAdapter()!!.notifyDataSetChanged()
    }

    /**
     * No per-holder setup is done here; all binding and listener wiring happens in `convert`.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }
}
