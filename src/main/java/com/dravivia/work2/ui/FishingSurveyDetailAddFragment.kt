/*
 * Creates or edits one fishing survey plot record through a form, where an empty uuid argument
 * means a new record and a non-empty one means an edit. bindViewModel starts a chain: the
 * dictionary lists load first, the plot bundle for uuid loads next, and fillForm then writes
 * defaults or the stored record into the views. Pickers and fillForm both write the selection
 * fields (gps, dates, dictionary choices), and the submit handler reads them back to build a
 * FishSurveyPlotDTO for viewModel.submitFishSurveyPlot. A successful save returns through
 * plotDtoData, which posts refresh and map events, triggers an upload check and closes the page.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.config.SurveyTypes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2FishingSurveyPlaceFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.FishSurveyViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import app.survey.FishSurveyPlotAdapterData
import java.util.Date

/**
 * 渔业资源调查 - 新增/编辑渔见点位
 */
@Route(path = "/work2/FishingSurveyDetailAddFragment")
class FishingSurveyDetailAddFragment : BaseFragment<Work2FishingSurveyPlaceFillDetailBinding, FishSurveyViewModel>() {

    /**
     * In add mode fillForm reads its remark and pageNumber as the first and third parts of the
     * default code.
     */
    private var placeCode: FishSurveyPlotAdapterData? = null  //点位编码对象

    /**
     * Stays null until plotBundleData gives a record. It is built only on submit when still null,
     * so an edited record keeps its createTime, createUser and trackUuid.
     */
    private var plotDto: FishSurveyPlotDTO? = null  //点位详细数据结构对象

    /**
     * Holds the image grid; setList fills it from imgUrl when editing, and getSelectedMedia
     * becomes imgUrl on submit.
     */
    private var adapter: ImageSelectAdapter? = null

    /**
     * 组件所需参数
     */
    private var uuid: String? = null            //uuid不为空时，为编辑，否则为新增
    /**
     * Copied into a new DTO's trackUuid and into the FormRecordEvent posted after a new record is
     * saved.
     */
    private var trackId: String? = null         //调查路线UUID
    /**
     * Only set on submit from etPlace, then used as the last segment of dto.plotCode.
     */
    private var plotCode: String? = null        //点位编码

    /**
     * 表单业务参数项
     */
    private var gps: Gps? = null                                  //GPS定位信息
    /**
     * Set by the date picker or fillForm and saved as epoch milliseconds through Date.time; null
     * if never set.
     */
    private var setTime: Date? = null                             //设卡日期
    private var recTime: Date? = null                             //回收日期
    /**
     * Each dictionary selection below is set by its option picker or by fillForm, and only its
     * dic_key is written to the DTO.
     */
    private var fishType: SystemDict? = null                      //作业方式
    private var habitatWaterType: SystemDict? = null              //栖息水域
    private var interferenceState: SystemDict? = null             //干扰状态
    private var interferenceFishType: SystemDict? = null          //干扰渔获物类型
    private var interferenceStrength: SystemDict? = null          //干扰程度

    //下拉列表项
    private val fishTypeOptions = ArrayList<SystemDict>()                   //作业方式
    private val habitatWaterTypeOptions = ArrayList<SystemDict>()           //栖息水域
    private val interferenceStateOptions = ArrayList<SystemDict>()          //干扰状态
    private val interferenceFishTypeOptions = ArrayList<SystemDict>()       //干扰渔获物类型
    private val interferenceStrengthOptions = ArrayList<SystemDict>()       //干扰程度


    /**
     * The title depends on uuid, so initArguments must have run before this.
     */
    override fun initViews() {
        super.initViews()
        setFragmentTitleRes(if (TextUtils.isEmpty(uuid)) R.string.work2_fishing_survey_detail_record_place_fill_title else R.string.work2_fishing_survey_detail_record_place_edit_title
        )

        binding.rvImage.isNestedScrollingEnabled = false
        // The four columns match the span count given to GridSpaceItemDecoration below.
        binding.rvImage.layoutManager = GridLayoutManager(this.requireContext(), 4)
        // The add callback opens the image picker with the max count the adapter passes in, and
        // hands the result back to this adapter. adapter!! is safe to read there because the
        // lambda runs only on a click, after the assignment ends. The remove callback drops the
        // item at the tapped position.
        adapter = ImageSelectAdapter(this, null, { _, max ->
            PictureHelper.selectMediaForFragment(
                this, SelectMimeType.ofImage(), max,
                resultCallback = OnImageResultCallback(adapter!!, this)
            )
        }, { position, ui ->
            ui.removeAt(position)
        }, maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT, roundCorner = false)
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = adapter

        // Opens the map picker with the current gps, which may be null. Request code 110 must
        // match the check in onActivityResult, where the chosen location comes back.
        binding.tvLoc?.clickWithTrigger {
            val bundle = Bundle().apply {
                putSerializable("location_in", gps)
            }
            navigateTo("/map/LocationFragment", bundle, 110)
        }

        //输入项配置
        binding.etFishReq.configure(NumberEditText.InputMode.number, 0, 0.0, 10000.0)
        binding.etFishTime.configure(NumberEditText.InputMode.number, 0, 0.0, 10000.0)

        //设卡时间
        binding.tvSetTime?.clickWithTrigger {
            val tip = getString(R.string.work2_fishing_survey_detail_record_place_fill_settime)
            // The picker opens on the current value; the callback replaces the field and shows it
            // as a day string.
            showDatePicker(tip, setTime) {
                setTime = it
                binding.tvSetTime.text = DateUtil.formatDay(setTime)
            }
        }

        //回收时间
        binding.tvRecTime?.clickWithTrigger {
            val tip = getString(R.string.work2_fishing_survey_detail_record_place_fill_rectime)
            showDatePicker(tip, recTime) {
                recTime = it
                binding.tvRecTime.text = DateUtil.formatDay(recTime)
            }
        }

        //作业方式
        binding.tvFishType?.clickWithTrigger {
            val tip = getString(R.string.work2_fishing_survey_detail_record_place_fill_survey_type)
            // Each option picker preselects the current choice. A null result clears the field and
            // blanks the label through the ?: "" fallback.
            showOptionPicker(fishTypeOptions, tip, fishType) {
                fishType = it
                binding.tvFishType.text = it?.dic_value ?: ""
            }
        }

        //栖息水域
        binding.tvHabitatWaterType?.clickWithTrigger {
            val tip =
                getString(R.string.work2_fishing_survey_detail_record_place_fill_habitat_water_type)
            showOptionPicker(habitatWaterTypeOptions, tip, habitatWaterType) {
                habitatWaterType = it
                binding.tvHabitatWaterType.text = it?.dic_value ?: ""
            }
        }

        //干扰状态
        binding.tvInterferenceState?.clickWithTrigger {
            val tip =
                getString(R.string.work2_fishing_survey_detail_record_place_fill_interference_state)
            showOptionPicker(interferenceStateOptions, tip, interferenceState) {
                interferenceState = it
                binding.tvInterferenceState.text = it?.dic_value ?: ""
            }
        }

        //干扰渔获物类型
        binding.tvInterferenceFishType?.clickWithTrigger {
            val tip =
                getString(R.string.work2_fishing_survey_detail_record_place_fill_interference_fish_type)
            showOptionPicker(interferenceFishTypeOptions, tip, interferenceFishType) {
                interferenceFishType = it
                binding.tvInterferenceFishType.text = it?.dic_value ?: ""
            }
        }

        //干扰程度
        binding.tvInterferenceStrength?.clickWithTrigger {
            val tip =
                getString(R.string.work2_fishing_survey_detail_record_place_fill_interference_strength)
            showOptionPicker(interferenceStrengthOptions, tip, interferenceStrength) {
                interferenceStrength = it
                binding.tvInterferenceStrength.text = it?.dic_value ?: ""
            }
        }

        //基础提交取消组件实现
        binding.tvCancel?.clickWithTrigger {
            // Confirming discards the form and pops back; the empty second lambda just lets the
            // dialog close.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "取消确认",
                    "取消后，数据不会保存",
                    "取消",
                    "确定",
                    {
                        ToastUtils.showLong("取消成功")
                        popBack()
                    },
                    {
                    },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
        // Validation runs in order, location first and then the code, and returns at the first
        // failure without opening the confirm dialog.
        binding.tvOk.clickWithTrigger {
            // gps must exist and pass locOk, so a failed current location in fillForm blocks
            // saving until a location is picked.
            if (gps == null || !gps!!.locOk()) {
                showToast(getString(R.string.work2_please_sure_fish_loc))
                return@clickWithTrigger
            }
            // Reads the code from the code group view; a blank result stops the submit.
            plotCode = binding.etPlace.getCode(false).toString().trim()
            if (TextUtils.isEmpty(plotCode)) {
                showToast(getString(R.string.work2_please_sure_fish_plot_code))
                return@clickWithTrigger
            }

            // Nothing is saved unless the user confirms this dialog.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                    "确认",
                    "确定保存提交吗？",
                    "取消",
                    "确定",
                    {
                        //save and submit
                        if (plotDto == null) {
                            // Reached in add mode, or when no record came back; trackUuid and
                            // createUser are set only here.
                            plotDto = FishSurveyPlotDTO()
                            plotDto?.trackUuid = trackId
                            plotDto?.createUser = UserCache.getUserId()
                        }
                        plotDto?.let { dto ->
                            if (TextUtils.isEmpty(dto.createTime)) dto.createTime = DateUtil.getNowDateTime()
                            // A fresh uuid is generated only for a new record; edits reuse the
                            // argument uuid.
                            dto.uuid = if (TextUtils.isEmpty(uuid)) CommonUtils.generateUuid() else uuid
                            dto.updateTime = DateUtil.getNowDateTime()
                            dto.updateUser = UserCache.getUserId()
                            dto.sync = 1
                            // Joins three parts with hyphens, e.g. domain code "A", site type "B"
                            // and code "C" give "A-B-C".
                            dto.plotCode =
                                "${UserCache.getDomainCode()}-${SurveyTypes.instance.fishSite}-${plotCode}"
                            // The 0.0 fallbacks are not normally reached, because validation
                            // already required a non-null gps.
                            dto.latitude = gps?.lat ?: 0.0
                            dto.longitude = gps?.lng ?: 0.0
                            dto.altitude = gps?.alt
                            dto.setTime = setTime?.time
                            dto.recTime = recTime?.time
                            dto.fishSurveyType = fishType?.dic_key
                            val fishReqStr = binding.etFishReq.text.toString().trim()
                            // A blank field is stored as null rather than zero; otherwise the text
                            // is parsed as a whole number.
                            dto.fishingFreq = if (TextUtils.isEmpty(fishReqStr)) null else fishReqStr.toInt()
                            val fishTimeStr = binding.etFishTime.text.toString().trim()
                            dto.fishingTime = if (TextUtils.isEmpty(fishTimeStr)) null else fishTimeStr.toLong()
                            dto.habitatWaterType = habitatWaterType?.dic_key
                            dto.interferenceState = interferenceState?.dic_key
                            dto.interferenceType = interferenceFishType?.dic_key
                            dto.interferenceStrength = interferenceStrength?.dic_key
                            // Only the images selected in the adapter at this moment are saved,
                            // replacing any earlier imgUrl.
                            dto.imgUrl = adapter?.getSelectedMedia()
                            dto.remark = binding.etRemark.getText().trim()

                            // The result arrives through plotDtoData, observed in bindViewModel.
                            viewModel.submitFishSurveyPlot(dto)
                        }
                    },
                    {
                    },
                    false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }
    }

    /**
     * Missing arguments leave uuid and trackId null, which selects add mode.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
        }
    }

    /**
     * Runs once the plot bundle arrives, so the option lists are already filled. The add-mode
     * defaults apply first; if a record exists, its values then overwrite them.
     */
    private fun fillForm() {
        //新增时：默认定位、点位编码和设卡日期
        if (TextUtils.isEmpty(uuid)) {
            // When no current location is known, gps stays null and the location label is left
            // unchanged.
            val location = CoordinateFormatter.getCurrentLocation()
            location?.let {
                gps = Gps(
                    alt = it.altitude,
                    lat = it.latitude,
                    lng = it.longitude
                )                //默认定位
                gps?.let {
                    binding.tvLoc?.text =
                        CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
                }
            }
            // Default code in add mode: placeCode remark (empty if absent), today's compact date,
            // and placeCode pageNumber.
            binding.etPlace.setText(
                CodeGroupView.TextValue(
                    placeCode?.remark ?: "",
                    DateUtil.getTodayCompact(),
                    placeCode?.pageNumber?.toString()
                )
            )

            setTime = DateUtil.now()    //默认日期
            binding.tvSetTime?.text = DateUtil.formatDay(setTime)
        }

        // Edit mode: every stored value replaces the defaults above.
        plotDto?.let {
            gps = Gps(
                alt = it.altitude,
                lat = it.latitude ?: 0.0,
                lng = it.longitude ?: 0.0
            )  //编辑定位
            gps?.let {
                binding.tvLoc?.text =
                    CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            }
            // The stored code goes into the three-part view only when it splits into exactly three
            // pieces; otherwise the view keeps what it had.
            val codes = it.spliceRecordCode()
            if (codes.size == 3) {
                binding.etPlace.setText(CodeGroupView.TextValue(codes[0], codes[1], codes[2]))
            }
            // Null stored times give null dates, so the labels show whatever formatDay makes of
            // null.
            setTime = DateUtil.toDate(it.setTime)    //默认日期
            binding.tvSetTime?.text = DateUtil.formatDay(setTime)

            recTime = DateUtil.toDate(it.recTime)    //默认日期
            binding.tvRecTime?.text = DateUtil.formatDay(recTime)

            // Looks up the stored key in the loaded options; if several match, the last one wins.
            // If none match, the selection stays null and the label is left unchanged.
            fishTypeOptions.filter { f -> f.dic_key == it.fishSurveyType }.apply {
                if (this.isNotEmpty()) {
                    fishType = this.last()
                    binding.tvFishType?.text = fishType?.dic_value ?: ""
                }
            }

            // Counter fields are filled only when a value was stored, leaving the inputs empty
            // otherwise.
            if (it.fishingFreq != null) binding.etFishReq.setText(it.fishingFreq.toString())
            if (it.fishingTime != null) binding.etFishTime.setText(it.fishingTime.toString())

            habitatWaterTypeOptions.filter { f -> f.dic_key == it.habitatWaterType }.apply {
                if (this.isNotEmpty()) {
                    habitatWaterType = this.last()
                    binding.tvHabitatWaterType?.text = habitatWaterType?.dic_value ?: ""
                }
            }

            interferenceFishTypeOptions.filter { f -> f.dic_key == it.interferenceType }.apply {
                if (this.isNotEmpty()) {
                    interferenceFishType = this.last()
                    binding.tvInterferenceFishType?.text = interferenceFishType?.dic_value ?: ""
                }
            }

            interferenceStateOptions.filter { f -> f.dic_key == it.interferenceState }.apply {
                if (this.isNotEmpty()) {
                    interferenceState = this.last()
                    binding.tvInterferenceState?.text = interferenceState?.dic_value ?: ""
                }
            }

            interferenceStrengthOptions.filter { f -> f.dic_key == it.interferenceStrength }.apply {
                if (this.isNotEmpty()) {
                    interferenceStrength = this.last()
                    binding.tvInterferenceStrength?.text = interferenceStrength?.dic_value ?: ""
                }
            }

            // Restores the saved images into the grid so they are sent again on the next submit.
            adapter?.setList(it.imgUrl)

            binding.etRemark.setText(it.remark ?: "")
        }
    }

    /**
     * Sets up three observers and then starts loading; the sequence is dictionaries, then plot,
     * then fillForm.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        // Submit result; a null emission is ignored and the page stays open.
        viewModel.plotDtoData.observe(this) { d ->
            d?.let {
                // Tells listeners whether a record was added or updated, chosen by the same uuid
                // test as the title.
                LiveBusCenter.refreshDataEvent(
                    null,
                    if (TextUtils.isEmpty(uuid)) "add" else "update"
                )
                SyncUploadManager.forceCheckUpload()
                ToastUtils.showLong(R.string.work2_submit_success)
                // Only a new record with a location posts a map marker event, carrying the saved
                // uuid, the track, the gps and updateTime.
                if (TextUtils.isEmpty(uuid) && gps != null) {
                    val formRecordEvent = FormRecordEvent(
                        recordUuid = it.uuid ?: "", trackId = trackId ?: "", gps = gps!!, recordTime = it.updateTime ?: ""
                    )
                    formRecordEvent.type = SurveyTypes.instance.fishSite
                    formRecordEvent.iconRes = R.mipmap.base_map_fish
                    LiveBusCenter.postFormRecordEvent(formRecordEvent)
                }

                // Closes the form only after a non-null save result.
                popBack()
            }
        }
        // This fires after getFishSurveyPlot and ends the loading indicator started in bindViewModel.
        // plotDto takes the record; placeCode keeps the whole result so fillForm can build the
        // default code in add mode.
        viewModel.plotBundleData.observe(this) {
            // Ends the loading started before loadDictDatas, whether or not a record came back.
            dismissLoading()
            plotDto = it?.record
            placeCode = it
            it?.record?.let{ dto ->
                gps = Gps(
                    alt = dto.altitude,
                    lat = dto.latitude ?: 0.0,
                    lng = dto.longitude ?: 0.0
                )
                gps?.let {
                    binding.tvLoc?.text =
                        CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
                }
            }
            fillForm()
        }
        // Option lists must be filled before getFishSurveyPlot is called, because fillForm matches the
        // record's dic_key values against these lists. The chain is dicts, then the plot, then
        // fillForm. addAll appends, so a second emission would leave duplicate entries.
        viewModel.dictListData.observe(this) { dicts ->
            fishTypeOptions.addAll(dicts!!.filter { it.code == SystemDict.DIC_CODE_FISH_SURVEYTYPE && it.parent_id != "0" })
            habitatWaterTypeOptions.addAll(dicts.filter { it.code == SystemDict.DIC_CODE_HABITAT_WATER_TYPE && it.parent_id != "0" })
            interferenceStateOptions.addAll(dicts.filter { it.code == SystemDict.DIC_CODE_INTERFERENCE_STATE && it.parent_id != "0" })
            interferenceFishTypeOptions.addAll(dicts.filter { it.code == SystemDict.DIC_CODE_INTERFERENCE_FISH_TYPE && it.parent_id != "0" })
            interferenceStrengthOptions.addAll(dicts.filter { it.code == SystemDict.DIC_CODE_INTERFERENCE_STRENGTH && it.parent_id != "0" })

            // In add mode an empty uuid is passed, and the observer above still runs fillForm for
            // the defaults.
            viewModel.getFishSurveyPlot(uuid ?: "")
        }

        //数据加载
        showLoading()
        // Starts the chain; showLoading is called just before it and closed in the plotBundleData
        // observer.
        viewModel.loadDictDatas()
    }

    /**
     *  日期选择器
     */
    private fun showDatePicker(tipTitle: String, startDate: Date?, callBack: ((Date?) -> Unit)) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(false)
            .asCustom(
                EjDateTimePicker(
                    this.requireContext(), EjDateTimePicker.DATE_TIME,
                    tipTitle,
                    callBack = { date, _ -> callBack(date.toDate()) },
                    sDate = startDate, eDate = startDate
                )
            ).show()
    }

    /**
     * 单项选择：下拉列表
     */
    private fun showOptionPicker(
        optionGroup: List<SystemDict>,
        tipTitle: String,
        optionSelected: SystemDict?,
        callBack: ((SystemDict?) -> Unit)
    ) {
        // Stays -1 when nothing is selected or the selection is not in the list, so no item is
        // preselected.
        var defIndex = -1
        val items = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        // The index comes from the sorted order, which is also the order of items, so defIndex
        // points at the right row. For example, options with sort 3, 1, 2 and selected sort 2 give
        // defIndex 1.
        optionGroup.sortedWith(compareBy { it.sort }).forEachIndexed { index, d ->
            if (optionSelected?.uuid == d.uuid) defIndex = index
            items.add(SingleOpPopup.SingleOpBean(d.dic_value ?: "", d))
        }

        // Back press does not close the popup; a touch outside or the close button does. Confirm
        // hands the chosen SystemDict to callBack, and cancel does nothing.
        XPopup.Builder(this.requireContext())
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(false)
            .autoOpenSoftInput(false)
            .asCustom(
                SingleOpPopup(context = requireContext(),
                    cancelCallback = {}, confirmCallback = { _, item ->
                        callBack(item)
                    }, backCallback = { _, _ ->
                    }, initialSelectIndex = defIndex, title = tipTitle, datas = items, showClose = true
                )
            ).show()
    }

    /**
     * 接收位置选择页返回的 GPS 位置
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored; only request 110 with data is handled, and a missing
        // "location_out" extra leaves gps unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 110 && data != null) {
            (data.getSerializableExtra("location_out") as Gps?)?.let {
                gps = it
                binding.tvLoc?.text =
                    CoordinateFormatter.formatLocationWithAltitude(it.lat, it.lng, it.alt)
            }
        }
    }
}
