/*
 * Shows and saves the header part of a form record. parseArguments reads ids and flags from the
 * fragment arguments, initView builds the field list, and saveRecord asks the view model to query
 * a record or form rather than writing anything. The formLoadedEvent observer then builds a new
 * RecordDetail or rebuilds one from the stored record, copies the fragment's ids onto it, and
 * bindFormFields fills the list with header-group fields and sub-form data. Tapping tvOk validates
 * and submits, and saveRecordEvent may open a new-record screen before finishing the activity.
 * onActivityResult sends picker results, by request code, to the adapter's providers.
 */
package com.lanlemex.species.ui

import app.maplayer.MapLayerUiModel
import app.form.CheckedValue
import com.elranix.lib_base.UserCache
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RecordUtils
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesAddHeadRecordBinding
import kotlinx.coroutines.launch
import app.data.mapper.FormMapper
import app.form.model.FormUiModel
import app.form.model.FormRecord as RecordUiModel
import scanner.ActivityNavigator
import app.form.QueryRecordOrFormParam
import app.form.RecordOrForm
import app.remote.ItemDao

/**
 * Router path that other screens use to open this fragment.
 */
@Route(path = "/species/RecordAddHeaderDetailFragment")
class RecordAddHeaderDetailFragment : BaseFragment<SpeciesAddHeadRecordBinding, RecordViewModel>() {

    /**
     * Location used for the record. bindFormFields sets it only from a detail with positive
     * coordinates, the 110 result sets it, and createRecordDetail prefers it over the device
     * location.
     */
    private var gps: Gps? = null

    var projectId: String? = null
    var positionUuid: String? = null
    var trackId: String? = null
    /**
     * Defaults to null when absent. saveRecord sends it as the query's formName, and it becomes
     * the uuid of a bare detail when the stored record cannot be converted.
     */
    var recordUuid: String? = null
        private set
    private var taskId: String? = null
    /**
     * Defaults to an empty string, and when it is still empty after a save, a new-record screen is
     * opened.
     */
    var recordSubUuid: String? = null
        private set

    private var formId: String? = null
    private var recordUiModel: RecordUiModel? = null

    private var firstLoad = true
    private var editable = true
    private var recordDetails: MutableList<RecordBean.RecordDetail> = mutableListOf()

    private lateinit var fieldAdapter: FieldAdapter


    /**
     * initRecyclerView must run before saveRecord, because the query result reaches
     * bindFormFields, which calls setList on the lateinit fieldAdapter and would throw if it were
     * unset.
     */
    override fun initView() {
        super.initView()


        setFragmentTitle("记录设置")

        initRecyclerView()
        saveRecord()

        // In read-only mode the save button is hidden, so submitRecord cannot be reached from this
        // screen.
        binding.tvOk?.apply {
            visibility = if (editable == true) View.VISIBLE else View.GONE
        }


    }

    /**
     * Decides the flow. "habitat_form_fill" clears the track and task ids, and "case_preview_form"
     * always builds a fresh detail. The value is also sent as the query's businessType and to
     * updateRecordForm.
     */
    var formFillCase = "patrol_form_fill"
        private set

    /**
     * Without arguments every field keeps its default. trackId, formId, taskId and recordSubUuid
     * fall back to empty strings, while recordUuid, projectId and positionUuid fall back to null.
     */
    override fun parseArguments() {
        super.parseArguments()
        val args = arguments ?: return
        trackId = args.getString("track_id", "")
        formId = args.getString("form_id", "")
        taskId = args.getString("task_id", "")
        recordUuid = args.getString("record_uuid", null)
        recordSubUuid = args.getString("record_sub_uuid", "")

        projectId = args.getString("project_id", null)
        positionUuid = args.getString("position_uuid", null)

        editable = args.getBoolean("enable_edit", true)
        formFillCase = args.getString("form_fill_case", "patrol_form_fill")

        // The habitat case drops track and task so neither the query nor a new detail is tied to
        // them.
        if (formFillCase == "habitat_form_fill") {
            trackId = null
            taskId = null
        }


    }

    /**
     * Builds a fresh detail under the given uuid. Null ids become "", the creator comes from
     * UserCache and the time is now. The elevation is looked up at the current fix, then falls
     * back to the fix's own altitude and then 0.0. With no fix the lookup runs at (0.0, 0.0) and
     * the result is Gps(alt, 0.0, 0.0). An already chosen gps replaces this calculation entirely.
     */
    private fun createRecordDetail(formBean: FormUiModel?, uuid: String): RecordBean.RecordDetail {
        val userId = UserCache.getUserId()
        val record = RecordBean.RecordDetail(uuid)
        record.puuid = ""
        record.createUser = userId
        record.formName = formBean?.formName ?: ""
        record.projId = this.projectId ?: ""
        record.positionUuid = this.positionUuid
        record.missionId = this.taskId ?: ""
        record.trackUuid = this.trackId ?: ""

        record.formId = formBean?.formId ?: ""
        record.type = formBean?.formType ?: ""
        record.recordTime = TimeUtils.getNowString()

        //位置信息

        val mloc = LocationUtils.getCurrentLocation()
        var altitude = GdalUtil.getElevation(mloc?.latitude ?: 0.0, mloc?.longitude ?: 0.0) ?: (mloc?.altitude ?: 0.0)
        val gps = this.gps ?: Gps(altitude, mloc?.latitude ?: 0.0, mloc?.longitude ?: 0.0)

        record.gps = gps

        return record
    }


    /**
     * Form from the latest formLoadedEvent, and the source of the field groups and form name.
     */
    private var formBean: FormUiModel? = null

    /**
     * Header fields currently shown. submit validation reads this list, so it is refilled in place
     * by bindFormFields.
     */
    private var fieldList = mutableListOf<FormField>()
    /**
     * Latest loaded payload. It is set at the top of the observer because bindFormFields reads its
     * draft and fromRecords.
     */
    private var formPayload: RecordOrForm? = null

    /**
     * 绑定从表单表数据
     * 和 recordDetail
     */
    private fun bindFormFields(
        formBean: FormUiModel?,
        detail: RecordBean.RecordDetail?,
        list: List<RecordUiModel>? = null,
        z: Boolean = false
    ) {
        // Both maps are replaced before being refilled, so a rebind keeps no sub-forms or
        // sub-records from an earlier load.
        detail?.subFormMap = mutableMapOf()
        detail?.subRecordMap = mutableMapOf()

        val fieldStr = formBean?.fieldStr
        // Group name maps to a field list, and sorting by name fixes the order in which groups are
        // visited and their fields appended.
        val fieldApi = FormBean.objectFromData(fieldStr).toSortedMap()

        val keys = ArrayList(fieldApi.keys)

        val tableFieldOrder = mutableListOf<FormField>()

        // 只取表头分组的字段，排除 TAG 字段
        for (i in 0 until keys.size) {
            val tableName = keys[i]
            // Only groups whose name starts with the "表头#" prefix are used, and each of them also
            // sets the title, so with several groups the last one in sorted order is shown. Fields
            // of type TAG are left out.
            if (tableName.startsWith("表头#")) {
                setFragmentTitle(tableName)

                val fields = fieldApi[tableName] as List<FormField>
                tableFieldOrder.addAll(fields.filter { it.field_type != "TAG" })
            }
        }
        // Both coordinates must be strictly positive. For example lat 30.5 with lng -90.1 fails
        // the check, and the earlier gps stays.
        if ((detail?.gps?.lat ?: 0.0) > 0 && (detail?.gps?.lng ?: 0.0) > 0) {
            gps = detail?.gps
        }

        // The place label shows whichever gps is current, which may come from a 110 result rather
        // than from the detail.
        gps?.apply {
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(
                lat,
                lng, alt
            )
        }
        detail?.recordTime?.apply {
            binding.tvTime.text = this
        }


        fieldList.clear()
        fieldList.addAll(tableFieldOrder)



        // z is true only on the new-record path, where fills from the payload's draft are copied
        // into the header fields and the detail.
        if (z) {
            formPayload?.draft?.let {
                FormUtil.copyFillsFromLastRecord(
                    tableFieldOrder,
                    detail,
                    it
                )
            }
        }

        //子表单
        formPayload?.fromRecords?.also {
            // Each sub-form is parsed into its fields and keyed by formId, or "" when the id is
            // null. The cast succeeds because the map was just replaced with a mutable one.
            it.forEach { subForm ->
                (detail?.subFormMap as? MutableMap)?.put(subForm.formId ?: "", FormUtil.parseFieldsFromItem(subForm))
            }
        }

        // Records that fail conversion are skipped, and the rest are grouped by formId. Records
        // with formIds A, A and B give A to [r1, r2] and B to [r3]. The same list objects go into
        // detail.subRecordMap, keyed "" for a null formId.
        val subRecordMap = mutableMapOf<String?, MutableList<RecordBean.RecordDetail>>()
        detail?.subRecordMap?.clear()


        list?.forEach {
            val rui = RecordUtils.fromPendingRecord(it)
            if (rui == null) {
                return@forEach
            }

            val subs = subRecordMap.getOrPut(rui.formId) { mutableListOf() }

            subs.add(rui)

            StringUtils.isEmpty(rui.formId)

            detail?.subRecordMap?.put(rui.formId ?: "", subs)

        }


        // The adapter gets the same fields as fieldList, in group order.
        fieldAdapter.setList(tableFieldOrder)

    }

    /**
     * Sends formId (or ""), recordSubUuid, taskId, projectId and positionUuid, puts recordUuid in
     * formName and the track in nodeId, and asks for a submitted, read-only result. The answer
     * comes back on formLoadedEvent.
     */
    private fun saveRecord() {

        val pa = QueryRecordOrFormParam(
            formId ?: "",
            recordSubUuid,
            taskId, projectId, positionUuid
        )
        pa.businessType = formFillCase
        pa.nodeId = trackId
        pa.formName = recordUuid
        pa.submitted = true
        pa.readOnly = true
        pa.sortIndex = null


        viewModel.queryRecordOrForm(pa)
    }

    private fun initRecyclerView() {

        // editable is handed to the adapter along with the fragment and the view model, which its
        // providers use for later picker results.
        this.fieldAdapter = FieldAdapter(this, viewModel, editable)

        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // 设置适配器
            adapter = fieldAdapter

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
            addItemDecoration(divider)
        }
    }


    override fun initObservers() {
        super.initObservers()//提交/保存记录
        binding?.apply {


            tvOk?.clickWithTrigger {
                // Checks the header fields against the current detail. On failure no loading is
                // shown and nothing is submitted.
                if (!FormUtil.validateRecord(fieldList, viewModel.recordDetail, false, false)) {
                    return@clickWithTrigger
                }

                showLoading("保存中...")
                // recordUiModel is null for a record that was never stored, and the result arrives
                // on saveRecordEvent.
                viewModel.submitRecord(recordUiModel)

            }
        }


        viewModel.saveRecordEvent.observe(this@RecordAddHeaderDetailFragment) {
            // The returned model is kept before navigating or finishing.
            this@RecordAddHeaderDetailFragment.recordUiModel = it
            // When recordSubUuid passes StringUtils.isEmpty, a new-record screen opens with the same track,
            // form, task and project ids.
            if (StringUtils.isEmpty(recordSubUuid)) {
                //是跳转的
                val bundle = Bundle().apply {
                    putString("track_id", trackId)
                    putString("form_id", formId)
                    putString("task_id", taskId)
                    putString("project_id", projectId)
                    putBoolean("add_new_record", true)//新增记录
                }


                //真正的转跳
                this@RecordAddHeaderDetailFragment.navigateTo(
                    "/species/RecordAddDetailFragment",
                    bundle
                )
            }

            // The activity is finished in both cases, after any navigation has been started.
            this@RecordAddHeaderDetailFragment.activity?.finish()


        }

        //加载表单表
        viewModel.formLoadedEvent.observe(this@RecordAddHeaderDetailFragment) { it ->
            formPayload = it
            // Without a form no detail is built, and the screen closes.
            if (it.from == null) {
                showToast("没有查询到表单数据")
                back()
                return@observe
            }

            formBean = it.from

            binding.tvRecordType?.text = formBean?.formName

            // The preview case ignores any stored record and builds a new detail under a fresh
            // uuid, with no draft copy and no sub-records.
            if (formFillCase == "case_preview_form") {
                //新建
                viewModel.recordDetail =
                    createRecordDetail(
                        formBean,
                        CommonUtils.generateUuid()
                    )

                bindFormFields(formBean, viewModel.recordDetail, null)
                return@observe
            }

            // For a stored record, each id that passes the StringUtils.isEmpty check is taken from the record,
            // then all ids are written onto the detail so both agree.
            if (it.formRecord != null) {

                recordUiModel = it.formRecord
                // For example, the argument default "" for track_id with a stored trackUuid "T1"
                // leaves trackId as "T1".
                if (StringUtils.isEmpty(this.trackId)) {
                    this.trackId = recordUiModel?.trackUuid
                }

                if (StringUtils.isEmpty(this.formId)) {
                    this.formId = recordUiModel?.formId
                }

                if (StringUtils.isEmpty(this.projectId)) {
                    this.projectId = recordUiModel?.projId
                }

                if (StringUtils.isEmpty(this.taskId)) {
                    this.taskId = recordUiModel?.missionId
                }

                if (StringUtils.isEmpty(this.positionUuid)) {
                    this.positionUuid = recordUiModel?.positionUuid
                }

                //再次赋值 以防刷新
                viewModel.recordDetail = RecordUtils.fromPendingRecord(it.formRecord)

                // If the stored record cannot be converted, a bare detail is made so the id writes
                // and bindFormFields have an object to work on.
                if (viewModel.recordDetail == null) {
                    viewModel.recordDetail = RecordBean.RecordDetail(recordUuid ?: "")
                }

                viewModel.recordDetail?.trackUuid = this.trackId
                viewModel.recordDetail?.missionId = this.taskId
                viewModel.recordDetail?.positionUuid = this.positionUuid
                viewModel.recordDetail?.projId = this.projectId
                // Only a null formId falls back to the detail's own formId, so an empty string is
                // kept here. This differs from the new-record branch.
                viewModel.recordDetail?.formId = formId ?: viewModel.recordDetail?.formId ?: ""


                // The stored sub-records are passed in, and z stays false, so no draft fills are
                // copied over stored values.
                bindFormFields(formBean, viewModel.recordDetail, it.formSubRecords)
            } else {
                //新建
                viewModel.recordDetail = createRecordDetail(formBean, CommonUtils.generateUuid())


                viewModel.recordDetail?.trackUuid = this.trackId
                viewModel.recordDetail?.missionId = this.taskId
                viewModel.recordDetail?.positionUuid = this.positionUuid
                viewModel.recordDetail?.projId = this.projectId
                // An empty formId falls through to the one taken from the form, so "" never
                // overrides it.
                viewModel.recordDetail?.formId = formId?.takeIf { it.isNotEmpty() } ?: viewModel.recordDetail?.formId ?: ""

                bindFormFields(
                    formBean,
                    viewModel.recordDetail,
                    null, true
                )
            }
        }
    }

    /**
     * Request code 140 is handled in the first branch of onActivityResult.
     */
    fun openScanner() {
        // 启动扫码界面
        ActivityNavigator.startScan(this, 140)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, _data: Intent?) {
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            140 -> {
                val result = _data?.getStringExtra("SCAN_RESULT")
                result?.also {
                    // The scanned text goes to the text-input provider.
                    this.fieldAdapter.textInputItemProvider.fillScanResult(it, true)
                }
            }

            212 -> {
                _data?.apply {
                    // Only the first entry of list_data is forwarded, wrapped in a new one-item
                    // list.
                    val selected =
                        getStringArrayListExtra("list_data")?.firstOrNull()
                            ?: return@apply
                    val value = Bundle().apply {
                        putStringArrayList(
                            "list_data",
                            arrayListOf(selected)
                        )
                    }

                    //加入到数据库的收藏中来
                    this@RecordAddHeaderDetailFragment.navigateTo(
                        "/species/ImageSaveToCollectionFragment",
                        value
                    )


                }


            }

            //AI识别结果
            216 -> {

                // A missing result, a result of another type, or a result without a species
                // returns silently.
                val result = _data?.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult ?: return
                val species = result.species ?: return

                // The id is applied only when the adapter recorded a pending field, and a null
                // speciesId becomes "".
                if (FieldAdapter.pendingField != null) {

                    val nameList = arrayListOf(species.speciesId ?: "")
                    fieldAdapter.speciesProvider.updateFieldValue(
                        nameList,
                        FieldAdapter.pendingField!!
                    )

                }
            }

            101 -> {
                _data?.apply {
                    // Returns when no selection came back. The selection is cast to a string list
                    // and the field is read from fieldBean. The 102, 106, 160 and 206 branches
                    // follow the same pattern for their providers.
                    val selected = getSerializableExtra("data") ?: return
                    val field = getSerializableExtra("fieldBean") as FormField

                    //恢复刷新

                    fieldAdapter.speciesProvider.updateFieldValue(selected as ArrayList<String>, field)
                }
            }

            102 -> {
                _data?.apply {
                    val selected = getSerializableExtra("data") ?: return
                    val field = getSerializableExtra("fieldBean") as FormField

                    //恢复刷新

                    fieldAdapter.sampleProvider.updateFieldValue(selected as ArrayList<String>, field)
                }
            }

            106 -> {
                _data?.apply {
                    val selected = getSerializableExtra("data") ?: return
                    val field = getSerializableExtra("fieldBean") as FormField

                    //恢复刷新

                    fieldAdapter.mapLayerProvider.saveLayerSelection(selected as ArrayList<CheckedValue<MapLayerUiModel>>, field)
                }
            }


            104 -> {
                _data?.apply {
                    val selected = getSerializableExtra("data") ?: return
                    val del = getBooleanExtra("delete", false)
                    // The extra holds a sub-record that was added or deleted, and del tells which.
                    val subRecord = selected as RecordBean.RecordDetail

                    //恢复刷新

                    lifecycleScope.launch {

                        //先判断数据是否存在
                        if (viewModel.recordDetail.subFormMap.get(subRecord.formId).isNullOrEmpty()) {
                            val form = ServiceRegistry.requireService(ItemDao::class.java).getFormById(subRecord.formId ?: "")
                            val formEntity = FormMapper.toFormEntity(form)
                            if (formEntity != null) {
                                (viewModel.recordDetail?.subFormMap as? MutableMap)?.put(
                                    formEntity.form_id ?: "",
                                    FormUtil.parseFields(formEntity)
                                )
                            }
                        }

                        val subRecords = ArrayList<RecordBean.RecordDetail>()
                        // Rebuilds this form's sub-record list from storage, keeping entries of
                        // type SUBRECORD that are not deleted and match the formId, then replaces
                        // the map entry and refreshes.
                        viewModel.queryRecordsByParent(viewModel.recordDetail.uuid, 0)?.also {
                            it.forEach { en ->
                                if (en.formType == "SUBRECORD" && en.isDeleted == 0 && en.formId == subRecord.formId) {
                                    subRecords.add(RecordUtils.fromPendingRecord(en))
                                }

                            }
                        }

                        viewModel.recordDetail.subRecordMap.put(subRecord.formId ?: "", subRecords)

                        fieldAdapter.subFormProvider.refresh()
                    }

                    // This runs without waiting for the coroutine above, which may still be
                    // rebuilding the map.
                    fieldAdapter.subFormProvider.updateSubFormFill(
                        subRecord,
                        getSerializableExtra("fieldBean") as FormField,
                        del
                    )


                    //删除或者添加记录 更新数据库表单
                    this@RecordAddHeaderDetailFragment.firstLoad = false
                    // The header record is saved as type HEADRECORD with the current fill case.
                    viewModel.updateRecordForm(this@RecordAddHeaderDetailFragment.recordUiModel, "HEADRECORD", formFillCase, 0)
                }
            }


            111 -> {
                _data?.apply {
                    val loc = getSerializableExtra("location_out") ?: return
                    val field = getSerializableExtra("fields_bean") as FormField

                    this.also {
                        // Location result for a single GPS field, unlike 110, which sets the
                        // record's own location.
                        fieldAdapter.formFieldProvider3.setGpsValue(loc as Gps, field)
                    }
                }
            }
            //位置信息
            110 -> {

                val loc = _data?.getSerializableExtra("location_out")
                // A null location clears gps and shows a toast. The detail keeps its previous gps,
                // and a later createRecordDetail falls back to the device fix.
                gps = loc as Gps?
                gps?.apply {
                    binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(
                        lat,
                        lng,
                        alt
                    )

                    viewModel.recordDetail?.gps = this
                } ?: run {
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }
            }


            160 -> {

                _data?.apply {

                    val selected = getSerializableExtra("data") ?: return
                    val field = getSerializableExtra("fieldBean") as FormField

                    //恢复刷新

                    fieldAdapter.speciesCodeProvider.saveSelectedCodes(selected as ArrayList<String>, field)


                }
            }

            206 -> {

                _data?.apply {

                    val selected = getSerializableExtra("data") ?: return

                    //恢复刷新

                    fieldAdapter.familyProvider.updateFill(
                        selected as ArrayList<String>,
                        getSerializableExtra("fieldBean") as FormField
                    )


                }
            }
        }
    }
}
