/*
 * Lets the user create or edit one wildlife disease record and submit it through DiseaseRecordVM.
 * onCreateHook reads the record and track ids from the arguments, onCreateView registers the
 * camera launcher, and initData wires every picker and starts loading dictionaries and habitats.
 * In initView, the dictionary observer fills the option lists and only then requests the record,
 * whose observer copies it into the views and the selection fields. On OK, fillRecordFromView
 * writes those fields and the form texts back into one SpeciesRecord, which is checked, confirmed
 * and submitted. The submit observer reports the outcome and leaves the screen.
 */
package com.dravivia.drm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.SurveyTypes
import app.data.mapper.DrmRecordMapper
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.wildlife.SpeciesRecord
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter3
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback3
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.extension.registerPictureLauncher
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.widget.CodeGroupView
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmDiseaseRecordAddFragmentBinding
import com.dravivia.drm.viewmodel.DiseaseRecordVM
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import data.collection.CollectionPresets
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des    野生动物疫源疫病记录 - 新增/编辑 页面。An empty "uuid" argument means a new record.
 */
@Route(path = "/drm/DiseaseRecordAddFragment")
class DiseaseRecordAddFragment :
    DrmRecordFragment<DrmDiseaseRecordAddFragmentBinding, DiseaseRecordVM>() {

    /**
     * Key of the record to edit, from the "uuid" argument. Null or empty selects the add title,
     * the form record event and the "add" refresh type.
     */
    private var uuid: String? = null
    /**
     * From the "track_id" argument. It is copied into a newly created record and passed along when
     * the record is requested.
     */
    private var trackUuid: String? = null

    /** The record being edited; created on the first submit of a new one. */
    private var record: SpeciesRecord? = null
    /**
     * Position of the record: the current location for a new one, the stored one for an edit, or
     * the picker's result. While null, the record's coordinates are left as they are.
     */
    private var gps: Gps? = null
    /**
     * Record time: now for a new record, the stored time for an edit, or the picker's choice.
     * While null, recordTime is not written.
     */
    private var date: Date? = null
    /**
     * Chosen species, from the stored record, the species selector or AI recognition. It is
     * cleared when the category changes.
     */
    private var species: SpeciesUiModel? = null
    /**
     * Collectors shown in tvCollectUser. The list is always replaced as a whole, never merged.
     */
    private val collectors = ArrayList<Contact>()

    /** 鉴定物种类别 (dictionary epidemics_identify_species; its key picks the species collection) */
    private var identifySpecies: SystemDict? = null
    /**
     * Choices for identifySpecies, refilled on each dictionary emission.
     */
    private val identifySpeciesOptions = ArrayList<SystemDict>()
    /**
     * Chosen habitat. Only its dic_key is stored.
     */
    private var habitat: SystemDict? = null
    /**
     * Habitat tree from habitatLiveData, offered by the picker.
     */
    private val habitatOptions = ArrayList<SystemDict>()
    /**
     * Habitat entries from the general dictionary. They are used only to match a stored habitat
     * key when an edit is shown.
     */
    private val habitatDicts = ArrayList<SystemDict>()
    /**
     * Chosen on-site handling entries, written to the record as comma-joined keys.
     */
    private val onsiteHandles = ArrayList<SystemDict>()
    private val onsiteHandleOptions = ArrayList<SystemDict>()

    /** 是否采样: 1 是, 0 否 */
    private var weatherSample: Int? = null
    /** 异常动物处置 (dictionary epidemics_abnormal_animals_handling) */
    private var execHandleAnimal: SystemDict? = null
    /**
     * Choices for execHandleAnimal, from the general dictionary.
     */
    private val execHandleAnimalOptions = ArrayList<SystemDict>()

    /**
     * One selector config shared by the camera launcher registration and each camera start, so
     * both use the same settings.
     */
    private var photoSelectorConfig: SelectorConfig = SelectorProviders.getInstance().selectorConfig
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * Created in initData. Until then, camera results are dropped by the safe call in the launcher
     * callback.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }

    /**
     * Registered as a property initializer so it exists before the fragment is created. Only a
     * non-null species from the result replaces the current one.
     */
    private val aiRecognizeLauncher =
        AiRecognizeLauncher.registerLauncher(this) { r ->
            r.species?.let {
                species = it
                binding.tvSpeciesName.text = it.nameCn ?: ""
            }
        }

    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.let {
            uuid = it.getString("uuid")
            trackUuid = it.getString("track_id")
        }
    }

    override fun initData() {
        super.initData()
        // Opens the camera. The photo arrives through takePhotoLauncher and is added to
        // imageAdapter.
        binding.fabutton.clickWithTrigger {
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }
        binding.tvPlace.clickWithTrigger {
            // The current position goes out as "location_in" so the map can start there. The
            // answer comes back to onActivityResult with code 110.
            val bundle = Bundle().apply { putSerializable("location_in", gps) }
            navigateToContainer("/map/LocationFragment", bundle, requestCode = 110)
        }

        //相册配置
        imageAdapter = ImageSelectAdapter3(
            host = this,
            activity = null,
            addClickListener = { _, position ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    maxSelectNum = position,
                    resultCallback = OnImageResultCallback3(imageAdapter!!, this)
                )
            },
            itemClickListener = { position, adapter -> adapter.removeAt(position) },
            maxCount = ImageSelectAdapter.defaultMaxCount,
            isPreview = false
        )
        val imageRecy = binding.rvImage
        imageRecy.isNestedScrollingEnabled = false
        // Four columns. The item decoration below uses the same count, so both must change
        // together.
        imageRecy.layoutManager = GridLayoutManager(this.requireContext(), 4)
        // dp_4 in pixels, used as both the horizontal and the vertical gap.
        val spacing = imageRecy.resources.getDimension(R.dimen.dp_4).toInt()
        imageRecy.addItemDecoration(GridSpaceItemDecoration(4, spacing, spacing))
        imageRecy.adapter = imageAdapter

        val videoRecy = binding.rvVideo
        videoRecy.isNestedScrollingEnabled = false
        videoRecy.layoutManager = LinearLayoutManager(videoRecy.context, RecyclerView.VERTICAL, false)
        videoRecy.adapter = videoAdapter
        // The selector gets videoAdapter, the same list that fillRecordFromView later reads.
        binding.llVideoAdd.clickWithTrigger { VideoAdapter.openVideoSelector(this@DiseaseRecordAddFragment, videoAdapter) }

// 采集时间、采集人
        binding.tvTimeLabel.clickWithTrigger { binding.tvTime.performClick() }
        binding.tvCollectUserLabel.clickWithTrigger { binding.tvCollectUser.performClick() }
        binding.tvCollectUser.clickWithTrigger {
            // The current collectors are passed in as the preselection, and the result replaces
            // them.
            selectCollectorUsers(collectors) { contacts ->
                collectors.clear()
                collectors.addAll(contacts)
                binding.tvCollectUser.text = CommonUtils.joinContactRealNames(collectors)
            }
        }
        binding.tvTime.clickWithTrigger {
            // Back dismisses the picker but an outside tap does not, and no range limits which
            // times can be picked. The chosen value goes to date and is shown to the minute.
            XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        this.requireContext(), EjDateTimePicker.DATE_TIME, "采集时间",
                        callBack = { ejDate, _ ->
                            date = ejDate.toDate()
                            binding.tvTime.text = DateUtil.formatMinute(ejDate.toDate())
                        },
                        rangeStart = null,
                        rangeEnd = null
                    )
                )
                .show()
        }

// 鉴定物种类别 -> 物种
        binding.tvIdentifySpecies.clickWithTrigger {
            // The current category is preselected. Choosing nothing sets identifySpecies to null,
            // which also counts as a change when a category was set.
            selectSingleType(identifySpecies, identifySpeciesOptions, getString(R.string.drm_record_add_identify_species)) {
                // Another category clears a species picked from the previous category's collection.
                if (it?.dic_key != identifySpecies?.dic_key) {
                    species = null
                    binding.tvSpeciesName.text = ""
                }
                identifySpecies = it
                binding.tvIdentifySpecies.text = it?.dic_value ?: ""
            }
        }
        binding.tvSpeciesName.clickWithTrigger {
            // Single-choice species selection, limited to the collection of the chosen category.
            // With no category the collection id is null. The answer arrives with code 162.
            val bundle = Bundle().apply {
                putBoolean("is_multiple", false)
                putString("collect_id", CollectionPresets.getCollectionV1(identifySpecies)?.id)
            }
            navigateToContainer("/base/CommonSpeciesSelectorFragment", bundle, requestCode = 162)
        }
        binding.iconAiSpecies.clickWithTrigger {
            // Recognition needs a network, so when offline a toast is shown and nothing is
            // launched.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            AiRecognizeLauncher.launch(
                aiRecognizeLauncher,
                this@DiseaseRecordAddFragment,
                collectId = CollectionPresets.getCollectionV1(identifySpecies)?.id
            )
        }
// 生境
        binding.tvHabitat.clickWithTrigger {
            // The tree picker receives the current habitat as a one-item list, or null when none
            // is set.
            selectTreeType(
                habitat?.let { listOf(it) },
                habitatOptions,
                getString(R.string.drm_disease_record_add_habitat)
            ) {
                // Only the first chosen habitat is kept.
                binding.tvHabitat.text = it.firstOrNull()?.dic_value ?: ""
                habitat = it.firstOrNull()
            }
        }
// 是否采样
        binding.tvWhetherSample.clickWithTrigger {
            // A fresh yes/no list. The preselection matches weatherSample as a string, so 1
            // becomes "1" and picks the first entry.
            val options = yesNoOptions()
            val selected = options.firstOrNull { it.dic_key == weatherSample?.toString() }
            selectSingleType(selected, options, binding.tvWhetherSampleLabel.text.toString()) {
                // The key is parsed back to Int. An empty choice clears weatherSample to null.
                weatherSample = it?.dic_key?.toInt()
                binding.tvWhetherSample.text = it?.dic_value ?: ""
            }
        }
// 异常动物处置
        binding.tvExceptionHandle.clickWithTrigger {
            // Single choice from the handling dictionary, titled by the label's text.
            selectSingleType(execHandleAnimal, execHandleAnimalOptions, binding.tvExceptionHandleLabel.text.toString()) {
                execHandleAnimal = it
                binding.tvExceptionHandle.text = it?.dic_value ?: ""
            }
        }
// 就地处理
        binding.tvOnsiteHandle.clickWithTrigger {
            // Multi-choice. The picker's result fully replaces onsiteHandles.
            selectMultiTypes(onsiteHandles, onsiteHandleOptions, getString(R.string.drm_record_add_onsite_handle)) {
                onsiteHandles.clear()
                onsiteHandles.addAll(it)
                binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(it)
            }
        }

        binding.tvCancel.clickWithTrigger {
            // The confirming button closes the screen through finishOrPop without saving. The
            // other button does nothing.
            XPopup.Builder(this.context)
                .isCenterHorizontal(true)
                .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", { this.finishOrPop() }, {}, false, R.layout.base_comfirm_dialog)
                .show()
        }
        binding.tvOk.clickWithTrigger {
            // The view values are copied into the record first, so the check sees what is shown.
            val record = fillRecordFromView()
            // A failed check stops here, but the record object has already been updated with the
            // view values.
            if (!validate(record)) return@clickWithTrigger
            // Submission runs only after confirmAndRun. Its outcome arrives through submitResult
            // in initView.
            confirmAndRun {
                viewModel.submitDiseaseRecord(record)
            }
        }

        // Both loads start here. The record itself is requested only once dictLiveData answers.
        viewModel.loadDictDatas()
        viewModel.loadHabitatDatas()
        // The title follows the same empty-uuid rule as the rest of the screen.
        setDbFragmentTitleRes(if (uuid.isNullOrEmpty()) R.string.drm_disease_record_add_title else R.string.drm_disease_record_edit_title)
    }

    /**
     * Built on each call. The keys "1" and "0" line up with the Int values that weatherSample
     * stores.
     */
    private fun yesNoOptions() = arrayListOf(
        SystemDict().apply {
            uuid = "1"
            dic_key = "1"
            dic_value = "是"
        },
        SystemDict().apply {
            uuid = "0"
            dic_key = "0"
            dic_value = "否"
        }
    )

    override fun initView() {
        super.initView()
        //保存记录
        viewModel.submitResult.observe(this) {
            // On failure errMsg is shown and the screen stays open, so the user can submit again.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // Only a new record posts the form record event; an edit only refreshes the lists.
            if (TextUtils.isEmpty(uuid)) {
                // Uses the saved result's ids and time, falling back to empty strings and 0 when
                // they are missing.
                postFormRecordEvent(
                    it.result?.uuid ?: "", it.result?.trackUuid ?: "", gps,
                    it.result?.recordTime ?: 0L, SurveyTypes.wildDis, R.mipmap.base_record_disaster_disease
                )
            }
            // Other lists receive "add" for a new record and "update" for an edit.
            LiveBusCenter.refreshDataEvent(type = if (TextUtils.isEmpty(uuid)) "add" else "update")
            showInfoToast(getString(R.string.submit_success))
            // The screen is left through backDelay after the success toast.
            backDelay()
        }
        //回显详情
        viewModel.recordDetail.observe(this) {
            // Stored before the success check, so a later submit edits this record instead of
            // creating a new one with a random uuid.
            record = it.result?.record
            if (!it.success) {
                // A failed read shows an error and leaves the screen without binding any fields.
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            bindRecordToViews(it.result)
        }
        //字典
        viewModel.habitatLiveData.observe(this) {
            // Each emission replaces the habitat tree. Null leaves it empty.
            habitatOptions.clear()
            it?.let { habitatOptions.addAll(it) }
        }
        // Every emission clears and refills the four lists, then requests the record again, which
        // rebinds all views.
        viewModel.dictLiveData.observe(this) {
            habitatDicts.clear()
            identifySpeciesOptions.clear()
            onsiteHandleOptions.clear()
            execHandleAnimalOptions.clear()
            // Entries failing notSuperParent are skipped, and codes not listed in the when are
            // ignored.
            it?.forEach { dict ->
                if (dict.notSuperParent()) {
                    when (dict.code) {
                        SystemDict.DRM_HABITAT -> habitatDicts.add(dict)
                        SystemDict.DRM_DISEASE_IDENTIFY_SPECIES -> identifySpeciesOptions.add(dict)
                        SystemDict.DRM_DISEASE_ONSITE_HANDLE -> onsiteHandleOptions.add(dict)
                        SystemDict.DRM_EXEC_HANDLE_ANIMAL -> execHandleAnimalOptions.add(dict)
                    }
                }
            }
            // Defaults apply only to a new record. An edit takes both values from the stored
            // record when it is bound.
            if (TextUtils.isEmpty(uuid)) {
                // New records start at now and, when known, at the current position.
                date = DateUtil.now()
                // With no current location, gps stays as it was.
                CoordinateFormatter.getCurrentLocation()?.let { l -> gps = Gps(alt = l.altitude, lat = l.latitude, lng = l.longitude) }
            }
            // The record is read once the option lists are filled, so its keys can be matched.
            viewModel.getDiseaseRecord(uuid ?: "", trackUuid)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ActivityResult launchers must be registered before the fragment starts.
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { media: LocalMedia ->
            imageAdapter?.addData(
                MediaBean(
                    media.getFileName(),
                    FileUtils2.asPath(media.availablePath),
                    media.duration,
                    media.mimeType
                )
            )
        }
        // The view itself comes from the base class. Only the launcher registration is added here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Copies a loaded detail into the views and selection fields. With a null detail, the code
     * shows today's compact date with an empty prefix and number. Species name, place, time and
     * collectors are then shown from the fields already held.
     */
    private fun bindRecordToViews(detail: lanvarex.DiseaseRecordItem?) {
        val record = detail?.record
        // A new record: the prefix and the next sequence number; a stored one: its own code.
        binding.tvCode.setText(
            CodeGroupView.CodeParts(
                detail?.code ?: "",
                DateUtil.getTodayCompact(),
                detail?.maxCode?.toString()
            )
        )
        // Stored values overwrite the defaults set for new records.
        if (record != null) {
            // A missing latitude or longitude becomes 0.0. Altitude is copied as is.
            gps = Gps(record.altitude, record.latitude ?: 0.0, record.longitude ?: 0.0)
            date = DateUtil.toDate(record.recordTime)
            species = detail.species
            // A stored code that splits into three parts replaces the parts set above. Any other
            // count keeps them.
            DrmRecordMapper.diseaseCodeSegments(record).takeIf { it.size == 3 }?.let {
                binding.tvCode.setText(CodeGroupView.CodeParts(it[0], it[1], it[2]))
            }
            // Matches by dic_key. With no match, the previous selection is left unchanged; with
            // several matches, the last one wins.
            identifySpeciesOptions.forEach {
                if (it.dic_key == record.identifySpecies) {
                    identifySpecies = it
                    binding.tvIdentifySpecies.text = it.dic_value
                }
            }
            // Matched against habitatDicts, not against the picker's habitatOptions.
            habitatDicts.forEach {
                if (it.dic_key == record.habitat) {
                    habitat = it
                    binding.tvHabitat.text = it.dic_value
                }
            }
            weatherSample = record.weatherSample
            // 1 and 0 show the yes and no texts. Anything else, including null, shows nothing.
            binding.tvWhetherSample.text = when (record.weatherSample) {
                1 -> "是"
                0 -> "否"
                else -> ""
            }
            execHandleAnimalOptions.forEach {
                if (it.dic_key == record.execHandleAnimal) {
                    execHandleAnimal = it
                    binding.tvExceptionHandle.text = it.dic_value
                }
            }
            onsiteHandles.clear()
            // onsiteHandle holds comma-separated dictionary keys.
            val keys = record.onsiteHandle?.split(",") ?: emptyList()
            onsiteHandleOptions.forEach {
                if (keys.contains(it.dic_key)) onsiteHandles.add(it)
            }
            binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(onsiteHandles)
            binding.etDeathCount.setText(record.deathCount.toString())
            binding.etNoDeathException.setText(record.nonFatalAnomalyCount.toString())
            binding.etSymptomsOfDeath.setText(record.deathSymptoms ?: "")
            binding.etSpeciesDes.setText(record.speciesInfo ?: "")
            // Both media lists are replaced with the stored items.
            imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(record.imgUrl))
            videoAdapter.setList(DrmRecordMapper.toMediaBeanList(record.videoUrl))
            binding.etRemark.setText(record.supplementaryNote ?: "")
        }
        // Outside the if, so a new record keeps any species already chosen.
        binding.tvSpeciesName.text = species?.nameCn ?: ""
        gps?.let {
            // Shown without elevation here, while a picked location uses the formatter's default.
            binding.tvPlace.text = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt, hasElevation = false)
        }
        binding.tvTime.text = DateUtil.formatMinute(date)
// 采集人: the current user for a new record, the stored collectors for an edit
        collectors.clear()
        // Null contacts leave the list empty.
        detail?.contacts?.let { collectors.addAll(it) }
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(collectors)
    }

    /**
     * Builds the record to submit from the fields and views. It runs on every OK, so it reflects
     * the screen at that moment.
     */
    private fun fillRecordFromView(): SpeciesRecord {
        // Reuses the loaded or earlier created record. Only the first submit of a new record
        // creates one, and it also stores it in record.
        val record = record ?: SpeciesRecord().apply {
            // The random uuid is kept for later submits of the same new record.
            uuid = UUID.randomUUID().toString()
            // Creation fields are set only here, so an edit keeps its original creator and
            // creation time.
            createUser = UserCache.getUserId()
            createTime = DateUtil.getNowDateTime()
            // Only a non-null track id is copied.
            this@DiseaseRecordAddFragment.trackUuid?.let { trackUuid = it }
            tenantId = UserCache.getTenantId()
        }.also { record = it }
        // Collector ids are joined with commas.
        record.collectorUserIds = CommonUtils.joinContactsIds(collectors, ",")
        record.updateUser = UserCache.getUserId()
        record.updateTime = DateUtil.getNowDateTime()
        // For example, domain code D, survey type T and built code C give D-T-C.
        record.recordCode = UserCache.getDomainCode() + "-" + SurveyTypes.wildDis + "-" + binding.tvCode.buildCode()
        // Without gps, the record keeps its previous coordinates.
        gps?.let {
            record.latitude = it.lat
            record.longitude = it.lng
            record.altitude = it.alt
        }
        date?.let { record.recordTime = it.time }
        // An unset selection writes null, clearing a stored value.
        record.identifySpecies = identifySpecies?.dic_key
        record.speciesId = species?.speciesId
        record.speciesInfo = binding.etSpeciesDes.text.toString().trim()
        record.habitat = habitat?.dic_key
        record.weatherSample = weatherSample
        record.execHandleAnimal = execHandleAnimal?.dic_key
        // Blank or non-numeric input counts as 0: " 12 " gives 12, and "x" gives 0.
        record.deathCount = binding.etDeathCount.text.toString().trim().toIntOrNull() ?: 0
        record.nonFatalAnomalyCount = binding.etNoDeathException.text.toString().trim().toIntOrNull() ?: 0
        record.deathSymptoms = binding.etSymptomsOfDeath.getText()
        // Comma-joined keys, the same format that bindRecordToViews splits.
        record.onsiteHandle = CommonUtils.joinDicKeys(onsiteHandles, ",")
        // Media from both adapters are converted back to stored items.
        record.imgUrl = DrmRecordMapper.toMediaItemList(imageAdapter?.getMediaItems())
        record.videoUrl = DrmRecordMapper.toMediaItemList(videoAdapter.data)
        record.supplementaryNote = binding.etRemark.getText()
        return record
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 110: LocationFragment; the picked position comes back under "location_out".
            110 -> {
                intent?.getSerializableExtra("location_out")?.let {
                    gps = it as Gps
                    // Shown with the formatter's default elevation setting.
                    binding.tvPlace.text = gps?.let { g ->
                        CoordinateFormatter.formatLocationWithAltitude(g.lat, g.lng, g.alt)
                    }
                }
            }
            // 162: the species selector; its ids come back under "data".
            162 -> {
                intent?.getSerializableExtra("data")?.let {
                    @Suppress("UNCHECKED_CAST") val speciesIds = it as ArrayList<String>
                    // An empty selection leaves the species unchanged.
                    if (speciesIds.isNotEmpty()) {
                        // The lookup runs on the IO dispatcher, and the view update runs back on
                        // the main thread. Only the first match is kept.
                        lifecycleScope.launch {
                            val result = withContext(Dispatchers.IO) {
                                viewModel.queryByUserIds(speciesIds, CollectionPresets.getCollectionV1(identifySpecies)?.id)
                            }
                            result.firstOrNull()?.let { s ->
                                species = s
                                binding.tvSpeciesName.text = s.nameCn ?: ""
                            }
                        }
                    }
                }
            }
        }
    }
}
