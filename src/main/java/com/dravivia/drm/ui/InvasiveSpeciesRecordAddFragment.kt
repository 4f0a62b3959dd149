/*
 * Runs the add/edit form for an invasive-species distribution record, keeping all form state in
 * one lazily created RecordDetailVo that holds the chosen dictionary entries, species, GPS, date,
 * collectors and the DistributionRecord being edited. onCreateHook reads the record and track ids
 * from the arguments, initView observes the view model's LiveData, and initData wires the clicks
 * and starts loading dictionaries and habitats. The dictionary result fills the option lists, sets
 * defaults for a new record and only then asks for the record, so bindRecordToViews can match
 * stored keys against options that are already present. On OK, fillRecordFromView copies the views
 * into the record, which is validated, confirmed and submitted; the save result posts refresh
 * events and goes back.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import app.config.SurveyTypes
import app.data.mapper.DrmRecordMapper
import app.nav.AiRecognizeLauncher
import app.lanvarex.RecordDetailVo
import app.wildlife.DistributionRecord
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter3
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback3
import com.elranix.lib_base.base.ext.setDbFragmentTitleRes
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
import com.dravivia.drm.databinding.DrmInvasiveSpeciesRecordAddFragmentBinding
import com.dravivia.drm.viewmodel.InvasiveSpeciesRecordVM
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import data.collection.CollectionPresets
import com.lxj.xpopup.XPopup
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des    有害生物记录 - 新增/编辑 页面
 */
@Route(path = "/drm/InvasiveSpeciesRecordAddFragment")
class InvasiveSpeciesRecordAddFragment :
    DrmRecordFragment<DrmInvasiveSpeciesRecordAddFragmentBinding, InvasiveSpeciesRecordVM>() {
    /**
     * Short alias for the base class's viewModel, read on each access.
     */
    private val vm get() = viewModel

    /**
     * Taken from the shared SelectorProviders instance and used both to register the camera
     * launcher and to launch the camera.
     */
    private var photoSelectorConfig: SelectorConfig = SelectorProviders.getInstance().selectorConfig
    /**
     * Registered in onCreateView; the camera button reads it, so it must be registered before that
     * click can happen.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    /**
     * Single form state for this screen; every picker callback writes into it and
     * fillRecordFromView reads from it.
     */
    private val formData by lazy { RecordDetailVo() }
    /**
     * Nullable because it is built in initData; the add-click callback dereferences it with !!,
     * which holds because the callback can only run once the adapter exists.
     */
    private var imageAdapter: ImageSelectAdapter3? = null
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started; a result only changes the form when it carries a species,
     * which replaces formData.species and the label.
     */
    private val aiRecognizeLauncher =
        AiRecognizeLauncher.registerLauncher(this) { r ->
            r.species?.let {
                formData.species = it
                binding.tvSpeciesName.text = it.nameCn ?: ""
            }
        }

    override fun initData() {
        super.initData()
        binding.fabutton.clickWithTrigger {
            // A photo taken here comes back through takePhotoLauncher and is appended to the image
            // list.
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }
        binding.tvPlace.clickWithTrigger {
            // Passes the current GPS, which may be null, as "location_in"; the picked point
            // returns under request code 110 as "location_out".
            val bundle: Bundle = Bundle().apply {
                putSerializable("location_in", formData.gps)
            }
            navigateToContainer(
                "/map/LocationFragment",
                bundle,
                requestCode = 110
            )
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

        // Clicking an existing image removes it instead of previewing it, since isPreview is
        // false.
        val imageRecy = binding.rvImage
        // Disables nested scrolling so the enclosing form handles scrolling for this list.
        imageRecy.isNestedScrollingEnabled = false
        imageRecy.layoutManager = GridLayoutManager(this.requireContext(), 4)
        val spacing = imageRecy.resources.getDimension(R.dimen.dp_4).toInt()
        // The decoration's span count of 4 must match the grid's 4 columns, or the dp_4 spacing is
        // applied to the wrong cells.
        imageRecy.addItemDecoration(GridSpaceItemDecoration(4, spacing, spacing))
        imageRecy.adapter = imageAdapter

        val videoRecy = binding.rvVideo
        videoRecy.isNestedScrollingEnabled = false
        videoRecy.layoutManager = LinearLayoutManager(videoRecy.context, RecyclerView.VERTICAL, false)
        videoRecy.adapter = videoAdapter

        // Selected videos are added straight into videoAdapter, which fillRecordFromView later
        // reads through its data list.
        binding.llVideoAdd.clickWithTrigger { VideoAdapter.openVideoSelector(this@InvasiveSpeciesRecordAddFragment, videoAdapter) }


// 采集时间
        binding.tvTimeLabel.clickWithTrigger { binding.tvTime.performClick() }
        // Label clicks forward to the value views, so both open the same picker.
        binding.tvCollectUserLabel.clickWithTrigger { binding.tvCollectUser.performClick() }
        binding.tvCollectUser.clickWithTrigger {
            // The current collectors are passed in as the preselection, and the result replaces
            // the list rather than extending it.
            selectCollectorUsers(formData.collectors) { contacts ->
                formData.collectors.clear()
                formData.collectors.addAll(contacts)
                binding.tvCollectUser.text = CommonUtils.joinContactRealNames(formData.collectors)
            }
        }

// 有害生物种类
        binding.tvSpeciesName?.clickWithTrigger {
            // Opens a single-choice species selector restricted to the invasive-species
            // collection; the chosen ids return under request code 162.
            val bundle = Bundle().apply {
                putBoolean("is_multiple", false)
                putString("collect_id", CollectionPresets.getInvasiveSpeciesCollection()?.id)
            }
            navigateToContainer(
                "/base/CommonSpeciesSelectorFragment",
                bundle,
                requestCode = 162
            )
        }
        binding.iconAiSpecies.clickWithTrigger {
            // AI recognition needs a connection; when offline it shows a toast and does nothing
            // else.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            AiRecognizeLauncher.launch(
                aiRecognizeLauncher,
                this@InvasiveSpeciesRecordAddFragment,
                collectId = CollectionPresets.getInvasiveSpeciesCollection()?.id
            )
        }
// 是否发现
        binding.tvIdentifySpecies.clickWithTrigger {
            val arr = ArrayList<SystemDict>().apply {
                add(SystemDict().apply {
                    uuid = "1"
                    dic_key = "1"
                    dic_value = "是"
                })
                add(SystemDict().apply {
                    uuid = "0"
                    dic_key = "0"
                    dic_value = "否"
                })
            }
            // Only an identifySpecies of exactly 1 preselects "是"; 0 or null preselect "否".
            val selected = if (formData.identifySpecies?.equals(1) == true) arr.first() else arr.last()
            selectSingleType(selected, arr, getString(R.string.drm_record_add_identify_species)) {
                binding.tvIdentifySpecies.text = it?.dic_value ?: ""
                // A null selection leaves identifySpecies null, because toInt is only reached
                // through the safe calls.
                formData.identifySpecies = it?.dic_key?.toInt()
            }
        }
        binding.tvHabitat.clickWithTrigger {
            // The tree picker is used for a single habitat: the current value is wrapped in a
            // one-item list, and only the first returned entry is kept.
            selectTreeType(
                formData.habitat?.let { listOf(it) },
                formData.habitatOptions,
                getString(R.string.drm_disease_record_add_habitat)
            ) {
                binding.tvHabitat.text = it?.firstOrNull()?.dic_value ?: ""
                formData.habitat = it?.firstOrNull()
            }
        }
        binding.tvDistributionType.clickWithTrigger {
            selectSingleType(
                formData.distributionType,
                formData.distributionTypeOptions,
                getString(R.string.drm_invasive_species_add_distribution_type)
            ) {
                binding.tvDistributionType.text = it?.dic_value ?: ""
                formData.distributionType = it
            }
        }
        binding.tvTrends.clickWithTrigger {
            selectSingleType(
                formData.trends,
                formData.trendOptions,
                getString(R.string.drm_invasive_species_add_trends)
            ) {
                binding.tvTrends.text = it?.dic_value ?: ""
                formData.trends = it
            }
        }
        binding.tvOnsiteHandle.clickWithTrigger {
            selectMultiTypes(formData.onsiteHandles, formData.onsiteHandleOptions, getString(R.string.drm_record_add_onsite_handle)) {
                // Cleared first so the returned selection replaces the previous one instead of
                // adding to it.
                formData.onsiteHandles.clear()
                it?.let {
                    formData.onsiteHandles.addAll(it)
                    binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(it)
                }
            }
        }

        binding.tvTime.clickWithTrigger {
            // Outside touches do not close the picker, while back does; the range is unbounded and
            // only the first callback value is used, stored as a Date and shown to the minute.
            XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(EjDateTimePicker.DATE_TIME.let {
                    EjDateTimePicker(
                        this.requireContext(), it, "采集时间",
                        callBack = { ejDate, ejDate2 ->
                            formData.date = ejDate.toDate()
                            binding.tvTime.text = DateUtil.formatMinute(ejDate.toDate())
                        },
                        rangeStart = null,
                        rangeEnd = null
                    )
                })
                .show()
        }

        binding.tvCancel?.clickWithTrigger {
            // Confirming leaves the screen through finishOrPop without saving anything.
            XPopup.Builder(this.context)
                .isCenterHorizontal(true)
                .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", { this.finishOrPop() }, {}, false, R.layout.base_comfirm_dialog)
                .show()
        }

        binding.tvOk.clickWithTrigger {
            // Must run before validation, because validate reads the DistributionRecord that this
            // call creates when it is missing and then fills.
            fillRecordFromView()
            formData.record?.let { record ->
                if (!validate(record)) return@clickWithTrigger
                confirmAndRun {
                    // The outcome arrives through loadResultLive, which is observed in initView.
                    vm.submitRecord(record)
                }
            }
        }

        // Only loadDictDatas leads on to loading the record, because its observer calls loadRecord
        // once the option lists are filled.
        vm.loadDictDatas()
        vm.loadHabitatDatas()
        // An empty or null uuid means a new record, which picks the "add" title instead of the
        // "edit" title.
        setDbFragmentTitleRes(if (formData.uuid.isNullOrEmpty()) R.string.drm_invasive_species_record_add_title else R.string.drm_invasive_species_record_edit_title)
    }


    override fun onCreateHook() {
        super.onCreateHook()
        arguments?.let {
            // No "uuid" argument leaves formData.uuid null, and the rest of the screen treats that
            // as adding a new record.
            formData.uuid = it.getString("uuid")
            formData.trackUuid = it.getString("track_id")
        }
    }

    override fun initView() {
        super.initView()
        //保存记录
        vm.loadResultLive.observe(this) {
            // On failure the error message is shown and the screen stays open, so the user can
            // resubmit.
            if (!it.success) {
                showToast(it.errMsg)
                return@observe
            }
            // Only new records post the form record event, carrying the saved uuid, track uuid,
            // GPS and record time, with 0 used when the time is missing.
            if (TextUtils.isEmpty(formData.uuid)) {
                val uuid = it.result?.uuid ?: ""
                val trackUuid = it.result?.trackUuid ?: ""
                postFormRecordEvent(uuid, trackUuid, formData.gps, it.result?.recordTime ?: 0L, SurveyTypes.invasive, R.mipmap.base_record_disaster_species)
            }
            // The refresh event type is "add" for a new record and "update" when editing, and
            // backDelay runs after the success toast.
            LiveBusCenter.refreshDataEvent(type = if (TextUtils.isEmpty(formData.uuid)) "add" else "update")
            showInfoToast(getString(R.string.submit_success))
            backDelay()
        }
        //回显详情
        vm.detailEventLive.observe(this) {
            // The record is stored before the success check, so a failed load still overwrites
            // formData.record, possibly with null.
            formData.record = it.result?.record
            if (!it.success) {
                showToast(getString(R.string.data_exception))
                backDelay()
                return@observe
            }
            bindRecordToViews(it.result)
        }
        //字典
        vm.habitatLiveData.observe(this) {
            // Replaces the habitat tree options each time they are emitted.
            formData.habitatOptions.clear()
            it?.let { formData.habitatOptions.addAll(it) }
        }
        vm.dictLiveData.observe(this) {
            // All four lists are cleared first so that a repeated emission does not duplicate
            // options; only entries passing notSuperParent are sorted by their code.
            formData.habitatDicts.clear()
            formData.distributionTypeOptions.clear()
            formData.trendOptions.clear()
            formData.onsiteHandleOptions.clear()
            it?.forEach { dict ->
                if (dict.notSuperParent()) {
                    when (dict.code) {
                        "disaster_habitat" -> formData.habitatDicts.add(dict)
                        "disaster_distribution_type" -> formData.distributionTypeOptions.add(dict)
                        "disaster_trend_comparison" -> formData.trendOptions.add(dict)
                        "disaster_handling_status" -> formData.onsiteHandleOptions.add(dict)
                    }
                }
            }
            // New records get defaults: the current time, identifySpecies set to 1, and the
            // current location when one is available.
            if (TextUtils.isEmpty(formData.uuid)) {
                formData.date = DateUtil.now()
                formData.identifySpecies = 1
                CoordinateFormatter.getCurrentLocation()?.let { l -> formData.gps = Gps(alt = l.altitude, lat = l.latitude, lng = l.longitude) }
            }
            // Called here, after the options are filled, so bindRecordToViews can resolve stored
            // keys; a new record passes an empty uuid.
            vm.loadRecord(formData.uuid ?: "", formData.trackUuid)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each captured photo is wrapped as a MediaBean with its name, resolved path, duration and
        // MIME type, then appended to the image adapter.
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
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Works for both new and loaded records. The code starts as the detail's prefix, today's
     * compact date and the sequence number; for a loaded record it is replaced by the record's own
     * segments, but only when the mapper returns exactly three.
     */
    private fun bindRecordToViews(detail: RecordDetailVo?) {
        val record = detail?.record
        binding.tvCode.setText(
            CodeGroupView.CodeParts(
                detail?.codePrefix ?: "",
                DateUtil.getTodayCompact(),
                detail?.codeSequence?.toString()
            )
        )

// 主键、GPS、时间
        if (detail != null && record != null) {
            formData.record = record
            // A missing latitude or longitude becomes 0.0, while the altitude is passed on as
            // stored.
            formData.gps = Gps(record.altitude, record.latitude ?: 0.0, record.longitude ?: 0.0)
            formData.date = DateUtil.toDate(record.recordTime)
            formData.species = detail.species
            formData.identifySpecies = record.identifySpecies

            DrmRecordMapper.invasiveCodeSegments(record).takeIf { it.size == 3 }?.let {
                binding.tvCode.setText(CodeGroupView.CodeParts(it[0], it[1], it[2]))
            }

// 有害种类
            binding.etSpeciesDes.setText(record.speciesInfo ?: "")

// 生境
            formData.habitatDicts.forEach {
                // Habitat is resolved against habitatDicts by dic_key; if several entries share a
                // key, the last match sets the value.
                if (it.dic_key == record.habitat) {
                    formData.habitat = it
                    binding.tvHabitat.text = it.dic_value
                }
            }
// 发生类型
            formData.distributionTypeOptions.forEach {
                if (it.dic_key == record.distributionType) {
                    formData.distributionType = it
                    binding.tvDistributionType.text = it.dic_value
                }
            }
// 就地处理
            formData.onsiteHandles.clear()
            // The stored value is a comma-separated key list: "1,3" selects the options keyed "1"
            // and "3", in the order of the options list, and keys without a matching option are
            // dropped.
            val keys = record.onsiteHandle?.split(",") ?: emptyList()
            formData.onsiteHandleOptions.forEach {
                if (keys.contains(it.dic_key)) formData.onsiteHandles.add(it)
            }
            binding.tvOnsiteHandle.text = CommonUtils.joinDicValues(formData.onsiteHandles)
// 趋势
            formData.trendOptions.forEach {
                if (it.dic_key == record.trends) {
                    formData.trends = it
                    binding.tvTrends.text = it.dic_value
                }
            }

// 照片视频
            imageAdapter?.setList(DrmRecordMapper.toMediaBeanList(record.imgUrl))
            videoAdapter.setList(DrmRecordMapper.toMediaBeanList(record.videoUrl))

// 备注、分布面积
            binding.etRemark.setText(record.supplementaryNote ?: "")
            // The area is shown in full, and a null area shows as "0".
            binding.etDistributionArea.setText(record.distributionArea?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: "0")
        }

        // These lines run for new records too, so the defaults set in the dictionary observer are
        // shown; any identifySpecies other than 1 shows "否".
        binding.tvSpeciesName?.text = formData.species?.nameCn ?: ""
        binding.tvIdentifySpecies.text = if (formData.identifySpecies == 1) "是" else "否"
        formData.gps?.let {
            binding.tvPlace.text = CoordinateFormatter.formatLocationWithAltitude(
                it.lat, it.lng, it.alt, hasElevation = false
            )
        }
        binding.tvTime.text = DateUtil.formatMinute(formData.date)


// 采集人
        detail?.collectors?.let { formData.collectors.addAll(it) }
        binding.tvCollectUser.text = CommonUtils.joinContactRealNames(formData.collectors)
    }

    /**
     * Creates the record on first save with a random UUID, the creator, the creation time, the
     * tenant and the track uuid when present, then overwrites the editable fields from the form on
     * every call.
     */
    private fun fillRecordFromView() {
        // 确保 formData.record 存在
        if (formData.record == null) {
            formData.record = DistributionRecord().apply {
                uuid = UUID.randomUUID().toString()
                createUser = UserCache.getUserId()
                createTime = DateUtil.getNowDateTime()
                this@InvasiveSpeciesRecordAddFragment.formData.trackUuid?.let { trackUuid = it }
                tenantId = UserCache.getTenantId()
            }
        }
        formData.record?.let { record ->
// 采集人 id
            record.collectorUserIds = CommonUtils.joinContactsIds(formData.collectors, ",")
            record.updateUser = UserCache.getUserId()
            record.updateTime = DateUtil.getNowDateTime()
// 工区代码
            record.recordCode = UserCache.getDomainCode() + "-" + SurveyTypes.invasive + "-" + binding.tvCode.buildCode()
// gps
            formData.gps?.let {
                record.latitude = it.lat
                record.longitude = it.lng
                record.altitude = it.alt
            }
// 采集时间
            formData.date?.let { record.recordTime = it.time }
// 有害种类
            formData.species?.let { record.speciesId = it.speciesId }
            record.speciesInfo = binding.etSpeciesDes.text.toString().trim()
            record.identifySpecies = formData.identifySpecies
// 面积
            val dis = binding.etDistributionArea.text.toString().replace(" ", "")
            if (!TextUtils.isEmpty(dis)) {
                record.distributionArea = dis.toFloatOrNull() ?: 0f
            } else {
                record.distributionArea = 0f
            }
// 生境
            record.habitat = formData.habitat?.dic_key
// 就地处理
            record.onsiteHandle = CommonUtils.joinDicKeys(formData.onsiteHandles, ",")
// 发生类型
            formData.distributionType?.let { record.distributionType = it.dic_key }
// 趋势
            formData.trends?.let { record.trends = it.dic_key }
// 图片
            record.imgUrl = DrmRecordMapper.toMediaItemList(imageAdapter?.getMediaItems())
// 视频
            record.videoUrl = DrmRecordMapper.toMediaItemList(videoAdapter.data)
// 备注
            record.supplementaryNote = binding.etRemark.getText()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any result other than RESULT_OK is ignored, leaving the form unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                intent?.getSerializableExtra("location_out")?.let {
                    // The "location_out" extra is cast straight to Gps and replaces the form's
                    // location.
                    formData.gps = it as Gps
                    binding.tvPlace.text = formData.gps?.let { g ->
                        CoordinateFormatter.formatLocationWithAltitude(
                            g.lat,
                            g.lng,
                            g.alt
                        )
                    }
                }
            }

            162 -> {
                intent?.getSerializableExtra("data")?.let {
                    // The selector returns a list of species ids; only the first species the query
                    // returns is used.
                    @Suppress("UNCHECKED_CAST") val speciesIds = it as ArrayList<String>
                    if (speciesIds.isNotEmpty()) {
                        lifecycleScope.launch {
                            // The lookup runs on the IO dispatcher, and the result is applied back
                            // in lifecycleScope, which resumes on the main thread, so the label
                            // can be updated.
                            val result = withContext(Dispatchers.IO) {
                                vm.queryByUserIds(speciesIds, CollectionPresets.getInvasiveSpeciesCollection()?.id)
                            }
                            val species = result?.firstOrNull()
                            if (species != null) {
                                formData.species = species
                                binding.tvSpeciesName.text = species.nameCn ?: ""
                            }
                        }
                    }
                }
            }
        }
    }
}
