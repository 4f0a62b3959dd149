/*
 * Lets a user create several fungus collection records for one track at once, edit them one by one
 * and submit them together. Loading runs as a chain: getDictDatas fills tableListRef, whose
 * observer requests the track detail, and detailLiveData then sets sampleTemplate and fills the
 * header. Species picked in the selector come back through loadSpecies and speciesLiveData and
 * become new rows. Header edits for place, time, small site name and sample line code are copied
 * into every row already in the adapter, and the adapter's data list is what gets validated and
 * submitted.
 */
package com.dravivia.work2.ui.fungus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.survey.FungusAdapterData
import app.survey.validate.FungusCollectionValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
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
import com.dravivia.module_work2.databinding.Work2FungusCollectionBatchAddBinding
import com.dravivia.work2.adapter.FungusSurveyBatchAddAdapter
import com.dravivia.work2.viewmodel.FungusCollectionViewModel
import com.lxj.xpopup.XPopup
import java.util.Date

@Route(path = "/work2/FungusSurveyRecordBatchAddFragment")
class FungusSurveyRecordBatchAddFragment : BaseFragment<Work2FungusCollectionBatchAddBinding, FungusCollectionViewModel>() {

    /**
     * Its data list holds the records; validation, submission and the unsaved-data prompt on back
     * all read it.
     */
    private val adapter by lazy { FungusSurveyBatchAddAdapter(this@FungusSurveyRecordBatchAddFragment) }

    private var trackId: String? = null
    private var collection: CollectionBean? = null

    /**
     * Null until detailLiveData arrives, and the add button refuses to open the selector before
     * then. Its quantity is used and raised as the running sequence number in collection codes.
     */
    private var sampleTemplate: FungusAdapterData? = null

    /**
     * Filled from tableListRef with the non-root entries (parent_id not "0") of the
     * DIC_CODE_TRACK_FEEDBACK_TYPE dictionary, appended without clearing.
     */
    private val primarySpecies = ArrayList<SystemDict>()

    /**
     * Same as primarySpecies, but for the DIC_CODE_WATER_TYPE dictionary.
     */
    private val secondarySpecies = ArrayList<SystemDict>()

    /**
     * Set from the device location in bindHeader or from the location picker. It is passed to the
     * picker as its start point and gives the coordinates of new rows.
     */
    private var lastGps: Gps? = null

    /**
     * 采集时间
     */
    private var selectedDate: Date? = null


    /**
     * Set after a successful submit or a confirmed discard, so onBackPressed stops asking.
     */
    private var saved: Boolean = false


    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_fungus_survey_batch_add_title)

        // The collection manager is requested only when online; offline, the add button falls back
        // to the collection cached in CollectionRepository.
        if (NetworkUtils.isConnected()) {
            viewModel.loadCollectionManager()
        }


        val view = binding

        view.tvPlace.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable("location_in", lastGps)
            }
            // Request code 110 is handled by the location branch of onActivityResult.
            navigateForResult("/map/LocationFragment", bundle, 110)
        }

        // The picker callback stores the date and pushes it to every row with gps left null, so
        // only collectionTime changes.
        view.tvTime.clickWithTrigger {
            XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.DATE_TIME,
                    getString(R.string.work2_fishing_survey_detail_record_time),
                    callBack = { ejDate, ejDate2 ->
                        selectedDate = ejDate.toDate()
                        applyToRecords(gps = null, datetimeCollect = selectedDate)
                        view.tvTime?.text = (DateTimeUtils.formatMinute(selectedDate))
                    },
                )
            ).show()
        }

        // After the debounce, the text is copied into every existing row. Rows added later read
        // the field directly in addSpeciesRecords instead.
        view.etSmallPlaceName.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                applyToRecords(smallSiteName = value)
            }
        })

        view.etSampleLineCode.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onDebouncedTextChanged(value: String) {
                super.onDebouncedTextChanged(value)
                applyToRecords(sampleLineCode = value)
            }
        })

        view.rv.apply {
            isNestedScrollingEnabled = false
            adapter = this@FungusSurveyRecordBatchAddFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // Header values fill only blank fields. The row goes to the edit page as JSON cached
            // in CollectionRepository, not in the bundle, and comes back through request 215.
            this@FungusSurveyRecordBatchAddFragment.adapter.setOnItemClickListener { adapter, itemView, position ->
                val record = this@FungusSurveyRecordBatchAddFragment.adapter.getItem(position)
                if (TextUtils.isEmpty(record.sampleLineCode))
                    record.sampleLineCode = view.etSampleLineCode.text.trim().toString()
                if (TextUtils.isEmpty(record.smallSiteName))
                    record.smallSiteName = view.etSmallPlaceName.text.trim().toString()

                val json = JsonUtils.toJson(record)
                CollectionRepository.saveJson(json)

                val bundle = Bundle().apply {
                    putString("track_id", trackId)
                    putBoolean("batch_add_flag", true)
                }
                navigateForResult("/work2/FungusCollectionAddFragment", bundle, 215)
            }
        }

        view.flAdd.clickWithTrigger {
            if (sampleTemplate == null) {
                showToast("稍等片刻")
                return@clickWithTrigger
            }

            // Uses the cached fungus collection when managerRef has not supplied one, for example
            // when offline.
            if (collection == null)
                collection = CollectionRepository.getFungusCollection()

            val bundle = Bundle().apply {
                putString("collect_id", collection?.id)
                putBoolean("is_multiple", true)
            }
            // The selector allows several species; its result is handled under request code 162.
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, 162)
        }

        view.tvOk.clickWithTrigger {
            if (adapter.data.isEmpty()) {
                showToast(getString(R.string.no_data))
                return@clickWithTrigger
            }

            //先验证数据完整性
            adapter.data.forEach {
                if (!FungusCollectionValidator.validate(requireContext(), false, it)) {
                    showToast(getString(R.string.work2_un_fill_hint, it.speciesName()))
                    return@clickWithTrigger
                }
            }

            // The loading shown on confirm is dismissed in the batchSubmitRef observer.
            showConfirmDialog(onConfirm = {
                showLoading()
                viewModel.submitFungusCollections(adapter.data)
            })
        }

        // Dismissed when detailLiveData or speciesLiveData emits.
        showLoading()
        viewModel.getDictDatas()
    }

    override fun initParam() {
        super.initParam()
        arguments?.let {
            // trackId stays null if the argument is missing, and new rows then carry a null
            // trackUuid.
            trackId = it.getString("track_id")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.batchSubmitRef.observe(this) {
            dismissLoading()
            showToast(getString(R.string.save_success))
            saved = true
            // back() is posted to run one second after the success toast.
            binding.tvOk.postDelayed({
                back()
            }, 1000)
        }

        viewModel.tableListRef.observe(this) { list ->
            primarySpecies.addAll(
                list.orEmpty().filter {
                    it.code == SystemDict.DIC_CODE_TRACK_FEEDBACK_TYPE
                            && it.parent_id != "0"
                }
            )
            secondarySpecies.addAll(
                list.orEmpty().filter {
                    it.code == SystemDict.DIC_CODE_WATER_TYPE
                            && it.parent_id != "0"
                }
            )

            // The detail is requested only after the dictionaries arrive; passing null with
            // trackId asks for the track-level template.
            viewModel.getFungusCollectionDetail(null, trackId)
        }

        viewModel.detailLiveData.observe(this) {
            dismissLoading()
            sampleTemplate = it
            bindHeader()
        }

        viewModel.speciesLiveData.observe(this) {
            dismissLoading()
            addSpeciesRecords(it)
        }

        // Missing fields of the manager's collection become empty strings before caching. This
        // cached bean supplies the collection id used by the selector and by loadSpecies.
        viewModel.managerRef.observe(this) {
            it?.colLibCollectionVO?.let { collect ->
                collection =
                    CollectionBean(collect.coverImg ?: "", "", collect.id ?: "", collect.name ?: "")
                CollectionRepository.saveFungusCollection(collection!!)
            }
        }
    }


    /// <summary>
    /// 绑定头部信息
    /// </summary>
    private fun bindHeader() {
        val view = binding
        // A fresh device location replaces lastGps; if none is available, lastGps keeps its
        // earlier value, which is null on first load.
        LocationUtils.getCurrentLocation()?.let {
            lastGps = Gps(
                alt = it.altitude,
                lat = it.latitude,
                lng = it.longitude
            )
        }
        lastGps?.let {
            view.tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                it.lat,
                it.lng, it.alt
            )
        }

        // The collection time resets to now every time the header is bound.
        selectedDate = DateTimeUtils.now();
        view.tvTime?.text = (DateTimeUtils.formatMinute(selectedDate));

        sampleTemplate?.let { template ->
            template.subtype?.let {
                // setText triggers the debounced watchers, so these template values are also
                // written into any rows already present.
                view.etSmallPlaceName?.setText(it.smallSiteName ?: "");
                view.etSampleLineCode?.setText(it.sampleLineCode ?: "");
            }
        }
    }


    /// <summary>
    /// 把变更应用到所有记录中
    /// </summary>
    private fun applyToRecords(
        gps: Gps? = null,
        datetimeCollect: Date? = null,
        sampleLineCode: String? = null,
        smallSiteName: String? = null,
    ) {
        // Only non-null arguments are applied, so callers change one field by passing just that
        // one. An empty string is still applied to the text fields.
        adapter.data.forEach { record ->
            gps?.let {
                record.latitude = it.lat
                record.longitude = it.lng
                record.altitude = it.alt
            }

            datetimeCollect?.let {
                record.collectionTime = it.time
            }

            sampleLineCode?.let { record.sampleLineCode = it }

            smallSiteName?.let { record.smallSiteName = it }
        }
    }

    /// <summary>
    /// 新增若干条记录
    /// </summary>
    private fun addSpeciesRecords(species: List<SpeciesTable>?) {
        if (species.isNullOrEmpty()) return

        // Drops species already present as a row, matching species_id against speciesId. Only
        // existing rows are checked, not duplicates inside the incoming list.
        val distinctList = species.filter { s ->
            var has = false
            adapter.data.forEach { data ->
                if (s.species_id == data.speciesId)
                    has = true
            }
            !has
        }

        val records = distinctList.map {
            FungusCollectionDTO().apply {
                trackUuid = trackId
                createUser = UserCache.getUserId()
                createTime = DateTimeUtils.getNowDateTime()
                collectionTime = selectedDate?.time;
                updateTime = DateTimeUtils.getNowDateTime()
                updateUser = UserCache.getUserId()
                // A freshly built DTO is expected to have no uuid, so a new one is generated for
                // it.
                uuid = if (TextUtils.isEmpty(this.uuid)) CommonUtils.generateUuid() else this.uuid
                sync = 1
                //编号=领域-记录类型-标识-日期-序号
                var label = sampleTemplate?.remark ?: ""
                if (label.isEmpty()) label = "batch"
                var seed = sampleTemplate?.quantity ?: 1
                collectionCode = "${UserCache.getDomainCode()}-${SurveyTypes.instance.fungi}-" +
                        "${label}-${DateTimeUtils.getTodayCompact()}-${seed}"
                sampleTemplate?.quantity = ++seed

                // Without a location, latitude and longitude default to 0.0 while altitude stays
                // null.
                latitude = lastGps?.lat ?: 0.0
                longitude = lastGps?.lng ?: 0.0
                altitude = lastGps?.alt

                speciesId = it.species_id;
                // Unlike the item-click path, the field text is not trimmed here.
                sampleLineCode = binding.etSampleLineCode.text.toString()
                smallSiteName = binding.etSmallPlaceName.text.toString()

                speciesTable = it
            }
        }

        adapter.addData(records)
    }


    /**
     * Cancelled or failed results are ignored for all three request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> data?.let {

                (it.getSerializableExtra("location_out") as Gps?)?.let { gps ->
                    lastGps = gps
                    // The picked location overwrites the coordinates of every existing row, not
                    // only later ones.
                    applyToRecords(gps = gps);
                    binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                        gps.lat,
                        gps.lng, gps.alt
                    )
                }
            }
            162 -> data?.let {
                // The result arrives asynchronously through speciesLiveData, which dismisses the
                // loading and builds the rows.
                val species = it.getSerializableExtra("data") as ArrayList<SpeciesTable>?
                if (species == null || species.isEmpty()) return
                showLoading()
                viewModel.loadSpecies(
                    species,
                    CollectionRepository.getFungusCollection().id,
                )
            }
            // The edited row is read back from the JSON cache rather than from the intent. The
            // cache is then blanked and the row is passed to the adapter's updateItem.
            215 -> {
                val cache = CollectionRepository.getCachedJson()
                cache?.let {
                    val record = JsonUtils.fromJsonQuietly(cache, FungusCollectionDTO::class.java)
                    CollectionRepository.saveJson("")
                    record?.let { row -> adapter.updateItem(row) }
                }
            }
        }
    }

    //当前页面是否有数据，有则提醒一下
    override fun onBackPressed(): Boolean {
        // Prompts only while unsaved rows exist. Returning true consumes the back press, and
        // confirming sets saved so the later back() goes through.
        if (!saved && adapter.data.isNotEmpty()) {
            showConfirmDialog(message = "关闭当前页面，页面数据不会保存，是否确认关闭", onCancel = {}, onConfirm = {
                saved = true
                back()
            })

            return true
        }
        return super.onBackPressed()
    }
}
