/*
 * Shows one form as a list of fields for creating, editing, viewing or previewing a record, and
 * saves it through RecordViewModel. initData sets up the list and queries the view model for the
 * form, any stored record and any draft. The formLoadedEvent observer then places a RecordDetail
 * in viewModel.recordDetail, which the field providers in FieldAdapter read and write, and
 * bindFields fills the list. The place, time and grid in the header come from gps and
 * recordDetail. Results from child screens arrive in onActivityResult by request code and go to
 * one provider, and saveRecordEvent switches the screen to its result panel.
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
import com.elranix.lib_base.event.LiveBusCenter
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
import com.dravivia.species.databinding.SpeciesAddRecordBinding
import app.maplayer.MapLayerUiModel
import app.form.model.FormRecord
import app.form.model.FormUiModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.osmdroid.util.GeoPoint
import com.lxj.xpopup.XPopup
import app.form.QueryRecordOrFormParam
import app.form.RecordOrForm
import scanner.ActivityNavigator

@Route(path = "/species/RecordAddDetailFragment")
class RecordAddDetailFragment :
    BaseFragment<SpeciesAddRecordBinding, RecordViewModel>() {
    /**
     * The form to load. It is filled from the stored record when the arguments leave it empty.
     */
    private var formId: String = ""
    /**
     * Null asks for a new record. The record-another button sets it back to null.
     */
    private var recordUuid: String? = null
    /**
     * These link ids are copied into every RecordDetail this screen builds or loads.
     */
    var trackId: String? = null
    var missionId: String? = null
    var projectId: String? = null
    var positionUuid: String? = null

    /**
     * Non-null means cancel offers to delete. It is also the value saveRecord receives.
     */
    private var record: FormRecord? = null // 查询到的已经存在的记录
    /**
     * The header position. checkGpsValue treats null, or exactly 0,0, as no fix.
     */
    private var gps: Gps? = null

    var isAddNewRecord: Boolean = true  // 是否是新增记录
        private set
    /**
     * Selects the flow. case_preview_form is view-only, habitat_form_fill finishes the activity
     * after a save, and other values show the result panel.
     */
    var formFillCase: String = "patrol_form_fill"
        private set
    /**
     * Set in setupRecyclerView. bindFields and onActivityResult rely on it being set first.
     */
    private lateinit var fieldAdapter: FieldAdapter

    private var enableEdit: Boolean = true  // 是否可以编辑表单
    /**
     * The fields the save button validates. bindFields rebuilds it to match the list shown.
     */
    private var fieldList: MutableList<FormField> = ArrayList()

    private var form: FormUiModel? = null

    /**
     * 构建记录对象
     */
    private fun buildRecordDetail(form: FormUiModel?, uuid: String): RecordBean.RecordDetail {
        // Every new detail starts with the current time. Without a fix its gps is 0,0,0, which
        // checkGpsValue can replace later.
        return RecordBean.RecordDetail(uuid).apply {
            this.createUser = UserCache.getUserId()
            this.formName = form?.formName ?: ""
            this.projId = this@RecordAddDetailFragment.projectId
            this.positionUuid = this@RecordAddDetailFragment.positionUuid
            this.missionId = this@RecordAddDetailFragment.missionId
            this.trackUuid = this@RecordAddDetailFragment.trackId
            this.formId = form?.formId ?: formId
            this.type = form?.formType ?: ""
            this.recordTime = TimeUtils.getNowString()
            this.gps = this@RecordAddDetailFragment.gps ?: Gps(0.0, 0.0, 0.0)
        }
    }

    /**
     * 没有有效定位时先取当前位置，取不到再从轨迹点获取
     */
    private fun checkGpsValue() {
        // Runs only when there is no position or one at exactly 0,0, so a position already chosen
        // is kept.
        if (gps == null || (gps!!.lat == 0.0 && gps!!.lng == 0.0)) {
            val lastLoc = LocationUtils.getFilteredLastLocation()
            if (lastLoc != null) {
                // A height from GdalUtil is preferred over the fix's own altitude; if GdalUtil
                // returns null, the fix's altitude is used.
                val srcEle = GdalUtil.getElevation(lastLoc.latitude, lastLoc.longitude)
                gps = Gps((srcEle ?: lastLoc.altitude), lastLoc.latitude, lastLoc.longitude)
                // Both the header gps and the record's gps are set, so the saved record matches
                // the place shown.
                viewModel.recordDetail.gps = gps
                binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(gps!!.lat, gps!!.lng, gps!!.alt)
                loadGridName()
            } else {
                // 取不到当前位置就从轨迹点获取
                lifecycleScope.launch {
                    // An empty trackId is passed when there is none. If no track point is found,
                    // the place is left unset.
                    val trackPoint = viewModel.loadTrackPoint(trackId ?: "", DateUtil.now())
                    if (trackPoint != null) {
                        val srcEle = GdalUtil.getElevation(trackPoint.lat, trackPoint.lng)
                        gps = Gps(srcEle ?: trackPoint.alt, trackPoint.lat, trackPoint.lng)
                        viewModel.recordDetail.gps = gps
                        binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(trackPoint.lat, trackPoint.lng, gps!!.alt)
                        loadGridName()
                    }
                }
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            formId = it.getString("form_id", "") ?: ""
            recordUuid = it.getString("record_uuid")
            trackId = it.getString("track_id")
            // task_id wins over mission_id when both are present.
            missionId = it.getString("task_id") ?: it.getString("mission_id")
            projectId = it.getString("project_id")
            positionUuid = it.getString("position_uuid")
            isAddNewRecord = it.getBoolean("add_new_record", true)
            formFillCase = it.getString("form_fill_case", "patrol_form_fill") ?: "patrol_form_fill"
            // false hides save, cancel and the edit icons, and makes a missing record close the
            // screen.
            enableEdit = it.getBoolean("enable_edit", true)
        }
    }

    override fun initData() {
        super.initData()
        setFragmentTitle("记录")
        // setupRecyclerView comes before queryForm so fieldAdapter is set before bindFields uses
        // it.
        setupRecyclerView()
        queryForm()
    }

    /** 查询表单定义、已有记录与草稿 */
    private fun queryForm() {
        // The loading view is dismissed in the formLoadedEvent observer.
        showLoading()
        val param = QueryRecordOrFormParam(formId, recordUuid, missionId, projectId, positionUuid)
        param.businessType = formFillCase
        param.nodeId = trackId
        // readOnly is the inverse of enableEdit.
        param.readOnly = !enableEdit
        viewModel.queryRecordOrForm(param)
    }

    override fun initViews() {
        super.initViews()
        // Preview hides the same buttons as read-only mode.
        val isPreview = formFillCase == "case_preview_form"
        binding.clSubmitResult.visibility = View.GONE
        binding.recordExtInfoView.visibility = View.GONE
        if (isPreview || !enableEdit) {
            binding.tvOk.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
        } else {
            binding.tvOk.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            binding.tvOk.text = "保存"
            binding.tvCancel.text = "取消"
        }
        binding.ivPlaceEdit.visibility = if (enableEdit && !isPreview) View.VISIBLE else View.GONE
        binding.ivTimeEdit.visibility = if (enableEdit && !isPreview) View.VISIBLE else View.GONE

        binding.tvCancel.clickWithTrigger {
            // An existing record may be deleted from here; a new one is simply left.
            if (record == null) {
                back()
                return@clickWithTrigger
            }
            // Only the second listener deletes the record and leaves. The first is empty, so the
            // other button just closes the dialog.
            XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                .asConfirm("提示", "确定删除吗?", "确定删除", "继续保留", {
                }, {
                    record?.let { r -> viewModel.deleteRecord(r.uuid) }
                    back()
                }, false, R.layout.base_comfirm_dialog)
                .show()
        }

        binding.tvOk.clickWithTrigger {
            // Required fields are checked against viewModel.recordDetail. If the check fails,
            // nothing is saved.
            if (!FormUtil.validateRecord(fieldList, viewModel.recordDetail, false, false)) {
                return@clickWithTrigger
            }
            showLoading("保存中...")
            // record is null for a new record. The loading view is closed in the saveRecordEvent
            // observer.
            viewModel.saveRecord(record, "RECORD", formFillCase, 1)
        }

        binding.ivPlaceEdit.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable("location_in", gps)
            }
            // Request code 110 is handled in onActivityResult, where it replaces the header
            // position.
            navigateForResult("/map/LocationFragment", bundle, 110)
        }

        binding.ivTimeEdit.clickWithTrigger {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                EjDateTimePicker(
                    requireContext(), EjDateTimePicker.DATE_TIME, "时间",
                    callBack = { startTime, _ ->
                        val formattedTime = DateUtil.formatDateTime(startTime.toDate())
                        binding.tvTime.text = formattedTime
                        viewModel.recordDetail.recordTime = formattedTime
                    }
                )
            ).show()
        }

        // 再记一条：同一表单、轨迹、任务、项目下新建
        binding.tvAgain.clickWithTrigger {
            binding.clSubmitResult.visibility = View.GONE
            // record and recordUuid are cleared so the next query no longer names the record just
            // saved.
            record = null
            recordUuid = null
            isAddNewRecord = true
            queryForm()
        }
        binding.tvBack.clickWithTrigger {
            back()
        }

        viewModel.saveRecordEvent.observe(this) { saved ->
            dismissLoading()
            showToast("记录保存成功")
            // Keeping the saved record lets a later save or cancel act on it instead of adding
            // another.
            record = saved
            // After the save, an upload check is forced and a change event carries the record's
            // uuid.
            SyncUploadManager.forceCheckUpload()
            LiveBusCenter.postSpeciesRecordChangedEvent(saved.uuid)
            val intent = Intent()
            intent.putExtra("record_uuid", saved.uuid)
            // The caller gets the saved uuid whether the activity finishes now or later.
            activity?.setResult(Activity.RESULT_OK, intent)
            // A habitat form returns to its caller at once; other records offer "record another".
            if (formFillCase == "habitat_form_fill") {
                activity?.finish()
            } else {
                binding.clSubmitResult.visibility = View.VISIBLE
            }
        }

        viewModel.formLoadedEvent.observe(this) { recordUi ->
            dismissLoading()
            // Without a form definition nothing can be shown, so the page closes.
            if (recordUi.from == null) {
                showToast("没有查询到表单数据")
                finishPage()
                return@observe
            }
            form = recordUi.from
            setFragmentTitle(form?.formName ?: "记录")
            binding.tvRecordType.text = form?.formName ?: ""

            if (formFillCase == "case_preview_form") {
                // 案例展示表单：只看不存
                viewModel.recordDetail = buildRecordDetail(form, CommonUtils.generateUuid())
                bindFields(form, viewModel.recordDetail, recordUi)
                return@observe
            }

            if (recordUi.record != null) {
                // 数据已经存在
                record = recordUi.record
                isAddNewRecord = false
                // Each link id from the arguments wins. Only an empty one is taken from the stored
                // record.
                if (StringUtils.isEmpty(trackId)) trackId = record?.trackUuid
                if (StringUtils.isEmpty(formId)) formId = record?.formId ?: ""
                if (StringUtils.isEmpty(projectId)) projectId = record?.projId
                if (StringUtils.isEmpty(missionId)) missionId = record?.missionId
                if (StringUtils.isEmpty(positionUuid)) positionUuid = record?.positionUuid
                viewModel.recordDetail = RecordUtils.fromPendingRecord(recordUi.record)
                // A stored position becomes gps only when lat and lng are both above zero;
                // otherwise gps keeps its current value.
                viewModel.recordDetail.gps?.let { g ->
                    if (g.lat > 0 && g.lng > 0) gps = g
                }
                // The resolved link ids are written back, so ids from the arguments replace the
                // stored ones on the next save.
                viewModel.recordDetail.let {
                    it.trackUuid = trackId
                    it.missionId = missionId
                    it.projId = projectId
                    it.positionUuid = positionUuid
                    it.formId = formId
                }
                bindFields(form, viewModel.recordDetail, recordUi)
            } else {
                // Read-only mode with no stored record has nothing to show.
                if (!enableEdit) {
                    showToast("没有查询到记录数据")
                    finishPage()
                    return@observe
                }
                // 数据不存在，创建新的
                viewModel.recordDetail = buildRecordDetail(form, recordUuid ?: CommonUtils.generateUuid())
                // Called before bindFields so a fix found at once is shown there. The track-point
                // fallback finishes later in a coroutine.
                checkGpsValue()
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
        // Keys come sorted from toSortedMap, and that sets the order of groups and fields in the
        // list.
        val fields = arrayListOf<FormField>()
        // Numbers only the group rows, starting from 1.
        var index = 1
        res.keys.forEach { key ->
            // 表头分组只在表头页填写
            if (key.startsWith("表头#")) return@forEach
            // A key containing 分组 becomes one GROUP row holding that key's fields. Any other key
            // adds its fields directly, minus TAG fields.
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
        // fieldList is the list the save button checks for required fields, so it must match what
        // the adapter shows.
        fieldList.clear()
        // 绑定表单字段
        fieldList.addAll(fields)
        // 如果是新建的数据，请检查是否有上轮遗留的草稿
        if (isNew) {
            // Drafts are applied only to new records, so stored values are never overwritten by
            // draft values.
            recordUi.draft?.let { draft ->
                FormUtil.copyFillsFromLastRecord(fields, record, draft)
            }
        }
        // Replaces the whole list, so binding again after record another drops the old rows.
        fieldAdapter.setList(fields)

        gps?.let { g ->
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(g.lat, g.lng, g.alt)
        }
        // When gps is null this does nothing.
        loadGridName()
        // The time label keeps its previous text when the detail has no recordTime.
        record?.let { r ->
            r.recordTime?.let { recordTime ->
                binding.tvTime.text = recordTime
            }
        }
    }

    private fun setupRecyclerView() {
        // The fragment is passed in so providers can navigate for results that come back here, as
        // LocationFieldProvider does with 111.
        fieldAdapter = FieldAdapter(this@RecordAddDetailFragment, viewModel, enableEdit)

        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = fieldAdapter

            val d = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            d.setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
            addItemDecoration(d)
        }
    }

    fun openScanner() {
        // The scan comes back to onActivityResult as request 140.
        ActivityNavigator.startScan(this, 140)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            // 用户取消 / 没操作成功，什么都不用干
            return
        }
        // Each request code hands its result to one provider of fieldAdapter, apart from 110,
        // which updates the header, and 212, which opens another screen.
        when (requestCode) {
            104 -> {  // 填写子表单
                // Each result below is expected to carry both the "data" and "fieldBean" extras. A
                // missing extra fails the non-null casts.
                val subform = data?.getSerializableExtra("data") as RecordBean.RecordDetail
                val fieldBeanGet = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.subFormProvider.updateSubFormFill(subform, fieldBeanGet)
            }

            // 101 and 102 both carry a list of strings but go to different providers.
            101 -> {
                val speciesWithLayer: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesProvider.updateFieldValue(speciesWithLayer, fieldBean)
            }

            102 -> {
                val selectedSpecies: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.sampleProvider.updateFieldValue(selectedSpecies, fieldBean)
            }

            106 -> {
                val selectedLayers: ArrayList<CheckedValue<MapLayerUiModel>> =
                    data?.getSerializableExtra("data") as ArrayList<CheckedValue<MapLayerUiModel>>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.mapLayerProvider.saveLayerSelection(selectedLayers, fieldBean)
            }

            // This handles the result of startScanActivity. The scanned text goes to the adapter's
            // current input provider.
            140 -> {
                val result = data?.getStringExtra("SCAN_RESULT")
                result?.let {
                    val task = fieldAdapter.textInputItemProvider
                    task.fillScanResult(it, true)
                }
            }

            160 -> {
                val selectedStr: ArrayList<String> =
                    data?.getSerializableExtra("data") as ArrayList<String>
                val fieldBean = data.getSerializableExtra("fieldBean") as FormField
                fieldAdapter.speciesCodeProvider.saveSelectedCodes(selectedStr, fieldBean)
            }

            // Unlike the other request codes, a result without data is ignored here.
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
            // A null location also clears gps, so the place is treated as unknown from then on.
            110 -> {
                // as Gps? lets a missing location_out through as null instead of failing.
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
            // This result is stored in the location field's own fill through setGpsValue, not in
            // the header gps.
            111 -> {
                val provider = fieldAdapter.formFieldProvider3
                val loes = data?.getSerializableExtra("location_out") as Gps
                // This result uses the key "fields_bean", not "fieldBean" as the other request
                // codes do.
                val bean = data.getSerializableExtra("fields_bean") as FormField
                provider.setGpsValue(loes, bean)
            }
            216 -> {
                // as? gives null for a missing or differently typed extra, and then nothing
                // happens.
                val aiRecognizeResult = data?.getSerializableExtra("ai_recognize_result") as? AiRecognizeResult
                // The recognized species goes to FieldAdapter.pendingField, which is shared, and
                // only when it is set. A null speciesId is sent as an empty string.
                aiRecognizeResult?.species?.let { species ->
                    if (FieldAdapter.pendingField != null) {
                        val update = ArrayList<String>()
                        update.add(species.speciesId ?: "")
                        fieldAdapter.speciesProvider.updateFieldValue(update, FieldAdapter.pendingField!!)
                    }
                }
            }

            212 -> {
                // 从 data 中取出第一个图片路径
                val imagePathList = data?.getStringArrayListExtra("list_data")
                // Only the first image path is passed on. Any others are dropped.
                val firstImagePath = imagePathList?.firstOrNull()

                // If no image comes back, nothing is opened.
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

    private fun loadGridName() {
        // Copied to a local so the coroutine works on the position as it was when loadGridName was
        // called.
        val currentGps = gps
        if (currentGps != null) {
            lifecycleScope.launch {
                val point = GeoPoint(currentGps.lat, currentGps.lng)
                // Runs in lifecycleScope, so a lookup still running when the fragment is destroyed
                // is cancelled.
                val grid = PatrolMissionMap.pointInPolygon(point)
                // When no polygon contains the point, the outside-area text is shown.
                if(grid != null){
                    // A matching grid without a name shows the same outside-area text.
                    binding.tvGrid?.text = grid.name ?: "网格区域外"
                } else {
                    binding.tvGrid?.text = "网格区域外"
                }
            }

        }
    }
}
