/*
 * A form that creates a natural disaster record or edits a stored one, collecting picker choices,
 * free text, a location, a time, collectors and media. initData wires every picker and requests
 * the dictionaries. The dictLiveData observer fills the option lists held in form, gives a new
 * record the current time and location, then calls loadRecord, and recordEvents binds the result
 * into form and the views. Pickers write their choices into form, or into affectTypes, and update
 * their text. On OK, fillRecordFromView builds a DisasterRecord that is validated and then
 * submitted after confirmation. submitEvents reports the result and closes the page, and the
 * location and species pickers return through onActivityResult with codes 110 and 162.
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
import app.community.CommunityUiModel
import app.config.SurveyTypes
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRex
import app.nav.AiRecognizeLauncher
import app.wildlife.DisasterRecord
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter3
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback3
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SelectableCommunityTreePop
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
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
import com.dravivia.drm.databinding.DrmNaturalDisasterRecordAddFragmentBinding
import com.dravivia.drm.viewmodel.NaturalDisasterVM
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import data.collection.CollectionPresets
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des    自然灾害记录 - 新增/编辑 页面。An empty "uuid" argument means a new record. The form state
 * is kept in a [LanvaRex], with the same fields the detail page reads: pest 灾害类型, disease 严重程度,
 * crop 受影响物种类别, field 趋势, suggestions 现场处置, items 受灾社区, taskList 采集人.
 */
@Route(path = "/drm/NaturalDisasterRecordAddFragment")
class NaturalDisasterRecordAddFragment :
    DrmRecordFragment<DrmNaturalDisasterRecordAddFragmentBinding, NaturalDisasterVM>() {

    /**
     * Holds the option lists, the current selections, the chosen communities and collectors, and
     * in location the record being edited or the one created on the first submit.
     */
    private val form by lazy { LanvaRex() }
    /**
     * From the "uuid" argument; null or empty marks a new record, which decides the title, the
     * default time and place, and the event type after submit.
     */
    private var uuid: String? = null
    /**
     * From the "track_id" argument; passed to loadRecord and copied into a newly created record.
     */
    private var trackUuid: String? = null
    /**
     * The chosen impact types are kept here rather than in form and written to impactType on
     * submit.
     */
    private val affectTypes = ArrayList<SystemDict>()

    private var photoSelectorConfig: SelectorConfig = SelectorProviders.getInstance().selectorConfig
    /**
     * Assigned in onCreateView; the camera button in initData uses it.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * Created in initData, so it is null until then and the camera and record callbacks use ?. on
     * it.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }

    /**
     * The callback changes nothing unless a species is returned; it then sets the species and its
     * shown name.
     */
    private val aiRecognizeLauncher =
        AiRecognizeLauncher.registerLauncher(this) { r ->
            r.species?.let {
                form.diseaseInfo = it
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
        binding.fabutton.clickWithTrigger {
            // The captured photo comes back through takePhotoLauncher, which appends it to the
            // image grid.
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }
        binding.tvPlace.clickWithTrigger {
            // The current position is passed as "location_in"; the chosen one returns with request
            // code 110.
            val bundle = Bundle().apply { putSerializable("location_in", form.gps) }
            navigateToContainer("/map/LocationFragment", bundle, requestCode = 110)
        }
        // imageAdapter!! in the add listener is read only when the add cell is clicked, after this
        // assignment has finished.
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
        // Four columns, matching the column count given to GridSpaceItemDecoration below.
        imageRecy.layoutManager = GridLayoutManager(this.requireContext(), 4)
        val spacing = imageRecy.resources.getDimension(R.dimen.dp_4).toInt()
        imageRecy.addItemDecoration(GridSpaceItemDecoration(4, spacing, spacing))
        imageRecy.adapter = imageAdapter
        val videoRecy = binding.rvVideo
        videoRecy.isNestedScrollingEnabled = false
        videoRecy.layoutManager = LinearLayoutManager(videoRecy.context, RecyclerView.VERTICAL, false)
        videoRecy.adapter = videoAdapter
        binding.llVideoAdd.clickWithTrigger { VideoAdapter.openVideoSelector(this@NaturalDisasterRecordAddFragment, videoAdapter) }

        // The label forwards its click to the value field, so both open the same picker.
        binding.tvTimeLabel.clickWithTrigger { binding.tvTime.performClick() }
        binding.tvTime.clickWithTrigger {
            XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        this.requireContext(), EjDateTimePicker.DATE_TIME, "采集时间",
                        callBack = { ejDate, _ ->
                            form.date = ejDate.toDate()
                            binding.tvTime.text = DateUtil.formatMinute(ejDate.toDate())
                        },
                        rangeStart = null,
                        rangeEnd = null
                    )
                )
                .show()
        }
        binding.tvCollectUserLabel.clickWithTrigger { binding.tvCollectUser.performClick() }
        binding.tvCollectUser.clickWithTrigger {
            // The current collectors are passed to the picker; the result replaces the whole list.
            selectCollectorUsers(form.taskList) { contacts ->
                form.taskList.clear()
                form.taskList.addAll(contacts)
                binding.tvCollectUser.text = CommonUtils.joinContactRealNames(form.taskList)
            }
        }
// 灾害类型、严重程度、趋势
        binding.tvDisasterType.clickWithTrigger {
            // The callback may give null, which clears the choice and its text.
            selectSingleType(form.pest, form.pests, binding.tvDisasterTypeLabel.text.toString()) {
                form.pest = it
                binding.tvDisasterType.text = it?.dic_value ?: ""
            }
        }
        binding.tvSeverity.clickWithTrigger {
            selectSingleType(form.disease, form.cropPests, binding.tvSeverityLabel.text.toString()) {
                form.disease = it
                binding.tvSeverity.text = it?.dic_value ?: ""
            }
        }
        binding.tvTrends.clickWithTrigger {
            selectSingleType(form.field, form.treatments, binding.tvTrendsLabel.text.toString()) {
                form.field = it
                binding.tvTrends.text = it?.dic_value ?: ""
            }
        }
// 受影响物种类别 -> 物种
        binding.tvSpecificPopulation.clickWithTrigger {
            selectSingleType(form.crop, form.samples, binding.tvSpecificPopulationLabel.text.toString()) {
                // Another category clears a species picked from the previous category's collection.
                if (it?.dic_key != form.crop?.dic_key) {
                    form.diseaseInfo = null
                    binding.tvSpeciesName.text = ""
                }
                form.crop = it
                binding.tvSpecificPopulation.text = it?.dic_value ?: ""
            }
        }
        binding.tvSpeciesName.clickWithTrigger {
            val bundle = Bundle().apply {
                putBoolean("is_multiple", false)
                // The species list is limited to the collection of the chosen category; with no
                // category the id is null.
                putString("collect_id", CollectionPresets.getCollectionV2(form.crop)?.id)
            }
            navigateToContainer("/base/CommonSpeciesSelectorFragment", bundle, requestCode = 162)
        }
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a network connection, while the manual species list does not.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            AiRecognizeLauncher.launch(
                aiRecognizeLauncher,
                this@NaturalDisasterRecordAddFragment,
                collectId = CollectionPresets.getCollectionV2(form.crop)?.id
            )
        }
// 受灾范围及程度
        binding.tvAffectType.clickWithTrigger {
            // The current choices are passed to the picker, and the result replaces affectTypes.
            selectMultiTypes(affectTypes, form.diseasePests, binding.tvAffectTypeLabel.text.toString()) {
                affectTypes.clear()
                affectTypes.addAll(it)
                binding.tvAffectType.text = CommonUtils.joinDicValues(it)
            }
        }
        binding.tvAffectCommunity.clickWithTrigger {
            // Every node in the community tree may be selected, and confirming replaces
            // form.items.
            XPopup.Builder(requireContext())
                .enableDrag(false)
                .asCustom(
                    SelectableCommunityTreePop(
                        requireContext(),
                        lifecycleScope,
                        binding.tvAffectCommunityLabel.text.toString(),
                        enableSelect = { true },
                        onConfirm = { list: List<CommunityUiModel> ->
                            form.items.clear()
                            form.items.addAll(list)
                            binding.tvAffectCommunity.text = CommonUtils.joinGroupNames(form.items)
                        }
                    )
                )
                .show()
        }
// 现场处置
        binding.tvOnsiteHandle.clickWithTrigger {
            selectMultiTypes(form.suggestions, form.symptoms, getString(R.string.drm_record_add_onsite_handle)) {
                form.suggestions.clear()
                form.suggestions.addAll(it)
                binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(it)
            }
        }

        binding.tvCancel.clickWithTrigger {
            XPopup.Builder(this.context)
                .isCenterHorizontal(true)
                .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", { this.finishOrPop() }, {}, false, R.layout.base_comfirm_dialog)
                .show()
        }
        binding.tvOk.clickWithTrigger {
            // The record is built before validation, so a new record's uuid is already held in
            // form.location even when validation fails.
            val record = fillRecordFromView()
            if (!validate(record)) return@clickWithTrigger
            confirmAndRun {
                viewModel.submitRecord(record)
            }
        }

        // Starts the load chain: dictionaries, then the record through the dictLiveData observer.
        viewModel.loadDictDatas()
        setDbFragmentTitleRes(if (uuid.isNullOrEmpty()) R.string.drm_natural_disaster_record_add_title else R.string.drm_natural_disaster_record_edit_title)
    }

    override fun initView() {
        super.initView()
        viewModel.submitEvents.observe(this) {
            // A failed submit shows the server message and keeps the form open.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // Only a new record posts the form record event, with the returned uuid, track uuid,
            // time and the form's position.
            if (TextUtils.isEmpty(uuid)) {
                postFormRecordEvent(
                    it.result?.uuid ?: "", it.result?.trackUuid ?: "", form.gps,
                    it.result?.recordTime ?: 0L, SurveyTypes.disaster, R.mipmap.base_record_disaster_nature
                )
            }
            // Other pages are told whether a record was added or updated.
            LiveBusCenter.refreshDataEvent(type = if (TextUtils.isEmpty(uuid)) "add" else "update")
            showInfoToast(getString(R.string.submit_success))
            backDelay()
        }
        viewModel.recordEvents.observe(this) {
            // Kept even on failure, so a stored record found here is reused by fillRecordFromView.
            form.location = it.result?.location
            if (!it.success) {
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            bindRecordToViews(it.result)
        }
        viewModel.dictLiveData.observe(this) { dic ->
            form.pests.clear()
            form.cropPests.clear()
            form.symptoms.clear()
            form.treatments.clear()
            form.samples.clear()
            form.diseasePests.clear()
            dic?.forEach { d ->
                if (d.notSuperParent()) {
                    // The dictionary codes map onto the form lists named in the class comment.
                    when (d.code) {
                        "disaster_type" -> form.pests.add(d)
                        "severity_level" -> form.cropPests.add(d)
                        "disaster_handling_status" -> form.symptoms.add(d)
                        "disaster_trend_comparison" -> form.treatments.add(d)
                        "disaster_affected_species" -> form.samples.add(d)
                        "impact_type" -> form.diseasePests.add(d)
                    }
                }
            }
            if (TextUtils.isEmpty(uuid)) {
                // A new record starts at the current time and, when a position is available, the
                // current location; otherwise gps stays null.
                form.date = DateUtil.now()
                CoordinateFormatter.getCurrentLocation()?.let { l -> form.gps = Gps(l.altitude, l.latitude, l.longitude) }
            }
            // The record is read once the option lists are filled, so its keys can be matched.
            viewModel.loadRecord(uuid ?: "", trackUuid)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each photo from the camera is appended to the image grid as a MediaBean.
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
        // The launcher is registered before the view is created, so it exists before initData
        // wires the camera button.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * A new record comes with its code prefix in note and the next number in count; a stored one
     * with its location, species, communities and collectors.
     */
    private fun bindRecordToViews(result: LanvaRex?) {
        // First sets the code from note, today's compact date and count; a stored record may
        // replace it below.
        binding.tvCode.setText(CodeGroupView.CodeParts(result?.note ?: "", DateUtil.getTodayCompact(), result?.count?.toString()))
        val l = result?.location
        if (l != null) {
            // A stored record's position and time replace any defaults set for a new one, and
            // missing coordinates become 0.0.
            form.gps = Gps(l.altitude, l.latitude ?: 0.0, l.longitude ?: 0.0)
            form.date = DateUtil.toDate(l.recordTime)
            form.diseaseInfo = result.diseaseInfo
            // The stored code replaces the default only when it splits into exactly three
            // segments.
            DrmRecordMapper.naturalCodeSegments(l).takeIf { it.size == 3 }?.let {
                binding.tvCode.setText(CodeGroupView.CodeParts(it[0], it[1], it[2]))
            }
            // Each matching entry overwrites the choice, so the last match wins; no match leaves
            // the choice as it was.
            form.pests.forEach { if (it.dic_key == l.disasterType) form.pest = it }
            form.cropPests.forEach { if (it.dic_key == l.severityLevel) form.disease = it }
            form.treatments.forEach { if (it.dic_key == l.trends) form.field = it }
            form.samples.forEach { if (it.dic_key == l.specificPopulation) form.crop = it }
            binding.tvDisasterType.text = form.pest?.dic_value ?: ""
            binding.tvSeverity.text = form.disease?.dic_value ?: ""
            binding.tvTrends.text = form.field?.dic_value ?: ""
            binding.tvSpecificPopulation.text = form.crop?.dic_value ?: ""
            // Stored keys such as "a,b" are split and matched against the options, the same comma
            // format fillRecordFromView writes.
            val handles = l.onsiteHandle?.split(",") ?: emptyList()
            form.suggestions.clear()
            form.symptoms.forEach { if (handles.contains(it.dic_key)) form.suggestions.add(it) }
            binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(form.suggestions)
            val types = l.impactType?.split(",") ?: emptyList()
            affectTypes.clear()
            form.diseasePests.forEach { if (types.contains(it.dic_key)) affectTypes.add(it) }
            binding.tvAffectType.text = CommonUtils.joinDicValues(affectTypes)
            form.items = result.items
            binding.tvAffectCommunity.text = CommonUtils.joinGroupNames(form.items)
            // Shown without trailing zeros or exponent, for example 12.50 gives "12.5" and 30.0
            // gives "30".
            binding.etAffectArea.setText(l.impactArea?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: "")
            binding.etSpeciesDes.setText(l.speciesInfo ?: "")
            binding.etVegetationHabitatDamage.setText(l.vegetationHabitatDamage ?: "")
            binding.etWildlifeActivityImpact.setText(l.wildlifeActivityImpact ?: "")
            binding.etHandlingAdvice.setText(l.handlingAdvice ?: "")
            binding.etRemark.setText(l.supplementaryNote ?: "")
            imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(l.imgUrl))
            videoAdapter.setList(DrmRecordMapper.toMediaBeanList(l.videoUrl))
        }
        // Outside the stored-record branch, so a species already in form is shown for a new record
        // too.
        binding.tvSpeciesName.text = form.diseaseInfo?.nameCn ?: ""
        form.gps?.let {
            binding.tvPlace.text = CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt, hasElevation = false)
        }
        binding.tvTime.text = DateUtil.formatMinute(form.date)
        // The collectors are replaced with the loaded list, or emptied when there is none.
        form.taskList.clear()
        result?.taskList?.let { form.taskList.addAll(it) }
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(form.taskList)
    }

    private fun fillRecordFromView(): DisasterRecord {
        // A stored or previously created record is reused; otherwise one is created with a new
        // uuid, creator, time and tenant, and kept in form.location.
        val record = form.location ?: DisasterRecord().apply {
            // The random uuid is kept for later submits of the same new record.
            uuid = UUID.randomUUID().toString()
            createUser = UserCache.getUserId()
            createTime = DateUtil.getNowDateTime()
            this@NaturalDisasterRecordAddFragment.trackUuid?.let { trackUuid = it }
            tenantId = UserCache.getTenantId()
        }.also { form.location = it }
        // Update fields and all form values are rewritten on every submit, while the creator
        // fields are set only once.
        record.collectorUserIds = CommonUtils.joinContactsIds(form.taskList, ",")
        record.updateUser = UserCache.getUserId()
        record.updateTime = DateUtil.getNowDateTime()
        // The code is the domain code, the disaster survey type and the built code, joined by "-".
        record.recordCode = UserCache.getDomainCode() + "-" + SurveyTypes.disaster + "-" + binding.tvCode.buildCode()
        // With no position the coordinates keep their previous values, and with no date the time
        // does the same.
        form.gps?.let {
            record.latitude = it.lat
            record.longitude = it.lng
            record.altitude = it.alt
        }
        form.date?.let { record.recordTime = it.time }
        record.disasterType = form.pest?.dic_key
        record.severityLevel = form.disease?.dic_key
        record.trends = form.field?.dic_key
        record.specificPopulation = form.crop?.dic_key
        record.speciesId = form.diseaseInfo?.speciesId
        record.speciesInfo = binding.etSpeciesDes.text.toString().trim()
        // Comma-joined keys, in the same format bindRecordToViews splits when loading.
        record.impactType = CommonUtils.joinDicKeys(affectTypes, ",")
        record.impactCommunity = form.items.joinToString(",") { it.id ?: "" }
        val area = binding.etAffectArea.text.toString().replace(" ", "")
        // Spaces are removed before parsing, so "12 .5" gives 12.5; text that does not parse gives
        // null.
        record.impactArea = area.toFloatOrNull()
        record.vegetationHabitatDamage = binding.etVegetationHabitatDamage.getText()
        record.wildlifeActivityImpact = binding.etWildlifeActivityImpact.getText()
        record.handlingAdvice = binding.etHandlingAdvice.getText()
        record.onsiteHandle = CommonUtils.joinDicKeys(form.suggestions, ",")
        record.imgUrl = DrmRecordMapper.toMediaItemList(imageAdapter?.getMediaItems())
        record.videoUrl = DrmRecordMapper.toMediaItemList(videoAdapter.data)
        record.supplementaryNote = binding.etRemark.getText()
        return record
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                intent?.getSerializableExtra("location_out")?.let {
                    // The returned position replaces form.gps and is shown with its altitude.
                    form.gps = it as Gps
                    binding.tvPlace.text = form.gps?.let { g ->
                        CoordinateFormatter.formatLocationWithAltitude(g.lat, g.lng, g.alt)
                    }
                }
            }
            162 -> {
                intent?.getSerializableExtra("data")?.let {
                    @Suppress("UNCHECKED_CAST") val speciesIds = it as ArrayList<String>
                    // An empty selection changes nothing; otherwise the ids are looked up in the
                    // category's collection on the IO dispatcher and only the first result is
                    // used.
                    if (speciesIds.isNotEmpty()) {
                        lifecycleScope.launch {
                            val result = withContext(Dispatchers.IO) {
                                viewModel.queryByUserIds(speciesIds, CollectionPresets.getCollectionV2(form.crop)?.id)
                            }
                            result.firstOrNull()?.let { s ->
                                form.diseaseInfo = s
                                binding.tvSpeciesName.text = s.nameCn ?: ""
                            }
                        }
                    }
                }
            }
        }
    }
}
