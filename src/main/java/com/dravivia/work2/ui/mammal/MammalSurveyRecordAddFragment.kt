/*
 * Drives a form for creating or editing one mammal survey record, with optional batch mode.
 * readArguments takes the record uuid, track id and batch flag from the arguments, and loads a
 * cached DTO from CollectionRepository if one exists. observeViewModel then starts a fixed chain:
 * dictionary data fills the trace, abundance and habitat option lists, which triggers loading the
 * record detail, whose result goes into fillForm. The chosen traces decide which field groups
 * refreshVisibility shows and which values collectRecordFromForm writes back. On confirm, batch
 * mode writes the DTO back to the cache and returns a result; otherwise the record is validated
 * and submitted, and the savedRecord observer posts refresh events and leaves.
 */
package com.dravivia.work2.ui.mammal

import app.nav.AiRecognizeLauncher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.extension.registerPictureLauncher
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2MammalSurveyRecordFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.MammalSurveyViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import app.config.SurveyTypes
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import com.lxj.xpopup.XPopup
import app.survey.MammalSurveyRecordAdapterVO
import app.collection.CollectionRepository
import app.survey.validate.MammalSurveyValidator
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fill detail
 */
@Route(path = "/work2/MammalSurveyRecordAddFragment")
class MammalSurveyRecordAddFragment :
    BaseFragment<Work2MammalSurveyRecordFillDetailBinding, MammalSurveyViewModel>() {
    /**
     * Record id from the arguments. A non-empty value selects the edit title, is kept as the
     * record uuid in collectRecordFromForm, skips the new-record prefill in fillForm, and makes
     * the refresh event "update" instead of "add".
     */
    var uuid: String? = null
    /**
     * Track id from the arguments. It is passed to loadRecordDetail, stored as trackUuid on a
     * newly created DTO, and carried in the FormRecordEvent after a new record is saved.
     */
    var trackId: String? = null
    /**
     * The record being edited. It starts as the cached JSON from readArguments. In batch mode that
     * instance is kept. Otherwise it is replaced by the detail result's vo. collectRecordFromForm
     * creates a fresh one when it is still null.
     */
    var recordDto: MammalSurveyRecordDTO? = null
    /**
     * Last detail result. It supplies the text and revision for a new record's reference code, and
     * the species shown by fillForm.
     */
    var detailState: MammalSurveyRecordAdapterVO? = null
    /**
     * Location written to the record. It is set from the record detail, from the current location
     * for a new record, or from the map page result (request 110). When it is null,
     * collectRecordFromForm stores 0.0 for latitude and longitude.
     */
    var gps: Gps? = null
    //当前时间
    var recordDate: Date? = null
    /**
     * Chosen abundance option. Its dic_key is written to traceAbundance only when traces are
     * selected and shouldShowTraceAbundance is true.
     */
    var traceAbundanceItem: SystemDict? = null
    /**
     * Chosen habitat option, from fillForm matching or from the cascade picker. While it is null,
     * the record keeps its existing habitatType.
     */
    var habitatItem: SystemDict? = null
    /**
     * Current species. It comes from AI recognition, from the selector result (request 162) or
     * from detailState. When it is null, collectRecordFromForm keeps the record's existing
     * speciesId.
     */
    var species: SpeciesUiModel? = null
    /**
     * Collection whose id scopes species selection and AI recognition. It is set from managerInfo,
     * or loaded from CollectionRepository on first use when still null.
     */
    var collectionBean: CollectionBean? = null
    /**
     * Image grid adapter, created in initView. The camera callback registered in onCreate adds
     * captured photos to it through a safe call.
     */
    var imageAdapter: ImageSelectAdapter? = null
    /**
     * Lazy, so the recycler, the add button, fillForm and collectRecordFromForm all share one
     * VideoAdapter instance through videoAdapter().
     */
    private val videoAdapterLazy = lazy { VideoAdapter(this, true) }
    /**
     * Same sharing for audio: every caller of audioAdapter() gets this single MediaVideoAdapter.
     */
    private val audioAdapterLazy = lazy { MediaVideoAdapter(this, true) }
    /**
     * Assigned in onCreate before super.onCreate, and read by the camera button's click handler.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * One selector config is shared by the launcher registration in onCreate and by launchCamera,
     * so both use the same settings.
     */
    private var photoSelectorConfig: SelectorConfig =
        SelectorProviders.getInstance().getSelectorConfig()
    /**
     * Created when the fragment object is constructed. On return it sets species and the name text
     * only if the result carries a species; otherwise the current choice stays.
     */
    private val aiRecognizeLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result ->
            result.species?.let {
                species = it
                binding.tvSpeciesName.text = it.nameCn ?: ""
            }
        }
    /**
     * Read from "batch_add_flag". When true, a cached DTO is required, species selection and AI
     * are disabled, and confirm writes the DTO back to the cache instead of submitting.
     */
    var batchAdd: Boolean = false

    /**
     * Each list keeps the dictionary entries of one code whose parent_id is not "0". They are
     * appended to by the dictData observer and are not cleared there.
     */
    var traceOptions: ArrayList<SystemDict> = ArrayList()
    var abundanceOptions: ArrayList<SystemDict> = ArrayList()
    var habitatOptions: ArrayList<SystemDict> = ArrayList()
    /**
     * Current trace choices. TraceListUpdater replaces the contents in place and fillForm seeds
     * them from recordDto.mammalTrace. When empty, every optional group is visible, yet
     * collectRecordFromForm saves the counts, abundance and audio as 0 or null.
     */
    var selectedTraces: ArrayList<SystemDict> = ArrayList()


    @SuppressLint("MissingPermission")
    override fun initView() {
        super<BaseFragment>.initView()
        // An empty or null uuid means a new record and gets the fill title; any other value gets
        // the edit title.
        setFragmentTitleRes(if (!TextUtils.isEmpty(uuid)) {
                R.string.work2_mammal_survey_record_edit_title
            } else {
                R.string.work2_mammal_survey_record_fill_title
            }
        )
        val binding: Work2MammalSurveyRecordFillDetailBinding = this.binding
        // Batch mode works on the DTO read from CollectionRepository.getCachedJson() in readArguments.
        // Without it the screen shows an error and leaves. The species field is disabled because
        // the species comes with that DTO.
        if (batchAdd && recordDto == null) {
            showToast(getString(R.string.data_exception))
            navigateBack()
            return
        } else if (batchAdd) {
            binding.tvSpeciesName.setEnabled(false)
            binding.tvSpeciesName.setTextColor(
                ColorUtils.getColor(
                    R.color.text_disable_indicator_color
                )
            )
        }
        // Opens the camera through takePhotoLauncher. The captured media is added to imageAdapter
        // by the callback registered in onCreate.
        binding.fabutton.clickWithTrigger(
            block = {
                PictureHelper.launchCamera(
                    this,
                    takePhotoLauncher,
                    this.photoSelectorConfig
                )
            }
        )
        // Opens the map location page with the current gps as "location_in". Request code 110
        // routes the returned "location_out" to onActivityResult.
        binding.tvPlace.clickWithTrigger(
            block = {
                val bundle = Bundle()
                bundle.putSerializable("location_in", gps)
                navigate("/map/LocationFragment", bundle, 110)
            }
        )
        binding.rvImage.isNestedScrollingEnabled = false
        // Four-column grid, matching the column count given to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback opens the image picker at the tapped position and hands results to
        // OnImageResultCallback. imageAdapter!! is read only when the lambda runs, after this
        // assignment has finished. The second callback does nothing.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            { adapter: ImageSelectAdapter, pos: Int ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    pos,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            { _: Int, _: ImageSelectAdapter -> },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT
        )
        // The dp_4 dimension, converted to pixels, is used as both the horizontal and vertical gap
        // between grid cells.
        val _obtainStyledAttributes: Float = this.getResources().getDimension(R.dimen.dp_4)
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                _obtainStyledAttributes.toInt(),
                _obtainStyledAttributes.toInt()
            )
        )
        binding.rvImage.setAdapter(imageAdapter)
        // Vertical video list backed by the shared lazy adapter, so files picked from llVideoAdd
        // show up here.
        binding.rvVideo?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = videoAdapter()
        }
        // Video selection adds into the same adapter that collectRecordFromForm reads for
        // videoUrl.
        binding.llVideoAdd.clickWithTrigger(
            block = { VideoAdapter.openVideoSelector(this, videoAdapter()) }
        )
        binding.rvAudio?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = audioAdapter()
        }
        // Audio selection adds into the adapter that collectRecordFromForm reads for audioUrl.
        binding.llAudioAdd.clickWithTrigger(
            block = {
                MediaVideoAdapter.openPictureSelector(
                    this,
                    audioAdapter()
                )
            }
        )
        binding.rvAudio?.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = audioAdapter()
        }
        binding.llAudioAdd.clickWithTrigger(
            block = {
                MediaVideoAdapter.openPictureSelector(
                    this,
                    audioAdapter()
                )
            }
        )

        // Tapping the label forwards to tvTime, so both open the same date-time picker.
        binding.tvTimeLabel.clickWithTrigger(
            block = { binding.tvTime.performClick() }
        )
        // The picker can be closed by back press but not by touching outside.
        // DateTimePickedHandler stores the picked start as recordDate and shows it to the minute.
        binding.tvTime.clickWithTrigger(
            block = {
                XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        (EjDateTimePicker(
                            requireContext(),
                            EjDateTimePicker.DATE_TIME,
                            getString(R.string.work2_fishing_survey_detail_record_time),
                            callBack = DateTimePickedHandler(this, binding)))
                    )
                    .show()
            }
        )


        // Confirming runs navigateBack without calling collectRecordFromForm or submitting, so
        // form edits are dropped. The other button only closes the dialog.
        binding.tvCancel?.clickWithTrigger(
            block = {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "取消确认",
                        "取消后，数据不会保存",
                        "取消",
                        "确定",
                        { navigateBack() },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }
        )

        // Cascade picker over the habitat tree; see showHabitatTypePicker.
        binding.tvHabitatType.clickWithTrigger(
            block = {
                showHabitatTypePicker()
            }
        )
        // Multi-select over traceOptions with current selections ticked. TraceListUpdater then
        // replaces selectedTraces and reruns refreshVisibility.
        binding.tvMammalTrace.clickWithTrigger(
            block = {
                showMultiTracePicker(
                    selectedTraces,
                    traceOptions,
                    getString(R.string.work2_mammal_survey_record_fill_mammal_trace),
                    TraceListUpdater(this)
                )
            }
        )
        // Single-select over abundanceOptions with the current item preselected.
        // AbundanceSelectionHandler stores the pick.
        binding.tvTraceAbundance.clickWithTrigger(
            block = {
                showSingleAbundancePicker(
                    traceAbundanceItem,
                    abundanceOptions,
                    getString(R.string.work2_mammal_survey_record_fill_trace_abundance),
                    AbundanceSelectionHandler(this)
                )
            }
        )
        // Copies the form into recordDto first, so both the batch and the submit path work on
        // current values.
        binding.tvOk.clickWithTrigger(
            block = {
                collectRecordFromForm()
                if (batchAdd) {
                    // In batch mode a newly picked species is mapped to an entity and attached
                    // before the DTO is written back to the cache.
                    val pickedSpecies = species
                    if (pickedSpecies != null) {
                        recordDto?.speciesTable = SpeciesMapper.toEntity(pickedSpecies)
                    }
                    recordDto?.let { dto ->
                        CollectionRepository.saveJson(
                            JsonUtils.toJson(
                                dto
                            )
                        )
                        // -1 equals Activity.RESULT_OK, telling the caller that the cached DTO was
                        // updated.
                        activity?.setResult(-1)
                        navigateBack()
                    }
                    // Batch mode never validates or submits; it ends here even when recordDto is
                    // null.
                    return@clickWithTrigger
                }
                val dto = recordDto
                if (dto != null && !MammalSurveyValidator.validate(
                        requireContext(),
                        true,
                        dto
                    )
                ) {
                    return@clickWithTrigger
                }
                dto?.let {
                    // The loading state shown here is paired with the savedRecord observer, which
                    // navigates back once the record is saved.
                    showLoading()
                    viewModel.submitRecord(it)
                }
            }
        )
        // Opens the common species selector for a single species in the current collection.
        // Request code 162 routes the picked ids to onActivityResult.
        binding.tvSpeciesName?.clickWithTrigger(
            block = {
                if (collectionBean == null) {
                    // Falls back to the stored mammal collection when managerInfo has not set one
                    // yet.
                    collectionBean = CollectionRepository.getMammalCollection()
                }
                val bundle = Bundle()
                bundle.putString("collect_id", collectionBean?.id)
                bundle.putBoolean("is_multiple", false)
                navigate(
                    "/base/CommonSpeciesSelectorFragment",
                    bundle,
                    162
                )
            }
        )
        // AI recognition is skipped in batch mode and needs a network connection. It passes the
        // collection id and the type "animal".
        binding.iconAiSpecies.clickWithTrigger(
            block = {
                if (batchAdd) {
                    return@clickWithTrigger
                }
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                } else {
                    if (collectionBean == null) {
                        collectionBean = CollectionRepository.getMammalCollection()
                    }
                    AiRecognizeLauncher.launch(
                        aiRecognizeLauncher,
                        this,
                        collectionBean?.id,
                        "animal"
                    )
                }
            }
        )
    }

    /**
     * Reads the screen's inputs. The cached JSON is read whenever arguments exist, whatever the
     * batch flag is. Outside batch mode the detail result later replaces it.
     */
    override fun readArguments() {
        super.readArguments()
        val bundle = this.getArguments()
        if (bundle != null) {
            this.uuid = bundle.getString("uuid")
            this.trackId = bundle.getString("track_id")

            batchAdd = bundle.getBoolean("batch_add_flag")

            val recordJson = CollectionRepository.getCachedJson()
            if (recordJson != null) {
                recordDto =
                    JsonUtils.fromJson(
                        recordJson,
                        MammalSurveyRecordDTO::class.java
                    )
            }
        }
    }

    /**
     * Registers the observers, then starts loading. dictData must arrive before loadRecordDetail
     * is requested, and detailResult then calls fillForm.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        // After a save, it broadcasts a refresh as "add" or "update", forces an upload check,
        // shows success and leaves the screen.
        viewModel.savedRecord.observe(this, Observer { _ ->
            LiveBusCenter.refreshDataEvent(
                null,
                if (uuid.isNullOrEmpty()) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)


            // Only new records that have a location post a FormRecordEvent. The event carries the
            // new uuid, the track, the location and the formatted record time, typed as mammal
            // with the mammal map icon.
            if (uuid.isNullOrEmpty()) {
                gps?.let { gps ->
                    val entity = FormRecordEvent(
                        recordDto?.uuid ?: "",
                        trackId ?: "",
                        gps,
                        DateTimeUtils.formatDateTime(recordDto?.recordTime)
                    )
                    entity.type = SurveyTypes.mammal
                    entity.iconRes = R.mipmap.base_map_mammal
                    LiveBusCenter.postFormRecordEvent(entity)
                }
            }

            navigateBack()
        })


        // Closes the loading state opened in observeViewModel, then decides which DTO the form
        // shows.
        viewModel.detailResult.observe(this, Observer { result ->
            dismissLoading()
            detailState = result
            // Batch mode puts the cached DTO into the detail object and rebuilds the species from
            // its speciesTable, so fillForm shows the cached values.
            if (batchAdd) {
                detailState?.vo = recordDto
                recordDto?.speciesTable?.let {
                    species = SpeciesMapper.toModel(it)
                    detailState?.species = species
                }
            } else {
                recordDto = result?.vo
            }
            // detailState and result are the same object, so in batch mode result.vo here is the
            // cached DTO. Null latitude or longitude become 0.0.
            result?.vo
                ?.let { record ->
                    gps = Gps(
                        record.altitude,
                        record.latitude ?: 0.0,
                        record.longitude ?: 0.0
                    )

                    recordDate = DateTimeUtils.toDate(record.recordTime)
                }
            fillForm(result)
        })

        // Three passes split one dictionary result into trace, abundance and habitat lists by
        // code, skipping entries whose parent_id is "0".
        viewModel.dictData.observe(this, Observer { result ->
            result.forEach { item ->
                if (item.code == SystemDict.DIC_CODE_MAMMAL_TRACE) {
                    if (item.parent_id != "0") {
                        traceOptions.add(item)
                    }
                }
            }

            result.forEach { item ->
                if (item.code == SystemDict.DIC_CODE_ABUNDANCE) {
                    if (item.parent_id != "0") {
                        abundanceOptions.add(item)
                    }
                }
            }

            result.forEach { item ->
                if (item.code == SystemDict.DIC_CODE_WATER_TYPE) {
                    if (item.parent_id != "0") {
                        habitatOptions.add(item)
                    }
                }
            }

            // The detail is requested only after the option lists are filled, so fillForm can
            // match stored keys against them.
            viewModel.loadRecordDetail(uuid, trackId)
        })

        // Builds a CollectionBean from the manager's collection, with empty strings for missing
        // values, and stores it with saveMammalCollection.
        viewModel.managerInfo.observe(this, Observer { result ->
            result?.colLibCollectionVO?.let { collection ->
                collectionBean = CollectionBean(
                    collection.coverImg ?: "",
                    "",
                    collection.id ?: "",
                    collection.name ?: ""
                )
                CollectionRepository.saveMammalCollection(
                    collectionBean!!
                )
            }
        })
        // The loading state opened here is dismissed by the detailResult observer.
        showLoading()
        viewModel.loadDictDatas()
        viewModel.loadManagerInfo()
    }

    /**
     * Writes state into the views in two layers. For a new record (empty uuid) it sets the current
     * location, the time now, a reference code and the place fields from result.mammalRecord.
     * Then, for every record, it selects the traces and options matching recordDto and shows the
     * location. When recordDto exists, its values replace the time, the reference code and all
     * fields.
     */
    fun fillForm(result: MammalSurveyRecordAdapterVO?) {
        val binding = this.binding
        if (TextUtils.isEmpty(uuid)) {
            // If no current location is available, gps keeps whatever the detail observer set.
            val location = LocationUtils.getCurrentLocation()
            if (location != null) {
                gps = Gps(
                    location.altitude,
                    location.latitude,
                    location.longitude
                )
            }

            recordDate = DateTimeUtils.now()

            // New reference code built from detailState text, today's compact date and the
            // revision. It can be replaced further down when recordDto has a three-part code.
            binding.tvRef.setText(
                CodeGroupView.TextValue(
                    detailState?.text ?: "",
                    DateTimeUtils.getTodayCompact(),
                    detailState?.revision?.toString()
                )
            )
            binding.tvTime?.setText(DateTimeUtils.formatMinute(recordDate))


            // Prefill the place fields from the previous record
            result?.mammalRecord?.let { rec ->
                binding.etSmallPlaceName.setText(rec.smallSiteName ?: "")
                binding.etSampleLineCode.setText(rec.sampleLineCode ?: "")
            }

        }
        gps?.let { g ->
            binding.tvPlace?.setText(
                LocationUtils.formatLocationWithAltitude(
                    g.lat,
                    g.lng,
                    g.alt
                )
            )
        }


        // mammalTrace is a comma-separated key list. For example, "1,3" with option keys 1, 2 and
        // 3 adds the options keyed 1 and 3, in option order. selectedTraces is appended to here,
        // not cleared.
        traceOptions.forEach { option ->
            recordDto?.mammalTrace?.split(",")?.forEach { traceCode ->
                if (traceCode == option.dic_key) {
                    selectedTraces.add(option)
                }
            }
        }
        // Shows the selected traces' values joined together.
        binding.tvMammalTrace?.setText(CommonUtils.joinDicValues(selectedTraces))


        // Preselects the abundance option whose key equals the stored traceAbundance. If several
        // match, the last one wins.
        abundanceOptions.forEach { option ->
            if (option.dic_key == recordDto?.traceAbundance) {
                binding.tvTraceAbundance?.setText(option.dic_value ?: "")
                traceAbundanceItem = option
            }
        }

        // Same matching for habitat, against habitatOptions.
        habitatOptions.forEach { option ->
            if (option.dic_key == recordDto?.habitatType) {
                binding.tvHabitatType?.setText(option.dic_value ?: "")
                habitatItem = option
            }
        }

        // Must run after selectedTraces is seeded, because every visibility predicate reads it.
        refreshVisibility()

        recordDto?.let { recordValue ->
            recordDate = DateTimeUtils.toDate(recordValue.recordTime)
            binding.tvTime?.setText(DateTimeUtils.formatMinute(recordDate))

            // The stored code replaces the reference text only when spliceRecordCode yields
            // exactly three parts; otherwise the earlier value stays.
            val split = recordValue.spliceRecordCode()
            if (split.size == 3) {
                binding.tvRef.setText(
                    CodeGroupView.TextValue(
                        split.get(0),
                        split.get(1),
                        split.get(2)
                    )
                )
            }

            binding.etSpeciesDes.setText(recordValue.speciesInfo ?: "")
            // Null counts become empty fields rather than "0".
            binding.etCount.setText(recordValue.count?.toString() ?: "")
            binding.etFemaleCount.setText(recordValue.femaleCount?.toString() ?: "")
            binding.etMaleCount.setText(recordValue.maleCount?.toString() ?: "")
            binding.etSubadultCount.setText(recordValue.subadultCount?.toString() ?: "")
            binding.etLarvaeCount.setText(recordValue.larvaeCount?.toString() ?: "")
            binding.etEggCount.setText(recordValue.eggsCount?.toString() ?: "")
            binding.etSmallPlaceName.setText(recordValue.smallSiteName ?: "")
            binding.etSampleLineCode.setText(recordValue.sampleLineCode ?: "")
            binding.etRemark.setText(recordValue.remark ?: "")


            // Media lists are loaded into the shared adapters, which collectRecordFromForm reads
            // back.
            imageAdapter?.setList(recordValue.imgUrl)
            videoAdapter().setList(recordValue.videoUrl)
            audioAdapter().setList(recordValue.audioUrl)

            // Species comes from detailState. In batch mode it was rebuilt from the cached
            // speciesTable in the observer.
            species = detailState?.species
            binding.tvSpeciesName.setText(species?.displayName())
        }
    }

    fun audioAdapter(): MediaVideoAdapter {
        return audioAdapterLazy.value
    }

    fun videoAdapter(): VideoAdapter {
        return videoAdapterLazy.value
    }


    /**
     * Shows or hides each optional group according to the current selectedTraces. Call it after
     * every change to that list.
     */
    fun refreshVisibility() {
        val binding = this.binding
        binding.groupTraceAbundance.visibility = if (shouldShowTraceAbundance()) View.VISIBLE else View.GONE
        binding.groupCount.visibility = if (shouldShowCounts()) View.VISIBLE else View.GONE
        binding.groupFemaleCount.visibility = if (shouldShowCounts()) View.VISIBLE else View.GONE
        binding.groupMaleCount.visibility = if (shouldShowCounts()) View.VISIBLE else View.GONE
        binding.groupSubadultCount.visibility = if (shouldShowCounts()) View.VISIBLE else View.GONE
        binding.groupLarvaeCount.visibility = if (shouldShowCounts()) View.VISIBLE else View.GONE
        binding.groupEggCount.visibility = if (shouldShowEggCount()) View.VISIBLE else View.GONE
        binding.groupAudio.visibility = if (shouldShowAudio()) View.VISIBLE else View.GONE
    }

    /**
     * True when no trace is chosen or any chosen key is "1", "2" or "8". For example, keys
     * ["3","5"] give false, so the count groups hide and collectRecordFromForm saves 0 for each
     * count.
     */
    fun shouldShowCounts(): Boolean {
        if (selectedTraces.isEmpty()) {
            return true
        }
        for (item in selectedTraces) {
            if (item.dic_key == "1" || item.dic_key == "2" || item.dic_key == "8") {
                return true
            }
        }
        return false
    }

    /**
     * True when no trace is chosen or any chosen key is "6".
     */
    fun shouldShowEggCount(): Boolean {
        if (selectedTraces.isEmpty()) {
            return true
        }
        return selectedTraces.any { it.dic_key == "6" }
    }

    /**
     * True when no trace is chosen or any chosen key is "2".
     */
    fun shouldShowAudio(): Boolean {
        if (selectedTraces.isEmpty()) {
            return true
        }
        return selectedTraces.any { it.dic_key == "2" }
    }

    /**
     * True when no trace is chosen or any chosen key is "2", "3", "4", "5", "7" or "9". For
     * example, ["1"] gives false and traceAbundance is saved as null.
     */
    fun shouldShowTraceAbundance(): Boolean {
        if (selectedTraces.isEmpty()) {
            return true
        }
        return selectedTraces.any { it.dic_key == "2" || it.dic_key == "3" || it.dic_key == "4" || it.dic_key == "5" || it.dic_key == "7" || it.dic_key == "9" }
    }

    /**
     * Lists the root habitat entries queried with key "-1" and loads children on demand by the
     * parent's code and uuid. The callback takes the first selection as habitatItem; an empty
     * selection changes nothing.
     */
    fun showHabitatTypePicker() {
        val items = java.util.ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
        // "-1" marks the top level of the habitat type tree
        val rootHabitat =
            viewModel
                .model
                .queryByCodeAndKey(SystemDict.DIC_CODE_WATER_TYPE, "-1")
        rootHabitat?.forEach { item ->
            items.add(
                CascadeSelectorPop.SelectorBean(
                    item.uuid ?: "",
                    item.dic_value ?: "",
                    item
                )
            )
        }
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(
                (CascadeSelectorPop(
                    requireContext(),
                    "生境类型",
                    arrayListOf<CascadeSelectorPop.SelectorBean<SystemDict>>(),
                    datas = items,
                    callback = { selections: List<SystemDict> ->
                        val second = selections.firstOrNull()
                        if (second != null) {
                            habitatItem = second
                            binding.tvHabitatType.setText(second.dic_value ?: "")
                        }
                    },
                    nextLevelData = { parent: SystemDict ->
                        val children = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
                        viewModel
                            .model
                            .queryByCodeAndParentId(parent.code ?: "", parent.uuid ?: "")
                            ?.forEach { item ->
                                children.add(
                                    CascadeSelectorPop.SelectorBean(
                                        item.uuid ?: "",
                                        item.dic_value ?: "",
                                        item
                                    )
                                )
                            }
                        children
                    }
                ))
            )
            .show()
    }

    /**
     * Sorts options by dic_key as case-insensitive strings, so "10" comes before "2". An option is
     * ticked when its did matches a selected item. Confirm passes the non-null results to the
     * callback.
     */
    fun showMultiTracePicker(
        selectedList: List<SystemDict>?,
        optionList: List<SystemDict>,
        title: String,
        callback: (List<SystemDict>) -> Unit
    ) {
        val options = java.util.ArrayList<MultiOpPopup.MultiOpBean<SystemDict>>()
        java.util.ArrayList<SystemDict>()
        optionList.sortedWith { left, right -> (left.dic_key ?: "").compareTo(right.dic_key ?: "", true) }
            .forEach { item ->
                val selected = selectedList?.any { it.did == item.did } ?: false
                options.add(
                    MultiOpPopup.MultiOpBean(
                        item.dic_value ?: "",
                        selected,
                        item
                    )
                )
            }

        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(false)
            .enableDrag(false)
            .asCustom(
                (MultiOpPopup(
                    requireContext(),
                    confirmCallback = { result ->
                        callback(result.filterNotNull())
                    },
                    title = title,
                    showConfirm = true,
                    datas = options
                ))
            )
            .show()
    }

    /**
     * Sorts by sort, treating null as 0. selectedIndex is the position in that sorted list whose
     * uuid matches selectedItem, or -1 when nothing matches. The callback runs only for a non-null
     * pick.
     */
    fun showSingleAbundancePicker(
        selectedItem: SystemDict?,
        optionList: List<SystemDict>,
        title: String,
        callback: (SystemDict) -> Unit
    ) {
        val options = java.util.ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        optionList.sortedWith { left, right ->
            val leftValue = left.sort ?: 0
            val rightValue = right.sort ?: 0
            leftValue.compareTo(rightValue)
        }.forEachIndexed { index, item ->
            if (selectedItem?.uuid == item.uuid) {
                selectedIndex = index
            }
            options.add(
                SingleOpPopup.SingleOpBean(
                    item.dic_value ?: "",
                    item
                )
            )
        }

        XPopup.Builder(requireContext())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                (SingleOpPopup(
                    requireContext(),
                    {},
                    { _, item ->
                        if (item != null) {
                            callback(item)
                        }
                    },
                    { _, _ -> },
                    selectedIndex,
                    title,
                    datas = options
                ))
            )
            .show()
    }

    /**
     * Copies the view state into recordDto, creating a DTO tied to the track and the current user
     * when there is none. Fields whose group is hidden by the trace rules are saved as 0 or null.
     */
    fun collectRecordFromForm() {
        val binding: Work2MammalSurveyRecordFillDetailBinding = this.binding
        if (recordDto == null) {
            recordDto = MammalSurveyRecordDTO()
            recordDto!!.trackUuid = trackId
            recordDto?.createUser = UserCache.getUserId()
        }
        val record = recordDto
        if (record != null) {
            record.recordTime = recordDate?.getTime()
            if (TextUtils.isEmpty(record.createTime)) {
                record.createTime =
                    DateTimeUtils.getNowDateTime()
            }
            // With an empty uuid a new id is generated on each call, so every confirm of a new
            // record produces a fresh uuid.
            record.uuid =
                if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            record.updateTime =
                DateTimeUtils.getNowDateTime()
            record.updateUser = UserCache.getUserId()
            record.sync = 1
            // The code has three dash-separated parts: the domain code, the mammal survey type,
            // and the code shown in tvRef.
            record.recordCode = UserCache.getDomainCode() + "-" + SurveyTypes.mammal +
                    "-" + binding.tvRef.getCode()
            // A missing location is stored as 0.0 latitude and longitude; altitude stays null.
            record.latitude = gps?.lat ?: 0.0
            record.longitude = gps?.lng ?: 0.0
            record.altitude = gps?.alt
            // Keeps the existing speciesId when no species has been chosen.
            record.speciesId =
                species?.speciesId ?: record.speciesId
            record.speciesInfo =
                binding.etSpeciesDes.text.toString().trim()

            // Counts are kept only when at least one trace is chosen and shouldShowCounts agrees.
            // With no trace, the count fields are visible but saved as 0.
            val showCounts = selectedTraces.isNotEmpty() && shouldShowCounts()
            record.count = if (showCounts) binding.etCount.valueInt else 0
            record.femaleCount =
                if (showCounts) binding.etFemaleCount.valueInt else 0
            record.maleCount = if (showCounts) binding.etMaleCount.valueInt else 0
            record.subadultCount =
                if (showCounts) binding.etSubadultCount.valueInt else 0
            record.larvaeCount =
                if (showCounts) binding.etLarvaeCount.valueInt else 0
            record.eggsCount =
                if (selectedTraces.isNotEmpty() && shouldShowEggCount()) binding.etEggCount.valueInt else 0
            // With no trace chosen, the existing mammalTrace is left untouched.
            if (selectedTraces.isNotEmpty()) {
                record.mammalTrace =
                    CommonUtils.joinDicKeys(selectedTraces, ",")
            }
            // With no trace chosen, or a trace set that hides abundance, this becomes null.
            // Otherwise a missing pick keeps the stored value.
            record.traceAbundance =
                if (selectedTraces.isNotEmpty() && shouldShowTraceAbundance()) {
                    traceAbundanceItem?.dic_key ?: record.traceAbundance
                } else {
                    null
                }
            record.habitatType =
                habitatItem?.dic_key ?: record.habitatType
            record.imgUrl = imageAdapter?.getSelectedMedia()
            // Audio is saved only when traces are chosen and include key "2"; otherwise it becomes
            // null.
            record.audioUrl =
                if (selectedTraces.isNotEmpty() && shouldShowAudio()) audioAdapter().getData() else null
            record.videoUrl = videoAdapter().getData()
            record.smallSiteName =
                binding.etSmallPlaceName.text.toString().trim()
            record.sampleLineCode =
                binding.etSampleLineCode.text.toString().trim()
            record.remark =
                binding.etRemark.getText().trim()
        }
    }

    /**
     * Ignores any result that is not OK. Request 110 carries the picked location; request 162
     * carries the selected species ids.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        } else if (requestCode == 110) {
            if (data != null) {
                val gpsResult = data.getSerializableExtra("location_out") as Gps?
                if (gpsResult != null) {
                    gps = gpsResult
                    gps?.let {
                        binding.tvPlace?.text =
                            LocationUtils.formatLocationWithAltitude(
                                it.lat,
                                it.lng,
                                it.alt
                            )
                    }
                }
            }
        } else if (requestCode == 162 && data != null) {
            val rawList = data.getSerializableExtra("data") as ArrayList<String>?
            if (rawList != null && rawList.isNotEmpty()) {
                // Resolves the ids against the mammal collection on the IO dispatcher, then takes
                // the first match on the main thread. No match leaves the species unchanged.
                lifecycleScope.launch {
                    val result =
                        withContext(Dispatchers.IO) {
                            viewModel.model.listByFilter(rawList, CollectionRepository.getMammalCollection().id)
                        }
                    val selected =
                        (if (result.isEmpty()) null else result[0])
                    if (selected != null) {
                        species = selected
                        binding.tvSpeciesName.text = selected.nameCn ?: ""
                    }
                }
            }
        }
    }

    /**
     * Registers the camera launcher before super.onCreate. Each captured item is wrapped as a
     * MediaBean with name, path, duration and mime type, and added to the image grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        takePhotoLauncher = registerPictureLauncher(this.lifecycleScope, this.photoSelectorConfig, { media ->
            this.imageAdapter?.addData(
                MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration,
                    media.mimeType)
            )
        })
        super<BaseFragment>.onCreate(savedInstanceState)
    }


    /**
     * Named function objects that hold the fragment and apply a picker result to its state and
     * views.
     */
    companion object {
        class DateTimePickedHandler(
            private val fragment: MammalSurveyRecordAddFragment,
            private val binding: Work2MammalSurveyRecordFillDetailBinding,
        ) : (EjDateTimePicker.EjDate, EjDateTimePicker.EjDate) -> Unit {
            /**
             * Only the start date is used; end is ignored. recordDate drives both the time text
             * and recordTime at save.
             */
            override fun invoke(start: EjDateTimePicker.EjDate, end: EjDateTimePicker.EjDate) {
                fragment.recordDate = start.toDate()
                binding.tvTime.setText(DateTimeUtils.formatMinute(fragment.recordDate))
            }
        }

        class TraceListUpdater(private val fragment: MammalSurveyRecordAddFragment) :
            (List<SystemDict>) -> Unit {
            /**
             * Replaces the contents of the same list the pickers and predicates read, then
             * refreshes the text and visibility.
             */
            override fun invoke(list: List<SystemDict>) {
                fragment.selectedTraces.clear()
                fragment.selectedTraces.addAll(list)
                fragment.binding.tvMammalTrace
                    .setText(CommonUtils.joinDicValues(fragment.selectedTraces))
                fragment.refreshVisibility()
            }
        }

        class AbundanceSelectionHandler(
            private val fragment: MammalSurveyRecordAddFragment,
        ) :
            (SystemDict) -> Unit {
            /**
             * Stores the pick, shows its value, then reruns refreshVisibility.
             */
            override fun invoke(item: SystemDict) {
                fragment.traceAbundanceItem = item
                fragment.binding.tvTraceAbundance.setText(item.dic_value ?: "")
                fragment.refreshVisibility()
            }
        }
    }
}
