/*
 * Shows a form for adding or editing one plant record in a wetland vegetation quadrat, then saves
 * it through the view model. initArguments reads the ground, quadrat and record ids. initView
 * wires the pickers and requests the dictionary tables. The dictionary observer fills the three
 * option lists and only then requests the record, so bindRecordToViews can match stored keys
 * against those lists. The OK button leads to saveRecord, and the saved-record observer posts a
 * refresh event, triggers an upload check and leaves the screen.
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.collection.CollectionRepository
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 填报湿地植被样方的植物 record.
 */
@Route(path = "/work2/VegeSurveyQuadratWetlandPlantRecordAddFragment")
class SelleNexQuadratWetlandPlantRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyWetlandPlantRecordFillBinding, SelleNexRecordViewModel>() {

    private var collection: CollectionBean? = null
    /**
     * Stays null until a stored record arrives. If it is still null at save time, saveRecord
     * builds a new DTO from the argument ids.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Holds the loaded record together with its primary species and the seed values used for new
     * record and specimen codes.
     */
    private var quadratRecord: SelleNexRecordAdapterData? = null
    private var imageAdapter: ImageSelectAdapter? = null

    private var trackUuid: String? = null
    /**
     * A null or empty recordUuid means a new record: codes are seeded from quadratRecord, a fresh
     * uuid is generated on save, and the refresh event is "add".
     */
    private var recordUuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratUuid: String? = null
    /**
     * getInt falls back to -1 when the key is absent, and bindRecordToViews shows that value as
     * text.
     */
    private var quadratNum: Int? = null
    private var subQuadratNum: Int? = null
    private var formId: String? = null

    /**
     * These hold the current picks from the species search, the AI result and the three dictionary
     * popups. saveRecord reads speciesId and dic_key from them.
     */
    private var selectedSpecies: SpeciesUiModel? = null
    private var selectedWetplantType: SystemDict? = null
    private var selectedPhenological: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null

    /**
     * Filled only by the dicTablesData observer with addAll, so each emission appends to what is
     * already here.
     */
    private var phenologicalOptions: ArrayList<SystemDict> = arrayListOf()
    private var healthStatusOptions: ArrayList<SystemDict> = arrayListOf()
    private var wetplantOptions: ArrayList<SystemDict> = arrayListOf()

    /**
     * Registered as a field initializer, so registration happens when the fragment is constructed,
     * which the Activity Result API requires. A result without a species leaves the previous
     * selection in place.
     */
    private val aiLauncher: ActivityResultLauncher<Intent> = AiRecognizeLauncher.registerLauncher(this) { res ->
        res.species?.let {
            selectedSpecies = it
            binding.tvSpecies.text = it.nameCn ?: ""
        }
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            recordUuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // Both quadrat numbers default to -1 rather than null when the caller omits them.
            quadratNum = it.getInt("quadrat_num", -1)
            subQuadratNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitle("植物")

        // Height and biomass take decimals with 2 as the scale argument; coverage and abundance
        // take whole numbers between 0 and 100. saveRecord parses these back with toFloat and
        // toInt respectively.
        binding.etAverageHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
        binding.etBiomass.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
        binding.etCoverage.configure(NumberEditText.InputMode.number, 0, 0.0, 100.0)
        binding.etAbundance.configure(NumberEditText.InputMode.number, 0, 0.0, 100.0)

        // Opens a single-select species search. The chosen ids come back in onActivityResult under
        // CODE_SPECIES_SELECTOR.
        binding.tvSpecies.clickWithTrigger {
            if (collection == null) collection = CollectionRepository.getForestSiteCollection()
            val bundle = Bundle().apply {
                putString("collect_id", collection?.id)
                putBoolean("is_multiple", false)
            }
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, CODE_SPECIES_SELECTOR)
        }
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a connection, so it stops with a toast when offline. Its result
            // arrives in the aiLauncher callback.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collection == null) collection = CollectionRepository.getForestSiteCollection()
            AiRecognizeLauncher.launch(aiLauncher, this, collection?.id, "plant")
        }

        // image grid
        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add click passes leftNum as the number of images that can still be picked.
        // imageAdapter is assigned before any click can run, so the non-null assertion inside the
        // callback holds when it executes.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { gridAdapter, leftNum ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    leftNum,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            onDeleteListener = { position, gridAdapter -> gridAdapter.removeAt(position) },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT)
        binding.rvImage.adapter = imageAdapter

        binding.tvWetplantType.clickWithTrigger {
            // Each picker passes the current selection so the popup opens with it highlighted. A
            // null pick clears the shown text.
            showOptionPickerDialog(wetplantOptions, selectedWetplantType, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_wetplant_type)) {
                selectedWetplantType = it
                binding.tvWetplantType.text = it?.dic_value ?: ""
            }
        }
        binding.tvPhenological.clickWithTrigger {
            showOptionPickerDialog(phenologicalOptions, selectedPhenological, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)) {
                selectedPhenological = it
                binding.tvPhenological.text = it?.dic_value ?: ""
            }
        }
        binding.tvHealthStatus.clickWithTrigger {
            showOptionPickerDialog(healthStatusOptions, selectedHealthStatus, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)) {
                selectedHealthStatus = it
                binding.tvHealthStatus.text = it?.dic_value ?: ""
            }
        }

        binding.tvCancel.clickWithTrigger {
            // Leaving through this dialog discards all edits, because nothing is written before
            // saveRecord.
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定",
                { navigateBack() }, {}, false, R.layout.base_comfirm_dialog).show()
        }
        binding.tvOk.clickWithTrigger {
            // If either code group is empty, the tap does nothing and gives no message.
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) return@clickWithTrigger
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) return@clickWithTrigger
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                // This loading indicator is dismissed by the savedRecordLiveData observer.
                showLoading()
                saveRecord()
            }, {}, false, R.layout.base_comfirm_dialog).show()
        }

        // Stays visible until recordDetailLiveData delivers, which happens after the dictionary
        // tables arrive.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    override fun observeData() {
        super.observeData()
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            // A null save result only hides the loading indicator, so the user stays on the filled
            // form.
            if (it == null) {
                return@observe
            }
            // Add versus update is decided by whether this plant record is new.
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(recordUuid)) "add" else "update")
            // saveRecord sets sync to 1 before saving, and this call asks the upload manager to
            // check for pending items right away.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            navigateBack()
        }
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            // A null detail leaves record null, so bindRecordToViews only seeds the codes and
            // saveRecord later builds a fresh DTO.
            quadratRecord = it
            record = it?.record
            bindRecordToViews()
        }
        viewModel.dicTablesData.observe(this) {
            // Each list keeps only rows of its own dictionary code whose parent_id is not "0".
            healthStatusOptions.addAll(it.filter { p -> p.code.equals(SystemDict.DIC_CODE_HEALTH_STATUS) && p.parent_id != "0" })
            phenologicalOptions.addAll(it.filter { p -> p.code.equals("phenological") && p.parent_id != "0" })
            wetplantOptions.addAll(it.filter { p -> p.code.equals("wetplant_type") && p.parent_id != "0" })

            // Null ids are passed as empty strings. This request depends on the option lists above
            // being filled first.
            viewModel.getSelleNexRecord(recordUuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "", subQuadratNum)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            CODE_SPECIES_SELECTOR -> {
                // The selector returns a list of species ids under "data". A missing or empty list
                // leaves the selection unchanged.
                val ids = (data?.getSerializableExtra("data") ?: return) as ArrayList<String>
                if (ids.isEmpty()) return
                lifecycleScope.launch {
                    // The species lookup runs on the IO dispatcher. Only the first match is
                    // applied, back on the main thread.
                    val list = withContext(Dispatchers.IO) {
                        viewModel.model.listByFilter(ids, CollectionRepository.getForestSiteCollection().id)
                    }
                    list.firstOrNull()?.let { sp ->
                        selectedSpecies = sp
                        binding.tvSpecies.text = sp.nameCn ?: ""
                    }
                }
            }
        }
    }

    private fun bindRecordToViews() {
        // For example, with no quadrat_num argument this shows "-1".
        binding.tvQuadratCode.text = quadratNum.toString()

        // Set even for new records, so saving without choosing a species keeps the quadrat's
        // primary species.
        selectedSpecies = quadratRecord?.primarySpecies

        if (TextUtils.isEmpty(recordUuid)) {
            // A new record's code is built from three parts: the seed prefix, today's compact date
            // and the display index. The specimen number is built the same way, using note and
            // pageNumber.
            binding.tvRecordCode.setText(CodeGroupView.TextValue(quadratRecord?.remark, DateUtil.getTodayCompact(), quadratRecord?.displayIndex?.toString()))
            binding.etSpecimenNo.setText(CodeGroupView.TextValue(quadratRecord?.note, DateUtil.getTodayCompact(),quadratRecord?.pageNumber?.toString()))
        }

        record?.let { r ->
            val recordCode = r.spliceRecordCode()
            /**
             * A stored code replaces the display only when it splits into exactly three parts;
             * otherwise the code view is left as it was.
             */
            if (recordCode.size == 3) binding.tvRecordCode.setText(CodeGroupView.TextValue(recordCode[0], recordCode[1], recordCode[2]))

            binding.tvSpecies.text = quadratRecord?.primarySpecies?.nameCn ?: ""
            binding.tvSpeciesDes.setText(r.speciesInfo ?: "")
            binding.etAverageHeight.setText(r.heightAverage?.toString() ?: "")
            binding.etBiomass.setText(r.biomass?.toString() ?: "")
            binding.etCoverage.setText(r.coverage?.toString() ?: "")
            binding.etAbundance.setText(r.abundance?.toString() ?: "")
            /**
             * Matching is by dic_key. If several options share a key the last one wins; if none
             * matches, the selection stays null.
             */
            wetplantOptions.forEach { p -> if (p.dic_key == r.wetplantType) {
                binding.tvWetplantType.text = p.dic_value ?: ""
                selectedWetplantType = p
            } }
            phenologicalOptions.forEach { p -> if (p.dic_key == r.phenological) {
                binding.tvPhenological.text = p.dic_value ?: ""
                selectedPhenological = p
            } }
            healthStatusOptions.forEach { p -> if (p.dic_key == r.healthStatus) {
                binding.tvHealthStatus.text = p.dic_value ?: ""
                selectedHealthStatus = p
            } }
            binding.etRemark.setText(r.remark ?: "")
            imageAdapter?.setList(r.imgUrl)
            val specimenNum = r.spliceSpecimenNum()
            if (specimenNum.size == 3) binding.etSpecimenNo.setText(CodeGroupView.TextValue(specimenNum[0], specimenNum[1], specimenNum[2]))
        }
    }

    private fun saveRecord() {
        // Context ids are copied only into a newly built DTO. A loaded record keeps its own.
        if (record == null) {
            record = SelleNexRecordDTO().apply {
                createUser = UserCache.userId
                formId = this@SelleNexQuadratWetlandPlantRecordAddFragment.formId
                groundUuid = this@SelleNexQuadratWetlandPlantRecordAddFragment.groundUuid
                quadratUuid = this@SelleNexQuadratWetlandPlantRecordAddFragment.quadratUuid
                quadratCode = this@SelleNexQuadratWetlandPlantRecordAddFragment.quadratNum
                subQuadratCode = this@SelleNexQuadratWetlandPlantRecordAddFragment.subQuadratNum
                trackUuid = this@SelleNexQuadratWetlandPlantRecordAddFragment.trackUuid
            }
        }

        record?.let {
            /**
             * The original creation time is kept if it exists. Update time and user are refreshed
             * on every save.
             */
            if (TextUtils.isEmpty(it.createTime)) it.createTime = DateUtil.getNowDateTime()
            /**
             * For a new record this creates a new uuid on each call, so saving twice would produce
             * two different ids.
             */
            it.uuid = if (TextUtils.isEmpty(recordUuid)) CommonUtils.generateUuid() else recordUuid
            it.updateTime = DateUtil.getNowDateTime()
            it.updateUser = UserCache.userId
            it.sync = 1

            it.recordCode = binding.tvRecordCode.getCode().toString()
            it.speciesId = selectedSpecies?.speciesId ?: ""
            it.speciesInfo = binding.tvSpeciesDes.text.toString()
            /**
             * Empty numeric fields become null instead of zero. For example, "12.5" is stored as
             * 12.5f and "" is stored as null.
             */
            it.heightAverage = binding.etAverageHeight.text.toString().let { s -> if (TextUtils.isEmpty(s)) null else s.toFloat() }
            it.biomass = binding.etBiomass.text.toString().let { s -> if (TextUtils.isEmpty(s)) null else s.toFloat() }
            it.coverage = binding.etCoverage.text.toString().let { s -> if (TextUtils.isEmpty(s)) null else s.toInt() }
            it.abundance = binding.etAbundance.text.toString().let { s -> if (TextUtils.isEmpty(s)) null else s.toInt() }
            it.wetplantType = selectedWetplantType?.dic_key
            it.phenological = selectedPhenological?.dic_key
            it.healthStatus = selectedHealthStatus?.dic_key
            it.imgUrl = imageAdapter?.getSelectedMedia()
            /**
             * Only the remark is trimmed. The species description is stored as typed.
             */
            it.remark = binding.etRemark.getText().trim()
            it.specimenNum = binding.etSpecimenNo.getCode()

            viewModel.saveSelleNexRecord(it)
        }
    }

    private fun showOptionPickerDialog(options: List<SystemDict>?, selected: SystemDict?, title: String, select: (SystemDict?) -> Unit) {
        val list = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var initIndex = -1
        // initIndex is counted in the sorted order, because the popup shows the sorted list.
        // dic_key sorts as text, so keys "2" and "10" appear as "10" and then "2", and selecting
        // "2" gives initIndex 1. With no matching selection it stays -1.
        options?.sortedBy { it.dic_key }?.forEachIndexed { index, it ->  if ( selected?.uuid == it.uuid ) {
            initIndex = index
        }
            list.add(SingleOpPopup.SingleOpBean(it.dic_value ?: "", it))
        }

        XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false)
            .asCustom(SingleOpPopup(requireContext(), {}, { _: Int, bean: SystemDict? ->
                select.invoke(bean)
            }, { _: Int, _: SystemDict? -> }, initIndex, title, datas = list, needConfirm = true)).show()
    }

    companion object {
        /**
         * This is the request code that onActivityResult matches for the species selector result.
         */
        private const val CODE_SPECIES_SELECTOR = 162
    }
}
