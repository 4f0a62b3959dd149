/*
 * Builds several bird survey records at once for one track: the user picks species, and each
 * picked species becomes a row that shares the header's location, time, sample line code and small
 * site name. Loading is chained. initView requests dictionary data, and its observer fills the
 * option lists and then loads the track's record detail. That detail sets batchState and fills the
 * header, and adding species is refused until then. Picked species, map locations and edited rows
 * come back through onActivityResult. The Ok button validates every row before a confirmed batch
 * submit.
 */
package com.dravivia.work2.ui.bird

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.BirdSurveyRecordAdapterVO
import app.survey.validate.BirdSurveyValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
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
import com.dravivia.module_work2.databinding.Work2BirdSurveyRecordBatchAddBinding
import com.dravivia.work2.adapter.BirdsSurveyBatchAddAdapter as BirdSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work2/BirdsSurveyRecordBatchAddFragment")
class BirdsSurveyRecordBatchAddFragment :
    BaseFragment<Work2BirdSurveyRecordBatchAddBinding, BirdsSurveyViewModel>() {
    /**
     * Comes from fillHeader or the map picker; while null, new rows get latitude and longitude 0.0
     * and a null altitude.
     */
    private var gps: Gps? = null
    /**
     * Set to now by fillHeader and replaced by the time picker; rows store it as epoch
     * milliseconds.
     */
    private var recordTime: Date? = null
    private var trackId: String? = null
    /**
     * Null until recordDetail arrives. Its displayIndex numbers the recordCode of each new row and
     * is advanced once per created row.
     */
    private var batchState: BirdSurveyRecordAdapterVO? = null
    /**
     * Filled from managerInfo when online, otherwise read from CollectionRepository on the first
     * add click.
     */
    private var collection: CollectionBean? = null
    /**
     * Becomes true after a successful submit or a confirmed discard, which stops onBackPressed
     * from prompting again.
     */
    private var saved = false
    private val recordAdapter by lazy { BirdSurveyBatchAddAdapter(this) }
    private var traceOptions: ArrayList<SystemDict> = arrayListOf()
    private var abundanceOptions: ArrayList<SystemDict> = arrayListOf()
    private var extraOptions: ArrayList<SystemDict> = arrayListOf()

    private fun createRecords(list: List<SpeciesTable>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Drops species whose species_id already matches a row's speciesId, so picking the same
        // species twice adds it once: rows A,B plus picks A,C add only C.
        val newSpecies = list.filter { s->  !recordAdapter.data.any { s.species_id == it.speciesId } }
        val newRecords = arrayListOf<BirdSurveyRecordDTO>()
        newSpecies.forEach {
            val dto = BirdSurveyRecordDTO()
            dto.trackUuid = trackId
            dto.createUser = UserCache.userId
            dto.createTime = DateTimeUtils.getNowDateTime()
            dto.recordTime = recordTime?.time
            dto.updateTime = DateTimeUtils.getNowDateTime()
            dto.updateUser = UserCache.userId
            // Keeps a uuid the DTO already carries, otherwise generates one.
            dto.uuid = if (TextUtils.isEmpty(dto.uuid)) CommonUtils.generateUuid() else dto.uuid
            dto.sync = 1
            // Uses the remark, or "batch" when the remark is null or empty, plus today's compact
            // date and the current index. With an empty remark and displayIndex 3, the code ends
            // in "-batch-<today>-3".
            dto.recordCode =
                "${UserCache.domainCode}-${SurveyTypes.instance.bird}-${
                    (batchState?.remark ?: "").ifEmpty { "batch" }
                }-${DateTimeUtils.getTodayCompact()}-${batchState?.displayIndex ?: 1}"
            // Advances the index so the next species gets 4. When displayIndex is null, every code
            // ends in 1 and nothing advances.
            batchState?.displayIndex?.let { batchState?.displayIndex = it + 1 }
            dto.latitude = gps?.lat ?: 0.0
            dto.longitude = gps?.lng ?: 0.0
            dto.altitude = gps?.alt

            dto.speciesId = it.species_id
            // Read from the fields directly so new rows match the header even if a debounced edit
            // has not been applied yet.
            dto.sampleLineCode = binding.etSampleLineCode.text.toString()
            dto.smallSiteName = binding.etSmallPlaceName.text.toString()
            // 初始化选项
            if(dto.birdTrace.isNullOrEmpty()){
                // Defaults to the first dictionary option, or "" when the dictionary list is still
                // empty.
                dto.birdTrace = traceOptions.firstOrNull()?.dic_key ?: ""
            }
            if(TextUtils.isEmpty(dto.traceAbundance)){
                dto.traceAbundance = abundanceOptions.firstOrNull()?.dic_key ?: ""
            }
            // The trace keys are split on commas. Unless containsCode128 accepts them, the total,
            // female, male, larvae and eggs counts are all reset to 0.
            if (!BirdSurveyValidator.containsCode128(dto.birdTrace?.split(","))) dto.count = 0
            if (!BirdSurveyValidator.containsCode128(dto.birdTrace?.split(","))) dto.femaleCount =
                0
            if (!BirdSurveyValidator.containsCode128(dto.birdTrace?.split(","))) dto.maleCount = 0
            if (!BirdSurveyValidator.containsCode128(dto.birdTrace?.split(","))) dto.larvaeCount =
                0
            if (!BirdSurveyValidator.containsCode128(dto.birdTrace?.split(","))) dto.eggsCount = 0

            // Kept on the row alongside speciesId.
            dto.speciesTable = it
            newRecords.add(dto)
        }
        // Appended after existing rows, in the order of the picked list.
        recordAdapter.addData(newRecords)
    }

    /**
     * Runs each time recordDetail emits. If no current location is available, the previous gps and
     * place text stay, but the time is always reset to now. Site and sample line text are restored
     * from cacheEntry when present. Because setText fires the watchers registered in initView, the
     * restored text can reach applyRecordFields.
     */
    private fun fillHeader() {
        val loc = LocationUtils.getCurrentLocation()
        if (loc != null) {
            gps = Gps(loc.altitude, loc.latitude, loc.longitude)
        }
        gps?.let { binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt) }
        recordTime = DateTimeUtils.now()
        binding.tvTime.text = DateTimeUtils.formatMinute(recordTime)

        batchState?.cacheEntry?.let { entry ->
            binding.etSmallPlaceName.setText(entry.smallSiteName ?: "")
            binding.etSampleLineCode.setText(entry.sampleLineCode ?: "")
        }
    }

    /**
     * A null argument leaves that field untouched, so each caller passes only what changed, and
     * the change is written into every row. An empty string is not null, so clearing a header
     * field clears it on all rows.
     */
    private fun applyRecordFields(
        location: Gps? = null,
        time: Date? = null,
        sampleLineCode: String? = null,
        smallSiteName: String? = null
    ) {
        recordAdapter.data.forEach {
            location?.let { g ->
                it.latitude = g.lat
                it.longitude = g.lng
                it.altitude = g.alt
            }
            time?.let { t ->
                it.recordTime = t.time
            }
            sampleLineCode?.let { s ->
                it.sampleLineCode = s
            }
            smallSiteName?.let { s ->
                it.smallSiteName = s
            }
        }
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_bird_survey_batch_add_title)

        // Offline, collection is instead taken from CollectionRepository when species are added.
        if (NetworkUtils.isConnected()) {
            viewModel.loadCollectionManager()
        }

        binding.tvPlace.clickWithTrigger {
            val data = Bundle()
            // The current gps is passed so the map can start there; the pick returns under
            // REQUEST_LOCATION.
            data.putSerializable("location_in", gps)
            navigateForResult("/map/LocationFragment", data, REQUEST_LOCATION)
        }

        binding.tvTime.clickWithTrigger {
            XPopup.Builder(context).dismissOnTouchOutside(true)
                .enableDrag(false).asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.NO_SECOND,
                    getString(R.string.work2_fishing_survey_detail_record_time),
                    callBack = { ejDate: EjDateTimePicker.EjDate, ejDate2: EjDateTimePicker.EjDate ->
                        recordTime = ejDate.toDate()
                        applyRecordFields(time = recordTime)
                        binding.tvTime?.text = DateTimeUtils.formatMinute(recordTime)
                    })
            ).show()
        }

        binding.etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                applyRecordFields(smallSiteName = value)
            }
        })
        binding.etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                applyRecordFields(sampleLineCode = value)
            }
        })
        binding.rv.apply {
            isNestedScrollingEnabled = false
            adapter = recordAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Empty sample line or site fields on the row are filled from the trimmed header text
        // before the row is serialized into CollectionRepository. The single-record editor then
        // opens with the batch flag, and its edited copy is read back under REQUEST_RECORD_ADD.
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = recordAdapter.getItem(position)
            if (TextUtils.isEmpty(item.sampleLineCode)) {
                item.sampleLineCode = binding.etSampleLineCode.text.toString().trim()
            }
            if (TextUtils.isEmpty(item.smallSiteName)) {
                item.smallSiteName = binding.etSmallPlaceName.text.toString().trim()
            }

            val json = JsonUtils.toJson(item)
            CollectionRepository.saveJson(json)
            val data = Bundle()
            data.putString("track_id", trackId)
            data.putBoolean("batch_add_flag", true)
            navigateForResult("/work2/BirdsSurveyRecordAddFragment", data, REQUEST_RECORD_ADD)
        }
        binding.flAdd.clickWithTrigger {
            // batchState is still null while the dictionary and record detail are loading; the
            // toast says "wait a moment".
            if (null == batchState) {
                showToast("稍等片刻")
                return@clickWithTrigger
            }

            if(collection == null){
                collection = CollectionRepository.getBirdCollection()
            }
            val data = Bundle()
            data.putString("collect_id", collection?.id)
            data.putBoolean("is_multiple", true)
            navigateForResult("/base/CommonSpeciesSelectorFragment", data, REQUEST_SPECIES)
        }
        // Stops at the first row that fails validation and names its species. The confirm dialog
        // appears only after all rows pass.
        binding.tvOk.clickWithTrigger {
            if (recordAdapter.data.isEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }
            for (i in recordAdapter.data.indices) {
                val data = recordAdapter.data[i]
                if (!BirdSurveyValidator.validate(requireContext(), false, data)) {
                    showToast(getString(R.string.work2_un_fill_hint, data.speciesName()))
                    return@clickWithTrigger
                }
            }

            showConfirmDialog {
                showLoading()
                viewModel.submitRecords(recordAdapter.data)
            }
        }

        // Stays visible until the recordDetail observer dismisses it, after the dictionary load
        // has finished.
        showLoading()
        viewModel.loadDictDatas()
    }

    override fun initArgs() {
        super.initArgs()
        arguments?.let {
            // Used to load the record detail, stamped on every created row and passed to the row
            // editor.
            trackId = it.getString("track_id")
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Marks the page saved so back does not prompt, then leaves after 1000 ms so the success
        // toast can be seen.
        viewModel.batchSubmitResult.observe(this@BirdsSurveyRecordBatchAddFragment) {
            dismissLoading()
            showToast(getString(R.string.save_success))
            saved = true
            binding.tvOk.postDelayed({
                navigateBack()
            }, 1000)
        }
        // Keeps only entries whose parent_id is not "0". Record detail is requested only after
        // this, so default options exist before species can be added.
        viewModel.dictDatas.observe(this@BirdsSurveyRecordBatchAddFragment) { s ->
            abundanceOptions.addAll(s.filter { it.code == SystemDict.DIC_CODE_ABUNDANCE && it.parent_id != "0" })
            traceOptions.addAll(s.filter { it.code == SystemDict.DIC_CODE_BIRD_TRACE && it.parent_id != "0" })
            extraOptions.addAll(s.filter { it.code == SystemDict.BIRD_BEHAVIOR_TYPE && it.parent_id != "0" })
            viewModel.loadRecordDetail(null, trackId)
        }
        viewModel.recordDetail.observe(this@BirdsSurveyRecordBatchAddFragment) {
            dismissLoading()
            batchState = it
            fillHeader()
        }
        viewModel.speciesList.observe(this@BirdsSurveyRecordBatchAddFragment) { s ->
            dismissLoading()
            // Keeps only species from the stored bird collection.
            createRecords(s?.filter { it.collection_id == CollectionRepository.getBirdCollection().id })
        }
        // Missing fields become empty strings. Saving the bean makes later getBirdCollection calls
        // return it.
        viewModel.managerInfo.observe(this@BirdsSurveyRecordBatchAddFragment) { ps ->
            if(ps != null){
                ps.colLibCollectionVO?.let { it ->
                    val bean = CollectionBean(
                        it.coverImg ?: "",
                        "",
                        it.id ?: "",
                        it.name ?: ""
                    )
                    collection = bean
                    CollectionRepository.saveBirdCollection(bean)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press while unsaved rows exist; confirming sets saved and then leaves.
        if (!saved && recordAdapter.data.isNotEmpty()) {
            showConfirmDialog(content = "关闭当前页面，页面数据不会保存，是否确认关闭", onCancel = {}) {
                saved = true
                navigateBack()
            }
            return true
        }
        return super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from all three requests are ignored unless they are RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_LOCATION -> if (data != null) {
                val location = data.getSerializableExtra("location_out") as Gps?
                if (location != null) {
                    gps = location
                    // Overwrites the location of every existing row as well as the header.
                    applyRecordFields(location = location)
                    binding.tvPlace?.text =
                        LocationUtils.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                }
            }

            REQUEST_SPECIES -> if (data != null) {
                // An empty or missing id list returns without showing loading.
                val list = data.getSerializableExtra("data") as ArrayList<String>?
                if(list.isNullOrEmpty()) return
                showLoading()
                viewModel.loadSpeciesList(list, CollectionRepository.getBirdCollection().id)
            }

            REQUEST_RECORD_ADD -> {
                // The edited row comes back as cached JSON. The cache is overwritten with an empty
                // string, and a parsed record is passed to replaceItem.
                CollectionRepository.getCachedJson()?.let {
                    val record = JsonUtils.fromJsonQuietly(it, BirdSurveyRecordDTO::class.java)
                    CollectionRepository.saveJson("")
                    if (record != null) {
                        recordAdapter.replaceItem(record)
                    }
                }
            }
        }
    }

    /**
     * These codes only tell the three result sources apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_SPECIES = 162
        private const val REQUEST_LOCATION = 110
        private const val REQUEST_RECORD_ADD = 215
    }
}
