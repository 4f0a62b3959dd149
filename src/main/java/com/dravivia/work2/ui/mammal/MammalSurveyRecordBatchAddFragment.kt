/*
 * Builds several mammal survey records at once for one track, one row per chosen species, and
 * submits them together. Loading runs as a chain: initView requests dictionaries, dictDataLive
 * fills the option lists and requests the track, and detailResultLive stores the track and fills
 * the header defaults. Species picked in the selector come back through appendSpeciesRecords and
 * speciesListLive and become DTOs in addSpeciesRecords. Header values (place, time, small site
 * name, sample line code) are shared fields, and applyBatchValues copies them onto every existing
 * row. Row edits go to a single-record screen, and the row travels there and back as JSON in
 * CollectionRepository's cache.
 */
package com.dravivia.work2.ui.mammal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.MammalSurveyRecordAdapterVO
import app.survey.validate.MammalSurveyValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2MammalSurveyRecordBatchBinding
import com.dravivia.work2.adapter.MammalSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.MammalSurveyViewModel
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work2/MammalSurveyRecordBatchAddFragment")
class MammalSurveyRecordBatchAddFragment : BaseFragment<Work2MammalSurveyRecordBatchBinding, MammalSurveyViewModel>() {
    /**
     * Stays null until detailResultLive delivers the track, so flAdd refuses to open the selector
     * before then; its revision is advanced as each record is built.
     */
    private var track: MammalSurveyRecordAdapterVO? = null

    /**
     * Read from the "track_id" argument; stamped on each record as trackUuid and passed on to the
     * single-record editor.
     */
    private var trackId: String? = null

    /**
     * Set to now by fillDefaults or by the picker; its epoch milliseconds become each row's
     * recordTime.
     */
    private var recordDate: Date? = null
    /**
     * Comes from the device location or the map picker, and is handed to the picker as its
     * starting point; while null, new rows get 0.0 for latitude and longitude.
     */
    private var currentGps: Gps? = null
    /**
     * Filled from managerInfoLive when online, or from the repository's stored mammal collection
     * when flAdd finds it still null.
     */
    private var collection: CollectionBean? = null

    private val speciesAdapter by lazy {
        MammalSurveyBatchAddAdapter(this)
    }
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_mammal_survey_batch_add_title)
        // The managers' collection is loaded only when the network is available; offline, the stored one is used.
        if (NetworkUtils.isConnected()) {
            viewModel.loadManagerInfo()
        }
        // Opens the map picker under request code 110, which onActivityResult handles.
        binding.tvPlace.clickWithTrigger {
            val bundle = Bundle()
            bundle.putSerializable("location_in", currentGps)
            navigateForResult("/map/LocationFragment", bundle, 110)
        }
        // If the picked date converts to null, recordDate becomes null and the rows are left
        // unchanged.
        binding.tvTime.clickWithTrigger {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(false)
                .asCustom(EjDateTimePicker(requireContext(), EjDateTimePicker.DATE_TIME, getString(R.string.work2_fishing_survey_detail_record_time), callBack = { date, _ ->
                    recordDate = date.toDate()?.also { v ->
                        applyBatchValues(recordDate = v)
                    }
                    binding.tvTime?.text = DateTimeUtils.formatMinute(recordDate)
                })).show()
        }
        // Debounced edits are pushed onto every row already listed; rows added later read these
        // fields directly in addSpeciesRecords.
        binding.etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                applyBatchValues(smallSiteName = text)
            }
        })
        binding.etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                applyBatchValues(sampleLineCode = text)
            }
        })
        binding.rv.run {
            isNestedScrollingEnabled = false
            adapter = speciesAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Tapping a row opens the single-record editor for that row.
            speciesAdapter.setOnItemClickListener { adapter, view, position ->
                onSpeciesItemClick(binding, adapter, view, position)
            }
        }
        // Blocked until the track has loaded, because new rows take their record code and revision
        // from it.
        binding.flAdd.clickWithTrigger {
            if (track == null) {
                showToast("稍等片刻")
                return@clickWithTrigger
            }
            if (collection == null) {
                collection = CollectionRepository.getMammalCollection()
            }
            val bundle = Bundle().apply {
                putString("collect_id", collection?.id)
                putBoolean("is_multiple", true)
            }
            // Opens the selector in multiple-choice mode under request code 162.
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, 162)
        }
        // Validation stops at the first failing row and names its species; nothing is submitted
        // until every row passes and the user confirms.
        binding.tvOk.clickWithTrigger {
            if (speciesAdapter.data.isEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }
            speciesAdapter.data.forEach { dto ->
                if (!MammalSurveyValidator.validate(requireContext(), false, dto)) {
                    showToast(getString(R.string.work2_un_fill_hint, dto.speciesName()))
                    return@clickWithTrigger
                }
            }
            showConfirmDialog {
                showLoading()
                viewModel.submitRecords(speciesAdapter.data)
            }
        }
        // This loading indicator stays up until detailResultLive, the end of the start-up chain,
        // dismisses it.
        showLoading()
        viewModel.loadDictDatas()
    }

    override fun initArgs() {
        super.initArgs()
        arguments?.run {
            trackId = getString("track_id")
        }
    }
    /**
     * Fills a blank sample line code or small site name with the trimmed header text, puts the row
     * in the repository's JSON cache instead of the bundle, and opens the editor with
     * batch_add_flag set; the edited row comes back under request code 215.
     */
    private fun onSpeciesItemClick(binding: Work2MammalSurveyRecordBatchBinding, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = speciesAdapter.getItem(position)
        if (TextUtils.isEmpty(item.sampleLineCode)) {
            item.sampleLineCode = binding.etSampleLineCode.text.trim().toString()
        }
        if (TextUtils.isEmpty(item.smallSiteName)) {
            item.smallSiteName = binding.etSmallPlaceName.text.trim().toString()
        }
        val jsonString = JsonUtils.toJson(item)

        // 将JSON字符串存储到缓存中
        CollectionRepository.saveJson(jsonString)
        val bundle = Bundle().apply {
            putString("track_id", trackId)
            putBoolean("batch_add_flag", true)
        }
        navigateForResult("/work2/MammalSurveyRecordAddFragment", bundle, 215)
    }

    /**
     * With unsaved rows, back shows a confirmation and returns true to consume the press; closing
     * sets saved so the guard no longer applies.
     */
    override fun onBackPressed(): Boolean {
        if (!saved && !speciesAdapter.data.isEmpty()) {
            showConfirmDialog(message = "关闭当前页面，页面数据不会保存，是否确认关闭", onCancel = {
            }) {
                saved = true
                finishPage()
            }
            return true
        }
        return super.onBackPressed()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Marks the page saved and closes it after a 1000 ms delay, so the success toast can
            // be seen.
            syncDone.observe(this@MammalSurveyRecordBatchAddFragment) {
                dismissLoading()
                showToast(getString(R.string.save_success))
                saved = true
                binding.tvOk.postDelayed({
                    finishPage()
                }, 1000)
            }
            // Entries with parent_id "0" are left out of each option list. The track is requested
            // only after the lists are filled, and flAdd waits for the track, so no row is built
            // before its defaults exist.
            viewModel.dictDataLive.observe(this@MammalSurveyRecordBatchAddFragment) { list ->
                mammalTraceOptions.addAll(
                    list.filter { it.code == SystemDict.DIC_CODE_MAMMAL_TRACE && it.parent_id != "0" }
                )
                abundanceOptions.addAll(
                    list.filter { it.code == SystemDict.DIC_CODE_ABUNDANCE && it.parent_id != "0" }
                )
                otherOptions.addAll(
                    list.filter { it.code == SystemDict.DIC_CODE_WATER_TYPE && it.parent_id != "0" }
                )
                viewModel.loadRecordDetail(null, trackId)
            }
            // Stores the loaded track and applies the header defaults.
            detailResultLive.observe(this@MammalSurveyRecordBatchAddFragment) { v ->
                dismissLoading()
                track = v
                fillDefaults()
            }
            // Appends the species that came back from appendSpeciesRecords as new rows.
            speciesListLive.observe(this@MammalSurveyRecordBatchAddFragment) {
                dismissLoading()
                addSpeciesRecords(it)
            }
            // Missing id, name or cover image become empty strings, and the collection is saved to
            // the repository so flAdd can use it offline.
            viewModel.managerInfoLive.observe(this@MammalSurveyRecordBatchAddFragment) { vo ->
                vo?.colLibCollectionVO?.run {
                    val id = this.id ?: ""
                    val name = this.name ?: ""
                    val coverImg = this.coverImg ?: ""
                    collection = CollectionBean(coverImg, "", id, name).apply {
                        CollectionRepository.saveMammalCollection(this)
                    }
                }
            }
        }
    }

    /**
     * Cancelled or failed results are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                /**
                 * 选择位置后回调
                 */
                data?.run {
                    // A chosen location replaces currentGps, is copied onto every row and is shown
                    // with its altitude.
                    getSerializableExtra("location_out")?.let {
                        val gps = it as Gps
                        currentGps = gps
                        applyBatchValues(gps)
                        binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
                    }
                }
            }

            162 -> {
                /**
                 * 常见物种列表选择后回调
                 */
                data?.run {
                    // An empty selection is ignored; otherwise the species are resolved against
                    // the stored mammal collection's id.
                    getSerializableExtra("data")?.let {
                        // 1. 添加到数据列表中
                        if ((it as ArrayList<*>).isEmpty()) return@run
                        showLoading()
                        viewModel.appendSpeciesRecords(it, CollectionRepository.getMammalCollection().id)
                    }
                }
            }

            215 -> {
                /**
                 * 物种列表子项点击后回调
                 */
                val result = CollectionRepository.getCachedJson()
                // The cache is cleared once read; if the JSON cannot be parsed, the list stays as
                // it was.
                result?.let { jsonString ->
                    // 2. 释放缓存
                    val dto= JsonUtils.fromJsonQuietly(jsonString,MammalSurveyRecordDTO::class.java)
                    CollectionRepository.saveJson("")
                    if (dto != null) {
                        speciesAdapter.updateItem(dto)
                    }
                }
            }
        }

    }

    /**
     * Set after a successful submit or a confirmed close, and checked by onBackPressed.
     */
    private var saved : Boolean=false
    /**
     * Null or empty input returns at once. Species already in the list, matched by speciesId, are
     * skipped, so re-picking a species never adds a second row for it.
     */
    private fun addSpeciesRecords(speciesItems: List<SpeciesTable>?) {
        if (speciesItems.isNullOrEmpty()) {
            return
        }
        val newItems = speciesItems.filter { species ->
            // 排除当前列表中已存在的 speciesId
            speciesAdapter.data.none { it.speciesId == species.species_id }
        }
        val list = newItems.map { species ->
            MammalSurveyRecordDTO().apply {
                trackUuid = trackId
                createUser=UserCache.getUserId()
                createTime= DateTimeUtils.getNowDateTime()
                recordTime = recordDate?.time
                updateTime = DateTimeUtils.getNowDateTime()
                updateUser=UserCache.getUserId()
                // Keeps an existing uuid and generates one only when it is empty.
                uuid = if(TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
                sync=1
                // A track with no text uses "batch" as that segment of the record code.
                val current=track?.text?:""
                var currentText =current
                if(TextUtils.isEmpty(currentText)){
                    currentText="batch"
                }
                // The code takes the revision before it is advanced; with revision 3, the first
                // new row ends in -3, the track moves to 4, and the next row ends in -4; a null
                // revision yields -1 and then 2.
                val num=track?.revision?:1
                recordCode="${UserCache.getDomainCode()}-${SurveyTypes.mammal}-$currentText-${DateTimeUtils.getTodayCompact()}-${num}"
                track?.let {
                    val currentReversion=(it.revision?:1)+1;
                    it.revision=currentReversion
                }
                latitude = currentGps?.lat ?: 0.0
                longitude = currentGps?.lng ?: 0.0
                altitude = currentGps?.alt

                // 从 SpeciesTable 填充物种信息
                speciesId = species.species_id
                // Header texts are copied untrimmed here, unlike onSpeciesItemClick, which trims
                // them.
                sampleLineCode = binding.etSampleLineCode.text.toString()
                smallSiteName = binding.etSmallPlaceName.text.toString()

                // 先给各种可选维度一个默认值
                if(this.mammalTrace.isNullOrEmpty()){
                    mammalTrace = mammalTraceOptions.firstOrNull()?.dic_key ?: ""
                }
                if(TextUtils.isEmpty( this.traceAbundance)){
                    traceAbundance = abundanceOptions.firstOrNull()?.dic_key ?: ""
                }
                // 痕迹类型不包含对应编码时，相应数量置 0
                  if(!MammalSurveyValidator.containsCode128(this.mammalTrace?.split(","))){
                        count=0
                    }
                    if(!MammalSurveyValidator.containsCode128(this.mammalTrace?.split(","))){
                        femaleCount=0
                    }
                    if(!MammalSurveyValidator.containsCode128(this.mammalTrace?.split(","))){
                        maleCount=0
                    }
                    if(!MammalSurveyValidator.containsCode128(this.mammalTrace?.split(","))){
                        larvaeCount=0
                    }
                    if (!MammalSurveyValidator.containsCode6(this.mammalTrace?.split(","))){
                        eggsCount=0
                    }
                speciesTable=species
            }
        }
        // New rows are appended after the existing ones.
        speciesAdapter.addData(list)


    }
    /**
     * Uses the device's current location when one is available, resets the record time to now, and
     * brings over the small site name and sample line code from the track's record; setText also
     * fires the debounced watchers.
     */
    private fun fillDefaults() {
        LocationUtils.getCurrentLocation()?.let {
            currentGps = Gps(it.altitude, it.latitude, it.longitude)
        }
        currentGps?.let {
            binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        recordDate=DateTimeUtils.now()
        binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)
        // 从轨迹的默认记录中带出小地名和样线编号
        track?.mammalRecord?.let { record ->
            binding.etSmallPlaceName.setText(record.smallSiteName ?: "")
            binding.etSampleLineCode.setText(record.sampleLineCode ?: "")
        }
    }
    /**
     * Only non-null arguments are written, so each caller changes one field on every row; for
     * example, applyBatchValues(sampleLineCode = "L2") changes only that code and leaves each
     * row's place, time and site name as they were.
     */
    private fun applyBatchValues(
        gps: Gps? = null,
        recordDate: Date? = null,
        sampleLineCode: String? = null,
        smallSiteName: String? = null
    ) {
        speciesAdapter.data.forEach { dto ->
            gps?.let {
                dto.latitude = it.lat
                dto.longitude = it.lng
                dto.altitude = it.alt
            }
            recordDate?.let { dto.recordTime = it.getTime() }
            sampleLineCode?.let { dto.sampleLineCode = it }
            smallSiteName?.let { dto.smallSiteName = it }
        }
    }
    /**
     * Filled from the dictionaries in dictDataLive; the first trace and abundance entries become
     * the defaults for new rows.
     */
    private var mammalTraceOptions = ArrayList<SystemDict>()
    private var abundanceOptions = ArrayList<SystemDict>()
    private var otherOptions = ArrayList<SystemDict>()

}
