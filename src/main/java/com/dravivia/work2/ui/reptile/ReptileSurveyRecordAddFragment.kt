/*
 * Drives the reptile survey record form for both new entries and edits, and a batch mode where the
 * record comes from cached JSON and the species is fixed. Arguments are read first, then views are
 * wired up, then observers are registered and data is requested. The habitat dictionary must load
 * before the record detail is fetched, and that detail then fills the form. On OK, the widgets'
 * values are copied into the shared `record` DTO. That DTO is either saved back to the JSON cache
 * (batch) or validated and submitted through the view model, whose result posts refresh events and
 * closes the page.
 */
package com.dravivia.work2.ui.reptile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.click
import com.elranix.lib_base.extension.registerPictureLauncher
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2ReptileSurveyRecordFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.ReptileSurveyViewModel
import app.config.SurveyTypes
import app.collection.CollectionRepository
import app.data.mapper.SpeciesMapper
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.ReptileSurveyRecordAdapterVO
import app.survey.validate.ReptileSurveyValidator
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.lxj.xpopup.XPopup
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 爬行类调查记录填报
 */
@Route(path = "/work2/ReptileSurveyRecordAddFragment")
class ReptileSurveyRecordAddFragment : BaseFragment<Work2ReptileSurveyRecordFillDetailBinding, ReptileSurveyViewModel>(){

    /**
     * Created in initViews, so it stays null until the view exists; the photo launcher callback
     * and populateForm use safe calls because of that.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    // 表单 uuid
    private var uuid: String? = null
    // 线路 uuid
    private var trackId: String? = null
    // 爬行类调查表单-详情传输对象
    private var record: ReptileSurveyRecordDTO? = null
    // 爬行类调查表单-详情数据
    private var detailData: ReptileSurveyRecordAdapterVO? = null

    // 位置信息
    private var gps: Gps? = null
    // 调查时间
    private var recordDate: Date? = null
    // 生境类型
    private var habitatType: SystemDict? = null
    // 生物图鉴
    private var species: SpeciesUiModel? = null

    // 图片选择器配置
    private val photoSelectorConfig = SelectorProviders.getInstance().selectorConfig
    // 拍照数据回调
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    // 生境类型选择数据
    private val habitatTypes = ArrayList<SystemDict>()
    // 图鉴
    private var collection: CollectionBean? = null
    /**
     * Created lazily on first use, which falls in initViews when the video list is bound, so
     * populateForm and collectFormData always see the same instance.
     */
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }
    private val audioAdapter: MediaVideoAdapter by lazy { MediaVideoAdapter(this, true) }
    // 是否批量添加物种记录
    private var batchAdd: Boolean = false

    /**
     * Runs before initViews, so uuid, trackId, batchAdd and any cached record are known when the
     * title is chosen and the batch check is made.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            // 填报-编辑标志位
            uuid = getString("uuid")
            // 线路id
            trackId = getString("track_id")
            // 是否批量添加物种记录
            batchAdd = getBoolean("batch_add_flag")
            // 读取缓存的表单数据
            CollectionRepository.getCachedJson()?.let {
                // A cached record is loaded in every mode, not only in batch mode. In non-batch
                // mode the recordItemData observer later replaces it with the detail's vo.
                record = JsonUtils.fromJsonQuietly(it, ReptileSurveyRecordDTO::class.java)
            }
        }
    }

    /**
     * Lint's missing-permission warning is suppressed for this whole method.
     */
    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        // An empty or missing uuid means a new record, so the fill title is shown; any uuid
        // selects the edit title.
        setFragmentTitleRes(if (TextUtils.isEmpty(uuid)) R.string.work2_reptile_survey_record_fill_title else R.string.work2_reptile_survey_record_edit_title)

        // Batch mode cannot work without the cached record, so it shows an error toast and leaves
        // before any listeners are attached. The species name view is also disabled, because the
        // species comes from the cache.
        if(batchAdd){
            if(record == null){
                showToast(getString(R.string.data_exception))
                navigateBack()
                return
            }
            binding.tvSpeciesName.isEnabled = false
            binding.tvSpeciesName.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }

        // 拍一拍
        binding.fabutton.click {
            // The photo result arrives in takePhotoLauncher, registered in onCreate, which adds
            // the shot to the image grid.
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }

        // 地点选择
        binding.tvPlace.click {
            // 地址选择
            val bundle = Bundle()
            // The current gps, or null, is passed so the map page can start from it. Request code
            // 110 is matched in onActivityResult, which reads "location_out" back.
            bundle.putSerializable("location_in", gps)
            startForResult("/map/LocationFragment", bundle, 110)
        }

        // Four-column photo grid with equal dp_4 gaps, and nested scrolling off so it scrolls with
        // the page.
        binding.rvImage.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The add callback dereferences imageAdapter with `!!`. That is fine because the field
            // is assigned by this same statement before any click can happen.
            imageAdapter = ImageSelectAdapter(this@ReptileSurveyRecordAddFragment, null, onAddClickListener = { adapter, position ->
                PictureHelper.selectMediaForFragment(
                    this@ReptileSurveyRecordAddFragment,
                    SelectMimeType.ofImage(),
                    position,
                    null,
                    OnImageResultCallback(imageAdapter!!, this@ReptileSurveyRecordAddFragment)
                )
            }, onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
            }, maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT, roundCorner = false)
            // The grid decoration's column count matches the GridLayoutManager span of 4.
            val itemDecoration = GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt())
            addItemDecoration(itemDecoration)
            adapter = imageAdapter
        }

        binding.apply {
            // 视频采集
            rvVideo.apply {
                isNestedScrollingEnabled = false
                // Videos and audio clips are shown as vertical single-column lists, each with its
                // own add button below.
                layoutManager = LinearLayoutManager(binding.rvVideo.context, LinearLayoutManager.VERTICAL, false)
                adapter = videoAdapter
            }
            llVideoAdd.click {
                VideoAdapter.openVideoSelector(this@ReptileSurveyRecordAddFragment, videoAdapter)
            }

            // 音频采集
            rvAudio.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(binding.rvAudio.context, LinearLayoutManager.VERTICAL, false)
                adapter = audioAdapter
            }
            llAudioAdd.click {
                MediaVideoAdapter.openPictureSelector(this@ReptileSurveyRecordAddFragment, audioAdapter)
            }
        }

        // 调查时间
        binding.tvTimeLabel.click {
            // Tapping the label forwards to the time field, so both open the same picker.
            binding.tvTime.performClick()
        }
        // The picker callback updates recordDate and the shown text together. collectFormData
        // later reads recordDate, not the text.
        binding.tvTime.click {
            // 编号时间变更事件
            XPopup.Builder(context).hasShadowBg(true).dismissOnTouchOutside( false)
                .asCustom(EjDateTimePicker(requireContext(), EjDateTimePicker.DATE_TIME, getString(R.string.work2_fishing_survey_detail_record_time), callBack = { ejDate, value ->
                    recordDate = ejDate.toDate()
                    binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)
                })
                ).show()
        }

        // Confirmation before leaving; only the confirm action navigates back, and the other
        // action does nothing, so the form stays open.
        binding.tvCancel.click {
            XPopup.Builder(context).isCenterHorizontal(true).asConfirm(
                "取消确认",
                "取消后，数据不会保存",
                "取消", "确定",
                {
                    // Leaves without calling collectFormData, so nothing typed is saved or cached.
                    navigateBack()
                },
                {
                },
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }

        // 生境类型
        binding.tvHabitatType.click {
            showHabitatPicker()
        }

        // 生物图鉴
        binding.iconAiSpecies.click {
            // In batch mode the species is fixed by the cached record, so AI recognition is
            // skipped.
            if(batchAdd){
                return@click
            }
            // AI recognition needs a network connection; without one only a toast is shown.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@click
            }
            // If manager info has not yet supplied a collection, the one stored in the repository
            // is used instead.
            if (collection == null)  collection = CollectionRepository.getReptileCollection()
            AiRecognizeLauncher.launch(speciesPickerLauncher, this, collection?.id, "animal")
        }

        binding.tvSpeciesName.click {
            if (collection == null) collection = CollectionRepository.getReptileCollection()
            val bundle = Bundle()
            bundle.putString("collect_id", collection?.id)
            bundle.putBoolean("is_multiple", false)
            // Request code 162 is handled in onActivityResult, which expects a list of species ids
            // under "data".
            startForResult("/base/CommonSpeciesSelectorFragment", bundle,162)
        }

        // 确认提交-提交后退出当前页面
        binding.tvOk.click {
            // Called before any checks so `record` is never null afterwards; it is created here if
            // nothing was cached or loaded.
            collectFormData()
            // Batch mode skips validation and writes the chosen species into speciesTable as an
            // entity. Single mode validates and stops on the first failure.
            if(batchAdd) {
                // 批量添加：将物种设置到表单记录上
                species?.let {
                    record?.speciesTable = SpeciesMapper.toEntity(it)
                }
            }else{
                record?.let {
                    // 数据验证
                    if (!ReptileSurveyValidator.validate(requireContext(), true,it)) {
                        return@click
                    }
                }
            }
            // Batch results go back into the JSON cache with RESULT_OK for the caller. A single
            // record is submitted, and the page only closes once recordDtoData fires.
            record?.let {
                if(batchAdd){
                    CollectionRepository.saveJson(JsonUtils.toJson(it))
                    activity?.setResult(Activity.RESULT_OK)
                    navigateBack()
                }else{
                    // 将当前表单上传
                    showLoading()
                    viewModel.submitReptileSurveyRecord(it)
                }
            }
        }
    }

    /**
     * Observers are registered before any request is made, so no early result is missed.
     */
    override fun observeData() {
        super.observeData()

        // Fires after a successful submit. The refresh event is tagged "add" or "update" according
        // to whether a uuid was passed in.
        viewModel.recordDtoData.observe(this){
            // 表单提交完成
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // 提交完成，尝试自动上传
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            // A map marker event is posted only for new records, and only when a location is
            // known. An empty string stands in for a missing record uuid or track id.
            if (TextUtils.isEmpty(uuid)){
                gps?.let { gps ->
                    val event = FormRecordEvent(record?.uuid ?: "",trackId ?: "", gps, DateTimeUtils.formatDateTime(record?.recordTime))
                    event.type = SurveyTypes.reptile
                    event.iconRes = R.mipmap.base_map_reptile
                    LiveBusCenter.postFormRecordEvent(event)
                }
            }
            navigateBack()
        }

        // The detail result also closes the loading dialog and then fills the form through
        // populateForm.
        viewModel.recordItemData.observe(this){
            dismissLoading()
            detailData = it
            if (batchAdd){
                // In batch mode the cached record is kept as the detail's vo, and its stored
                // species entity is turned back into the UI model.
                detailData?.vo = record
                record?.speciesTable?.let {
                    species = SpeciesMapper.toModel(it)
                    detailData?.species = species
                }
            }else {
                // 表单记录详情数据
                record = it?.vo
            }
            // The location and time are read from vo. A missing latitude or longitude becomes 0.0,
            // while altitude stays nullable.
            it?.vo?.let { vo ->
                gps = Gps(vo.altitude, vo.latitude ?: 0.0, vo.longitude ?: 0.0)
                recordDate = DateTimeUtils.toDate(vo.recordTime)
            }

            populateForm(it)
        }

        // 生境类型字典项
        viewModel.dictListData.observe(this){ dictData ->
            habitatTypes.addAll(dictData!!.filter { it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0" })
            // The detail is only requested once the habitat types are in the list, because
            // populateForm matches record.habitatType against them. For a new form the uuid passed
            // is an empty string.
            viewModel.getReptileSurveyRecordDetail(uuid ?: "", trackId)
        }

        // The collection from manager info replaces the field and is also stored, so later species
        // pickers and AI calls use it.
        viewModel.managerInfoData.observe(this) {
            // 管理员信息
            it?.colLibCollectionVO?.let {
                collection = CollectionBean(it.coverImg ?: "", "", it.id ?: "", it.name ?: "")
                // 保存当前选择的图鉴内容
                CollectionRepository.saveReptileCollection(collection!!)
            }
        }

        // Called after every observer above is registered, followed by the manager info and
        // habitat dictionary requests.
        loadData()
        viewModel.loadManagerInfo()

        viewModel.getDictDatas(SystemDict.DIC_CODE_HABITAT_TYPE)
    }

    /**
     * For a new record (empty uuid), sets up defaults first: current location, the current time, a
     * reference code and the last site names. After that, values from any existing record
     * overwrite those defaults.
     */
    fun populateForm(it: ReptileSurveyRecordAdapterVO?){
        if(TextUtils.isEmpty(uuid)){
            // 新建
            LocationUtils.getCurrentLocation()?.let { location ->
                gps = Gps(location.altitude, location.latitude, location.longitude)
            }
            recordDate = DateTimeUtils.now()
            // The new reference code is built from three parts: the detail's remark as prefix,
            // today's compact date, and the detail's page index as the number.
            binding.tvRef.setText(CodeGroupView.TextValue(prefix = detailData?.remark ?: "", date = DateTimeUtils.getTodayCompact(), num = detailData?.pageIndex?.toString(), ))
            binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)

            // 用户上次设置的小样地名称
            it?.localSurvey?.let {
                binding.etSmallPlaceName.setText(it.smallSiteName ?: "")
                binding.etSampleLineCode.setText(it.sampleLineCode ?: "")
            }
        }
        // Shows the location as lat/lng with altitude, whether it came from the device or from the
        // record.
        gps?.let { binding.tvPlace.setText(LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)) }
        // 生境处理
        for (at in habitatTypes) {
            // Matches on dic_key. If several items share a key, the last one wins as both the
            // label and the selection.
            if (at.dic_key == record?.habitatType) {
                binding.tvHabitatType.text = at.dic_value ?: ""
                habitatType = at
            }
        }
        // Any existing record, whether edited or cached in batch mode, overrides the defaults
        // above, including recordDate.
        record?.let { record ->
            recordDate = DateTimeUtils.toDate(record.recordTime)
            binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)
            val speciesInfo = record.spliceRecordCode()
            /**
             * The split code is restored only when it has exactly three parts (prefix, date,
             * number); otherwise the code shown earlier stays.
             */
            if (speciesInfo.size == 3) {
                binding.tvRef.setText(CodeGroupView.TextValue(prefix = speciesInfo[0], date = speciesInfo[1], num = speciesInfo[2]))
            }
            // 物种描述
            binding.etSpeciesDes.setText(record.speciesInfo ?: "")
            // 成年统计
            binding.etAdultCount.setText(record.adultCount?.toString() ?: "")
            // 亚成年个体统计
            binding.etSubadultCount.setText(record.subadultCount?.toString() ?: "")
            // 幼体统计
            binding.etLarvaeCount.setText(record.larvaeCount?.toString() ?: "")
            // 卵数统计
            binding.etEggCount.setText(record.reptileEggCount?.toString() ?: "")
            // 小样地名称
            binding.etSmallPlaceName.setText(record.smallSiteName ?: "")
            // 样线编码
            binding.etSampleLineCode.setText(record.sampleLineCode ?: "")
            // 备注
            binding.etRemark.setText(record.remark ?: "")
            // 现场照片
            imageAdapter?.setList(record.imgUrl)
            // 视频记录
            videoAdapter.setList(record.videoUrl)
            // 音频记录
            audioAdapter.setList(record.audioUrl)

            /**
             * The species comes from the detail data, not from record.speciesId. In batch mode it
             * was filled from speciesTable in the observer.
             */
            species = detailData?.species

            binding.tvSpeciesName.setText(species?.nameCn ?: "")
        }
    }

    /**
     * 显示生境类型选择
     */
    fun showHabitatPicker(){
        // The top-level options are the habitat dictionary items with key "-1". Each deeper level
        // is loaded on demand by code and parent uuid.
        val defaultOptions = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
        val topLevel = viewModel.model.queryByCodeAndKey(SystemDict.DIC_CODE_HABITAT_TYPE, "-1")
        topLevel?.forEach {
            defaultOptions.add(CascadeSelectorPop.SelectorBean(it.uuid ?: "", it.dic_value ?: "", it))
        }
        // Only the first item of the returned selection is kept. It replaces both habitatType and
        // the label.
        val selectPop = CascadeSelectorPop<SystemDict>(requireContext(), "生境类型", arrayListOf(), dismiss = {

        }, datas = defaultOptions, callback = {
            it.firstOrNull()?.let { at ->
                habitatType = at
                binding.tvHabitatType.setText(at.dic_value ?: "")
            }
        }, nextLevelData = { select ->
            val subData = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
            viewModel.model.queryByCodeAndParentId(select.code ?: "", select.uuid ?: "")?.forEach { bt ->
                subData.add(CascadeSelectorPop.SelectorBean(bt.uuid ?: "", bt.dic_value ?: "", bt))
            }
            subData
        })

        // Touching outside does not close the picker; a choice must be made or the picker
        // dismissed.
        XPopup.Builder(requireContext()).hasShadowBg(true).dismissOnTouchOutside(false).asCustom(selectPop).show()
    }

    /**
     * 收集表单数据
     */
    private fun collectFormData() = binding.apply {
        // A new DTO gets the track and creator only once, on creation. Records that were loaded or
        // cached keep their own values.
        if (record == null) {
            record = ReptileSurveyRecordDTO()
            record?.trackUuid = trackId
            record?.createUser = UserCache.userId
        }
        record?.let {
            // 调查日期
            it.recordTime = recordDate?.time
            /**
             * The creation time is only set when empty, so edits keep the original time, while the
             * update time and user change on every call.
             */
            if(TextUtils.isEmpty(it.createTime)) it.createTime = DateTimeUtils.getNowDateTime()
            /**
             * For a new form each call creates a fresh id. In edit mode the passed uuid is reused.
             */
            it.uuid = if(TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            it.updateTime = DateTimeUtils.getNowDateTime()
            it.updateUser = UserCache.userId
            it.sync = 1
            // 拼接记录编号
            it.recordCode = "${UserCache.domainCode}-${SurveyTypes.reptile}-${binding.tvRef.getCode()}"
            // 纬度
            it.latitude = gps?.lat ?: 0.0
            // 经度
            it.longitude = gps?.lng ?: 0.0
            // 海拔
            it.altitude = gps?.alt
            // 物种
            it.speciesId = species?.speciesId ?: it.speciesId
            // 物种描述
            it.speciesInfo = etSpeciesDes.text.toString().trim()
            // 成年统计
            it.adultCount = etAdultCount.getValueInt()
            // 亚成年个体统计
            it.subadultCount = etSubadultCount.getValueInt()
            // 幼体统计
            it.larvaeCount = etLarvaeCount.getValueInt()
            // 卵数统计
            it.reptileEggCount = etEggCount.getValueInt()
            // 设置现场照片
            it.imgUrl = imageAdapter?.getSelectedMedia()
            // 视频采集
            it.videoUrl = videoAdapter.getData()
            // 音频采集
            it.audioUrl = audioAdapter.getData()
            // 生境类型
            it.habitatType = habitatType?.dic_key ?: it.habitatType
            // 小样地名称
            it.smallSiteName = etSmallPlaceName.text.toString().trim()
            // 样线编码
            it.sampleLineCode = etSampleLineCode.text.toString().trim()
            // 备注
            it.remark = etRemark.getText().trim()
        }
    }

    /**
     * Any result other than OK is ignored, so cancelling the map or species page leaves the form
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            110->{
                // 地址回调
                data?.apply {
                    getSerializableExtra("location_out")?.let {
                        // The map page returns a Gps under "location_out", which replaces the
                        // current location.
                        gps = it as Gps
                        binding.tvPlace.setText(LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt))
                    }
                }
            }
            162 -> {
                // 单选物种回调
                val bean = data?.getSerializableExtra("data") ?: return
                // The extra is cast to a list of id strings; an empty list ends the handling with
                // no change.
                val selected = (bean as ArrayList<String>).takeIf { it.isNotEmpty() } ?: return
                // The species lookup runs on the IO dispatcher and the result is applied back on
                // the main thread. It is filtered by the stored reptile collection id, not the
                // `collection` field.
                lifecycleScope.launch {
                    val list = withContext(Dispatchers.IO) {
                        viewModel.model.listByFilter(selected, CollectionRepository.getReptileCollection().id)
                    }
                    // Single selection, so only the first match is used; if nothing matches, the
                    // current species stays.
                    val sp = list.firstOrNull()
                    if(sp != null) {
                         species = sp
                        binding.tvSpeciesName.setText(sp.nameCn ?: "")
                    }
                }
            }
        }
    }

    /** AI 物种识别回调 */
    private val speciesPickerLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result ->
            val sp = result.species ?: return@registerLauncher
            // The AI result sets the same species field as the manual picker, so the last choice
            // wins.
            species = sp
            binding.tvSpeciesName.setText(sp.nameCn ?: "")
        }

    /**
     * The photo launcher is registered before super.onCreate, early in the lifecycle, because
     * activity-result launchers must be registered before the fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { media ->
                imageAdapter?.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
            }
        super.onCreate(savedInstanceState)
    }
}
