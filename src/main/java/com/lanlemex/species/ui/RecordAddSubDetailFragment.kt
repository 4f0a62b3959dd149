/*
 * Shows, creates, edits or deletes one sub-form record for a parent record. readArguments fills
 * the fragment's ids and mode flags. initData builds the field list and asks RecordViewModel to
 * load; the loadRecordEvent observer then builds or restores viewModel.recordDetail and calls
 * bindFields to fill the adapter. Saving validates fieldList and calls saveSubRecord; either the
 * saveSuccessEvent or the submitBackgroundEvent observer returns the detail to the calling
 * activity and finishes it. Picker screens report back through onActivityResult, which sends each
 * request code to one of the FieldAdapter providers, while the gps field is kept in step with
 * viewModel.recordDetail.gps.
 */
package com.lanlemex.species.ui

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
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.GdalUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.adapter.FieldAdapter
import app.form.CheckedValue
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesAddSubRecordBinding
import app.maplayer.MapLayerUiModel
import app.form.model.FormRecord
import app.form.model.FormUiModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.osmdroid.util.GeoPoint
import com.lxj.xpopup.XPopup
import app.form.RecordOrForm
import scanner.ActivityNavigator

/**
 * Opened by its route path. Its fields hold the arguments and the record state that the load
 * observer, the click handlers and onActivityResult all share.
 */
@Route(path = "/species/RecordAddSubDetailFragment")
class RecordAddSubDetailFragment :
    BaseFragment<SpeciesAddSubRecordBinding, RecordViewModel>() {
    /**
     * Parent record uuid from "form_puuid". It is null when the argument is missing, and it is
     * copied into the detail only when the detail's own puuid is empty.
     */
    private var puuid: String? = ""
    /**
     * Filled from the loaded record when the argument is empty, then written onto
     * recordDetail.formId.
     */
    private var formId: String = ""
    /**
     * Passed to initParams to find an existing record. It is also the uuid of the empty detail
     * built when the stored record cannot be converted.
     */
    private var subRecordUuid: String? = null
    /**
     * This id and the three below come from arguments first. Any that are empty are taken from a
     * loaded record, and each is then copied onto recordDetail; trackId also selects the track for
     * the GPS fallback.
     */
    var trackId: String? = null
    var missionId: String? = null
    var projId: String? = null
    var positionUuid: String? = null

    /**
     * Set only when the load returns a stored record. Delete uses its uuid, and save passes it to
     * saveSubRecord, where it stays null for a new record.
     */
    private var record: FormRecord? = null // 查询到的已经存在的记录
    /**
     * readArguments overwrites this with a default of false when "on_line" is absent.
     */
    private var onLine: Boolean = true
    /**
     * Location shown in the place label and used for the grid lookup. Most writes also store it in
     * viewModel.recordDetail.gps.
     */
    private var gps: Gps? = null

    /**
     * Together with habitat_form_fill, this decides whether saveSubRecord gets flag 1 or 0.
     */
    var isAddNewRecord: Boolean = true  // 是否是添加新的子表单记录
        private set
    /**
     * "case_preview_form" hides both buttons, "habitat_form_fill" shows only save, and any other
     * value shows save and delete.
     */
    var formFillCase: String = "patrol_form_fill"
        private set
    private lateinit var fieldAdapter: FieldAdapter

    private var formTypeMissionProj: String? = ""
    /**
     * When false, the buttons and edit icons are hidden, the place label opens a read-only map,
     * and a missing record closes the page.
     */
    private var enableEdit: Boolean = true  // 是否可以编辑表单
    /**
     * The same flattened list that the adapter shows; save validates the record against it.
     */
    private var fieldList: MutableList<FormField> = ArrayList()

    private var form: FormUiModel? = null



    /**
     * 构建记录对象
     */
    private fun buildRecordDetail(form: FormUiModel?, subRecordUuid: String): RecordBean.RecordDetail {
        return RecordBean.RecordDetail(subRecordUuid).apply {
            this.puuid = this@RecordAddSubDetailFragment.puuid ?: ""
            this.createUser = UserCache.getUserId()
            this.formName = form?.formName ?: ""
            this.projId = this@RecordAddSubDetailFragment.projId
            this.positionUuid = this@RecordAddSubDetailFragment.positionUuid
            this.missionId = this@RecordAddSubDetailFragment.missionId
            this.formId = form?.formId ?: ""
            this.type = form?.formType ?: ""
            this.recordTime = TimeUtils.getNowString()
            this.gps = this@RecordAddSubDetailFragment.gps ?: Gps(0.0, 0.0, 0.0)
        }
    }

    /**
     * 没有有效定位时先取当前位置，取不到再从轨迹点获取
     */
    private fun checkGpsValue() {
        // A fix with zero latitude and zero longitude counts as no location, so a new one is
        // looked up.
        if (gps == null || (gps!!.lat == 0.0 && gps!!.lng == 0.0)) {
            // First tries the filtered last known location. A terrain elevation from GdalUtil
            // replaces the fix's own altitude whenever it is non-null.
            val lastLoc = LocationUtils.getFilteredLastLocation()
            if (lastLoc != null) {
                val srcEle = GdalUtil.getElevation(lastLoc.latitude, lastLoc.longitude)
                // Gps takes the altitude first, then latitude and longitude.
                gps = Gps((srcEle ?: lastLoc.altitude), lastLoc.latitude, lastLoc.longitude)
                // Writes to both copies so the saved detail carries the new location.
                viewModel.recordDetail.gps = gps
            } else {
                // 上面获取不到就去 从轨迹点获取
                lifecycleScope.launch {
                    Dispatchers.IO
                    // Looks up a point of the track near the current time; a null trackId is sent
                    // as "".
                    val trackPoint = viewModel.loadTrackPoint(trackId ?: "", DateUtil.now())
                    if (trackPoint != null) {
                        var altValue = trackPoint.alt
                        val srcEle = GdalUtil.getElevation(trackPoint.lat, trackPoint.lng)
                        // Same rule as above: the terrain elevation wins over the track point's
                        // altitude only when it exists.
                        if (srcEle != null) {
                            altValue = srcEle
                        }
                        gps = Gps(altValue, trackPoint.lat, trackPoint.lng)
                        viewModel.recordDetail.gps = gps
                    }
                }
            }
        }
    }

    /**
     * getString without a default gives null for a missing puuid or sub_record_uuid. enable_edit
     * and on_line default to false when absent.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            puuid = it.getString("form_puuid")
            formId = it.getString("form_id", "")
            trackId = it.getString("track_id", "")
            missionId = it.getString("task_id", "")
            projId = it.getString("project_id", null)
            positionUuid = it.getString("position_uuid", null)

            isAddNewRecord = it.getBoolean("add_new_record", true)
            onLine = it.getBoolean("on_line", false)
            formFillCase = it.getString("form_fill_case", "patrol_form_fill")
            subRecordUuid = it.getString("sub_record_uuid")
            enableEdit = it.getBoolean("enable_edit")
            formTypeMissionProj = it.getString("type_mission_proj", "")

        }
    }

    /**
     * The adapter must exist before initParams, because the loadRecordEvent observer calls
     * bindFields, which fills fieldAdapter.
     */
    override fun initData() {
        super.initData()
        setFragmentTitle("子表单")
        setupRecyclerView()
        // 加载表单定义
        viewModel.initParams(subRecordUuid, formId, formFillCase, onLine, formTypeMissionProj ?: "")
    }

    /**
     * Button rules apply first and enableEdit overrides them. For example, habitat_form_fill with
     * enableEdit false shows no buttons.
     */
    override fun initViews() {
        super.initViews()
        binding?.let {
            val isReadOnly = formFillCase == "case_preview_form"
            when {
                isReadOnly -> {
                    it.tvOk.visibility = View.GONE
                    it.tvCancel.visibility = View.GONE
                }

                "habitat_form_fill" == formFillCase -> {
                    it.tvOk.visibility = View.VISIBLE
                    it.tvCancel.visibility = View.GONE
                    it.tvOk.text = "保存"
                }
                else -> {
                    it.tvOk.visibility = View.VISIBLE
                    it.tvCancel.visibility = View.VISIBLE
                    it.tvCancel.text = "删除"
                    it.tvOk.text = "保存"
                }
            }

            if (!enableEdit) {
                it.tvOk.visibility = View.GONE
                it.tvCancel.visibility = View.GONE
            }

            // The location flag is shown only in view mode, and the edit icons only in edit mode.
            it.ivPlaceFlag.visibility = if (enableEdit) View.GONE else View.VISIBLE
            it.ivPlaceEdit.visibility = if (enableEdit) View.VISIBLE else View.GONE
            it.ivTimeEdit.visibility = if (enableEdit) View.VISIBLE else View.GONE

            // After confirmation, only a loaded record is deleted from storage. A new record just
            // returns its detail with delete=true so the caller can drop it.
            it.tvCancel.clickWithTrigger {
                XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .asConfirm("提示", "确定删除吗?", "确定删除", "继续保留", {

                    }, {
                        record?.let { r ->
                            viewModel.deleteRecord(r.uuid ?: "")
                        }
                        // The caller's fields_bean goes back as "fieldBean" so the parent can tell
                        // which field the result belongs to.
                        val intent = Intent()
                        intent.putExtra("data", viewModel.recordDetail)
                        intent.putExtra("delete", true)
                        arguments?.let { bundle ->
                            val seri = bundle.getSerializable("fields_bean")
                            intent.putExtra("fieldBean", seri)
                        }
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }, false, R.layout.base_comfirm_dialog)
                    .show()
            }

            // Validation failure stops here with no loading shown. Otherwise the result arrives
            // later through one of the two save events observed below.
            it.tvOk.clickWithTrigger {
                val ste = FormUtil.validateRecord(fieldList, viewModel.recordDetail, false, false)
                if (!ste) {
                    return@clickWithTrigger
                }
                showLoading("保存中...")  // 保存子表单
                viewModel.saveSubRecord(
                    this@RecordAddSubDetailFragment.record,
                    "SUBRECORD",
                    formFillCase,
                    if (formFillCase == "habitat_form_fill" || isAddNewRecord) 1 else 0
                )
            }
            // The flag icon reuses the place label's click handling.
            it.ivPlaceFlag?.setOnClickListener { _ ->
                it.tvPlace?.performClick()
            }
            // Acts only in view mode and opens the map without editing, showing the current gps.
            it.tvPlace?.clickWithTrigger {
                if (enableEdit) return@clickWithTrigger
                val bundle = Bundle().apply {
                    putBoolean("enable_edit", false)
                    putSerializable("location_in", gps)
                }
                navigate("/map/LocationFragment", bundle)
            }
            // The picked location comes back as request 110 in onActivityResult.
            it.ivPlaceEdit?.clickWithTrigger {
                if (formFillCase == "case_preview_form") {
                    return@clickWithTrigger
                }
                val bundle = Bundle().apply {
                    putSerializable("location_in", gps)
                }
                navigateForResult("/map/LocationFragment", bundle, 110)

            }

            // The chosen time is formatted once and written to both the label and the detail, so
            // they match.
            it.ivTimeEdit?.clickWithTrigger { _ ->
                if (formFillCase == "case_preview_form") {
                    return@clickWithTrigger
                }
                XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                    EjDateTimePicker(
                        requireContext(), EjDateTimePicker.DATE_TIME, "时间",
                        callBack = { startTime, _ ->
                            val formattedTime = DateUtil.formatDateTime(startTime.toDate())
                            it.tvTime?.text = formattedTime
                            viewModel.recordDetail?.recordTime = formattedTime
                        }
                    )
                ).show()
            }
        }

        // Sent when the save goes to background submission. It forces an upload check and then
        // returns the same result as a normal save.
        viewModel.submitBackgroundEvent.observe(this) { record ->
            showToast("子表单记录已经转后后台提交")
            SyncUploadManager.forceCheckUpload()  // 触发同步
            val intent = Intent()
            intent.putExtra("data", viewModel.recordDetail)
            // 传递外部的
            val seri = arguments?.getSerializable("fields_bean")
            if (arguments != null) {
                intent.putExtra("fieldBean", seri)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            dismissLoading()
        }
        // Returns the saved detail and the caller's fields_bean to the calling activity and closes
        // it.
        viewModel.saveSuccessEvent.observe(this) { record ->
            showToast("子表单记录保存成功")
            dismissLoading()
            // 返回结果给父fragment
            val intent = Intent()
            intent.putExtra("data", viewModel.recordDetail)
            // 传递外部的
            val seri = arguments?.getSerializable("fields_bean")
            if (arguments != null) {
                intent.putExtra("fieldBean", seri)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            dismissLoading()
        }

        // There are three branches: preview builds a throwaway detail, a stored record is
        // restored, and otherwise a new detail is built. A missing form definition closes the page
        // first.
        viewModel.loadRecordEvent.observe(this) { recordUi ->

            if (recordUi.from == null) {
                showToast("没有查询到子表单数据")
                finishPage()
                return@observe
            }
            form = recordUi.from

            val title = form?.formName ?: "子表单"
            setFragmentTitle(title)

            // Preview never reads the stored record or the location, and it gets a fresh uuid on
            // each load.
            if (formFillCase == "case_preview_form") {
                // 案例展示表单
                viewModel.recordDetail =
                    buildRecordDetail(form,CommonUtils.generateUuid())
                bindFields(form, viewModel.recordDetail, recordUi)
                return@observe
            }

            // Argument ids win over the record's. For example, an empty missionId takes
            // record.missionId, while a non-empty one is kept.
            if (recordUi.record != null) {
                // 数据已经存在
                record = recordUi.record
                if (StringUtils.isEmpty(trackId)) {
                    trackId = record?.trackUuid
                }
                if (StringUtils.isEmpty(formId)) {
                    formId = record?.formId ?: ""   // 这里的formId进行赋值
                }
                if (StringUtils.isEmpty(projId)) {
                    projId = record?.projId
                }
                if (StringUtils.isEmpty(missionId)) {
                    missionId = record?.missionId
                }
                if (StringUtils.isEmpty(positionUuid)) {
                    positionUuid = record?.positionUuid
                }
                // Converts the stored record into the editable detail the adapter and save work
                // on.
                viewModel.recordDetail = RecordUtils.fromPendingRecord(recordUi.record)
                viewModel.recordDetail?.gps?.let { g ->
                    if (g.lat > 0 && g.lng > 0) {
                        // The stored location is kept only if both coordinates are above zero. For
                        // example, lat 30.5 and lng 114.3 pass, but lat 0.0 leaves gps unchanged.
                        gps = viewModel.recordDetail.gps
                    }
                }
                // Falls back to an empty detail under the argument uuid, taking its gps as is.
                if (viewModel.recordDetail == null) {
                    // 如果还是没有，用FRAGMENT的创建一个
                    viewModel.recordDetail =
                        RecordBean.RecordDetail(subRecordUuid ?: "")
                    gps = viewModel.recordDetail.gps
                }
                // Fragment ids overwrite the detail's, so values filled from the record above end
                // up on it.
                viewModel.recordDetail?.let {
                    // 确保 puuid 不为空（从 arguments 传递）
                    if (it.puuid.isNullOrEmpty() && !puuid.isNullOrEmpty()) {
                        it.puuid = puuid!!
                    }
                    it.trackUuid = trackId
                    it.missionId = missionId
                    it.projId = projId
                    it.positionUuid = positionUuid
                    it.formId = formId
                }
                bindFields(form, viewModel.recordDetail, recordUi)
            } else {
                // A view-only page cannot create a record, so a missing record closes it.
                if (!enableEdit) {
                    showToast("没有查询到子表单记录数据")
                    finishPage()
                    return@observe
                }
                // 数据不存在，创建新的
                viewModel.recordDetail =
                    buildRecordDetail(form,CommonUtils.generateUuid())
                // Must run after the new detail is assigned, because it writes the found location
                // into viewModel.recordDetail.gps.
                checkGpsValue()
                // 设置默认值
                viewModel.recordDetail?.let {
                    if (it.puuid.isNullOrEmpty() && !puuid.isNullOrEmpty()) {
                        it.puuid = puuid!!
                    }
                    it.trackUuid = trackId
                    it.missionId = missionId
                    it.projId = projId
                    it.positionUuid = positionUuid
                    it.formId = formId
                }
                // isNew lets bindFields copy values from a leftover draft.
                bindFields(form, viewModel.recordDetail, recordUi, true)
            }
        }
    }

    /**
     * 绑定字段到UI
     */
    private fun bindFields(
        form: FormUiModel?,
        record: RecordBean.RecordDetail?,
        recordUi: RecordOrForm,
        isNew: Boolean = false
    ) {
        // 解析字段jsonStr
        val res = FormBean.objectFromData(form?.fieldStr).toSortedMap()  // 获得子表单里面的信息
        // Fields are keyed by group name in a sorted map. A key containing "分组" becomes one GROUP
        // row holding that key's list, and any other key's fields are added flat with TAG fields
        // dropped.
        val fields = arrayListOf<FormField>()
        // Counts group rows only. For example, keys "a", "分组1", "分组2" give the fields of "a", then
        // GROUP rows with index 1 and 2.
        var index = 1
        res.keys.forEach { key ->
            if (key.contains("分组")) {
                val groupField = FormField(
                    "",
                    key,
                    false,
                    "",
                    true,
                    "",
                    "GROUP",
                    "",
                    index
                ).apply {
                    // The group row carries its own fields, while the flat list holds just the
                    // row.
                    groupFields = res[key] as MutableList<FormField>?
                }
                fields.add(groupField)
                index++
            } else {
                fields.addAll((res[key] as List<FormField>).filter {
                    it.field_type != "TAG"
                })
            }
        }
        // Clearing first keeps repeated load events from duplicating fields used for validation.
        fieldList.clear()
        // 绑定表单字段
        fieldList.addAll(fields)
        // 如果是新建的数据，请检查是否有上轮遗留的草稿
        if (isNew) {
            // The draft is copied only into new records, before the adapter shows the fields.
            recordUi.draft?.let { draft ->
                FormUtil.copyFillsFromLastRecord(fields, record, draft)
            }
        }
        fieldAdapter.setList(fields)

        // The place label is left unchanged while gps is null.
        gps?.let { g ->
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(g.lat, g.lng, g.alt)
        }
        loadGridName()
        // The time label shows the detail's recordTime, for example the time set by
        // buildRecordDetail for a new record.
        record?.let { r ->
            r.recordTime?.let { recordTime ->
                binding.tvTime.text = recordTime
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives enableEdit here, so the arguments must already be read.
        fieldAdapter = FieldAdapter(this@RecordAddSubDetailFragment, viewModel, enableEdit)

        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = fieldAdapter

            val d = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            d.setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
            addItemDecoration(d)
        }
    }

    /**
     * The scan result comes back as request 140 and is written into the text input provider.
     */
    fun startScanActivity() {
        ActivityNavigator.startScan(this, 140)
    }

    /**
     * Results that are not RESULT_OK are ignored. Most pickers return a "data" list and the
     * "fieldBean" that started them, and each request code goes to the provider that owns that
     * field type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            // 用户取消 / 没操作成功，什么都不用干
            return
        }
        when (requestCode) {
            // A filled sub-form from a nested sub-form field.
            104 -> {  // 填写子表单
                val subform = data?.getSerializableExtra("data") as RecordBean.RecordDetail
                val fieldBeanGet = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.subFormProvider.updateSubFormFill(subform, fieldBeanGet)
            }

            // Species ids chosen for a species field.
            101 -> {
                val speciesWithLayer: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesProvider.updateFieldValue(speciesWithLayer, fieldBean)
            }

            // Selected values for a sample field.
            102 -> {
                val selectedSpecies: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.sampleProvider.updateFieldValue(selectedSpecies, fieldBean)
            }

            // Checked map layers for a layer field.
            106 -> {
                val selectedLayers: ArrayList<CheckedValue<MapLayerUiModel>> =
                    data?.getSerializableExtra("data") as ArrayList<CheckedValue<MapLayerUiModel>>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.mapLayerProvider.saveLayerSelection(selectedLayers, fieldBean)
            }

            // Scan text is filled in only when the scanner returned a string.
            140 -> {
                val result = data?.getStringExtra("SCAN_RESULT")
                result?.let {
                    val task = fieldAdapter.textInputItemProvider
                    task.fillScanResult(it, true)
                }
            }

            // Chosen species codes.
            160 -> {
                val selectedStr: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesCodeProvider.saveSelectedCodes(selectedStr, fieldBean)
            }

            // Runs only when both the intent and its "data" extra exist.
            206 -> {
                if (data != null) {
                    val fillData = data.getSerializableExtra("data")
                    if (fillData != null) {
                        fieldAdapter.familyProvider.updateFill(
                            fillData as ArrayList<String>,
                            data.getSerializableExtra("fieldBean") as FormField
                        )
                    }
                }
            }
            // gps takes the returned value even when it is null. Only a non-null location updates
            // the label, the detail and the grid name.
            110 -> {
                val loes = data?.getSerializableExtra("location_out") as Gps?
                gps = loes
                if (loes != null) {
                    binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(loes.lat, loes.lng, loes.alt)
                    viewModel.recordDetail?.gps = loes
                    loadGridName()
                } else {
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }

            }
            // The location for a GPS-type field. Here the field comes under "fields_bean", not
            // "fieldBean".
            111 -> {
                val provider = fieldAdapter.formFieldProvider3
                val loes = data?.getSerializableExtra("location_out") as Gps
                val bean = data.getSerializableExtra("fields_bean") as FormField
                provider.setGpsValue(loes, bean)
            }
            // Applied only when the adapter has stored a pending field. The recognized species is
            // sent as a one-item id list, with "" when its id is null.
            216 -> {
                val aiRecognizeResult = data?.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult
                aiRecognizeResult?.species?.let { species ->
                    if (FieldAdapter.pendingField != null) {
                        val update = ArrayList<String>()
                        update.add(species.speciesId ?: "")
                        fieldAdapter.speciesProvider.updateFieldValue(update, FieldAdapter.pendingField!!)
                    }
                }
            }

            // Only the first returned image path is sent on, wrapped in a new one-item list.
            212 -> {
                // 从 data 中取出第一个图片路径
                val imagePathList = data?.getStringArrayListExtra("list_data")
                val firstImagePath = imagePathList?.firstOrNull()

                if (firstImagePath != null) {
                    val bundle = Bundle().apply {
                        // 将获取到的单个路径包装进一个新的 ArrayList 中传递
                        putStringArrayList("list_data", arrayListOf(firstImagePath))
                    }
                    navigate("/species/ImageSaveToCollectionFragment", bundle)
                }
            }
        }
    }

    /**
     * Takes a snapshot of gps so a later change cannot alter the point being checked. Does nothing
     * when there is no location.
     */
    private fun loadGridName() {
        val currentGps = gps
        if (currentGps != null) {
            lifecycleScope.launch {
                val point = GeoPoint(currentGps.lat, currentGps.lng)
                // The grid search runs in the fragment's lifecycle scope and updates the grid
                // label when it finishes.
                val grid = PatrolMissionMap.pointInPolygon(point)
                // The grid text shows the containing polygon's name, or the outside-grid text when
                // no polygon contains the point.
                if(grid != null){
                    binding.tvGrid?.text = grid.name ?: "网格区域外"
                } else {
                    binding.tvGrid?.text = "网格区域外"
                }
            }

        }
    }

}
