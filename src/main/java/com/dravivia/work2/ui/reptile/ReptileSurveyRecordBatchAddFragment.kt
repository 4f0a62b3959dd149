/*
 * Builds a batch of reptile survey records, one per chosen species, that share one header of
 * location, record time, sample line code and small site name, and submits them together. initView
 * starts a loading chain: the dictionary request comes first, its result requests the track
 * detail, and that detail sets track and fills the header. Species picked on the selector screen
 * go to the view model, and its speciesData result becomes new rows through addSpeciesRecords.
 * Header changes are pushed into the rows through updateRecords. A tapped row is handed to the
 * single-record editor through a JSON cache in CollectionRepository and read back from that cache
 * when the editor returns.
 */
package com.dravivia.work2.ui.reptile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.elranix.lib_base.widget.EjDateTimePicker
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2ReptileSurveyRecordBatchAddBinding
import com.dravivia.work2.adapter.ReptileSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.ReptileSurveyRecordAdapterVO
import app.survey.validate.ReptileSurveyValidator
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Date

@Route(path = "/work2/ReptileSurveyRecordBatchAddFragment")
class ReptileSurveyRecordBatchAddFragment : BaseFragment<Work2ReptileSurveyRecordBatchAddBinding, ReptileSurveyViewModel>() {


    /**
     * Stays null until a location is read or picked; rows created while it is null get 0.0 for
     * latitude and longitude and a null altitude.
     */
    private var location: Gps? = null
    private var recordTime: Date? = null
    /**
     * Set by the recordItemData observer; the add button refuses to open the species picker until
     * it is non-null, and its pageIndex is advanced as record codes are issued.
     */
    private var track: ReptileSurveyRecordAdapterVO? = null
    /**
     * Taken from the "track_id" argument, written into each record's trackUuid and passed on to
     * the single-record editor.
     */
    private var trackId: String? = null
    /**
     * Filled from manager info or from CollectionRepository; its id scopes the species picker.
     */
    private var collection: CollectionBean? = null
    /**
     * Set after a successful save or a confirmed discard, so onBackPressed stops asking.
     */
    private var saved = false

    private val adapter: ReptileSurveyBatchAddAdapter by lazy {
        ReptileSurveyBatchAddAdapter(this)
    }

    /**
     * Collects water-type dictionary entries whose parent_id is not "0".
     */
    private val speciesList = arrayListOf<SystemDict>()

    /**
     * Drops species whose species_id already matches a row, then builds one DTO per remaining
     * species and appends them; a null or empty list does nothing. Example: picking A, B and C
     * while A is already listed adds two rows.
     */
    private fun addSpeciesRecords(list: List<SpeciesTable>?) {
        if (list.isNullOrEmpty()) return

        // 过滤已存在的物种
        val filteredList = list.filter { newItem ->
            adapter.data.none { existingItem ->
                newItem.species_id == existingItem.speciesId
            }
        }

        val records = filteredList.map { species ->
            val dto = ReptileSurveyRecordDTO().apply {
                this.trackUuid = trackId
                this.createUser = UserCache.userId
                this.createTime = DateTimeUtils.getNowDateTime()
                this.recordTime = this@ReptileSurveyRecordBatchAddFragment.recordTime?.time
                this.updateTime = DateTimeUtils.getNowDateTime()
                this.updateUser = UserCache.userId
                // A fresh DTO has no uuid yet, so a new one is generated here.
                this.uuid = if (TextUtils.isEmpty(this.uuid)) {
                    CommonUtils.generateUuid()
                } else {
                    this.uuid
                }
                this.sync = 1
                // When the track has no remark, "batch" is used inside the record code.
                val remark: String = track?.remark?.takeIf { it.isNotEmpty() } ?: "batch"

                // The code takes the current pageIndex, and the incremented value is written back
                // to the track, so each record in the loop gets the next number. Example:
                // pageIndex 3 gives "...-3" and stores 4, so the next species gets "...-4". With
                // no track, every code ends in 1.
                var pageIndex = track?.pageIndex ?: 1
                this.recordCode = "${UserCache.domainCode}-${SurveyTypes.instance.reptile}-${remark}-" +
                        "${DateTimeUtils.getTodayCompact()}-${pageIndex++}"
                track?.let {
                    it.pageIndex = pageIndex
                }
                latitude = location?.lat ?: 0.0
                longitude = location?.lng ?: 0.0
                altitude = location?.alt ?: null
                speciesId =  species.species_id
                // Line code and site name are copied from the header fields as they read when the
                // row is created.
                this.sampleLineCode = binding.etSampleLineCode.text.toString()
                this.smallSiteName = binding.etSmallPlaceName.text.toString()
                // Counts start at zero, and the user fills them in through the row editor.
                this.adultCount = 0
                this.subadultCount = 0
                this.larvaeCount = 0
                this.speciesTable = species
            }
            return@map dto
        }
        adapter.addData(records)
    }

    /**
     * Keeps any earlier location when no current fix is available, resets the time to now, and
     * pre-fills the two text fields from the track's local survey.
     */
    private fun bindHeader() {
        LocationUtils.getCurrentLocation()?.let { locationResult ->
            location = Gps(locationResult.altitude, locationResult.latitude, locationResult.longitude)
        }
        location?.let {
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        recordTime = DateTimeUtils.now()
        binding.tvTime.text = DateTimeUtils.formatMinute(recordTime)

        track?.let { info ->
            info.localSurvey?.let { locals ->
                binding.etSmallPlaceName.setText(locals.smallSiteName ?: "") // 小地点
                binding.etSampleLineCode.setText(locals.sampleLineCode ?: "") // 样线编号
            }
        }
    }

    /**
     * A null argument leaves that field untouched, so each caller passes only what changed.
     * Example: updateRecords(null, time, null, null) rewrites only recordTime on every row.
     */
    private fun updateRecords(latest: Gps?, time: Date?, lineCode: String?, smallName: String?) {
        adapter.data.forEach {
            latest?.let { gps ->
                it.latitude = gps.lat
                it.longitude = gps.lng
                it.altitude = gps.alt
            }
            time?.let { dt ->
                it.recordTime = dt.time
            }
            lineCode?.let { code ->
                it.sampleLineCode = code
            }
            smallName?.let { name ->
                it.smallSiteName = name
            }
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_reptile_survey_batch_add_title)

        // Manager info is requested only when online; its observer supplies the collection.
        if (NetworkUtils.isConnected()) {
            viewModel.loadManagerInfo()
        }


        // The map screen gets the current location, and the picked one comes back under request
        // code 110.
        binding.tvPlace.clickWithTrigger {
            val params = Bundle()
            params.putSerializable("location_in", location)
            navigateForResult("/map/LocationFragment", params, 110)
        }


        // A picked time replaces the header time and the recordTime of every row.
        binding.tvTime.clickWithTrigger {
            EjDateTimePicker(requireContext(), EjDateTimePicker.DATE_TIME, getString(R.string.work2_fishing_survey_detail_record_time),
                callBack = { start, _ ->
                    recordTime = start.toDate()
                    updateRecords(null, recordTime, null, null)
                    binding.tvTime.text = DateTimeUtils.formatMinute(recordTime)
                }).run {
                XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(this).show()
            }
        }

        // After the debounce, the typed text, even when empty, overwrites smallSiteName on every
        // row.
        binding.etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                updateRecords(null, null, null, text)
            }
        })
        binding.etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(text: String) {
                super.onDebouncedTextChanged(text)
                updateRecords(null, null, text, null)
            }
        })

        binding.rv.apply {
            this.isNestedScrollingEnabled = false
            this.adapter = this@ReptileSurveyRecordBatchAddFragment.adapter
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }//recyclerView

        // Blank line code or site name on the row is filled from the header first, then the row is
        // cached as JSON for the editor. The edited copy is read back from that cache when the
        // editor returns under request 215.
        adapter.setOnItemClickListener { _, _, position ->
            val current = adapter.getItem(position)
            if (TextUtils.isEmpty(current.sampleLineCode)) {
                current.sampleLineCode = binding.etSampleLineCode.text.trim().toString()
            }
            if (TextUtils.isEmpty(current.smallSiteName)) {
                current.smallSiteName = binding.etSmallPlaceName.text.trim().toString()
            }
            CollectionRepository.saveJson(JsonUtils.toJson(current))

            val params = Bundle()
            params.putString("track_id", trackId)
            params.putBoolean("batch_add_flag", true)
            navigateForResult("/work2/ReptileSurveyRecordAddFragment", params, 215)
        }

        binding.flAdd.clickWithTrigger {
            if (track == null) {
                showToast("稍等片刻")
                return@clickWithTrigger
            }
            // When manager info has not supplied a collection, the one stored in
            // CollectionRepository is used.
            if (collection == null) {
                collection = CollectionRepository.getReptileCollection()
            }
            val map = Bundle()
            map.putString("collect_id", collection?.id)
            map.putBoolean("is_multiple", true)
            navigateForResult("/base/CommonSpeciesSelectorFragment", map, 162)
        }


        // Rows are validated in order, and the first one that fails stops the submit with a toast
        // naming its species; only when every row passes does the confirm dialog submit them.
        binding.tvOk.clickWithTrigger {
            if (adapter.data.isEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }

            adapter.data.forEach {
                if (!ReptileSurveyValidator.validate(requireContext(), false, it)) {
                    showToast(getString(R.string.work2_un_fill_hint, it.speciesName()))
                    return@clickWithTrigger
                }
            }
            showDialog {
                showLoading()
                viewModel.submitReptileSurveyRecords(adapter.data)
            }
        }

        // This loading indicator is dismissed only once the dictionary request and the track
        // detail request that follows it have both returned.
        showLoading()
        viewModel.getDictDatas(SystemDict.DIC_CODE_WATER_TYPE)
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            trackId = it.getString("track_id")
        }
    }

    override fun observeData() {
        super.observeData()

        // Marking saved lets the delayed navigateBack run without the unsaved-data prompt.
        viewModel.saveDoneData.observe(this) {
            dismissLoading()
            showToast(getString(R.string.save_success))
            saved = true
            binding.tvOk.postDelayed({
                navigateBack()
            }, 1000)
        }

        // The track detail is requested only after the dictionary arrives, which fixes the order
        // of the startup chain.
        viewModel.dictListData.observe(this) { list ->
            speciesList.addAll(list.filter { it.code == SystemDict.DIC_CODE_WATER_TYPE && it.parent_id != "0" })
            viewModel.getReptileSurveyRecordDetail(null, trackId)
        }

        viewModel.recordItemData.observe(this) {
            dismissLoading()
            track = it
            bindHeader()
        }

        // 物种
        viewModel.speciesData.observe(this) {
            dismissLoading()
            addSpeciesRecords(it)
        }

        // The built collection is persisted, so later getReptileCollection calls return it.
        viewModel.managerInfoData.observe(this) {
            it?.colLibCollectionVO?.let { collect ->
                collection = CollectionBean(collect.coverImg ?: "",
                    "", collect.id ?: "", collect.name ?: "")
                CollectionRepository.saveReptileCollection(collection!!)
            }
        }
    }

    /**
     * Returning true keeps the page open while the discard prompt is shown; confirming sets saved
     * and leaves.
     */
    override fun onBackPressed(): Boolean {
        if (!saved && adapter.data.isNotEmpty()) {
            showDialog(null, "关闭当前页面，页面数据不会保存，是否确认关闭",
                null,null,false, {}) {
                saved = true
                navigateBack()
            }
            return true
        }
        return super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if(resultCode != Activity.RESULT_OK){
            return
        }
        when (requestCode) {
            // A picked location replaces the header text and the coordinates of every row.
            110 -> {
                data?.let { intent ->
                    val serializable = intent.getSerializableExtra("location_out")
                    serializable?.let {
                        val gps = serializable as Gps
                        location = gps
                        updateRecords(gps, null, null, null)
                        binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
                    }
                }
            }
            162 -> { // 选择物种
                data?.let {
                    // A missing extra or an empty list ends handling without showing loading;
                    // otherwise the species come back through speciesData into addSpeciesRecords.
                    val list = (it.getSerializableExtra("data") ?: return@let) as ArrayList<*>
                    if (list.isEmpty()) return@let
                    showLoading()

                    viewModel.submitSpeciesSelection(list, CollectionRepository.getReptileCollection().id)
                }
            }
            // The cache is cleared after reading so that a later return cannot apply the same edit
            // twice, and the edited DTO replaces its row in the adapter.
            215 -> { // 物种增加调查数据
                val json = CollectionRepository.getCachedJson()
                if (json != null) {
                    val dto = JsonUtils.fromJsonQuietly(json, ReptileSurveyRecordDTO::class.java)
                    CollectionRepository.saveJson("")
                    dto?.let {
                        adapter.replaceItem(it)
                    }
                }
            }
        }
    }
}
