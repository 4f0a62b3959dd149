/*
 * A screen for adding or editing one fish survey specimen. Add mode applies when the
 * specimens_uuid argument is empty and edit mode when it is present; that choice sets the title,
 * how the uuid is made and the refresh tag sent after saving. initView reads the fields that
 * initData fills from the arguments, so it relies on initData having run first. It wires the image
 * grid, two species pickers and the cancel and save dialogs, then asks the view model for the
 * specimen, plot and managers. The observers fill specimenDto, plotDto, species and collection,
 * which the save handler later combines into the submitted DTO.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.nav.AiRecognizeLauncher
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.FishSurveySpecimenAdapterData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.extension.clickWithTrigger
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveySpecimenFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.FishSurveySpecimenViewModel
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup

@Route(path = "/work2/FishingSurveySpecimenAddFragment")
class FishingSurveySpecimenAddFragment :
    BaseFragment<Work2FishingSurveySpecimenFillDetailBinding, FishSurveySpecimenViewModel>() {

    /**
     * The last loaded specimen data. fillRecordData reads its species, remark and quantity.
     */
    private var selectedRecord: FishSurveySpecimenAdapterData? = null
    /**
     * Holds the loaded specimen in edit mode and stays null in add mode until the first save
     * builds one. The save handler fills it in place.
     */
    private var specimenDto: FishSurveySpecimenDTO? = null

    /**
     * Set by the plot observer or by the specimen's fishCaptureVO, whichever arrives later. Its
     * trackUuid and id are copied only when a new specimen DTO is built.
     */
    private var plotDto: FishSurveyPlotDTO? = null

    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * Filled in initData from the arguments "uuid", "track_id", "statistics_uuid" and
     * "specimens_uuid". An empty specimensUuid means add mode.
     */
    private var plotUuid: String? = null
    private var statisticsUuid: String? = null
    private var specimensUuid: String? = null
    private var trackId: String? = null

    /**
     * The chosen species, set by the AI result, the selector result or the loaded record,
     * whichever comes last. Saving copies only its speciesId.
     */
    private var species: SpeciesUiModel? = null
    /**
     * The fish collection whose id is passed to both species pickers. It comes lazily from
     * CollectionRepository or is replaced when manager info arrives.
     */
    private var collection: CollectionBean? = null

    // AI 识别物种回传
    private val pickSpeciesLauncher: ActivityResultLauncher<Intent> = AiRecognizeLauncher.registerLauncher(this) { r ->
        r.species?.let {
            // Only a returned species overwrites the current choice; a result without one leaves
            // it unchanged.
            species = it
            binding.tvSpeciesName.text = it.nameCn.orEmpty()
        }
    }

    override fun initView() {
        super.initView()

        setFragmentTitleRes(
            if (TextUtils.isEmpty(specimensUuid))
                R.string.work2_fishing_survey_detail_record_specimen_fill_title else
                R.string.work2_fishing_survey_detail_record_specimen_edit_title
        )
        // Nested scrolling is off so the four-column image grid scrolls with its parent.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add tile opens the picker with the count passed in by the adapter, and results go
        // back into this adapter. The lambda only runs after the assignment, so imageAdapter!! is
        // set by then. Tapping an image removes it.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { _, maxSelectNum ->
                val selectMode = SelectMimeType.ofImage()
                PictureHelper.selectMediaForFragment(
                    this,
                    selectMode,
                    maxSelectNum,
                    resultCallback = OnImageResultCallback(
                        imageAdapter!!,
                        this
                    )
                )
            },
            onImageClickListener = { position, adapter ->
                adapter.removeAt(position)
            },
        )

        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter

        binding.tvSpeciesName?.clickWithTrigger {
            // 打开物种选择页（单选）
            if (collection == null) {
                // Falls back to the stored collection when the manager observer has not supplied
                // one yet.
                collection = CollectionRepository.getFishCollection()
            }
            val data = Bundle().apply {
                putString("collect_id", collection?.id)
                // The selector runs in single-selection mode, and its result returns through
                // onActivityResult under request code 162.
                putBoolean("is_multiple", false)
            }
            // requestCode = 162
            navigateTo(
                path = "/base/CommonSpeciesSelectorFragment",
                bundle = data,
                requestCode = 162,
            )
        }

        // AI 识别物种，需联网
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs the network, so the handler shows a toast and stops when
            // offline.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collection == null) {
                collection = CollectionRepository.getFishCollection()
            }
            AiRecognizeLauncher.launch(
                pickSpeciesLauncher,
                this,
                collection?.id,
                "animal",
            )
        }

        binding.tvCancel?.clickWithTrigger {
            // Confirming discards the form and goes back without saving. The other callback is
            // empty, so dismissing the dialog keeps the user on the form.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    {
                        ToastUtils.showLong("取消成功")
                        navigateBack()
                    },
                    {

                    },
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        binding.tvOk.clickWithTrigger {

            val recordCodeStr = binding.etRecordCode.getCode(false).toString().trim()

            // The trimmed record code is required; an empty code blocks the save before any dialog
            // appears.
            if (TextUtils.isEmpty(recordCodeStr)) {
                showToast(getString(R.string.work2_please_input_survey_sample_code))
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

                        // A new DTO is built only when no record was loaded. If the plot has not
                        // loaded yet, trackUuid falls back to the track_id argument.
                        if (null == specimenDto) {
                            specimenDto = FishSurveySpecimenDTO()
                            specimenDto?.apply {
                                this.trackUuid = plotDto?.trackUuid ?: trackId
                                this.createUser = UserCache.userId
                                this.plotUuid = this@FishingSurveySpecimenAddFragment.plotUuid
                                this.plotPcId = plotDto?.id
                            }
                        }

                        specimenDto?.apply {
                            // An existing createTime is kept, so edits preserve the original
                            // creation time while updateTime is always refreshed.
                            if (TextUtils.isEmpty(this.createTime)) {
                                this.createTime = DateUtil.getNowDateTime()
                            }
                            // Add mode gets a newly generated uuid; edit mode reuses the
                            // specimens_uuid argument so the stored record is updated.
                            this.uuid = if (TextUtils.isEmpty(specimensUuid)) {
                                CommonUtils.generateUuid()
                            } else {
                                specimensUuid.orEmpty()
                            }
                            this.updateTime = DateUtil.getNowDateTime()
                            this.updateUser = UserCache.userId
                            this.sync = 1
                            // Joins three parts with hyphens. For example, domain code "GD" and
                            // record code "A1" give "GD-<fishSp>-A1".
                            this.specimenCode =
                                "${UserCache.domainCode}-${SurveyTypes.fishSp}-${recordCodeStr}"
                            this.speciesId = this@FishingSurveySpecimenAddFragment.species?.speciesId
                            this.speciesInfo= binding.etSpeciesDes.text.toString().trim()

                            this.imgUrl = imageAdapter?.getSelectedMedia()
                            this.remark = binding.etRemark.getText().trim()
                        }

                        this.specimenDto?.apply {
                            // The view model reports success through submitLiveData, which handles
                            // the refresh and navigation.
                            this@FishingSurveySpecimenAddFragment.viewModel.submitFishSurveySpecimenVo(this)
                        }

                    },
                    {

                    },
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        // The specimen is requested in add mode too, because the observer uses the result to
        // prefill the code group.
        this.viewModel.getFishSurveySpecimen(specimensUuid, plotUuid.orEmpty())
        // The plot is loaded only when a plot uuid argument was given.
        this.plotUuid?.let {
            this.viewModel.getFishSurveyPlot(it)
        }
        // Manager info supplies the fish collection through managerInfoData.
        this.viewModel.getFishSurveyManagers()

    }

    override fun initData() {
        super.initData()
        // With no arguments every field stays null, which leaves the screen in add mode.
        arguments?.apply {
            this@FishingSurveySpecimenAddFragment.plotUuid = this.getString("uuid")
            this@FishingSurveySpecimenAddFragment.trackId = this.getString("track_id")
            this@FishingSurveySpecimenAddFragment.statisticsUuid = this.getString("statistics_uuid")
            this@FishingSurveySpecimenAddFragment.specimensUuid = this.getString("specimens_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        this.viewModel.plotBundleData.observe(this) {
            // A result without a record keeps the current plot, but loading is dismissed either
            // way.
            if (null != it && null != it.record) {
                this.plotDto = it.record
                binding.tvPlotCode.text = it.record?.plotCode
            }
            dismissLoading()

        }
        this.viewModel.managerInfoData.observe(this) {
            it?.apply {
                // Missing id, name or cover fall back to "". The collection is saved to the
                // repository so later picker clicks reuse it.
                this.colLibCollectionVO?.apply {
                    val id = this.id ?: ""
                    val name = this.name ?: ""
                    val logo = this.coverImg ?: ""
                    this@FishingSurveySpecimenAddFragment.collection =
                        CollectionBean(logo, "", id, name)
                    CollectionRepository.saveFishCollection(this@FishingSurveySpecimenAddFragment.collection!!)
                }
            }
        }
        this.viewModel.specimenAdapterLiveData.observe(this) {
            dismissLoading()
            // In edit mode a missing record ends the screen. In add mode even a null result
            // reaches fillRecordData to prefill the code.
            if (!TextUtils.isEmpty(specimensUuid)) {
                if (null == it || null == it.specimen) {
                    showToast("未查询到历史数据")
                    navigateBack()
                    return@observe
                }
            }

            fillRecordData(it)
        }
        this@FishingSurveySpecimenAddFragment.viewModel.submitLiveData.observe(this@FishingSurveySpecimenAddFragment) {

            // Listeners are told whether a record was added or updated, based on the same
            // specimensUuid test.
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(specimensUuid)) "add" else "update"
            )

            // Forces an upload check so the saved record syncs right away, then confirms and
            // leaves.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            this@FishingSurveySpecimenAddFragment.navigateBack()

        }


    }

    private fun fillRecordData(record: FishSurveySpecimenAdapterData?) {

        // Replaces specimenDto with the loaded specimen. In add mode this is null, so saving
        // builds a fresh DTO.
        specimenDto = record?.specimen

        this.selectedRecord = record
        // Add mode prefills the three code parts from the record's remark, today's compact date
        // and its quantity.
        if (TextUtils.isEmpty(specimensUuid)) {
            binding.etRecordCode.setText(
                CodeGroupView.TextValue(
                    selectedRecord?.remark ?: "",
                    DateUtil.getTodayCompact(),
                    selectedRecord?.quantity?.toString(),
                )
            )

        }

        record?.specimen?.apply {

            /**
             * A plot attached to the specimen overrides any plot loaded separately.
             */
            if (null != this.fishCaptureVO) {
                plotDto = this.fishCaptureVO
                binding.tvPlotCode.text = plotDto?.plotCode
            }

            /**
             * The species comes from the adapter data, not from the specimen DTO.
             */
            this@FishingSurveySpecimenAddFragment.species = selectedRecord?.species
            binding.tvSpeciesName.text = this@FishingSurveySpecimenAddFragment.species?.nameCn ?: ""


            this@FishingSurveySpecimenAddFragment.imageAdapter?.setList(this.imgUrl)


            /**
             * The stored code is applied only when spliceRecordCode yields exactly three parts;
             * otherwise the field keeps its earlier value.
             */
            val recordCode = this.spliceRecordCode()
            if (recordCode.size == 3) {
                binding.etRecordCode.setText(
                    CodeGroupView.TextValue(recordCode[0], recordCode[1], recordCode[2])
                )
            }

            binding.etSpeciesDes.setText(this.speciesInfo ?: "")

            binding.etRemark.setText(this.remark ?: "")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            162 -> {
                // 物种选择返回，获取选择的物种ID
                data?.getSerializableExtra("data")?.apply {
                    (this as ArrayList<String>).apply {
                        // An empty id list leaves the current species unchanged.
                        if (this.isEmpty()) return@apply
                        lifecycleScope.launch {
                            // The species lookup runs on the IO dispatcher against the stored fish
                            // collection. Because selection is single, only the first match is
                            // used.
                            val speciesList = withContext(Dispatchers.IO) {
                                (this@FishingSurveySpecimenAddFragment.viewModel.model as DataRepository).listByFilter(
                                    this@apply,
                                    CollectionRepository.getFishCollection().id
                                )
                            }
                            speciesList.firstOrNull()?.let {
                                species = it
                                binding.tvSpeciesName.text = it.nameCn ?: ""
                            }
                        }
                    }
                }
            }
        }
    }


}
