/*
 * Drives the create and edit form for a vegetation survey plot of one of four ground types. It
 * loads dictionary option lists and then the plot record, fills the form, and lets the user pick a
 * location, dictionary values and photos. Quadrats are configured on a separate screen, and the
 * record is saved through the view model. Startup runs as a fixed chain: initView requests the
 * dictionary tables, their observer fills the option lists and only then asks for the ground
 * detail, and that observer binds the record to the form, so lookups by dic_key find their
 * options. Plot and quadrat sizes are snapshotted when a record loads or when the quadrat screen
 * returns, and saving is refused while the size fields differ from that snapshot.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.config.SurveyTypes
import app.repository.DataRepository
import app.survey.VegeQuadratSize
import app.survey.SelleNexSampleAreaAdapterData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop.SelectorBean
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup.SingleOpBean
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SelleNexViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import kotlin.math.ceil

/**
 * Reached through the route path, with groundUuid, groundType and track_uuid passed as arguments.
 * Results from the location screen come back under request code 110 and from the quadrat screen
 * under 213, both handled in onActivityResult.
 */
@Route(path = "/work2/VegetationSampleAreaFragment")
class VegetationSampleAreaFragment :
    BaseFragment<Work2VegetationSampleAreaFillBinding, SelleNexViewModel>() {

    /**
     * Uuid of the plot being edited; empty or null means a new record. For a new record it is
     * filled with a fresh uuid when the quadrat screen is opened, and saveGround then reuses that
     * uuid.
     */
    var groundUuid: String? = null
    /**
     * Chooses the title and the site code type. The values grass, shrubbery and wetland are
     * matched, and any other value falls back to forest.
     */
    var groundType: String? = null
    /**
     * Copied into a newly created DTO in saveGround and into the FormRecordEvent posted after a
     * successful save.
     */
    var trackUuid: String? = null
    /**
     * Last value delivered by sampleAreaData. Its ground, quadrats, remark and sortOrder feed
     * bindGroundToForm.
     */
    var surveyInfo: SelleNexSampleAreaAdapterData? = null
    /**
     * Current plot location, taken from the saved record, the device location or the location
     * screen. The OK button refuses to save unless it is present and locOk() holds.
     */
    var gps: Gps? = null

    /**
     * Entry currently chosen in each picker. saveGround stores its dic_key, and
     * showSingleOptionPicker uses its uuid to preselect the matching row when the picker reopens.
     */
    var terrainDic: SystemDict? = null
    var slopePositionDic: SystemDict? = null
    var slopeDic: SystemDict? = null
    var aspectDic: SystemDict? = null
    var forestOriginDic: SystemDict? = null
    var updateStatusDic: SystemDict? = null
    var interferenceTypeDic: SystemDict? = null
    var interferenceStrengthDic: SystemDict? = null

    /**
     * Option lists per dictionary code, appended to by the dicTablesData observer. Only entries
     * with the matching code and a parent_id other than "0" are kept.
     */
    var terrainOptions: MutableList<SystemDict> = ArrayList()
    var slopePositionOptions: MutableList<SystemDict> = ArrayList()
    var slopeOptions: MutableList<SystemDict> = ArrayList()
    var aspectOptions: MutableList<SystemDict> = ArrayList()
    var forestOriginOptions: MutableList<SystemDict> = ArrayList()
    var updateStatusOptions: MutableList<SystemDict> = ArrayList()
    var interferenceTypeOptions: MutableList<SystemDict> = ArrayList()
    var interferenceStrengthOptions: MutableList<SystemDict> = ArrayList()

    /**
     * Sizes as they were when the record loaded or when the quadrat screen last returned.
     * hasSizeChanged and the quadrat button compare the current fields against these values.
     */
    var siteLength: Int? = null
    var siteWidth: Int? = null
    var quadratLength: Int? = null
    var quadratWidth: Int? = null
    /**
     * Record loaded from sampleAreaData, or created on the first save of a new plot. Its uuid is
     * reported in the FormRecordEvent.
     */
    private var groundDto: SelleNexGroundDTO? = null
    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * Upper limit on the number of quadrats computed from the plot and quadrat sizes in
     * isInputValid.
     */
    private val maxQuadrats = 8000

    /**
     * Reads the route arguments. groundType defaults to an empty string only when the key is
     * absent from a non-null bundle.
     */
    override fun initParams() {
        super.initParams()
        arguments?.let {
            groundUuid = it.getString("groundUuid")
            groundType = it.getString("groundType", "")
            trackUuid = it.getString("track_uuid")
        }

        // An empty ground type leaves no form to build, so the screen closes and shows an argument
        // error.
        if (groundType == "") {
            back()
            showError(getString(R.string.arg_exception))
        }
    }

    override fun initView() {
        super.initView()

        // Base title per ground type; the next step prefixes it with "new" when no groundUuid was
        // passed and with "edit" otherwise.
        var title = ""
        when (groundType) {
            "grass" -> title = "草地样地"
            "shrubbery" -> title = "灌丛样地"
            "wetland" -> title = "湿地样地"
            else -> title = "森林样地"
        }
        title = if (TextUtils.isEmpty(groundUuid)) "新建$title" else "编辑$title"
        setFragmentTitle(title)

        binding.etAreaLength.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            300.0
        )
        binding.etAreaLength.addTextChangedListener(
            AreaLengthWatcher(binding)
        )

        binding.etAreaWidth.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            300.0
        )
        binding.etAreaWidth.addTextChangedListener(
            AreaWidthWatcher(binding)
        )

        binding.etQuadratLength.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            300.0
        )

        binding.etQuadratWidth.configure(
            NumberEditText.InputMode.number,
            0,
            1.0,
            300.0
        )

        binding.etCanopyDensity.configure(
            NumberEditText.InputMode.number,
            0,
            0.0,
            100.0
        )

        binding.etHeightCommunity.configure(
            NumberEditText.InputMode.numberDecimal,
            2,
            0.0,
            Int.MAX_VALUE.toDouble()
        )

        binding.etSurround.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_surround_hint))
        binding.etFeatures.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_features_hint))
        binding.etEcoPhenomenon.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_eco_phenomenon_hint))
        binding.etSoilCover.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_soil_cover_hint))
        binding.etGroundCover.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_ground_cover_hint))
        binding.etAnimalActivity.setHint(getString(R.string.work2_vegetation_survey_sample_area_fill_animal_activity_hint))

        // Opens the map screen with the current gps, which may be null. The chosen location
        // returns under request code 110.
        binding.tvLoc.clickWithTrigger {
            var bundle = Bundle().apply {
                putSerializable("location_in", gps)
            }
            navigateForResult("/map/LocationFragment", bundle, 110)
        }

        // Passes the label's current text so the picker can preselect the matching corner or
        // centre.
        binding.tvLocPosition.clickWithTrigger {
            showLocPositionPicker(it.text.toString())
        }

        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.setLayoutManager(GridLayoutManager(requireContext(), 4))

        // The add callback dereferences imageAdapter only when the user taps, which is after this
        // assignment has completed.
        imageAdapter = ImageSelectAdapter(
            fragment = this,
            activity = null,
            onAddClickListener = { _, position ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    position,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            onDeleteListener = AdapterRemoveAtAction,
            initialMode = ImageSelectAdapter.getDefaultMode()
        )
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.setAdapter(imageAdapter)

        // Opens quadrat configuration only for sizes that pass isInputValid, since the same
        // strings are converted with toInt below.
        binding.tvQuadratSetting?.clickWithTrigger {
            if (!isInputValid()) return@clickWithTrigger
            val areaLength = binding.etAreaLength.text.toString()
            val areaWidth = binding.etAreaWidth.text.toString()
            val quadratLength = binding.etQuadratLength.text.toString()
            val quadratWidth = binding.etQuadratWidth.text.toString()

            // Only a loaded record has earlier sizes to compare, so a new plot always sends
            // areaChange false. For example, a stored 20 by 20 plot with the length field now
            // reading 30 sends true.
            var sizeChanged = false
            if (surveyInfo != null && surveyInfo!!.ground != null) {
                sizeChanged = !(siteLength == areaLength.toInt() &&
                        siteWidth == areaWidth.toInt()
                        && this.quadratLength == quadratLength.toInt()
                        && this.quadratWidth == quadratWidth.toInt())
            }

            val bundle = Bundle().apply {
                // A new record gets its uuid before the quadrat screen opens, so quadrats are
                // saved under the same uuid. Because groundUuid is set here, saveGround reuses it;
                // the refresh event after saving still reads "add", as no groundUuid was passed in.
                if (TextUtils.isEmpty(groundUuid)) {
                    this@apply.putBoolean("add_new_record", true)
                    groundUuid = CommonUtils.generateUuid()
                }
                this@apply.putString("groundUuid", groundUuid)
                this@apply.putString("groundType", groundType)
                this@apply.putSerializable(
                    "serializable_bean",
                    VegeQuadratSize(
                        areaLength.toInt(),
                        areaWidth.toInt(),
                        quadratLength.toInt(),
                        quadratWidth.toInt()
                    ).apply {
                        areaChange = sizeChanged
                    })
            }
            // The quadrat screen's reply arrives in onActivityResult under request code 213, which
            // snapshots the sizes.
            navigateForResult("/work2/VegetationQuadratSettingFragment", bundle, 213)
        }


        // Each single-choice picker shows its option list with the current selection. Its callback
        // receives the choice and is handed the binding.
        binding.tvTerrain?.clickWithTrigger {
            showSingleOptionPicker(
                terrainOptions,
                terrainDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_terrain),
                callback = TerrainTextCallback(this, binding)
            )
        }
        binding.tvSlopePosition?.clickWithTrigger {
            showSingleOptionPicker(
                slopePositionOptions,
                slopePositionDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_slope_position),
                callback = SlopePositionTextCallback(this, binding)
            )
        }
        binding.tvSlope?.clickWithTrigger {
            showSingleOptionPicker(
                slopeOptions,
                slopeDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_slope),
                callback = SlopeTextCallback(this, binding)
            )
        }
        binding.tvAspect?.clickWithTrigger {
            showSingleOptionPicker(
                aspectOptions,
                aspectDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_aspect),
                callback = AspectTextCallback(this, binding)
            )
        }
        binding.tvForestOrigin?.clickWithTrigger {
            showSingleOptionPicker(
                forestOriginOptions,
                forestOriginDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_forest_origin),
                callback = ForestOriginTextCallback(this, binding)
            )
        }
        binding.tvUpdateStatus?.clickWithTrigger {
            showSingleOptionPicker(
                updateStatusOptions,
                updateStatusDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_update_status),
                callback = UpdateStatusTextCallback(this, binding)
            )
        }
        // Interference type is picked through the two-level cascade, with levels queried live from
        // the model rather than taken from interferenceTypeOptions.
        binding.tvInterferenceType?.clickWithTrigger {
            showCascadePicker(
                SystemDict.DIC_CODE_INTERFERENCE_TYPE,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_interference_type),
                callback = InterferenceTypeTextCallback(this, binding)
            )
        }
        binding.tvInterferenceStrength?.clickWithTrigger {
            showSingleOptionPicker(
                interferenceStrengthOptions,
                interferenceStrengthDic,
                title = getString(R.string.work2_vegetation_survey_sample_area_fill_interference_strength),
                callback = InterferenceStrengthTextCallback(this, binding)
            )
        }

        // The checks run in order: location, record code, size validity, quadrat configuration,
        // then unchanged sizes. Only when all of them pass is the save confirmed in a dialog.
        binding.tvOk.clickWithTrigger {
            val loc = gps
            if (null == loc || !loc.locOk()) {
                showError(getString(R.string.work2_vegetation_survey_sample_area_fill_please_sure_location))
                return@clickWithTrigger
            }

            // An empty record code stops the save without a message from this method.
            if (TextUtils.isEmpty(binding.etCode.getCode().toString().trim())) {
                return@clickWithTrigger
            }

            if (!isInputValid()) {
                return@clickWithTrigger
            }

            // The quadrat label is non-empty only after a loaded record with quadrats, or after
            // the quadrat screen returned a true result flag.
            if (TextUtils.isEmpty(binding.tvQuadratSetting.text.toString())) {
                showError(getString(R.string.work2_vegetation_survey_sample_area_fill_please_sure_quadrat_config))
                return@clickWithTrigger
            }

            // Blocks saving when the sizes differ from the configured snapshot, so stored quadrats
            // always match the stored plot dimensions.
            if (hasSizeChanged()) {
                showError("样地长宽或者样方长宽与之前有变动，请重新配置样方设置")
                return@clickWithTrigger
            }

            XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                    saveGround()
                }, {}, false, R.layout.base_comfirm_dialog).show()
        }

        // Starts the load chain. The dictionary result triggers syncGroundDetail, whose result
        // then binds the form.
        viewModel.getDicDataTables()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Stores the record before binding, because bindGroundToForm reads both groundDto and
        // surveyInfo.
        viewModel.sampleAreaData.observe(this) { event ->
            this.groundDto = event?.ground
            this.surveyInfo = event
            dismissLoading()
            bindGroundToForm()
        }

        // Each emission appends to the option lists without clearing them first. The lists must be
        // filled before syncGroundDetail, so that bindGroundToForm can resolve dic_key values.
        viewModel.dicTablesData.observe(
            this
        ) {
            terrainOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_TERRAIN && item.parent_id != "0"
                }
            )
            slopePositionOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_SLOPE_POSITION && item.parent_id != "0"
                }
            )
            slopeOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_SLOPE && item.parent_id != "0"
                }
            )
            aspectOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_ASPECT && item.parent_id != "0"
                }
            )
            forestOriginOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_FOREST_ORIGIN && item.parent_id != "0"
                }
            )
            updateStatusOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_UPDATE_STATUS && item.parent_id != "0"
                }
            )
            interferenceTypeOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_INTERFERENCE_TYPE && item.parent_id != "0"
                }
            )
            interferenceStrengthOptions.addAll(
                it.filter { item ->
                    item.code == SystemDict.DIC_CODE_INTERFERENCE_STRENGTH && item.parent_id != "0"
                }
            )

            // Requested even for a new plot, with empty strings in place of a null uuid or type.
            // This is the only caller that leads to sampleAreaData and so to bindGroundToForm.
            viewModel.syncGroundDetail(
                groundUuid.orEmpty(),
                groundType.orEmpty()
            )
        }

        // Fires after saveSampleArea. It triggers a refresh of list screens, a forced upload check
        // and a success toast, then closes the form.
        viewModel.groundData.observe(this) {
            if (it == null) return@observe
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(arguments?.getString("groundUuid"))) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            // A map record event is posted only when a location exists, carrying the record's
            // uuid, the track, the location and the record's createTime.
            val currentLocation = gps
            if (currentLocation != null) {
                val event = FormRecordEvent(
                    groundDto?.uuid.orEmpty(),
                    trackUuid.orEmpty(),
                    currentLocation,
                    it.createTime ?: ""
                )
                event.type = groundType
                event.iconRes = R.mipmap.base_map_vege
                LiveBusCenter.postFormRecordEvent(event)
            }
            back()
        }
    }

    /**
     * Fills the form from the loaded data. A new plot gets defaults, and an existing record
     * overwrites every field from groundDto. The location label is written last from whichever gps
     * was set.
     */
    private fun bindGroundToForm() {
        if (TextUtils.isEmpty(groundUuid)) {
            dismissLoading()

            // A new plot starts at the device's current location if one is available; otherwise
            // gps stays as it was.
            LocationUtils.getCurrentLocation()?.let {
                gps = Gps(it.altitude, it.latitude, it.longitude)
            }
            // The record code is built from three parts: the survey's remark, today's compact date
            // and the survey's sort order.
            binding.etCode.setText(
                CodeGroupView.TextValue(
                    surveyInfo?.remark,
                    DateTimeUtils.getTodayCompact(),
                    surveyInfo?.sortOrder?.toString()
                )
            )


            // Default sizes: a 10 by 10 plot of 1 by 1 quadrats gives 10 × 10 = 100 quadrats,
            // which passes the multiple-of-ten and limit checks.
            binding.etAreaLength.setText("10")
            binding.etAreaWidth.setText("10")
            binding.etQuadratWidth.setText("1")
            binding.etQuadratLength.setText("1")
        }

        // For an existing record the sizes are snapshotted and the size fields disabled, so
        // quadrats already stored cannot drift from the plot dimensions.
        groundDto?.let { dto ->
            this.quadratWidth = dto.quadratWidth
            this.quadratLength = dto.quadratLength
            this.siteLength = dto.siteLength
            this.siteWidth = dto.siteWidth
            binding.etQuadratWidth.setEnabled(false)
            binding.etQuadratLength.setEnabled(false)
            binding.etAreaWidth.setEnabled(false)
            binding.etAreaLength.setEnabled(false)
            // lastOrNull returns the final entry whose dic_key matches the stored key. When no
            // option matches, the label and the selection stay unset.
            terrainOptions.lastOrNull { it.dic_key == dto.terrain }?.let {
                binding.tvTerrain?.setText(it.dic_value ?: "")
                terrainDic = it
            }
            slopePositionOptions.lastOrNull { it.dic_key == dto.slopePosition }?.let {
                binding.tvSlopePosition?.setText(it.dic_value ?: "")
                slopePositionDic = it
            }
            slopeOptions.lastOrNull { it.dic_key == dto.slope }?.let {
                binding.tvSlope?.setText(it.dic_value ?: "")
                slopeDic = it
            }
            aspectOptions.lastOrNull { it.dic_key == dto.aspect }?.let {
                binding.tvAspect?.setText(it.dic_value ?: "")
                aspectDic = it
            }
            forestOriginOptions.lastOrNull { it.dic_key == dto.forestOrigin }?.let {
                binding.tvForestOrigin?.setText(it.dic_value ?: "")
                forestOriginDic = it
            }
            updateStatusOptions.lastOrNull { it.dic_key == dto.updateStatus }?.let {
                binding.tvUpdateStatus?.setText(it.dic_value ?: "")
                updateStatusDic = it
            }
            interferenceTypeOptions.lastOrNull { it.dic_key == dto.interferenceType }?.let {
                binding.tvInterferenceType?.setText(it.dic_value ?: "")
                interferenceTypeDic = it
            }
            interferenceStrengthOptions.lastOrNull { it.dic_key == dto.interferenceStrength }
                ?.let {
                    binding.tvInterferenceStrength?.setText(it.dic_value ?: "")
                    interferenceStrengthDic = it
                }

            // The location is taken from the record only when both coordinates are stored;
            // otherwise gps is left as it was.
            if (null != dto.longitude && null != dto.latitude) {
                gps = Gps(dto.altitude, dto.latitude ?: 0.0, dto.longitude ?: 0.0)
            }

            // The record code is shown only when it splits into exactly three parts, matching the
            // three-part code widget.
            val codeParts = dto.spliceRecordCode()
            if (codeParts.size == 3) {
                binding.etCode.setText(
                    CodeGroupView.TextValue(codeParts[0], codeParts[1], codeParts[2])
                )
            }

            binding.etPlaceName.setText(dto.siteName ?: "")
            binding.etAreaLength.setText(dto.siteLength?.toString())
            binding.etAreaWidth.setText(dto.siteWidth?.toString())
            binding.etQuadratLength.setText(dto.quadratLength?.toString())
            binding.etQuadratWidth.setText(dto.quadratWidth?.toString())
            binding.tvLocPosition.setText(dto.startPoint ?: "")
            binding.etSurround.setText(dto.surround ?: "")

            // groundDto was just taken from surveyInfo in the observer, so surveyInfo is non-null
            // whenever this block runs.
            val quadrats = surveyInfo!!.quadrats
            // The quadrat label is marked as set only when the record already has quadrats. An
            // empty label makes the OK button ask for quadrat configuration.
            binding.tvQuadratSetting.setText(if (quadrats.isNullOrEmpty()) "" else "已设置")

            binding.etVegeSubtypes.setText(dto.vegeSubtypes ?: "")
            binding.etBiomes.setText(dto.biomes ?: "")
            binding.etCanopyDensity.setText(dto.canopyDensity?.toString() ?: "")
            binding.etHeightCommunity.setText(dto.heightCommunity?.toString() ?: "")
            binding.etFeatures.setText(dto.features ?: "")
            binding.etEcoPhenomenon.setText(dto.ecoPhenomenon ?: "")
            binding.etSoilCover.setText(dto.soilCover ?: "")
            binding.etGroundCover.setText(dto.groundCover ?: "")
            binding.etAnimalActivity.setText(dto.animalActivity ?: "")
            binding.etRemark.setText(dto.remark ?: "")
            // Shows the stored images, and saveGround reads the selection back with
            // getSelectedMedia.
            imageAdapter?.setList(dto.imgUrl)
        }

        // Runs for both new and existing plots, after any of the branches above may have set gps.
        gps?.let {
            binding.tvLoc.setText(
                LocationUtils.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            )
        }
    }

    /**
     * Validates the four size fields and toasts the first problem found. Each field is checked for
     * emptiness before its toInt conversion.
     */
    private fun isInputValid(): Boolean {
        val areaLengthStr = binding.etAreaLength.text.toString()
        val areaWidthStr = binding.etAreaWidth.text.toString()
        val quadratLengthStr = binding.etQuadratLength.text.toString()
        val quadratWidthStr = binding.etQuadratWidth.text.toString()
        if (TextUtils.isEmpty(areaLengthStr)) {
            showToast("请输入样地长")
            return false
        }
        // Plot length and width must be multiples of ten, so for example 25 is rejected and 30 is
        // accepted.
        if (areaLengthStr.toInt() % 10 != 0) {
            showToast("请输入样地长必须是10的倍数")
            return false
        }
        if (TextUtils.isEmpty(areaWidthStr)) {
            showToast("请输入样地宽")
            return false
        }
        if (areaWidthStr.toInt() % 10 != 0) {
            showToast("请输入样地宽必须是10的倍数")
            return false
        }
        if (TextUtils.isEmpty(quadratLengthStr)) {
            showToast("请输入样方长")
            return false
        }
        if (TextUtils.isEmpty(quadratWidthStr)) {
            showToast("请输入样方宽")
            return false
        }
        // A quadrat may not exceed the plot in either direction. Equal sizes give a single quadrat
        // along that axis.
        if (quadratLengthStr.toInt() > areaLengthStr.toInt()) {
            showToast("请输入样方长不能大于样地长")
            return false
        }
        if (quadratWidthStr.toInt() > areaWidthStr.toInt()) {
            showToast("请输入样方宽不能大于样地宽")
            return false
        }

        // Counts per axis round up, so a partial quadrat still counts. For example, a 10 m length
        // with 3 m quadrats gives ceil(3.33) = 4.
        val quadratsXCount = ceil((areaLengthStr.toInt() * 1.0) / quadratLengthStr.toInt()).toInt()
        val quadratsYCount = ceil((areaWidthStr.toInt() * 1.0) / quadratWidthStr.toInt()).toInt()
        val quadratsCount = quadratsXCount * quadratsYCount

        // For example, a 300 by 300 plot with 3 by 3 quadrats gives 100 × 100 = 10000 quadrats,
        // above 8000, so it is rejected. A 300 by 300 plot with 5 by 5 quadrats gives 60 × 60 =
        // 3600, which passes.
        if (quadratsCount > maxQuadrats) {
            showToast("根据输入的样地长宽和样方长宽，计算所得样方数量超出限制${maxQuadrats}个")
            return false
        }

        return true
    }

    /**
     * Compares the size fields as text against the snapshot taken on load or on return from the
     * quadrat screen.
     */
    private fun hasSizeChanged(): Boolean {
        // A record that has neither been loaded nor had its quadrats configured has no earlier
        // sizes to differ from, so it never blocks saving.
        if (null == groundDto && null == siteLength) return false

        val _areSiteLength = binding.etAreaLength.text.toString()
        val _areSiteWidth = binding.etAreaWidth.text.toString()
        val _quadratLength = binding.etQuadratLength.text.toString()
        val _quadratWidth = binding.etQuadratWidth.text.toString()

        // A size that was never recorded counts as unchanged
        var sizeChanged = true
        // For example, a snapshot of 20 by 20 with 1 by 1 quadrats and a length field reading "30"
        // yields true. Fields with leading zeros, such as "020", also count as changed, because
        // the comparison is done on strings.
        if ((siteLength == null || siteLength?.toString() == _areSiteLength)
            && (siteWidth == null || siteWidth?.toString() == _areSiteWidth)
            && (this.quadratLength == null || this.quadratLength?.toString() == _quadratLength)
            && (quadratWidth == null || quadratWidth?.toString() == _quadratWidth)
        ) {
            sizeChanged = false
        }

        return sizeChanged
    }

    /**
     * Builds or updates the DTO from every form field and hands it to saveSampleArea. The
     * groundData observer then reacts to the result.
     */
    private fun saveGround() {
        // A DTO created here carries the track, the creating user and the ground type. For a
        // loaded record these values keep what was stored.
        if (groundDto == null) {
            groundDto = SelleNexGroundDTO().apply {
                trackUuid = this@VegetationSampleAreaFragment.trackUuid
                createUser = UserCache.userId
                groundType = this@VegetationSampleAreaFragment.groundType
            }
        }

        groundDto?.let { dto ->
            if (TextUtils.isEmpty(dto.createTime)) {
                dto.createTime = DateTimeUtils.getNowDateTime()
            }
            // Reuses groundUuid when present, including the one generated before the quadrat
            // screen, so the saved plot and its quadrats share a uuid.
            dto.uuid = (if (TextUtils.isEmpty(groundUuid)) CommonUtils.generateUuid() else groundUuid)
            dto.updateTime = DateTimeUtils.getNowDateTime()
            dto.updateUser = UserCache.userId
            dto.sync = 1

            // Maps the ground type to a survey site type, using the same forest fallback as the
            // title.
            val code = when (groundType) {
                "grass" -> SurveyTypes.grassSite
                "shrubbery" -> SurveyTypes.bushSite
                "wetland" -> SurveyTypes.wetlandSite
                else -> SurveyTypes.forestSite
            }
            // The site code joins the user's domain code, the site type and the three-part record
            // code with hyphens.
            dto.siteCode = UserCache.domainCode + "-" + code + "-" + binding.etCode.getCode()
            // The OK handler has already required a location, so the 0.0 fallbacks apply only if
            // gps was cleared in between.
            dto.latitude = gps?.lat ?: 0.0
            dto.longitude = gps?.lng ?: 0.0
            dto.altitude = gps?.alt

            dto.siteName = binding.etPlaceName.text.toString()
            // Empty size fields are stored as null rather than being converted.
            dto.siteLength = binding.etAreaLength.value?.takeIf { it.isNotEmpty() }?.toInt()
            dto.siteWidth = binding.etAreaWidth.value?.takeIf { it.isNotEmpty() }?.toInt()
            dto.quadratLength = binding.etQuadratLength.value?.takeIf { it.isNotEmpty() }?.toInt()
            dto.quadratWidth = binding.etQuadratWidth.value?.takeIf { it.isNotEmpty() }?.toInt()
            dto.startPoint = binding.tvLocPosition.text.toString()

            dto.terrain = terrainDic?.dic_key
            dto.slopePosition = slopePositionDic?.dic_key
            dto.slope = slopeDic?.dic_key
            dto.aspect = aspectDic?.dic_key

            dto.surround = binding.etSurround.getText()
            dto.vegeSubtypes = binding.etVegeSubtypes.text.toString()
            dto.biomes = binding.etBiomes.text.toString()

            // Empty canopy density and community height fields are stored as null; otherwise
            // canopy density is stored as an integer and height as a float.
            dto.canopyDensity = binding.etCanopyDensity.value?.takeIf { it.isNotEmpty() }?.toInt()
            dto.heightCommunity = binding.etHeightCommunity.value?.takeIf { it.isNotEmpty() }?.toFloat()
            dto.interferenceType = interferenceTypeDic?.dic_key
            dto.interferenceStrength = interferenceStrengthDic?.dic_key
            dto.forestOrigin = forestOriginDic?.dic_key
            dto.updateStatus = updateStatusDic?.dic_key

            dto.features = binding.etFeatures.getText()
            dto.ecoPhenomenon = binding.etEcoPhenomenon.getText()
            dto.soilCover = binding.etSoilCover.getText()
            dto.groundCover = binding.etGroundCover.getText()
            dto.animalActivity = binding.etAnimalActivity.getText()
            dto.imgUrl = imageAdapter?.getSelectedMedia()
            dto.remark = binding.etRemark.getText().trim()
            // The result arrives through groundData, which refreshes other screens and closes this
            // form.
            viewModel.saveSampleArea(dto)
        }
    }

    /**
     * Shows a searchable single-choice popup over the list sorted by DicKeyComparator. The
     * preselected row is the sorted position whose uuid matches current, or -1 when nothing
     * matches or current is null.
     */
    private fun showSingleOptionPicker(
        list: MutableList<SystemDict>?,
        current: SystemDict?,
        title: String,
        callback: (SystemDict?) -> Unit
    ) {
        val datas: MutableList<SingleOpBean<SystemDict>> = ArrayList()
        var selectIndex = -1
        if (null != list) {
            // The index is taken after sorting, so it lines up with the rows the popup displays.
            list.sortedWith(DicKeyComparator<SystemDict>())
                .forEachIndexed { index, it ->
                    if (current?.uuid == it.uuid) {
                        selectIndex = index
                    }
                    datas.add(SingleOpBean(it.dic_value ?: "", it))
                }
        }

        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .animationDuration(0)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = NoOpActionB,
                    confirmCallback = ItemSelectCallbackAdapter(callback),
                    backCallback = NoOpIndexedItemAction,
                    initialSelectIndex = selectIndex,
                    title = title,
                    datas = datas,
                    showSearch = true
                )
            ).show()
    }

    /**
     * Offers five fixed start-point positions and writes the chosen text directly to the label
     * that saveGround stores as startPoint.
     */
    private fun showLocPositionPicker(current: String?) {
        val datas: MutableList<SingleOpBean<String>> = ArrayList()
        val positions = arrayOf("左下", "左上", "中心", "右下", "右上")
        var selectIndex = -1

        for (i in positions.indices) {
            if (current == positions[i]) {
                selectIndex = i
            }
            datas.add(SingleOpBean(positions[i], positions[i]))
        }

        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .animationDuration(0)
            .dismissOnTouchOutside(false)
            .asCustom(
                SingleOpPopup(
                    requireContext(),
                    cancelCallback = NoOpActionC,
                    confirmCallback = {
                        _ , text ->
                        binding.tvLocPosition.setText(text)
                    },
                    backCallback = NoOpIndexedStringAction,
                    initialSelectIndex = selectIndex,
                    title = getString(R.string.work2_vegetation_survey_sample_area_fill_loc_position),
                    datas = datas,
                    showSearch = true
                )
            ).show()
    }


    /**
     * Opens a two-level cascade for a dictionary code. The first level comes from
     * queryByCodeAndKey with key "-1", and the second level is queried when a first-level entry is
     * chosen.
     */
    private fun showCascadePicker(code: String?, title: String, callback: (SystemDict) -> Unit) {
        val datas: MutableList<SelectorBean<SystemDict>> = ArrayList()
        // 等级1
        viewModel.model.queryByCodeAndKey(code ?: "", "-1")?.forEach {
            datas.add(SelectorBean(it.uuid ?: "", it.dic_value ?: "", it))
        }


        XPopup.Builder(requireContext())
            .hasShadowBg(true)
            .animationDuration(0)
            .asCustom(
                CascadeSelectorPop(
                    requireContext(),
                    title = title,
                    defaultSelects = arrayListOf(),
                    dismiss = NoOpActionA,
                    datas = datas,
                    callback = FirstItemCallback(callback),
                    nextLevelData = { select: SystemDict ->
                        val children: MutableList<SelectorBean<SystemDict>> = ArrayList()
                        // 等级 2
                        viewModel.model.queryByCodeAndParentId(
                            select.code ?: "", select.uuid ?: ""
                        )?.forEach {
                            // Children are matched by the selected entry's own code and by its
                            // uuid as parent id.
                            children.add(SelectorBean(it.uuid ?: "", it.dic_value ?: "", it))
                        }
                        children
                    }
                )
            ).show()
    }

    /**
     * Handles the two screens opened with navigateForResult. Any result other than RESULT_OK is
     * ignored, so a cancelled screen changes nothing.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The location screen returns a Gps under location_out, which replaces gps and
            // refreshes the location label.
            110 -> data?.getSerializableExtra("location_out")?.let {
                gps = it as Gps
                binding.tvLoc?.setText(
                    LocationUtils.formatLocationWithAltitude(gps!!.lat, gps!!.lng, gps!!.alt)
                )
            }

            213 -> {
                // A missing intent or a missing flag counts as false.
                val sizeChanged = data?.getBooleanExtra("result_flag", false) ?: false
                // Snapshots the sizes the quadrats were configured for, so hasSizeChanged can
                // later block a save after further edits.
                siteLength = binding.etAreaLength.text.toString().takeIf { it.isNotEmpty() }?.toInt()
                siteWidth = binding.etAreaWidth.text.toString().takeIf { it.isNotEmpty() }?.toInt()
                quadratLength = binding.etQuadratLength.text.toString().takeIf { it.isNotEmpty() }?.toInt()
                quadratWidth = binding.etQuadratWidth.text.toString().takeIf { it.isNotEmpty() }?.toInt()
                // A false flag clears the label, and the OK button then refuses to save until
                // quadrats are configured again.
                binding.tvQuadratSetting?.setText(
                    if (sizeChanged) "已设置" else ""
                )
            }
        }
    }
}
