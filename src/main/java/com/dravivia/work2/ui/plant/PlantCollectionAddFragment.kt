/*
 * Provides the form for adding a plant collection record, editing one, or filling one entry of a
 * batch add, and then saving it. initParam reads the arguments and a cached JSON copy of the
 * record. initViewObservable loads the collection manager and the dictionaries, and only once the
 * dictionaries arrive does it request the record detail, whose result bindPlantCollection puts
 * into the widgets. Pickers, the map, the species selector, AI recognition and the camera write
 * back into fields such as gps, species, collectionTime and the three SystemDict choices. On
 * confirm, fillCollectionFromForm copies all of this into plantCollection, which batch mode stores
 * as JSON and single mode validates and submits through the view model.
 */
package com.dravivia.work2.ui.plant

import app.config.SurveyTypes
import android.annotation.SuppressLint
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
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
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2PlantCollectionFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.PlantCollectionViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import app.nav.AiRecognizeLauncher
import com.lxj.xpopup.XPopup
import app.data.mapper.SpeciesMapper
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.species.SpeciesUiModel
import app.collection.CollectionRepository
import app.survey.PlantAdapterData
import app.survey.validate.PlantCollectionValidator

/**
 * The arguments this route reads are uuid, track_id and batch_add_flag; see initParam.
 */
@Route(path = "/work2/PlantCollectionAddFragment")
class PlantCollectionAddFragment :
    BaseFragment<Work2PlantCollectionFillDetailBinding, PlantCollectionViewModel>() {

    /**
     * Assigned in onCreateView and used by the camera button; each photo it returns is appended to
     * imageAdapter as a MediaBean.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until initData builds it, so the callbacks reach it through safe calls.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    //标注行编辑识别码
    private var uuid: String? = null

    //当前调查编号
    private var trackId: String? = null

    /**
     * Working record shared by loading, the form and saving. It starts from the cached JSON in
     * initParam and is replaced by the loaded vo in single mode. fillCollectionFromForm creates it
     * if it is absent, and it is the object that is saved or submitted.
     */
    private var plantCollection: PlantCollectionDTO? = null

    /**
     * Last detail result; it supplies the reference code parts, the plantRecord defaults and the
     * species shown on bind.
     */
    private var adapterData: PlantAdapterData? = null

    /**
     * Shown in tvPlace. It is set from the current position for new records, from the loaded
     * record, or from the map picker. When it is null, the saved latitude and longitude fall back
     * to 0.0 and the altitude to null.
     */
    private var gps: Gps? = null

    //采集时间
    private var collectionTime: Date? = null
    /**
     * Current choices of the dictionary pickers; only their dic_key values are written into the
     * record.
     */
    private var plantType: SystemDict? = null
    private var habitatType: SystemDict? = null
    private var lifeStyle: SystemDict? = null
    /**
     * Set by the selector, AI recognition or the loaded record. Single mode saves only its
     * speciesId, while batch mode embeds the whole mapped entity.
     */
    private var species: SpeciesUiModel? = null

    //是否是批量添加
    private var batchAddFlag = false
    /**
     * Fetched lazily from CollectionRepository or rebuilt from managerInfoLiveData; its id scopes
     * the species selector and AI recognition.
     */
    private var collectionBean: CollectionBean? = null


    /**
     * Filled from summaryListLiveData with entries whose parent_id is not "0"; bindPlantCollection
     * matches them by dic_key to restore the selections.
     */
    private val plantTypes: ArrayList<SystemDict> = ArrayList()
    private val habitatTypes: ArrayList<SystemDict> = ArrayList()
    private val lifeStyles: ArrayList<SystemDict> = ArrayList()

    /**
     * Shared selector configuration, used both to register takePhotoLauncher and to launch the
     * camera.
     */
    private var photoSelectorConfig = SelectorProviders.getInstance().selectorConfig

    // AI 图片识别结果
    private val aiRecognizeLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let {
            species = it
            getBinding().tvSpeciesName.setText(it.nameCn.orEmpty())
        }
    }

    /**
     * Wires every view of the form, while the data loading itself happens in initViewObservable. A
     * batch add depends on the cached record that initParam read, so without that record the form
     * shows an error and closes. Batch mode also locks the species field.
     */
    @SuppressLint("MissingPermission")
    override fun initData() {
        super.initData()
        setFragmentTitleRes(
            if (TextUtils.isEmpty(uuid)) R.string.work2_plant_collection_fill_title
            else R.string.work2_plant_collection_edit_title
        )
        val binding = getBinding()
        if (batchAddFlag && plantCollection == null) {
            showErrorToast(getString(R.string.data_exception))
            back()
            return
        }

        //批量添加的情况下，不允许修改物种
        if (batchAddFlag) {
            binding.tvSpeciesName.isEnabled = false
            binding.tvSpeciesName.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
        }

        //相机
        binding.fabutton.clickWithTrigger {
            // Photos come back through takePhotoLauncher, not through onActivityResult.
            PictureHelper.launchCamera(this, takePhotoLauncher, photoSelectorConfig)
        }

        binding.tvPlace.clickWithTrigger() {
            val bundle = Bundle()
            bundle.putSerializable("location_in", gps)
            // The current gps is passed as location_in; request code 110 is handled in
            // onActivityResult, which takes location_out as the new gps.
            startFragmentForResult("/map/LocationFragment", bundle, 110)
        }

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, matching the span count given to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback uses imageAdapter!!. It runs only on a click, after this assignment has
        // completed, so the field is set by then.
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { adapter, position ->
                PictureHelper.selectMediaForFragment(
                    fragment = this,
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = position,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            onDeleteListener = { position, adapter ->
                adapter.removeAt(position)
            },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
            initialMode = ImageSelectAdapter.MODE_CAMERA,
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(), // 水平间距
                resources.getDimension(R.dimen.dp_4).toInt(),  // 垂直间距
            )
        )
        binding.rvImage.adapter = imageAdapter

        //点击修改时间
        binding.tvTimeLabel.clickWithTrigger {
            // The label forwards its click so that both views open the same picker.
            binding.tvTime.performClick()
        }
        binding.tvTime.clickWithTrigger() {
            // Only the first date from the picker callback is used; it replaces collectionTime and
            // the shown text.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(),
                        EjDateTimePicker.DATE_TIME,
                        "采集时间",
                        callBack = { ejDate, ejDate2 ->
                            collectionTime = ejDate.toDate()
                            binding.tvTime?.text = DateTimeUtils.formatDateTime(collectionTime)
                        })
                )
                .show()
        }
        //取消
        binding.tvCancel?.clickWithTrigger() {
            // Closes without saving once the user confirms; the other button does nothing.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    { back() },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
        //点击选择生境类型
        binding.tvHabitatType.clickWithTrigger() {
            showCascadePopup()
        }
        //点击选择生境类型
        binding.tvHabitatType.clickWithTrigger() {
            showCascadePopup()
        }
        //点击选择植物类型
        binding.tvPlantType.clickWithTrigger() {
            // Preselects the current plantType, and a confirmed choice replaces it and its label;
            // the life style picker below works the same way.
            showSingleSelectPopup(
                getString(R.string.work2_plant_collection_fill_plant_type),
                plantTypes,
                plantType
            ) {
                plantType = it
                getBinding().tvPlantType?.text = it?.dic_value.orEmpty()
            }
        }
        //点击选择生长类型
        binding.tvLifeStyle.clickWithTrigger() {
            showSingleSelectPopup(
                getString(R.string.work2_plant_collection_fill_life_style),
                lifeStyles,
                lifeStyle
            ) {
                lifeStyle = it
                getBinding().tvLifeStyle?.text = it?.dic_value.orEmpty()
            }
        }
        //为了输入框不能超过最大值
        binding.etCollectedCount.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            2147483647.0
        )

        // An empty count stops the save. The count input above is bounded by 2147483647, which is
        // Int.MAX_VALUE, so the toInt() in fillCollectionFromForm stays within range.
        binding.tvOk.clickWithTrigger() {
            //校验采集份数
            if (TextUtils.isEmpty(binding.etCollectedCount.value)) {
                showErrorToast("请输入采集份数")
                return@clickWithTrigger
            }

            //填充数据
            fillCollectionFromForm()

            //批量添加
            if (batchAddFlag) {
                // Batch mode skips PlantCollectionValidator and the view model. The species is
                // embedded as an entity, the record goes to CollectionRepository as JSON, and the
                // caller receives RESULT_OK before the form closes. plantCollection is non-null
                // here because fillCollectionFromForm creates it.
                species?.also {
                    plantCollection?.speciesTable = SpeciesMapper.toEntity(it)
                }
                plantCollection?.also {
                    val json = JsonUtils.toJson(it)
                    CollectionRepository.saveJson(json)
                    activity?.setResult(Activity.RESULT_OK)
                    back()
                }
                return@clickWithTrigger
            } else {
                // 保存前校验（单条模式）
                plantCollection?.let { item ->
                    if (!PlantCollectionValidator.validate(requireContext(), true, item)) return@clickWithTrigger
                }
                // Submission happens only after confirmation; its result arrives through
                // detailLiveData.
                showConfirmDialog(
                    action = {
                        plantCollection?.let {
                            getViewModel().submitPlantCollection(it)
                        }
                    })
            }
        }

        //选择物种
        binding.tvSpeciesName?.clickWithTrigger {
            // Loaded once and kept in collectionBean; its id limits the selector to that
            // collection.
            if (collectionBean == null) {
                collectionBean = CollectionRepository.getPlantCollection()
            }
            val bundle = Bundle().apply {
                putString("collect_id", collectionBean?.id)
                putBoolean("is_multiple", false)
            }
            // Request code 162 is handled in onActivityResult, which turns the returned uuids into
            // a species.
            startFragmentForResult(
                "/base/CommonSpeciesSelectorFragment",
                bundle,
                162
            )
        }

        //AI 识别物种
        binding.iconAiSpecies.clickWithTrigger {
            // Ignored in batch mode, where the species stays fixed, and also when there is no
            // network connection.
            if (batchAddFlag) return@clickWithTrigger
            if (!NetworkUtils.isConnected()) {
                showErrorToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (collectionBean == null) {
                collectionBean = CollectionRepository.getPlantCollection()
            }
            AiRecognizeLauncher.launch(
                aiRecognizeLauncher,
                this,
                collectionBean?.id,
                "plant",
            )
        }
    }

    /**
     * An empty or absent uuid means a new record. That choice decides the title, the defaults set
     * in bindPlantCollection, the generated uuid and whether the event reads add or update. The
     * cached JSON is read only when arguments exist; when no JSON comes back, plantCollection
     * stays null.
     */
    override fun initParam() {
        super.initParam()
        arguments?.also {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
            batchAddFlag = it.getBoolean("batch_add_flag")
            //读取缓存的采集数据
            CollectionRepository.getCachedJson()?.also { json ->
                plantCollection =
                    JsonUtils.fromJsonQuietly(json, PlantCollectionDTO::class.java)
            }
        }
    }


    /**
     * Builds rows sorted by each entry's sort field and preselects the row whose uuid matches
     * selectedItem, or no row (-1). Example: entries with sort 3, 1 and 2 are shown in the order
     * 1, 2, 3, and if the entry with sort 2 is selected, selectedIndex becomes 1. A null list
     * gives an empty popup. Only confirm calls callBack.
     */
    private fun showSingleSelectPopup(
        title: String,
        list: List<SystemDict>?,
        selectedItem: SystemDict?,
        callBack: ((SystemDict?) -> Unit)
    ) {
        var selectedIndex = -1
        val items = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var index = 0
        list?.sortedBy { dict -> dict.sort }?.forEach { item ->
            if (selectedItem?.uuid == item.uuid) {
                selectedIndex = index
            }
            items.add(SingleOpPopup.SingleOpBean(item.dic_value ?: "", item))
            index++
        }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .hasShadowBg(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = { },
                    confirmCallback = { pos, item ->
                        callBack(item)
                    },
                    backCallback = { pos, check -> },
                    initialSelectIndex = selectedIndex,
                    title = title,
                    datas = items
                )
            )
            .show()
    }

    /**
     * Top-level habitat entries are those under parent "-1". Deeper levels are fetched on demand
     * in nextLevelData by code and parent uuid.
     */
    private fun showCascadePopup() {
        // Only the first level is queried up front; a null query result leaves the list empty.
        val initList = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
        getViewModel().model.queryByCodeAndKey(
            SystemDict.DIC_CODE_HABITAT_TYPE,
            "-1"
        )?.forEach { bean ->
            initList.add(
                CascadeSelectorPop.SelectorBean(
                    bean.uuid.orEmpty(),
                    bean.dic_value.orEmpty(),
                    bean
                )
            )
        }

        // When an entry is expanded, its children are queried by that entry's code, with its uuid
        // as parent id, and mapped to rows the same way as the first level.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                CascadeSelectorPop(
                    context = requireContext(),
                    title = "生境类型",
                    defaultSelects = arrayListOf(),
                    dismiss = { },
                    datas = initList,
                    callback = { list: List<SystemDict> ->
                        list.firstOrNull()?.also {
                            // Only the first element of the returned list is kept; an empty list
                            // leaves habitatType unchanged.
                            habitatType = it
                            getBinding().tvHabitatType.text = it.dic_value.orEmpty()
                        }
                    },
                    nextLevelData = { bean: SystemDict ->
                        val list = ArrayList<CascadeSelectorPop.SelectorBean<SystemDict>>()
                        getViewModel().model.queryByCodeAndParentId(
                            bean.code.orEmpty(),
                            bean.uuid.orEmpty()
                        )?.forEach { item ->
                            list.add(
                                CascadeSelectorPop.SelectorBean(
                                    item.uuid.orEmpty(),
                                    item.dic_value.orEmpty(),
                                    item
                                )
                            )
                        }
                        list
                    }
                )
            )
            .show()
    }

    /**
     * Fills the widgets in two passes. For a new record it first sets defaults: count 1, the
     * current location and time, a reference code built from adapterData's text, today's compact
     * date and the revision, and values from x's plantRecord. It then shows gps and applies
     * plantCollection's dictionary keys and fields, which overwrite those defaults whenever
     * plantCollection is present, as when editing or in batch mode.
     */
    private fun bindPlantCollection(x: PlantAdapterData?) {
        val binding = getBinding()
        //如果是直接新增的情况下，自动定位
        if (TextUtils.isEmpty(uuid)) {
            binding.etCollectedCount.setText("1")
            // When no current location is returned, gps keeps its earlier value.
            LocationUtils.getCurrentLocation()?.also {
                gps = Gps(it.altitude, it.latitude, it.longitude)
            }
            collectionTime = DateTimeUtils.now()
            binding.tvRef.setText(
                CodeGroupView.TextValue(
                    adapterData?.text.orEmpty(),
                    DateTimeUtils.getTodayCompact(),
                    adapterData?.revision?.toString()
                )
            )
            x?.plantRecord?.also {
                binding.etLivingEnvironment.setText(it.livingEnvironment.orEmpty())
                //植物类型
                plantTypes.forEach { dict ->
                    if (dict.dic_key == it.plantType) {
                        getBinding()?.tvPlantType?.text = dict.dic_value.orEmpty()
                        plantType = dict
                    }
                }
                //生境类型
                habitatTypes.forEach { dict ->
                    if (dict.dic_key == (it.habitatType)) {
                        getBinding()?.tvHabitatType?.text = dict.dic_value.orEmpty()
                        habitatType = dict
                    }
                }
                //生长类型
                lifeStyles.forEach { dict ->
                    if (dict.dic_key == it.lifeStyle) {
                        getBinding()?.tvLifeStyle?.text = dict.dic_value.orEmpty()
                        lifeStyle = dict
                    }
                }
                //调查样地编号
                binding.etSmallPlaceName.setText(it.smallSiteName.orEmpty())
                //样线编号
                binding.etSampleLineCode.setText(it.sampleLineCode.orEmpty())
            }
            binding.etLivingEnvironment.getText()
            //采集时间
            binding.tvTime?.text = DateTimeUtils.formatDateTime(collectionTime)
        }
        gps?.also {
            binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
        }
        plantTypes.forEach {
            if (it.dic_key == plantCollection?.plantType) {
                getBinding()?.tvPlantType?.text = it.dic_value.orEmpty()
                plantType = it
            }
        }
        habitatTypes.forEach {
            if (it.dic_key == plantCollection?.habitatType) {
                getBinding()?.tvHabitatType?.text = it.dic_value.orEmpty()
                habitatType = it
            }
        }
        lifeStyles.forEach {
            if (it.dic_key == plantCollection?.lifeStyle) {
                getBinding()?.tvLifeStyle?.text = it.dic_value.orEmpty()
                lifeStyle = it
            }
        }
        plantCollection?.also { item ->
            collectionTime = DateTimeUtils.toDate(item.collectionTime)
            binding.tvTime?.text = DateTimeUtils.formatDateTime(collectionTime)
            val refCodeParts = item.spliceRecordCode()
            // tvRef is set only when the code splits into exactly three parts, the same three
            // values used for new records; otherwise it keeps what it showed before.
            if (refCodeParts.size == 3) {
                binding.tvRef.setText(
                    CodeGroupView.TextValue(refCodeParts[0], refCodeParts[1], refCodeParts[2])
                )
            }
            binding.etSpeciesDes.setText(item.speciesInfo.orEmpty())
            binding.etSmallPlaceName.setText(item.smallSiteName.orEmpty())
            binding.etSampleLineCode.setText(item.sampleLineCode.orEmpty())
            binding.etCollectedCount.setText(item.collectedCount.toString())
            binding.etRemark.setText(item.remark.orEmpty())
            binding.etLivingEnvironment.setText(item.livingEnvironment.orEmpty())
            // Replaces any images already shown with the record's own.
            imageAdapter?.setList(item.toMediaBeans())
            // In batch mode adapterData holds the species mapped from the cached speciesTable.
            species = adapterData?.species
            binding.tvSpeciesName.setText(species?.nameCn.orEmpty())
        }
    }

    /**
     * Registers the observers and then starts loading. The manager info and the dictionaries are
     * requested first, and the detail is requested only once the dictionaries arrive, so
     * bindPlantCollection can match dictionary keys. The loading indicator stays up until the
     * detail result comes in.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Runs after a successful submit: it tells listeners whether a record was added or
        // updated, forces an upload check, shows a success message and closes the form.
        getViewModel().detailLiveData.observe(this) {
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(uuid)) {
                    "add"
                } else {
                    "update"
                }
            )
            //强制检查上传
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)

            //首次添加的情况下
            if (TextUtils.isEmpty(uuid)) {
                // Only a new record that has a location posts a map marker event; its uuid is the
                // one fillCollectionFromForm generated.
                gps?.also {
                    val event = FormRecordEvent(
                        recordUuid = plantCollection?.uuid ?: "",
                        trackId = trackId.orEmpty(),
                        gps = it,
                        recordTime = DateTimeUtils.formatDateTime(plantCollection?.collectionTime)
                    )
                    event.type = SurveyTypes.plant
                    event.iconRes = R.mipmap.base_map_plant
                    LiveBusCenter.postFormRecordEvent(event)
                }
            }

            back()
        }
        getViewModel().itemResultLiveData.observe(this) {
            dismissLoading()
            adapterData = it
            // In batch mode the cached record takes the place of the loaded vo and supplies the
            // species; in single mode the loaded vo becomes the working record.
            if (batchAddFlag) {
                adapterData?.vo = plantCollection
                plantCollection?.speciesTable?.also {
                    species = SpeciesMapper.toModel(it)
                    adapterData?.species = species
                }
            } else {
                plantCollection = it?.vo
            }
            it?.vo?.also {
                // A missing latitude or longitude becomes 0.0.
                gps = Gps(it.altitude, it.latitude ?: 0.0, it.longitude ?: 0.0)
                collectionTime = DateTimeUtils.toDate(it.collectionTime)
            }

            bindPlantCollection(adapterData)
        }
        getViewModel().summaryListLiveData.observe(this) { list ->
            plantTypes.addAll(list.filter { it.code == SystemDict.DIC_CODE_PLANT_TYPE && it.parent_id != "0" })
            habitatTypes.addAll(list.filter { it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0" })
            lifeStyles.addAll(list.filter { it.code == SystemDict.DIC_CODE_LIFE_STYLE && it.parent_id != "0" })
            //加载明细
            getViewModel().loadPlantCollectionDetail(uuid.orEmpty(), trackId)
        }
        getViewModel().managerInfoLiveData.observe(this) { v: PlantCollectionManagerVO? ->
            v?.colLibCollectionVO?.let {
                // The library info is stored in CollectionRepository so later species lookups can
                // use its id.
                collectionBean = CollectionBean(
                    it.coverImg.orEmpty(),
                    "",
                    it.id.orEmpty(),
                    it.name.orEmpty()
                )
                CollectionRepository.savePlantCollection(collectionBean!!)
            }
        }
        // Dismissed in the itemResultLiveData observer.
        showLoading()
        //加载调查表信息
        getViewModel().loadCollectionManager()
        //加载枚举数据
        getViewModel().loadDictDatas()
    }

    /**
     * Copies the fields and inputs into plantCollection, first creating one tied to trackId and
     * the current user if it is absent. createTime is set only once, while updateTime, updateUser
     * and sync=1 are refreshed on every call. Without a uuid argument, a fresh uuid is generated
     * on each call.
     */
    private fun fillCollectionFromForm() {
        val binding = getBinding()
        if (plantCollection == null) {
            plantCollection = PlantCollectionDTO().apply {
                trackUuid = this@PlantCollectionAddFragment.trackId
            }
            plantCollection?.createUser = UserCache.userId
        }
        plantCollection?.also {

            it.collectionTime = collectionTime?.time
            if (TextUtils.isEmpty(it.createTime)) {
                it.createTime = DateTimeUtils.getNowDateTime()
            }
            //没有 UUID 时生成新的
            it.uuid = if (TextUtils.isEmpty(uuid)) {
                CommonUtils.generateUuid()
            } else {
                uuid
            }
            it.updateTime = DateTimeUtils.getNowDateTime()
            it.updateUser = UserCache.userId
            it.sync = 1
            // The code joins three parts with "-": the user's domainCode, SurveyTypes.plant and
            // the reference code from tvRef.
            it.collectionCode =
                UserCache.domainCode + "-" + SurveyTypes.plant + "-" + binding.tvRef.getCode()
            // Without gps, the coordinates are saved as 0.0 and the altitude as null.
            it.latitude = gps?.lat ?: 0.0
            it.longitude = gps?.lng ?: 0.0
            it.altitude = gps?.alt
            it.speciesId = species?.speciesId
            it.speciesInfo = binding.etSpeciesDes.text.toString().trim()
            it.imgUrl = imageAdapter?.getSelectedMedia()
            //植物类型
            it.plantType = plantType?.dic_key
            //生境类型
            it.habitatType = habitatType?.dic_key
            //生长类型
            it.lifeStyle = lifeStyle?.dic_key
            //生境描述
            it.livingEnvironment = binding.etLivingEnvironment.getText().trim()
            //调查样地
            it.smallSiteName = binding.etSmallPlaceName.text.toString().trim()
            //样线编号
            it.sampleLineCode = binding.etSampleLineCode.text.toString().trim()
            //备注
            it.remark = binding.etRemark.getText().trim()
            //采集数量
            it.collectedCount = binding.etCollectedCount.value.toInt()
        }
    }

    /**
     * Only RESULT_OK results are used, and any request code other than 162 or 110 is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            162 -> {
                intent?.getSerializableExtra("data")?.also { json ->
                    @Suppress("UNCHECKED_CAST")
                    val uuids = json as ArrayList<String>
                    // The selector returns an ArrayList of uuids; an empty list leaves the species
                    // unchanged.
                    if (uuids.isEmpty()) {
                        return
                    }
                    // The lookup runs on the IO dispatcher inside lifecycleScope, and only the
                    // first match is taken even if several uuids come back.
                    lifecycleScope.launch {
                        val selectedList = withContext(Dispatchers.IO) {
                            getViewModel().model.listByFilter(
                                uuids,
                                CollectionRepository.getPlantCollection().id
                            )
                        }
                        selectedList.firstOrNull()?.also {
                            species = it
                            getBinding().tvSpeciesName.setText(it.nameCn.orEmpty())
                        }
                    }
                }
            }

            110 -> {
                intent?.getSerializableExtra("location_out")?.also {
                    // The map picker returns a Gps, which replaces gps and is shown with its
                    // altitude.
                    val location = it as Gps
                    gps = location
                    getBinding().tvPlace?.text =
                        LocationUtils.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                }
            }
        }
    }

    /**
     * Registers the camera launcher before handing off to the base view creation. Camera results
     * go to imageAdapter, not through onActivityResult.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        takePhotoLauncher = registerPictureLauncher(lifecycleScope, photoSelectorConfig) { result ->
            imageAdapter?.addData(
                MediaBean(
                    result.fileName,
                    FileUtils2.asPath(result.availablePath),
                    result.duration,
                    result.mimeType,
                )
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
