/*
 * Provides a form for adding or editing a pest and disease survey record. onCreateHook copies the
 * "uuid" and "track_id" arguments into recordState. initData wires each field's click handler and
 * requests dictionary and habitat data. initView observes the view model: the dictionary result
 * fills the option lists and then fetches the record, whose detail bindRecordDetail writes back
 * into the form. recordState is the mutable holder shared by every handler, and on Save,
 * saveRecord copies it and the view contents into a LanvaRex that is validated and submitted. Map
 * and species pickers return through onActivityResult with codes 110 and 162, while camera and AI
 * results arrive through registered launchers.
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
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.registerPictureLauncher
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.CodeGroupView
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.drm.R
import com.dravivia.drm.databinding.DrmPestsDiseasesRecordAddFragmentBinding
import com.dravivia.drm.viewmodel.PestsDiseasesRecordVM
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import app.nav.AiRecognizeLauncher
import data.collection.CollectionPresets as CollectionFinder
import app.config.SurveyTypes
import app.dao.BaseDao
import com.lxj.xpopup.XPopup
import app.wildlife.LanvaRex
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRexItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

@Route(path = "/drm/PestsDiseasesRecordAddFragment")
class PestsDiseasesRecordAddFragment :
    DrmRecordFragment<DrmPestsDiseasesRecordAddFragmentBinding, PestsDiseasesRecordVM>() {

    /**
     * Created once per fragment instance and read and written by every click callback, observer
     * and saveRecord, so selections persist across dialogs. Its title field holds the "uuid"
     * argument, and an empty title means add mode throughout the class.
     */
    private val recordState by lazy { LanvaRexItem() }

    /**
     * Nullable because it is only built in initData; bindRecordDetail, saveRecord and the camera
     * callback use safe calls, so they do nothing while it is null.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    /**
     * The same instance backs the video list, receives results from the video selector and is read
     * by saveRecord.
     */
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }
    /**
     * Assigned in onCreateView; the camera button reads it only when clicked.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    /**
     * The same config goes to both the camera launch and registerPictureLauncher, so capture and
     * result handling share settings.
     */
    private val photoSelectorConfig = SelectorProviders.getInstance().getSelectorConfig()

    /** AI 识别结果回调 */
    private val aiRecognizeLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let {
            // Writes the same diseaseInfo field that the species picker result (code 162) writes,
            // so whichever returns last wins; saveRecord takes speciesId from it. A null species
            // leaves the current choice unchanged.
            recordState.diseaseInfo = it
            binding.tvSpeciesName.text = it.nameCn ?: ""
        }
    }

    override fun initData() {
        super.initData()

        // Captured media is appended to imageAdapter by the takePhotoLauncher callback registered
        // in onCreateView.
        binding.fabutton.clickWithTrigger { PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig) }

        // 位置 → 地图选点
        binding.tvPlace.clickWithTrigger {
            val args = Bundle()
            // The current gps is sent so the map can start from it; the chosen point comes back
            // under "location_out".
            args.putSerializable("location_in", recordState.gps)
            // Request code 110 is matched in onActivityResult.
            navigateToContainer("/map/LocationFragment", args, 110)
        }

        // ── 图片适配器 ─────────────────────────────────────────
        imageAdapter = ImageSelectAdapter3(
            this,
            null,
            { _, topPosition ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    topPosition,
                    resultCallback = OnImageResultCallback3(imageAdapter!!, this)
                )
            },
            { position, adapter -> adapter.removeAt(position) },
            maxCount = ImageSelectAdapter.defaultMaxCount,
            isPreview = false
        )

        // The add-image lambda above dereferences imageAdapter with !!, which holds because it
        // runs only on a click after the assignment has completed.
        binding.rvImage.apply {
            isNestedScrollingEnabled = false
            // The four columns here match the span count given to GridSpaceItemDecoration below,
            // which uses dp_4 for both gaps.
            layoutManager = GridLayoutManager(requireContext(), 4)
            val dp4 = resources.getDimension(R.dimen.dp_4).toInt()
            addItemDecoration(GridSpaceItemDecoration(4, dp4, dp4))
            adapter = imageAdapter
        }

        // ── 视频适配器 ─────────────────────────────────────────
        binding.rvVideo.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = videoAdapter
        }
        binding.llVideoAdd.clickWithTrigger {
            // The selector is given videoAdapter directly, so picked videos land in the list that
            // saveRecord later reads.
            VideoAdapter.openVideoSelector(this, videoAdapter)
        }

        // ── Label 转发：label 点击 → 触发对应 tv 的点击 ───────
        binding.tvTimeLabel.clickWithTrigger { binding.tvTime.performClick() }

        // Forwarding to performClick keeps one handler for both the label and the field.
        binding.tvCollectUserLabel.clickWithTrigger { binding.tvCollectUser.performClick() }

        // ── 采集人员 ────────────────────────────────────────────
        binding.tvCollectUser.clickWithTrigger {
            // The current collectors are passed as the preselection; the result replaces the list
            // rather than appending to it.
            selectCollectorUsers(recordState.taskList) { diclist ->
                recordState.taskList.clear()
                recordState.taskList.addAll(diclist)
                binding.tvCollectUser.text = CommonUtils.joinContactRealNames(recordState.taskList)
            }
        }

        // ── 受害种类 ────────────────────────────────────────────
        binding.tvVictimSpecies.clickWithTrigger {
            // Options come from the "disaster_affected_species" dictionary entries, and the
            // current pest is preselected.
            selectSingleType(
                recordState.pest,
                recordState.pests,
                getString(R.string.drm_invasive_species_add_victim_species)
            ) {
                binding.tvVictimSpecies.text = it?.dic_value ?: ""
                // This choice gates the species-name and AI buttons, and its collection id scopes
                // both searches.
                recordState.pest = it
            }
        }

        // ── 物种名称 ────────────────────────────────────────────
        binding.tvSpeciesName.clickWithTrigger {
            // A victim species is required because the collection id used to scope the species
            // search is derived from it.
            if (recordState.pest == null) {
                showInfoToast("请先选择${getString(R.string.drm_invasive_species_add_victim_species)}")
                return@clickWithTrigger
            }
            val args = Bundle()
            args.putBoolean("is_multiple", false)
            // getCollectionV1 can yield null, in which case collect_id is stored as null.
            args.putString("collect_id", CollectionFinder.getCollectionV1(recordState.pest)?.id)
            // Request code 162 is matched in onActivityResult, which loads the species by id.
            navigateToContainer("/base/CommonSpeciesSelectorFragment", args, 162)
        }

        // ── AI 识别物种 ──────────────────────────────────────────
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition also needs a victim species for its flowId, and it is blocked when
            // NetworkUtils.isConnected() returns false.
            if (recordState.pest == null) {
                showInfoToast("请先选择${getString(R.string.drm_invasive_species_add_victim_species)}")
                return@clickWithTrigger
            }
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // The recognition result is handled by the aiRecognizeLauncher callback, not by
            // onActivityResult.
            AiRecognizeLauncher.launch(
                aiRecognizeLauncher,
                this,
                collectId = CollectionFinder.getCollectionV1(recordState.pest)?.id,
            )
        }

        // ── 栖息地 ──────────────────────────────────────────────
        binding.tvHabitat.clickWithTrigger {
            // The current crop is wrapped as a one-element preselection, and options come from
            // diseasePests, which habitatLiveData fills. Only the first returned item is kept, so
            // a null or empty result clears both the text and crop.
            selectTreeType(
                recordState.crop?.let { listOf(it) },
                recordState.diseasePests,
                getString(R.string.drm_disease_record_add_habitat)
            ) {
                binding.tvHabitat.text = it?.firstOrNull()?.dic_value ?: ""
                recordState.crop = it?.firstOrNull()
            }
        }

        // ── 分布类型 ────────────────────────────────────────────
        binding.tvDistributionType.clickWithTrigger {
            // Options come from diseases, filled by the "disaster_distribution_type" entries.
            selectSingleType(
                recordState.disease,
                recordState.diseases,
                getString(R.string.drm_invasive_species_add_distribution_type)
            ) {
                binding.tvDistributionType.text = it?.dic_value ?: ""
                recordState.disease = it
            }
        }

        // ── 消长趋势 ────────────────────────────────────────────
        binding.tvTrends.clickWithTrigger {
            // Options come from symptoms, filled by the "disaster_trend_comparison" entries.
            selectSingleType(
                recordState.field,
                recordState.symptoms,
                getString(R.string.drm_invasive_species_add_trends)
            ) {
                binding.tvTrends.text = it?.dic_value ?: ""
                recordState.field = it
            }
        }

        // ── 现场处置 ────────────────────────────────────────────
        binding.tvOnsiteHandle.clickWithTrigger {
            // Multi-select over treatments. The callback clears recordItems before adding, so the
            // new selection replaces the old one instead of merging.
            selectMultiTypes(
                recordState.recordItems,
                recordState.treatments,
                getString(R.string.drm_record_add_onsite_handle)
            ) {
                recordState.recordItems.clear()
                it?.let {
                    recordState.recordItems.addAll(it)
                    binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(it)
                }
            }
        }

        // ── 采集时间 ────────────────────────────────────────────
        binding.tvTime.clickWithTrigger {
            // Date-and-time mode with no range limits; the picked value is stored in
            // recordState.date, which saveRecord turns into a millisecond timestamp.
            val mode = EjDateTimePicker.DATE_TIME
            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        mode,
                        "采集时间",
                        callBack = { ejDate, _ ->
                            recordState.date = ejDate.toDate()
                            binding.tvTime.text = DateTimeUtils.formatMinute(ejDate.toDate())
                        },
                        rangeStart = null,
                        rangeEnd = null
                    )
                )
                .show()
        }

        // ── 取消 ────────────────────────────────────────────────
        binding.tvCancel.clickWithTrigger {
            // The confirm action leaves without saving, and the cancel action is empty, so
            // dismissing keeps the form as it is.
            XPopup.Builder(context)
                .isDarkTheme(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    {
                        finishOrPop()
                    },
                    {},
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

        // ── 保存 ────────────────────────────────────────────────
        binding.tvOk.clickWithTrigger {
            // saveRecord runs first so that recordState.location exists and holds the current form
            // values. Validation and confirmation follow, and the submit result arrives on
            // viewModel.submit.
            saveRecord()
            val record = recordState.location ?: return@clickWithTrigger
            if (!validate(record)) return@clickWithTrigger
            confirmAndRun {
                viewModel.submitPestsDiseasesRecord(record)
            }
        }

        // Both loads answer asynchronously; the dictionary answer in initView is what later
        // triggers the record fetch.
        viewModel.loadDictDatas()
        viewModel.loadHabitatDatas()
        // The edit title is shown when a "uuid" argument was supplied, and the add title
        // otherwise.
        setDbFragmentTitleRes(
            if (recordState.title.isNullOrEmpty()) {
                R.string.drm_pests_diseases_record_add_title
            } else {
                R.string.drm_pests_diseases_record_edit_title
            }
        )
    }

    override fun onCreateHook() {
        super.onCreateHook()
        // Null arguments leave title and description null, which the rest of the class treats as
        // add mode with no track.
        arguments?.let {
            recordState.title = it.getString("uuid")
            recordState.description = it.getString("track_id")
        }
    }

    override fun initView() {
        super.initView()
        viewModel.submit.observe(this) {
            // A failed submit shows the server message and stays on the page, so the user can
            // retry.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }

            // Only new records post the form event. Missing result fields fall back to "" for ids
            // and 0 for the time.
            if (recordState.title.isNullOrEmpty()) {
                // 添加页面才执行
                postFormRecordEvent(
                    it.result?.uuid ?: "", it.result?.trackUuid ?: "",
                    recordState.gps,
                    it.result?.recordTime ?: 0L,
                    SurveyTypes.pest,
                    R.mipmap.base_record_disaster_insect
                )
            }

            // Listeners get "add" or "update" to match the mode.
            val type = if (recordState.title.isNullOrEmpty()) "add" else "update"
            LiveBusCenter.refreshDataEvent(type = type)

            showInfoToast(getString(R.string.submit_success))
            // Navigates back only after the success toast.
            backDelay()
        }

        viewModel.detail.observe(this) {
            // location is taken from the result before the success check, so it is set even when
            // the response is a failure.
            recordState.location = it.result?.location
            if (!it.success) {
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            bindRecordDetail(it.result)
        }

        // Each emission replaces the habitat options; a null list leaves them empty.
        viewModel.habitatLiveData.observe(this) {
            recordState.diseasePests.clear()
            it?.let { recordState.diseasePests.addAll(it) }
        }

        // All five option lists are cleared before each emission, so repeated emissions do not
        // duplicate entries. Entries whose notSuperParent() is false are skipped, and unlisted
        // codes are ignored. Habitat entries go to photos, which bindRecordDetail matches habitat
        // keys against.
        viewModel.dictLiveData.observe(this) { list ->
            // 按字典编码分发到各字段
            recordState.diseases.clear()
            recordState.pests.clear()
            recordState.symptoms.clear()
            recordState.treatments.clear()
            recordState.photos.clear()
            list?.forEach { dic ->
                if (!dic.notSuperParent()) return@forEach
                when (dic.code) {
                    "disaster_distribution_type" -> recordState.diseases += dic      // 分布类型
                    "disaster_affected_species" -> recordState.pests += dic    // 受害种类
                    "disaster_habitat" -> recordState.photos += dic   // 栖息地
                    "disaster_handling_status" -> recordState.treatments += dic      // 现场处置
                    "disaster_trend_comparison" -> recordState.symptoms += dic      // 消长趋势
                }
            }
            // Add-mode defaults: the current time, the current location when one is available, and
            // an area of 0.
            if (recordState.title.isNullOrEmpty()) {
                recordState.date = DateTimeUtils.now()
                LocationUtils.getCurrentLocation()?.let {
                    recordState.gps = Gps(it.altitude, it.latitude, it.longitude)
                }
                recordState.area = 0f
            }
            // Fetching only after the dictionaries arrive lets bindRecordDetail match stored keys
            // against filled option lists; in add mode the uuid is sent as "".
            viewModel.getPestsDiseasesRecord(recordState.title ?: "", recordState.description)
        }
    }

    /**
     * The default code uses the item's note, today's compact date and its count. When the item is
     * null, only the code, species name, place, time and collectors are refreshed from
     * recordState.
     */
    private fun bindRecordDetail(item: LanvaRexItem?) {
        // 编号
        binding.tvCode.setText(
            CodeGroupView.CodeParts(item?.note.orEmpty(), DateTimeUtils.getTodayCompact(), item?.count?.toString())
        )

        if (item != null) {
            item.location?.let {
                recordState.location = it
                // Null latitude or longitude become 0.0, while altitude is passed through
                // unchanged.
                recordState.gps = Gps(
                    it.altitude,
                    it.latitude ?: 0.0,
                    it.longitude ?: 0.0
                )
                recordState.date = DateTimeUtils.toDate(it.recordTime)
                // The area field later shows whole values without decimals and null as 0; for
                // example 3.0 shows as "3" and 2.5 as "2.5".
                recordState.area = it.distributionArea
                recordState.diseaseInfo = item.diseaseInfo
                val segments = DrmRecordMapper.pestsCodeSegments(it)
                // The code is split into its three parts only when the mapper returns exactly
                // three segments; otherwise the default above stays.
                if (segments.size == 3) {
                    binding.tvCode.setText(CodeGroupView.CodeParts(segments[0], segments[1], segments[2]))
                }
                binding.etSpeciesDes.setText(it.speciesInfo ?: "")
                // 受害种类
                recordState.pests.forEach { dic ->
                    if (dic.dic_key == it.victimSpecies) {
                        // The loop does not stop on a match, so the last matching entry wins. If
                        // no key matches, pest stays unset and the text is left as it was.
                        recordState.pest = dic
                        binding.tvVictimSpecies.text = dic.dic_value
                    }
                }
                // 栖息地
                recordState.photos.forEach { dic ->
                    if (dic.dic_key == it.habitat) {
                        recordState.crop = dic
                        binding.tvHabitat.text = dic.dic_value
                    }
                }
                // 分布类型
                recordState.diseases.forEach { dic ->
                    if (dic.dic_key == it.distributionType) {
                        recordState.disease = dic
                        binding.tvDistributionType.text = dic.dic_value
                    }
                }
                // 发生面积
                binding.etDistributionArea.setText(it.distributionArea?.let { a -> if (a % 1f == 0f) a.toInt().toString() else a.toString() } ?: "0")
                // 现场处置
                recordState.recordItems.clear()
                // A stored value "a,c" becomes ["a","c"]. Treatments are then filtered in
                // dictionary order, and keys not found in the dictionary are dropped.
                val onsiteHandleList = it.onsiteHandle?.split(",") ?: emptyList()
                recordState.recordItems.addAll(recordState.treatments.filter { it.dic_key in onsiteHandleList })
                binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(recordState.recordItems)
                // 消长趋势
                recordState.symptoms.forEach { dic ->
                    if (dic.dic_key == it.trends) {
                        recordState.field = dic
                        binding.tvTrends.text = dic.dic_value
                    }
                }
                // 图片/视频
                imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(it.imgUrl))
                // Images and videos are rebuilt from their stored url fields through the same
                // mapper that saveRecord uses in reverse.
                videoAdapter.setList(DrmRecordMapper.toMediaBeanList(it.videoUrl))
                binding.etRemark.setText(it.supplementaryNote ?: "")
                // 发生种类
                binding.etNoxaSpecies.setText(it.pestSpeciesInfo ?: "")
            }
        }

        // 字段填充
        binding.tvSpeciesName.text = recordState.diseaseInfo?.nameCn ?: ""
        // The place text is shown only when a location was either loaded or found at add time.
        recordState.gps?.let {
            binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt, false)
        }
        binding.tvTime.text = DateTimeUtils.formatMinute(recordState.date)
        // The loaded collectors are appended to whatever taskList already holds.
        item?.taskList?.let { recordState.taskList.addAll(it) }
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(recordState.taskList)
    }

    /**
     * The first call creates a new LanvaRex with a random uuid, creator, creation time, track uuid
     * and tenant. Later calls reuse it, so pressing Save again keeps the same uuid. In edit mode
     * the record comes from the detail response instead.
     */
    private fun saveRecord() {
        if (recordState.location == null) {
            recordState.location = LanvaRex().apply {
                uuid = UUID.randomUUID().toString()
                createUser = UserCache.getUserId()
                createTime = DateTimeUtils.getNowDateTime()
                recordState.description?.let { trackUuid = it }
                tenantId = UserCache.getTenantId()
            }
        }
        val record = recordState.location ?: return

        // Collector ids are joined with commas, matching how onsiteHandle is stored.
        record.collectorUserIds = CommonUtils.joinContactsIds(recordState.taskList, ",")
        record.updateUser = UserCache.getUserId()
        record.updateTime = DateTimeUtils.getNowDateTime()

        // 编号
        record.recordCode = buildString {
            // The code is composed as <domain code>-<SurveyTypes.pest>-<tvCode.buildCode()>.
            append(UserCache.getDomainCode()); append("-"); append(SurveyTypes.pest); append("-"); append(binding.tvCode.buildCode())
        }

        // GPS
        recordState.gps?.let {
            // Coordinates are copied only when gps is set, so an existing record keeps its stored
            // values otherwise.
            record.latitude = it.lat
            record.longitude = it.lng
            record.altitude = it.alt
        }

        // 日期（传 Long 时间戳）
        recordState.date?.let { record.recordTime = it.time }

        // 物种
        recordState.diseaseInfo?.let { record.speciesId = it.speciesId }
        // Trimmed, unlike pestSpeciesInfo below, which is stored as typed.
        record.speciesInfo = binding.etSpeciesDes.text.toString().trim()

        // 栖息地
        record.habitat = recordState.crop?.dic_key

        // 受害种类
        recordState.pest?.let { record.victimSpecies = it.dic_key }

        // 现场处置（多选，逗号分隔）
        record.onsiteHandle = CommonUtils.joinDicKeys(recordState.recordItems, ",")

        // 分布类型
        recordState.disease?.let { record.distributionType = it.dic_key }

        // 发生面积
        val area = binding.etDistributionArea.text.toString().replace(" ", "")
        // All spaces are removed before parsing, so "1 2.5" becomes 12.5, while empty or
        // non-numeric text such as "abc" becomes 0.
        record.distributionArea = if (!TextUtils.isEmpty(area)) area.toFloatOrNull() ?: 0f else 0f

        // 消长趋势
        recordState.field?.let { record.trends = it.dic_key }

        // 照片/视频
        record.imgUrl = DrmRecordMapper.toMediaItemList(imageAdapter?.getMediaItems())
        // Both media lists are converted back to the stored url form read by bindRecordDetail.
        record.videoUrl = DrmRecordMapper.toMediaItemList(videoAdapter.getData())

        // 备注
        record.supplementaryNote = binding.etRemark.getText()

        // 发生种类
        record.pestSpeciesInfo = binding.etNoxaSpecies.text.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering here, before the fragment is started, satisfies the Activity Result API's
        // rule for launchers. Each captured item is appended to the image grid as a MediaBean
        // built from its file name, path, duration and mime type.
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { media ->
            imageAdapter?.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 110) {
            data?.getSerializableExtra("location_out")?.let {
                // The returned extra is cast to Gps and shown with the same formatter used in
                // bindRecordDetail.
                recordState.gps = it as Gps
                recordState.gps?.let { gps ->
                    binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(gps.lat, gps.lng, gps.alt)
                }
            }
        }
        if (requestCode == 162) {
            data?.getSerializableExtra("data")?.let {
                // An empty id list returns without changes. Otherwise the species are queried on
                // the IO dispatcher within the victim species' collection, and only the first
                // result is used.
                val speciesIds = it as ArrayList<String>
                if (speciesIds.isEmpty()) return
                // lifecycleScope cancels the query if the fragment's lifecycle is destroyed before
                // it finishes.
                lifecycleScope.launch {
                    val speciesList = withContext(Dispatchers.IO) {
                        viewModel.queryByUserIds(speciesIds, CollectionFinder.getCollectionV1(recordState.pest)?.id)
                    }
                    speciesList?.firstOrNull()?.let {
                        recordState.diseaseInfo = it
                        binding.tvSpeciesName.text = it.nameCn ?: ""
                    }
                }
            }
        }
    }
}
