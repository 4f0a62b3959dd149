/*
 * Lets the user create or edit one shrub record inside a quadrat, then store it locally through
 * the view model. initParam reads the context ids from the arguments, and initData sets up the
 * inputs, click handlers and photo grid before it requests the dictionary tables. When the
 * dictionaries arrive, the fragment asks for the record, so stored keys can be matched against
 * loaded options when recordDetailLiveData binds the views. Confirming runs saveRecord, which
 * builds or updates the DTO and hands it to the view model. savedRecordLiveData then fires a
 * refresh event, requests an upload check and navigates back.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSurveyBushRecordFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexRecordViewModel
import com.luck.picture.lib.config.SelectMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.SelleNexRecordAdapterData

/**
 * desc 样方里成分 （灌木） 新建/编辑
 */
@Route(path = "/work2/VegeSurveyQuadratBushRecordAddFragment")
class SelleNexQuadratBushRecordAddFragment :
    BaseFragment<Work2VegetationQuadratSurveyBushRecordFillBinding, SelleNexRecordViewModel>() {

    /**
     * 路线uuid  相关参数从上一个界面传递参数拿到
     */
    var trackUuid: String? = null

    /**
     * 记录uuid 唯一键
     */
    private var recordUuid: String? = null

    /**
     * 地块uuid 相关参数从上一个界面传递参数拿到
     */
    private var groundUuid: String? = null

    private var groundType: String? = null

    /**
     * 样方id  相关参数从上一个界面传递参数拿到
     */
    private var quadratUuid: String? = null

    /**
     * 样方编号  相关参数从上一个界面传递参数拿到
     */
    private var quadratNum: Int? = null

    /**
     * 表单id   相关参数从上一个界面传递参数拿到
     */
    private var formId: String? = null

    /**
     * Currently chosen species. It is set by the AI launcher, by the selector result (request 162)
     * and by bindRecordToViews, and saveRecord reads its speciesId.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Loaded DTO when editing. For a new entry it stays null until saveRecord builds one with the
     * context ids.
     */
    private var record: SelleNexRecordDTO? = null
    /**
     * Wrapper returned by the view model, supplying primarySpecies plus the remark, note and
     * displayIndex used as default code parts.
     */
    private var adapterData: SelleNexRecordAdapterData? = null

    //花期
    private var phenologicalOptions = arrayListOf<SystemDict>()
    /**
     * Selected flowering-period entry; only its dic_key is written to the record.
     */
    private var phenological: SystemDict? = null

    //生长情况
    private var healthStatusOptions = arrayListOf<SystemDict>()
    private var healthStatus: SystemDict? = null

    /**
     * Fetched lazily on the first species click and reused, its id scopes the species search.
     */
    private var collection: CollectionBean? = null


    /**
     * Shows a single-choice popup that fires onSelected as soon as an item is tapped, with no
     * confirm step. Null options give an empty list with selectedIndex -1.
     */
    private fun showOptionPopup(
        options: List<SystemDict>?,
        selected: SystemDict?,
        title: String,
        onSelected: (SystemDict?) -> Unit
    ) {
        val data = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        // The preselected index is taken after sorting, so it matches the displayed order. For
        // example, keys 3, 1, 2 with the selection on key 2 display as 1, 2, 3 and yield index 1.
        // The match is by uuid, not by key.
        options?.sortedBy { it.dic_key }?.forEachIndexed { index, item ->
            if (selected?.uuid == item.uuid) {
                selectedIndex = index
            }
            data.add(SingleOpPopup.SingleOpBean(item.dic_value ?: "", item))
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasShadowBg(false)
            .asCustom(
                SingleOpPopup<SystemDict>(
                    requireContext(),
                    {},
                    { _, item -> onSelected(item) },
                    { _, _ -> },
                    selectedIndex,
                    title,
                    datas = data,
                    needConfirm = false
                )
            )
            .show()
    }

    /**
     * The species and its label are replaced only when the result carries a species; otherwise the
     * earlier choice stays.
     */
    private val speciesPickerLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let { picked ->
            species = picked
            mBinding.tvSpecies.text = picked.nameCn ?: ""
        }
    }


    /**
     * Assigned in initData. The add-photo callback dereferences it with !!, relying on that
     * assignment happening before any click.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    override fun initData() {
        super.initData()
        setFragmentTitle("灌木")

        mBinding.apply {
            run {
                // Height and diameter accept two decimals; counts accept none. The upper bound
                // 2147483647 equals Int.MAX_VALUE, which keeps the later toInt calls in range.
                etAverageHeight.configure(NumberEditText.InputMode.numberDecimal,2, 0.0, 2147483647.0)
                etAverageDiameter.configure(NumberEditText.InputMode.numberDecimal,2, 0.0, 2147483647.0)
                etBranchesNum.configure(NumberEditText.InputMode.number,0, 0.0, 2147483647.0)
                etPlantsNum.configure(NumberEditText.InputMode.number, 0,0.0, 2147483647.0)
                // Coverage and abundance are whole numbers capped at 100.
                etCoverage.configure(NumberEditText.InputMode.number, 0,0.0, 100.0)
                etAbundance.configure(NumberEditText.InputMode.number, 0,0.0, 100.0)
            }
            run {
                tvSpecies.clickWithTrigger {
                    // The collection is fetched once and reused by both species pickers.
                    if (collection == null) {
                        collection = CollectionRepository.getForestSiteCollection()
                    }
                    val params = Bundle()
                    params.putString("collect_id", collection?.id)
                    params.putBoolean("is_multiple", false)
                    // Request code 162 must match the branch in onActivityResult, which reads the
                    // returned name list.
                    startForResult("/base/CommonSpeciesSelectorFragment", params, 162)
                }
                iconAiSpecies.clickWithTrigger {
                    // AI recognition needs a connection, so it shows a toast and stops when
                    // offline.
                    if (!NetworkUtils.isConnected()) {
                        this@SelleNexQuadratBushRecordAddFragment.showErrorToast(getString(R.string.net_work_disable))
                        return@clickWithTrigger
                    }
                    if (collection == null) {
                        collection = CollectionRepository.getForestSiteCollection()
                    }
                    AiRecognizeLauncher.launch(
                        speciesPickerLauncher,
                        this@SelleNexQuadratBushRecordAddFragment,
                        collection?.id,
                        "plant"
                    )
                }
            }
            // 照片上传及相关配置
            rvImage.run {
                isNestedScrollingEnabled = false
                // Photos are laid out four per row.
                layoutManager = GridLayoutManager(requireContext(), 4)
                imageAdapter = ImageSelectAdapter(
                    this@SelleNexQuadratBushRecordAddFragment,
                    null,
                    onAddClickListener = { adapter, maxCount ->
                        PictureHelper.selectMediaForFragment(
                            this@SelleNexQuadratBushRecordAddFragment,
                            SelectMimeType.ofImage(),
                            maxCount,
                            resultCallback = OnImageResultCallback(
                                imageAdapter!!,
                                this@SelleNexQuadratBushRecordAddFragment
                            )
                        )
                    },
                    onDeleteListener = { index, adapter ->
                        adapter.removeAt(index)
                    },
                    initialMode = ImageSelectAdapter.MODE_CAMERA
                )
                adapter = imageAdapter
            }
            run {
                tvPhenological.clickWithTrigger {
                    // Passing the current selection lets the popup preselect it. The callback
                    // stores the item and shows its dic_value, or an empty string for null.
                    showOptionPopup(phenologicalOptions, phenological, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_phenological)) { item ->
                        phenological = item
                        tvPhenological.text = item?.dic_value ?: ""
                    }
                }
                tvHealthStatus.clickWithTrigger {
                    showOptionPopup(healthStatusOptions, healthStatus, getString(R.string.work2_vegetation_survey_quadrat_survey_record_fill_health_status)) { item ->
                        healthStatus = item
                        tvHealthStatus.text = item?.dic_value ?: ""
                    }
                }
                tvCancel.clickWithTrigger {
                    // Confirming the cancel dialog leaves without saving anything.
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", {
                            navigateBack()
                        }, {}, false, R.layout.base_comfirm_dialog)
                        .show()
                }
                tvOk.clickWithTrigger {
                    // Both code groups must be non-empty; otherwise the tap is ignored silently
                    // with no message.
                    if (TextUtils.isEmpty(tvRecordCode.getCode())) return@clickWithTrigger
                    if (TextUtils.isEmpty(etSpecimenNo.getCode())) return@clickWithTrigger
                    XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                            // This loading indicator is dismissed by the savedRecordLiveData
                            // observer.
                            showLoading()
                            saveRecord()
                        }, {}, false, R.layout.base_comfirm_dialog)
                        .show()
                }
            }
        }

        // The loading shown here is dismissed once recordDetailLiveData delivers. Requesting the
        // dictionaries starts that chain, because the dictionary observer fetches the record.
        showLoading()
        //获取字典表
        viewModel.getDicDataTables()
        viewModel.fetchCollectionManager(false)
    }

    override fun initParam() {
        super.initParam()
        val bundle = arguments
        if (bundle != null) {
            // A null or empty uuid marks a new record. saveRecord, bindRecordToViews and the save
            // event all branch on this.
            recordUuid = bundle.getString("uuid")
            groundUuid = bundle.getString("groundUuid")
            groundType = bundle.getString("groundType")
            quadratUuid = bundle.getString("quadratUuid")
            // A missing quadrat_num becomes -1, which is then shown as the quadrat code.
            quadratNum = bundle.getInt("quadrat_num", -1)
            formId = bundle.getString("form_id")
            trackUuid = bundle.getString("track_uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The loading is dismissed even when uuid is null. In that case the fragment stays open
        // and no event or toast is sent.
        viewModel.savedRecordLiveData.observe(this) { uuid ->
            dismissLoading()
            if (uuid == null) {
                return@observe
            }
            // The event type depends on recordUuid: "add" when recordUuid is empty, otherwise
            // "update".
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(recordUuid)) {
                    "add"
                } else {
                    "update"
                }
            )
            // Saving only stores locally, so the sync manager is asked to check for pending
            // uploads.
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            navigateBack()
        }
        // This delivery ends the loading started in initData.
        viewModel.recordDetailLiveData.observe(this) { record ->
            dismissLoading()
            adapterData = record
            // Stays null for a new entry, so bindRecordToViews skips the saved-field block.
            this.record = record?.record
            bindRecordToViews()
        }

        // addAll appends, so a second emission would add duplicate options. Entries whose
        // parent_id is "0" are left out of both lists.
        viewModel.dicTablesData.observe(this) { list ->
            list!!
            healthStatusOptions.addAll( list.filter {
                it.code == SystemDict.DIC_CODE_HEALTH_STATUS && it.parent_id != "0"
            })
            phenologicalOptions.addAll(list.filter {
                it.code == "phenological" && it.parent_id != "0"
            })
            // Fetching the record only after the options are filled lets bindRecordToViews match
            // stored keys. Missing ids are sent as empty strings.
            viewModel.getSelleNexRecord(
                recordUuid ?: "", groundUuid ?: "", quadratUuid ?: "", formId ?: "",null
            )
        }
    }

    /**
     * 将数据绑定到条目
     */
    private fun bindRecordToViews() {
        mBinding.apply {
            // Shows -1 when the argument was missing.
            tvQuadratCode.text = quadratNum.toString()
            // Overwrites any species picked before the record arrived.
            species = adapterData?.primarySpecies
            // New records get default code groups: the remark or note as the prefix, today's
            // compact date and the display index.
            if(TextUtils.isEmpty(recordUuid)) {
                //初始值 空值
                tvRecordCode.setText(
                    CodeGroupView.TextValue(
                        adapterData?.remark,
                        DateUtil.getTodayCompact(),
                        adapterData?.displayIndex?.toString()
                    )
                )
                etSpecimenNo.setText(
                    CodeGroupView.TextValue(
                        adapterData?.note,
                        DateUtil.getTodayCompact(),
                        adapterData?.displayIndex?.toString()
                    )
                )
            }
            // Runs only for a loaded record. If spliceRecordCode does not yield exactly three
            // parts, the code view is left as is, which is blank when editing.
            record?.let { saved ->
                val code = saved.spliceRecordCode()
                if(code.size == 3){
                    tvRecordCode.setText(CodeGroupView.TextValue(code[0], code[1], code[2]))
                }
                tvSpecies.text = adapterData?.primarySpecies?.nameCn?:""
                tvSpeciesDes.setText(saved.speciesInfo ?: "")
                etAverageHeight.setText(saved.heightAverage?.toString() ?: "")
                etAverageDiameter.setText(saved.diameterAverage?.toString() ?: "")
                etPlantsNum.setText(saved.plantsNum?.toString() ?: "")
                etBranchesNum.setText(saved.branchesNum?.toString() ?: "")
                etCoverage.setText(saved.coverage?.toString() ?: "")
                etAbundance.setText(saved.abundance?.toString() ?: "")

                /**
                 * Matches the stored dic_key to an option. With no match, the selection stays null
                 * and the label is unchanged.
                 */
                phenologicalOptions.forEach {
                    if (it.dic_key == saved.phenological) {
                        tvPhenological?.text = it.dic_value ?: ""
                        phenological = it
                    }
                }
                healthStatusOptions.forEach {
                    if (it.dic_key == saved.healthStatus) {
                        tvHealthStatus?.text = it.dic_value ?: ""
                        healthStatus = it
                    }
                }
                etRemark.setText(saved.remark ?: "")
                /**
                 * Loads the saved images into the photo grid so they are kept or removed on the
                 * next save.
                 */
                imageAdapter?.setList(saved.imgUrl)
                val specimen = saved.spliceSpecimenNum()
                if(specimen.size == 3){
                    etSpecimenNo.setText(CodeGroupView.TextValue(specimen[0], specimen[1], specimen[2]))
                }
            }
        }
    }

    /**
     * 保存，只负责保存，提交由系统后续自动发起
     */
    private fun saveRecord() {
        // A DTO is built only when none was loaded. It takes the context ids from the arguments
        // and the current user as creator.
        record = record ?: SelleNexRecordDTO().apply {
            this.createUser = UserCache.userId
            this.formId = this@SelleNexQuadratBushRecordAddFragment.formId
            this.groundUuid = this@SelleNexQuadratBushRecordAddFragment.groundUuid
            this.quadratUuid = this@SelleNexQuadratBushRecordAddFragment.quadratUuid
            this.quadratCode = this@SelleNexQuadratBushRecordAddFragment.quadratNum
            this.trackUuid = this@SelleNexQuadratBushRecordAddFragment.trackUuid
        }
        record?.run {
            /**
             * An existing createTime is kept, so editing keeps the original creation time.
             */
            if (TextUtils.isEmpty(this.createTime)) {
                this.createTime = DateUtil.getNowDateTime()
            }
            /**
             * A new uuid is generated for new records. When editing, recordUuid is reused, so the
             * save replaces the same record.
             */
            this.uuid = if (TextUtils.isEmpty(recordUuid)) {
                CommonUtils.generateUuid()
            } else {
                recordUuid
            }
            this.updateTime = DateUtil.getNowDateTime()
            this.updateUser = UserCache.userId
            this.sync = 1
            mBinding.apply {
                //物种
                this@run.recordCode = tvRecordCode.getCode().toString()
                // Stored as an empty string when no species was chosen.
                this@run.speciesId = species?.speciesId?:""
                this@run.speciesInfo = tvSpeciesDes.text.toString()
                //平均高度
                val averageHeight = etAverageHeight.text.toString()
                // Empty fields are stored as null and others are parsed, so "1.25" becomes 1.25f.
                // toFloat throws NumberFormatException on text that is not a number.
                this@run.heightAverage = if(TextUtils.isEmpty(averageHeight)) null else averageHeight.toFloat()
                //平均直径
                val averageDiameter = etAverageDiameter.text.toString()
                this@run.diameterAverage = if(TextUtils.isEmpty(averageDiameter)) null else averageDiameter . toFloat ()
                //分株数
                val plantsNum = etPlantsNum.text.toString()
                // Counts are parsed with toInt; the configured cap of Int.MAX_VALUE keeps accepted
                // values within Int range.
                this@run.plantsNum = if(TextUtils.isEmpty(plantsNum)) null else plantsNum.toInt()
                //分支数
                val branchesNum = etBranchesNum.text.toString()
                this@run.branchesNum =
                    if(TextUtils.isEmpty(branchesNum)) null else branchesNum.toInt()
                //覆盖度
                val coverage = etCoverage.text.toString()
                this@run.coverage = if(TextUtils.isEmpty(coverage)) null else coverage.toInt()
                //丰富度
                val abundance = etAbundance.text.toString()
                this@run.abundance = if(TextUtils.isEmpty(abundance)) null else abundance.toInt()
                //花期
                this@run.phenological = this@SelleNexQuadratBushRecordAddFragment.phenological?.dic_key
                //生长情况
                this@run.healthStatus = this@SelleNexQuadratBushRecordAddFragment.healthStatus?.dic_key
                //照片
                this@run.imgUrl = imageAdapter?.getSelectedMedia()
                //备注
                this@run.remark = etRemark.getText().trim()
                //标本号
                this@run.specimenNum = etSpecimenNo.getCode()
                // The outcome comes back through savedRecordLiveData, which dismisses the loading
                // started before this call.
                viewModel.saveSelleNexRecord(this@run)
            }
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            162 -> {
                // The selector returns an ArrayList of names under "data"; the cast is unchecked.
                val names = data?.getSerializableExtra("data") as ArrayList<String>?
                if (names.isNullOrEmpty()) return
                // The lookup runs on the IO dispatcher. Only the first match is used, since the
                // selector was opened with is_multiple false.
                lifecycleScope.launch {
                    val first = withContext(Dispatchers.IO) {
                        val repo = viewModel.model
                        val collection = CollectionRepository.getForestSiteCollection()
                        repo.listByFilter(names, collection.id)
                    }.firstOrNull()
                    // When no species matches the names, the previous selection stays.
                    if (first != null) {
                        species = first
                        mBinding.tvSpecies.text = first.nameCn ?: ""
                    }
                }
            }
        }
    }
}
