/*
 * Fills in, edits or returns one bird survey record. After the arguments are read,
 * observeViewModel shows loading and requests the collection manager and the dictionary. The
 * dictionary observer fills the option lists and only then asks for the record detail, so
 * populateForm can match stored keys against loaded options. On confirm, collectFormData copies
 * the widgets into record. In batch mode the record goes back through CollectionRepository with
 * RESULT_OK; otherwise it is validated and saved, and the submittedRecord observer posts events
 * and leaves. selectedTraces is shared state: it decides which field groups are visible and which
 * fields collectFormData keeps.
 */
package com.dravivia.work2.ui.bird

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.collection.CollectionRepository
import app.config.SurveyTypes
import app.data.mapper.SpeciesMapper
import app.nav.AiRecognizeLauncher
import app.species.SpeciesUiModel
import app.survey.BirdSurveyRecordAdapterVO
import app.survey.validate.BirdSurveyValidator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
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
import com.dravivia.module_work2.databinding.Work2BirdSurveyRecordFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.BirdsSurveyViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.lxj.xpopup.XPopup
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 鸟类调查记录填报
 *
 * Opened for a new record (no "uuid"), to edit one ("uuid" from the detail page), or for one row
 * of the batch page ("batch_add_flag"; the row travels through CollectionRepository's JSON cache
 * and goes back the same way with RESULT_OK, nothing is submitted).
 */
@Route(path = "/work2/BirdsSurveyRecordAddFragment")
class BirdsSurveyRecordAddFragment :
    BaseFragment<Work2BirdSurveyRecordFillDetailBinding, BirdsSurveyViewModel>() {

    // 表单 uuid
    var uuid: String? = null
    // 线路 uuid
    var trackId: String? = null
    // 鸟类调查表单-详情传输对象
    var record: BirdSurveyRecordDTO? = null
    // 鸟类调查表单-详情数据
    var detailData: BirdSurveyRecordAdapterVO? = null
    // 是否批量添加物种记录
    var batchAdd: Boolean = false

    // 位置信息
    var gps: Gps? = null
    // 调查时间
    var recordDate: Date? = null
    // 生境类型
    var habitatType: SystemDict? = null
    // 行为类型
    var birdBehaviorType: SystemDict? = null
    // 痕迹丰富度
    var traceAbundance: SystemDict? = null
    // 生物图鉴
    var species: SpeciesUiModel? = null
    // 图鉴
    var collection: CollectionBean? = null

    // 字典选项
    val traceOptions = ArrayList<SystemDict>()
    /**
     * These lists and traceOptions are filled once by the dictDatas observer with child entries
     * only (parent_id not "0"). populateForm and the pickers read them, so they are empty until
     * the dictionary arrives.
     */
    val abundanceOptions = ArrayList<SystemDict>()
    val behaviorTypeOptions = ArrayList<SystemDict>()
    val habitatTypes = ArrayList<SystemDict>()
    // 已选痕迹
    val selectedTraces = ArrayList<SystemDict>()

    /**
     * Created in initView. Until then the camera callback registered in onCreate, which uses ?. on
     * it, adds nothing.
     */
    var imageAdapter: ImageSelectAdapter? = null
    /**
     * Lazy, so initView, populateForm and collectFormData all work on the same adapter instance.
     */
    private val videoAdapter: VideoAdapter by lazy { VideoAdapter(this, true) }
    private val audioAdapter: MediaVideoAdapter by lazy { MediaVideoAdapter(this, true) }

    // 图片选择器配置
    private val photoSelectorConfig: SelectorConfig = SelectorProviders.getInstance().getSelectorConfig()
    // 拍照数据回调
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    /** AI 物种识别回调 */
    private val speciesPickerLauncher: ActivityResultLauncher<Intent> =
        AiRecognizeLauncher.registerLauncher(this) { result ->
            val sp = result.species ?: return@registerLauncher
            // An AI result replaces any species picked from the list.
            species = sp
            // Only the label changes here. collectFormData later copies species.speciesId into the
            // record, and in batch mode maps the species into speciesTable.
            binding.tvSpeciesName.text = sp.nameCn ?: ""
        }

    /**
     * Keys missing from the arguments leave uuid and trackId null and batchAdd false, which is the
     * new-record path.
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
            // 批量添加：读取缓存的表单数据
            if (batchAdd) {
                // If the cache yields no record, initView shows a data error and leaves the page.
                record = JsonUtils.fromJsonQuietly(CollectionRepository.getCachedJson(), BirdSurveyRecordDTO::class.java)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // TextUtils.isEmpty treats null and "" alike, so both give the fill title and any other
        // uuid gives the edit title.
        setFragmentTitleRes(if (TextUtils.isEmpty(uuid)) R.string.work2_bird_survey_record_fill_title else R.string.work2_bird_survey_record_edit_title)

        // Batch mode needs the cached row, since the chosen species comes with it.
        if (batchAdd) {
            // The return ends initView before any listener is attached, so the page is left
            // without a usable form.
            if (record == null) {
                showToast(getString(R.string.data_exception))
                navigateBack()
                return
            }
            // The species label is disabled so the list picker cannot replace the species that
            // came with the cached row. The AI icon handler also returns early in batch mode.
            binding.tvSpeciesName.isEnabled = false
            binding.tvSpeciesName.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }

        // 拍一拍
        binding.fabutton.clickWithTrigger {
            // The photo comes back through takePhotoLauncher, which onCreate registered and which
            // appends it to imageAdapter.
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }

        // 地点选择
        binding.tvPlace.clickWithTrigger {
            val bundle = Bundle()
            // The current gps is sent so the map page can start from it. The answer arrives in
            // onActivityResult under REQUEST_LOCATION with the key "location_out".
            bundle.putSerializable("location_in", gps)
            navigateForResult("/map/LocationFragment", bundle, REQUEST_LOCATION)
        }

        // 现场照片
        binding.rvImage.apply {
            // Nested scrolling is off so the grid moves with the page instead of scrolling by
            // itself.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The add tile limits the picker to the remaining slots. With 3 images already
            // selected, for example, it allows DEFAULT_MAX_COUNT − 3 more, and ImageResultCallback
            // appends whatever is picked.
            imageAdapter = ImageSelectAdapter(this@BirdsSurveyRecordAddFragment, null, onAddClickListener = { adapter, _ ->
                PictureHelper.selectMediaForFragment(
                    this@BirdsSurveyRecordAddFragment,
                    SelectMimeType.ofImage(),
                    ImageSelectAdapter.DEFAULT_MAX_COUNT - adapter.getSelectedMedia().size,
                    resultCallback = ImageResultCallback(adapter)
                )
            }, onDeleteListener = RemoveItemAction, roundCorner = false)
            // One pixel value is used for both gaps, with the same span of 4 as the
            // GridLayoutManager above.
            val space = resources.getDimension(R.dimen.dp_4).toInt()
            addItemDecoration(GridSpaceItemDecoration(4, space, space))
            adapter = imageAdapter
        }

        binding.apply {
            // 视频采集
            rvVideo.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = videoAdapter
            }
            llVideoAdd.clickWithTrigger {
                VideoAdapter.openVideoSelector(this@BirdsSurveyRecordAddFragment, videoAdapter)
            }
            // 音频采集
            rvAudio.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = audioAdapter
            }
            llAudioAdd.clickWithTrigger {
                MediaVideoAdapter.openPictureSelector(this@BirdsSurveyRecordAddFragment, audioAdapter)
            }
        }

        // 调查时间
        binding.tvTimeLabel.clickWithTrigger(block = TimeClickAction(binding))
        // The picker can only be closed with its own buttons. The chosen time is handed to
        // TimeSelectCallback together with this fragment and the binding.
        binding.tvTime.clickWithTrigger {
            XPopup.Builder(context).hasShadowBg(true).dismissOnTouchOutside(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.NO_SECOND,
                        getString(R.string.work2_fishing_survey_detail_record_time),
                        callBack = TimeSelectCallback(this, binding)
                    )
                ).show()
        }

        binding.tvCancel.clickWithTrigger {
            // Declining the dialog keeps the page as it is. Confirming leaves without collecting
            // or saving anything.
            showConfirmDialog(content = "取消后，数据不会保存", onCancel = NoOpAction) {
                navigateBack()
            }
        }

        // 生境类型
        binding.tvHabitatType.clickWithTrigger {
            showHabitatPicker()
        }
        // 鸟类痕迹（多选）
        binding.tvBirdTrace.clickWithTrigger {
            showTracePicker()
        }
        // 行为类型（单选）
        binding.tvBirdBehaviorType.clickWithTrigger {
            // The current choice is passed in so the picker opens on it. The label's text serves
            // as the title.
            showSinglePicker(birdBehaviorType, behaviorTypeOptions, binding.tvBirdBehaviorTypeLabel.text.toString(), BehaviorTypeSelector(this))
        }
        // 痕迹丰富度（单选）
        binding.tvTraceAbundance.clickWithTrigger {
            showSinglePicker(traceAbundance, abundanceOptions, binding.tvTraceAbundanceLabel.text.toString(), AbundanceSelector(this))
        }

        // 生物图鉴：AI识别
        binding.iconAiSpecies.clickWithTrigger {
            // In batch mode the species is fixed by the cached row, so recognition is ignored.
            if (batchAdd) {
                return@clickWithTrigger
            }
            // Connectivity is checked on every tap, because recognition needs the network.
            if (!NetworkUtils.isConnected()) {
                showToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // The managerInfo observer sets collection and saves it to the repository. Until then
            // it is read from the repository, and if that is also empty a null id is passed on.
            if (collection == null) collection = CollectionRepository.getBirdCollection()
            AiRecognizeLauncher.launch(speciesPickerLauncher, this, collection?.id, "animal")
        }
        // 生物图鉴：列表选择
        binding.tvSpeciesName.clickWithTrigger {
            if (collection == null) collection = CollectionRepository.getBirdCollection()
            val bundle = Bundle()
            bundle.putString("collect_id", collection?.id)
            bundle.putBoolean("is_multiple", false)
            // The selected species ids come back in onActivityResult under REQUEST_SPECIES with
            // the key "data".
            navigateForResult("/base/CommonSpeciesSelectorFragment", bundle, REQUEST_SPECIES)
        }

        // 确认提交-提交后退出当前页面
        binding.tvOk.clickWithTrigger {
            // collectFormData creates record when it is null, so the record?.let blocks below run
            // whenever creation succeeded.
            collectFormData()
            if (batchAdd) {
                // 批量添加：将物种设置到表单记录上，经缓存交回批量页面
                species?.let { record?.speciesTable = SpeciesMapper.toEntity(it) }
                record?.let {
                    CollectionRepository.saveJson(JsonUtils.toJson(it))
                    /**
                     * The result is set on the host activity, which is how the batch page learns
                     * that the cache holds an updated row.
                     */
                    activity?.setResult(Activity.RESULT_OK)
                    navigateBack()
                }
                return@clickWithTrigger
            }
            record?.let {
                // 数据验证
                if (!BirdSurveyValidator.validate(requireContext(), true, it)) {
                    return@clickWithTrigger
                }
                /**
                 * The loading indicator stays up until the submittedRecord observer dismisses it.
                 */
                showLoading()
                SaveRecordAction(this).invoke()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The refresh event carries "add" or "update". List pages that observe refresh events,
        // such as the statistics and specimen lists above, reload in response.
        viewModel.submittedRecord.observe(this) {
            dismissLoading()
            // 表单提交完成
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            // 提交完成，尝试自动上传
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            // Only new records with a known position post a map marker.
            if (TextUtils.isEmpty(uuid)) {
                // A map marker is posted only when a position is known. A missing record uuid or
                // track id is sent as an empty string.
                gps?.let { gps ->
                    val event = FormRecordEvent(record?.uuid ?: "", trackId ?: "", gps, DateTimeUtils.formatDateTime(record?.recordTime))
                    event.type = SurveyTypes.bird
                    event.iconRes = R.mipmap.base_map_bird
                    LiveBusCenter.postFormRecordEvent(event)
                }
            }
            navigateBack()
        }

        // This observer ends the initial loading. It decides whether the loaded record or the
        // cached batch row becomes record, then fills the form.
        viewModel.recordDetail.observe(this) {
            dismissLoading()
            detailData = it
            // In batch mode the loaded detail is kept only for its extras (such as the code parts
            // and cacheEntry). Its record is swapped for the cached row.
            if (batchAdd) {
                // The cached row replaces the loaded record; its species is shown and kept.
                detailData?.record = record
                record?.speciesTable?.let { table ->
                    species = SpeciesMapper.toModel(table)
                    detailData?.species = species
                }
            } else {
                // When no record was loaded this becomes null, and collectFormData later creates a
                // fresh one.
                record = it?.record
            }
            it?.record?.let { vo ->
                gps = Gps(vo.altitude, vo.latitude ?: 0.0, vo.longitude ?: 0.0)
                // The date is taken from the loaded record even in batch mode. populateForm then
                // resets it from record.recordTime.
                recordDate = DateTimeUtils.toDate(vo.recordTime)
            }
            // populateForm runs even for a null detail, so the new-record defaults are still
            // applied.
            populateForm(it)
        }

        // 字典项：加载完成后再取详情，便于回填选项
        viewModel.dictDatas.observe(this) { dictData ->
            traceOptions.addAll(dictData.filter { it.code == SystemDict.DIC_CODE_BIRD_TRACE && it.parent_id != "0" }.sortedWith(DicKeyComparator()))
            // Abundance and behaviour options are ordered by SortComparator, traces (above) by
            // DicKeyComparator, and habitat types keep the order they were loaded in.
            abundanceOptions.addAll(dictData.filter { it.code == SystemDict.DIC_CODE_ABUNDANCE && it.parent_id != "0" }.sortedWith(SortComparator()))
            behaviorTypeOptions.addAll(dictData.filter { it.code == SystemDict.BIRD_BEHAVIOR_TYPE && it.parent_id != "0" }.sortedWith(SortComparator()))
            habitatTypes.addAll(dictData.filter { it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0" })
            // In batch mode a null uuid is sent so no stored record is loaded over the cached row.
            // The trackId is still passed.
            viewModel.loadRecordDetail(if (batchAdd) null else uuid, trackId)
        }

        // When the manager has a configured collection, it is built from the manager data and
        // saved to the repository, so later getBirdCollection calls return it.
        viewModel.managerInfo.observe(this) {
            // 管理员配置的图鉴
            it?.colLibCollectionVO?.let { vo ->
                collection = CollectionBean(vo.coverImg ?: "", "", vo.id ?: "", vo.name ?: "")
                CollectionRepository.saveBirdCollection(collection!!)
            }
        }

        // One loading indicator covers the whole chain: manager and dictionary load first, the
        // detail request follows the dictionary, and the recordDetail observer dismisses the
        // indicator.
        showLoading()
        viewModel.loadCollectionManager()
        viewModel.loadDictDatas()
    }

    /**
     * Applies defaults for a new record first, then restores trace, dictionary and field values
     * from record, so stored values override the defaults.
     */
    private fun populateForm(it: BirdSurveyRecordAdapterVO?) {
        // This branch runs whenever uuid is empty, which includes batch mode opened without a
        // uuid. A missing device location leaves gps unchanged.
        if (TextUtils.isEmpty(uuid)) {
            // 新建
            LocationUtils.getCurrentLocation()?.let { location ->
                gps = Gps(location.altitude, location.latitude, location.longitude)
            }
            recordDate = DateTimeUtils.now()
            // The default code is built from three parts: the detail's remark, today's compact
            // date and displayIndex. The third part is null when the detail has none.
            binding.tvRef.setText(CodeGroupView.TextValue(it?.remark ?: "", DateTimeUtils.getTodayCompact(), it?.displayIndex?.toString()))
            binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)
            // 用户在本线路上次填写的小样地名称、样线编码
            it?.cacheEntry?.let { entry ->
                binding.etSmallPlaceName.setText(entry.smallSiteName ?: "")
                binding.etSampleLineCode.setText(entry.sampleLineCode ?: "")
            }
        }
        // The place label shows whatever gps holds by now, whether from the device, the loaded
        // record or neither.
        gps?.let { binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt) }

        // The selection is rebuilt from the comma list. For example, "1,3" selects the options
        // whose dic_key is "1" or "3", and keys with no matching option are dropped.
        selectedTraces.clear()
        record?.birdTrace?.split(",")?.let { keys ->
            selectedTraces.addAll(traceOptions.filter { keys.contains(it.dic_key) })
        }
        binding.tvBirdTrace.text = CommonUtils.joinDicValues(selectedTraces)
        // A stored value is applied through the same selector the picker uses, so field and label
        // are set exactly as a user pick would set them.
        abundanceOptions.firstOrNull { it.dic_key == record?.traceAbundance }?.let { AbundanceSelector(this).invoke(it) }
        behaviorTypeOptions.firstOrNull { it.dic_key == record?.birdBehaviorType }?.let { BehaviorTypeSelector(this).invoke(it) }
        // If two habitat options share a key, the last one found is kept.
        for (at in habitatTypes) {
            if (at.dic_key == record?.habitatType) {
                binding.tvHabitatType.text = at.dic_value ?: ""
                habitatType = at
            }
        }
        // Visibility is updated after the traces are restored, so the hidden groups match the
        // stored selection.
        updateGroupVisibility()

        // Values from the record override the new-record defaults above, including the time and
        // the site name and line code taken from cacheEntry.
        record?.let { record ->
            recordDate = DateTimeUtils.toDate(record.recordTime)
            binding.tvTime.text = DateTimeUtils.formatMinute(recordDate)
            val codes = record.spliceRecordCode()
            // Only a three-part code is shown; otherwise the code set above stays.
            if (codes.size == 3) {
                binding.tvRef.setText(CodeGroupView.TextValue(codes[0], codes[1], codes[2]))
            }
            binding.etSpeciesDes.setText(record.speciesInfo ?: "")
            // Null counts are shown as empty fields, not as 0.
            binding.etCount.setText(record.count?.toString() ?: "")
            binding.etFemaleCount.setText(record.femaleCount?.toString() ?: "")
            binding.etMaleCount.setText(record.maleCount?.toString() ?: "")
            binding.etLarvaeCount.setText(record.larvaeCount?.toString() ?: "")
            binding.etEggCount.setText(record.eggsCount?.toString() ?: "")
            binding.etSmallPlaceName.setText(record.smallSiteName ?: "")
            binding.etSampleLineCode.setText(record.sampleLineCode ?: "")
            binding.etRemark.setText(record.remark ?: "")
            imageAdapter?.setList(record.imgUrl)
            videoAdapter.setList(record.videoUrl)
            audioAdapter.setList(record.audioUrl)
            // In batch mode detailData.species was set from the cached speciesTable, so the cached
            // species is shown here.
            species = detailData?.species
            binding.tvSpeciesName.text = species?.nameCn ?: ""
        }
    }

    /**
     * Field groups follow the selected traces; with none selected every group is shown. The bird
     * record has no sub-adult count, so that group stays hidden.
     */
    fun updateGroupVisibility() {
        // A null dic_key becomes "", which matches none of the checks below but still makes the
        // list non-empty.
        val keys = selectedTraces.map { it.dic_key ?: "" }
        val all = keys.isEmpty()
        // With no traces selected, all is true and every group except the sub-adult count is
        // shown. Otherwise each group needs its own codes among the keys.
        val counts = all || BirdSurveyValidator.containsCode128(keys)
        binding.groupCount.visibility = if (counts) View.VISIBLE else View.GONE
        binding.groupFemaleCount.visibility = if (counts) View.VISIBLE else View.GONE
        binding.groupMaleCount.visibility = if (counts) View.VISIBLE else View.GONE
        binding.groupLarvaeCount.visibility = if (counts) View.VISIBLE else View.GONE
        binding.groupEggCount.visibility = if (counts) View.VISIBLE else View.GONE
        binding.groupSubadultCount.visibility = View.GONE
        binding.groupBehaviorType.visibility = if (all || BirdSurveyValidator.containsCode12(keys)) View.VISIBLE else View.GONE
        binding.groupTraceAbundance.visibility = if (all || BirdSurveyValidator.containsCode34579(keys)) View.VISIBLE else View.GONE
        // For example, keys ["2"] show the audio group, while any selection without "2" hides it.
        binding.groupAudio.visibility = if (all || keys.contains("2")) View.VISIBLE else View.GONE
    }

    /**
     * 显示生境类型选择
     */
    private fun showHabitatPicker() {
        val defaultOptions = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
        // Only the top level is loaded up front; children are queried by parent uuid.
        viewModel.model.queryByCodeAndKey(SystemDict.DIC_CODE_HABITAT_TYPE, "-1")?.forEach {
            // Each bean carries the dictionary uuid as its id, the value as its label and the item
            // itself, which the callback receives back.
            defaultOptions.add(CascadeSelectorPop.SelectorBean(it.uuid, it.dic_value ?: "", it))
        }
        // Only the first entry of the list returned by the popup is kept as the habitat type.
        val selectPop = CascadeSelectorPop<SystemDict>(
            requireContext(), "生境类型", arrayListOf(), dismiss = NoOpActionAlt, datas = defaultOptions,
            callback = { list ->
                list.firstOrNull()?.let { at ->
                    habitatType = at
                    binding.tvHabitatType.text = at.dic_value ?: ""
                }
            },
            nextLevelData = { select ->
                val subData = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
                viewModel.model.queryByCodeAndParentId(select.code ?: "", select.uuid)?.forEach { bt ->
                    subData.add(CascadeSelectorPop.SelectorBean(bt.uuid, bt.dic_value ?: "", bt))
                }
                subData
            })
        // The popup can only be closed through its own controls, not by touching outside it.
        XPopup.Builder(requireContext()).hasShadowBg(true).dismissOnTouchOutside(false).asCustom(selectPop).show()
    }

    /**
     * 鸟类痕迹多选
     */
    private fun showTracePicker() {
        // Options are matched to the current selection by did, so each one opens checked exactly
        // when it is already selected.
        val options = traceOptions.map { item ->
            MultiOpPopup.MultiOpBean(item.dic_value ?: "", selectedTraces.any { it.did == item.did }, item)
        }
        // On confirm, null entries are removed from the chosen list before it reaches the updater.
        val updater = TraceListUpdater(this)
        XPopup.Builder(context).dismissOnTouchOutside(false).enableDrag(false).asCustom(
            MultiOpPopup<SystemDict>(
                requireContext(),
                cancelCallback = NoOpActionSecond,
                dismissCallback = NoOpActionTrace,
                confirmCallback = { list -> updater.invoke(list.filterNotNull()) },
                title = binding.tvBirdTraceLabel.text.toString(),
                showConfirm = true,
                datas = options
            )
        ).show()
    }

    /**
     * 单选字典项（行为类型、痕迹丰富度）
     */
    private fun showSinglePicker(selected: SystemDict?, optionList: List<SystemDict>, title: String, callback: (SystemDict?) -> Unit) {
        val options = optionList.map { SingleOpPopup.SingleOpBean(it.dic_value ?: "", it) }
        // Gives -1 when nothing is selected or the selection is not among the options, and -1 is
        // passed on as the initial index.
        val index = optionList.indexOfFirst { it.uuid == selected?.uuid }
        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).enableDrag(false).asCustom(
            SingleOpPopup<SystemDict>(
                requireContext(),
                cancelCallback = NoOpAction,
                confirmCallback = ItemCallbackWrapper(callback),
                backCallback = NoOpIndexedConsumer,
                initialSelectIndex = index,
                title = title,
                datas = options
            )
        ).show()
    }

    /**
     * 收集表单数据
     */
    private fun collectFormData() = binding.apply {
        // trackUuid and createUser are set only when the record is created here.
        if (record == null) {
            // trackUuid and createUser are set only here, so an existing or cached record keeps
            // its own values.
            record = BirdSurveyRecordDTO()
            record?.trackUuid = trackId
            record?.createUser = UserCache.getUserId()
        }
        record?.let {
            val keys = selectedTraces.map { t -> t.dic_key ?: "" }
            /**
             * recordTime becomes null when no date is set.
             */
            it.recordTime = recordDate?.time
            if (TextUtils.isEmpty(it.createTime)) it.createTime = DateTimeUtils.getNowDateTime()
            /**
             * An existing uuid is kept. Otherwise the page's uuid is used, and a new one is
             * generated only when that is also empty.
             */
            if (TextUtils.isEmpty(it.uuid)) it.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
            it.updateTime = DateTimeUtils.getNowDateTime()
            it.updateUser = UserCache.getUserId()
            it.sync = 1
            // 拼接记录编号
            it.recordCode = "${UserCache.getDomainCode()}-${SurveyTypes.bird}-${tvRef.getCode()}"
            /**
             * Without a position, latitude and longitude are stored as 0.0 and altitude as null.
             */
            it.latitude = gps?.lat ?: 0.0
            it.longitude = gps?.lng ?: 0.0
            it.altitude = gps?.alt
            /**
             * When no species was picked, the record keeps its previous speciesId.
             */
            it.speciesId = species?.speciesId ?: it.speciesId
            it.speciesInfo = etSpeciesDes.text.toString().trim()
            // 鸟类痕迹；未选择时保留原值
            if (selectedTraces.isNotEmpty()) it.birdTrace = CommonUtils.joinDicKeys(selectedTraces, ",")
            // Counts are kept only for traces 1, 2 or 8, or when no trace is selected and every group is shown.
            val counts = keys.isEmpty() || BirdSurveyValidator.containsCode128(keys)
            /**
             * Counts in hidden groups are stored as 0, not left at their earlier values.
             */
            it.count = if (counts) etCount.getValueInt() else 0
            it.femaleCount = if (counts) etFemaleCount.getValueInt() else 0
            it.maleCount = if (counts) etMaleCount.getValueInt() else 0
            it.larvaeCount = if (counts) etLarvaeCount.getValueInt() else 0
            it.eggsCount = if (counts) etEggCount.getValueInt() else 0
            /**
             * A hidden group clears the field to null. A visible group with no new pick keeps the
             * stored key.
             */
            it.birdBehaviorType = if (keys.isEmpty() || BirdSurveyValidator.containsCode12(keys)) birdBehaviorType?.dic_key ?: it.birdBehaviorType else null
            it.traceAbundance = if (keys.isEmpty() || BirdSurveyValidator.containsCode34579(keys)) traceAbundance?.dic_key ?: it.traceAbundance else null
            it.habitatType = habitatType?.dic_key ?: it.habitatType
            /**
             * The media lists are replaced by whatever the adapters hold now, so removed items are
             * dropped from the record.
             */
            it.imgUrl = imageAdapter?.getSelectedMedia()
            it.videoUrl = videoAdapter.getData()
            /**
             * Audio is kept only while the audio group is visible, matching updateGroupVisibility.
             */
            it.audioUrl = if (keys.isEmpty() || keys.contains("2")) audioAdapter.getData() else null
            it.smallSiteName = etSmallPlaceName.text.toString().trim()
            it.sampleLineCode = etSampleLineCode.text.toString().trim()
            it.remark = etRemark.getText().trim()
        }
    }

    /**
     * Cancelled or failed returns from either page change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_LOCATION -> {
                (data?.getSerializableExtra("location_out") as? Gps)?.let {
                    // The place label is refreshed together with gps, so the screen matches what
                    // collectFormData will store.
                    gps = it
                    binding.tvPlace.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
                }
            }
            REQUEST_SPECIES -> {
                // 单选物种回调：只取第一个
                @Suppress("UNCHECKED_CAST")
                val selected = (data?.getSerializableExtra("data") as? ArrayList<String>)?.takeIf { it.isNotEmpty() } ?: return
                // The species lookup runs on the IO dispatcher. The label is updated back on the
                // main thread in lifecycleScope, which cancels the work if the fragment's
                // lifecycle is destroyed.
                lifecycleScope.launch {
                    val list = withContext(Dispatchers.IO) { FetchSpeciesCoroutine(this@BirdsSurveyRecordAddFragment, selected).invoke(this) }
                    // Only the first species found is used, even if several ids came back.
                    list.firstOrNull()?.let { sp ->
                        species = sp
                        binding.tvSpeciesName.text = sp.nameCn ?: ""
                    }
                }
            }
        }
    }

    /**
     * Result launchers must be registered before the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Camera results are turned into the same MediaBean shape that ImageResultCallback builds
        // for gallery picks.
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { media ->
            imageAdapter?.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Adds the picked images to the grid.
     */
    private class ImageResultCallback(private val adapter: ImageSelectAdapter) :
        com.luck.picture.lib.interfaces.OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> {
        /**
         * A null result adds nothing. Each picked file is appended after the images already in the
         * grid.
         */
        override fun onResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {
            result?.forEach { media ->
                adapter.addData(MediaBean(media.fileName, FileUtils2.asPath(media.availablePath), media.duration, media.mimeType))
            }
        }

        /**
         * Cancelling the picker leaves the grid unchanged.
         */
        override fun onCancel() {
        }
    }

    /**
     * These request codes tell the two navigateForResult calls apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_LOCATION = 110
        private const val REQUEST_SPECIES = 162
    }
}
