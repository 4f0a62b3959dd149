/*
 * Runs the form for adding or editing one fungus collection record, and a batch mode that edits a
 * record cached as JSON. initData reads the arguments and any cached JSON. initViewObservable then
 * shows loading and requests dictionary data and the collection manager. When the dictionary list
 * arrives, the ecology and habitat options are filled and the detail is requested, and the detail
 * observer sets the shared state fields before fillFormData writes them into the views. Dialogs,
 * pickers and result callbacks update those fields, and on OK buildFungusDto copies them and the
 * text inputs into fungusDto, which is either saved as JSON (batch) or validated and submitted.
 */
package com.dravivia.work2.ui.fungus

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
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.CollectionBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.registerPictureLauncher
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FungusCollectionFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.FungusCollectionViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.species.SpeciesUiModel
import app.data.mapper.SpeciesMapper
import app.collection.CollectionRepository
import app.survey.FungusAdapterData
import app.survey.validate.FungusCollectionValidator
import app.config.SurveyTypes
import app.nav.AiRecognizeLauncher
import com.lxj.xpopup.XPopup

/**
 * The fields below hold the form state that dialogs and result callbacks write and that
 * buildFungusDto reads.
 */
@Route(path = "/work2/FungusCollectionAddFragment")
class FungusCollectionAddFragment :
    BaseFragment<Work2FungusCollectionFillDetailBinding, FungusCollectionViewModel>() {

    /**
     * Assigned in onCreateView before the super call, because the camera button click passes it to
     * PictureHelper.launchCamera.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>


    /**
     * Null or empty means a new record: it picks the title, triggers the defaults in fillFormData,
     * gets a generated id in buildFungusDto, and selects "add" and the map event on submit.
     */
    private var uuid: String? = null
    /**
     * Read from the "track_id" argument, copied to trackUuid of a newly created DTO, passed to the
     * detail query and put into the FormRecordEvent.
     */
    var trackId: String? = null

    private var mediaAdapter: ImageSelectAdapter? = null
    /**
     * Filled by the tableListRef observer with entries of the ecotype code whose parent_id is not
     * "0"; entries are appended, never cleared.
     */
    val ecologyOptions = arrayListOf<SystemDict>()
    val habitatOptions = arrayListOf<SystemDict>()

    /**
     * The working record: the cached JSON in batch mode, the loaded vo otherwise, or created by
     * buildFungusDto when still null.
     */
    private var fungusDto: FungusCollectionDTO? = null
    /**
     * Last detail payload; its remark and quantity seed the default reference code and its species
     * is shown when editing.
     */
    private var detailInfo: FungusAdapterData? = null
    /**
     * Current location for a new record, the stored coordinates when editing, or the location
     * picker's result.
     */
    private var gps: Gps? = null
    private var collectionDate: Date? = null
    private var ecologyType: SystemDict? = null
    private var habitatType: SystemDict? = null
    private var species: SpeciesUiModel? = null
    /**
     * Read from "batch_add_flag" and false when that argument is missing; it locks the species
     * choice, blocks AI recognition and makes OK save JSON instead of submitting.
     */
    private var batchAddFlag = false
    /**
     * Loaded lazily from CollectionRepository on the first species pick or AI launch, or set by
     * the managerRef observer; its id scopes species lookups.
     */
    private var collection: CollectionBean? = null

    /**
     * Created as a property initializer so it exists when the fragment is created; a result
     * without species leaves the current choice unchanged.
     */
    private val speciesLauncher = AiRecognizeLauncher.registerLauncher(this) { result ->
        result.species?.let {
            species = it
            binding.tvSpeciesName.text = it.nameCn ?: ""
        }
    }

    /**
     * Defaults for a new record are set first, then the location label and dictionary matches, and
     * finally the DTO's values, so a stored record overrides every default.
     */
    private fun fillFormData(data: FungusAdapterData?) {
        binding.apply {
            if (TextUtils.isEmpty(uuid)) {
                LocationUtils.getCurrentLocation()?.let { location ->
                    gps = Gps(location.altitude, location.latitude, location.longitude)
                }
                collectionDate = DateTimeUtils.now()
                // The default reference code has three parts: the detail remark, today's compact
                // date and the detail quantity.
                tvRef.setText(
                    CodeGroupView.TextValue(
                        detailInfo?.remark ?: "",
                        DateTimeUtils.getTodayCompact(),
                        detailInfo?.quantity?.toString()
                    )
                )
                tvTime?.text = DateTimeUtils.formatDateTime(collectionDate)
                // The subtype prefills the small site name and sample line code; when the DTO
                // exists these are overwritten further down.
                data?.subtype?.let { site ->
                    etSmallPlaceName.setText(site.smallSiteName ?: "")
                    etSampleLineCode.setText(site.sampleLineCode ?: "")
                }
            }
            // The location label is shown for both new and existing records, using whichever gps
            // was set before this call.
            gps?.let {
                tvPlace?.text = LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            }
            // Matching is by dic_key against the DTO; with several matches the last wins, and with
            // none the label and ecologyType keep their values.
            ecologyOptions.forEach { dict ->
                if (dict.dic_key == fungusDto?.ecotype) {
                    binding.tvEcologyType?.text = dict.dic_value ?: ""
                    ecologyType = dict
                }
            }
            habitatOptions.forEach { dict ->
                if (dict.dic_key == fungusDto?.habitatType) {
                    binding.tvHabitatType?.text = dict.dic_value ?: ""
                    habitatType = dict
                }
            }
            // In batch mode this is the cached DTO, which the detail observer also attached to
            // detailInfo.
            fungusDto?.let { dto ->
                collectionDate = DateTimeUtils.toDate(dto.collectionTime)
                tvTime?.text = DateTimeUtils.formatDateTime(collectionDate)
                val codes = dto.spliceRecordCode()
                // Only a code that splits into exactly three parts replaces tvRef; otherwise tvRef
                // keeps what it already shows.
                if (codes.size == 3) {
                    tvRef.setText(CodeGroupView.TextValue(codes[0], codes[1], codes[2]))
                }
                etSubstrate.setText(dto.habitatBase)
                etChildFeature.setText(dto.sporocarpDesc ?: "")
                etSpeciesDes.setText(dto.speciesInfo ?: "")
                etSmallPlaceName.setText(dto.smallSiteName ?: "")
                etSampleLineCode.setText(dto.sampleLineCode ?: "")
                etRemark.setText(dto.remark ?: "")
                mediaAdapter?.setList(dto.toMediaBeans())
                // In batch mode this species was built from the cached speciesTable by the detail
                // observer.
                species = detailInfo?.species
                tvSpeciesName.text = species?.nameCn ?: ""
            }
        }
    }

    /**
     * The batch check reads fields that initData sets, so it only works when initData has already
     * run.
     */
    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(
            if (TextUtils.isEmpty(uuid)) {
                R.string.work2_fungus_collection_fill_title
            } else {
                R.string.work2_fungus_collection_edit_title
            }
        )
        binding.apply {
            // Batch mode has nothing to edit without the cached DTO, so an error is shown and the
            // fragment closes; the return skips all listener setup.
            if (batchAddFlag && fungusDto == null) {
                showToast(getString(R.string.data_exception))
                finish()
                return
            }

            // The species in batch mode is fixed: the view is disabled and greyed, so its click
            // handler below cannot fire.
            if (batchAddFlag) {
                tvSpeciesName.isEnabled = false
                tvSpeciesName.setTextColor(ColorUtils.getColor(R.color.text_disable_indicator_color))
            }

            fabutton.clickWithTrigger {
                PictureHelper.launchCamera(
                    this@FungusCollectionAddFragment,
                    takePhotoLauncher,
                    photoSelectorConfig
                )
            }

            // The current gps goes in as "location_in"; the picked point comes back through
            // onActivityResult under request code 110 as "location_out".
            tvPlace.clickWithTrigger {
                val bundle = Bundle().apply {
                    putSerializable("location_in", gps)
                }
                navigateTo("/map/LocationFragment", bundle, 110)
            }

            // Nested scrolling is off, so the grid does not scroll on its own inside the page.
            rvImage.isNestedScrollingEnabled = false
            // 设置 LayoutManager (4列)
            rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
            // The picker callback reads mediaAdapter only on a click, and by then the adapter is
            // assigned below.
            mediaAdapter = ImageSelectAdapter(
                this@FungusCollectionAddFragment,
                null,
                { _, position ->
                    PictureHelper.selectMediaForFragment(
                        this@FungusCollectionAddFragment,
                        SelectMimeType.ofImage(),
                        position,
                        resultCallback = OnImageResultCallback(mediaAdapter!!, this@FungusCollectionAddFragment)
                    )
                },
                { position, adapter ->
                    adapter.removeAt(position)
                },
                maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
                initialMode = ImageSelectAdapter.MODE_CAMERA
            )

            // Spacing is set for the same 4 columns as the GridLayoutManager above.
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    resources.getDimension(R.dimen.dp_4).toInt(),
                    resources.getDimension(R.dimen.dp_4).toInt()
                )
            )
            rvImage.adapter = mediaAdapter

            // A tap on the label opens the same picker as a tap on the time.
            tvTimeLabel.clickWithTrigger {
                tvTime.performClick()
            }
            // The picked date is stored in collectionDate, which buildFungusDto later copies into
            // collectionTime.
            tvTime.clickWithTrigger {

                XPopup.Builder(context).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(
                    EjDateTimePicker(
                        requireContext(), EjDateTimePicker.DATE_TIME, "采集时间",
                        callBack = { ejDate, _ ->
                            collectionDate = ejDate.toDate()
                            binding.tvTime?.text = DateTimeUtils.formatDateTime(collectionDate)
                        })
                ).show()
            }

            // Only the confirm button closes the form, without saving; the empty second callback
            // leaves the form open.
            tvCancel?.clickWithTrigger {
                XPopup.Builder(context).hasShadowBg(true)
                    .asConfirm(
                        "取消确认",
                        "取消后，数据不会保存",
                        "取消",
                        "确定",
                        {
                            ToastUtils.showLong("取消成功")
                            finish()
                        },
                        {

                        }, false, R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            tvHabitatType.clickWithTrigger {
                showHabitatDialog()
            }
            tvEcologyType.clickWithTrigger {
                showEcologyDialog()
            }

            // buildFungusDto always runs first so fungusDto holds the current view values before
            // either branch reads it.
            tvOk.clickWithTrigger {
                buildFungusDto()
                // Batch mode attaches the species entity, stores the DTO as JSON, reports
                // RESULT_OK to the host activity and skips validation and network submission.
                if (batchAddFlag) {
                    val dto = fungusDto
                    species?.let { dto?.speciesTable = SpeciesMapper.toEntity(it) }
                    val json = JsonUtils.toJson(dto ?: return@clickWithTrigger)
                    CollectionRepository.saveJson(json)
                    (activity as? Activity)?.setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // A failed validation keeps the form open; submission happens only after the
                    // confirm dialog, and its result arrives through submittedLiveRef.
                    fungusDto?.let {
                        if (!FungusCollectionValidator.validate(requireContext(), true, it)) {
                            return@clickWithTrigger
                        }
                    }
                    showConfirmDialog {
                        fungusDto?.let { viewModel.submitFungusCollection(it) }
                    }
                }
            }

            // Opens a single-choice species selector scoped to the collection id; the chosen ids
            // come back under request code 162.
            tvSpeciesName?.clickWithTrigger {
                if(collection==null){
                    collection=CollectionRepository.getFungusCollection()
                }
                val bundle = Bundle().apply {
                    putString("collect_id", collection?.id)
                    putBoolean("is_multiple", false)
                }
                navigateTo("/base/CommonSpeciesSelectorFragment", bundle, 162)
            }
            // Ignored in batch mode and without a network connection; otherwise the collection is
            // loaded if needed and its id passed to recognition.
            iconAiSpecies.clickWithTrigger {
                if (batchAddFlag)return@clickWithTrigger
                if (!NetworkUtils.isConnected()) {
                    showToast(getString(R.string.net_work_disable))
                    return@clickWithTrigger
                }
                if(collection==null){
                    collection=CollectionRepository.getFungusCollection()
                }
                AiRecognizeLauncher.launch(
                    speciesLauncher,
                    this@FungusCollectionAddFragment,
                    collection?.id,
                    "animal"
                )
            }

        }
    }

    /**
     * The cached JSON is read whenever arguments exist, not only in batch mode; outside batch mode
     * the detail observer later replaces fungusDto with the loaded vo.
     */
    override fun initData() {
        super.initData()
        arguments?.apply {
            uuid = getString("uuid")
            trackId = getString("track_id")
            batchAddFlag = getBoolean("batch_add_flag")
            val json = CollectionRepository.getCachedJson()
            if (json != null) {
                fungusDto = JsonUtils.fromJson<FungusCollectionDTO>(
                    json,
                    FungusCollectionDTO::class.java
                )
            }
        }
    }

    /**
     * Options are sorted by sort and the current selection is found by uuid; for example with
     * sorts 1, 2, 3 and the third option selected, selectIdx is 2, and with no match it stays -1.
     */
    private fun showEcologyDialog() {
        var selectIdx = -1
        val list = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        ecologyOptions.sortedBy { it.sort }.forEachIndexed { index, bean ->
            if (ecologyType?.uuid == bean.uuid) selectIdx = index
            list.add(
                SingleOpPopup.SingleOpBean(
                    bean.dic_value ?: "",
                    bean
                )
            )
        }
        // Outside taps and the back key do not dismiss it; confirm stores the chosen dict, and a
        // null bean leaves an empty label.
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(
                SingleOpPopup<SystemDict>(
                    context = requireContext(), cancelCallback = {}, confirmCallback = { _, bean ->
                        ecologyType = bean
                        binding.tvEcologyType?.text = bean?.dic_value ?: ""
                    }, backCallback = { _, _ -> },
                    initialSelectIndex = selectIdx, title = "生态类型",
                    datas = list
                )
            ).show()
    }

    /**
     * The top level is queried from the model and each deeper level is loaded only when that level
     * is opened, through nextLevelData.
     */
    private fun showHabitatDialog() {

        val dataList = arrayListOf<CascadeSelectorPop.SelectorBean<SystemDict>>()
        viewModel.model.queryByCodeAndKey(SystemDict.DIC_CODE_HABITAT_TYPE, "-1")
            ?.forEach { dict ->
                dataList.add(
                    CascadeSelectorPop.SelectorBean(
                        id = dict.uuid ?: "",
                        name = dict.dic_value ?: "",
                        value = dict
                    )
                )
            }
        // No default selection is passed, so the current habitatType is not preselected; only the
        // first element of the returned selection is kept.
        val pop = CascadeSelectorPop(
            context = requireContext(),
            title = "生境特点",
            defaultSelects = arrayListOf(),
            dismiss = {},
            callback = {
                it.firstOrNull()?.let { bean ->
                    habitatType = bean
                    binding.tvHabitatType.text = bean.dic_value ?: ""
                }
            },
            datas = dataList,
            nextLevelData = { bean ->
                val childList =
                    arrayListOf<CascadeSelectorPop.SelectorBean<SystemDict>>()
                viewModel.model.queryByCodeAndParentId(bean.code ?: "", bean.uuid ?: "")
                    ?.forEach { dict ->
                        childList.add(
                            CascadeSelectorPop.SelectorBean(
                                id = dict.uuid ?: "",
                                name = dict.dic_value ?: "",
                                value = dict
                            )
                        )
                    }
                childList
            }
        )
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(pop).show()
    }

    /**
     * The detail is requested only after the dictionary list arrives, so fillFormData can match
     * dictionary keys against filled options.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // A refresh event tagged "add" or "update" is broadcast and an upload check forced before
        // closing.
        viewModel.submittedLiveRef.observe(this) {
            LiveBusCenter.refreshDataEvent(null, if (TextUtils.isEmpty(uuid)) "add" else "update")
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            // A map record event is posted only for new records with a location, using the id and
            // collection time that buildFungusDto set.
            if (TextUtils.isEmpty(uuid)) {
                gps?.let { location ->
                    val event = FormRecordEvent(
                        fungusDto?.uuid ?: "",
                        trackId ?: "",
                        location,
                        DateTimeUtils.formatDateTime(fungusDto?.collectionTime)
                    )
                    event.type = SurveyTypes.fungi
                    event.iconRes = R.mipmap.base_map_fungus
                    LiveBusCenter.postFormRecordEvent(event)
                }
            }
            finish()
        }
        // dismissLoading pairs with the showLoading call at the end of this method.
        viewModel.detailLiveRef.observe(this) { data ->
            dismissLoading()
            detailInfo = data
            // Because detailInfo is data, setting its vo to the cached DTO means data.vo below
            // reads the cached DTO in batch mode.
            if (batchAddFlag) {
                detailInfo?.vo = fungusDto
                fungusDto?.speciesTable?.let {
                    species = SpeciesMapper.toModel(it)
                    detailInfo?.species = species
                }
            } else {
                fungusDto = data?.vo
            }
            // Missing coordinates become 0.0: for example latitude null and longitude 120.1 give
            // Gps(altitude, 0.0, 120.1).
            data?.vo?.let { dto ->
                gps = Gps(dto.altitude, dto.latitude ?: 0.0, dto.longitude ?: 0.0)
                collectionDate = DateTimeUtils.toDate(dto.collectionTime)
            }
            fillFormData(data)
        }
        // The list is assumed non-null; the request passes an empty uuid for a new record.
        viewModel.tableListRef.observe(this) { list ->
            ecologyOptions.addAll(list!!.filter {
                it.code == SystemDict.DIC_CODE_ECOTYPE && it.parent_id != "0"
            })
            habitatOptions.addAll(list.filter {
                it.code == SystemDict.DIC_CODE_HABITAT_TYPE && it.parent_id != "0"
            })
            viewModel.getFungusCollectionDetail(uuid ?: "", trackId)
        }
        // The collection is cached in CollectionRepository so later species lookups can read it
        // from there.
        viewModel.managerRef.observe(this) { vo ->
            vo?.colLibCollectionVO?.let { config ->
                collection = CollectionBean(config.coverImg ?: "", "", config.id ?: "", config.name ?: "")
                CollectionRepository.saveFungusCollection(collection!!)
            }
        }
        // Loading is shown before the requests start and hidden when the detail arrives.
        showLoading()
        viewModel.getDictDatas()
        viewModel.loadCollectionManager()
    }


    /**
     * A DTO is created only when none exists, with track and creator set once; every form field is
     * then overwritten on each call.
     */
    private fun buildFungusDto() {
        if (fungusDto == null) {
            fungusDto = FungusCollectionDTO().apply {
                trackUuid = trackId
            }
            fungusDto?.createUser = UserCache.getUserId()
        }
        fungusDto?.apply {
            this.collectionTime = collectionDate?.time
            // createTime is kept once set, while updateTime and updateUser are refreshed on every
            // call.
            this.createTime =
                if (TextUtils.isEmpty(createTime)) DateTimeUtils.getNowDateTime() else createTime
            // For a new record the fragment's uuid stays empty, so each call assigns a freshly
            // generated id.
            this.uuid = if (TextUtils.isEmpty(this@FungusCollectionAddFragment.uuid)) {
                CommonUtils.generateUuid()
            } else {
                this@FungusCollectionAddFragment.uuid
            }
            this.updateTime = DateTimeUtils.getNowDateTime()
            this.updateUser = UserCache.getUserId()
            this.sync = 1
            // The code joins the domain code, the survey type and the code shown in tvRef with
            // hyphens.
            this.collectionCode = UserCache.getDomainCode() + "-" + SurveyTypes.fungi + "-" + binding.tvRef.getCode()
            // Without gps, latitude and longitude become 0.0 while altitude stays null.
            this.latitude = gps?.lat ?: 0.0
            this.longitude = gps?.lng ?: 0.0
            this.altitude = gps?.alt
            this.sporocarpDesc = binding.etChildFeature.getText()
            this.habitatBase = binding.etSubstrate.text.toString().trim()
            this.speciesId=species?.speciesId?:""
            this.speciesInfo=binding.etSpeciesDes.text.toString().trim()
            // The adapter's selected media become the record's images.
            this.imgUrl=mediaAdapter?.getSelectedMedia()
            this.ecotype=ecologyType?.dic_key
            this.habitatType=this@FungusCollectionAddFragment.habitatType?.dic_key
            this.smallSiteName=binding.etSmallPlaceName.text.toString().trim()
            this.sampleLineCode=binding.etSampleLineCode.text.toString().trim()
            this.remark=binding.etRemark.getText().trim()
        }
    }

    /**
     * One selector config from the provider is shared by the camera launcher registration and by
     * launchCamera; it is set at construction, before onCreateView reads it.
     */
    private var photoSelectorConfig: SelectorConfig =
        SelectorProviders.getInstance().selectorConfig

    /**
     * Any result other than RESULT_OK is ignored, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                data?.getSerializableExtra("location_out")?.let {
                    val location = it as Gps
                    gps = location
                    binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(location.lat, location.lng, location.alt)
                }
            }
            // An empty id list changes nothing; otherwise the species are looked up off the main
            // thread and the first match replaces the current species.
            162->{
                data?.getSerializableExtra("data")?.let {
                    @Suppress("UNCHECKED_CAST")
                    val speciesIds = it as ArrayList<String>
                    if(speciesIds.isEmpty()) return
                    lifecycleScope.launch {
                        val speciesList = withContext(Dispatchers.IO) {
                            viewModel.model.listByFilter(
                                speciesIds,
                                CollectionRepository.getFungusCollection().id
                            )
                        }
                        speciesList.firstOrNull()?.let{
                            species=it
                            binding.tvSpeciesName.text=it.nameCn?:""
                        }
                    }
                }
            }
        }
    }


    /**
     * The camera launcher is registered before the super call; each captured photo becomes a
     * MediaBean appended to the image grid, and is dropped if the adapter does not exist yet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        takePhotoLauncher =
            registerPictureLauncher(
                lifecycleScope,
                photoSelectorConfig
            ) { media ->
                mediaAdapter?.let {
                    MediaBean(
                        media.fileName,
                        FileUtils2.asPath(media.availablePath),
                        media.duration,
                        media.mimeType
                    ).let { mediaBean ->
                        it.addData(mediaBean)
                    }

                }

            }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
