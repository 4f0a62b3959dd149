/*
 * A fragment form for adding or editing one liana record inside a ground-layer quadrat, reached
 * through an ARouter path. After `initArguments` reads the parent ids, `initView` wires the
 * inputs, then shows loading and asks the view model for dictionary tables. The `dicTablesData`
 * observer fills the four option lists and only then requests the record, so that `fillForm` can
 * map stored dictionary keys back to entries. On confirm, `saveRecord` builds or updates a DTO and
 * hands it to the view model. The `savedRecordLiveData` observer then posts a refresh event,
 * triggers an upload check and pops back.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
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
import com.elranix.lib_base.data.bean.AiRecognizeResult
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyLianaRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.collection.CollectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData

/**
 * Other screens open this form by navigating to this route string.
 */
@Route(path = "/work2/VegeSurveyQuadratLianaRecordAddFragment")
class SelleNexQuadratLianaRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyLianaRecordFillBinding, SelleNexRecordViewModel>() {
    /**
     * Set by the species selector, by AI recognition or by the loaded detail; on save, its
     * speciesId is written, or an empty string when nothing is chosen.
     */
    private var selectedSpecies: SpeciesUiModel? = null
    /**
     * Loaded lazily by the first click on either species control; its id then scopes both the
     * species selector and AI recognition.
     */
    private var collection: CollectionBean? = null

    /**
     * Null until a loaded detail carries a record; when it is still null, saveRecord creates a new
     * DTO and fills the fixed parent ids exactly once.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Latest detail from the view model; it supplies the primary species and the default code
     * parts used for new records.
     */
    private var detail: SelleNexRecordAdapterData? = null
    /**
     * Assigned in initView; the picker callback reads this field with !!, so image selection must
     * not start before initView has run.
     */
    private var adapter: ImageSelectAdapter? = null

    //趟本id
    private var trackUuid: String? = null

    //表单id
    private var uuid: String? = null

    /*地被层uuid*/
    private var groupUuid: String? = null

    /*地被类型*/
    private var groundType: String? = null

    /**
     * 地被样方id
     */
    private var quadratUuid: String? = null
    /**
     * Filled with getInt and a default of -1 when the key is absent, but left null when there are
     * no arguments at all.
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null

    /**
     * 表单id
     */
    private var formId: String? = null
    /**
     * Current choice for each dictionary field; only its dic_key is saved, and a null choice saves
     * null.
     */
    private var phenological: SystemDict? = null
    private var healthStatus: SystemDict? = null
    private var goodness: SystemDict? = null
    private var clustering: SystemDict? = null

    /**
     * Filled by the dicTablesData observer, which appends each emission's matches with addAll.
     */
    private var phenologicalOptions = arrayListOf<SystemDict>()
    private var healthStatusOptions = arrayListOf<SystemDict>()
    private var goodnessOptions = arrayListOf<SystemDict>()
    private var clusteringOptions = arrayListOf<SystemDict>()

    /**
     * Registered in the initializer, so it already exists before any click can launch AI
     * recognition.
     */
    private val speciesLauncher: ActivityResultLauncher<Intent>

    init {
        speciesLauncher = AiRecognizeLauncher.registerLauncher(
            owner = this,
            onResult = { result: AiRecognizeResult ->
                val species = result.species
                if (species != null) {
                    // Only a result with a species replaces the choice; a result without one keeps
                    // the previous species and label.
                    selectedSpecies = species
                    binding.tvSpecies.text = species.nameCn.orEmpty()
                }
            }
        )
    }

    /**
     * The argument key "groundUuid" is stored in groupUuid; the other keys map one to one.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groupUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("层间藤本")

        // Two decimal places, limited to the range 0 to Int.MAX_VALUE as a double; plants count is
        // integer-only, so its text can later be parsed with toInt.
        binding.etClimbHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 2.147483647E9)
        binding.etDiameter.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 2.147483647E9)
        binding.etPlantsNum.configure(NumberEditText.InputMode.number, 0, 0.0, 2.147483647E9)

        // Opens the single-choice species selector; its ids come back through onActivityResult
        // under request code 162.
        binding.tvSpecies?.clickWithTrigger {
            if (collection == null) {
                collection = CollectionRepository.getForestSiteCollection()
            }
            val args = Bundle().apply {
                putString("collect_id", collection?.id)
                putBoolean("is_multiple", false)
            }
            // Request code 162 must match the branch in onActivityResult, or the chosen species is
            // ignored.
            navigateForResult("/base/CommonSpeciesSelectorFragment", args, 162)
        }
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs the network; when offline, a toast is shown and nothing is
            // launched.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(com.dravivia.module_work2.R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collection == null) {
                collection = CollectionRepository.getForestSiteCollection()
            }

            // The result arrives in the launcher callback registered in init, not in
            // onActivityResult.
            AiRecognizeLauncher.launch(
                speciesLauncher,
                this@SelleNexQuadratLianaRecordAddFragment,
                collection?.id,
                "plant"
            )
        }

        // Nested scrolling is off so the four-column image grid scrolls with its parent instead of
        // on its own.
        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.setLayoutManager(
            GridLayoutManager(
                this@SelleNexQuadratLianaRecordAddFragment.requireContext(), 4
            )
        )
        // The add callback opens the image picker limited to the given maxCount; the picked images
        // go to the fragment's adapter field through OnImageResultCallback.
        adapter = ImageSelectAdapter(
            this@SelleNexQuadratLianaRecordAddFragment,
            null,
            onAddClickListener = { adapter, maxCount ->
                PictureHelper.selectMediaForFragment(
                    this@SelleNexQuadratLianaRecordAddFragment,
                    SelectMimeType.ofImage(),
                    maxCount,
                    resultCallback = OnImageResultCallback(
                        this@SelleNexQuadratLianaRecordAddFragment.adapter!!,
                        this@SelleNexQuadratLianaRecordAddFragment
                    )
                )

            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
            },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        binding.rvImage.setAdapter(adapter)

        // All four dictionary fields share showOptionPopup; each callback stores the choice and
        // shows its dic_value, or empty text when the choice is null.
        binding.tvGoodness.clickWithTrigger {
            showOptionPopup(
                goodnessOptions,
                goodness,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness)
            ) { selected ->
                goodness = selected
                binding.tvGoodness.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvClustering.clickWithTrigger {
            showOptionPopup(
                clusteringOptions,
                clustering,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering)
            ) { selected ->
                clustering = selected
                binding.tvClustering.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvPhenological.clickWithTrigger {
            showOptionPopup(
                phenologicalOptions,
                phenological,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)
            ) { selected ->
                phenological = selected
                binding.tvPhenological.text = selected?.dic_value.orEmpty()
            }
        }
        binding.tvHealthStatus.clickWithTrigger {
            showOptionPopup(
                healthStatusOptions,
                healthStatus,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)
            ) { selected ->
                healthStatus = selected
                binding.tvHealthStatus.text = selected?.dic_value.orEmpty()
            }
        }

        // Cancel asks for confirmation first; confirming pops back and discards every edit.
        binding.tvCancel?.clickWithTrigger {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    { popBack() },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
        binding.tvOk.clickWithTrigger {
            // Record code and specimen number are both required; if either is empty, the click
            // returns silently with no message.
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "确认",
                    "确定保存提交吗？",
                    "取消",
                    "确定",
                    {
                        // This loading indicator is hidden again by the savedRecordLiveData
                        // observer.
                        showLoading()
                        saveRecord()
                    },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

        // Starts the load chain: the dictionary tables come first, and their observer then
        // requests the record.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    /**
     * Copies every form field into the DTO, creating it first for a new record, then passes it to
     * the view model to persist.
     */
    private fun saveRecord() {
        // Only a new record gets its creator and parent ids here; an edited record keeps the ones
        // it was loaded with.
        if (record == null) {
            record = SelleNexRecordDTO()
            record?.createUser = UserCache.getUserId()
            record?.formId = formId
            record?.groundUuid = groupUuid
            record?.quadratUuid = quadratUuid
            record?.quadratCode = quadratNum
            record?.subQuadratCode = quadratSubNum
            record?.trackUuid = trackUuid
        }
        record?.let {

            /**
             * An existing createTime is kept, while updateTime and updateUser are refreshed on
             * every save.
             */
            if (TextUtils.isEmpty(it.createTime)) {
                it.createTime = DateUtil.getNowDateTime()
            }
            /**
             * A uuid argument means editing that record; without one, a fresh uuid is generated on
             * each call.
             */
            it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            it.updateTime = DateUtil.getNowDateTime()
            it.updateUser = UserCache.getUserId()
            /**
             * sync is set to 1 on every save, whether the record is new or edited.
             */
            it.sync = 1

            //新增编号
            it.recordCode = binding.tvRecordCode.getCode().toString()

            val speciesId = selectedSpecies?.speciesId ?: ""
            it.speciesId = speciesId
            it.speciesInfo = binding.tvSpeciesDes.text.toString()
            val climbHeight = binding.etClimbHeight.text.toString()
            /**
             * Empty numeric fields save null, not 0; for example "12.50" becomes 12.5f.
             */
            it.heightClimb = if (TextUtils.isEmpty(climbHeight)) null else climbHeight.toFloat()
            val diameter = binding.etDiameter.text.toString()
            it.diameter = if (TextUtils.isEmpty(diameter)) null else diameter.toFloat()
            val plantsNum = binding.etPlantsNum.text.toString()
            it.plantsNum = if (TextUtils.isEmpty(plantsNum)) null else plantsNum.toInt()
            it.goodness = goodness?.dic_key
            it.clustering = clustering?.dic_key
            it.phenological = phenological?.dic_key
            //健康状态
            it.healthStatus = healthStatus?.dic_key
            it.imgUrl = adapter?.getSelectedMedia()
            it.remark = binding.etRemark.getText().trim()

            //标本号
            it.specimenNum = binding.etSpecimenNo.getCode()

            /**
             * The outcome comes back through savedRecordLiveData, observed in observeData.
             */
            viewModel.saveSelleNexRecord(it)
        }

    }

    /**
     * Shows a single-choice popup of the options sorted by dic_key and preselects the row whose
     * uuid matches current, or none (index -1) when nothing matches.
     */
    private fun showOptionPopup(
        list: List<SystemDict>?,
        current: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        val rows = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        // selectedIndex is taken in the same pass that builds rows, so it refers to the sorted
        // order; with three options whose keys sort as a, b, c and the current one being b, the
        // index is 1.
        list.orEmpty().sortedBy { it.dic_key }
            .forEachIndexed { index, item ->
                if (current?.uuid == item.uuid) {
                    selectedIndex = index
                }
                rows.add(
                    SingleOpPopup.SingleOpBean(
                        name = item.dic_value.orEmpty(),
                        t = item
                    )
                )
            }
        // Back and outside touches are ignored; only confirm changes the choice, and cancel keeps
        // it unchanged.
        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup<SystemDict>(
                    context = requireContext(),
                    cancelCallback = {},
                    confirmCallback = { _, rowData ->
                        onSelected(rowData)
                    },
                    backCallback = { _, _ -> },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    datas = rows
                )
            )
            .show()
    }

    override fun observeData() {
        super.observeData()
        // A null result only hides loading and stays on the form; a non-null one completes the
        // save.
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            if (null == it) {

                return@observe
            }
            //刷新数据
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(groupUuid)) "add" else "update"
            )

            // Asks the upload manager to check for records to upload right after the local save.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(com.dravivia.module_work2.R.string.work2_submit_success)
            popBack()
        }
        // Stores both detail and record before fillForm, which reads both fields.
        viewModel.recordDetailLiveData.observe(this) { detail ->
            dismissLoading()
            this.detail = detail
            this.record = detail?.record
            fillForm()
        }
        // Each list keeps the entries of one dictionary code whose parent_id is not "0"; it!
        // throws if the emitted list is null.
        viewModel.dicTablesData.observe(this) {
            healthStatusOptions.addAll(it!!.filter { item -> item.code == SystemDict.DIC_CODE_HEALTH_STATUS && item.parent_id != "0" })
            phenologicalOptions.addAll(it.filter { item -> item.code == "phenological" && item.parent_id != "0" })
            goodnessOptions.addAll(it.filter { item -> item.code == "goodness" && item.parent_id != "0" })
            clusteringOptions.addAll(it.filter { item -> item.code == "clustering" && item.parent_id != "0" })
            // Requested only after the options are filled; null ids are passed as empty strings.
            viewModel.getSelleNexRecord(uuid ?: "", groupUuid ?: "", quadratUuid ?: "", formId ?: "", quadratSubNum, )
        }
    }

    /**
     * 填充表单
     */
    private fun fillForm() {

        // For example, quadrat 3 and sub-quadrat 2 show as "3-2".
        binding.tvQuadratCode.text = "${quadratNum}-${quadratSubNum}"
        selectedSpecies = detail?.primarySpecies
        // With no uuid, default codes are built from the detail's remark or note, today's compact
        // date, and the display index or page number.
        if (TextUtils.isEmpty(uuid)) {
            binding.tvRecordCode.setText(
                CodeGroupView.TextValue(
                    detail?.remark,
                    com.elranix.lib_base.util.DateTimeUtils.getTodayCompact(),
                    detail?.displayIndex?.toString()
                )
            )
            binding.etSpecimenNo.setText(
                CodeGroupView.TextValue(
                    detail?.note,
                    com.elranix.lib_base.util.DateTimeUtils.getTodayCompact(),
                    detail?.pageNumber?.toString()
                )
            )
        }
        // A loaded record overrides those defaults; a code is applied only when splitting yields
        // exactly three parts, otherwise the default stays.
        record?.let {
            val list = it.spliceRecordCode()
            if (list.size == 3) {
                binding.tvRecordCode.setText(CodeGroupView.TextValue(list[0], list[1], list[2]))
            }
            /**
             * The species label comes from detail.primarySpecies, matching selectedSpecies set
             * above, not from the record's speciesId.
             */
            binding.tvSpecies.text = detail?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(it.speciesInfo ?: "")
            binding.etClimbHeight.setText(it.heightClimb?.toString() ?: "")
            binding.etDiameter.setText(it.diameter?.toString() ?: "")
            binding.etPlantsNum.setText(it.plantsNum?.toString() ?: "")
            /**
             * Stored keys are mapped back to dictionary entries; with no match, the label and
             * choice stay as they were, and with duplicate keys the last match wins.
             */
            goodnessOptions.forEach { item ->
                if (item.dic_key == it.goodness) {
                    binding.tvGoodness?.text = item.dic_value.orEmpty()
                    goodness = item
                }
            }
            clusteringOptions.forEach { item ->
                if (item.dic_key == it.clustering) {
                    binding.tvClustering?.text = item.dic_value.orEmpty()
                    clustering = item
                }
            }
            phenologicalOptions.forEach { item ->
                if (item.dic_key == it.phenological) {
                    binding.tvPhenological?.text = item.dic_value.orEmpty()
                    phenological = item
                }
            }

            healthStatusOptions.forEach { item ->
                if (it.healthStatus == item.dic_key) {
                    binding.tvHealthStatus?.text = item.dic_value.orEmpty()
                    healthStatus = item
                }
            }

            binding.etRemark.setText(it.remark ?: "")
            /**
             * Loads the saved image list into the grid, so that getSelectedMedia returns it again
             * on the next save.
             */
            adapter?.setList(it.imgUrl)

            val specimenList = it.spliceSpecimenNum()
            if (specimenList.size == 3) {
                binding.etSpecimenNo.setText(CodeGroupView.TextValue(specimenList[0], specimenList[1], specimenList[2]))
            }
        }


    }

    /**
     * Handles only OK results for request 162 that carry data; the "data" extra is cast to a list
     * of species ids, and an empty list is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode != Activity.RESULT_OK -> return
            requestCode == 162 && data != null -> {

                val serializable = data.getSerializableExtra("data")
                if (serializable != null) {
                    val result = serializable as ArrayList<String>
                    if (result.isEmpty()) {
                        return
                    }
                    // The species lookup runs on the IO dispatcher, and the UI update resumes on
                    // the lifecycle scope.
                    lifecycleScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            viewModel.model.listByFilter(
                                result,
                                CollectionRepository.getForestSiteCollection().id,
                            )
                        }

                        // The first match becomes the selection; when there is no match, the
                        // previous species and label stay.
                        result.firstOrNull()?.let {
                            selectedSpecies = it
                            binding.tvSpecies.text = it.nameCn.orEmpty()
                        }
                    }
                }
            }
        }
    }


}
