/*
 * Shows and edits one sub-form record for a species shorthand entry, returning the outcome to the
 * hosting activity. Arguments read in parseArguments feed the load query in initView.
 * recordLoadResult then either adopts the stored record or builds a new RecordDetail with a fresh
 * uuid and the current position, and renderFields turns the form's field string into the adapter's
 * list. The view model's recordDetail is the shared state: the time picker, the location picker,
 * the field providers fed by onActivityResult, and the save and delete paths all read or write it.
 * Save and delete both put recordDetail and the fields_bean argument into the result and finish
 * the activity.
 */
package com.lanlemex.species.ui.species_shorthand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.form.QueryRecordOrFormParam
import app.form.SpShorthandRecordOrForm

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean.RecordDetail
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.adapter.FieldAdapter
import app.form.CheckedValue
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesAddSubRecordBinding
import app.maplayer.MapLayerUiModel

import com.lxj.xpopup.XPopup

import app.form.model.FormUiModel

@Route(path = "/species/SpeciesShorthandSubDetailFragment")
class SubRecordDetailFragment :
    BaseFragment<SpeciesAddSubRecordBinding, RecordViewModel>() {

    /**
     * Uuid of the sub-record to load. It goes into the load query with formId.
     */
    private var subRecordUuid: String? = null

    /**
     * Taken from arguments, defaulting to "VIEW" when the key is absent. Only the value "add"
     * changes how tvOk saves.
     */
    private var opType: String? = null
    var speciesId: String? = null
        private set
    /**
     * Last result from recordLoadResult. Its shorthandItem is the source that renderFields copies
     * fills from when creating a new record.
     */
    private var speciesRecord: SpShorthandRecordOrForm? = null

    /**
     * Stored table row when the record already exists. It stays null for a new record, so saving
     * passes null and deleting skips the view model call.
     */
    private var recordEntity: SpeciesShorthandRecord? = null

    // 适配器---------------------
    private lateinit var fieldAdapter: FieldAdapter

    // 表单设计结构
    private var formBean: FormUiModel? = null

    /**
     * Parent uuid written into a new RecordDetail's puuid, with null turned into an empty string.
     */
    private var formPuuid: String? = ""

    private var formId = ""

    /**
     * Position shown in tvPlace and written to recordDetail.gps. It is set from a loaded record,
     * from a device fix, or from the picker result with request code 110.
     */
    private var location: Gps? = null

    /**
     * Defaults to true here, but parseArguments overwrites it with false whenever arguments exist
     * without the enable_edit key.
     */
    private var enableEdit = true

    /**
     * Flattened field list from the last renderFields call. tvOk validates recordDetail against it
     * before saving.
     */
    private var fields: MutableList<FormField> = ArrayList()

    /**
     * The flag icon has no action of its own and forwards the tap to tvPlace.
     */
    private fun onPlaceFlagClick(binding: SpeciesAddSubRecordBinding, it: View) {
        binding.tvPlace?.performClick()
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("子表单")
        initFieldList()
        // The query asks for an unsubmitted, writable record of this form under speciesId. The
        // result arrives through recordLoadResult.
        viewModel.loadRecordOrForm(QueryRecordOrFormParam(formId, subRecordUuid).apply {
            nodeName = speciesId
            submitted = false
            readOnly = false
        })
    }

    override fun parseArguments() {
        super.parseArguments()
        arguments?.let { bundle ->
            formPuuid = bundle.getString("form_puuid")
            // Missing string keys fall back to empty strings, except form_puuid and
            // sub_record_uuid, which can stay null.
            formId = bundle.getString("form_id", "")
            speciesId = bundle.getString("species_id", "")
            subRecordUuid = bundle.getString("sub_record_uuid")
            enableEdit = bundle.getBoolean("enable_edit")
            opType = bundle.getString("op_type","VIEW")
        }
    }

    override fun bindEvents() {
        super.bindEvents()

        binding?.let { binding ->
            binding.tvOk.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvCancel.text = "删除"
            binding.tvOk.text = "保存"

            // In read-only mode both action buttons are hidden even though they were just made
            // visible.
            if (!enableEdit) {
                binding.tvOk.visibility = View.GONE
                binding.tvCancel.visibility = View.GONE
            }

            // With enableEdit true, the flag is hidden, while the place and time edit icons show.
            // With false, only the flag shows.
            binding.ivPlaceFlag.isGone = enableEdit
            binding.ivPlaceEdit.isVisible = enableEdit

            binding.ivTimeEdit.isGone = !enableEdit

            // The delete confirmation is dismissed by tapping outside but not by the back key. The
            // first callback, for keeping the record, does nothing.
            binding.tvCancel.click { _ ->
                XPopup.Builder(context).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .asConfirm("提示", "确定删除吗?", "确定删除", "继续保留", {
                        // 继续保留时不做处理
                    }, {
                        deleteRecord()
                    }, false, R.layout.base_comfirm_dialog).show()
            }
            binding.tvOk.click { _ ->
                val validationResult =
                    FormUtil.validateRecord(fields, viewModel.recordDetail)
                // If validation fails, nothing is saved and no loading dialog appears.
                if (!validationResult) return@click
                showLoading("保存中...")
                // Any opType other than "add", including the default "VIEW", saves with
                // isSaveRecord 1 and isUpdate 1. "add" uses 3 and 0.
                if(opType != "add"){
                    viewModel.saveRecord(recordEntity,
                        "SUBRECORD", isSaveRecord = 1, isUpdate = 1)
                }else{
                    viewModel.saveRecord(recordEntity,
                        "SUBRECORD", isSaveRecord = 3, isUpdate = 0)
                }

            }

            binding.ivPlaceFlag?.setOnClickListener {
                onPlaceFlagClick(binding, it)
            }
            binding.tvPlace?.click { _ ->
                if (enableEdit) return@click
                navigate(
                    "/map/LocationFragment", Bundle().apply {
                        putBoolean("enable_edit", false)
                        putSerializable("location_in", location)
                    }
                )
            }

            // Opens the location picker with request code 110, which onActivityResult handles by
            // replacing location.
            binding.ivPlaceEdit?.click { _ ->
                navigateForResult(
                    "/map/LocationFragment", Bundle().apply {
                        putSerializable("location_in", location)
                    }, 110
                )
            }
            // The chosen time is written both to tvTime and to recordDetail.recordTime, so the
            // save sends what the screen shows.
            binding.ivTimeEdit?.click { _ ->
                XPopup.Builder(requireContext()).dismissOnBackPressed(true).animationDuration(0).asCustom(
                    EjDateTimePicker(requireContext(),
                        EjDateTimePicker.DATE_TIME,
                        "时间", callBack = { startTime, _ ->
                            val dateTime = DateTimeUtils.formatDateTime(startTime.toDate())
                            binding.tvTime?.text = dateTime
                            viewModel.recordDetail?.recordTime = dateTime
                        })
                ).show()
            }
        }

        // Reports success and finishes the host activity. The result carries the same data and
        // fieldBean extras that the 104 branch of onActivityResult reads.
        viewModel.saveResult.observe(this) {
            showToast("子表单记录保存成功")
            dismissLoading()
            var intent = Intent()
            intent.putExtra("data", viewModel.recordDetail)
            if (arguments != null) intent.putExtra("fieldBean",
                arguments!!.getSerializable("fields_bean"))
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        viewModel.recordLoadResult.observe(this) { record ->
            dismissLoading()
            speciesRecord = record
            // A result with no form means nothing can be rendered, so the fragment closes instead.
            if (record.from == null) {
                showToast("没查询到数据")
                popBack()
                return@observe
            }
            binding.tvRecordType?.let {
                it.text = record?.species?.nameCn ?: ""
            }

            formBean = speciesRecord?.from
            if (record?.record != null) {
                recordEntity = record?.record
                viewModel.setRecordDetail(RecordUtils.fromRecordTable(record.record!!))
                // A stored GPS is adopted only when both lat and lng are positive. For example,
                // lat 30.5 with lng 0.0 leaves location unchanged.
                if (viewModel.recordDetail?.gps != null && viewModel.recordDetail?.gps?.lat!! > 0 && viewModel.recordDetail?.gps?.lng!! > 0)
                    location = viewModel.recordDetail?.gps
                renderFields(formBean, viewModel.recordDetail, false)
            } else {
                // A new record gets a fresh uuid. buildRecordDetail may already have filled
                // location, so the later fetchCurrentLocation only relocates if lat and lng are
                // still 0.
                viewModel.setRecordDetail(buildRecordDetail(formBean, CommonUtils.generateUuid()))
                // colId and formId are set again here from the arguments, overriding the values
                // buildRecordDetail took from the form.
                viewModel.recordDetail?.colId = speciesId
                viewModel.recordDetail?.formId = formId
                // 记录不存在地图选择位置
                fetchCurrentLocation()
                renderFields(formBean, viewModel.recordDetail, true)
            }

        }
    }

    // 仅在没有位置或纬度与经度都为0时重新定位
    private fun fetchCurrentLocation() {
        // Reads location once into a local. A fix updates both location and recordDetail.gps, with
        // the DEM elevation preferred over the device altitude.
        val gps = location
        if (gps == null || (gps.lat == 0.0 && gps.lng == 0.0)) {
            LocationUtils.getCurrentLocation().let { loc ->
                if (loc != null) {
                    val alt = GdalUtil.getElevation(loc.latitude, loc.longitude)
                    location = Gps(alt ?: loc.altitude, loc.latitude, loc.longitude)
                    viewModel.recordDetail?.gps = location
                }
            }
        }
    }

    /**
     * fetchCurrentLocation runs first, so location may already hold a fix. The second
     * getCurrentLocation call below only supplies the fallback GPS used when location is still
     * null.
     */
    private fun buildRecordDetail(f: FormUiModel?, recordUuid: String): RecordDetail {
        fetchCurrentLocation()
        val detail = RecordDetail(recordUuid)
        detail.puuid = formPuuid ?: ""
        detail.formProp = f?.formProp ?: ""
        detail.createUser = UserCache.getUserId()
        detail.formName = f?.formName ?: ""
        detail.projId = null
        detail.positionUuid = null
        detail.missionId = null
        detail.trackUuid = null
        detail.formId = f?.formId ?: ""
        detail.type = f?.formType ?: ""

        detail.recordTime = TimeUtils.getNowString()
        val loc = LocationUtils.getCurrentLocation()
        // Without a fix, latitude and longitude become 0.0, and the elevation falls back to the
        // fix altitude or 0.0.
        var alt = loc?.latitude ?: 0.0
        var lng = loc?.longitude ?: 0.0
        var ele = GdalUtil.getElevation(alt, lng)
        if (ele == null) {
            ele = loc?.altitude ?: 0.0
        }

        // Gps takes elevation first, then latitude and longitude, matching the order used in
        // fetchCurrentLocation.
        detail.gps = location ?: Gps(ele, alt, lng)
        detail.colId = speciesId
        return detail
    }

    /**
     * Builds the adapter once with the current enableEdit, so the edit mode must be known before
     * initView runs.
     */
    private fun initFieldList() {
        fieldAdapter = FieldAdapter(this, viewModel, enableEdit)
        binding.rv.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = fieldAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line)
                )
            })
        }
    }

    private fun renderFields(
        form: FormUiModel?,
        recordDetail: RecordDetail?,
        isFromLastRecord: Boolean,
    ) {
        // The field string parses into a map from tag name to field list. Sorting the keys fixes
        // the display order.
        val formBean = FormBean.objectFromData(form?.fieldStr)
        val tagSet = formBean.toSortedMap()
        val tagNames: List<String> = ArrayList(tagSet.keys)

        val fieldBeans: MutableList<FormField> = java.util.ArrayList<FormField>()
        var count = 1
        // A tag whose name contains the group marker becomes one GROUP field holding its fields
        // and numbered from 1. Other tags contribute their fields directly, minus TAG-type
        // entries. For example, keys "A分组" and "B" give a group numbered 1, followed by B's
        // fields.
        for (i in tagNames.indices) {
            var tag = tagNames[i]
            // 键名包含"分组"的是分组字段
            if (tag.contains("分组")) {
                val tempFormFieldBean = FormField("", tag, false, "",
                    true,
                    "",
                    "GROUP", "", count)
                tempFormFieldBean.groupFields = tagSet[tag] as List<FormField>?
                fieldBeans.add(tempFormFieldBean)
                count++
            } else fieldBeans.addAll((tagSet[tag] as List<FormField>)
                .filter { line -> line.field_type != "TAG" })
        }
        // Replaces rather than appends, so validation sees only the latest render.
        fieldBeans.let { this.fields.clear(); this.fields.addAll(fieldBeans) }
        // Only new records are prefilled, and only when the loaded result has a shorthandItem.
        if (isFromLastRecord) {
            speciesRecord?.shorthandItem?.let {
                FormUtil.copyFillsFromRecord(fieldBeans,
                    recordDetail,
                    RecordUtils.fromRecordTable(it))
            }
        }
        fieldAdapter.setList(fieldBeans)
        location?.let {
            binding.tvPlace.text = LocationUtils
                .formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        recordDetail?.recordTime?.let {
            binding.tvTime.text = it
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Each request code routes its extras to the
     * matching provider in fieldAdapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101 -> {
                val updateList =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val specie =
                    data?.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesProvider.updateFieldValue(updateList,specie)
            }
            102 -> {
                val updateList =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val sampleField =
                    data?.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.sampleProvider
                    .updateFieldValue(updateList, sampleField)
            }
            104 -> {
                val updateRecord =
                    data?.getSerializableExtra("data") as RecordDetail
                val subFormField =
                    data?.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.subFormProvider
                    .updateSubFormFill(updateRecord, subFormField)
            }

            // A null location_out clears location, leaves recordDetail.gps unchanged and shows a
            // toast.
            110 -> {
                val locationResult =
                    data?.getSerializableExtra("location_out") as Gps?
                location = locationResult

                location?.let {
                    binding.tvPlace?.text = LocationUtils
                        .formatLocationWithAltitude(it.lat, it.lng, it.alt)
                    viewModel.recordDetail?.gps = location
                } ?: let {
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }
            }
            // 位置字段选点返回
            111 -> {
                val gps =
                    data?.getSerializableExtra("location_out") as Gps
                val locationField =
                    data?.getSerializableExtra("fields_bean") as FormField
                fieldAdapter.formFieldProvider3
                    .setGpsValue(gps, locationField)
            }
            140 -> {
                data?.getStringExtra("SCAN_RESULT")?.let {
                    fieldAdapter.textInputItemProvider.fillScanResult(it, true)
                }
            }

            106 -> {
                val result =
                    data?.getSerializableExtra("data") as ArrayList<CheckedValue<MapLayerUiModel>>
                val specie =
                    data?.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.mapLayerProvider
                    .saveLayerSelection(result, specie)
            }

            // This branch runs only when the data extra is present.
            206 -> {
                data?.getSerializableExtra("data")?.let { updateList ->
                    val familyProvider = fieldAdapter.familyProvider
                    val specie =
                        data.getSerializableExtra("fieldBean") as FormField
                    familyProvider.updateFill(updateList as ArrayList<String>, specie)
                }
            }

            160 -> {
                val updateList =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val specie =
                    data?.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesCodeProvider
                    .saveSelectedCodes(updateList, specie)
            }


            // The AI result is applied to FieldAdapter.pendingField, so it is dropped when no
            // field is pending. A null speciesId becomes an empty string.
            216 -> {
                val aiRecognizeResult =
                    data?.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult
                val speciesResult = aiRecognizeResult?.species
                speciesResult?.let {
                    val specie = FieldAdapter.pendingField
                    if (specie != null) {
                        val list = ArrayList<String>()
                        list.add(speciesResult.speciesId ?: "")
                        fieldAdapter.speciesProvider.updateFieldValue(list, specie)
                    }
                }
            }
        }
    }

    /**
     * The activity finishes with a delete flag whether or not a stored record existed. For a new
     * record, only the result is sent back.
     */
    private fun deleteRecord() {
        if (recordEntity != null) {
            viewModel.deleteSubRecord(recordEntity?.uuid ?: "")
        }
        var intent = Intent()
        intent.putExtra("data", viewModel.recordDetail)
        intent.putExtra("delete", true)
        if (arguments != null) intent.putExtra("fieldBean",
            arguments!!.getSerializable("fields_bean"))
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
