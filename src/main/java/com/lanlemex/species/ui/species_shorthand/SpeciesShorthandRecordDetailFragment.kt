/*
 * Shows one species shorthand record and its dynamic form in one of several modes chosen by the
 * op_type argument: add, identify, view_edit, or any other value for read-only. initData reads the
 * arguments, builds both field lists, sets visibilities for the mode and asks RecordViewModel to
 * load the record or form. bindObservers reacts to recordLoadResult by calling renderForm, which
 * fills the extension-header list and the main field list from the form's field string. The
 * pendingSubmit flag decides whether the recordChanged and recordSaved observers close the page;
 * only the tvOk submit paths set it to true. Results from pickers and sub-form pages come back
 * through onActivityResult, keyed by request code, and go into viewModel.recordDetail or the
 * matching FieldAdapter provider.
 */
package com.lanlemex.species.ui.species_shorthand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesShorthandRecordDetailViewBinding
import app.remote.ItemDao
import app.form.model.FormUiModel
import java.util.ArrayList
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import app.form.QueryRecordOrFormParam
import app.form.SpShorthandRecordOrForm
import app.dao.RecordDao
import app.form.CheckedValue
import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.UserCache

/**
 * 速记内容。
 */
@Route(path = "/species/SpeciesShorthandRecordDetailFragment")
class SpeciesShorthandRecordDetailFragment :
    BaseFragment<SpeciesShorthandRecordDetailViewBinding, RecordViewModel>() {
    // 当前 GPS 坐标。
    private var gps: Gps? = null

    // 当前所属物种 id。
    var speciesId: String? = null

    // 当前记录 uuid。
    var recordUuid: String? = null

    // 当前扩展表头关联的主表记录 uuid。
    var headRecordUuid: String? = null

    // 当前展示的主记录实体。
    private var recordEntity: SpeciesShorthandRecord? = null

    // 当前页面操作类型。
    var opType = "add"

    // 当前表单 id。
    private var formId: String? = null

    // 当前是否在等待提交结果。
    private var pendingSubmit = false

    // 当前表头是否存在扩展字段。
    private var hasExtInfoFields = false

    // 当前速记及其关联的记录和表单数据。
    private var speciesData: SpShorthandRecordOrForm? = null

    // 当前字段列表适配器。
    private lateinit var fieldAdapter: FieldAdapter

    // 当前顶部扩展表头字段适配器。
    private lateinit var headerFieldAdapter: FieldAdapter

    // 当前表单 UI 模型。
    private var formEntity: FormUiModel? = null

    // 当前是否处于编辑状态。
    private var editing = false

    // 当前表单字段列表。
    private var fields: MutableList<FormField> = mutableListOf()

    // 当前表单是否允许编辑。
    private var editable = true

    /**
     * 初始化列表和页面数据。
     */
    override fun initData() {
        super.initData()
        // Missing keys fall back to empty strings, false for enable_edit, null for
        // head_record_uuid and VIEW for op_type. With no arguments bundle at all, the field
        // initializers remain, so opType stays add and formId stays null.
        arguments?.let {
            recordUuid = it.getString("record_uuid", "")
            formId = it.getString("form_id", "")
            editable = it.getBoolean("enable_edit", false)
            speciesId = it.getString("species_id", "")
            headRecordUuid = it.getString("head_record_uuid")
            opType = it.getString("op_type", "VIEW")
        }

        // Must run after the arguments are read, because fieldAdapter takes opType == add at
        // construction, and before the mode branch below, which calls fieldAdapter.setEditMode.
        initRecyclerViews()

        // Only button texts and visibilities differ per mode. An unrecognised opType, including
        // the VIEW default, takes the last branch: both bottom buttons are hidden and only the
        // identification result is shown.
        when (opType) {
            "add" -> {
                setFragmentTitle("速记内容")
                binding.llBottomView.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                binding.tvOk.text = "确定"
                // Add mode starts editable, with the identification switch instead of the result
                // text and with the place and time edit icons shown.
                fieldAdapter.setEditMode(true)
                binding.tvIdenResult.visibility = View.GONE
                binding.swIden.visibility = View.VISIBLE
                binding.tvIdenFlag.visibility = View.VISIBLE
                binding.tvApplyIden.visibility = View.GONE
                binding.ivPlaceFlag.visibility = View.GONE
                binding.ivPlaceEdit.visibility = View.VISIBLE
                binding.ivTimeEdit.visibility = View.VISIBLE
            }

            "identify" -> {
                setFragmentTitle("物种鉴定")
                binding.llBottomView.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
                // Identify mode only relabels tvOk; the tvOk handler in bindClickListeners acts
                // only for add and view_edit.
                binding.tvOk.text = "鉴定"
                binding.tvIdenResult.visibility = View.VISIBLE
                binding.swIden.visibility = View.GONE
                binding.tvIdenFlag.visibility = View.GONE
                binding.tvApplyIden.visibility = View.GONE
            }

            "view_edit" -> {
                setFragmentTitle("记录详情")
                // tvOk starts as an edit button: the first tap calls setEditMode(true) and the
                // next tap validates and saves. Unlike the other branches, this one does not hide
                // tvCancel.
                binding.tvOk.text = "编辑"
                binding.llBottomView.visibility = View.VISIBLE
                binding.tvIdenResult.visibility = View.VISIBLE
                binding.swIden.visibility = View.GONE
                binding.tvIdenFlag.visibility = View.GONE
            }

            else -> {
                setFragmentTitle("记录详情")
                binding.tvCancel.visibility = View.GONE
                binding.tvOk.visibility = View.GONE
                binding.tvIdenResult.visibility = View.VISIBLE
                binding.swIden.visibility = View.GONE
                binding.tvIdenFlag.visibility = View.GONE
                binding.tvApplyIden.visibility = View.GONE
            }
        }

        showLoading("加载中...")
        // speciesId travels in nodeName and headRecordUuid in formName. The result arrives
        // asynchronously through recordLoadResult, whose observer also dismisses the loading
        // indicator.
        viewModel.loadRecordOrForm(
            QueryRecordOrFormParam(
                formId.orEmpty(),
                recordUuid
            ).apply {
                nodeName = speciesId
                submitted = true
                formName = headRecordUuid
                readOnly = true
            }
        )
        // Called here after the adapters and mode visibilities exist, because the handlers read
        // fieldAdapter, opType and the bound views.
        bindClickListeners()
    }

    /**
     * 绑定 ViewModel 观察者。
     */
    override fun bindObservers() {
        super.bindObservers()
        // ivPlaceFlag forwards to tvPlace, so both open the external map for the current gps.
        binding.ivPlaceFlag?.setOnClickListener { view ->
            onPlaceFlagClicked(binding, view)
        }
        binding.tvPlace?.clickWithTrigger {
            // Nothing happens while gps is null, for example before the record has loaded or when
            // it has no position.
            gps?.let { currentGps ->
                NavigationIntentUtil.openMap(
                    requireContext(),
                    currentGps.lat,
                    currentGps.lng,
                    formEntity?.formName.orEmpty()
                )
            }
        }
        // A missing form (the from field) ends the page with a toast. A missing record means a new
        // record is being added, so a fresh detail is built instead.
        viewModel.recordLoadResult.observe(this) {
            dismissLoading()
            speciesData = it
            if (speciesData?.from == null) {
                showToast("没查询到数据")
                popBack()
                return@observe
            }
            binding.tvRecordType?.text = it.species?.nameCn.orEmpty()
            formEntity = it.from

            // For an existing record, the table row is converted into the detail bean held by the
            // ViewModel and rendered with isAdd false. The identification widgets are then set
            // from if_iden.
            if (speciesData?.record != null) {
                recordEntity = speciesData?.record
                viewModel.setRecordDetail(
                    RecordUtils.fromRecordTable(speciesData?.record!!)
                )
                renderForm(
                    formEntity,
                    viewModel.recordDetail,
                    false
                )

                val binding = binding
                // Only if_iden equal to 1 counts as identified; any other value, including null,
                // shows the negative text.
                binding.tvIdenResult.text = if (it.record?.if_iden == 1) "是" else "否"
                // Applying for identification is offered only for unidentified records in
                // view_edit mode.
                binding.tvApplyIden.isVisible = it.record?.if_iden != 1 && opType == "view_edit"
                // Marks the record identified in memory and saves at once. pendingSubmit is
                // cleared so that the save events do not close the page. The species id falls back
                // to the record's sp_id, then to an empty string.
                binding.tvApplyIden?.clickWithTrigger {
                    binding.tvApplyIden.visibility = View.GONE
                    binding.tvIdenResult.text = "是"
                    recordEntity?.if_iden = 1
                    viewModel.recordDetail!!.ifIden = 1
                    pendingSubmit = false
                    viewModel.saveShorthand(
                        recordEntity,
                        formEntity,
                        speciesId ?: recordEntity!!.sp_id ?: "",
                    )
                }
                // The switch and its label mirror the stored flag, so entering edit mode shows the
                // current state.
                binding.swIden.isChecked = it.record?.if_iden == 1
                binding.tvIdenFlag.text = if (it.record?.if_iden == 1) "是" else "否"
            } else {
                // No record yet: a detail with a new UUID is built from the form, tied to this
                // species and form, and rendered with isAdd true.
                viewModel.setRecordDetail(
                    buildRecordDetail(
                        formEntity,
                        CommonUtils.generateUuid()
                    )
                )

                viewModel.recordDetail?.apply {
                    // The qualified this@ references are needed because RecordDetail has its own
                    // colId and formId inside apply. The form's id is used only when formId is
                    // null, which happens only without an arguments bundle; an empty form_id
                    // argument is kept.
                    colId = this@SpeciesShorthandRecordDetailFragment.speciesId
                    formId = this@SpeciesShorthandRecordDetailFragment.formId
                        ?: viewModel.recordDetail?.formId.orEmpty()

                }

                renderForm(
                    formEntity,
                    viewModel.recordDetail,
                    true
                )
            }
        }

        // Only a submit started from tvOk, with pendingSubmit true, broadcasts the change and
        // finishes the hosting activity.
        viewModel.recordChanged.observe(this) {
            if (!pendingSubmit) {
                return@observe
            }
            LiveBusCenter.postSpeciesRecordChangedEvent(viewModel.recordDetail?.uuid)
            activity?.finish()
        }

        // Every save triggers an upload check and a change broadcast carrying recordUuid,
        // including the saves made with pendingSubmit false. Only a pending user submit leaves
        // edit mode and pops back.
        viewModel.recordSaved.observe(this) {
            SyncUploadManager.forceCheckUpload()
            LiveBusCenter.postSpeciesRecordChangedEvent(recordUuid)
            dismissLoading()
            if (!pendingSubmit) {
                return@observe
            }
            setEditMode(false)
            popBack()
        }

        // After deletion, a change event without a uuid is broadcast and the page closes.
        viewModel.recordDeletedEvent().observe(this) {
            LiveBusCenter.postSpeciesRecordChangedEvent()
            popBack()
        }
    }

    /**
     * 响应调查地点标记点击
     */
    private fun onPlaceFlagClicked(binding: SpeciesShorthandRecordDetailViewBinding, view: View?) {
        // Reuses tvPlace's click handler instead of repeating the map call; the view argument is
        // not read.
        binding.tvPlace?.performClick()
    }

    /**
     * 渲染顶部表头信息和动态记录字段。
     */
    private fun renderForm(
        form: FormUiModel?,
        recordDetail: RecordBean.RecordDetail?,
        isAdd: Boolean
    ) {

        // Both maps are replaced first, so a repeated load does not keep entries from an earlier
        // render.
        recordDetail?.subFormMap = mutableMapOf()
        recordDetail?.subRecordMap = mutableMapOf()

        // The form's field string is parsed into groups keyed by name. Sorting the keys fixes the
        // order in which header groups are visited.
        val struct = FormBean.objectFromData(form?.fieldStr).toSortedMap()
        val keys = struct.keys.toList()

        // The shorthand record, when present, supplies the values shown in the extension-header
        // fields.
        val secondRecord = speciesData?.shorthandRecord?.let {
            RecordUtils.fromRecordTable(
                it
            )
        }

        val extHeaderFields = mutableListOf<FormField>()
        var extHeadTitle = ""

        // Keys with the header prefix hold extension-header groups. The title is the key after its
        // three-character prefix: a key made of that prefix plus Site gives Site. With several
        // such keys, their fields accumulate but the last key's title wins.
        keys.forEach { key ->
            if (key.startsWith("表头#")) {
                extHeadTitle = key.substring(3)
                // A key whose list is null is skipped.
                val list = struct[key] ?: return@forEach
                list.forEach {
                    it.recordDetail = secondRecord
                }
                extHeaderFields.addAll(list)
            }
        }

        // Kept in a field because setEditMode also uses it to swap the header views.
        hasExtInfoFields = extHeaderFields.isNotEmpty()

        binding.apply {
            tvExtInfoHeadLabel.text = extHeadTitle
            headerFieldAdapter.setList(extHeaderFields)
            // Outside add mode the header is shown as a read-only list. In add mode only
            // recordExtInfoView is shown, and its edit icon opens the head detail page.
            tvExtInfoHeadLabel.isVisible = extHeaderFields.isNotEmpty() && opType != "add"
            rvHeader.isVisible = extHeaderFields.isNotEmpty() && opType != "add"

            recordExtInfoView.isVisible = hasExtInfoFields && opType == "add"
            tvExtInfoHead.text = extHeadTitle
            ivEditExtInfo?.clickWithTrigger {
                // Outside add mode the head page opens only while editable is true.
                // setEditMode(true) sets it, and setEditMode(false) clears it.
                if (opType != "add" && !editable) {
                    return@clickWithTrigger
                }
                navigateTo("/species/SpeciesShorthandHeadDetailFragment", Bundle().apply {
                    putString("op_type", opType)
                    putString("form_id", formId)
                    // The current record's uuid goes in as the head's parent uuid and
                    // headRecordUuid as the head record itself. recordDetail is non-null here
                    // because renderForm runs only after setRecordDetail.
                    putString("record_puuid", viewModel.recordDetail!!.uuid)
                    putString("record_uuid", headRecordUuid)
                    putBoolean("enable_edit", editable)
                    putString("species_id", speciesId)
                })
            }
        }

        // The main field list comes from the same form but is parsed separately from struct, with
        // the false flag.
        val fields = FormUtil.parseFieldsFromItem(form, false)

        // init location
        gps = recordDetail!!.gps
        // recordDetail must not be null: both callers pass viewModel.recordDetail right after
        // setting it. The page gps is replaced by the record's, and a null value leaves tvPlace
        // unchanged.
        gps?.let { gps ->
            binding.tvPlace.text =
                LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
        }

        // init time
        recordDetail.recordTime?.let {
            binding.tvTime.text = it
        }

        // The local fields shadows the class list, hence this.fields. The class list is what
        // validateRecord checks when tvOk is tapped.
        this.fields.clear()
        this.fields.addAll(fields)

        // parser record
        speciesData?.fromList?.forEach {
            (recordDetail.subFormMap as? MutableMap)?.put(
                it.formId ?: "",
                FormUtil.parseFieldsFromItem(it)
            )
        }

        // Sub-records are grouped by form id, with a null id stored under the empty string. Each
        // group list is the same instance in groupMap and in subRecordMap, so a later add to one
        // shows in both.
        val groupMap = mutableMapOf<String, MutableList<RecordBean.RecordDetail>>()
        recordDetail.subRecordMap?.clear()
        speciesData?.subRecords?.forEach {
            RecordUtils.fromRecordTable(it)?.let { rd ->
                val res = groupMap[rd.formId ?: ""] ?: mutableListOf()
                res.add(rd)
                StringUtils.isEmpty(rd.formId)
                val formId = rd.formId ?: ""
                groupMap[formId] = res
                recordDetail.subRecordMap?.put(formId, res)
            }
        }

        // Each field gets its sub-form groups attached from groupMap and the form list before the
        // adapter displays it.
        fields.forEach { field ->
            FormUtil.attachFieldGroupsFromItems(
                groupMap,
                speciesData?.fromList,
                field
            )
        }

        fieldAdapter.setList(fields)
    }

    /**
     * 绑定页面按钮点击事件。
     */
    override fun bindClickListeners() {
        // Opens the location picker seeded with the current gps. The result returns to
        // onActivityResult under request code 110.
        binding.ivPlaceEdit?.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable("location_in", gps)
            }
            // 选择调查地点
            navigateForResult("/map/LocationFragment", bundle, 110)
        }

        // The back key closes the picker, but a touch outside does not.
        binding.ivTimeEdit?.clickWithTrigger {
            XPopup.Builder(
                requireContext()
            )
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.DATE_TIME,
                        "时间",
                        null,
                        null,
                        { startTime, _ ->
                            val dateStr = DateTimeUtils.formatDateTime(startTime.toDate())
                            // Only the first picker value is used. It is formatted and stored as
                            // recordTime directly, without waiting for a submit.
                            binding.tvTime?.text = dateStr
                            viewModel.recordDetail?.recordTime = dateStr
                        }
                    )
                )
                .show()
        }

        // Toggling only changes ifIden in memory and the label; the value is persisted by the next
        // submit or save.
        binding.swIden.setOnCheckedChangeListener { _, isChecked ->
            viewModel.recordDetail?.ifIden = if (isChecked) 1 else 0
            binding.tvIdenFlag.text = if (isChecked) "是" else "否"
        }

        binding.tvOk.clickWithTrigger {
            when (opType) {
                "add" -> {
                    // A validation failure returns before pendingSubmit is set, so nothing is sent
                    // and the page stays open.
                    if (!FormUtil.validateRecord(
                            fields,
                            viewModel.recordDetail
                        )
                    ) {
                        return@clickWithTrigger
                    }
                    pendingSubmit = true
                    // In add mode the loaded record row is null, because this branch comes from
                    // the no-record path. pendingSubmit lets the ViewModel's completion event
                    // close the page.
                    viewModel.submitRecordForm(
                        speciesData?.record,
                        "RECORD",
                        speciesData?.shorthandRecord
                    )
                }

                "view_edit" ->
                    if (editing) {
                        // Reached only on a second tap, after the first tap switched into edit
                        // mode.
                        if (!FormUtil.validateRecord(
                                fields,
                                viewModel.recordDetail
                            )
                        ) {
                            return@clickWithTrigger
                        }

                        pendingSubmit = true
                        showLoading()
                        // formEntity is non-null here because the load observer pops back when the
                        // form is missing. The loading indicator is dismissed by the recordSaved
                        // observer.
                        viewModel.saveShorthand(
                            recordEntity,
                            formEntity!!,
                            speciesId ?: recordEntity!!.sp_id
                        )
                    } else {
                        setEditMode(true)
                    }

            }
        }


        // The back key cannot dismiss the confirmation. Deletion runs from the dialog's second
        // callback, while the first does nothing. A null recordUuid is sent as an empty string.
        binding.tvCancel.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .asConfirm("提示",
                    "确认删除吗？",
                    "确定",
                    "取消",
                    { }, {
                    viewModel.deleteRecord(recordUuid ?: "")
                },
                    false,
                    R.layout.base_comfirm_dialog)
                .show()
        }
    }

    /**
     * 初始化字段列表。
     */
    private fun initRecyclerViews() {
        // The third argument is true only in add mode; the header adapter below always gets false.
        fieldAdapter = FieldAdapter(this, viewModel, opType == "add")
        binding.rv.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = fieldAdapter
            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    // Both lists use the same divider drawable.
                    setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
                }
            )
        }
        // 初始化扩展信息片段
        headerFieldAdapter = FieldAdapter(this, viewModel, false)
        binding.rvHeader.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = headerFieldAdapter
            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
                }
            )
        }
    }

    /**
     * 切换当前页面的查看态和编辑态。
     */
    private fun setEditMode(enabled: Boolean) {
        // editable follows the mode, so leaving edit mode also blocks the head detail page outside
        // add mode.
        editing = enabled
        if (enabled) {
            editable = true
            fieldAdapter.setEditMode(editable)
            binding.tvOk.text = "提交"
            binding.swIden.isVisible = true
            binding.tvIdenFlag.isVisible = true
            binding.tvApplyIden.isVisible = false
            binding.ivPlaceFlag.isVisible = false
            binding.ivPlaceEdit.isVisible = true
            binding.ivTimeEdit.isVisible = true
            // The header views swap only when extension fields exist. Edit mode shows the entry
            // row that opens the head page, and view mode shows the read-only list.
            if (hasExtInfoFields) {
                binding.tvExtInfoHeadLabel.isVisible = false
                binding.rvHeader.isVisible = false
                binding.recordExtInfoView.isVisible = true
            }
        } else {
            editable = false
            fieldAdapter.setEditMode(editable)
            binding.tvOk.text = "编辑"
            binding.swIden.isVisible = false
            binding.tvIdenFlag.isVisible = false
            // Leaving edit mode shows tvApplyIden whatever the stored if_iden value is.
            binding.tvApplyIden.isVisible = true
            binding.ivPlaceFlag.isVisible = true
            binding.ivPlaceEdit.isVisible = false
            binding.ivTimeEdit.isVisible = false
            if (hasExtInfoFields) {
                binding.tvExtInfoHeadLabel.isVisible = true
                binding.rvHeader.isVisible = true
                binding.recordExtInfoView.isVisible = false
            }
        }
    }

    /**
     * 处理页面结果回调。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 调查地点选择结果
            110 -> {
                // this.gps is overwritten even when the result holds no location; in that case a
                // toast asks the user to turn on location. On success the record's gps is updated
                // too.
                val gps = data?.getSerializableExtra("location_out") as Gps?
                this.gps = gps
                if (gps != null) {
                    binding.tvPlace.text =
                        LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
                    viewModel.recordDetail?.gps = gps
                } else {
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }
            }

            // 位置字段选择结果
            111 ->
                data?.getSerializableExtra("location_out")?.let {
                    // Writes the picked position into the location field passed back in the
                    // fields_bean extra.
                    fieldAdapter.formFieldProvider3
                        .setGpsValue(it as Gps, data.getSerializableExtra("fields_bean") as FormField)
                }

            // 子表单记录编辑结果
            104 ->
                data?.getSerializableExtra("data")?.let {
                    // A sub-form record was edited or deleted on another page. The sub-form
                    // definition is loaded if missing, that form's sub-records are reread from the
                    // database, the provider refreshes, and the parent record is resubmitted.
                    val isDelete =
                        data.getBooleanExtra("delete", false)
                    val record = it as RecordBean.RecordDetail
                    lifecycleScope.launch {
                        // The form is fetched only when subFormMap has no entry or an empty list
                        // for the record's form id.
                        if (viewModel.recordDetail!!.subFormMap!![record.formId].isNullOrEmpty()) {

                            // 获取表单
                            val form =
                                ServiceRegistry.requireService(ItemDao::class.java)
                                    .getFormById(record.formId ?: "")
                            viewModel.recordDetail?.apply {
                                form?.let {
                                    (subFormMap as? MutableMap)?.put(
                                        it.formId ?: "",
                                        FormUtil.parseFieldsFromItem(it)
                                    )
                                }
                            }
                        }

                        // 获取子记录 数据库
                        val recordDataList = mutableListOf<RecordBean.RecordDetail>()
                        RecordDao().listByPuuid(
                            viewModel.recordDetail!!.uuid, null
                        )?.forEach {
                            // Only SUBRECORD rows of the edited record's form whose is_deleted is
                            // exactly 0 are kept.
                            if (it.type != "SUBRECORD" || it.is_deleted != 0
                                || it.form_id != record.formId
                            ) {
                                return@forEach
                            }
                            RecordUtils.fromRecordTable(it)?.let { d ->
                                recordDataList.add(d)
                            }
                        }
                        // This replaces the whole group for that form id, so deleted entries drop
                        // out of the map.
                        viewModel.recordDetail!!.subRecordMap!![record.formId ?: ""] =
                            recordDataList
                        fieldAdapter.subFormProvider.refresh()
                        fieldAdapter.subFormProvider.apply {
                            val fields =
                                data.getSerializableExtra("fieldBean") as FormField
                            updateSubFormFill(record, fields, isDelete)
                        }
                        // pendingSubmit false keeps the page open after this background submit.
                        // submitType is 3 in add mode and 1 otherwise; detailSubmit is 0 in add
                        // mode and 1 otherwise.
                        pendingSubmit = false
                        viewModel.submitRecordForm(
                            recordEntity,
                            "RECORD",
                            speciesData?.shorthandRecord,
                            submitType = if (opType == "add") 3 else 1,
                            detailSubmit = if (opType != "add") 1 else 0
                        )
                    }
                }

            // Codes 101, 102, 106, 206 and 160 each pass the list from the data extra, with the
            // field from the fieldBean extra, to one provider of fieldAdapter.
            101 ->
                data?.getSerializableExtra("data")?.let {
                    fieldAdapter.speciesProvider
                        .updateFieldValue(it as ArrayList<String>, data.getSerializableExtra("fieldBean") as FormField)
                }

            102 ->
                data?.getSerializableExtra("data")?.let {
                    fieldAdapter.sampleProvider
                        .updateFieldValue(it as ArrayList<String>, data.getSerializableExtra("fieldBean") as FormField)
                }

            106 ->
                data?.getSerializableExtra("data")?.let {
                    fieldAdapter.mapLayerProvider
                        .saveLayerSelection(it as ArrayList<CheckedValue<MapLayerUiModel>>, data.getSerializableExtra("fieldBean") as FormField)
                }

            206 ->
                data?.getSerializableExtra("data")?.let {
                    fieldAdapter.familyProvider.updateFill(it as ArrayList<String>, data.getSerializableExtra("fieldBean") as FormField)
                }

            160 ->
                data?.getSerializableExtra("data")?.let {
                    fieldAdapter.speciesCodeProvider
                        .saveSelectedCodes(it as ArrayList<String>, data.getSerializableExtra("fieldBean") as FormField)
                }

            // 扫码结果
            140 ->
                data?.getStringExtra("SCAN_RESULT")?.let {
                    // The scanned text goes to the text input provider; the true flag is passed
                    // unchanged.
                    fieldAdapter.textInputItemProvider.fillScanResult(it, true)
                }

        }
    }

    /**
     * Builds an unsaved detail for add mode with no parent, project, position, mission or track,
     * the current time, and the form's name, id, type and props. The position uses this.gps when
     * it is set. Otherwise it comes from the last filtered location, with lat and lng of 0.0 when
     * there is none. Altitude is the GdalUtil elevation, then the location's altitude, then 0.0.
     * The Gps arguments are passed in alt, lat, lng order.
     */
    private fun buildRecordDetail(form: FormUiModel?, uuid: String): RecordBean.RecordDetail {
        val detail = RecordBean.RecordDetail(uuid)
        detail.puuid = ""
        detail.formProp = form?.formProp.orEmpty()
        detail.createUser = UserCache.getUserId()
        detail.formName = form?.formName.orEmpty()
        detail.projId = null
        detail.positionUuid = null
        detail.missionId = null
        detail.trackUuid = null
        detail.formId = form?.formId.orEmpty()
        detail.type = form?.formType.orEmpty()
        detail.recordTime = TimeUtils.getNowString()
        val lastLocation = LocationUtils.getFilteredLastLocation()
        val lat = lastLocation?.latitude ?: 0.0
        val lng = lastLocation?.longitude ?: 0.0
        val alt = GdalUtil.getElevation(lat, lng) ?: lastLocation?.altitude ?: 0.0
        detail.gps = gps ?: Gps(alt, lat, lng)
        detail.colId = speciesId
        return detail
    }
}
