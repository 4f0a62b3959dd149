/*
 * Lets the user create or edit one fish-catch statistics record for a survey plot. Arguments
 * supply the plot, track, statistics and specimens identifiers. initView sets up the inputs, the
 * image grid and the buttons, then asks the view model for the statistics, the plot and the
 * managers. Observers receive those results: plot data fills the plot code, manager data caches
 * the fish collection, and item data fills the form through fillForm. A species comes from the
 * selector page (request 162) or from AI recognition, and confirming a save builds and submits the
 * DTO; the savedData observer then refreshes other screens, starts a sync check and closes the
 * page.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.nav.AiRecognizeLauncher
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.FishSurveyStatisticsAdapterData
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
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveyStatisticsFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.FishSurveyStatisticsViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/work2/FishingSurveyStatisticsAddFragment")
/**
 * 渔获物统计信息添加页面
 * 继承 BaseFragment
 */
class FishingSurveyStatisticsAddFragment :
    BaseFragment<Work2FishingSurveyStatisticsFillDetailBinding, FishSurveyStatisticsViewModel>() {
    /**
     * The last loaded data; fillForm reads remark, quantity, species and vo from it.
     */
    var adapterData: FishSurveyStatisticsAdapterData? = null
    /**
     * The DTO that is edited and submitted. When it is still null at save time, saveStatistics
     * creates a new one, so the page acts in add mode.
     */
    var statistics: FishSurveyStatisticsDTO? = null
    /**
     * Set both by the plotBundleData observer and by fillForm from fishCaptureVO, so whichever
     * arrives later wins. saveStatistics reads its trackUuid and id.
     */
    var plot: FishSurveyPlotDTO? = null
    var imageAdapter: ImageSelectAdapter? = null
    /**
     * Read from arguments. An empty statisticsUuid means add mode: it picks the title, the refresh
     * event and whether a new uuid is generated.
     */
    var plotUuid: String? = null
    var statisticsUuid: String? = null
    var specimensUuid: String? = null
    var trackId: String? = null
    /**
     * Shared by the AI launcher callback, fillForm and onActivityResult; saveStatistics copies its
     * speciesId.
     */
    private var selectedSpecies: SpeciesUiModel? = null
    /**
     * A result without a species leaves the previous selection and label unchanged.
     */
    private val speciesPickerLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let { species ->
            selectedSpecies = species
            binding.tvSpeciesName.setText(species.nameCn ?: "")
        }
    }
    /**
     * Filled on demand from CollectionRepository, or replaced when manager data arrives. Its id
     * scopes both species pickers.
     */
    var collection: CollectionBean? = null

    // 初始化参数，从 arguments 获取传递的参数
    override fun initArguments() {
        super.initArguments()
        // Without arguments every identifier stays null, and the page behaves as a new record.
        arguments?.let { bundle ->
            plotUuid = bundle.getString("uuid")
            trackId = bundle.getString("track_id")
            statisticsUuid = bundle.getString("statistics_uuid")
            specimensUuid = bundle.getString("specimens_uuid")
        }
    }

    // 初始化视图
    override fun initView() {
        super.initView()

        setFragmentTitleRes(if (statisticsUuid.isNullOrEmpty()) R.string.work2_fishing_survey_detail_record_statistics_fill_title
            else R.string.work2_fishing_survey_detail_record_statistics_edit_title,
        )

        binding.apply {
            // The total count uses integer mode with 0 decimals, capped at 100000. The weight and
            // length fields below use decimal mode with 2 decimals and share the bounds 0.0 to
            // 1,000,000.
            etTotalCount.configure(NumberEditText.InputMode.number, 0, 0.0, 100000.0)
            etTotalWeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMaxWeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMinWeight.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMaxLength.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMinLength.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMaxFullLength.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)
            etMinFullLength.configure(NumberEditText.InputMode.numberDecimal, 2, 0.0, 1_000_000.0)

            // 图片列表
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)

            // The imageAdapter!! inside the add callback is safe to dereference because the
            // callback only runs on a click, after this assignment has finished.
            imageAdapter = ImageSelectAdapter(
                fragment = this@FishingSurveyStatisticsAddFragment,
                onAddClickListener = { _, max ->
                    PictureHelper.selectMediaForFragment(
                        this@FishingSurveyStatisticsAddFragment,
                        SelectMimeType.ofImage(),
                        max,
                        resultCallback = OnImageResultCallback(imageAdapter!!, this@FishingSurveyStatisticsAddFragment)
                    )
                },
                onDeleteListener = { position, adapter -> adapter.removeAt(position) },
                initialMode = ImageSelectAdapter.DEFAULT_MODE,
            )
            // The first argument, 4, matches the GridLayoutManager span of 4 so the spacing lines
            // up with the columns.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4, // 每行列数
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = imageAdapter

            // Opens the single-choice selector scoped to the fish collection. Its result comes
            // back through onActivityResult under request code 162.
            tvSpeciesName?.clickWithTrigger {
                if (collection == null) {
                    collection = CollectionRepository.getFishCollection()
                }
                val args = Bundle().apply {
                    putString("collect_id", collection?.id)
                    putBoolean("is_multiple", false)
                }
                navigateForResult("/base/CommonSpeciesSelectorFragment", args, 162)
            }
            iconAiSpecies.clickWithTrigger {
                // AI recognition needs a connection, so the launcher is not started while offline.
                // Its result arrives in the speciesPickerLauncher callback.
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if (collection == null) {
                    collection = CollectionRepository.getFishCollection()
                }
                AiRecognizeLauncher.launch(speciesPickerLauncher, this@FishingSurveyStatisticsAddFragment, collection?.id, "animal")
            }

            tvCancel?.clickWithTrigger {
                // Leaving after confirmation drops all unsaved input; nothing is written.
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
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            tvOk.clickWithTrigger {
                // A blank code stops the save before the confirmation dialog is shown.
                val code = binding.etRecordCode.getCode(false).toString().trim()
                if (code.isEmpty()) {
                    showToast(getString(R.string.work2_please_input_survey_record_code))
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
                            // Runs only when the user confirms. The code passed here is the bare
                            // user part; saveStatistics adds the prefixes.
                            saveStatistics(code, binding)
                        },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        }

        // The loading indicator is dismissed by the plotBundleData or itemData observer, whichever
        // fires first.
        showLoading()
        // A null statisticsUuid or plotUuid is sent as an empty string. In add mode this still
        // yields itemData, which carries the defaults for the record code.
        viewModel.getFishSurveyStatistics(statisticsUuid ?: "", plotUuid ?: "")
        plotUuid?.let { viewModel.getFishSurveyPlot(it) }
        viewModel.getFishSurveyManagers()
    }

    /**
     * Fills the form in two stages. First, when specimensUuid is empty, the record code is
     * prefilled as remark, today's compact date and quantity, for example remark R, today and
     * quantity 3. Then, when a saved vo exists, it copies the plot, species, images, split record
     * code and measurements. Without a vo the method stops after the default code.
     */
    fun fillForm(data: FishSurveyStatisticsAdapterData?) {
        statistics = data?.vo
        adapterData = data
        if (specimensUuid.isNullOrEmpty()) {
            // 添加统计数据
            // 默认渔获物统计记录单号
            binding.etRecordCode.setText(
                CodeGroupView.TextValue(
                    adapterData?.remark ?: "",
                    DateUtils.getTodayCompact(),
                    adapterData?.quantity?.toString()
                )
            )
        }
        if (data?.vo == null) {
            return
        }
        adapterData?.vo?.fishCaptureVO?.let {
            plot = it
            binding.apply {
                tvPlotCode.setText(it.plotCode)
            }
        }
        selectedSpecies = adapterData?.species
        binding.apply {
            tvSpeciesName.setText(selectedSpecies?.nameCn ?: "")
        }
        imageAdapter?.setList(data.vo!!.imgUrl)
        var detail = data.vo!!.spliceRecordCode()
        // Only a code that splits into exactly three parts replaces the default code; any other
        // split keeps the default or the empty field.
        if (detail.size == 3) {
            binding.etRecordCode.setText(
                CodeGroupView.TextValue(
                    detail[0],
                    detail[1],
                    detail[2],
                )
            )
        }
        data?.vo?.apply {
            binding.etSpeciesDes.setText(speciesInfo ?: "")
            // Stored as a Long by saveStatistics. The count field is capped at 100000, so toInt
            // cannot overflow here.
            totalMantissa?.let { binding.etTotalCount.setText(it.toInt().toString()) }
            // Null measurements are skipped, so their fields stay empty rather than showing 0.
            totalWeight?.let { binding.etTotalWeight.setText(it.toString()) }
            weightMin?.let { binding.etMinWeight.setText(it.toString()) }
            weightMax?.let { binding.etMaxWeight.setText(it.toString()) }
            lengthBodyMin?.let { binding.etMinLength.setText(it.toString()) }
            lengthBodyMax?.let { binding.etMaxLength.setText(it.toString()) }
            lengthMin?.let { binding.etMinFullLength.setText(it.toString()) }
            lengthMax?.let { binding.etMaxFullLength.setText(it.toString()) }
            binding.etRemark.setText(remark ?: "")
        }
    }

    // 初始化观察者
    override fun observeViewModel() {
        super.observeViewModel()
        // Besides filling the plot, this ends the loading state started in initView.
        viewModel.plotBundleData.observe(this) {
            it?.record?.let { record ->
                plot = record
                binding.apply {
                    tvPlotCode.setText(record.plotCode)
                }
            }
            dismissLoading()
        }
        // Missing collection fields become empty strings. The saved collection is what later
        // getFishCollection calls return to the species pickers.
        viewModel.managerInfoData.observe(this) { collectionDto ->
            collectionDto?.colLibCollectionVO?.let {
                val id = it.id ?: ""
                val name = it.name ?: ""
                val coverImg = it.coverImg ?: ""
                collection = CollectionBean(coverImg, "", id, name)
                CollectionRepository.saveFishCollection(collection!!)
            }
        }
        viewModel.itemData.observe(this) {
            dismissLoading()
            // In edit mode a missing record means nothing can be edited, so the page shows a toast
            // and closes instead of opening an empty form.
            if (!statisticsUuid.isNullOrEmpty() && (it == null || it?.vo == null)) {
                showToast("未查询到历史数据")
                navigateBack()
                return@observe
            }
            fillForm(it)
        }
        viewModel.savedData.observe(this) {
            // Other screens are told whether this was an add or an update. The mode is decided by
            // statisticsUuid, not by the saved data.
            LiveBusCenter.refreshDataEvent(
                null,
                if (statisticsUuid.isNullOrEmpty()) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            navigateBack()
        }

    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 162 && data != null) {
            // The selector returns a serializable list of ids. A missing or empty list leaves the
            // current species unchanged.
            val list = data.getSerializableExtra("data") as ArrayList<String>? ?: return
            if (list.isEmpty()) return
            // The species lookup runs on the IO dispatcher and the UI update runs back on the main
            // thread. Only the first match is used, because the selector was opened in single
            // mode.
            lifecycleScope.launch {
                val resultList = withContext(Dispatchers.IO) {
                    (viewModel.repository as DataRepository).listByFilter(list, CollectionRepository.getFishCollection().id)
                }
                resultList.firstOrNull()?.let {
                    selectedSpecies = it
                    binding.tvSpeciesName.setText(it.nameCn ?: "")
                }
            }
        }
    }

    private fun saveStatistics(
        code: String,
        binding: Work2FishingSurveyStatisticsFillDetailBinding
    ) {
        // A new DTO takes its track from the loaded plot, falling back to the track_id argument,
        // and links to both the plot uuid and the plot's id.
        if (statistics == null) {
            statistics = FishSurveyStatisticsDTO()
            statistics?.trackUuid = plot?.trackUuid ?: trackId
            statistics?.createUser = UserCache.getUserId()
            statistics?.plotUuid = plotUuid
            statistics?.plotPcId = plot?.id
        }
        statistics?.apply {
            // 统计信息
            if (createTime.isNullOrEmpty()) {
                createTime = DateUtils.getNowDateTime()
            }
            // Add mode gets a fresh uuid. Edit mode reuses statisticsUuid so the submit updates
            // the same record.
            uuid = if (statisticsUuid.isNullOrEmpty()) CommonUtils.generateUuid() else statisticsUuid
            updateTime = DateUtils.getNowDateTime()
            updateUser = UserCache.getUserId()
            sync = 1
            // The stored code adds two prefixes to what the user typed. For example, a domain code
            // D1 and input 001 give "D1-" + SurveyTypes.fishRecord + "-001".
            recordCode = UserCache.getDomainCode() + "-" + SurveyTypes.fishRecord + "-" + code
            // Stays null when no species was chosen.
            speciesId = selectedSpecies?.speciesId
            speciesInfo = binding.etSpeciesDes.text.toString().trim()

            val totalCount = binding.etTotalCount.text.toString().trim()
            // An empty field is stored as null, not 0. For example, "" gives null and "12.50"
            // gives 12.5.
            totalMantissa = if (totalCount.isEmpty()) null else totalCount.toLong()
            val totalWeightValue = binding.etTotalWeight.text.toString().trim()
            totalWeight = if (totalWeightValue.isEmpty()) null else totalWeightValue.toDouble()
            val maxWeight = binding.etMaxWeight.text.toString().trim()
            weightMax = if (maxWeight.isEmpty()) null else maxWeight.toDouble()
            val minWeight = binding.etMinWeight.text.toString().trim()
            weightMin = if (minWeight.isEmpty()) null else minWeight.toDouble()
            val maxLength = binding.etMaxLength.text.toString().trim()
            lengthBodyMax = if (maxLength.isEmpty()) null else maxLength.toDouble()
            val minLength = binding.etMinLength.text.toString().trim()
            lengthBodyMin = if (minLength.isEmpty()) null else minLength.toDouble()
            val maxFullLength = binding.etMaxFullLength.text.toString().trim()
            lengthMax = if (maxFullLength.isEmpty()) null else maxFullLength.toDouble()
            val minFullLength = binding.etMinFullLength.text.toString().trim()
            lengthMin = if (minFullLength.isEmpty()) null else minFullLength.toDouble()


            // Images come from the adapter's current selection, including ones loaded by fillForm
            // and not removed.
            imgUrl = imageAdapter?.getSelectedMedia()
            remark = binding.etRemark.getText().trim()
            // The result arrives through the savedData observer, which handles the refresh, sync
            // and navigation.
            viewModel.submitFishSurveyStatisticsVo(this)
        }
    }

}
