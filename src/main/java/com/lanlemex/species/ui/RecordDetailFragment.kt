/*
 * Shows one form record in detail and lets the user edit, resubmit or delete it. initArguments
 * reads the bundle, and initData builds the two field lists and asks RecordViewModel to load the
 * record. The recordLoadedEvent observer stores a RecordDetail in the view model and calls
 * bindRecordDetail, which splits header groups from body fields and builds the sub-form and
 * sub-record maps. That shared detail is what the time picker, the location picker, the
 * onActivityResult handlers and submit all read and write through getRecordDetail. Update and
 * delete go through the view model, and their events trigger an upload check and close the screen.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentRightText2
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.form.FormField
import app.form.CheckedValue
import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.route.provider.IMainProvider
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.AppStatusUtil
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.util.RecordUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.species.adapter.FieldAdapter
import com.lanlemex.species.viewmodel.RecordViewModel
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesRecordDetailViewBinding
import app.remote.ItemDao
import com.lxj.xpopup.XPopup
import app.form.RecordOrForm
import app.data.mapper.FormMapper
import app.form.model.FormRecord
import app.form.model.FormUiModel
import scanner.ActivityNavigator
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.SortedMap
import kotlinx.coroutines.launch

/**
 * Registered with ARouter so other screens open it by this path; the properties below come from
 * the arguments bundle or from the loaded record.
 */
@Route(path = "/species/RecordDetailFragment")
class RecordDetailFragment : BaseFragment<SpeciesRecordDetailViewBinding, RecordViewModel>() {

    /**
     * Location shown in the place row; set from the record detail in bindRecordDetail and replaced
     * by the picker result for request 110.
     */
    var gps: Gps? = null
    /**
     * Uuid of the shown record, passed to loadRecord, updateRecord and deleteRecord; an empty
     * string is used where it is null.
     */
    var recordUuid: String? = null
    /**
     * Raw record from the last load or update; its userId and createUser decide whether the edit
     * action appears, and it is the source of the event report payload.
     */
    var record: FormRecord? = null
    /**
     * These ids start null and, after a load, each one still empty is filled from the matching
     * record field, so a value given by the caller wins; they are passed on when the header editor
     * opens.
     */
    var missionId:String?=null
    var projectId:String?=null
    var positionUuid: String? = null
    var formId: String? = null
    var trackId: String? = null
    /**
     * Read from the type_mission_proj argument and passed to loadRecord, with an empty string used
     * when null.
     */
    var missionProjectType:String?=""
    /**
     * Looked up by route in initData and cast to IMainProvider; it stays null if the lookup
     * returns nothing.
     */
    var mainProvider: IMainProvider? = null

    /**
     * Only forwards to the base class; picker results are handled in onActivityResult.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * From the enable_edit argument, false by default once arguments exist. When true, the edit
     * action is offered whoever owns the record, and it also picks which right-side slot holds the
     * report action.
     */
    var enableEdit: Boolean = true
    /**
     * Passed as the first argument to loadRecord.
     */
    var onLine: Boolean = false
    /**
     * Current mode; only setEditing changes it, which keeps it in step with the adapter's edit
     * mode and the visibility of the controls.
     */
    var editing: Boolean = false
        private set
    /**
     * Set true by bindRecordDetail once a header group is found and never reset; setEditing uses
     * it to decide whether to toggle the header views.
     */
    var hasHeaderSection=false

    /**
     * In edit mode the header list and its label are hidden, the extra-info entry is shown if a
     * header group exists, and the bottom buttons and edit icons appear. Leaving edit mode offers
     * the edit action again and hides those controls. It calls fieldAdapter, so setupRecyclerViews
     * must have run first.
     */
    fun setEditing(isEditing: Boolean) {
        this.editing = isEditing
        fieldAdapter.setEditMode(isEditing)
        if (isEditing) {
            with(binding) {
                tvExtInfoHeadLabel.visibility=View.GONE
                rvHeader.visibility= View.GONE
                if(hasHeaderSection){
                    recordExtInfoView.visibility= View.VISIBLE
                }
                llBottomView.visibility = View.VISIBLE
                ivPlaceEdit.visibility = View.VISIBLE
                ivTimeEdit.visibility = View.VISIBLE
                ivPlaceFlag.visibility = View.GONE
                // A listener is attached each time edit mode is entered. The picked start time is
                // formatted and written both to the text view and to the shared record detail, so
                // a later submit sends it.
                ivTimeEdit.clickWithTrigger {
                    // In the preview case the time picker never opens.
                    if(formFillCase=="case_preview_form")return@clickWithTrigger
                    val popView = XPopup.Builder(requireContext())
                        .dismissOnBackPressed(true)
                        .autoDismiss(false)
                        .asCustom(
                            EjDateTimePicker(
                                requireContext(),
                                EjDateTimePicker.DATE_TIME,
                                "时间",
                                callBack = { start, _ ->
                                    val time = DateUtil.formatDateTime(start.toDate())
                                    tvTime.text = time
                                    viewModel.getRecordDetail()?.recordTime = time
                                }
                            )
                        )
                    popView.show()
                }
            }
            // Sets the right-side text to an empty string while editing.
            setFragmentRightText("")
        } else {
            // Outside edit mode the edit action is offered again when enableEdit is set or the
            // user comparison matches.
            if(record?.userId?:null == UserCache.userId||enableEdit){
                setFragmentRightText("编辑", R.color.app_main_green) {
                    setEditing(true)
                }
            }
            with(binding) {
                // The header list and label are shown again only when a header group exists;
                // otherwise they keep the visibility bindRecordDetail gave them.
                if(hasHeaderSection) {
                    tvExtInfoHeadLabel.visibility = View.VISIBLE
                    rvHeader.visibility = View.VISIBLE
                    recordExtInfoView.visibility= View.GONE
                }
                llBottomView.visibility = View.GONE
                ivPlaceEdit.visibility = View.GONE
                ivTimeEdit.visibility = View.GONE
                ivPlaceFlag.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Submit first validates fieldList against the view model's record detail and stops if that
     * fails. Otherwise it shows the loading dialog and asks for an update, whose result arrives
     * through recordUpdatedEvent in observeData.
     */
    fun bindActionButtons() {
        binding.tvOk.clickWithTrigger {
            if (!FormUtil.validateRecord(fieldList, viewModel.getRecordDetail())) {
                return@clickWithTrigger
            }
            showLoading("修改提交中...")
            viewModel.updateRecord(record,recordUuid, formType ="RECORD")
        }

        // The cancel button deletes: the confirm dialog's second callback calls deleteRecord, and
        // recordDeletedEvent handles the result.
        binding.tvCancel.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .asConfirm(
                    "提示", "确认删除吗？", "确定", "取消", {
                    },
                    {
                        // A null uuid is passed as an empty string.
                        viewModel.deleteRecord(recordUuid?:"")
                    },false, R.layout.base_comfirm_dialog)
                .show()
        }

    }

    /**
     * Creates two adapters over the same fragment and view model, one for body fields in rv and
     * one for header-group fields in rvHeader, each with a vertical divider. It fills the lateinit
     * adapters, so initData runs it before loading starts and before any setEditing or
     * bindRecordDetail call.
     */
    fun setupRecyclerViews() {
        // 主数据 RecyclerView
        fieldAdapter = FieldAdapter(this, viewModel,false)
        binding.rv.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = fieldAdapter

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
            }
            addItemDecoration(divider)
        }

        // 表头数据 RecyclerView
        headerFieldAdapter = FieldAdapter(this, viewModel,false)
        binding.rvHeader.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = headerFieldAdapter

            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ResourceUtils.getDrawable(R.drawable.work_field_item_divider_line))
            }
            addItemDecoration(divider)
        }
    }
    /**
     * Both adapters are lateinit; reading them before setupRecyclerViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fieldAdapter: FieldAdapter
    lateinit var headerFieldAdapter: FieldAdapter
    /**
     * Starts the scanner with request code 140; onActivityResult hands the result to the text
     * input provider.
     */
    fun openScanner() {
        ActivityNavigator.startScan(this, 140)
    }

    // 表单信息
    var currentForm: FormUiModel? = null

    // 表单项
    var fieldList: MutableList<FormField> = ArrayList()

    /**
     * Mode from the form_fill_case argument. case_preview_form blocks the time and place pickers,
     * habitat_form_fill hides the task rows, and the value is passed to the header editor and to
     * saveRecord.
     */
    var formFillCase: String = "patrol_form_fill"
    /**
     * Sets the title and report action, builds the lists, then starts the load. The loading dialog
     * shown here is dismissed by the recordLoadedEvent observer.
     */
    override fun initData() {
        super.initData()
        setFragmentTitle("记录")
        ARouter.getInstance().build("/main/MainProvider").navigation()?.let {
            mainProvider = it as IMainProvider
        }
        // Both branches build the same report action and differ only in which right-side slot
        // holds it; in either branch it is added only when isNotLoggedIn returns true.
        if (enableEdit) {
            if(AppStatusUtil.isNotLoggedIn())
            setFragmentRightText2(
                "事件上报",
                R.color.app_main_green
            ) {
                // Does nothing until a record has loaded. The record is wrapped in a one-element
                // array, serialized to JSON and stored in MMKV under serializable_bean, and only
                // its uuid goes in the bundle, so the target screen reads the bean from storage.
                record?.let {
                    val bundle = Bundle()
                    val bean = JsonUtil.toJson(arrayOf(EmRelRecordBean.toEmRelRecordBean(it)))
                    MmkvStore.put("serializable_bean", bean)
                    bundle.putString("record_uuid", record?.uuid ?: "")
                    navigate("/species/EventManagerAddFragment",bundle)
                }

            }
        } else {
            if(AppStatusUtil.isNotLoggedIn())
            setFragmentRightText(
                "事件上报",
                R.color.app_main_green
            ) {
                record?.let {
                    val bundle = Bundle()
                    val bean = JsonUtil.toJson(arrayOf(EmRelRecordBean.toEmRelRecordBean(it)))
                    MmkvStore.put("serializable_bean", bean)
                    bundle.putString("record_uuid", record?.uuid ?: "")
                    navigate("/species/EventManagerAddFragment",bundle)
                }

            }
        }

        setupRecyclerViews()
        showLoading("加载中...")
        // Both boolean arguments are passed as true; recordUuid and missionProjectType fall back
        // to empty strings.
        viewModel.loadRecord(onLine, recordUuid?:"", true, true,missionProjectType?:"")
        if(formFillCase=="habitat_form_fill") {
            binding.tvRelTaskLabel.visibility = View.GONE
            binding.tvRecordInfo.visibility = View.GONE
        }
        bindActionButtons()
    }

    /**
     * The place row opens the location picker (request 110) while editing, and otherwise the
     * external map at the stored gps. The load event binds the data, while the update and delete
     * events trigger an upload check and close the screen.
     */
    override fun observeData() {
        super.observeData()
        with(binding) {
            // The flag icon forwards its click to tvPlace so both share one handler.
            ivPlaceFlag.setOnClickListener {
                tvPlace.performClick()
            }
            tvPlace.clickWithTrigger {
                if(formFillCase=="case_preview_form")return@clickWithTrigger

                if(editing) {
                    val bd = Bundle()
                    bd.putSerializable(
                        "location_in",
                        gps
                    )
                    navigateForResult(
                        "/map/LocationFragment",
                        bd,
                        110
                    )
                }else{
                    // Without a gps, a click in read mode does nothing.
                    gps?.let {
                        NavigationIntentUtil.openMap(requireContext(),it.lat,it.lng,currentForm?.formName?:"")
                    }
                }
            }
        }
        viewModel.recordLoadedEvent().observe(this) {
            dismissLoading()
            // A result without a form or record, or with an empty postJson, is treated as not
            // found: a toast is shown and the screen closes.
            if (it.from == null || it.record == null || it.record!!.postJson.isNullOrEmpty()) {
                showToast("没查询到数据")
                goBack()
                return@observe
            }
            record = it.record

            // The edit action is offered to anyone when enableEdit is set, and otherwise only when
            // the current user id equals the record's userId or createUser.
            if ((enableEdit||record?.userId==UserCache.userId||record?.createUser==UserCache.userId) ) {
                setFragmentRightText("编辑", R.color.app_main_green) {
                    setEditing(true)
                }
            }
            if(StringUtils.isEmpty(missionId)){
                missionId = record?.missionId
            }
            if(StringUtils.isEmpty(trackId)){
                trackId = record?.trackUuid
            }
            if(StringUtils.isEmpty(formId)){
                formId = record?.formId
            }
            if(StringUtils.isEmpty(projectId)){
                projectId = record?.projId
            }
            if(StringUtils.isEmpty(positionUuid)){
                positionUuid = record?.positionUuid
            }
            binding.tvRecordType.text = it.from?.formName ?: ""
            currentForm = it?.from
            // The record becomes a RecordDetail held by the view model; the pickers, sub-form
            // results and submit later read and write this same instance.
            val detail = RecordUtils.fromPendingRecord(it.record)

            viewModel.setRecordDetail(detail)

            bindRecordDetail(viewModel.getRecordDetail(),it)

        }
        // After a successful update the uploader is asked to check, the screen leaves edit mode
        // and closes.
        viewModel.recordUpdatedEvent().observe(this) {
            SyncUploadManager.forceCheckUpload()
            record = it
            showToast("记录修改成功，转让后台提交")
            dismissLoading()
            setEditing(false)
            goBack()
        }
        // Posts the record uuid on the record-changed bus, asks the uploader to check, then
        // closes.
        viewModel.recordDeletedEvent().observe(this) {
            showToast("记录已标记删除；转让后台提交")
            // 发射事件到 LiveDataBus
            LiveBusCenter.postRecordChangedEvent(
                recordUuid
            )
            SyncUploadManager.forceCheckUpload()
            goBack()
        }
    }

    /**
     * Resets the detail's sub-form and sub-record maps, splits the form's field groups into header
     * groups and body fields, and fills the place, time, grid, task and approval rows. It then
     * builds sub-form and sub-record maps keyed by formId and hands the body fields to
     * fieldAdapter. The !! on source.from and recordDetail throws NullPointerException if either
     * is null.
     */
    fun bindRecordDetail(recordDetail: RecordBean.RecordDetail?, source: RecordOrForm) {
        // Fresh LinkedHashMaps keep insertion order and drop entries left by an earlier bind.
        recordDetail?.subFormMap = LinkedHashMap<String, MutableList<FormField>>()
        recordDetail?.subRecordMap = LinkedHashMap<String, MutableList<RecordBean.RecordDetail>>()
        val from = source.from!!
        // 解析 fieldStr，并根据 key 分组
        val fieldMap: SortedMap<String, List<FormField>> = FormBean.objectFromData(from.fieldStr)
            .toSortedMap() // 保证分组按 key 排序

        // The keys are already sorted, so header groups are visited in key order.
        val headerTitleInf = ArrayList(fieldMap.keys)
        val headerList:MutableList<FormField> = arrayListOf()
        // Header fields are bound to a detail built from source.formRecord, a separate record, not
        // to the one being shown.
        val recordDetailViewModel= source.formRecord?.let { RecordUtils.fromPendingRecord(it) }
        var headerTitle = ""
        for (h in headerTitleInf){
            // Keys that start with 表头# mark header groups, and substring(3) drops that
            // three-character prefix, so 表头#A gives A. With several header groups, the fields of
            // all of them are concatenated, but the title comes from the last one in key order.
            if(h.startsWith("表头#")){
                hasHeaderSection = true
                headerTitle = h.substring(3)
                fieldMap[h]?.forEach {
                    it.recordDetail=recordDetailViewModel
                }
                headerList.addAll(fieldMap[h]?: listOf())
            }
        }
        binding.tvExtInfoHeadLabel.text = headerTitle
        headerFieldAdapter.setList(headerList)
        // The label and list are hidden when no header fields were found.
        binding.tvExtInfoHeadLabel.visibility= if(headerList.isEmpty()) View.GONE else View.VISIBLE
        binding.rvHeader.visibility= if(headerList.isEmpty()) View.GONE else View.VISIBLE
        // Body fields are parsed from the whole form item, not from fieldMap.
        val list: List<FormField> = FormUtil.parseFieldsFromItem(from)


        gps = recordDetail!!.gps
        gps?.let {
            binding.tvPlace.text =
                CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        // A fixed label is shown when the record has no dbForm.
        binding.tvGrid.text = source.dbForm?.name ?: "网格区域外"
        recordDetail.recordTime?.let {
            binding.tvTime.text = it
        }
        // The task row prefers the attachment name, then the checklist projectName, and is empty
        // when neither exists.
        binding.tvRelTask.text =
            if (source.attachment != null) {
                source.attachment?.name
            } else if (source.checklist == null) {
                ""
            } else {
                source.checklist?.projectName
            }

        fieldList.clear()
        fieldList.addAll(list)
        val dataList = source.fromRecords

        // Each related form's fields are stored under its formId, with an empty string for a null
        // id; a later form with the same id replaces the earlier one.
        if (!dataList.isNullOrEmpty() ) {
            for (it in dataList) {
                (recordDetail.subFormMap as? MutableMap)?.put(
                    it?.formId ?: "",
                    FormUtil.parseFieldsFromItem(it)
                )
            }
        }
        // Sub-records are grouped by formId in insertion order. Each group's list is the same
        // object in this local map and in recordDetail.subRecordMap, and records that fail to
        // convert are skipped.
        val subRecordMap = linkedMapOf<String, MutableList<RecordBean.RecordDetail>>()

        recordDetail.subRecordMap?.clear()
        source.subRecords?.forEach loop@{
            val detail = RecordUtils.fromPendingRecord(it) ?: return@loop
            val recordList = subRecordMap[detail.formId ?: ""] ?: arrayListOf()
            recordList.add(detail)
            StringUtils.isEmpty(detail.formId)
            subRecordMap[detail.formId ?: ""] = recordList
            recordDetail.subRecordMap?.put(detail.formId ?: "", recordList)
        }
        // Start and end points are parsed into Gps and shown as latitude and longitude. When the
        // start-area text is empty, a fixed label is shown if a start point exists and an empty
        // string if not.
        source.approval?.let { approval ->
            with(binding) {
                val startPoint: Gps? = Gps.objectFromData(approval.startPoint)
                startPoint?.let {
                    tvStartPoint.text =
                        CoordinateFormatter.formatLatLng(it.lat, it.lng)
                }
                val endPoint: Gps? = Gps.objectFromData(approval.endPoint)
                endPoint?.let {
                    tvEndPoint.text =
                        CoordinateFormatter.formatLatLng(it.lat, it.lng)
                }
                val startArea = if (StringUtils.isEmpty(approval.startArea)) {
                    if (approval.startPoint == null) "" else "联网自动获取"
                } else {
                    approval.startArea
                }
                tvStartAddress.text = startArea
            }
        }
        with(binding) {
            tvExtInfoHead.text = headerTitle
            // The header editor gets the ids; record_sub_uuid carries this record's uuid, while
            // record_uuid carries the header record's uuid.
            ivEditExtInfo.clickWithTrigger {
                val bd = Bundle()
                bd.putString("track_id", trackId)
                bd.putString("form_id", formId)
                bd.putString("task_id", missionId)
                bd.putString("project_id", projectId)
                bd.putString("position_uuid", positionUuid)
                bd.putString("record_sub_uuid", recordUuid)
                bd.putString("form_fill_case", formFillCase)
                bd.putString("record_uuid", source.formRecord?.uuid)
                navigate("/species/RecordAddHeaderDetailFragment",bd)
            }
            // Sub-record groups are attached to each field before the adapter receives the list;
            // list and fieldList hold the same elements.
            for(fields in fieldList) {
                FormUtil.attachFieldGroupsFromItems(subRecordMap, source.fromRecords, fields)
            }
            fieldAdapter.setList(list)

        }
    }
    /**
     * Defaults apply only when arguments exist; without arguments the properties keep their
     * initial values, such as enableEdit true and formFillCase patrol_form_fill.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            recordUuid = it.getString("record_uuid", "")
            enableEdit = it.getBoolean("enable_edit",false)
            onLine = it.getBoolean("on_line",false)
            missionProjectType = it.getString("type_mission_proj","")
            formFillCase = it.getString("form_fill_case","patrol_form_fill")

        }
    }
    /**
     * Routes results by request code and drops any result that is not RESULT_OK. 110 updates the
     * record location, 140 fills a scan into the text input, 212 opens the image-save screen and
     * 104 refreshes a sub-form. The other codes pass a selected list and the originating FormField
     * to the matching fieldAdapter provider.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            110 -> {
                // A null location sets gps to null and shows a toast, while the shared detail
                // keeps its previous gps.
                val location = data?.getSerializableExtra("location_out") as Gps?
                gps = location
                if (location != null) {
                    binding.tvPlace.text = CoordinateFormatter.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                    // 如果有表单对象，存储到其他字段
                    viewModel.getRecordDetail()?.apply {
                        this.gps = location
                    }
                } else {
                    // 定位失败，显示错误提示
                    ToastUtils.showLong("无法获取当前位置信息，请开启定位设置")
                }
            }

            // For the list-returning codes a result is used only when it holds a data extra; the
            // fieldBean extra names the field that receives the values.
            101 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->
                    val list = intent.getSerializableExtra("data") as ArrayList<*>
                    val bean = intent.getSerializableExtra("fieldBean") as FormField
                    fieldAdapter.speciesProvider.updateFieldValue(list as ArrayList<String>, bean)
                }

            140 ->
                data?.getStringExtra("SCAN_RESULT")?.let { scanResult ->
                    fieldAdapter.textInputItemProvider.fillScanResult(scanResult, true)
                }

            160 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->
                    val list = intent.getSerializableExtra("data") as ArrayList<String>
                    val bean = intent.getSerializableExtra("fieldBean") as FormField
                    fieldAdapter.speciesCodeProvider.saveSelectedCodes(list, bean)
                }

            206 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->
                    fieldAdapter.familyProvider.let { provider ->
                        val list = intent.getSerializableExtra("data") as ArrayList<String>
                        val bean = intent.getSerializableExtra("fieldBean") as FormField
                        provider.updateFill(list, bean)
                    }
                }

            102 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->
                    val list = intent.getSerializableExtra("data") as ArrayList<String>
                    val bean = intent.getSerializableExtra("fieldBean") as FormField
                    fieldAdapter.sampleProvider.updateFieldValue(list, bean)
                }

            106 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->
                    val list = intent.getSerializableExtra("data") as ArrayList<CheckedValue<MapLayerUiModel>>
                    val bean = intent.getSerializableExtra("fieldBean") as FormField
                    fieldAdapter.mapLayerProvider.saveLayerSelection(list, bean)
                }

            // This code reads location_out and fields_bean, not data and fieldBean.
            111 ->
                data?.takeIf { it.getSerializableExtra("location_out") != null }?.let { intent ->
                    val location = intent.getSerializableExtra("location_out") as Gps
                    val bean = intent.getSerializableExtra("fields_bean") as FormField
                    fieldAdapter.formFieldProvider3.setGpsValue(location, bean)
                }

            // Only the first returned image is forwarded.
            212 ->
                data?.getStringArrayListExtra("list_data")?.firstOrNull()?.let {image->

                    val bundle = Bundle().apply {
                        putStringArrayList("list_data", arrayListOf(image))
                    }
                    navigate("/species/ImageSaveToCollectionFragment", bundle)
                }
            // A sub-record editor returned. If no fields are cached for bean.formId, a coroutine
            // loads the form from ItemDao and parses its fields, then rebuilds that form's group
            // from the view model's SUBRECORD entries with isDeleted 0 and refreshes the sub-form
            // provider.
            104 ->
                data?.takeIf { it.getSerializableExtra("data") != null }?.let { intent ->

                    val delete = intent.getBooleanExtra("delete",false)
                    val bean = intent.getSerializableExtra("data") as RecordBean.RecordDetail

                    lifecycleScope.launch {
                        // 子表单字段为空时重新加载表单
                        if(viewModel.getRecordDetail().subFormMap[bean.formId].isNullOrEmpty()){
                            val form= ServiceRegistry.requireService(ItemDao::class.java).getFormById(bean.formId ?: "")
                            val entity = FormMapper.toFormEntity(form)
                            entity?.let {
                                (viewModel.getRecordDetail()?.subFormMap as? MutableMap)?.put(it.form_id ?: "", FormUtil.parseFields(it))
                            }
                        }
                        // 收集同一子表单下未删除的子记录
                        val dataList = mutableListOf<RecordBean.RecordDetail>()
                        viewModel.getSubRecords(viewModel.getRecordDetail().uuid,0)?.forEach {
                            if(it.formType=="SUBRECORD" && it.isDeleted==0 && it.formId == bean.formId)dataList.add(RecordUtils.fromPendingRecord(it))
                        }

                        viewModel.getRecordDetail().subRecordMap[bean.formId ?: ""] = dataList
                        fieldAdapter.subFormProvider.refresh()
                    }

                    fieldAdapter.subFormProvider.updateSubFormFill(
                        bean,
                        intent.getSerializableExtra("fieldBean") as FormField,
                        delete
                    )

                    // The whole record is saved as RECORD with the current formFillCase and 0 as
                    // the last argument.
                    viewModel.saveRecord(record,formType = "RECORD",formFillCase,0)

                }
        }
    }
}
