/*
 * Shows a form for adding or editing an insect survey sample plot and submits it through the view
 * model. initArguments reads the plot and track ids. initObserver shows a loader and requests
 * dictionary entries; when they arrive it fills the option lists, asks for the plot record and
 * fills the form, and fills it again once the record arrives. initView wires the image grid, the
 * location, date and option pickers, and the cancel and save buttons, which all read and write the
 * shared fields. Saving builds or updates the DTO from those fields, and the plotDtoLiveData
 * observer then broadcasts a refresh, forces an upload check and leaves the screen.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.CascadeSelectorPop
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FormRecordEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.EjDateTimePicker
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2InsectSurveySamplePlotFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.InsectSurveySampleSiteViewModel
import com.dravivia.work2.viewmodel.InsectSurveyViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.config.SurveyTypes
import app.repository.DataRepository
import app.survey.InsectSurveySiteAdapterData
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * Registered with the router under this path; the arguments it is opened with supply the uuid and
 * track_id keys read in initArguments.
 */
@Route(path = "/work2/InsectSurveyDetailSamplePlotAddFragment")
class InsectSurveySamplePlotAddFragment :
    BaseFragment<Work2InsectSurveySamplePlotFillDetailBinding, InsectSurveyViewModel>() {

    /**
     * Record being edited, taken from the loaded site state's vo. It is null for a new plot until
     * save builds one, and it is changed in place on save, so an existing record keeps its
     * createTime and createUser.
     */
    private var plotDto: InsectSurveyPlotDTO? = null
    /**
     * Whole loaded site state; only its label and quantity are read, to prefill the code group for
     * a new plot.
     */
    private var plotResult: InsectSurveySiteAdapterData? = null
    /**
     * Created in initView. Its selected media become imgUrl on save, and the add-click callback
     * reads it with !!, which only runs after this field has been assigned.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    /**
     * Null or empty means add mode. It picks the title, the prefill branch in populateForm, a
     * generated uuid on save, the add or update refresh event, and whether a map record event is
     * posted.
     */
    private var plotUuid: String? = null
    /**
     * Copied only into a newly built DTO and into the map event posted after a new plot is saved.
     */
    private var trackUuid: String? = null
    /**
     * Raw code taken from the code group on save; the stored code gets the domain code and
     * insect-site type as a prefix.
     */
    private var plotCode: String? = null
    /**
     * Save is refused while this is null or fails locOk. It is set from the last known location,
     * from the saved record, or from the map picker result.
     */
    private var gps: Gps? = null
    /**
     * Kept as Date for the pickers and written to the DTO as epoch milliseconds through getTime.
     */
    private var setTime: Date? = null
    private var recTime: Date? = null

    /**
     * Current picks. Only their dic_key is stored on the DTO, and populateForm maps saved keys
     * back to entries by scanning the option lists.
     */
    private var surveyType: SystemDict? = null
    private var habitatType: SystemDict? = null
    private var interferenceType: SystemDict? = null
    private var interferenceStrength: SystemDict? = null

    /**
     * Filled by dictListLiveData, one dictionary code per list, skipping entries whose parent_id
     * is "0". habitatTypeOptions only restores a saved habitat; picking a new habitat goes through
     * the cascade picker.
     */
    private val surveyTypeOptions: ArrayList<SystemDict> = arrayListOf()
    private val habitatTypeOptions: ArrayList<SystemDict> = arrayListOf()
    private val interferenceTypeOptions: ArrayList<SystemDict> = arrayListOf()
    private val interferenceStrengthOptions: ArrayList<SystemDict> = arrayListOf()

    /**
     * Builds views and click handlers only; the form values come later from populateForm once data
     * arrives in initObserver. The title switches between edit and fill by plotUuid.
     */
    override fun initView() {
        super.initView()
        setFragmentTitleRes(if (plotUuid.isNullOrEmpty()) R.string.work2_insect_survey_detail_sample_plot_fill_title else R.string.work2_insect_survey_detail_sample_plot_edit_title
        )
        val binding = binding

        binding.rvImage.isNestedScrollingEnabled = false
        // Four columns, the same span count given to GridSpaceItemDecoration below. Nested
        // scrolling is turned off so the grid moves with its parent.
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback opens the image picker with maxSelectNum set to the currentSize the
        // adapter passes in, and the result callback writes picked images back into this same
        // adapter. Delete removes the item straight from the adapter.
        imageAdapter = ImageSelectAdapter(
            fragment = this,
            activity = null,
            onAddClickListener = { adapter, currentSize ->
                PictureHelper.selectMediaForFragment(
                    fragment = this,
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = currentSize,
                    resultCallback = OnImageResultCallback(itemAdapter = imageAdapter!!, fragment = this)
                )
            },
            onDeleteListener = { media, adapter ->
                adapter.removeAt(media)
            },
            maxCount = ImageSelectAdapter.DEFAULT_MAX_COUNT,
            roundCorner = false
        )
        // Horizontal and vertical gaps are dp_4 converted to pixels; toInt drops any fraction.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.adapter = imageAdapter

        // Opens the map location screen with the current gps under location_in. The chosen point
        // comes back in onActivityResult under request code 110.
        binding.tvLoc.clickWithTrigger {
            val bundle = Bundle()
            bundle.putSerializable("location_in", gps)
            navigateForResult("/map/LocationFragment", bundle, 110)
        }

        // Both date pickers open on the value currently held and update the field and its label
        // together in the callback.
        binding.tvSetTime.clickWithTrigger { tv ->
            showDatePicker(
                getString(R.string.work2_fishing_survey_detail_record_place_fill_settime),
                setTime
            ) { date ->
                setTime = date
                tv.text = DateUtil.formatDay(date)
            }
        }
        binding.tvRecTime.clickWithTrigger { tv ->
            showDatePicker(
                getString(R.string.work2_fishing_survey_detail_record_place_fill_rectime),
                recTime
            ) { date ->
                recTime = date
                tv.text = DateUtil.formatDay(date)
            }
        }

        // Each option picker gets the current pick so it can be preselected. The callback stores
        // the entry and shows its dic_value, or an empty label when that is missing.
        binding.tvSurveyType.clickWithTrigger { tv ->
            showOptionPicker(
                surveyTypeOptions,
                getString(R.string.work2_insect_survey_detail_sample_plot_fill_survey_type),
                surveyType
            ) { selected ->
                surveyType = selected
                tv.text = selected?.dic_value ?: ""
            }
        }
        // Habitat uses a two-level cascade read directly from the repository, not
        // habitatTypeOptions.
        binding.tvHabitatType.clickWithTrigger {
            showCascadePicker()
        }
        binding.tvInterferenceType.clickWithTrigger { tv ->
            showOptionPicker(
                interferenceTypeOptions,
                getString(R.string.work2_fishing_survey_detail_record_place_fill_interference_fish_type),
                interferenceType
            ) { selected ->
                interferenceType = selected
                tv.text = selected?.dic_value ?: ""
            }
        }
        binding.tvInterferenceStrength.clickWithTrigger { tv ->
            showOptionPicker(
                interferenceStrengthOptions,
                getString(R.string.work2_fishing_survey_detail_record_place_fill_interference_strength),
                interferenceStrength
            ) { selected ->
                interferenceStrength = selected
                tv.text = selected?.dic_value ?: ""
            }
        }
        // Pops back only after the user confirms, and every unsaved field is lost.
        binding.tvCancel.clickWithTrigger {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm("取消确认", "取消后，数据不会保存", "取消", "确定", {
                    ToastUtils.showLong("取消成功")
                    popBack()
                }, {}, false, R.layout.base_comfirm_dialog)
                .show()
        }
        // Checks run before the confirm dialog: first a usable location, then a non-empty plot
        // code. Either failure shows a toast and keeps the form open.
        binding.tvOk.clickWithTrigger {
            if (gps == null || !gps!!.locOk()) {
                showToast(getString(R.string.work2_please_sure_fish_loc))
                return@clickWithTrigger
            }
            // The code is converted to a string and trimmed, so a code of only spaces counts as
            // empty.
            plotCode = binding.etPlace.getCode(false).toString().trim()
            if (plotCode.isNullOrEmpty()) {
                showToast(getString(R.string.work2_please_sure_insect_site_code))
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm("确认", "确定保存提交吗？", "取消", "确定", {
                    // A new plot gets a fresh DTO with trackUuid and the current user as creator;
                    // an edited plot reuses the loaded DTO.
                    if (plotDto == null) {
                        plotDto = InsectSurveyPlotDTO().apply {
                            this.trackUuid = this@InsectSurveySamplePlotAddFragment.trackUuid
                            this.createUser = UserCache.instance.userId
                        }
                    }
                    plotDto?.apply {
                        // createTime is filled only when missing, so editing keeps the original
                        // creation time while updateTime and updateUser change on every save.
                        if (createTime.isNullOrEmpty()) {
                            createTime = DateUtil.getNowDateTime()
                        }
                        // Edit keeps the existing uuid; add generates a new one each time the save
                        // is confirmed.
                        uuid =
                            if (this@InsectSurveySamplePlotAddFragment.plotUuid.isNullOrEmpty()) CommonUtils.generateUuid() else this@InsectSurveySamplePlotAddFragment.plotUuid
                        updateTime = DateUtil.getNowDateTime()
                        updateUser = UserCache.instance.userId
                        sync = 1
                        // Example: domain code D1, insect-site type S and typed code 001 give
                        // D1-S-001.
                        plotCode =
                            UserCache.instance.domainCode + "-" + SurveyTypes.instance.insectSite + "-" + this@InsectSurveySamplePlotAddFragment.plotCode

                        // Missing coordinates fall back to 0.0, although the check above already
                        // requires gps. Altitude may stay null.
                        latitude = gps?.lat ?: .0
                        longitude = gps?.lng ?: .0
                        altitude = gps?.alt
                        // Times are stored as epoch milliseconds, or null when never picked.
                        this.setTime = this@InsectSurveySamplePlotAddFragment.setTime?.time
                        this.recTime = this@InsectSurveySamplePlotAddFragment.recTime?.time
                        insectSurveyType = surveyType?.dic_key
                        habitatType = this@InsectSurveySamplePlotAddFragment.habitatType?.dic_key
                        interferenceType = this@InsectSurveySamplePlotAddFragment.interferenceType?.dic_key
                        interferenceStrength =
                            this@InsectSurveySamplePlotAddFragment.interferenceStrength?.dic_key
                        // Images and remark are read from the views when the save is confirmed,
                        // not kept in fields.
                        imgUrl = imageAdapter?.getSelectedMedia()
                        remark = binding.etRemark.getText().trim()
                        (viewModel as InsectSurveySampleSiteViewModel).submitSampleSite(this)
                    }
                }, {}, false, R.layout.base_comfirm_dialog)
                .show()
        }
    }

    /**
     * Called after the dictionary loads and again after the site record loads, so it must be safe
     * to run twice. Saved keys only match once the option lists have been filled by the dictionary
     * observer.
     */
    private fun populateForm() {
        val binding = binding
        // New plot: prefill location, plot code and set time
        if (plotUuid.isNullOrEmpty()) {
            // Add mode only: gps is prefilled from the last known location when there is one;
            // otherwise the location label is left unchanged.
            val lastLoc = LocationUtils.getCurrentLocation()
            if (lastLoc != null) {
                // Gps takes altitude first, then latitude and longitude.
                gps = Gps(lastLoc.altitude, lastLoc.latitude, lastLoc.longitude)
                binding.tvLoc.text = gps!!.run {
                    LocationUtils.formatLocationWithAltitude(
                        this.lat,
                        this.lng,
                        this.alt
                    )
                }
            }
            // The code group is prefilled with the site label (empty if missing), today's compact
            // date and the quantity; a missing quantity gives a null third part.
            binding.etPlace.setText(
                CodeGroupView.TextValue(
                    plotResult?.label ?: "",
                    DateUtil.getTodayCompact(),
                    plotResult?.quantity?.toString()
                )
            )
            // Set time defaults to now; recTime stays empty for a new plot.
            setTime = DateUtil.now()
            binding.tvSetTime.text = DateUtil.formatDay(setTime)
        }
        // Existing plot: fill the form from the saved record
        plotDto?.apply {
            // Missing coordinates become 0.0 so the label can still be formatted; altitude is
            // passed through unchanged.
            gps = Gps(altitude, latitude ?: .0, longitude ?: .0)
            binding.tvLoc.text = gps!!.run {
                LocationUtils.formatLocationWithAltitude(
                    this.lat,
                    this.lng,
                    this.alt
                )
            }
            // The stored code is shown only when spliceRecordCode gives exactly three parts; any
            // other size leaves the code group unchanged.
            spliceRecordCode().let {
                if (it.size == 3) {
                    binding.etPlace.setText(CodeGroupView.TextValue(it[0], it[1], it[2]))
                }
            }
            // Stored millisecond times are turned back into Date for the pickers and labels.
            this@InsectSurveySamplePlotAddFragment.setTime = DateUtil.toDate(this.setTime)
            binding.tvSetTime.text = DateUtil.formatDay(this@InsectSurveySamplePlotAddFragment.setTime)
            this@InsectSurveySamplePlotAddFragment.recTime = DateUtil.toDate(this.recTime)
            binding.tvRecTime.text = DateUtil.formatDay(this@InsectSurveySamplePlotAddFragment.recTime)
            // Each saved key is matched by a linear scan. If nothing matches, the field and label
            // keep their previous value; if several entries share a key, the last one wins.
            surveyTypeOptions.forEach {
                if (it.dic_key == this.insectSurveyType) {
                    surveyType = it
                    binding.tvSurveyType.text = it.dic_value ?: ""
                }
            }
            habitatTypeOptions.forEach {
                if (it.dic_key == this.habitatType) {
                    this@InsectSurveySamplePlotAddFragment.habitatType = it
                    binding.tvHabitatType.text = it.dic_value ?: ""
                }
            }
            interferenceTypeOptions.forEach {
                if (it.dic_key == this.interferenceType) {
                    this@InsectSurveySamplePlotAddFragment.interferenceType = it
                    binding.tvInterferenceType.text = it.dic_value ?: ""
                }
            }
            interferenceStrengthOptions.forEach {
                if (it.dic_key == this.interferenceStrength) {
                    this@InsectSurveySamplePlotAddFragment.interferenceStrength = it
                    binding.tvInterferenceStrength.text = it.dic_value ?: ""
                }
            }
            // The saved imgUrl is handed to the adapter as its list, and a missing remark shows as
            // empty text.
            imageAdapter?.setList(this.imgUrl)
            binding.etRemark.setText(this.remark ?: "")
        }
    }


    /**
     * Reads uuid, where missing or empty means add mode, and track_id from the route arguments.
     */
    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            plotUuid = it.getString("uuid")
            trackUuid = it.getString("track_id")
        }
    }

    /**
     * Order of events: showLoading, then loadDictDatas, then the dictionary observer fills the
     * options and calls loadSampleSite, then the site observer fills the form and hides the
     * loader.
     */
    override fun initObserver() {
        super.initObserver()
        (viewModel as InsectSurveyViewModel).plotDtoLiveData.observe(this) {
            // A null result is ignored, so the screen stays open.
            if (it != null) {
                // Listeners are told whether this was an add or an update, then an upload check is
                // forced before the success toast.
                LiveBusCenter.refreshDataEvent(
                    null,
                    if (plotUuid.isNullOrEmpty()) "add" else "update"
                )
                SyncUploadManager.forceCheckUpload()
                ToastUtils.showLong(R.string.work2_submit_success)
                // Only a new plot with a location posts a map record event. It carries the plot
                // uuid, track, position and update time, with missing ids as empty strings, plus
                // the insect-site type and icon.
                if (plotUuid.isNullOrEmpty()) {
                    if (gps != null)
                        with(
                            FormRecordEvent(
                                it.uuid ?: "", trackUuid ?: "",
                                gps!!, it.updateTime ?: ""
                            )
                        ) {
                            type = SurveyTypes.instance.insectSite
                            iconRes = R.mipmap.base_map_insect
                            LiveBusCenter.postFormRecordEvent(this)
                        }
                }
                popBack()
            }
        }
        (viewModel as InsectSurveyViewModel).sampleSiteStateLiveData.observe(this) {
            // Hides the loader shown at the end of initObserver. It stores the loaded record,
            // which may be null, and its wrapper, takes gps from the record, then fills the form.
            dismissLoading()
            this.plotDto = it?.vo
            this.plotResult = it
            it?.vo?.let { vo ->
                gps = Gps(vo.altitude, vo.latitude ?: .0, vo.longitude ?: .0)
            }
            populateForm()
        }

        (viewModel as InsectSurveyViewModel).dictListLiveData.observe(this) {
            // Assumes a non-null dictionary list. Each list gets the entries of one dictionary
            // code whose parent_id is not "0".
            surveyTypeOptions.addAll(it!!.filter { d ->
                d.code == SystemDict.DIC_CODE_LIFE_STYLE && d.parent_id != "0"
            })
            habitatTypeOptions.addAll(it.filter { d ->
                d.code == SystemDict.DIC_CODE_WATER_TYPE && d.parent_id != "0"
            })
            interferenceTypeOptions.addAll(it.filter { d ->
                d.code == SystemDict.DIC_CODE_INTERFERENCE_TYPE && d.parent_id != "0"
            })
            interferenceStrengthOptions.addAll(it.filter { d ->
                d.code == SystemDict.DIC_CODE_INTERFERENCE_STRENGTH && d.parent_id != "0"
            })

            (viewModel as InsectSurveySampleSiteViewModel).loadSampleSite(plotUuid ?: "")

            // Runs before the site record arrives, so the add-mode prefill shows at once; the site
            // observer runs it again.
            populateForm()
        }

        // This loader is hidden by the site observer, not by the dictionary observer.
        showLoading()
        (viewModel as InsectSurveySampleSiteViewModel).loadDictDatas()
    }


    /**
     * Opens a date-time picker with the given date as both sDate and eDate. The picked value is
     * converted with toDate before it reaches the caller's callback.
     */
    private fun showDatePicker(title: String, date: Date?, callback: (Date?) -> Unit) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.DATE_TIME,
                    title,
                    callBack = { ejDate, _ -> callback(ejDate.toDate()) },
                    sDate = date,
                    eDate = date
                )
            )
            .show()
    }

    /**
     * Options are sorted by sort, and the entry whose uuid matches selected is preselected. For
     * example, sorted [A, B, C] with B selected gives index 1; no pick or no match gives -1.
     */
    private fun showOptionPicker(
        list: List<SystemDict>,
        title: String,
        selected: SystemDict?,
        callback: (SystemDict?) -> Unit
    ) {
        var spopData = arrayListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectPosition = -1
        list.sortedBy { it.sort }.forEachIndexed { index, dict ->
            if (selected?.uuid == dict.uuid) selectPosition = index
            spopData.add(SingleOpPopup.SingleOpBean<SystemDict>(dict.dic_value ?: "", dict))
        }
        // Confirm returns the chosen entry to the callback; cancel and back do nothing, so the
        // current pick stays.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .autoFocusEditText(false)
            .asCustom(
                SingleOpPopup(
                    context = requireContext(),
                    cancelCallback = {},
                    confirmCallback = { _, dict ->
                        callback(dict)
                    },
                    backCallback = { _, _ ->

                    },
                    initialSelectIndex = selectPosition,
                    title = title,
                    datas = spopData,
                    showClose = true
                )
            )
            .show()
    }

    /**
     * The first level is water-type dictionary entries queried with key "-1", sorted by dic_key.
     * Expanding an entry loads its children by that entry's code and uuid, also sorted by dic_key.
     * The callback stores the first element of the returned selection; an empty selection leaves
     * habitat unchanged.
     */
    private fun showCascadePicker() {
        val level1List = arrayListOf<CascadeSelectorPop.SelectorBean<SystemDict>>()
        (viewModel.model as DataRepository)
            .queryByCodeAndKey(SystemDict.DIC_CODE_WATER_TYPE, "-1")?.let {
                it.sortedBy { dict -> dict.dic_key }.forEach { first ->
                    level1List.add(
                        CascadeSelectorPop.SelectorBean<SystemDict>(
                            first.uuid ?: "",
                            first.dic_value ?: "", first
                        )
                    )
                }
            }
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(
                CascadeSelectorPop(
                    context = requireContext(),
                    title = "生境类型",
                    datas = level1List,
                    dismiss = {},
                    defaultSelects = arrayListOf(),
                    callback = {
                        val systemDict = it.firstOrNull()
                        if (systemDict != null) {
                            habitatType = systemDict
                            binding.tvHabitatType.text =
                                systemDict.dic_value ?: ""
                        }
                    },
                    nextLevelData = {
                        val level2List = arrayListOf<CascadeSelectorPop.SelectorBean<SystemDict>>()
                        (viewModel.model as DataRepository)
                            .queryByCodeAndParentId(it.code ?: "", it.uuid ?: "")
                            ?.let { childList ->
                                for (child in childList.sortedBy { dict -> dict.dic_key }) {
                                    level2List.add(
                                        CascadeSelectorPop.SelectorBean<SystemDict>(
                                            child.uuid ?: "",
                                            child.dic_value ?: "", child
                                        )
                                    )
                                }
                            }
                        return@CascadeSelectorPop level2List
                    }
                )
            )
            .show()
    }

    /**
     * Handles only successful results. Request 110 is the map location screen: a Gps returned
     * under location_out replaces gps and its label. Other request codes and a missing extra are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            110 -> {
                data?.let {
                    val location = it.getSerializableExtra("location_out")
                    if (location != null) {
                        (location as Gps).apply {
                            gps = this
                            binding.tvLoc.text = LocationUtils.formatLocationWithAltitude(
                                this.lat,
                                this.lng,
                                this.alt
                            )
                        }
                    }
                }
            }
        }
    }
}
