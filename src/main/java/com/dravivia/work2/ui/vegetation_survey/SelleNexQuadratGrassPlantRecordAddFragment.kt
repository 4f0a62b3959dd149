/*
 * Adds or edits one grass-plant record in a quadrat survey. initParam reads the record, ground,
 * quadrat, form and track ids from the arguments. initView wires the inputs and pickers, then asks
 * the view model for dictionary tables. When those arrive, the four option lists are filled and
 * the record is requested. Because of that order, fillForm always has the lists ready when it maps
 * stored keys back to options. On OK, collectRecord builds or updates the DTO and saves it through
 * the view model. A non-null save result then triggers a refresh event, an upload check and
 * closing the screen.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyGrassPlantRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.nav.AiRecognizeLauncher
import app.collection.CollectionRepository
import app.species.SpeciesUiModel
import app.repository.DataRepository
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The selections and loaded data below are shared across the click handlers, the LiveData
 * observers and collectRecord, so each save reads whatever state the screen last held.
 */
@Route(path = "/work2/VegeSurveyQuadratGrassPlantRecordAddFragment")
class SelleNexQuadratGrassPlantRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyGrassPlantRecordFillBinding, SelleNexRecordViewModel>() {
    /**
     * Set from adapterData in fillForm, from the AI result or from the species selector result;
     * collectRecord stores its speciesId, or an empty string when nothing is chosen.
     */
    private var selectedSpecies: SpeciesUiModel? = null
    /**
     * Fetched from CollectionRepository on the first species or AI click and reused after that;
     * its id scopes the species search.
     */
    private var collectionBean: CollectionBean? = null
    /**
     * Null for a new record until collectRecord creates one; when editing it holds the loaded DTO,
     * so saving updates that same object.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Supplies the primary species and the parts used for default record and specimen codes in add
     * mode.
     */
    private var adapterData: SelleNexRecordAdapterData? = null
    /**
     * The callback changes the species only when the result carries one, so a cancelled or empty
     * recognition keeps the previous choice.
     */
    private val aiLauncher: ActivityResultLauncher<Intent> = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let { species ->
            selectedSpecies = species
            binding.tvSpecies.text = species.nameCn ?: ""
        }
    }
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * An empty or missing value means add mode; this decides default codes in fillForm and the
     * "add" or "update" refresh event.
     */
    private var recordUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Set to -1 by initParam when the argument is absent, and that -1 is then shown as the quadrat
     * code.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    // data
    private val phenologicalOptions = mutableListOf<SystemDict>()
    /**
     * Each option list below is filled from the dictionary tables; the matching selected field
     * keeps the chosen entry, whose dic_key is saved and whose dic_value is shown.
     */
    private var selectedPhenological: SystemDict? = null

    private val healthOptions = mutableListOf<SystemDict>()
    private var selectedHealth: SystemDict? = null

    private val goodnessOptions = mutableListOf<SystemDict>()
    private var selectedGoodness: SystemDict? = null

    private val clusteringOptions = mutableListOf<SystemDict>()
    private var selectedClustering: SystemDict? = null

    companion object {
        /**
         * Matched in onActivityResult to recognise the species selector result.
         */
        const val REQUEST_SPECIES = 0xA2
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("植物")
        // Height takes decimal input; coverage and abundance below take whole numbers, with 0.0
        // and 100.0 passed as their limits.
        binding.etHeight.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            Int.MAX_VALUE.toDouble()
        )

        binding.etCoverage.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            100.0
        )

        binding.etAbundance.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            100.0
        )

        // Opens the single-choice species selector for the current collection; its result comes
        // back through onActivityResult under REQUEST_SPECIES.
        binding.tvSpecies?.clickWithTrigger {
            if (collectionBean == null) collectionBean = CollectionRepository.getForestSiteCollection()
            val bundle = Bundle().apply {
                putString("collect_id", collectionBean?.id)
                putBoolean("is_multiple", false)
            }
            navigateTo(
                "/base/CommonSpeciesSelectorFragment",
                bundle,
                requestCode = REQUEST_SPECIES
            )
        }
        // AI recognition needs a network connection, so it shows a toast and does nothing else
        // when offline.
        binding.iconAiSpecies.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collectionBean == null) collectionBean = CollectionRepository.getForestSiteCollection()
            AiRecognizeLauncher.launch(aiLauncher, this, collectionBean?.id, "plant")
        }
        binding.iconAiSpecies.clickWithTrigger {
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collectionBean == null) collectionBean = CollectionRepository.getForestSiteCollection()
            AiRecognizeLauncher.launch(aiLauncher, this, collectionBean?.id, "plant")
        }
        // init image rv
        binding.rvImage.isNestedScrollingEnabled = false
        // Four thumbnails per row; nested scrolling is turned off so the grid scrolls with the
        // outer form.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback reads imageAdapter!! only when clicked, after this assignment has
        // finished; the picker is limited to the maxCount the adapter supplies.
        imageAdapter = ImageSelectAdapter(
            fragment = this,
            activity = null,
            onAddClickListener = { _, maxCount ->
                PictureHelper.selectMediaForFragment(
                    fragment = this,
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = maxCount,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
            },
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        binding.rvImage.adapter = imageAdapter

        // Each picker below shows its option list with the current choice preselected and writes
        // the picked entry back to both the field and its label.
        binding.tvGoodness.clickWithTrigger {
            showOptionPicker(
                goodnessOptions,
                selectedGoodness,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness)
            ) {
                selectedGoodness = it
                binding.tvGoodness.text = it?.dic_value ?: ""
            }
        }
        binding.tvClustering.clickWithTrigger {
            showOptionPicker(
                clusteringOptions,
                selectedClustering,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering)
            ) {
                selectedClustering = it
                binding.tvClustering.text = it?.dic_value ?: ""
            }
        }
        binding.tvPhenological.clickWithTrigger {
            showOptionPicker(
                phenologicalOptions,
                selectedPhenological,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)
            ) {
                selectedPhenological = it
                binding.tvPhenological.text = it?.dic_value ?: ""
            }
        }

        binding.tvHealthStatus.clickWithTrigger {
            showOptionPicker(
                healthOptions,
                selectedHealth,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)
            ) {
                selectedHealth = it
                binding.tvHealthStatus.text = it?.dic_value ?: ""
            }
        }

        // Confirming leaves the screen without saving; nothing typed so far is kept.
        binding.tvCancel?.clickWithTrigger {
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(
                "取消确认",
                "取消后，数据不会保存",
                "取消",
                "确定",
                {
                    finish()
                },
                {},
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }

        // Saving is silently refused while the record code or specimen number is empty; no message
        // is shown.
        binding.tvOk.clickWithTrigger {
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }

            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(
                "确认",
                "确定保存提交吗？",
                "取消",
                "确定",
                {
                    // This loading indicator is dismissed by the savedRecordLiveData observer.
                    showLoading()
                    collectRecord()
                },
                {},
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }

        // Dismissed when recordDetailLiveData emits; getDicDataTables leads to dicTablesData,
        // which in turn requests the record.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    /**
     * Builds the DTO from the form. A new record gets its creator and survey linkage ids once; a
     * loaded record keeps its own. createTime is set only if empty, while the update fields change
     * on every save.
     */
    private fun collectRecord() {
        if (record == null) {
            record = SelleNexRecordDTO().apply {
                createUser = UserCache.userId
            }
            record?.formId = formId
            record?.groundUuid = groundUuid
            record?.quadratUuid = quadratUuid
            record?.quadratCode = quadratNum
            record?.trackUuid = trackUuid
        }

        record?.apply {
            if (TextUtils.isEmpty(createTime)) {
                createTime = DateUtil.getNowDateTime()
            }

            /**
             * Reuses the uuid passed in for edits, otherwise generates a fresh one.
             */
            uuid = if (TextUtils.isEmpty(recordUuid)) {
                CommonUtils.generateUuid()
            } else {
                recordUuid
            }

            updateTime = DateUtil.getNowDateTime()
            updateUser = UserCache.userId
            sync = 1

            // 记录编号
            recordCode = binding.tvRecordCode.getCode().toString()
            // 植物信息
            speciesId = selectedSpecies?.speciesId ?: ""
            speciesInfo = binding.tvSpeciesDes.text.toString()
            /**
             * Empty numeric fields become null rather than zero; for example "12.5" gives 12.5f,
             * and "" gives null.
             */
            val height = binding.etHeight.text.toString()
            this.height = if (TextUtils.isEmpty(height)) null else height.toFloat()
            val coverage = binding.etCoverage.text.toString()
            this.coverage = if (TextUtils.isEmpty(coverage)) null else coverage.toInt()
            val abundance = binding.etAbundance.text.toString()
            this.abundance = if (TextUtils.isEmpty(abundance)) null else abundance.toInt()
            /**
             * Only the dictionary keys are stored, and a missing choice is stored as null;
             * fillForm turns the keys back into labels.
             */
            this.goodness = selectedGoodness?.dic_key
            // 聚集分布
            this.clustering = selectedClustering?.dic_key
            // 物候期
            this.phenological = selectedPhenological?.dic_key
            // 健康状态
            this.healthStatus = selectedHealth?.dic_key
            // 照片
            this.imgUrl = imageAdapter?.getSelectedMedia()
            // 备注
            remark = binding.etRemark.getText().trim()
            // 凭证编号
            specimenNum = binding.etSpecimenNo.getCode()

            /**
             * The outcome arrives through savedRecordLiveData.
             */
            viewModel.saveSelleNexRecord(this)
        }
    }

    /**
     * All ids come from the fragment arguments; if there are no arguments, every id stays null.
     */
    override fun initParam() {
        super.initParam()
        arguments?.apply {
            recordUuid = getString("uuid")
            groundUuid = getString("groundUuid")
            // ground type
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            // 样方编号
            quadratNum = getInt("quadrat_num", -1)
            // form id
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    /**
     * Fills the form from the loaded data. In add mode the two code groups get defaults built from
     * adapterData parts plus today's compact date. An existing record then overrides the fields,
     * but each code group is replaced only when its split gives exactly three parts.
     */
    private fun fillForm() {
        binding.tvQuadratCode.text = "$quadratNum"
        selectedSpecies = adapterData?.primarySpecies
        if (TextUtils.isEmpty(recordUuid)) {
            binding.tvRecordCode.setText(
                CodeGroupView.TextValue(
                    adapterData?.remark,
                    DateUtil.getTodayCompact(),
                    adapterData?.displayIndex?.toString()
                )
            )
            binding.etSpecimenNo.setText(
                CodeGroupView.TextValue(
                    adapterData?.note,
                    DateUtil.getTodayCompact(),
                    adapterData?.pageNumber?.toString()
                )
            )
        }
        // Skipped when there is no stored record, leaving only the defaults above.
        record?.apply {

            // 记录编号
            val recordCodes = spliceRecordCode()
            if (recordCodes.size == 3) {
                binding.tvRecordCode.setText(
                    CodeGroupView.TextValue(
                        recordCodes[0],
                        recordCodes[1],
                        recordCodes[2]
                    )
                )
            }

            /**
             * The species label comes from adapterData's primary species, not from the record's
             * speciesId.
             */
            binding.tvSpecies.text = adapterData?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(speciesInfo ?: "")
            binding.etHeight.setText(if (height == null) "" else height.toString())
            binding.etCoverage.setText(if (coverage == null) "" else coverage.toString())
            binding.etAbundance.setText(if (abundance == null) "" else abundance.toString())

            /**
             * Each lookup matches on dic_key; an unmatched key leaves the label and selection
             * unchanged, and if several entries match, the last one wins.
             */
            goodnessOptions.forEach {
                if (it.dic_key == goodness) {
                    binding.tvGoodness?.text = if (it.dic_value == null) "" else it.dic_value
                    selectedGoodness = it
                }
            }
            // 聚集分布
            clusteringOptions.forEach {
                if (it.dic_key == clustering) {
                    binding.tvClustering?.text = if (it.dic_value == null) "" else it.dic_value
                    selectedClustering = it
                }
            }
            // 物候期
            phenologicalOptions.forEach {
                if (it.dic_key == phenological) {
                    binding.tvPhenological?.text = if (it.dic_value == null) "" else it.dic_value
                    selectedPhenological = it
                }
            }
            // 健康状态
            healthOptions.forEach {
                if (it.dic_key == healthStatus) {
                    binding.tvHealthStatus?.text = if (it.dic_value == null) "" else it.dic_value
                    selectedHealth = it
                }
            }
            // 备注
            binding.etRemark.setText(remark ?: "")
            // 照片
            imageAdapter?.setList(imgUrl)
            // 凭证编号
            val specimen = spliceSpecimenNum()
            if (specimen.size == 3) {
                binding.etSpecimenNo.setText(
                    CodeGroupView.TextValue(
                        specimen[0],
                        specimen[1],
                        specimen[2]
                    )
                )
            }
        }
    }

    /**
     * Three observers drive the flow: dictionary tables lead to a record load, which fills the
     * form; the save result closes the screen.
     */
    override fun initViewObservable() {
        super.initViewObservable()

        // A null result only hides the loading indicator, so the form stays open for another
        // attempt.
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            if (it == null) return@observe
            // The refresh event is tagged "update" when a record uuid was passed in, otherwise
            // "add".
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(recordUuid)) "add" else "update")
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            finish()
        }

        // fillForm runs even when no record is returned, so new records still receive the default
        // codes.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            adapterData = it
            record = it?.record
            fillForm()
        }

        // Entries are appended, and rows whose parent_id is "0" are left out; each list takes only
        // the rows with its own code.
        viewModel.dicTablesData.observe(this) {
            healthOptions.addAll(it.filter { item ->
                item.code == SystemDict.DIC_CODE_HEALTH_STATUS && item.parent_id != "0"
            })
            phenologicalOptions.addAll(it.filter { item ->
                item.code == "phenological" && item.parent_id != "0"
            })
            goodnessOptions.addAll(it.filter { item ->
                item.code == "goodness" && item.parent_id != "0"
            })
            clusteringOptions.addAll(it.filter { item ->
                item.code == "clustering" && item.parent_id != "0"
            })

            // form
            viewModel.getSelleNexRecord(
                recordUuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                null
            )
        }
    }

    /**
     * Sorts a copy of the list by dic_key and finds the preselected index in that sorted order, so
     * the index matches the popup rows. For example, if the selected uuid is the second item after
     * sorting, the index is 1. With no match, or a null list, it stays -1.
     */
    private fun showOptionPicker(
        list: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        callback: (SystemDict?) -> Unit
    ) {
        val beans = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        list?.sortedBy {
            it.dic_key
        }?.forEachIndexed { index, url ->
            if (selected?.uuid == url.uuid) {
                selectedIndex = index
            }
            beans.add(
                SingleOpPopup.SingleOpBean(
                    url.dic_value ?: "",
                    url
                )
            )
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .asCustom(
                SingleOpPopup(
                    context = requireContext(),
                    cancelCallback = {},
                    confirmCallback = { _, item ->
                        callback.invoke(item)
                    },
                    backCallback = { _, _ -> },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    datas = beans,
                    showClose = true
                )
            ).show()
    }

    /**
     * Ignores every result that is not RESULT_OK. For the species selector it reads the returned
     * list under "data" and returns early when that list is missing or empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_SPECIES -> {
                val results = data?.getSerializableExtra("data") as ArrayList<String>?
                if (results == null || results.isEmpty()) return
                // The lookup runs on the IO dispatcher, and lifecycleScope resumes on the main
                // thread to update the label. Only the first match for the forest site collection
                // is used; if there is none, the previous species is kept.
                lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) {
                        viewModel.model.listByFilter(
                            results,
                            CollectionRepository.getForestSiteCollection().id
                        ).firstOrNull()
                    }
                    if (result != null) {
                        selectedSpecies = result
                        binding.tvSpecies.text = result.nameCn ?: ""
                    }
                }
            }
        }
    }
}
