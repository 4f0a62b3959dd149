/*
 * Builds a batch of amphibian survey records, one per selected species, that share a location,
 * record time, small site name and sample line code. Loading runs as a chain: dictionaries first,
 * then the batch detail that fills the form. The add button opens a species selector, and the
 * returned species become new rows, skipping species already present. Edits to the shared fields
 * are pushed to every existing row through applyToAllRecords. A tapped row travels as JSON through
 * CollectionRepository's cache to the edit page and back. Done validates each row, then submits
 * the whole adapter list.
 */
package com.dravivia.work2.ui.amphibian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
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
import com.dravivia.module_work2.databinding.Work2AmphibianSurveyRecordBatchAddBinding
import com.dravivia.work2.adapter.AmphibianSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel
import app.config.SurveyTypes
import app.collection.CollectionRepository
import app.survey.AmphibianSurveyRecordAdapterVO
import app.survey.validate.AmphibianSurveyValidator
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work2/AmphibianSurveyRecordBatchAddFragment")
class AmphibianSurveyRecordBatchAddFragment :
    BaseFragment<Work2AmphibianSurveyRecordBatchAddBinding, AmphibianSurveyViewModel>() {

    /**
     * Shared location, set from the location picker or from the current location in
     * fillFormFromBatch. New rows copy it, and it is passed to the picker as its starting point.
     */
    private var gps: Gps? = null

    /**
     * Shared record time, reset to now by fillFormFromBatch and changed by the time picker. New
     * rows store it as epoch milliseconds.
     */
    private var recordTime: Date? = null

    /**
     * Stays null until the recordDetail event arrives, and the add button refuses to open the
     * selector before then. Its pageIndex is advanced by addSpeciesRecords for every row created.
     */
    private var batchInfo: AmphibianSurveyRecordAdapterVO? = null

    /**
     * Set from the "track_id" argument, stamped on each new row and forwarded to the edit page.
     */
    private var trackId: String? = null

    /**
     * Filled by the managerInfo observer, or taken from CollectionRepository when the add button
     * finds it still null.
     */
    private var collection = null as CollectionBean?

    private var amphibianEggCountList = ArrayList<SystemDict>()

    /**
     * Filled by the dictList observer, like the egg-count list above. The first entry of each list
     * becomes the default value for new rows.
     */
    private var habitatTypeList = ArrayList<SystemDict>()

    /**
     * The adapter's data list is the batch itself: validation, submit, the back-press guard and
     * applyToAllRecords all read it.
     */
    private val adapter by lazy { AmphibianSurveyBatchAddAdapter(this) }

    /**
     * Any result other than RESULT_OK is ignored for all three request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                // 定位
                if (data == null) return
                // A missing extra ends handling without changing the stored location.
                val gps = data.getSerializableExtra("location_out") as Gps? ?: return

                this.gps = gps
                // Only rows already in the list change here; rows added later copy gps when they
                // are created.
                applyToAllRecords(gps)

                binding.tvPlace.setText(
                    LocationUtils.formatLocationWithAltitude(
                        gps.lat,
                        gps.lng, gps.alt)
                )
            }

            215 -> {
                // 从记录编辑页面返回
                val serializableExtra = CollectionRepository.getCachedJson()
                if (serializableExtra != null) {
                    val amphibianRecord =
                        JsonUtils.fromJsonQuietly(
                            serializableExtra,
                            AmphibianSurveyRecordDTO::class.java
                        )
                    // The cache is overwritten right after reading, so a later return does not
                    // apply this record a second time.
                    CollectionRepository.saveJson("")
                    // When parsing yields null, the list is left unchanged.
                    if (amphibianRecord != null) {
                        adapter.updateItem(amphibianRecord)
                    }
                }
            }

            // Only a non-empty selection starts loading. The speciesListEvent observer ends it and
            // adds the rows.
            162 -> {
                @Suppress("UNCHECKED_CAST")
                val speciesList =
                    data?.getSerializableExtra("data") as ArrayList<*>?
                if (speciesList != null && speciesList.isNotEmpty()) {
                    showLoading()
                    viewModel.listByFilter(speciesList, CollectionRepository.getAmphibianCollection().id)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        setFragmentTitleRes(R.string.work2_amphibian_survey_batch_add_title)

        // Offline, no manager info is requested, so collection is only filled later from the
        // repository.
        if (NetworkUtils.isConnected()) {
            viewModel.loadPlantManager()
        }

        binding.apply {
            // The picker's result comes back under request code 110.
            tvPlace.clickWithTrigger {
                val bundle = Bundle()
                bundle.putSerializable("location_in", gps)
                this@AmphibianSurveyRecordBatchAddFragment.navigateForResult(
                    "/map/LocationFragment",
                    bundle,
                    110
                )
            }

            // The chosen time is stored, applied to every existing row and shown to the minute.
            tvTime.clickWithTrigger {
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(
                        EjDateTimePicker(
                            requireContext(),
                            EjDateTimePicker.DATE_TIME,
                            getString(R.string.work2_fishing_survey_detail_record_time),
                            callBack = { ejDate, _ ->
                                this@AmphibianSurveyRecordBatchAddFragment.recordTime =
                                    ejDate.toDate()
                                applyToAllRecords(recordTime = this@AmphibianSurveyRecordBatchAddFragment.recordTime)
                                tvTime.text =
                                    DateTimeUtils.formatMinute(this@AmphibianSurveyRecordBatchAddFragment.recordTime)
                            })
                    )
                    .show()
            }

            // Changes reach the rows only after the debounce. New rows read the field text
            // directly, so they never miss a pending change.
            etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onDebouncedTextChanged(editable: String) {
                    super.onDebouncedTextChanged(editable)
                    applyToAllRecords(smallSiteName = editable)
                }
            })

            etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
                override fun onDebouncedTextChanged(editable: String) {
                    super.onDebouncedTextChanged(editable)
                    applyToAllRecords(sampleLineCode = editable)
                }
            })

            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Blank sample line code or site name on the tapped row is filled from the trimmed
            // form fields before the row is cached as JSON. The edit page receives the track id
            // and a batch flag, and its result comes back under 215.
            adapter.setOnItemClickListener { _, _, position ->
                val amphibianSurveyRecordDTO = adapter.getItem(position)
                if (TextUtils.isEmpty(amphibianSurveyRecordDTO.sampleLineCode)) {
                    amphibianSurveyRecordDTO.sampleLineCode =
                        etSampleLineCode.text.toString().trim()
                }

                if (TextUtils.isEmpty(amphibianSurveyRecordDTO.smallSiteName)) {
                    amphibianSurveyRecordDTO.smallSiteName =
                        etSmallPlaceName.text.toString()
                            .trim()
                }
                val json = JsonUtils.toJson(amphibianSurveyRecordDTO)
                CollectionRepository.saveJson(json)
                val bundle = Bundle()
                bundle.putString("track_id", trackId)
                bundle.putBoolean("batch_add_flag", true)
                navigateForResult(
                    "/work2/AmphibianSurveyRecordAddFragment",
                    bundle,
                    215
                )
            }

            // 添加按钮
            flAdd.clickWithTrigger {
                // batchInfo is set only by the recordDetail observer, so this holds the user back
                // until loading has finished.
                if (batchInfo == null) {
                    showToast("稍等片刻")
                    return@clickWithTrigger
                }

                if (collection == null) {
                    collection =
                        CollectionRepository.getAmphibianCollection()
                }


                val bundle = Bundle()
                // The multi-select result comes back under request code 162.
                bundle.putString("collect_id", collection?.id)
                bundle.putBoolean("is_multiple", true)
                navigateForResult(
                    "/base/CommonSpeciesSelectorFragment",
                    bundle,
                    162
                )
            }

            // 完成按钮
            tvOk.clickWithTrigger {
                // An empty batch is never submitted.
                if (adapter.data.isEmpty()) {
                    showToast(getString(R.string.no_data))
                    return@clickWithTrigger
                }
                // Rows are checked in list order. The first row that fails is named in the toast,
                // and nothing is submitted.
                for (amphibianSurveyRecordDTO in adapter.data) {
                    if (!AmphibianSurveyValidator.validate(
                            requireContext(),
                            false,
                            amphibianSurveyRecordDTO
                        )
                    ) {
                        showToast(getString(R.string.work2_un_fill_hint, amphibianSurveyRecordDTO.speciesName()))
                        return@clickWithTrigger
                    }
                }
                // The batchSaved observer ends the loading started here.
                showConfirmDialog {
                    showLoading()
                    viewModel.submitAmphibianSurveyRecords(adapter.data)
                }
            }
        }

        // This loading is dismissed by the recordDetail observer at the end of the chain described
        // in initViewObservable.
        showLoading()
        viewModel.getDictDatas()
    }

    override fun initParam() {
        super.initParam()

        // let runs even when the argument is missing, so trackId then becomes null.
        arguments?.getString("track_id").let {
            trackId = it
        }

    }

    override fun initViewObservable() {
        super.initViewObservable()

        // saved is set so the back-press guard lets the page close. back() runs 1000 ms later from
        // a callback posted on tvOk.
        viewModel.batchSaved.observe(this) {
            dismissLoading()
            showToast(getString(R.string.save_success))
            saved = true
            binding.tvOk.postDelayed({
                back()
            }, 1000)
        }

        // Loading runs as a chain: getDictDatas, then this event, then getAmphibianSurveyRecordDetail, then
        // recordDetail, which ends the loading shown in initData. Entries with parent_id "0" are
        // excluded, so only child entries are kept as choices. addAll appends, so a repeated event
        // would add the entries again.
        viewModel.dictList.observe(this) {
            amphibianEggCountList.addAll(it.filter { systemDict ->
                systemDict.code == SystemDict.amphibianEggCountCode && systemDict.parent_id != "0"
            })
            habitatTypeList.addAll(it.filter { systemDict ->
                systemDict.code == SystemDict.DIC_CODE_HABITAT_TYPE && systemDict.parent_id != "0"
            })

            viewModel.getAmphibianSurveyRecordDetail(null, trackId)
        }

        // Each event stores the batch and refills the form, resetting the time to now and
        // overwriting both text fields.
        viewModel.recordDetail.observe(this) {
            dismissLoading()
            batchInfo = it
            fillFormFromBatch()
        }

        // A null event only ends the loading.
        viewModel.speciesListEvent.observe(this) {
            dismissLoading()
            if (it != null) {
                addSpeciesRecords(it)
            }
        }

        // Missing id, name or cover become "", and the bean is saved to the repository as well as
        // the field.
        viewModel.managerInfo.observe(this) {
            it?.apply {
                colLibCollectionVO?.let { colLibCollectionVO ->
                    colLibCollectionVO.apply {
                        val id = this.id ?: ""
                        val name = this.name ?: ""
                        val avatar = this.coverImg ?: ""
                        collection = CollectionBean(avatar, "", id, name)
                        CollectionRepository.saveAmphibianCollection(collection!!)
                    }
                }
            }
        }
    }

    /**
     * Set by a successful submit or by a confirmed discard. While false, leaving with rows present
     * asks for confirmation first.
     */
    private var saved = false

    /**
     * Returning true consumes the back press while the dialog decides. Confirming sets saved
     * before calling back().
     */
    override fun onBackPressedSupport(): Boolean {
        if (!saved && adapter.data.isNotEmpty()) {
            showConfirmDialog(
                message = "关闭当前页面，页面数据不会保存，是否确认关闭",
                canceledOnClickEmpty = {}
            ) {
                saved = true
                back()
            }
            return true
        } else {
            return super.onBackPressedSupport()
        }
    }

    /**
     * A null argument leaves that field untouched, so each caller passes only what changed. For
     * example, applyToAllRecords(sampleLineCode = "A1") sets only sampleLineCode on every row. An
     * emptied text field is non-null, so it is still applied.
     */
    private fun applyToAllRecords(
        gps: Gps? = null,
        recordTime: Date? = null,
        sampleLineCode: String? = null,
        smallSiteName: String? = null,
    ) {
        for (amphibianSurveyRecordDTO in adapter.data) {
            gps?.apply {
                amphibianSurveyRecordDTO.latitude = lat
                amphibianSurveyRecordDTO.longitude = lng
                amphibianSurveyRecordDTO.altitude = alt
            }

            recordTime?.apply {
                amphibianSurveyRecordDTO.recordTime = time
            }

            sampleLineCode?.apply {
                amphibianSurveyRecordDTO.sampleLineCode = sampleLineCode
            }

            smallSiteName?.apply {
                amphibianSurveyRecordDTO.smallSiteName = smallSiteName
            }
        }
    }

    /**
     * Not pushed to existing rows, since this runs before any row is added. setText on the two
     * EditTexts goes through the watchers registered in initData.
     */
    private fun fillFormFromBatch() {
        with(binding) {
            // 设置坐标
            val location = LocationUtils.getCurrentLocation()
            // Without a current location, the previously stored gps is kept.
            if (location != null) {
                gps = Gps(
                    alt = location.altitude,
                    lat = location.latitude,
                    lng = location.longitude
                )
            }

            this@AmphibianSurveyRecordBatchAddFragment.gps?.apply {
                tvPlace.setText(
                    LocationUtils.formatLocationWithAltitude(
                        lat,
                        lng,
                        alt
                    )
                )
            }

            // 设置时间
            val now = DateTimeUtils.now()
            recordTime = now
            tvTime.setText(DateTimeUtils.formatMinute(recordTime))


            batchInfo?.localSurvey?.let {
                etSmallPlaceName.setText(it.smallSiteName ?: "")
                etSampleLineCode.setText(it.sampleLineCode ?: "")

            }
        }
    }

    /**
     * Duplicates are checked by species_id only against rows already in the list. For example,
     * with species 5 present and a selection of 5 and 7, only 7 is added.
     */
    private fun addSpeciesRecords(species: List<SpeciesTable>?) {
        if (species.isNullOrEmpty()) return

        val filteredSpecies = mutableListOf<SpeciesTable>()
        for (item in species) {
            var isExists = false
            for (record in adapter.data) {
                if (item.species_id == record.speciesId) {
                    isExists = true
                }
            }
            if (!isExists) {
                filteredSpecies.add(item)
            }
        }

        val records = mutableListOf<AmphibianSurveyRecordDTO>()
        for (selected in filteredSpecies) {
            val amphibianSurveyRecordDTO = AmphibianSurveyRecordDTO()
            amphibianSurveyRecordDTO.trackUuid = trackId
            amphibianSurveyRecordDTO.createUser = UserCache.getUserId()
            amphibianSurveyRecordDTO.createTime = DateTimeUtils.getNowDateTime()
            amphibianSurveyRecordDTO.recordTime = recordTime?.time
            amphibianSurveyRecordDTO.updateTime = DateTimeUtils.getNowDateTime()
            amphibianSurveyRecordDTO.updateUser = UserCache.getUserId()
            // A uuid is generated only when the new object has none.
            amphibianSurveyRecordDTO.uuid =
                if (TextUtils.isEmpty(amphibianSurveyRecordDTO.uuid)) CommonUtils.generateUuid() else amphibianSurveyRecordDTO.uuid

            amphibianSurveyRecordDTO.sync = 1

            // A blank or missing remark falls back to "batch" as the plot part of the record code.
            val plotName =
                batchInfo?.remark?.takeIf { !TextUtils.isEmpty(it) }  ?: "batch"


            // With no pageIndex, numbering starts at 1.
            var plotIndex = batchInfo?.pageIndex ?: 1

            // The code has the form domain-type-plot-today-index, where index is the running
            // number taken from batchInfo.
            amphibianSurveyRecordDTO.recordCode = "${UserCache.getDomainCode()}-${
                SurveyTypes.amphibian
            }-$plotName-${DateTimeUtils.getTodayCompact()}-${plotIndex}"

            // Written back after each row, so a batch at pageIndex 3 that adds two species gives
            // suffixes 3 and 4 and leaves pageIndex at 5.
            batchInfo?.pageIndex = ++plotIndex


            // Without a location, coordinates default to 0.0 and altitude to null.
            amphibianSurveyRecordDTO.latitude = gps?.lat ?: 0.0
            amphibianSurveyRecordDTO.longitude = gps?.lng ?: 0.0
            amphibianSurveyRecordDTO.altitude = gps?.alt ?: null
            amphibianSurveyRecordDTO.speciesId = selected.species_id
            // Taken untrimmed from the form, unlike the trimmed values a row tap fills in.
            amphibianSurveyRecordDTO.sampleLineCode = binding.etSampleLineCode.text.toString()
            amphibianSurveyRecordDTO.smallSiteName = binding.etSmallPlaceName.text.toString()
            // Falls back to "" when the dictionary list is empty, for example before dictList has
            // arrived.
            if (TextUtils.isEmpty(amphibianSurveyRecordDTO.amphibianEggCount)) {
                amphibianSurveyRecordDTO.amphibianEggCount =
                    amphibianEggCountList.firstOrNull()?.dic_key ?: ""
            }

            if (TextUtils.isEmpty(amphibianSurveyRecordDTO.habitatType)) {
                amphibianSurveyRecordDTO.habitatType =
                    habitatTypeList.firstOrNull()?.dic_key ?: ""
            }           // 物种的各个年龄阶段的数量
            amphibianSurveyRecordDTO.adultCount = 0
            amphibianSurveyRecordDTO.subadultCount = 0
            amphibianSurveyRecordDTO.larvaeCount = 0
            amphibianSurveyRecordDTO.speciesTable = selected  // 物种绑定
            records.add(amphibianSurveyRecordDTO)
        }
        // Rows are appended in one call after all of them are built.
        adapter.addData(records)
    }
}
