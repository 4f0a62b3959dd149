/*
 * Shows a form for adding or editing one shrub record in a vegetation survey quadrat, then saves
 * it through SelleNexRecordViewModel. Loading runs as a chain: initView requests the dictionary
 * tables, the dictionary observer fills the four option lists and only then requests the record
 * detail, and the detail observer fills the form through bindFormFields. This order lets stored
 * dictionary keys be matched against filled option lists. On submit, saveRecord copies the form
 * into recordDto and saves it; the save observer posts a refresh event, starts an upload check and
 * leaves the page. A species can come from the selector page (request 162) or from AI recognition,
 * and both paths set selectedSpecies.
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
import com.elranix.lib_base.widget.NumberEditText.InputMode
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyForestBushRecordFillBinding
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
 * The fragment is opened by this router path, and its inputs arrive as the bundle keys read in
 * readArguments.
 */
@Route(path = "/work2/VegeSurveyQuadratForestBushRecordAddFragment")
class SelleNexQuadratForestBushRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyForestBushRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * 样方id
     */
    private var quadratUuid: String? = null

    /**
     * 当前所选的物种
     */
    private var selectedSpecies: SpeciesUiModel? = null


    /**
     * 采集信息
     */
    private var collectionBean: CollectionBean? = null

    /**
     * 记录的dto
     */
    private var recordDto: SelleNexRecordDTO? = null

    /**
     * 当前编辑的样方记录
     */
    private var quadratRecord: SelleNexRecordAdapterData? = null

    /**
     * 照片的adapter
     */
    private var imageAdapter: ImageSelectAdapter? = null

    // routing arguments
    private var uuid: String? = null
    private var groundUuid: String? = null
    private var groundType: String? = null
    private var quadratNum: Int? = null
    private var quadratSubNum: Int? = null
    private var formId: String? = null
    private var trackUuid: String? = null

    /**
     * If there is no arguments bundle, every routing field stays null.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // Missing quadrat numbers become -1 rather than null, so with neither key present the
            // quadrat label in bindFormFields reads "-1--1".
            quadratNum = it.getInt("quadrat_num", -1)
            quadratSubNum = it.getInt("quadrat_sub_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }


    /**
     * 底部弹窗选择器列表
     */
    private var phenologyOptions = ArrayList<SystemDict>()
    private var healthStatusOptions = ArrayList<SystemDict>()
    private var goodnessOptions = ArrayList<SystemDict>()
    private var clusteringOptions = ArrayList<SystemDict>()
    /**
     * Each selectedX holds the dictionary entry currently chosen for its field. saveRecord stores
     * only its dic_key, and bindFormFields restores it by matching that key back against the
     * option list.
     */
    private var selectedPhenology: SystemDict? = null
    private var selectedHealthStatus: SystemDict? = null
    private var selectedGoodness: SystemDict? = null
    private var selectedClustering: SystemDict? = null

    /**
     * 主要物种，种名图标（AI识别）
     */
    private val speciesPickerLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result: AiRecognizeResult ->
            result.species?.let { sp ->
                selectedSpecies = sp
                // A result whose species is null leaves the previous selection and label
                // unchanged. A null nameCn shows an empty label.
                binding.tvSpecies.text = sp.nameCn ?: ""
            }
        }


    /**
     * Three observers drive the page: one for the saved result, one for the loaded record detail,
     * and one for the dictionary tables.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        //保存结果
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            // A null save result still dismisses the loading indicator but keeps the page open, so
            // the user can try again.
            if (it == null) return@observe
            // The refresh message is "add" when no record uuid was passed and "update" otherwise.
            LiveBusCenter.refreshDataEvent(
                null,
                    if (TextUtils.isEmpty(uuid)) "add"
                    else "update"
            )
            // The saved DTO has sync set to 1 in saveRecord, and the upload check is forced right
            // after the save.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            popBack()
        }
        //获取详情数据
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            // When the detail has no record, recordDto becomes null and saveRecord later builds a
            // new DTO from the routing arguments.
            quadratRecord = it
            recordDto = quadratRecord?.record
            bindFormFields()
        }
        viewModel.dicTablesData.observe(this) {
            // Health status choices are the dictionary entries under
            // SystemDict.DIC_CODE_HEALTH_STATUS.
            healthStatusOptions.addAll(it.filter { item ->
                item.code == SystemDict.DIC_CODE_HEALTH_STATUS && item.parent_id != "0"
            })
            // Each list keeps only entries with the matching code whose parent_id is not "0".
            // Entries with parent_id "0" are left out of every picker.
            phenologyOptions.addAll(it.filter { item ->
                item.code == "phenological" && item.parent_id != "0"
            })

            goodnessOptions.addAll(it.filter { item ->
                item.code == "goodness" && item.parent_id != "0"
            })
            clusteringOptions.addAll(it.filter { item ->
                item.code == "clustering" && item.parent_id != "0"
            })
            // The detail request is issued from inside this observer so that bindFormFields runs
            // after the option lists are filled. Null routing strings are passed as "", while
            // quadratSubNum is passed unchanged.
            viewModel.getSelleNexRecord(
                uuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                quadratSubNum
            )
        }


    }

    /**
     * Sets up input limits, the species and picker triggers, the photo grid and the cancel/submit
     * dialogs, then starts the loading chain.
     */
    override fun initView() {
        super.initView()
        this.setFragmentTitle("灌木")

        //数值输入限制
        binding.etAverageHeight.configure(
            InputMode.numberDecimal,
            2,
            0.0,
            2147483647.0
        )
        // The bounds run from 0 to 2147483647, the largest Int value. Diameter passes 1 as the
        // second argument where height passes 2, and bush count passes 0 in integer mode.
        binding.etAverageDiameter.configure(
            InputMode.numberDecimal,
            1,
            0.0,
            2147483647.0
        )
        binding.etBushCount.configure(
            InputMode.number,
            0,
            0.0,
            2147483647.0
        )
        // Cover accepts integers only and is bounded from 0 to 100.
        binding.etCover.configure(InputMode.number, 0, 0.0, 100.0)

        // The collection is looked up lazily on first use and then reused. The selector opens in
        // single-selection mode with request code 162, which onActivityResult handles.
        binding.tvSpecies?.clickWithTrigger {
            if (collectionBean == null) {
                collectionBean = CollectionRepository.getForestSiteCollection()
            }
            val bundle = Bundle()
            bundle.putString("collect_id", collectionBean?.id)
            bundle.putBoolean("is_multiple", false)
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, 162)
        }

        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a network connection. When offline it shows a toast and does
            // not launch.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collectionBean == null) {
                collectionBean = CollectionRepository.getForestSiteCollection()
            }
            // The recognition result comes back through the callback registered on
            // speciesPickerLauncher, not through onActivityResult.
            AiRecognizeLauncher.launch(speciesPickerLauncher, this, collectionBean?.id, "plant")

        }


        //照片上传
        binding.rvImage.isNestedScrollingEnabled = false
        // Photos are laid out in a four-column grid.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // Tapping add opens the image picker capped at the adapter's remaining selectLimit, and
        // the picked images are handed to OnImageResultCallback for this adapter. Delete removes
        // the item at the tapped position.
        imageAdapter = ImageSelectAdapter(this, null, onAddClickListener = { _, selectLimit ->
            PictureHelper.selectMediaForFragment(
                this,
                SelectMimeType.ofImage(),
                selectLimit,
                resultCallback = OnImageResultCallback(imageAdapter!!, this)
            )

        }, onDeleteListener = { position, adapter ->
            adapter.removeAt(position)
        }, maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT, initialMode = ImageSelectAdapter.MODE_CAMERA)
        binding.rvImage.adapter = imageAdapter

        //生长状况
        binding.tvGoodness.clickWithTrigger {
            // All four pickers share showOptionPopup. A null pick clears both the label and the
            // stored selection.
            this.showOptionPopup(
                goodnessOptions, selectedGoodness,
                this.getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_goodness)
            ) { item ->
                selectedGoodness = item
                binding.tvGoodness.text = item?.dic_value ?: ""
            }
        }
        //聚群
        binding.tvClustering.clickWithTrigger {
            this.showOptionPopup(
                clusteringOptions, selectedClustering,
                this.getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_clustering)
            ) { item ->
                selectedClustering = item
                binding.tvClustering.text = item?.dic_value ?: ""
            }
        }
        //物候时期
        binding.tvPhenology.clickWithTrigger {
            this.showOptionPopup(
                phenologyOptions, selectedPhenology,
                this.getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)
            ) { item ->
                selectedPhenology = item
                binding.tvPhenology.text = item?.dic_value ?: ""
            }
        }
        //健康状况
        binding.tvHealthStatus.clickWithTrigger {
            this.showOptionPopup(
                healthStatusOptions, selectedHealthStatus,
                this.getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)
            ) { item ->
                selectedHealthStatus = item
                binding.tvHealthStatus.text = item?.dic_value ?: ""
            }
        }


        //取消
        binding.tvCancel?.clickWithTrigger {
            // Confirming pops back without saving anything; the cancel button of the dialog does
            // nothing.
            val dialog = XPopup.Builder(this.getContext()).isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认", "取消后，数据不会保存", "取消", "确定",
                    {
                        this.popBack()
                    }, {

                    },
                    false,
                    R.layout.base_comfirm_dialog
                )
            dialog.show()

        }
        //提交
        binding.tvOk.clickWithTrigger {
            // Submit is ignored without any message when the record code or the specimen number is
            // empty.
            if (TextUtils.isEmpty(binding.tvRecordCode.getCode())) {
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.etSpecimenNo.getCode())) {
                return@clickWithTrigger
            }
            val dialog = XPopup.Builder(this.getContext()).isDestroyOnDismiss(true)
                .asConfirm(
                    "确认", "确定保存提交吗？", "取消", "确定",
                    {
                        // The loading indicator shown here is dismissed by the savedRecordLiveData
                        // observer.
                        showLoading()
                        this.saveRecord()
                    }, {

                    },
                    false,
                    R.layout.base_comfirm_dialog
                )
            dialog.show()

        }

        // This loading indicator stays up until the recordDetailLiveData observer runs, at the end
        // of the dictionary-then-detail chain.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)

    }


    /**
     * 保存记录
     */
    private fun saveRecord() {
        // A new DTO gets its owner and quadrat linkage from the routing arguments only once. A
        // loaded DTO keeps its own values for these fields.
        if (recordDto == null) {
            recordDto = SelleNexRecordDTO()
            recordDto?.createUser = UserCache.getUserId()
            recordDto?.formId = formId
            recordDto?.groundUuid = groundUuid
            recordDto?.quadratUuid = quadratUuid
            recordDto?.quadratCode = quadratNum
            recordDto?.subQuadratCode = quadratSubNum
            recordDto?.trackUuid = trackUuid
        }
        recordDto?.let {
            // An existing createTime is kept, while updateTime and updateUser are overwritten on
            // every save.
            if (TextUtils.isEmpty(it.createTime)) {
                it.createTime = DateUtil.getNowDateTime()
            }
            // An edited record keeps its routed uuid. Without one, a freshly generated uuid is
            // assigned.
            it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            it.updateTime = DateUtil.getNowDateTime()
            it.updateUser = UserCache.getUserId()
            it.sync = 1
            it.recordCode = binding.tvRecordCode.getCode().toString()
            it.speciesId = selectedSpecies?.speciesId ?: ""
            it.speciesInfo = binding.tvSpeciesDes.text.toString()
            // Empty numeric fields are stored as null rather than zero; for example "" gives null
            // and "1.5" gives 1.5f.
            it.heightAverage = (
                if (TextUtils.isEmpty(binding.etAverageHeight.text.toString())) null else binding.etAverageHeight.text.toString()
                    .toFloat()
            )
            it.diameterAverage = (
                if (TextUtils.isEmpty(binding.etAverageDiameter.text.toString())) null else binding.etAverageDiameter.text.toString()
                    .toFloat()
            )
            it.plantsNum = (
                if (TextUtils.isEmpty(binding.etBushCount.text.toString())) null else binding.etBushCount.text.toString()
                    .toInt()
            )
            it.coverage = (
                if (TextUtils.isEmpty(binding.etCover.text.toString())) null else binding.etCover.text.toString().toInt()
            )
            // Only the dictionary keys are stored, and each is null when nothing was picked.
            it.goodness = selectedGoodness?.dic_key
            it.clustering = selectedClustering?.dic_key
            it.phenological = selectedPhenology?.dic_key
            it.healthStatus = selectedHealthStatus?.dic_key
            it.imgUrl = imageAdapter?.getSelectedMedia()
            it.remark = binding.etRemark.getText().trim()
            it.specimenNum = binding.etSpecimenNo.getCode()
            // The outcome comes back through savedRecordLiveData.
            viewModel.saveSelleNexRecord(it)
        }

    }

    /**
     * 绑定表单字段（详情）
     */
    private fun bindFormFields() {
        // For example, quadrat 3 and sub-quadrat 2 give the label "3-2".
        binding.tvQuadratCode.text = "$quadratNum-$quadratSubNum"
        selectedSpecies = quadratRecord?.primarySpecies
        // For a new record, the code fields are prefilled from three parts: the record's remark or
        // note, today's compact date, and its display index or page number.
        if (TextUtils.isEmpty(uuid)) {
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

        // Everything below runs only when a DTO was loaded. Its split codes then replace the
        // prefilled values.
        recordDto?.let { dto ->
            val codeList = dto.spliceRecordCode()
            // The stored code is applied only when it splits into exactly three parts; otherwise
            // the field keeps its earlier value.
            if (codeList.size == 3) {
                binding.tvRecordCode.setText(
                    CodeGroupView.TextValue(codeList[0], codeList[1], codeList[2])
                )
            }
            // The species label comes from the record's primarySpecies, which was also assigned to
            // selectedSpecies above, not from dto.speciesId.
            val selectedSpeciesStr = "${quadratRecord?.primarySpecies?.nameCn ?: ""}"
            binding.tvSpecies.text = selectedSpeciesStr
            binding.tvSpeciesDes.setText(dto.speciesInfo ?: "")
            binding.etAverageHeight.setText(dto.heightAverage?.toString() ?: "")
            binding.etAverageDiameter.setText(dto.diameterAverage?.toString() ?: "")
            binding.etBushCount.setText(dto.plantsNum?.toString() ?: "")
            binding.etCover.setText(dto.coverage?.toString() ?: "")
            // A stored key with no matching option leaves both the label and the selection unset.
            // This matching depends on the lists having been filled before the detail arrived.
            goodnessOptions.forEach {
                if (it.dic_key == dto.goodness) {
                    binding.tvGoodness?.text = it.dic_value ?: ""
                    selectedGoodness = it
                }
            }
            clusteringOptions.forEach {
                if (it.dic_key == dto.clustering) {
                    binding.tvClustering?.text = it.dic_value ?: ""
                    selectedClustering = it
                }
            }
            phenologyOptions.forEach {
                if (it.dic_key == dto.phenological) {
                    binding.tvPhenology?.text = it.dic_value ?: ""
                    selectedPhenology = it
                }
            }
            healthStatusOptions.forEach {
                if (it.dic_key == dto.healthStatus) {
                    binding.tvHealthStatus?.text = it.dic_value ?: ""
                    selectedHealthStatus = it
                }
            }
            binding.etRemark.setText(dto.remark ?: "")
            // Restores the saved images into the photo grid.
            imageAdapter?.setList(dto.imgUrl)
            // The specimen number gets the same three-part handling as the record code.
            val specimenNoList = dto.spliceSpecimenNum()
            if (specimenNoList.size == 3) {
                binding.etSpecimenNo.setText(
                    CodeGroupView.TextValue(specimenNoList[0], specimenNoList[1], specimenNoList[2])
                )
            }
        }
    }


    /**
     * Builds a single-choice popup over the options. The current choice is preselected by uuid,
     * and the picked entry is passed to onSelected.
     */
    private fun showOptionPopup(
        options: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        val datas = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        // Options are sorted by dic_key, so selectedIndex refers to the sorted order. For example,
        // if the selected entry sorts second, the index is 1; if nothing matches, or options is
        // null, it stays -1.
        options?.sortedBy {
            it.dic_key
        }?.forEachIndexed { index, item ->
            if (selected?.uuid == item.uuid) {
                selectedIndex = index
            }
            datas.add(SingleOpPopup.SingleOpBean(item.dic_value ?: "", item))

        }

        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context = requireContext(),
                    cancelCallback = {

                    },
                    confirmCallback = { _, data: Any? ->
                        onSelected(data as SystemDict?)
                    },
                    backCallback = { _, _ ->

                    },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    needConfirm = true,
                    datas = datas
                )
            )
            .show()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 物种选择页返回
            162 -> data?.getSerializableExtra("data")?.let {
                // The selector returns a list of species ids, and an empty list changes nothing.
                val idList = it as ArrayList<String>
                if (idList.isEmpty()) return
                lifecycleScope.launch {
                    // The species lookup runs on the IO dispatcher. The label is then set back on
                    // lifecycleScope's main-thread context.
                    val list = withContext(Dispatchers.IO) {
                        viewModel.model.listByFilter(
                            idList, CollectionRepository.getForestSiteCollection().id
                        )
                    }
                    // Only the first matching species is used. If there is no match, the previous
                    // selection stays.
                    list.firstOrNull()?.let { sp ->
                        selectedSpecies = sp
                        binding.tvSpecies.text = sp.nameCn ?: ""
                    }
                }
            }
        }
    }


}
