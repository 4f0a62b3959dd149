/*
 * Shows and saves one tree record in a quadrat of a vegetation plot, either new or loaded for
 * editing. parseArguments reads the plot, quadrat, form and record ids. initViews sets up the
 * inputs and then asks the view model for dictionary tables. The dictionary observer fills the
 * phenology and health lists and then requests the record detail, and that observer fills the
 * form. On confirm, saveRecord copies the inputs into a SelleNexRecordDTO, and the save observer
 * posts a refresh event, triggers an upload check and closes the page. The selected* fields hold
 * the popup and species choices between user actions and saveRecord.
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
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyArborRecordFillBinding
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
 * Registered as an ARouter route so other screens can open this form by path; the fields below are
 * filled from arguments and view-model results before saveRecord reads them.
 */
@Route(path = "/work2/VegeSurveyQuadratArborRecordAddFragment")
//植被样地调查——样方记录填写——乔木
class SelleNexQuadratArborRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyArborRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * Set on the first species click from CollectionRepository.getForestSiteCollection and reused
     * after that; onActivityResult calls that method directly instead of reading this field.
     */
    private var collection: CollectionBean? = null

    /**
     * Record uuid from the arguments. When it is empty or null the page works as an add: it
     * defaults the tree number and codes, generates a new uuid on save and posts "add" rather than
     * "update".
     */
    private var uuid: String? = null

    /**
     * Filled by recordDetailLiveData and null until then. saveRecord creates one when it is still
     * null, so the same object gets the edited fields written over the loaded ones.
     */
    private var recordDto: SelleNexRecordDTO? = null

    //样地 uuid
    private var groundUuid: String? = null

    //样地类型
    private var groundType: String? = null

    //样方 uuid
    private var quadratUuid: String? = null

    //样方编号
    private var quadratNum: Int? = null

    /**
     * Gives the position, remark, note, displayIndex, pageNumber and primarySpecies that fillForm
     * uses for defaults.
     */
    private var groundInfo: SelleNexRecordAdapterData? = null

    //调查表id
    private var formId: String? = null

    //物候期字典
    private val phenologicalList = arrayListOf<SystemDict>()

    //健康状况字典
    private val healthStatusList = arrayListOf<SystemDict>()

    //照片
    private var imageAdapter: ImageSelectAdapter? = null

    //轨迹
    private var trackUuid: String? = null

    //已选的物候期
    private var selectedPhenological: SystemDict? = null

    //已选的健康状况
    private var selectedHealthStatus: SystemDict? = null

    //已选的物种
    private var selectedSpecies: SpeciesUiModel? = null

    //AI识别结果回调
    private val speciesLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result: AiRecognizeResult ->
            result.species?.let { species ->
                selectedSpecies = species
                // When a recognized species has a null nameCn, the label is cleared instead of
                // showing "null".
                binding.tvSpecies.text = species.nameCn ?: ""
            }
        }

    /**
     * Views and listeners are set up first; the loading shown at the end stays up until the record
     * detail arrives, after the dictionary request has been answered.
     */
    override fun initViews() {
        super.initViews()
        setFragmentTitle("乔木")
        //设置EditText格式
        with(binding) {
            // The tree number takes whole numbers only. The measurement fields below allow two
            // decimals, and every field is limited to the range 0 to Int.MAX_VALUE.
            etTreeNo.configure(NumberEditText.InputMode.number, 0, 0.0, Int.MAX_VALUE.toDouble())
            etTreeHeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeHeight2.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeDbh.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeCrownBreadthLen.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeCrownBreadthWidth.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeX.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())
            etTreeY.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, Int.MAX_VALUE.toDouble())

            // Opens the species selector for single choice within the cached collection; request
            // code 162 is matched again in onActivityResult.
            tvSpecies?.clickWithTrigger {
                if (null == collection) {
                    collection = CollectionRepository.getForestSiteCollection()
                }
                navigateForResult(
                    "/base/CommonSpeciesSelectorFragment",
                    Bundle().apply {
                        putString("collect_id", collection?.id)
                        putBoolean("is_multiple", false)
                    },
                    162,
                )
            }

            iconAiSpecies.clickWithTrigger {
                // AI recognition needs a network connection, so without one a toast is shown and
                // nothing is launched.
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (null === collection) {
                    collection = CollectionRepository.getForestSiteCollection()
                }
                AiRecognizeLauncher.launch(
                    speciesLauncher,
                    this@SelleNexQuadratArborRecordAddFragment,
                    collection?.id,
                    "plant",
                )
            }

            rvImage.apply {
                isNestedScrollingEnabled = false
                // Thumbnails are laid out four per row, with nested scrolling off so the grid
                // scrolls along with the rest of the form.
                layoutManager = GridLayoutManager(requireContext(), 4)
                //设置adapter
                imageAdapter = ImageSelectAdapter(
                    this@SelleNexQuadratArborRecordAddFragment,
                    null,
                    onAddClickListener = { _, max ->
                        PictureHelper.selectMediaForFragment(
                            this@SelleNexQuadratArborRecordAddFragment,
                            SelectMimeType.ofImage(),
                            max,
                            resultCallback = OnImageResultCallback(imageAdapter!!, this@SelleNexQuadratArborRecordAddFragment)
                        )
                    },
                    onDeleteListener = { index, adapter ->

                        adapter.removeAt(index)

                    },
                    initialMode = ImageSelectAdapter.MODE_CAMERA,
                )
                adapter = imageAdapter
            }

            //生育期
            tvPhenology.clickWithTrigger {
                // Opens the phenology popup with the current choice preselected. The callback
                // stores the chosen dictionary entry and shows its dic_value, or clears the label
                // when nothing comes back.
                showOptionPopup(
                    phenologicalList,
                    selectedPhenological,
                    getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological),
                ) {
                    selectedPhenological = it
                    tvPhenology.text = it?.dic_value ?: ""
                }
            }

            //健康状况
            tvHealthStatus.clickWithTrigger {
                showOptionPopup(
                    healthStatusList,
                    selectedHealthStatus,
                    getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status),
                ) {
                    selectedHealthStatus = it
                    tvHealthStatus.text = it?.dic_value ?: ""
                }
            }

            //取消
            tvCancel?.clickWithTrigger {
                // Cancelling asks first; closePage runs only on confirm, and nothing entered is
                // saved.
                XPopup.Builder(context)
                    .asConfirm(
                        "取消确认",
                        "取消后，数据不会保存",
                        "取消",
                        "确定",
                        {
                            closePage()
                        }, { },
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            //完成
            tvOk.clickWithTrigger {
                //检验记录编号是否填写
                if (TextUtils.isEmpty(tvRecordCode.getCode())) {
                    // With no record code the tap is ignored without any message.
                    return@clickWithTrigger
                }

                //检验标本号是否填写
                if (TextUtils.isEmpty(etSpecimenNo.getCode())) {
                    // A missing specimen number is handled the same way: a silent return.
                    return@clickWithTrigger
                }

                XPopup.Builder(context)
                    .asConfirm(
                        "确认",
                        "确定保存提交吗？",
                        "取消",
                        "确定",
                        {
                            // The loading shown here is dismissed by the savedRecordLiveData
                            // observer.
                            showLoading()
                            saveRecord()
                        }, {
                        },
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }

        // Starts the load chain; dicTablesData must arrive before the record detail is requested.
        showLoading()
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    override fun parseArguments() {
        super.parseArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType")
            quadratUuid = it.getString("quadratUuid")
            // When the key is missing, quadratNum becomes -1, and fillForm shows that as "-1".
            quadratNum = it.getInt("quadrat_num", -1)
            formId = it.getString("form_id")
            trackUuid = it.getString("track_uuid")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null result only dismisses the loading and keeps the page open. A saved record
        // refreshes listeners, checks uploads, shows success and closes the page.
        viewModel.savedRecordLiveData.observe(this) {
            dismissLoading()
            if (null == it) return@observe
            // The refresh event is "add" when no record uuid was passed and "update" otherwise.
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // The record was saved with sync set to 1, and this asks the upload manager to check
            // pending uploads right away.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            closePage()
        }
        viewModel.recordDetailLiveData.observe(this) {
            dismissLoading()
            groundInfo = it
            recordDto = it?.record
            if (TextUtils.isEmpty(uuid)) {
                // For a new record the tree number defaults to position + 1; for example position
                // 4 gives "5" and a null position gives "1". fillForm overwrites it when recordDto
                // is not null.
                binding.etTreeNo.setText((((it?.position ?: 0) + 1)).toString())
            }
            fillForm()
        }
        // Both lists are filled before saveSelleNexRecordForm is called, because fillForm later
        // restores the phenology and health selections by looking up dic_key in these lists.
        // Entries whose parent_id is "0" are left out, so only child entries of each dictionary
        // code can be chosen.
        viewModel.dicTablesData.observe(this) {
            healthStatusList.addAll(
                it!!.filter { sys -> sys.code == SystemDict.DIC_CODE_HEALTH_STATUS && sys.parent_id != "0" }
            )
            phenologicalList.addAll(
                it.filter { sys -> sys.code == "phenological" && sys.parent_id != "0" }
            )

            // Null ids are passed as empty strings; the result comes back in recordDetailLiveData.
            viewModel.getSelleNexRecord(
                uuid ?: "",
                groundUuid ?: "",
                quadratUuid ?: "",
                formId ?: "",
                null,
            )
        }
    }

    /**
     * First writes defaults from groundInfo, then, when a stored record exists, overwrites them
     * with its values.
     */
    private fun fillForm() {
        with(binding) {
            tvQuadratCode.text = "${quadratNum}"
            // Defaults the selection to the plot's primary species, so saving without choosing
            // keeps that species id.
            selectedSpecies = groundInfo?.primarySpecies
            if (TextUtils.isEmpty(uuid)) {
                // A new record's code is made from three parts: groundInfo.remark, today's compact
                // date and displayIndex.
                tvRecordCode.setText(
                    CodeGroupView.TextValue(
                        groundInfo?.remark,
                       DateUtil.getTodayCompact(),
                       groundInfo?.displayIndex?.toString()
                    )
                )

                etSpecimenNo.setText(
                    CodeGroupView.TextValue(
                        groundInfo?.note,
                       DateUtil.getTodayCompact(),
                       groundInfo?.pageNumber?.toString()
                    )
                )
            }

            recordDto?.let {
                //记录编号
                val codeSplice = it.spliceRecordCode()
                // The stored code is applied only when it splits into exactly three parts;
                // otherwise tvRecordCode keeps what it had.
                if (codeSplice.size == 3) {
                    tvRecordCode.setText(
                        CodeGroupView.TextValue(
                            codeSplice[0],
                            codeSplice[1],
                            codeSplice[2]
                        )
                    )
                }

                tvSpecies.text = groundInfo?.primarySpecies?.nameCn ?: ""
                tvSpeciesDes.setText(it.speciesInfo ?: "")
                etTreeNo.setText(it.treeSn ?: "")
                // The template turns a null value into "" and any other value into its text, for
                // example 1.5f into "1.5".
                etTreeHeight.setText("${it.heightTree ?: ""}")
                etTreeHeight2.setText("${it.heightUnderBranches ?: ""}")
                etTreeDbh.setText("${it.dbh ?: ""}")
                etTreeCrownBreadthLen.setText("${it.crownLength ?: ""}")
                etTreeCrownBreadthWidth.setText("${it.crownWidth ?: ""}")
                etTreeX.setText("${it.coordX ?: ""}")
                etTreeY.setText("${it.coordY ?: ""}")
                // Entries are matched on dic_key. When no entry matches, the label and the
                // selection stay as they were.
                phenologicalList.forEach { ph ->
                    if (ph.dic_key == it.phenological) {
                        tvPhenology?.text = ph.dic_value ?: ""
                        selectedPhenological = ph
                    }
                }
                healthStatusList.forEach { hld ->
                    if (hld.dic_key == it.healthStatus) {
                        tvHealthStatus?.text = hld.dic_value ?: ""
                        selectedHealthStatus = hld
                    }
                }
                etRemark.setText(it.remark ?: "")
                imageAdapter?.setList(it.imgUrl)

                //标本号
                val specimenNumSplice = it.spliceSpecimenNum()
                // The specimen number follows the same rule as the record code: it is applied only
                // when it splits into three parts.
                if (specimenNumSplice.size == 3) {
                    etSpecimenNo.setText(
                        CodeGroupView.TextValue(
                            specimenNumSplice[0],
                            specimenNumSplice[1],
                            specimenNumSplice[2]
                        )
                    )
                }
            }
        }
    }

    private fun saveRecord() {
        if (null == recordDto) {
            // A new DTO is seeded with the plot, quadrat, form and track ids from the arguments
            // and with the current user as creator.
            recordDto = SelleNexRecordDTO().also {
                it.createUser = UserCache.userId
                recordDto = it
                it.formId = formId
                it.groundUuid = groundUuid
                it.quadratUuid = quadratUuid
                it.quadratCode = quadratNum
                it.trackUuid = trackUuid
            }
        }

        recordDto?.let {
            // createTime is set only when it is empty, so a loaded record keeps its creation time
            // while updateTime changes on each save.
            if (TextUtils.isEmpty(it.createTime)) {
                it.createTime = DateUtil.getNowDateTime()
            }
            // An add gets a freshly generated uuid; an edit keeps the uuid it was opened with.
            it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            it.updateTime = DateUtil.getNowDateTime()
            it.updateUser = UserCache.userId
            it.sync = 1
            with(binding) {
                it.recordCode = tvRecordCode.getCode().toString()
                it.speciesId = selectedSpecies?.speciesId ?: ""
                it.speciesInfo = tvSpeciesDes.text.toString()
                it.treeSn = etTreeNo.text.toString()
                // Empty text is stored as null; other text goes through toFloat, so "12.34"
                // becomes 12.34f, and text that is not a number throws. The six fields below use
                // the same conversion.
                it.heightTree = etTreeHeight.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }

                it.heightUnderBranches = etTreeHeight2.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }
                it.dbh = etTreeDbh.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }
                it.crownLength = etTreeCrownBreadthLen.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }
                it.crownWidth = etTreeCrownBreadthWidth.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }
                it.coordX = etTreeX.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }
                it.coordY = etTreeY.text.toString().run {
                    if (this.isEmpty()) {
                        null
                    } else {
                        "$this".toFloat()
                    }
                }

                // The stored value is the dictionary dic_key, not the shown label, and it is null
                // when nothing was picked.
                it.phenological = selectedPhenological?.dic_key
                it.healthStatus = selectedHealthStatus?.dic_key
                it.imgUrl = imageAdapter?.getSelectedMedia()
                // Only the remark is trimmed; the species description and tree number are saved as
                // typed.
                it.remark = etRemark.getText().trim()
                it.specimenNum = etSpecimenNo.getCode()
            }
            // The view model saves the DTO, and the outcome arrives in savedRecordLiveData.
            viewModel.saveSelleNexRecord(it)
        }
    }

    /**
     * Builds a single-choice popup from dictionary entries, preselecting the entry whose uuid
     * matches the given selection.
     */
    private fun showOptionPopup(
        list: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit,
    ) {
        val showList = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var index = -1
        // The index is worked out over the same sorted order that the popup shows. It stays -1
        // when nothing is selected or the selected uuid is not in the list.
        list?.sortedBy { it.dic_key }?.forEachIndexed { i, sy ->
            if (selected?.uuid == sy.uuid) {
                index = i
            }

            showList.add(
                SingleOpPopup.SingleOpBean(
                    sy.dic_value ?: "",
                    sy,
                )
            )
        }

        // Back dismisses the popup, but a touch outside it does not.
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = {

                    },
                    confirmCallback = { _, bean ->
                        onSelected(bean)
                    },
                    backCallback = { _, _ ->

                    },
                    initialSelectIndex = index,
                    title = title,
                    datas = showList,
                    showClose = true,
                )
            ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result that is not RESULT_OK is ignored, including a cancelled species selection.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            162 -> {
                (data?.getSerializableExtra("data") as ArrayList<String>?)?.let {
                    if (it.isEmpty()) {
                        return
                    }
                    lifecycleScope.launch {
                        // The species lookup runs on the IO dispatcher, and the result is applied
                        // to the views back on the main thread inside lifecycleScope.
                        val newList = withContext(Dispatchers.IO) {
                            //通过 speciesId 获取物种
                            viewModel.model.listByFilter(
                                it,
                                CollectionRepository.getForestSiteCollection().id
                            )
                        }

                        // Only the first match is used, which fits the single selection requested
                        // with is_multiple false.
                        newList.firstOrNull()?.let { ss ->
                            selectedSpecies = ss
                            binding.tvSpecies.text = ss.nameCn ?: ""
                        }
                    }

                }
            }
        }
    }
}
