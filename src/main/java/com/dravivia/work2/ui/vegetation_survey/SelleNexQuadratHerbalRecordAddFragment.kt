/*
 * Shows a form that creates a new plant record for one quadrat, or edits an existing one, and
 * saves it through the view model. Loading runs as a chain: initView asks for the dictionary
 * tables. The dicTablesData observer fills the four option lists and then asks for the record. The
 * recordDetailLiveData observer fills the form. The options must arrive before populateForm runs,
 * because stored selections are matched back against those lists by key. On confirm,
 * fillRecordAndSubmit copies the form into a SelleNexRecordDTO and saves it. The
 * savedRecordLiveData observer then broadcasts a refresh, triggers an upload check and closes the
 * page.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CollectionRepository
import app.nav.AiRecognizeLauncher
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyHerbalRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fields hold the navigation arguments read in parseArguments, the loaded record, and the
 * dictionary item currently chosen for each option field.
 */
@Route(path = "/work2/VegeSurveyQuadratHerbalRecordAddFragment")
class SelleNexQuadratHerbalRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyHerbalRecordFillBinding, SelleNexRecordViewModel>() {
    /**
     * Stays null until a record detail arrives. fillRecordAndSubmit builds a fresh DTO only while
     * this is still null, so an edited record keeps its loaded fields, such as createTime.
     */
    private var recordDto: SelleNexRecordDTO? = null
    /**
     * Supplies primarySpecies, and the remark, note, displayIndex and pageNumber values used as
     * default code parts in populateForm.
     */
    private var quadratRecord: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    private var trackUuid: String? = null

    /**
     * An empty or null value means add mode: a new uuid is generated, default codes are prefilled,
     * and the refresh event reports "add" instead of "update".
     */
    private var recordUuid: String? = null
    private var groundUuid: String? = null

    private var groundType: String? = null
    private var quadratUuid: String? = null

    /**
     * Both numbers are -1 when the argument is missing, so the quadrat label can read "-1--1";
     * with 3 and 2 it reads "3-2".
     */
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null
    /**
     * Set by the species selector result, by AI recognition, or by populateForm. On save its
     * speciesId is written, or "" when this is null.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Fetched lazily on the first species pick or AI request; its id scopes both lookups.
     */
    private var collection: CollectionBean? = null
    /**
     * These lists are appended to in the dicTablesData observer and searched by dic_key in
     * populateForm.
     */
    private var phenologicalOptions: ArrayList<SystemDict> = ArrayList()
    private var selectedPhenological: SystemDict? = null
    private var healthStatusOptions: ArrayList<SystemDict> = ArrayList()
    private var selectedHealthStatus: SystemDict? = null

    private var goodnessOptions: ArrayList<SystemDict> = ArrayList()
    private var selectedGoodness: SystemDict? = null
    private var clusteringOptions: ArrayList<SystemDict> = ArrayList()
    private var selectedClustering: SystemDict? = null

    // AI 识别 launcher，结果回调里把识别到的物种设置到表单上。
    private val aiRecognizeLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let {
            // Updates both the stored species and the displayed name, so a save after AI
            // recognition uses the recognised speciesId.
            species = it
            binding.tvSpecies.text = it.nameCn ?: ""
        }
    }


    override fun initView() {
        super.initView()
        setFragmentTitle("草木")
        // Average height takes decimals with two places, from 0 up to Int.MAX_VALUE.
        binding.etAverageHeight.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            Int.MAX_VALUE.toDouble()
        )

        binding.etPlantsNums.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            Int.MAX_VALUE.toDouble()
        )

        // Coverage is a whole number from 0 to 100.
        binding.etCoverage.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            100.0
        )

        // Biomass takes two decimal places and is also capped at 100.
        binding.etBiomass.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            100.0
        )
        // Opens the selector in single-pick mode. The picked ids come back in onActivityResult
        // under request code 162.
        binding.tvSpecies?.clickWithTrigger {
            if (collection == null) collection = CollectionRepository.getForestSiteCollection()
            val bundle = Bundle().apply {
                putString("collect_id", collection?.id)
                putBoolean("is_multiple", false)
            }
            navigateTo("/base/CommonSpeciesSelectorFragment", bundle, 162)
        }

        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition is refused with a toast when offline, before any collection lookup or
            // launch.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collection == null) collection = CollectionRepository.getForestSiteCollection()
            AiRecognizeLauncher.launch(aiRecognizeLauncher, this, collection?.id, "plant")
        }
        //图片
        binding.rvImage.setNestedScrollingEnabled(false)
        // Images are laid out four per row.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)

        // The add tile opens the image picker for that position, and the callback writes the
        // result back into the adapter. imageAdapter is already assigned by the time any click can
        // run the lambda.
        imageAdapter = ImageSelectAdapter(this, null, onAddClickListener = { _, position ->
            PictureHelper.selectMediaForFragment(
                this, SelectMimeType.ofImage(), position,
                resultCallback = OnImageResultCallback(imageAdapter!!, this)
            )
        }, onDeleteListener = { position, adapter -> adapter.removeAt(position) },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT)
        binding.rvImage.adapter = imageAdapter
        // Each of the four option fields works the same way: it opens showOptionPopup with its
        // list and current choice, then stores the picked item and shows its dic_value.
        binding.tvGoodness.clickWithTrigger {
            showOptionPopup(
                goodnessOptions,
                selectedGoodness,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness),
                onSelected = {
                    selectedGoodness = it
                    binding.tvGoodness.setText(it?.dic_value ?: "")
                })
        }

        binding.tvClustering.clickWithTrigger {
            showOptionPopup(
                clusteringOptions,
                selectedClustering,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering),
                onSelected = {
                    selectedClustering = it
                    binding.tvClustering.setText(it?.dic_value ?: "")
                })
        }

        binding.tvPhenological.clickWithTrigger {
            showOptionPopup(
                phenologicalOptions,
                selectedPhenological,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological),
                onSelected = {
                    selectedPhenological = it
                    binding.tvPhenological.setText(it?.dic_value ?: "")
                })
        }

        binding.tvHealthStatus.clickWithTrigger {
            showOptionPopup(
                healthStatusOptions,
                selectedHealthStatus,
                getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status),
                onSelected = {
                    selectedHealthStatus = it
                    binding.tvHealthStatus.setText(it?.dic_value ?: "")
                })
        }

        // Cancel asks for confirmation and then closes the page without saving any input.
        binding.tvCancel?.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", {
                    finishPage()
                }, {
                }, false, R.layout.base_comfirm_dialog)
                .show()
        }

        // Save silently does nothing while the record code or the specimen number is empty.
        // Otherwise it confirms, shows loading and submits. The loading is dismissed in the
        // savedRecordLiveData observer.
        binding.tvOk.clickWithTrigger {
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                    showLoading()
                    fillRecordAndSubmit()
                }, {
                }, false, R.layout.base_comfirm_dialog)
                .show()
        }
        // Starts the load chain. The record itself is requested only after the dictionary tables
        // arrive.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    override fun parseArguments() {
        super.parseArguments()
        arguments?.apply {
            recordUuid = getString("uuid")
            groundUuid = getString("groundUuid")
            groundType = getString("groundType")
            quadratUuid = getString("quadratUuid")
            // Missing ints default to -1 rather than null, so the DTO gets -1 codes in that case.
            quadratNum = getInt("quadrat_num", -1)
            quadratSubNum = getInt("quadrat_sub_num", -1)
            formId = getString("form_id")
            trackUuid = getString("track_uuid")
        }
    }

    /**
     * Builds a new DTO from the navigation context only when no record was loaded. It then
     * overwrites every editable field from the form and hands the DTO to the view model.
     */
    private fun fillRecordAndSubmit() {
        if (recordDto == null) {
            recordDto = SelleNexRecordDTO().apply {
                createUser = UserCache.userId
                formId = this@SelleNexQuadratHerbalRecordAddFragment.formId
                groundUuid = this@SelleNexQuadratHerbalRecordAddFragment.groundUuid
                quadratUuid = this@SelleNexQuadratHerbalRecordAddFragment.quadratUuid
                quadratCode = quadratNum
                subQuadratCode = quadratSubNum
                trackUuid = this@SelleNexQuadratHerbalRecordAddFragment.trackUuid
            }
        }
        recordDto?.apply {
            // createTime is set only once, so an edit keeps the original time, while updateTime
            // and updateUser change on every save.
            if (TextUtils.isEmpty(this.createTime)) this.createTime = DateUtil.getNowDateTime()
            // Reuses the uuid passed in for edits; otherwise a new uuid is generated on each call.
            this.uuid =
                if (TextUtils.isEmpty(recordUuid)) CommonUtils.generateUuid() else recordUuid
            this.updateTime = DateUtil.getNowDateTime()
            this.updateUser = UserCache.userId
            this.sync = 1
            this.recordCode = binding.tvRecordCode.getCode().toString()
            this.speciesId = species?.speciesId ?: ""
            this.speciesInfo = binding.tvSpeciesDes.text.toString()
            // Empty number fields become null rather than 0. For example, coverage "45" is stored
            // as 45 and "" as null.
            this.heightAverage =
                if (TextUtils.isEmpty(binding.etAverageHeight.text.toString())) null else binding.etAverageHeight.text.toString()
                    .toFloat()
            this.plantsNum =
                if (TextUtils.isEmpty(binding.etPlantsNums.text.toString())) null else binding.etPlantsNums.text.toString()
                    .toInt()
            coverage =
                if (TextUtils.isEmpty(binding.etCoverage.text.toString())) null else binding.etCoverage.text.toString()
                    .toInt()
            this.biomass =
                if (TextUtils.isEmpty(binding.etBiomass.text.toString())) null else binding.etBiomass.text.toString()
                    .toFloat()
            // The dic_key is stored, not the display text. populateForm maps it back to an item by
            // comparing keys.
            this.goodness = selectedGoodness?.dic_key
            this.clustering = selectedClustering?.dic_key
            this.phenological = selectedPhenological?.dic_key
            this.healthStatus = selectedHealthStatus?.dic_key
            this.imgUrl = imageAdapter?.getSelectedMedia()
            this.remark = binding.etRemark.getText().trim()
            this.specimenNum = binding.etSpecimenNo.getCode()
            // The outcome arrives in savedRecordLiveData, which dismisses the loading shown before
            // this call.
            viewModel.saveSelleNexRecord(this)
        }
    }

    /**
     * Sorts the options by dic_key and finds the current choice by uuid, giving -1 when nothing is
     * selected or it is absent. A null list yields an empty popup. For example, with keys 2, 1, 3
     * and key 3 selected, the sorted order is 1, 2, 3 and the initial index is 2.
     */
    private fun showOptionPopup(
        data: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        var selectedIndex = -1
        val options = data?.sortedBy { it.dic_key }?.mapIndexed { index, systemDict ->
            if (selected?.uuid == systemDict.uuid) selectedIndex = index
            SingleOpPopup.SingleOpBean(systemDict.dic_value ?: "", systemDict)
        }?.toMutableList() ?: mutableListOf()
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .hasStatusBar(true)
            .animationDuration(0)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = {
                    },
                    confirmCallback = { position, opBean ->
                        onSelected.invoke(opBean)
                    },
                    backCallback = { position, opBean ->

                    },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    datas = options
                )
            ).show()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // A null result only dismisses loading and keeps the form open. On success it broadcasts
        // the refresh, forces an upload check, shows a toast and closes the page.
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            if (it == null) {
                return@observe
            }
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(recordUuid)) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            finishPage()
        }
        // recordDto may become null here. In that case populateForm only sets the quadrat label,
        // the species and, in add mode, the default codes.
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            quadratRecord = it
            recordDto = it?.record
            populateForm()
        }
        // Keeps only entries whose parent_id is not "0" for each of the four codes. It then
        // requests the record, passing "" in place of any null id.
        viewModel.dicTablesData.observe(this) {
            healthStatusOptions.addAll(it!!.filter { td -> td.code == SystemDict.DIC_CODE_HEALTH_STATUS && td.parent_id != "0" })
            phenologicalOptions.addAll(it.filter { td -> td.code == "phenological" && td.parent_id != "0" })
            goodnessOptions.addAll(it.filter { td -> td.code == "goodness" && td.parent_id != "0" })
            clusteringOptions.addAll(it.filter { td -> td.code == "clustering" && td.parent_id != "0" })
            viewModel.getSelleNexRecord(
                recordUuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                quadratSubNum
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateForm() {
        // Shows the quadrat and sub-quadrat numbers joined by a dash.
        binding.tvQuadratCode.text = "$quadratNum-$quadratSubNum"
        species = quadratRecord?.primarySpecies

        // In add mode both codes are prefilled from three parts: a prefix from the quadrat
        // record's remark or note, today's compact date, and its displayIndex or pageNumber. A
        // loaded DTO can still overwrite these below.
        if (TextUtils.isEmpty(recordUuid)) {
            binding.tvRecordCode.setText(
                CodeGroupView.TextValue(
                    quadratRecord?.remark,
                    DateUtil.getTodayCompact(),
                    quadratRecord?.displayIndex?.toString()
                )
            )
            binding.etSpecimenNo.setText(
                CodeGroupView.TextValue(
                    quadratRecord?.note,
                    DateUtil.getTodayCompact(),
                    quadratRecord?.pageNumber?.toString()
                )
            )
        }
        recordDto?.let { form ->
            val spliceRecordCode = form.spliceRecordCode()
            // The split code is applied only when it has exactly three parts; any other count
            // keeps the previous text.
            if (spliceRecordCode.size == 3) {
                binding.tvRecordCode.setText(
                    CodeGroupView.TextValue(
                        spliceRecordCode[0],
                        spliceRecordCode[1],
                        spliceRecordCode[2]
                    )
                )
            }
            // The species name is shown from quadratRecord's primarySpecies, the same object
            // assigned to species above.
            binding.tvSpecies.text = quadratRecord?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(form.speciesInfo ?: "")
            binding.etAverageHeight.setText(form.heightAverage?.toString() ?: "")
            binding.etPlantsNums.setText(form.plantsNum?.toString() ?: "")
            binding.etCoverage.setText(form.coverage?.toString() ?: "")
            binding.etBiomass.setText(form.biomass?.toString() ?: "")
            // Each list is scanned in full, so with duplicate keys the last match wins. If nothing
            // matches, the earlier selection and text stay in place.
            goodnessOptions.forEach {
                if (it.dic_key == form.goodness) {
                    binding.tvGoodness?.setText(it.dic_value ?: "")
                    selectedGoodness = it
                }
            }
            clusteringOptions.forEach {
                if (it.dic_key == form.clustering) {
                    binding.tvClustering?.setText(it.dic_value ?: "")
                    selectedClustering = it
                }
            }
            phenologicalOptions.forEach {
                if (it.dic_key == form.phenological) {
                    binding.tvPhenological?.setText(it.dic_value ?: "")
                    selectedPhenological = it
                }
            }
            healthStatusOptions.forEach {
                if (it.dic_key == form.healthStatus) {
                    binding.tvHealthStatus?.setText(it.dic_value ?: "")
                    selectedHealthStatus = it
                }
            }
            binding.etRemark.setText(form.remark ?: "")
            // Loads the saved images into the adapter, replacing its list.
            imageAdapter?.setList(form.imgUrl)
            val spliceSpecimenNum = form.spliceSpecimenNum()
            if (spliceSpecimenNum.size == 3) {
                binding.etSpecimenNo.setText(
                    CodeGroupView.TextValue(
                        spliceSpecimenNum[0],
                        spliceSpecimenNum[1],
                        spliceSpecimenNum[2]
                    )
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any cancelled or failed result is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // 162 is the request code used by the species selector click in initView.
            162 -> {
                data ?: return
                val multiList = data.getSerializableExtra("data") as ArrayList<String>?
                if (multiList.isNullOrEmpty()) return
                // The species lookup runs on the IO dispatcher and resumes on the main thread.
                // Only the first match is used, and an empty result leaves the current species
                // unchanged.
                lifecycleScope.launch {
                    val speciesList = withContext(Dispatchers.IO) {
                        viewModel.model
                            .listByFilter(multiList, CollectionRepository.getForestSiteCollection().id)
                    }
                    speciesList.firstOrNull()?.let {
                        species = it
                        binding.tvSpecies.text = it.nameCn ?: ""
                    }
                }
            }
        }
    }
}
