/*
 * Fills in one insect-survey specimen record, either a new one or an existing one loaded for
 * editing, and submits it through the view model. initView reads specimensUuid, so it depends on
 * readArguments having filled the uuid fields first. It wires the image grid, the two species
 * pickers and the cancel and confirm buttons, then starts three loads. observeData routes the load
 * results back into the views and into the plotDto, specimenDto and collection fields. A blank
 * specimensUuid selects add mode and a non-blank one selects edit mode, which changes the title,
 * the default code, the submitted uuid and the refresh event.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2InsectSurveySpecimenFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.InsectSurveySpecimenViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.config.SurveyTypes
import app.nav.AiRecognizeLauncher
import com.lxj.xpopup.XPopup
import app.species.SpeciesUiModel
import app.collection.CollectionRepository
import app.survey.InsectSurveySpecimenAdapterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 昆虫调查模块-采集样品明细填写页（新增/编辑）
 */
@Route(path = "/work2/InsectSurveyDetailSpecimenAddFragment")
class InsectSurveyDetailSpecimenAddFragment :
    BaseFragment<Work2InsectSurveySpecimenFillDetailBinding, InsectSurveySpecimenViewModel>() {


    /**
     * Last detail result given to bindSpecimenData; only its vo and species are copied into the
     * fields that submission reads.
     */
    private var specimenResult: InsectSurveySpecimenAdapterData? = null

    /**
     * Record being edited; in add mode it stays null until the confirm dialog builds one, and that
     * same object is then filled and submitted.
     */
    private var specimenDto: InsectSurveySpecimenDTO? = null

    /**
     * Plot of the specimen, set either from the detail's nested plot or from loadSampleSite,
     * whichever arrives last.
     */
    private var plotDto: InsectSurveyPlotDTO? = null

    private var imageAdapter: ImageSelectAdapter? = null
    private var plotUuid: String? = null//样点uuid
    private var recordUuid: String? = null
    /**
     * Null or blank selects add mode; in edit mode it is also the uuid written into the submitted
     * record.
     */
    private var specimensUuid: String? = null

    /**
     * Fallback track uuid, used for a new record only when plotDto has no trackUuid.
     */
    private var trackId: String? = null

    /**
     * Chosen species, set by the loaded detail, the selector result or AI recognition, whichever
     * comes last; its speciesId is written on submit.
     */
    private var species: SpeciesUiModel? = null
    /**
     * May be null at start, so both species buttons retry the cache before use, and the plant
     * manager result later replaces it.
     */
    private var collection = CollectionRepository.getInsectCollection()

    /**
     * Fills the form from a detail result; a null result or one without vo only seeds the code in
     * add mode and changes nothing else.
     */
    private fun bindSpecimenData(data: InsectSurveySpecimenAdapterData?) {
        this.specimenResult = data
        // Add mode seeds the code groups with label, today's compact date and quantity, e.g. label
        // A and quantity 3 give A / today / 3.
        if (TextUtils.isEmpty(specimensUuid)) {
            binding.etRecordCode.setText(
                CodeGroupView.TextValue(
                    specimenResult?.label ?: "",
                    DateUtil.getTodayCompact(),
                    specimenResult?.quantity?.toString()
                )
            )
        }
        // Stops here when nothing was loaded, leaving just the seeded code.
        val json = data?.vo ?: return
        specimenDto = json
        // Without a nested plot, any plot already loaded by loadSampleSite is kept.
        if (json.fmateV4DataInsectPlotVO != null) {
            plotDto = json.fmateV4DataInsectPlotVO
            binding.tvPlotCode.text = plotDto?.plotCode
        }
        species = data.species
        binding.tvSpeciesName.text = species?.nameCn ?: ""
        imageAdapter?.setList(json.imgUrl)
        //样本编号
        val spliceRecordCode = specimenDto?.spliceRecordCode()
        spliceRecordCode?.let {
            // Only a three-part stored code replaces the seeded one; any other split leaves the
            // current groups.
            if (it.size == 3) {
                binding.etRecordCode.setText(CodeGroupView.TextValue(it[0], it[1], it[2]))
            }
        }
        binding.etSpeciesDes.setText(specimenDto?.speciesInfo ?: "")
        binding.etRemark.setText(specimenDto?.remark ?: "")
    }

    override fun initView() {
        super.initView()

        // Title follows the same add/edit test as the rest of the page.
        setFragmentTitleRes(
            if (TextUtils.isEmpty(specimensUuid)) R.string.work2_insect_survey_detail_specimen_fill_title
            else R.string.work2_insect_survey_detail_specimen_edit_title
        )

        val binding = binding

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span given to the spacing decoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)

        // The pick lambda only runs on a tap, after imageAdapter has been assigned, so the
        // non-null assertion inside it holds; maxCount comes from the adapter as the selection
        // limit.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { _, maxCount ->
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
        //计算间距
        val dp_4 = resources.getDimension(R.dimen.dp_4).toInt()
        // Span 4 must match the GridLayoutManager so the spacing lines up with the columns.
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4, dp_4, dp_4))
        binding.rvImage.adapter = imageAdapter

        // Opens the species selector for the current collection in single-select mode; 162 is the
        // request code matched in onActivityResult.
        binding.tvSpeciesName.clickWithTrigger {
            if (collection == null) {
                collection = CollectionRepository.getInsectCollection()
            }
            navigateForResult(
                "/base/CommonSpeciesSelectorFragment", bundleOf(
                    "collect_id" to collection?.id,
                    "is_multiple" to false
                ), 162
            )
        }

        binding.iconAiSpecies.clickWithTrigger {
            // Recognition needs a connection, so offline taps only show a toast.
            if (NetworkUtils.isConnected()) {
                if (collection == null) {
                    collection = CollectionRepository.getInsectCollection()
                }
                AiRecognizeLauncher.launch(pickImageLauncher, this, collection?.id, "animal")
            } else {
                showToast(getString(R.string.net_work_disable))
            }
        }

        // Asks before leaving; confirming goes back without saving, and the empty second lambda
        // makes the dialog's cancel do nothing.
        binding.tvCancel.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    {
                        ToastUtils.showLong("取消成功")
                        navigateBack()
                    },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
        binding.tvOk.clickWithTrigger {
            // A blank joined code blocks submission before any dialog is shown.
            val specimenCode = binding.etRecordCode.getCode(false).toString().trim()
            if (TextUtils.isEmpty(specimenCode)) {
                showToast(getString(R.string.work2_please_input_survey_sample_code))
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm(
                    "确认",
                    "确定保存提交吗？",
                    "取消",
                    "确定",
                    {
                        //生成uuid提交数据
                        if (specimenDto == null) {
                            // Created only when no detail was bound; the plot's trackUuid and id
                            // take precedence over the route arguments.
                            specimenDto = InsectSurveySpecimenDTO().also {
                                it.trackUuid = plotDto?.trackUuid ?: trackId
                                it.createUser = UserCache.getUserId()//创建人的ID信息
                                it.plotUuid = plotUuid
                                it.plotPcId = plotDto?.id
                            }
                        }
                        specimenDto?.apply {
                            // createTime is stamped once and kept on later edits, while the update
                            // fields change on every save.
                            if (TextUtils.isEmpty(createTime)) {
                                createTime = DateUtil.getNowDateTime()
                            }
                            // Edit mode reuses the route uuid so the existing record is
                            // overwritten; add mode generates a fresh one.
                            uuid =
                                if (TextUtils.isEmpty(specimensUuid)) CommonUtils.generateUuid() else specimensUuid
                            updateTime = DateUtil.getNowDateTime()
                            updateUser = UserCache.getUserId()
                            sync = 1

                            // Stored code gets the user's domain code and the insect survey type
                            // as prefix, e.g. domain D, type T and input 01 give D-T-01.
                            this.specimenCode =
                                "${UserCache.domainCode}-${SurveyTypes.insectSp}-${specimenCode}"
                            speciesId = species?.speciesId
                            speciesInfo = binding.etSpeciesDes.text.toString().trim()
                            imgUrl = imageAdapter?.getSelectedMedia()
                            remark = binding.etRemark.getText().trim()
                            // The outcome arrives through saveResultLiveData, whose observer
                            // handles the follow-up and navigation.
                            viewModel.submitSpecimen(this)
                        }
                    },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

        // Loading is dismissed by whichever of the detail or sample-site observers fires.
        showLoading()
        // Missing uuids are passed as empty strings; the reply goes to detailLiveData.
        viewModel.loadSpecimenDetail(specimensUuid ?: "", plotUuid ?:"")
        plotUuid?.let {
            viewModel.loadSampleSite(it)
        }
        // Its result refreshes the cached insect collection used by the species pickers.
        viewModel.loadPlantManager()
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; a result without a species leaves the current choice.
     */
    private val pickImageLauncher: ActivityResultLauncher<Intent> = AiRecognizeLauncher.registerLauncher(this) { result ->
        val aiResult = result.species ?: return@registerLauncher
        species = aiResult
        binding.tvSpeciesName.text = aiResult.nameCn ?: ""
    }


    /**
     * The uuid key carries the plot uuid; a specimens_uuid value switches the page to edit mode.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            plotUuid = it.getString("uuid")
            trackId = it.getString("track_id")
            recordUuid = it.getString("record_uuid")
            specimensUuid = it.getString("specimens_uuid")
        }
    }

    override fun observeData() {
        super.observeData()
        // Replaces the cached collection with the server's values and saves it through
        // CollectionRepository, with missing cover, id or name stored as empty strings.
        viewModel.plantManagerLiveData.observe(this) { result ->
            if (result != null && result.colLibCollectionVO != null) {
                collection = CollectionBean(
                    result.colLibCollectionVO!!.coverImg ?: "",
                    "",
                    result.colLibCollectionVO!!.id ?: "",
                    result.colLibCollectionVO!!.name ?: ""
                )
                CollectionRepository.saveInsectCollection(collection!!)
            }
        }

        // Loading is dismissed even for a null result.
        viewModel.sampleSiteStateLiveData.observe(this) {
            if (it != null) {
                if (it.vo != null) {
                    plotDto = it.vo
                    binding.tvPlotCode.text = it.vo!!.plotCode
                }
            }
            dismissLoading()
        }
        viewModel.detailLiveData.observe(this) {
            dismissLoading()
            // In edit mode a missing record closes the page; in add mode a null result still
            // reaches bindSpecimenData to seed the code.
            if (!TextUtils.isEmpty(specimensUuid) && (it == null || it.vo == null)) {
                showToast("未查询到历史数据")
                navigateBack()
                return@observe
            }
            bindSpecimenData(it)
        }
        // Any emission counts as success: it broadcasts an add or update refresh, forces an upload
        // check and leaves the page.
        viewModel.saveResultLiveData.observe(this) {
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(specimensUuid)) "add" else "update")
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            navigateBack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        // Matches the selector request from the species name click; the selection comes back as a
        // string list under data.
        if (requestCode == 162 && data != null) {
            val list =
                data.getSerializableExtra("data") as ArrayList<String>? ?: return

            if (list.isEmpty()) return
            // The lookup runs on the IO dispatcher, then only the first match is applied back on
            // the main thread.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.model.listByFilter(
                        list,
                        CollectionRepository.getInsectCollection().id
                    )
                }.firstOrNull()?.let {
                    species = it
                    binding.tvSpeciesName.text = species?.nameCn ?: ""
                }
            }
        }
    }
}
