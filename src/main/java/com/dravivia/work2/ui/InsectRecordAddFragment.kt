/*
 * Drives a form for adding or editing one insect survey record that belongs to a plot, with edit
 * mode chosen by a non-empty record_uuid argument. initView sets limits on the numeric inputs,
 * builds the image grid and wires the buttons, then asks the view model for the record, the plot
 * and the plant manager collection. The observers fill the form and dismiss the loading indicator.
 * A species is picked either through the selector screen (request 162) or through the AI
 * recognition launcher, and both paths store it in species. On confirmed submit, saveRecord builds
 * or updates the DTO and hands it to viewModel.submitRecord, and savedRecordLive then refreshes
 * listeners and pops back.
 */
package com.dravivia.work2.ui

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
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2InsectSurveyRecordFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.InsectSurveyRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.nav.AiRecognizeLauncher
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.InsectSurveyRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opened by route with arguments uuid, track_id, record_uuid and specimens_uuid, which
 * readArguments copies into the fields below.
 */
@Route(path = "/work2/InsectSurveyInsectRecordAddFragment")
class InsectRecordAddFragment :
    BaseFragment<Work2InsectSurveyRecordFillDetailBinding, InsectSurveyRecordViewModel>() {

    /**
     * Holds the loaded record's vo in edit mode; in add mode saveRecord creates it on the first
     * submit and reuses it on any later submit.
     */
    private var recordDto: InsectSurveyRecordDTO? = null
    private var plotDto: InsectSurveyPlotDTO? = null
    /**
     * Last detail delivered by recordDetailLive; in add mode its label and quantity seed the
     * default record code.
     */
    private var recordDetail: InsectSurveyRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Taken from the uuid argument; when null, loadSampleSite is skipped and fetchRecord receives
     * an empty string.
     */
    private var plotUuid: String? = null

    /**
     * Null or empty means add mode; this decides the title, the default code, whether a new uuid
     * is generated and whether the refresh event is "add" or "update".
     */
    private var recordUuid: String? = null
    private var specimensUuid: String? = null
    /**
     * Fallback track uuid, used only when the plot carries none.
     */
    private var trackId: String? = null

    /**
     * Set only by the selector result or the AI result; while null, saveRecord keeps the loaded
     * record's speciesId.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Read lazily from CollectionRepository on the first species action and replaced when the
     * plant manager collection arrives.
     */
    private var collectionBean: CollectionBean? = null

    override fun initView() {
        super.initView()
        val binding = binding
        // Depends on readArguments having already set recordUuid; otherwise the add title is
        // shown.
        setFragmentTitleRes(if (TextUtils.isEmpty(recordUuid)) R.string.work2_insect_survey_detail_insect_record_fill_title else R.string.work2_insect_survey_detail_insect_record_edit_title)

        // The count field takes whole numbers only, with 0 decimals, from 0 to 100000; the weight
        // and length fields below take up to 2 decimals, from 0 to 1000000.
        binding.etTotalCount.configure(NumberEditText.InputMode.number, 0, 0.0, 100000.0)
        binding.etTotalWeight.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMaxWeight.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMinWeight.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMaxLength.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMinLength.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMaxFullLength.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )
        binding.etMinFullLength.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            1000000.0
        )

        // A four-column image grid inside the scrolling form, with its own nested scrolling turned
        // off.
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback opens an image-only picker limited to maxSelectable, and its result
        // callback feeds the chosen media back into this adapter. The delete callback removes the
        // tapped item. imageAdapter!! is read only when the add action runs, which is after the
        // assignment.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { _: ImageSelectAdapter, maxSelectable: Int ->
                val mimeType = SelectMimeType.ofImage()
                PictureHelper.selectMediaForFragment(
                    this,
                    mimeType,
                    maxSelectable,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            { position: Int, adapter: ImageSelectAdapter ->
                adapter.removeAt(position)
            },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
            initialMode = ImageSelectAdapter.MODE_CAMERA
        )
        // Puts dp_4 of spacing both ways between the four columns.
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt()))
        binding.rvImage.adapter = imageAdapter

        // Opens the single-choice species selector for the insect collection; its result comes
        // back through onActivityResult with request code 162.
        binding.tvSpeciesName?.clickWithTrigger {
            if (collectionBean == null) collectionBean = CollectionRepository.getInsectCollection()
            val bean = collectionBean
            val args = Bundle().also {
                it.putString("collect_id", bean?.id)
                it.putBoolean("is_multiple", false)
            }
            navigateForResult("/base/CommonSpeciesSelectorFragment", args, 162)
        }

        // AI 识别物种
        binding.iconAiSpecies.clickWithTrigger {
            // Recognition needs a connection, so without one a toast is shown and nothing is
            // launched.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collectionBean == null) collectionBean = CollectionRepository.getInsectCollection()
            val bean = collectionBean
            // The recognized species is delivered to the activityLauncher callback.
            AiRecognizeLauncher.launch(
                activityLauncher,
                this@InsectRecordAddFragment,
                bean?.id,
                "animal"
            )

        }


        binding.tvCancel?.clickWithTrigger {
            // Asks for confirmation; only the confirm action leaves the screen, discarding every
            // field.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定", {
                        onCancelConfirmed()
                    },
                    {
                        onCancelDismissed()
                    },
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        binding.tvOk.clickWithTrigger {
            // Only the entered part of the record code is checked here; saveRecord adds the domain
            // and type prefix.
            val recordCodeLast = binding.etRecordCode.getCode(false).toString().trim()
            if (TextUtils.isEmpty(recordCodeLast)) {
                showToast(getString(R.string.work2_please_input_survey_record_code))
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "确认",
                    "确定保存提交吗？",
                    "取消",
                    "确定", {
                        // saveRecord runs only after the user confirms; closing the dialog keeps
                        // the form as it is.
                        saveRecord(recordCodeLast, binding)

                    },
                    {
                        onSubmitDismissed()
                    },
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }

        // The loading indicator is dismissed by sampleSiteStateLiveData or recordDetailLive.
        initLoading()
        // Called in add mode too, with empty ids, because the returned detail supplies the label
        // and quantity for the default code.
        viewModel.fetchRecord(recordUuid ?: "", plotUuid ?: "")
        plotUuid?.let {
            viewModel.loadSampleSite(it)
        }
        // The result lands in plantManagerLiveData and sets the insect collection used by species
        // selection.
        viewModel.loadPlantManager()
    }

    override fun readArguments() {
        super.readArguments()
        // When arguments are missing, every id stays null, and the screen then acts as add mode
        // with no plot.
        arguments?.let {
            plotUuid = it.getString("uuid")
            trackId = it.getString("track_id")
            recordUuid = it.getString("record_uuid")
            specimensUuid = it.getString("specimens_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Stores the plot and shows its code; the loading indicator is closed even when no plot vo
        // came back.
        viewModel.sampleSiteStateLiveData.observe(this){
            it?.vo?.let {
                plotDto = it
                binding.tvPlotCode.text = it.plotCode
            }
            dismissLoading()
        }

        // Returns early when the response or its collection is null; a missing id, name or cover
        // becomes "". Saving the bean makes later getInsectCollection calls return this
        // collection.
        viewModel.plantManagerLiveData.observe(this) {
            val vo = it ?: return@observe
            val colLibCollectionVO = vo.colLibCollectionVO ?: return@observe
            val id = colLibCollectionVO.id ?: ""
            val name = colLibCollectionVO.name ?: ""
            val coverImg = colLibCollectionVO.coverImg ?: ""
            collectionBean = CollectionBean(coverImg, "", id, name)
            CollectionRepository.saveInsectCollection(collectionBean!!)
        }


        viewModel.recordDetailLive.observe(this) { detail ->
            dismissLoading()
            // In edit mode a missing record closes the screen after a toast. In add mode a null
            // detail still reaches fillForm to set the default code.
            if (!TextUtils.isEmpty(recordUuid) && (detail == null || detail.vo == null)) {
                showToast("未查询到历史数据")
                popBack()
                return@observe
            }
            fillForm(detail)
        }

        // After a save, listeners are told to refresh, a pending upload check is forced and the
        // screen closes.
        viewModel.savedRecordLive.observe(this) { model ->
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(recordUuid)) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            popBack()
        }
    }



    private fun fillForm(detail: InsectSurveyRecordAdapterData?) {
        recordDetail = detail
        // In add mode the default code is made of the label, today's compact date and the
        // quantity; a missing quantity goes in as null.
        if (TextUtils.isEmpty(recordUuid)) {
            binding.etRecordCode.setText(
                CodeGroupView.TextValue(
                    recordDetail?.label ?: "",
                    DateUtil.getTodayCompact(),
                    recordDetail?.quantity?.toString()
                ))
        }
        detail?.vo?.let { vo ->
            recordDto = vo
            vo.fmateV4DataInsectPlotVO?.let {
                plotDto = it
                binding.tvPlotCode.text = it.plotCode
            }
            binding.tvSpeciesName.text = detail.species?.nameCn ?: ""
            imageAdapter?.setList(vo.imgUrl)

            // The stored code is split into parts, and only a result of exactly three parts
            // overwrites the code view.
            val recordCode = vo.spliceRecordCode()
            if (recordCode.size == 3) {
                binding.etRecordCode.setText(CodeGroupView.TextValue(
                    recordCode[0],
                    recordCode[1],
                    recordCode[2]
                ))
            }
            binding.etSpeciesDes.setText(vo.speciesInfo ?: "")
            // The count is shown as an integer string, so 12 shows as "12".
            vo.totalMantissa?.let { binding.etTotalCount.setText(it.toLong().toInt().toString()) }
            // Decimals are shown through Double.toString, so 3 shows as "3.0" and 12.5 as "12.5".
            vo.totalWeight?.let { binding.etTotalWeight.setText(it.toDouble().toString()) }
            vo.weightMin?.let { binding.etMinWeight.setText(it.toDouble().toString()) }
            vo.weightMax?.let { binding.etMaxWeight.setText(it.toDouble().toString()) }
            vo.lengthBodyMin?.let { binding.etMinLength.setText(it.toDouble().toString()) }
            vo.lengthBodyMax?.let { binding.etMaxLength.setText(it.toDouble().toString()) }
            vo.lengthMin?.let { binding.etMinFullLength.setText(it.toDouble().toString()) }
            vo.lengthMax?.let { binding.etMaxFullLength.setText(it.toDouble().toString()) }
            binding.etRemark.setText(vo.remark ?: "")
        }
    }

    private fun saveRecord(recordCodeLast: String, binding: Work2InsectSurveyRecordFillDetailBinding) {
        // A new DTO is created only when no record was loaded. It takes the plot's track uuid,
        // falling back to the track_id argument.
        if (recordDto == null) {
            recordDto = InsectSurveyRecordDTO().apply {
                this.trackUuid = plotDto?.trackUuid ?:trackId
                this.createUser = UserCache.getUserId()
                this.plotUuid = this@InsectRecordAddFragment.plotUuid
                this.plotPcId = plotDto?.id
            }
        }

        recordDto?.let { dto ->
            if (TextUtils.isEmpty(dto.createTime)) {
                dto.createTime = DateUtil.getNowDateTime()
            }

            // Add mode gets a fresh uuid, and edit mode reuses the uuid it was opened with.
            dto.uuid = if (TextUtils.isEmpty(recordUuid)) {
                CommonUtils.generateUuid()
            } else {
                recordUuid
            }

            dto.updateTime = DateUtil.getNowDateTime()
            dto.updateUser = UserCache.getUserId()
            // Marks the record for sync; the savedRecordLive observer then forces an upload check.
            dto.sync = 1
            // For example, domain code "C1", type "T" and entered code "X" give "C1-T-X".
            dto.recordCode = "${UserCache.getDomainCode()}-${SurveyTypes.insectRecord}-$recordCodeLast"

            // This is taken from a species picked on this screen through the selector or AI
            // recognition; otherwise the species of the loaded record is kept.
            dto.speciesId = this.species?.speciesId ?: dto.speciesId

            dto.speciesInfo = binding.etSpeciesDes.text.toString().trim()
            // Each numeric field is trimmed, and an empty field is stored as null rather than 0;
            // for example "12.50" becomes 12.5 and "" becomes null.
            val textTotal = binding.etTotalCount.text.toString().trim()
            dto.totalMantissa = if (TextUtils.isEmpty(textTotal)) null else textTotal.toLong()
            val totalWeight = binding.etTotalWeight.text.toString().trim()
            dto.totalWeight = if (TextUtils.isEmpty(totalWeight)) null else totalWeight.toDouble()
            val maxWeight = binding.etMaxWeight.text.toString().trim()
            dto.weightMax = if (TextUtils.isEmpty(maxWeight)) null else maxWeight.toDouble()
            val minWeight = binding.etMinWeight.text.toString().trim()
            dto.weightMin = if (TextUtils.isEmpty(minWeight)) null else minWeight.toDouble()
            val maxLength = binding.etMaxLength.text.toString().trim()
            dto.lengthBodyMax = if (TextUtils.isEmpty(maxLength)) null else maxLength.toDouble()
            val minLength = binding.etMinLength.text.toString().trim()
            dto.lengthBodyMin = if (TextUtils.isEmpty(minLength)) null else minLength.toDouble()
            val maxFullLength = binding.etMaxFullLength.text.toString().trim()
            dto.lengthMax = if (TextUtils.isEmpty(maxFullLength)) null else maxFullLength.toDouble()
            val minFullLength = binding.etMinFullLength.text.toString().trim()
            dto.lengthMin = if (TextUtils.isEmpty(minFullLength)) null else minFullLength.toDouble()
            // Sends whatever media the grid holds at submit time, added and loaded images alike.
            dto.imgUrl = imageAdapter?.getSelectedMedia()

            // Trimmed, so a remark of only spaces is stored as "".
            dto.remark = binding.etRemark.getText().trim()

            viewModel.submitRecord(dto)
        }
    }

    /**
     * Initialised as a property, so the launcher exists before any click. The callback changes
     * species and the shown name only when the result carries a species.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = AiRecognizeLauncher.registerLauncher(
        this@InsectRecordAddFragment
    ) {
        it.species?.let { species ->
            this.species = species
            binding.tvSpeciesName?.text = species.nameCn ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is ignored.
        if (resultCode != Activity.RESULT_OK) return



        // Handles the species selector's result, a list of ids under "data"; an empty list changes
        // nothing.
        if (requestCode == 162 && data != null) {
            val result = data.getSerializableExtra("data") ?: return
            val idList = result as ArrayList<String>
            if (idList.isEmpty()) return
            // The lookup in the insect collection runs on the IO dispatcher, and the first match
            // is applied back on the main thread by lifecycleScope. With no match, the current
            // species stays.
            lifecycleScope.launch {
                val newSpecies = withContext(Dispatchers.IO) {
                    (viewModel.repository as DataRepository)
                        .listByFilter(idList, CollectionRepository.getInsectCollection().id)
                }
                newSpecies.firstOrNull()?.let { species ->
                    this@InsectRecordAddFragment.species = species
                    binding.tvSpeciesName?.text = species.nameCn ?: ""
                }
            }
        }
    }

    /**
     * Runs when cancel is confirmed: shows a toast and leaves without saving.
     */
    private fun onCancelConfirmed() {
        ToastUtils.showLong("取消成功")
        popBack()
    }

    /**
     * Called when the cancel dialog is closed without confirming; it does nothing, so editing goes
     * on.
     */
    private fun onCancelDismissed() {}

    /**
     * Called when the submit dialog is closed without confirming; nothing is saved and the form
     * keeps its values.
     */
    private fun onSubmitDismissed() {}
}
