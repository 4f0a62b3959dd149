/*
 * Shows and saves the head record of a species shorthand entry in a routed fragment. initData
 * reads the arguments, builds the field list and asks RecordViewModel for the form and any stored
 * record. observeData receives that result, either converts the stored record or creates a new
 * one, and passes the header fields to FieldAdapter through showRecordDetail. Pickers started from
 * the list come back through onActivityResult, which sends each request code to the matching
 * adapter provider or updates the position. Saving checks the shared fields list against the view
 * model's record detail, and the saving flag decides whether the save result opens the follow-up
 * detail screen.
 */
package com.lanlemex.species.ui.species_shorthand

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.form.QueryRecordOrFormParam
import app.form.SpShorthandRecordOrForm

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.UserCache
import app.dao.RecordDao
import app.form.CheckedValue
import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesAddHeadRecordBinding
import app.remote.ItemDao
import app.form.model.FormUiModel

import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.LinkedHashMap

@Route(path = "/species/SpeciesShorthandHeadDetailFragment")
class SpeciesShorthandHeadDetailFragment : BaseFragment<SpeciesAddHeadRecordBinding, RecordViewModel>() {

    /**
     * Position chosen on the location screen (request 110) or taken from a stored record with a
     * non-zero lat/lng; createRecordDetail prefers it over a fresh fix.
     */
    private var gps: Gps? = null
    var speciesId: String? = null
        private set
    private var recordUuid: String? = null
    var parentUuid: String? = null
        private set
    /**
     * Stored head record passed to every saveRecord call; it is replaced by each save result, so
     * later saves hand over the latest saved row.
     */
    private var headRecord: SpeciesShorthandRecord? = null
    private var formId: String? = null

    // 是否在保存中
    private var saving = false

    /**
     * Last query result; showRecordDetail reads its shorthandItem, fromList and subRecords, so it
     * must be set before that method runs.
     */
    private var recordData: SpShorthandRecordOrForm? = null


    // 列表适配器
    private lateinit var fieldAdapter: FieldAdapter

    /**
     * Form from the last query result; observeData sets it before showRecordDetail or
     * createRecordDetail read it.
     */
    private var form: FormUiModel? = null

    /**
     * Same header fields as the adapter's list; bindSaveButton validates against this list, so
     * showRecordDetail has to refill it on every display.
     */
    private var fields = mutableListOf<FormField>()

    /**
     * The argument read falls back to false, so this true default applies only when the fragment
     * has no arguments.
     */
    private var enableEdit = true //是否能编辑
    /**
     * Only "add" counts as new: it makes the adapter editable and selects isSaveRecord 3 and
     * isUpdate 0 when saving, while any other value selects 1 and 1.
     */
    var opType = "add"
        private set

    override fun initData() {
        super.initData()

        setFragmentTitle("记录设置")
        arguments?.let { args ->
            recordUuid = args.getString("record_uuid", "")
            formId = args.getString("form_id", "")
            enableEdit = args.getBoolean("enable_edit", false)
            speciesId = args.getString("species_id", "")
            // With arguments present, a missing op_type becomes "VIEW", so "add" must be passed
            // explicitly.
            opType = args.getString("op_type", "VIEW")
            parentUuid = args.getString("record_puuid", "")

        }

        // Runs after the arguments are read, because the adapter's editable flag is computed from
        // opType and enableEdit.
        setupFieldList()

        //开始查询表单
        showLoading("加载中...")
        // The record uuid is also sent as the form name and the species id as the node name; the
        // answer arrives through getRecordOrFormResult in observeData, which also hides the
        // loading dialog.
        viewModel.queryRecordOrForm(QueryRecordOrFormParam(formId ?: "", recordUuid).also { it.nodeName = speciesId }.also { it.submitted = true }.also { it.formName = recordUuid }.also { it.readOnly = true })

        bindSaveButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            110 -> {
                // The location screen returns a Gps under location_out; it updates the field, the
                // label and the view model's record detail together.
                val location = data?.getSerializableExtra("location_out") as Gps?

                gps = location
                if (location != null) {
                    binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                    viewModel.getRecordDetail()?.gps = location
                } else {
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }
            }


            206 -> {
                data?.let {
                    val list = it.getSerializableExtra("data")
                    if (list != null) {
                        // Request codes 206, 106, 101, 160 and 102 all return a "data" list plus
                        // the "fieldBean" field it belongs to; each goes to its own provider on
                        // the adapter.
                        fieldAdapter.familyProvider.updateFill(
                            list as ArrayList<String>,
                            it.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }

            106 -> {
                data?.let {
                    val list = it.getSerializableExtra("data")
                    if (list != null) {
                        fieldAdapter.mapLayerProvider.saveLayerSelection(
                            list as ArrayList<CheckedValue<MapLayerUiModel>>,
                            it.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }

            101 -> {
                data?.let {
                    val list = it.getSerializableExtra("data")
                    if (list != null) {
                        fieldAdapter.speciesProvider.updateFieldValue(
                            list as ArrayList<String>,
                            it.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }

            111 -> {

                data?.let {
                    val location = it.getSerializableExtra("location_out")
                    if (location != null) {
                        // Unlike the other pickers, this result carries its field under
                        // "fields_bean".
                        fieldAdapter.formFieldProvider3.setGpsValue(
                            location as Gps,
                            it.getSerializableExtra("fields_bean") as FormField
                        )
                    }
                }

            }
            160 -> {
                data?.let {
                    val list = it.getSerializableExtra("data")
                    if (list != null) {
                        fieldAdapter.speciesCodeProvider.saveSelectedCodes(
                            list as ArrayList<String>,
                            it.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }
            140 -> {
                data?.let {
                    // 获取解析到的二维码文本
                    val qrCodeResult = it.getStringExtra("SCAN_RESULT")
                    qrCodeResult?.let{
                        // The scanned text is handed to the text input provider together with a
                        // true flag.
                        fieldAdapter.textInputItemProvider.fillScanResult(it, true)
                    }
                }
            }

            216 -> {
                // AI识别结果
                data?.let {
                    val aiRecognizeResult = it.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult
                    aiRecognizeResult?.let {
                        val speciesItem = aiRecognizeResult.species
                        // The AI result does not carry its field, so the field stored in
                        // FieldAdapter.pendingField is used, and the species id is wrapped in a
                        // one-item list; a null id becomes an empty string.
                        if (speciesItem != null && FieldAdapter.pendingField != null) {
                            val f = ArrayList<String>()
                            f.add(speciesItem.speciesId ?: "")
                            fieldAdapter.speciesProvider.updateFieldValue(f, FieldAdapter.pendingField!!)
                        }
                    }
                }
            }
            102 -> {
                data?.let {
                    val dataFromForm = it.getSerializableExtra("data")
                    if (dataFromForm != null) {
                        fieldAdapter.sampleProvider.updateFieldValue(
                            dataFromForm as ArrayList<String>,
                            it.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }

            104 -> {
                //子表单结果
                data?.let {
                    val result = it.getSerializableExtra("data")
                    if (result != null) {
                        it.getBooleanExtra("delete", false)
                        val dataFromForm = result as RecordBean.RecordDetail

                        // Runs in lifecycleScope because the form lookup and the record query can
                        // suspend or block; everything below depends on the view model's record
                        // detail already being loaded.
                        lifecycleScope.launch {
                            val list = viewModel.getRecordDetail()!!.subFormMap!![dataFromForm.formId]
                            // When no fields are cached for this sub form yet, the form is loaded
                            // from ItemDao and parsed, so the sub form provider can render the
                            // returned records.
                            if (list.isNullOrEmpty()) {
                                val servicesItemDao =
                                    ServiceRegistry.requireService(ItemDao::class.java)
                                val formUiModel = servicesItemDao.getFormById(dataFromForm.formId ?: "")
                                if (formUiModel != null) {
                                    (viewModel.getRecordDetail()?.subFormMap as? MutableMap)?.put(
                                        formUiModel.formId ?: "",
                                        FormUtil.parseFieldsFromItem(formUiModel)
                                    )
                                }
                            }

                            val subRecords = ArrayList<RecordBean.RecordDetail>()
                            //更新子记录
                            RecordDao().listByPuuid(viewModel.getRecordDetail()!!.uuid, null)?.forEach { record ->
                                if (record.type == "SUBRECORD" && record.is_deleted == 0 && record.form_id == dataFromForm.formId) {
                                    val recordDetail = RecordUtils.fromRecordTable(record)
                                    subRecords.add(recordDetail)
                                }
                            }

                            viewModel.getRecordDetail()!!.subRecordMap!![dataFromForm.formId ?: ""] = subRecords
                            fieldAdapter.subFormProvider.refresh()

                            // Marking the save as not user-started makes the save observer only
                            // refresh headRecord and stop before opening the detail screen or
                            // finishing the activity.
                            saving = false
                            viewModel.saveRecord(
                                headRecord,
                                "HEADRECORD",
                                isSaveRecord = if (opType == "add") 3 else 1,
                                isUpdate = if (opType == "add") 0 else 1
                            )
                        }
                    }
                }

            }
        }
    }

        private fun setupFieldList() {
        // Fields are editable either when adding or when the caller allowed editing.
        fieldAdapter = FieldAdapter(this, viewModel, opType == "add" || enableEdit)
        binding.rv.apply {
            // The list reports fixed size and has nested scrolling turned off, which suits a list
            // placed inside another scrolling parent.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = fieldAdapter
            // 添加分割线
            val dividerItemDecoration =
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            dividerItemDecoration.setDrawable(
                ResourceUtils.getDrawable(
                    R.drawable.work_field_item_divider_line
                )
            )
            addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Builds an unsaved head record for a form that has no stored record: the form id, name and
     * properties come from the form, the creator from UserCache, the time is now, and project,
     * position, mission and track stay null.
     */
    private fun createRecordDetail(formUiModel: FormUiModel?, recordUuid: String):RecordBean.RecordDetail{
        //创建新记录
        val recordDetail = RecordBean.RecordDetail(recordUuid)


        recordDetail.puuid = parentUuid
        //formProp
        recordDetail.formProp = formUiModel?.formProp ?: ""
        recordDetail.createUser = UserCache.getUserId()
        //formName
        recordDetail.formName = formUiModel?.formName ?: ""
        //projId
        recordDetail.projId = null
        //positionUuid
        recordDetail.positionUuid = null
        //missionId
        recordDetail.missionId = null
        //trackUuid
        recordDetail.trackUuid = null
        //formId
        recordDetail.formId = formUiModel?.formId ?: ""
        //type
        recordDetail.type = "HEADRECORD"
        //记录时间
        recordDetail.recordTime = TimeUtils.getNowString()
        //当前GPS
        val result = LocationUtils.getCurrentLocation()
        // Without a location fix both coordinates fall back to 0.0; for example, no fix and no
        // picked position yields a record gps of (0.0, 0.0), which showRecordDetail then declines
        // to adopt.
        val lat = result?.latitude ?: 0.0
        val lng = result?.longitude ?: 0.0
        // Elevation comes from GdalUtil for these coordinates when it returns a value, otherwise
        // from the fix's altitude, otherwise 0.0.
        val eleFromGdal = GdalUtil.getElevation(lat, lng) ?: (result?.altitude ?: 0.0)

        // Elevation is passed as the first Gps argument, followed by lat and lng.
        recordDetail.gps = gps ?: Gps(eleFromGdal, lat, lng)

        recordDetail.colId = this.speciesId
        return recordDetail
    }


    //把查询数据显示到列表
    private fun showRecordDetail(
        formUiModel: FormUiModel?,
        recordDetail: RecordBean.RecordDetail?,
        copyFills: Boolean
    ) {

        // Both maps are replaced with fresh LinkedHashMaps, so sub forms and sub records from an
        // earlier display never carry over; they are rebuilt further down from recordData.
        recordDetail?.subFormMap = LinkedHashMap()
        recordDetail?.subRecordMap = LinkedHashMap()

        // Sorting the field groups by key makes their order stable; every group whose key starts
        // with the header prefix is shown, and the title ends up as the last such key in that
        // order.
        val map = FormBean.objectFromData(formUiModel?.fieldStr).toSortedMap()
        val keys = ArrayList<String>(map.keys)
        val formFields = mutableListOf<FormField>()
        for (i in keys.indices) {
            if (keys[i].startsWith("表头#")) {
                setFragmentTitle(keys[i])
                // TAG fields are dropped, so they are neither shown nor validated.
                formFields.addAll((map[keys[i]] as List<FormField>).filter { it.field_type != "TAG" } )
            }
        }

        // A stored position is adopted unless both lat and lng are zero. The 0.0 fallback
        // from createRecordDetail therefore never replaces a position picked on screen.
        if (recordDetail?.gps != null && !(recordDetail.gps!!.lat == 0.0 && recordDetail.gps!!.lng == 0.0)) {
            this.gps = recordDetail?.gps
        }


        gps?.let {
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        recordDetail?.recordTime?.let {
            binding.tvTime.text = it
        }
        fields.clear()
        fields.addAll(formFields)


        // Only new records copy values from the query's shorthandItem; a stored record is shown
        // with its own values.
        if (copyFills) {
            recordData?.shorthandItem?.let {
                FormUtil.copyFillsFromRecord(
                    formFields, recordDetail,
                    RecordUtils.fromRecordTable(it)
                )
            }
        }
        //子表单
        recordData?.fromList?.forEach {
            (recordDetail?.subFormMap as? MutableMap)?.put(it.formId ?: "", FormUtil.parseFieldsFromItem(it))
        }

        //子记录
        val subRecords = mutableMapOf<String?, MutableList<RecordBean.RecordDetail>>()
        recordDetail?.subRecordMap?.clear()
        recordData?.subRecords?.forEach {
            val subRecord = RecordUtils.fromRecordTable(it)
            if (subRecord != null) {

                // Sub records are grouped by form id, and each group list is shared between the
                // local map and recordDetail, so later additions show up in both. A null form id
                // is grouped under null locally but stored under "" in recordDetail.
                var recordList = subRecords[subRecord.formId]
                if (recordList == null) {
                    recordList = ArrayList<RecordBean.RecordDetail>()
                    subRecords[subRecord.formId] = recordList
                }
                recordList.add(subRecord)

                StringUtils.isEmpty(subRecord.formId)
                //把子记录更新到recordDetail
                recordDetail?.subRecordMap?.put(subRecord.formId ?: "", recordList)
            }
        }
        // The adapter gets the same header fields that were placed in fields, so what is shown is
        // also what gets validated.
        fieldAdapter.setList(formFields)
    }

    private fun bindSaveButton() {
        binding.tvOk.clickWithTrigger {
            // FormUtil checks the shown fields against the current record detail; if it fails,
            // nothing is saved and no loading dialog appears.
            if (!FormUtil.validateRecord(fields, viewModel.getRecordDetail(), false, false)) {
                return@clickWithTrigger
            }
            showLoading("保存中...")
            // Set before the save call so the save observer knows this save came from the button
            // and may continue to the next screen.
            saving = true
            viewModel.saveRecord(
                headRecord,
                "HEADRECORD",
                isSaveRecord = if (opType == "add") 3 else 1,
                isUpdate = if (opType == "add") 0 else 1
            )
        }
    }

    override fun observeData() {
        super.observeData()

        // Fires once per query; a result without a form shows an error and leaves, otherwise a
        // stored shorthandRecord is shown as saved and a missing one is replaced by a new record
        // with a fresh uuid.
        viewModel.getRecordOrFormResult().observe(this) {
            dismissLoading()
            recordData = it

            if (it.from == null) {
                showErrorToast("没查询到数据")
                back()
                return@observe
            }
            binding.tvRecordType?.text = it.species?.nameCn ?: ""
            //记录表单
            form = it.from

            //记录
            if (it.shorthandRecord != null) {
                // Keeping the stored row here makes later saves update that row instead of
                // creating another one.
                headRecord = it.shorthandRecord
                viewModel.setRecordDetail(
                    RecordUtils.fromRecordTable(it.shorthandRecord)
                )
                showRecordDetail(form, viewModel.getRecordDetail(), false)
            } else {
                viewModel.setRecordDetail(createRecordDetail(
                    form,
                    CommonUtils.generateUuid()
                ))
                showRecordDetail(form, viewModel.getRecordDetail(), true)
            }

        }

        viewModel.getSaveHeadRecordResult().observe(this) {
            // 表头保存成功
            headRecord = it
            dismissLoading()
            if (!saving) return@observe
            // The follow-up detail fragment opens only when StringUtils.isEmpty(parentUuid) holds. It receives
            // the saved head record's uuid.
            if(StringUtils.isEmpty(parentUuid)) {
                // The next screen gets the same op type, species and form id as this one, plus the
                // uuid of the head record that was just saved.
                val bundle = Bundle()
                bundle.putString("op_type", opType)
                bundle.putString("head_record_uuid", it.uuid)
                bundle.putString("species_id", speciesId)
                bundle.putString("form_id", formId)

                startContainerActivity(
                    "/species/SpeciesShorthandRecordDetailFragment",
                    bundle
                )
            }
            // The activity is finished after a button save whether or not the detail screen was
            // opened.
            activity?.finish()

        }

    }


}
