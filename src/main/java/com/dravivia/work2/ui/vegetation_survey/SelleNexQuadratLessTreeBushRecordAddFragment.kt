/*
 * Drives an add-or-edit form for one sparse-shrub record in a quadrat. Arguments read in
 * initParams supply the record, ground, quadrat, form and track ids. initView wires the inputs and
 * asks the view model for dictionary tables; the dicTablesData observer fills the four option
 * lists and only then requests the record, so bindFormData can match stored keys against loaded
 * options. Species come from the selector fragment (request code 162, handled in onActivityResult)
 * or from AI recognition through speciesPickerLauncher. On confirmed OK, buildRecord copies the
 * widgets into the DTO and saves it, and savedRecordLiveData closes the screen.
 */
package com.dravivia.work2.ui.vegetation_survey

import app.nav.AiRecognizeLauncher
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CollectionRepository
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
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import app.survey.SelleNexRecordAdapterData
import app.species.SpeciesUiModel

/**
 * ARouter finds this fragment by this exact path string, so callers must use it as written even
 * though it differs from the class name.
 */
@Route(path = "/work2/VegeSurveyQuadratLessTreeBushRecordAddFragment")
class SelleNexQuadratLessTreeBushRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyLessTreeBushRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * Stays null until recordDetailLiveData delivers a record; if it is still null when saving,
     * buildRecord creates a new DTO from the argument ids.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Supplies primarySpecies and the remark, note and displayIndex used to build the default
     * record and specimen codes.
     */
    private var quadratInfo: SelleNexRecordAdapterData? = null

    /**
     * Fetched from CollectionRepository on the first species pick and then reused; its id scopes
     * both the selector and AI recognition.
     */
    private var collection: CollectionBean? = null
    /**
     * Set by bindFormData, the selector result or the AI result; only its speciesId is written on
     * save.
     */
    private var species: SpeciesUiModel? = null
    /**
     * The four selections are saved as their dic_key, so a null selection saves a null key.
     */
    private var selectedHealthStatus: SystemDict? = null
    private var selectedPhenological: SystemDict? = null
    private var selectedClustering: SystemDict? = null
    private var selectedGoodness: SystemDict? = null

    /**
     * Null or empty means a new record; it also decides whether the save is reported as add or
     * update.
     */
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * Defaults to -1 when the argument is absent, and that value is then shown and stored as
     * quadratCode.
     */
    private var quadratNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    /**
     * Filled from the dictionary table in initObservers and read by bindFormData and
     * showOptionPicker.
     */
    private var phenologicalOptions = arrayListOf<SystemDict>()
    private var healthStatusOptions = arrayListOf<SystemDict>()
    private var goodnessOptions = arrayListOf<SystemDict>()
    private var clusteringOptions = arrayListOf<SystemDict>()

    /**
     * Holds the picked photos; getSelectedMedia becomes imgUrl on save.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    override fun initView() {
        super.initView()
        setFragmentTitle("稀树灌木")

        binding.run {
            // Decimal fields get 2 and count fields get 0 as the second argument, matching
            // buildRecord, which parses decimals with toFloat and counts with toInt.
            etAverageHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etAverageDiameter.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etBranchesNum.configure(NumberEditText.InputMode.number, 0, 0.0, Int.MAX_VALUE.toDouble())
            etPlantsNum.configure(NumberEditText.InputMode.number, 0, 0.0, Int.MAX_VALUE.toDouble())
            etCrownLength.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etCrownWidth.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())

            // Opens the single-choice species selector; its result comes back to onActivityResult
            // under request code 162.
            tvSpecies?.clickWithTrigger {
                if (collection == null) {
                    collection = CollectionRepository.getForestSiteCollection()
                }
                val bundle =
                    Bundle().apply {
                        putString("collect_id", collection?.id)
                        putBoolean("is_multiple", false)
                    }
                startFragmentForResult("/base/CommonSpeciesSelectorFragment", bundle, 162)
            }
            iconAiSpecies.clickWithTrigger {
                // AI recognition needs a connection, so offline it only shows a toast and returns.
                if (!NetworkUtils.isConnected()) {
                    toast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (collection == null) {
                    collection = CollectionRepository.getForestSiteCollection()
                }
                // The result of recognising a "plant" returns through speciesPickerLauncher, not
                // onActivityResult.
                AiRecognizeLauncher.launch(speciesPickerLauncher, this@SelleNexQuadratLessTreeBushRecordAddFragment, collection?.id, "plant")
            }
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // The add callback passes the remaining maxCount to the image picker. It dereferences
            // imageAdapter, which is already assigned by the time the add button can be tapped.
            imageAdapter =
                ImageSelectAdapter(
                    this@SelleNexQuadratLessTreeBushRecordAddFragment, null, onAddClickListener = { adapter, maxCount ->
                        PictureHelper.selectMediaForFragment(
                            this@SelleNexQuadratLessTreeBushRecordAddFragment, SelectMimeType.ofImage(), maxCount,
                            resultCallback = OnImageResultCallback(imageAdapter!!, this@SelleNexQuadratLessTreeBushRecordAddFragment)
                        )
                    }, onDeleteListener = { position, adapter ->
                        adapter.removeAt(position)
                    },
                    maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
                    initialMode = ImageSelectAdapter.MODE_CAMERA
                )
            rvImage.adapter = imageAdapter

            // All four pickers follow the same pattern: the callback stores the choice and shows
            // its dic_value, and a null choice clears the text.
            tvGoodness.clickWithTrigger {
                showOptionPicker(goodnessOptions, selectedGoodness, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness)) {
                    selectedGoodness = it
                    tvGoodness.text = it?.dic_value.orEmpty()
                }
            }
            tvClustering.clickWithTrigger {
                showOptionPicker(clusteringOptions, selectedClustering, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering)) {
                    selectedClustering = it
                    tvClustering.text = it?.dic_value.orEmpty()
                }
            }
            tvPhenological.clickWithTrigger {
                showOptionPicker(phenologicalOptions, selectedPhenological, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)) {
                    selectedPhenological = it
                    tvPhenological.text = it?.dic_value.orEmpty()
                }
            }
            tvHealthStatus.clickWithTrigger {
                showOptionPicker(healthStatusOptions, selectedHealthStatus, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)) {
                    selectedHealthStatus = it
                    tvHealthStatus.text = it?.dic_value.orEmpty()
                }
            }

            // Cancelling after confirmation pops the fragment without calling buildRecord, so
            // nothing is saved.
            tvCancel?.clickWithTrigger {
                XPopup.Builder(this@SelleNexQuadratLessTreeBushRecordAddFragment.context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "取消确认", "取消后，数据不会保存", "取消", "确定", {
                            popBack()
                        }, {}, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }
            // Both the record code and the specimen code must be non-empty; otherwise the tap is
            // ignored without a message.
            tvOk.clickWithTrigger {
                if (TextUtils.isEmpty(tvRecordCode.getCode())) {
                    return@clickWithTrigger
                }
                if (TextUtils.isEmpty(etSpecimenNo.getCode())) {
                    return@clickWithTrigger
                }
                XPopup.Builder(this@SelleNexQuadratLessTreeBushRecordAddFragment.context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "确认", "确定保存提交吗？", "取消", "确定", {
                            // This loading indicator stays up until the savedRecordLiveData
                            // observer dismisses it.
                            showLoading()
                            buildRecord()
                        }, {}, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }
        // Dismissed by the recordDetailLiveData observer at the end of the dictionary-then-record
        // chain.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            // A null save result only hides the loading indicator and keeps the form open.
            it ?: return@observe
            // An empty uuid reports the save as "add", otherwise as "update".
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // Runs after buildRecord has set sync to 1 on the saved record.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            popBack()
        }
        viewModel.recordDetailLiveData.observe(this) { data ->
            dismissLoading()
            // When data is null, record becomes null too, so the next save builds a fresh DTO.
            quadratInfo = data
            record = data?.record
            bindFormData()
        }
        viewModel.dicTablesData.observe(this) { list ->
            healthStatusOptions.addAll(list!!.filter { it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0" })
            phenologicalOptions.addAll(list.filter { it.code == "phenological" && it.parent_id != "0" })
            goodnessOptions.addAll(list.filter { it.code == "goodness" && it.parent_id != "0" })
            clusteringOptions.addAll(list.filter { it.code == "clustering" && it.parent_id != "0" })
            // Requested only after the options are filled; missing ids are passed as empty
            // strings.
            viewModel.getSelleNexRecord(uuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", null)
        }
    }

    private fun bindFormData() {
        binding.run {
            tvQuadratCode.text = quadratNum.toString()
            species = quadratInfo?.primarySpecies

            // For a new record, both codes default to three parts: note or remark, today's compact
            // date, and displayIndex. For example, displayIndex 3 gives "3" as the last part.
            if (uuid.isNullOrEmpty()) {
                tvRecordCode.setText(CodeGroupView.TextValue(quadratInfo?.remark, DateTimeUtils.getTodayCompact(), quadratInfo?.displayIndex?.toString()))
                binding.etSpecimenNo.setText(CodeGroupView.TextValue(quadratInfo?.note, DateTimeUtils.getTodayCompact(), quadratInfo?.displayIndex?.toString()))
            }

            // An existing record overwrites the defaults. Each code is split into parts, and only
            // a split of exactly three parts replaces the default code.
            record?.run {
                val recordCode = spliceRecordCode()
                if (recordCode.size == 3) {
                    binding.tvRecordCode.setText(CodeGroupView.TextValue(recordCode[0], recordCode[1], recordCode[2]))
                }
                /**
                 * The name comes from quadratInfo's primarySpecies, which is also what species was
                 * set to above.
                 */
                tvSpecies.text = quadratInfo?.primarySpecies?.nameCn.orEmpty()
                tvSpeciesDes.setText(speciesInfo.orEmpty())
                etAverageHeight.setText(heightAverage?.toString().orEmpty())
                etAverageDiameter.setText(diameterAverage?.toString().orEmpty())
                etBranchesNum.setText(branchesNum?.toString().orEmpty())
                etPlantsNum.setText(plantsNum?.toString().orEmpty())
                etCrownLength.setText(crownLength?.toString().orEmpty())
                etCrownWidth.setText(crownWidth?.toString().orEmpty())

                /**
                 * Matches by dic_key; if no option matches, the selection stays null and the text
                 * keeps its previous value.
                 */
                goodnessOptions.forEach { if (it.dic_key == goodness) {
                    tvGoodness?.text = it.dic_value.orEmpty()
                    selectedGoodness = it
                } }
                clusteringOptions.forEach { if (it.dic_key == clustering) {
                    tvClustering?.text = it.dic_value.orEmpty()
                    selectedClustering = it
                } }
                phenologicalOptions.forEach { if (it.dic_key == phenological) {
                    tvPhenological?.text = it.dic_value.orEmpty()
                    selectedPhenological = it
                } }
                healthStatusOptions.forEach { if (it.dic_key == healthStatus) {
                    tvHealthStatus?.text = it.dic_value.orEmpty()
                    selectedHealthStatus = it
                } }
                etRemark.setText(remark.orEmpty())
                imageAdapter?.setList(imgUrl)
                val specimenNum = spliceSpecimenNum()
                if (specimenNum.size == 3) {
                    etSpecimenNo.setText(CodeGroupView.TextValue(specimenNum[0], specimenNum[1], specimenNum[2]))
                }
            }
        }
    }

    private fun buildRecord() {
        // The ids from the arguments are copied only when a new DTO is created; a loaded record
        // keeps its own ids.
        if (record == null) {
            record = SelleNexRecordDTO()
            record?.run {
                createUser = UserCache.getUserId()
                formId = this@SelleNexQuadratLessTreeBushRecordAddFragment.formId
                groundUuid = this@SelleNexQuadratLessTreeBushRecordAddFragment.groundUuid
                quadratUuid = this@SelleNexQuadratLessTreeBushRecordAddFragment.quadratUuid
                quadratCode = quadratNum
                trackUuid = this@SelleNexQuadratLessTreeBushRecordAddFragment.trackUuid
            }
        }
        record?.run {
            /**
             * An existing createTime is kept, so edits only move updateTime.
             */
            if (TextUtils.isEmpty(createTime)) {
                createTime = DateTimeUtils.getNowDateTime()
            }
            /**
             * The record gets the argument uuid or a newly generated one. The fragment's own uuid
             * is unchanged, so the save observer still reports "add" for new records.
             */
            uuid = if (TextUtils.isEmpty(this@SelleNexQuadratLessTreeBushRecordAddFragment.uuid)) {
                CommonUtils.generateUuid()
            } else {
                this@SelleNexQuadratLessTreeBushRecordAddFragment.uuid
            }
            updateTime = DateTimeUtils.getNowDateTime()
            updateUser = UserCache.getUserId()
            sync = 1

            recordCode = binding.tvRecordCode.getCode().toString()
            /**
             * Becomes an empty string when no species has been chosen.
             */
            speciesId = this@SelleNexQuadratLessTreeBushRecordAddFragment.species?.speciesId.orEmpty()
            speciesInfo = binding.tvSpeciesDes.text.toString()
            /**
             * An empty field is stored as null rather than 0. For example, "12.5" becomes 12.5f
             * and "" becomes null.
             */
            heightAverage = binding.etAverageHeight.text.toString().takeIf { it.isNotEmpty() }?.toFloat()
            diameterAverage = binding.etAverageDiameter.text.toString().takeIf { it.isNotEmpty() }?.toFloat()
            branchesNum = binding.etBranchesNum.text.toString().takeIf { it.isNotEmpty() }?.toInt()
            plantsNum = binding.etPlantsNum.text.toString().takeIf { it.isNotEmpty() }?.toInt()
            crownLength = binding.etCrownLength.text.toString().takeIf { it.isNotEmpty() }?.toFloat()
            crownWidth = binding.etCrownWidth.text.toString().takeIf { it.isNotEmpty() }?.toFloat()
            goodness = selectedGoodness?.dic_key
            clustering = selectedClustering?.dic_key
            phenological = selectedPhenological?.dic_key
            healthStatus = selectedHealthStatus?.dic_key
            imgUrl = imageAdapter?.getSelectedMedia()
            remark = binding.etRemark.getText().trim()
            /**
             * Unlike recordCode, the specimen code is stored as getCode returns it, without
             * toString.
             */
            specimenNum = binding.etSpecimenNo.getCode()

            /**
             * The outcome arrives through savedRecordLiveData, which posts the refresh event and
             * pops back.
             */
            viewModel.saveSelleNexRecord(this)
        }
    }

    override fun initParams() {
        super.initParams()

        arguments?.run {
            uuid = getString("uuid")
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            // Read with a default of -1, the value bindFormData then displays.
            quadratNum = getInt("quadrat_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    /**
     * Lists options sorted by dic_key and preselects the entry whose uuid equals the current
     * selection. selectedIndex refers to the sorted order: with keys "2", "1", "3" and "2"
     * selected, the index is 1. It stays -1 when nothing matches.
     */
    private fun showOptionPicker(
        options: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        var selectedIndex = -1
        val data =
            options
                ?.sortedBy { it.dic_key }
                ?.mapIndexed { index, item ->
                    if (selected?.uuid == item.uuid) {
                        selectedIndex = index
                    }
                    SingleOpPopup.SingleOpBean(item.dic_value.orEmpty(), item)
                }
                .orEmpty()

        val builder =
            XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .hasStatusBarShadow(false)
                .dismissOnTouchOutside(false)

        // Only the second callback does anything: it forwards the chosen item to onSelected. The
        // other callbacks do nothing.
        val popup =
            SingleOpPopup(
                requireContext(),
                {},
                { _, item -> onSelected(item) },
                { _, _ -> },
                selectedIndex,
                title,
                datas = data
            )

        builder
            .asCustom(popup)
            .show()
    }

    // Receives the species picked by AI recognition.
    private val speciesPickerLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result: AiRecognizeResult ->
            val sp = result.species ?: return@registerLauncher
            // Replaces any species set earlier by the form default or the selector.
            species = sp
            binding.tvSpecies.text = sp.nameCn.orEmpty()
        }

    /**
     * Handles only the selector's request code 162 when it returns with a result of RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 162 && data != null) {
            // The "data" extra is cast to a list of strings, and those strings are passed to
            // listByFilter.
            val result = data.getSerializableExtra("data") ?: return
            val checked = result as ArrayList<String>
            // The lookup runs on the IO dispatcher, and only its first match is used; an empty
            // result leaves the current species unchanged.
            if (checked.isEmpty()) return
            lifecycleScope.launch {
                val model =
                    withContext(Dispatchers.IO) {
                        // Uses the collection id freshly read from CollectionRepository, not the
                        // cached collection field.
                        viewModel.model.listByFilter(checked, CollectionRepository.getForestSiteCollection().id)
                    }.firstOrNull() ?: return@launch
                species = model
                binding.tvSpecies.text = model.nameCn.orEmpty()
            }
        }
    }
}
