/*
 * Shows and saves a form for one amphibian survey record, new or existing, in single mode or in
 * batch mode. Loading runs as a chain: bindViewModel requests dictionary entries and collection
 * info, the dictionary observer fills the egg-count and habitat lists and only then requests the
 * record detail, and the detail observer fills the form through fillForm. Pickers, media adapters,
 * the location screen (request 110) and the species selector (request 162) write into fragment
 * fields, and on confirm fillRecordDto copies those fields and the views into recordDto. Single
 * mode validates and submits through the ViewModel, while batch mode writes the DTO back to the
 * CollectionRepository cache and returns RESULT_OK.
 */
package com.dravivia.work2.ui.amphibian

import app.nav.AiRecognizeLauncher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.CollectionRepository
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
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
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
import com.dravivia.module_work2.databinding.Work2AmphibianSurveyRecordFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.AmphibianSurveyViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import app.config.SurveyTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import com.lxj.xpopup.XPopup
import app.survey.AmphibianSurveyRecordAdapterVO
import app.survey.validate.AmphibianSurveyValidator
import java.util.Date

/**
 * 两栖动物调查记录录入/编辑
 */
@Route(path = "/work2/AmphibianSurveyRecordAddFragment")
class AmphibianSurveyRecordAddFragment : BaseFragment<Work2AmphibianSurveyRecordFillDetailBinding, AmphibianSurveyViewModel>() {

    /**
     * Set in onCreate and read by the camera button; being lateinit, it must be assigned before
     * that button can be clicked.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Empty or null means a new record. It picks the title, the "add"/"update" refresh tag,
     * whether a form event is posted, and whether fillRecordDto generates a fresh uuid.
     */
    private var uuid: String? = null
    private var trackId: String? = null
    /**
     * Record being edited. It comes from cached JSON in readArguments; outside batch mode the
     * detail response replaces it, and fillRecordDto creates it if it is still null at confirm
     * time.
     */
    private var recordDto: AmphibianSurveyRecordDTO? = null
    /**
     * Latest detail response. In batch mode its vo and species are overwritten with the cached DTO
     * and its species.
     */
    private var presenter: AmphibianSurveyRecordAdapterVO? = null
    /**
     * Gps is built as (altitude, latitude, longitude). It comes from the detail response, the
     * current location for new records, or the location screen, and fillRecordDto writes 0.0 for
     * latitude and longitude when it is null.
     */
    private var gps: Gps? = null
    private var recordDate: Date? = null
    /**
     * Chosen dictionary entries. Only their dic_key is stored in the DTO, and a null choice keeps
     * the DTO's previous key.
     */
    private var eggCountOption: SystemDict? = null
    private var habitatOption: SystemDict? = null
    /**
     * Set by the AI result, the species selector result or the detail response. Its speciesId, and
     * in batch mode its entity form, go into the DTO.
     */
    private var selectedSpecies: SpeciesUiModel? = null

    /**
     * 批量新增标识
     */
    private var batchAddFlag = false
    /**
     * Filled from the managerInfo response, or lazily from the repository cache when a species
     * picker opens before that response arrives.
     */
    private var collection: CollectionBean? = null

    /**
     * Lazy, so each adapter is built on first use by initViews or fillForm, after the fragment
     * exists.
     */
    private val videoAdapter: VideoAdapter by lazy {
        VideoAdapter(
            this,
            true
        )
    }
    private val audioAdapter: MediaVideoAdapter by lazy {
        MediaVideoAdapter(
            this,
            true
        )
    }

    // 卵数量
    private val eggCountOptions = arrayListOf<SystemDict>()

    // 生境类型
    private val habitatOptions = arrayListOf<SystemDict>()

    // 使用PictureSelector原生相机能力
    private var photoSelectorConfig = SelectorProviders.getInstance().selectorConfig

    // AI 识别结果回调（scene="animal"）
    private val speciesLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let { species ->
            selectedSpecies = species
            // Only a non-null species from the recognition result changes the selection; an empty
            // result leaves the current species as it was.
            binding.tvSpeciesName.text = species.nameCn ?: ""
        }
    }

    /**
     * 1.1 准备视图（含初始化监听/控件展示判断）
     */
    @SuppressLint("MissingPermission")
    override fun initViews() {
        super.initViews()
        // Same emptiness check as elsewhere: an empty uuid shows the fill title, any other value
        // shows the edit title.
        setFragmentTitleRes(if (TextUtils.isEmpty(uuid)) R.string.work2_amphibian_survey_record_fill_title else R.string.work2_amphibian_survey_record_edit_title)
        binding.run {
            // 批量新增且单条数据为空，此时为异常数据进入
            if (batchAddFlag && recordDto == null) {
                // Batch mode depends on the cached DTO read in readArguments. Without it the
                // screen closes before any listener is wired, and return stops the rest of setup.
                showToast(getString(R.string.data_exception))
                finish()
                return
            }
            if (batchAddFlag) {
                // In batch mode the species comes from the cached DTO and is shown greyed out; the
                // AI button below also returns early in this mode.
                tvSpeciesName.setEnabled(false)
                tvSpeciesName.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
            }

            fabutton.click {
                // Each captured photo is added to imageAdapter by the callback registered in
                // onCreate.
                PictureHelper.launchCamera(this@AmphibianSurveyRecordAddFragment, takePhotoLauncher, photoSelectorConfig)
            }
            tvPlace.click {
                val bundle = Bundle()
                bundle.putSerializable("location_in", gps)
                // The current gps is passed in, and the chosen point returns under request code
                // 110 in onActivityResult.
                startFragmentForResult("/map/LocationFragment", bundle, 110)
            }
            rvImage.isNestedScrollingEnabled = false
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // The add-click callback captures imageAdapter with !!, which is non-null by the time
            // the adapter can call it back, because the assignment completes first.
            imageAdapter = ImageSelectAdapter(
                this@AmphibianSurveyRecordAddFragment,
                null,
                onAddClickListener = { _, selectNum ->
                    PictureHelper.selectMediaForFragment(
                        fragment = this@AmphibianSurveyRecordAddFragment,
                        chooseMode = SelectMimeType.ofImage(),
                        maxSelectNum = selectNum,
                        resultCallback = OnImageResultCallback(imageAdapter!!, this@AmphibianSurveyRecordAddFragment)
                    )
                },
                onDeleteListener = { position, adapter ->
                    adapter.removeAt(position)
                },
                initialMode = ImageSelectAdapter.MODE_CAMERA,
            )
            // Four columns with a dp_4 gap, matching the four-span GridLayoutManager above.
            rvImage.addItemDecoration(GridSpaceItemDecoration(4, resources.getDimension(R.dimen.dp_4).toInt(), resources.getDimension(R.dimen.dp_4).toInt()))
            rvImage.adapter = imageAdapter
            tvTimeLabel.click {
                tvTime.performClick()
            }
            // rvVideo and rvAudio are null-checked, so the setup is skipped when the layout lacks
            // them.
            rvVideo?.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = videoAdapter
            }
            llVideoAdd.click {
                VideoAdapter.openVideoSelector(this@AmphibianSurveyRecordAddFragment, videoAdapter)
            }

            rvAudio?.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = audioAdapter
            }
            llAudioAdd.click {
                MediaVideoAdapter.openPictureSelector(this@AmphibianSurveyRecordAddFragment, audioAdapter)
            }
            // The picker's start value becomes recordDate and is shown to the minute;
            // fillRecordDto later stores it as epoch milliseconds.
            tvTime.click {
                XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(EjDateTimePicker(requireContext(), EjDateTimePicker.DATE_TIME, getString(R.string.work2_fishing_survey_detail_record_time), null, null, { start, _ ->
                        recordDate = start.toDate();tvTime?.text = DateTimeUtils.formatMinute(recordDate)
                    }, null, null))
                    .show()
            }

            // On confirm the fragment simply finishes; nothing is written to recordDto or to the
            // cache.
            tvCancel?.click {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "取消确认",
                        "取消后，数据不会保存",
                        "取消",
                        "确定",
                        { finish() },
                        {},
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            tvHabitatType.click { showHabitatPicker() }
            tvEggCount.click { showEggCountPicker() }

            // Batch mode stops after saving to the cache, so it never runs the validator or the
            // network submit; only single mode reaches them.
            tvOk.click {
                // 填写
                fillRecordDto()

                // 批量录入下的数据
                if (batchAddFlag) {
                    // The selected species is converted to its entity form so that it survives the
                    // JSON round trip through the cache.
                    selectedSpecies?.let { species ->
                        recordDto?.speciesTable = SpeciesMapper.toEntity(species)
                    }
                    recordDto?.also {
                        // The edited DTO replaces the cached JSON that readArguments loaded, and
                        // RESULT_OK tells the caller to reread it.
                        CollectionRepository.saveJson(JsonUtils.toJson(it))
                        (activity as? Activity)?.setResult(Activity.RESULT_OK)
                        finish()
                    }
                    return@click
                }

                // 提交前校验
                recordDto?.let { dto ->
                    if (!AmphibianSurveyValidator.validate(requireContext(), true, dto)) return@click
                }

                // 提交数据
                showLoading()
                // The loading indicator shown here is not dismissed in this fragment; the
                // submittedRecord observer finishes the screen on success.
                recordDto?.let { viewModel.submitAmphibianSurveyRecord(it) }
            }

            tvSpeciesName?.click {
                // Prefers the collection from managerInfo and otherwise falls back to the cached
                // one. Single selection means the result list is expected to hold one id.
                collection = collection ?: CollectionRepository.getAmphibianCollection()
                val bundle = Bundle()
                bundle.putString("collect_id", collection?.id)
                bundle.putBoolean("is_multiple", false)
                startFragmentForResult(
                    "/base/CommonSpeciesSelectorFragment",
                    bundle,
                    162
                )
            }

            // AI 识别动物（scene="animal"）
            iconAiSpecies.click {
                // AI recognition is blocked in batch mode and without a network connection, and
                // both cases return before the launcher starts.
                if (batchAddFlag) return@click
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@click
                }
                collection = collection ?: CollectionRepository.getAmphibianCollection()
                AiRecognizeLauncher.launch(speciesLauncher, this@AmphibianSurveyRecordAddFragment, collection?.id, "animal")
            }
        }
    }

    /**
     * 1.2 视图数据填充
     */
    private fun fillForm(vo: AmphibianSurveyRecordAdapterVO?) = binding.run {
        // 新增时使用当前定位、时间及编号
        if (TextUtils.isEmpty(uuid)) {
            // Runs only for new records. A null current location leaves gps as whatever the detail
            // response set.
            LocationUtils.getCurrentLocation()?.let { location ->
                gps = Gps(location.altitude, location.latitude, location.longitude)
            }
            recordDate = DateTimeUtils.now()
            // New reference code: the VO's remark, today's compact date, and the page index.
            tvRef.setText(
                CodeGroupView.TextValue(
                    vo?.remark ?: "",
                    DateTimeUtils.getTodayCompact(),
                    vo?.pageIndex?.toString()
                )
            )
            tvTime?.text = DateTimeUtils.formatMinute(recordDate)
            // Small site name and sample line code default from the local survey line, but the
            // recordDto block below overwrites them whenever a DTO exists.
            vo?.localSurvey?.let { line ->
                etSmallPlaceName.setText(line.smallSiteName ?: "")
                etSampleLineCode.setText(line.sampleLineCode ?: "")
            }
        }
        // Shows the location from any source: the detail response, the current position or a value
        // already present.
        gps?.let {
            tvPlace?.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        // Matches the DTO's stored key against the loaded options; on duplicate keys the last
        // match wins for both the label and the field.
        for (option in eggCountOptions) {
            if (option.dic_key == recordDto?.amphibianEggCount) {
                binding?.tvEggCount?.text = option.dic_value ?: ""
                eggCountOption = option
            }
        }
        for (option in habitatOptions) {
            if (option.dic_key == recordDto?.habitatType) {
                binding?.tvHabitatType?.text = option.dic_value ?: ""
                habitatOption = option
            }
        }
        // Runs for both edit and batch mode and overrides the time and reference set above for new
        // records. For example, a batch entry with no uuid still shows its cached recordTime
        // instead of now.
        recordDto?.let { dto ->
            recordDate = DateTimeUtils.toDate(dto.recordTime)
            tvTime?.text = DateTimeUtils.formatMinute(recordDate)
            // The reference widget is restored only when the stored code splits into exactly three
            // parts; any other count leaves tvRef unchanged.
            val codes = dto.spliceRecordCode()
            if (codes.size == 3) {
                tvRef.setText(CodeGroupView.TextValue(codes[0], codes[1], codes[2]))
            }
            // Null counts display as "0".
            etAdultCount.setText(dto.adultCount?.toString() ?: "0")
            etSubadultCount.setText(dto.subadultCount?.toString() ?: "0")
            etLarvaeCount.setText(dto.larvaeCount?.toString() ?: "0")
            etSpeciesDes.setText(dto.speciesInfo ?: "")
            etSmallPlaceName.setText(dto.smallSiteName ?: "")
            etSampleLineCode.setText(dto.sampleLineCode ?: "")
            etRemark.setText(dto.remark ?: "")
            // Restores images, videos and audio from the DTO's lists into their adapters.
            imageAdapter?.setList(dto.imgUrl)
            videoAdapter.setList(dto.videoUrl)
            audioAdapter.setList(dto.audioUrl)
            // Takes the species from the VO. In batch mode the detail observer has already
            // replaced it with the cached DTO's species.
            selectedSpecies = vo?.species
            tvSpeciesName.text = selectedSpecies?.nameCn ?: ""
        }
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.run {
            // The cached JSON is read whenever arguments exist, not only in batch mode. Outside
            // batch mode the detail response then replaces it.
            uuid = getString("uuid")
            trackId = getString("track_id")
            batchAddFlag = getBoolean("batch_add_flag")
            // A missing cache leaves recordDto null, which initViews treats as an error in batch
            // mode.
            CollectionRepository.getCachedJson()?.let {
                recordDto = JsonUtils.fromJson(it, AmphibianSurveyRecordDTO::class.java)
            }
        }
    }

    /**
     * 绑定ViewModel及订阅请求响应数据
     */
    override fun bindViewModel() {
        super.bindViewModel()
        // Fires after a successful single-mode submit: it refreshes lists, forces an upload check,
        // and posts a map event for new records only.
        viewModel.submittedRecord.observe(this) {
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(uuid)) "add" else "update"
            )
            // 提交然后进行同步
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            // 新增数据后，发送表单记录事件
            if (TextUtils.isEmpty(uuid)) {
                // The form event is posted only when a location exists, and it carries the record
                // uuid, the track id, the gps and the formatted record time.
                gps?.run {
                    LiveBusCenter.postFormRecordEvent(
                        FormRecordEvent(
                            recordDto?.uuid ?: "",
                            trackId ?: "",
                            this,
                            DateTimeUtils.formatDateTime(recordDto?.recordTime)
                        ).also {
                            it.type = SurveyTypes.amphibian
                            it.iconRes = R.mipmap.base_map_amphibian
                        }
                    )
                }
            }
            finish()
        }

        // Second step of the loading chain, requested by the dictionary observer, so the option
        // lists are filled before fillForm looks up keys in them.
        viewModel.recordDetail.observe(this) {
            dismissLoading()
            // 填充presenter数据
            this.presenter = it
            // In batch mode the cached DTO is kept as the record and its species entity is turned
            // back into a UI model.
            if (batchAddFlag) {
                presenter?.vo = recordDto
                // 回显已选择的物种数据
                recordDto?.speciesTable?.let { species ->
                    selectedSpecies = SpeciesMapper.toModel(species)
                    presenter?.species = selectedSpecies
                }
            } else {
                // 非批量时使用已存在的记录数据
                recordDto = it?.vo
            }
            // 填充定位
            it?.vo?.let { dto ->
                gps = Gps(dto.altitude?.toDouble(), dto.latitude?.toDouble() ?: 0.0, dto.longitude?.toDouble() ?: 0.0)
                // Null coordinates become 0.0 while altitude may stay null; the time is taken from
                // the VO as well.
                recordDate = DateTimeUtils.toDate(dto.recordTime)
            }
            fillForm(it)
        }

        // 加载卵数量、生境类型字典数据
        viewModel.dictList.observe(this@AmphibianSurveyRecordAddFragment) { data ->
            eggCountOptions.addAll(data.filter { it.code == SystemDict.amphibianEggCountCode && it.parent_id != "0" })
            // Only entries whose parent_id is not "0" are kept for each dictionary code. The
            // detail request is issued from this observer so that it never runs ahead of the
            // lists.
            habitatOptions.addAll(data.filter { it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0" })
            viewModel.getAmphibianSurveyRecordDetail(uuid, trackId)
        }

        // 加载采集库信息
        viewModel.managerInfo.observe(this@AmphibianSurveyRecordAddFragment) {
            // Builds the collection bean from the response and caches it for later species
            // pickers.
            it?.run {
                colLibCollectionVO?.run {
                    collection = CollectionBean(coverImg ?: "", "", id ?: "", name
                        ?: "")
                    // 缓存采集库信息
                    CollectionRepository.saveAmphibianCollection(collection!!)
                }
            }
        }

        // 加载对应数据
        showLoading()
        // Starts the chain that ends in the detail observer, which dismisses the loading
        // indicator.
        viewModel.getDictDatas()
        viewModel.loadPlantManager()
    }

    /**
     * The picture launcher is registered before super.onCreate, and each captured media is wrapped
     * as a MediaBean and appended to the image list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 注册拍照结果回调，结果加入图片列表
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { media: LocalMedia ->
            imageAdapter?.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds single-choice rows from the egg-count options and preselects the row whose uuid
     * matches the current choice.
     */
    private fun showEggCountPicker() {
        val options: ArrayList<SingleOpPopup.SingleOpBean<SystemDict>> = arrayListOf()
        // Rows are ordered by the sort field, so selectRow indexes this sorted list; it stays -1
        // when nothing has been chosen yet.
        val row = eggCountOptions.sortedBy { it.sort }
        var selectRow = -1
        row.forEachIndexed { index, entity ->
            if (eggCountOption?.uuid == entity.uuid) {
                selectRow = index
            }
            options.add(SingleOpPopup.SingleOpBean(entity.dic_value ?: "", entity))
        }

        // Confirming stores the chosen dictionary entry and shows its value; cancel and back
        // change nothing.
        XPopup.Builder(requireContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).enableDrag(false).asCustom(
            SingleOpPopup(context = requireContext(),
                cancelCallback = {},
                confirmCallback = { position, option ->
                    eggCountOption = option
                    binding.tvEggCount?.text = option?.dic_value ?: ""
                },
                backCallback = { _, _ -> },
                initialSelectIndex = selectRow, title = "卵数量", datas = options
            )
        ).show()
    }

    /**
     * Opens a cascading picker for habitat types and stores the chosen entry in habitatOption.
     */
    private fun showHabitatPicker() {
        val options: ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>> = arrayListOf()
        // Only the first level is loaded when the picker opens. Child levels are queried on demand
        // through nextLevelData.
        viewModel.model.queryByCodeAndKey(SystemDict.DIC_CODE_HABITAT_TYPE, "-1")?.forEach {
            // Each row keeps the dictionary entry as its value, so the callback receives
            // SystemDict objects directly.
            options.add(CascadeSelectorPop.SelectorBean(id = it.uuid ?: "", name = it.dic_value ?: "", value = it))
        }
        XPopup.Builder(requireContext()).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(CascadeSelectorPop(context = requireContext(), title = "生境类型", defaultSelects = arrayListOf(),
            dismiss = {}, datas = options,
            callback = { selected ->
                selected.firstOrNull()?.let {
                    // Only the first entry of the returned selection is kept, and an empty
                    // selection keeps the earlier choice.
                    habitatOption = it
                    binding.tvHabitatType.text = it.dic_value ?: ""
                }
            }, nextLevelData = { select ->
                val childOptions: ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>> = arrayListOf()
                viewModel.model.queryByCodeAndParentId(select.code ?: "", select.uuid ?: "")?.forEach {
                    childOptions.add(CascadeSelectorPop.SelectorBean(it.uuid ?: "", it.dic_value ?: "", it))
                }
                return@CascadeSelectorPop childOptions
            }
        )).show()
    }

    /**
     * Copies fields and views into recordDto, creating it for a new record with the track id and
     * the creating user.
     */
    private fun fillRecordDto() = binding.run {
        if (recordDto == null) {
            recordDto = AmphibianSurveyRecordDTO().apply { trackUuid = trackId }
            recordDto?.createUser = UserCache.getUserId()
        }
        recordDto?.apply {
            // A null recordDate stores a null recordTime.
            recordTime = recordDate?.time
            if (TextUtils.isEmpty(createTime)) createTime = DateTimeUtils.getNowDateTime()
            // With an empty fragment uuid each call draws a new uuid, including in batch mode,
            // where it replaces the cached DTO's uuid.
            uuid = if (TextUtils.isEmpty(this@AmphibianSurveyRecordAddFragment.uuid)) CommonUtils.generateUuid() else this@AmphibianSurveyRecordAddFragment.uuid
            updateTime = DateTimeUtils.getNowDateTime()
            updateUser = UserCache.getUserId()
            sync = 1
            // Format is domain code, survey type and the tvRef code joined by hyphens, the same
            // form that spliceRecordCode splits into three parts when the form is filled.
            recordCode = "${
                UserCache.getDomainCode()
            }-${SurveyTypes.amphibian}-${
                tvRef.getCode()
            }"

            // A null gps writes 0.0 for latitude and longitude and a null altitude.
            latitude = gps?.lat ?: 0.0
            longitude = gps?.lng ?: 0.0
            altitude = gps?.alt
            // Without a new selection the previous speciesId is kept.
            speciesId = selectedSpecies?.speciesId ?: speciesId

            speciesInfo = etSpeciesDes.text.toString().trim()
            imgUrl = imageAdapter?.getSelectedMedia()
            videoUrl = videoAdapter.getData()
            audioUrl = audioAdapter.getData()
            adultCount = etAdultCount.valueInt
            subadultCount = etSubadultCount.valueInt
            larvaeCount = etLarvaeCount.valueInt
            // Unpicked dictionary fields keep the DTO's earlier key.
            amphibianEggCount = eggCountOption?.dic_key ?: amphibianEggCount
            habitatType = habitatOption?.dic_key ?: habitatType
            smallSiteName = etSmallPlaceName.text.toString().trim()
            sampleLineCode = etSampleLineCode.text.toString().trim()
            remark = etRemark.getText().trim()
        }
    }

    /**
     * Handles results for the location screen (110) and the species selector (162); any result
     * other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Any non-OK result returns before the request code is checked.
            Activity.RESULT_OK != resultCode -> return
            110 == requestCode -> {
                data?.run {
                    getSerializableExtra("location_out")?.let {
                        // The returned location replaces gps and is shown with altitude.
                        val location = it as Gps
                        gps = location
                        binding.tvPlace?.text =
                            LocationUtils.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                    }
                }
            }

            // Species selector result: an empty id list changes nothing.
            162 == requestCode -> {
                data?.run {
                    getSerializableExtra("data")?.let {
                        @Suppress("UNCHECKED_CAST")
                        val speciesIds = it as ArrayList<String>
                        // 查询已选物种
                        if (speciesIds.isEmpty()) return
                        // The lookup runs on the IO dispatcher, and only the first matching
                        // species is applied, on the main thread.
                        lifecycleScope.launch {
                            val species = withContext(Dispatchers.IO) {
                                // Filters by the cached amphibian collection id, not by the
                                // collection field.
                                viewModel.model.listByFilter(speciesIds, CollectionRepository.getAmphibianCollection().id)
                            }.firstOrNull()
                            // 填充数据
                            species?.let { model ->
                                selectedSpecies = model
                                binding.tvSpeciesName.text = model.nameCn ?: ""
                            }
                        }
                    }
                }
            }
        }
    }
}
