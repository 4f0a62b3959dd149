/*
 * Collects one herb-layer plant record inside a sub-quadrat and saves it as a new or updated
 * record. Arguments supply the linking ids and an optional record uuid. Loading is a chain:
 * initView requests the dictionary tables, their observer fills the four option lists and then
 * requests the record, and the record observer calls bindRecordToViews. Species come from a
 * selector page (request 162), from AI recognition, or from the loaded record. Saving runs from a
 * confirm dialog through saveRecord to the view model, and the saved-record observer broadcasts a
 * refresh, triggers upload and closes the page.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyForestHerbalRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.collection.CollectionRepository
import app.nav.AiRecognizeLauncher
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 填写样方内草木调查记录
 */
@Route(path = "/work2/VegeSurveyQuadratForestHerbalRecordAddFragment")
class SelleNexQuadratForestHerbalRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyForestHerbalRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * Current species for the form, written by the AI callback, the selector result and
     * bindRecordToViews; saveRecord stores its speciesId, or an empty string when it is null.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Filled on the first species or AI tap from CollectionRepository.getForestSiteCollection(),
     * then reused; its id goes to both the selector and the AI launcher.
     */
    private var selectedCollection: CollectionBean? = null

    // AI 识别回填
    private val aiLauncher = AiRecognizeLauncher.registerLauncher(this) { hit ->
        hit.species?.let {
            // Only a hit that carries a species changes the form; a hit without one leaves the
            // previous species and label untouched.
            species = it
            binding.tvSpecies.text = it.nameCn.orEmpty()
        }
    }
    /**
     * Stays null for a new record until saveRecord builds one; when the loaded detail holds a
     * record, saveRecord updates that same object instead.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Supplies primarySpecies plus remark, displayIndex and pageNumber, which build the default
     * record code and specimen number.
     */
    private var recordDetail: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null

    //轨迹id
    private var trackUuid: String? = null

    //草木记录id
    private var uuid: String? = null

    //地面id
    private var groundUuid: String? = null

    //地面类型
    private var groundType: String? = null

    //样方id
    private var quadratUuid: String? = null

    //样方编号
    private var quadratNum: Int? = null

    //亚样方编号
    private var subQuadratNum: Int? = null

    //调查表单id
    private var formId: String? = null

    //物候期
    private var phenologicalDic: SystemDict? = null
    /**
     * Each option list starts empty and is filled only in the dicTablesData observer; a picker
     * opened before that shows no options.
     */
    private var phenologicalOptions = ArrayList<SystemDict>()

    //健康度
    private var healthStatusDic: SystemDict? = null
    private var healthStatusOptions = ArrayList<SystemDict>()
    private var goodnessDic: SystemDict? = null
    private var goodnessOptions = ArrayList<SystemDict>()

    //聚散度
    private var clusteringDic: SystemDict? = null
    private var clusteringOptions = ArrayList<SystemDict>()

    /**
     * If arguments are null, every field stays null. Otherwise the two quadrat numbers fall back
     * to -1 when their keys are missing, so they are never null after this point.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            subQuadratNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("草木")
        // Height fields take decimals with 2 places from 0 up to Int.MAX_VALUE. Plant count,
        // coverage and abundance take whole numbers, and coverage and abundance are capped at 100.
        binding.etAverageHeight.configure(NumberEditText.InputMode.numberDecimal,2,0.0, Int.MAX_VALUE.toDouble())
        binding.etMinHeight.configure(NumberEditText.InputMode.numberDecimal,2,0.0, Int.MAX_VALUE.toDouble())
        binding.etMaxHeight.configure(NumberEditText.InputMode.numberDecimal,2,0.0, Int.MAX_VALUE.toDouble())
        binding.etPlantsNum.configure(NumberEditText.InputMode.number,0,0.0, Int.MAX_VALUE.toDouble())
        binding.etCoverage.configure(NumberEditText.InputMode.number,0,0.0, 100.0)
        binding.etAbundance.configure(NumberEditText.InputMode.number,0,0.0, 100.0)
        //物种选择
        binding.tvSpecies?.clickWithTrigger {
            // The collection is resolved lazily and kept, so later taps reuse the same collection
            // id.
            if (selectedCollection == null) {
                selectedCollection = CollectionRepository.getForestSiteCollection()
            }
            val bundle = Bundle().apply {
                putString("collect_id", selectedCollection?.id)
                putBoolean("is_multiple", false)
            }
            // Request code 162 must match the branch in onActivityResult that reads the chosen
            // species ids back.
            navigateTo("/base/CommonSpeciesSelectorFragment", bundle, 162)
        }
        // AI 识别物种
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a connection, so the tap stops with a toast when offline.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (selectedCollection == null) {
                selectedCollection = CollectionRepository.getForestSiteCollection()
            }
            AiRecognizeLauncher.launch(aiLauncher, this, selectedCollection?.id, "plant")
        }

        //图片选择
        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add-click opens the image picker for the tapped position. Its callback dereferences
        // imageAdapter!!, which is already assigned by the time any click can happen. The
        // remove-click drops the item at that position.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { _, position ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    position,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            { position, adapter -> adapter.removeAt(position) }
        )
        binding.rvImage.adapter = imageAdapter

        //长势
        binding.tvGoodness.clickWithTrigger {
            // Each picker gets the current selection so it can preselect it. The callback stores
            // the chosen dictionary entry and shows its dic_value, and a null entry clears the
            // label.
            showOptionPicker(goodnessOptions, goodnessDic, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness)) { bean ->
                goodnessDic = bean
                binding.tvGoodness.text = bean?.dic_value ?: ""
            }
        }
        //聚散度
        binding.tvClustering.clickWithTrigger {
            showOptionPicker(clusteringOptions, clusteringDic, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering)) { bean ->
                clusteringDic = bean
                binding.tvClustering.text = bean?.dic_value ?: ""
            }
        }
        //物候期
        binding.tvPhenological.clickWithTrigger {
            showOptionPicker(phenologicalOptions, phenologicalDic, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)) { bean ->
                phenologicalDic = bean
                binding.tvPhenological.text = bean?.dic_value ?: ""
            }
        }
        //健康度
        binding.tvHealthStatus.clickWithTrigger {
            showOptionPicker(healthStatusOptions, healthStatusDic, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)) { bean ->
                healthStatusDic = bean
                binding.tvHealthStatus.text = bean?.dic_value ?: ""
            }
        }
        // Cancelling asks for confirmation and then finishes the page without saving anything.
        binding.tvCancel?.clickWithTrigger {
            val cancelDialog = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    {
                       finishPage()
                    },
                    {},
                    false,
                    R.layout.base_comfirm_dialog
                )
            cancelDialog.show()
        }
        binding.tvOk.clickWithTrigger {
            // Both code groups must be non-empty before the save dialog appears; otherwise the tap
            // does nothing and shows no message.
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }
            val confirmDialog = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "确认",
                    "确定保存提交吗？",
                    "取消",
                    "确定",
                    {
                        // The loading shown here is dismissed in the savedRecordLiveData observer.
                        showLoading()
                        saveRecord()
                    },
                    {},
                    false,
                    R.layout.base_comfirm_dialog
                )
            confirmDialog.show()
        }
        // Starts the load chain; this loading indicator is dismissed when recordDetailLiveData
        // emits.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    /**
     * Runs on every record-detail emission, including a null detail for a new record. Quadrat code
     * example: quadratNum 3 and subQuadratNum 2 give "3-2", and missing arguments give "-1--1".
     */
    internal fun bindRecordToViews() {
        binding.tvQuadratCode.text = "$quadratNum\u002D$subQuadratNum"
        species = recordDetail?.primarySpecies
        // With no uuid argument the record is new, so both codes get defaults: the detail's
        // remark, today's compact date, and displayIndex or pageNumber.
        if (TextUtils.isEmpty(uuid)) {
            binding.tvRecordCode.setText(CodeGroupView.TextValue(recordDetail?.remark, DateTimeUtils.getTodayCompact(), recordDetail?.displayIndex?.toString()))
            binding.etSpecimenNo.setText(CodeGroupView.TextValue(recordDetail?.remark, DateTimeUtils.getTodayCompact(), recordDetail?.pageNumber?.toString()))
        }
        record?.let {
            /**
             * A stored record code replaces the default only when it splits into exactly three
             * parts; any other count leaves the field as it was.
             */
            val recordArray = it.spliceRecordCode()
            if (recordArray.size == 3) {
                binding.tvRecordCode.setText(CodeGroupView.TextValue(recordArray[0], recordArray[1], recordArray[2]))
            }
            binding.tvSpecies.text = recordDetail?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(it.speciesInfo ?: "")
            binding.etAverageHeight.setText(it.heightAverage?.toString() ?: "")
            binding.etMinHeight.setText(it.heightMinimum?.toString() ?: "")
            binding.etMaxHeight.setText(it.heightMaximum?.toString() ?: "")
            binding.etPlantsNum.setText(it.plantsNum?.toString() ?: "")
            binding.etCoverage.setText(it.coverage?.toString() ?: "")
            binding.etAbundance.setText(it.abundance?.toString() ?: "")
            /**
             * Dictionary choices are restored by matching dic_key. This works because the record
             * is only requested after the option lists have been filled.
             */
            goodnessOptions.forEach { e ->
                if (e.dic_key == it.goodness) {
                    binding.tvGoodness?.text = e.dic_value ?: ""
                    goodnessDic = e
                }
            }
            clusteringOptions.forEach { e ->
                if (e.dic_key == it.clustering) {
                    binding.tvClustering?.text = e.dic_value ?: ""
                    clusteringDic = e
                }
            }
            phenologicalOptions.forEach { e ->
                if (e.dic_key == it.phenological) {
                    binding.tvPhenological?.text = e.dic_value ?: ""
                    phenologicalDic = e
                }
            }
            healthStatusOptions.forEach { e ->
                if (e.dic_key == it.healthStatus) {
                    binding.tvHealthStatus?.text = e.dic_value ?: ""
                    healthStatusDic = e
                }
            }
            binding.etRemark.setText(it.remark ?: "")
            /**
             * The stored images are loaded into the grid, and saveRecord later reads them back
             * through getSelectedMedia().
             */
            imageAdapter?.setList(it.imgUrl)
            val numberArray = it.spliceSpecimenNum()
            if (numberArray.size == 3) {
                binding.etSpecimenNo.setText(CodeGroupView.TextValue(numberArray[0], numberArray[1], numberArray[2]))
            }
        }
    }

    /**
     * A new DTO receives the creator and the linking ids only once; an existing record keeps the
     * ones it already has.
     */
    private fun saveRecord() {
        if (record == null) {
            record = SelleNexRecordDTO().apply {
                this.createUser = UserCache.instance.userId
            }
            record?.formId = formId
            record?.groundUuid = groundUuid
            record?.quadratUuid = quadratUuid
            record?.quadratCode = quadratNum
            record?.subQuadratCode = subQuadratNum
            record?.trackUuid = trackUuid
        }
        if (record != null) {
            record?.let {
                /**
                 * The creation time is set only when empty, so editing a record keeps its original
                 * creation time while updateTime changes on every save.
                 */
                if (TextUtils.isEmpty(it.createTime)) {
                    it.createTime = DateTimeUtils.getNowDateTime()
                }
                /**
                 * The uuid argument is reused for an update; a new record gets a generated uuid.
                 */
                it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
                it.updateTime = DateTimeUtils.getNowDateTime()
                it.updateUser = UserCache.instance.userId
                /**
                 * The sync flag is set to 1 on every save, before forceCheckUpload is called in
                 * the saved-record observer.
                 */
                it.sync = 1
                it.recordCode = binding.tvRecordCode.getCode().toString()
                it.speciesId = species?.speciesId ?: ""
                it.speciesInfo = binding.tvSpeciesDes.text.toString()
                val averageHeight = binding.etAverageHeight.text.toString()
                /**
                 * An empty field is stored as null rather than 0. For example, "12.5" becomes
                 * 12.5f and "" becomes null; the same rule applies to the integer fields below.
                 */
                it.heightAverage = if (TextUtils.isEmpty(averageHeight)) null else averageHeight.toFloat()
                val minHeight = binding.etMinHeight.text.toString()
                it.heightMinimum = if (TextUtils.isEmpty(minHeight)) null else minHeight.toFloat()
                val maxHeight = binding.etMaxHeight.text.toString()
                it.heightMaximum = if (TextUtils.isEmpty(maxHeight)) null else maxHeight.toFloat()
                val plantsNum = binding.etPlantsNum.text.toString()
                it.plantsNum = if (TextUtils.isEmpty(plantsNum)) null else plantsNum.toInt()
                val coverage = binding.etCoverage.text.toString()
                it.coverage = if (TextUtils.isEmpty(coverage)) null else coverage.toInt()
                val abundance = binding.etAbundance.text.toString()
                it.abundance = if (TextUtils.isEmpty(abundance)) null else abundance.toInt()
                /**
                 * The stored value is the dictionary key, not the display text; it is null when
                 * the user made no choice.
                 */
                it.goodness = goodnessDic?.dic_key
                it.clustering = clusteringDic?.dic_key
                it.phenological = phenologicalDic?.dic_key
                it.healthStatus = healthStatusDic?.dic_key
                it.imgUrl = imageAdapter?.getSelectedMedia()
                it.remark = binding.etRemark.getText().trim()
                it.specimenNum = binding.etSpecimenNo.getCode()
                viewModel.saveSelleNexRecord(it)
            }
        }

    }

    /**
     * Options are sorted by dic_key, and the current choice is found by uuid. For example, keys 3,
     * 1, 2 with current key 2 sort to 1, 2, 3, giving selPosition 1; with no current choice
     * selPosition stays -1.
     */
    private fun showOptionPicker(
        list: List<SystemDict>?,
        currentDic: SystemDict?,
        title: String,
        callback: (SystemDict?) -> Unit
    ) {
        val popupList: ArrayList<SingleOpPopup.SingleOpBean<SystemDict>> = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selPosition = -1
        list?.sortedBy { it.dic_key }?.forEachIndexed { index, bean ->
            if (currentDic?.uuid == bean.uuid) selPosition = index
            val opBean = SingleOpPopup.SingleOpBean(bean.dic_value ?: "", bean)
            popupList.add(opBean)
        }
        // The popup has no shadow and ignores touches outside it, so it closes only through its
        // own callbacks; only confirm reports the chosen entry.
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = {},
                    confirmCallback = { _, bean ->
                        callback(bean)
                    },
                    backCallback = { _, _ -> },
                    initialSelectIndex = selPosition!!,
                    title = title,
                    datas = popupList
                )
            )
            .show()
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // A null result ends the loading but keeps the page open, so the user can try again.
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            if (it == null) {
                return@observe
            }
            // The event type is "add" when no record uuid argument was passed and "update"
            // otherwise.
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // After a successful save, an upload check is forced, a success toast is shown and the
            // page closes.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            finishPage()
        }
        // record becomes null whenever the detail or its record is null; bindRecordToViews still
        // runs to fill the quadrat code and default codes.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            recordDetail = it
            record = it?.record
            bindRecordToViews()
        }
        viewModel.dicTablesData.observe(this) {
            // Only child entries (parent_id not "0") of each dictionary code become options.
            // addAll appends to the lists on each emission.
            healthStatusOptions.addAll(it.filter { dict -> dict.code == SystemDict.DIC_CODE_HEALTH_STATUS && dict.parent_id != "0" })
            phenologicalOptions.addAll(it.filter { dict -> dict.code == "phenological" && dict.parent_id != "0" })
            goodnessOptions.addAll(it.filter { dict -> dict.code == "goodness" && dict.parent_id != "0" })
            clusteringOptions.addAll(it.filter { dict -> dict.code == "clustering" && dict.parent_id != "0" })
            // Missing ids are sent as empty strings. The record is requested only here so that
            // bindRecordToViews can match the dictionary keys.
            viewModel.getSelleNexRecord(uuid?:"",groundUuid?:"",quadratUuid?:"",formId?:"",subQuadratNum)
        }
    }

    /**
     * Results that are not RESULT_OK are ignored; only request 162 is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 物种选择返回
            162 -> {
                data?.let {
                    val serializableExtra = it.getSerializableExtra("data")
                    if (serializableExtra != null) {
                        // The selector result is expected to be an ArrayList<String> of species
                        // ids under "data"; an empty list changes nothing.
                        val speciesIds = serializableExtra as ArrayList<String>
                        if (speciesIds.isEmpty()) return
                        // 按 ID 查询物种，取第一个回填
                        lifecycleScope.launch {
                            val fetched = withContext(Dispatchers.IO) {
                                val repo = viewModel.model
                                repo.listByFilter(
                                    speciesIds,
                                    CollectionRepository.getForestSiteCollection().id
                                )
                            }
                            // Only the first matching species is applied; when none is found, the
                            // current species and label stay unchanged.
                            val first = fetched.firstOrNull()
                            if (first != null) {
                                species = first
                                binding.tvSpecies.text = first.nameCn.orEmpty()
                            }
                        }
                    }
                }
            }
        }
    }
}
