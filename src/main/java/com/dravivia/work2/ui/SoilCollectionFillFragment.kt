/*
 * Lets the user create or edit one soil sample collection record: an empty "uuid" argument means a
 * new record, and a set one means an existing record is edited. Loading is chained. initData asks
 * the view model for dictionary data, the dictList observer keeps the soil-type entries and then
 * requests the record detail, and the adapterData observer fills the form through fillData. The
 * location comes from the device or from the map screen through request code 110. The OK button
 * validates the form, builds a SoilCollectionDTO and submits it, and the soilDetail observer
 * notifies listeners and closes the screen.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import app.config.SurveyTypes
import app.survey.SoilAdapterData
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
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
import com.elranix.lib_base.widget.NumberEditText
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2SoilCollectionFillDetailBinding
import com.dravivia.work2.ui.view.CodeGroupView
import com.dravivia.work2.viewmodel.SoilCollectionViewModel
import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.XPopup
import java.util.Date

/**
 * Registered with the router under this path. Callers pass "uuid" and "track_id" in the arguments.
 */
@Route(path = "/work2/SoilCollectionAddFragment")
class SoilCollectionFillFragment :
    BaseFragment<Work2SoilCollectionFillDetailBinding, SoilCollectionViewModel>() {

    private var adapter: ImageSelectAdapter? = null
    /**
     * Empty or null for a new record. It decides edit mode, the title, the submitted uuid and the
     * refresh event type.
     */
    private var uuid: String? = null
    private var trackId: String? = null
    /**
     * The record being edited, taken from the view model's adapter data. For a new record it stays
     * null until OK is confirmed, when a fresh DTO is created.
     */
    private var soilCollectionDTO: SoilCollectionDTO? = null
    private var soilAdapterData: SoilAdapterData? = null
    /**
     * The chosen collection point. It must be present and pass locOk before the record can be
     * saved.
     */
    private var gps: Gps? = null
    private var collectionTime: Date? = null
    private var selectedSoilType: SystemDict? = null

    /**
     * Soil-type dictionary entries appended by the dictList observer. They are used to resolve the
     * stored soilType key and to fill the picker.
     */
    private var soilTypes: ArrayList<SystemDict> = arrayListOf()

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            uuid = it.getString("uuid")
            trackId = it.getString("track_id")
        }
    }

    /**
     * Writes state into the views. For a new record it first seeds the location from the current
     * fix, the time from now, and the reference code from the adapter data's remark, today's
     * compact date and the page index. When a record was loaded, the DTO block then overrides the
     * time, code, thickness, remark and images.
     */
    private fun fillData() {
        if (TextUtils.isEmpty(uuid)) {
            val loc = LocationUtils.getCurrentLocation()
            if (loc != null) {
                gps = Gps(loc.altitude, loc.latitude, loc.longitude)
            }
            collectionTime = DateUtil.now()
            binding.tvRef.setText(
                CodeGroupView.TextValue(
                    soilAdapterData?.remark ?: "", DateUtil.getTodayCompact(),
                    soilAdapterData?.pageIndex?.toString()
                )
            )
            binding.tvTime?.text = DateUtil.formatMinute(collectionTime)
        }

        gps?.let {
            binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                it.lat, it.lng, it.alt
            )
        }
        // Compares each entry's dic_key with the stored key, so both the label and
        // selectedSoilType reflect the saved value. A later match overwrites an earlier one.
        for (item in soilTypes) {
            if (item.dic_key == soilCollectionDTO?.soilType) {
                binding.tvSoilType.text = item.dic_value ?: ""
                selectedSoilType = item
            }
        }
        soilCollectionDTO?.let {
            collectionTime = DateUtil.toDate(it.collectionTime)
            binding.tvTime?.text = DateUtil.formatMinute(collectionTime)
            val spliceRecordCode = it.spliceRecordCode()
            // The code view is replaced only when the stored code splits into exactly three parts.
            // Otherwise it keeps whatever it already shows.
            if (spliceRecordCode.size == 3) {
                binding.tvRef.setText(
                    CodeGroupView.TextValue(
                        spliceRecordCode[0], spliceRecordCode[1], spliceRecordCode[2]
                    )
                )
            }
            binding.etTreeThickness?.setText(it.deadwoodDeepth?.toString() ?: "")
            binding.etRemark.setText(it.remark ?: "")
            adapter?.setList(it.toMediaBeans())
        }

    }

    /**
     * Builds the picker from the soil types sorted by sort. selectedIndex is therefore a position
     * in the sorted list, and it stays -1 when nothing matches the current choice.
     */
    private fun showSoilTypePicker() {
        val popBeans = ArrayList<SingleOpPopup.SingleOpBean<SystemDict>>()
        var selectedIndex = -1
        soilTypes?.sortedBy { it.sort }?.forEachIndexed { index, dict ->
            if (selectedSoilType?.uuid == dict.uuid) {
                selectedIndex = index
            }
            popBeans.add(SingleOpPopup.SingleOpBean(dict.dic_value ?: "", dict))
        }
        val dialog = XPopup.Builder(requireContext())
            .dismissOnTouchOutside(true).hasShadowBg(false).isDestroyOnDismiss(false)
            .asCustom(
                SingleOpPopup(requireContext(), {}, { _, soilType ->
                    selectedSoilType = soilType
                    // The selection callback stores the chosen entry and shows its label. Submit
                    // later reads the entry's dic_key.
                    binding.tvSoilType?.text = soilType?.dic_value ?: ""
                }, { _, _ -> }, selectedIndex, "土壤类型", false, false, popBeans
                    , null, true)
            )
        dialog.show()
    }


    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        // The title depends on the mode: the fill title for a new record, the edit title when a
        // uuid was passed.
        setFragmentTitleRes(if (TextUtils.isEmpty(
                    uuid
                )
            ) R.string.work2_soil_sample_collection_fill_title else R.string.work2_soil_sample_collection_edit_title
        )
        // Restricts the thickness field to decimal input with the given bounds. Submit parses its
        // value with toFloat.
        binding.etTreeThickness.configure(
            NumberEditText.InputMode.numberDecimal, 2, 0.0, 1000.0
        )
        binding.tvPlace.clickWithTrigger {
            val bundle = Bundle()
            bundle.putSerializable("location_in", gps)
            // Passes the current point to the map screen. Request code 110 is matched in
            // onActivityResult, which reads the chosen point back from "location_out".
            navigateTo("/map/LocationFragment", bundle, 110)
        }
        binding.rvImage.setNestedScrollingEnabled(false) // 禁用引用的自己滚动
        binding.rvImage.setLayoutManager(GridLayoutManager(requireContext(), 4))
        // The add callback opens the image picker with the remaining count and sends the results
        // back into this adapter. It runs only on user interaction, after adapter has been
        // assigned on this line. The delete callback removes the item at the given position.
        adapter = ImageSelectAdapter(this, null,
            { _: ImageSelectAdapter,
                maxSelectNum: Int ->
                PictureHelper.selectMediaForFragment(
                    this,
                    SelectMimeType.ofImage(),
                    maxSelectNum,
                    null,
                    OnImageResultCallback(adapter!!, this)
                )
            },
            { position: Int, imageAdapter: ImageSelectAdapter ->
                imageAdapter.removeAt(
                    position
                )
            }, null, ImageSelectAdapter.DEFAULT_MAX_COUNT, 0, false)
        // The spacing uses the same column count, 4, as the layout manager.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.setAdapter(adapter)

        // Tapping the label forwards the click to the time field, so both open the same picker.
        binding.tvTimeLabel.clickWithTrigger {
            binding.tvTime.performClick()
        }
        binding.tvTime?.clickWithTrigger {
            XPopup.Builder(context).dismissOnTouchOutside(true).hasShadowBg(false)
                .asCustom(
                    EjDateTimePicker(
                        requireContext(), EjDateTimePicker.DATE_TIME,
                        "采集时间", null, null, { start, end ->
                            collectionTime = start.toDate()
                            // The picker's start value becomes the collection time, and the end
                            // value is ignored.
                            binding.tvTime?.text = DateUtil.formatMinute(collectionTime)
                        }, null, null
                    )
                )
                .show();
        }

        binding.tvSoilType.clickWithTrigger {
            showSoilTypePicker()
        }

        binding.tvCancel?.clickWithTrigger {
            // Leaving asks for confirmation first, because nothing entered is saved.
            XPopup.Builder(context)
                .isCenterHorizontal(true).asConfirm("取消确认", "取消后，数据不会保存",
                    "取消", "确定", {
                        navigateBack()
                    }, {}, false,
                    R.layout.base_comfirm_dialog
                )
                .show()
        }

        binding.tvOk.clickWithTrigger {
            // The checks run in the order location, time, reference code. The first failure shows
            // its toast and stops the submit.
            if (gps == null || !gps!!.locOk()) {
                showToast(getString(R.string.work2_please_sure_collection_loc))
                return@clickWithTrigger
            }
            if (collectionTime == null) {
                showToast(getString(R.string.work2_please_sure_collection_time))
                return@clickWithTrigger
            }
            if (TextUtils.isEmpty(binding.tvRef.getCode(false).toString().trim())) {
                showToast(getString(R.string.work2_please_input_survey_collection_code))
                return@clickWithTrigger
            }
            XPopup.Builder(context)
                .isCenterHorizontal(true).asConfirm("确认", "确定保存提交吗？",
                    "取消", "确定", {
                        // A new DTO is created only on the first confirmed submit, tagged with the
                        // track and the creating user. An edited record keeps its loaded values.
                        if (soilCollectionDTO == null) {
                            soilCollectionDTO = SoilCollectionDTO()
                            soilCollectionDTO?.trackUuid = trackId
                            soilCollectionDTO?.createUser = UserCache.getUserId()
                        }
                        soilCollectionDTO?.let { soil ->
                            soil.collectionTime = collectionTime?.time
                            // createTime is filled only when empty, so an edited record keeps its
                            // original creation time. updateTime and updateUser change on every
                            // save.
                            if (TextUtils.isEmpty(soil.createTime)) {
                                soil.createTime = DateUtil.getNowDateTime()
                            }
                            if (TextUtils.isEmpty(uuid)) {
                                soil.uuid = CommonUtils.generateUuid()
                            } else {
                                soil.uuid = uuid
                            }
                            soil.updateTime = DateUtil.getNowDateTime()
                            soil.updateUser = UserCache.getUserId()
                            soil.sync = 1;
                            // The full code joins the domain code, the soil survey type and the
                            // reference code with hyphens. For example, D, S and C give "D-S-C".
                            soil.collectionCode =
                                (UserCache.getDomainCode() + "-" + SurveyTypes.soil + "-"
                                        + binding.tvRef.getCode())
                            soil.latitude = gps?.lat ?: 0.0
                            soil.longitude = gps?.lng ?: 0.0
                            soil.altitude = gps?.alt
                            // An empty thickness field stores null, not zero.
                            soil.deadwoodDeepth = if (!TextUtils.isEmpty(
                                    binding.etTreeThickness.value
                                )
                            ) binding.etTreeThickness.value.toFloat() else null
                            soil.imgUrl = adapter?.getSelectedMedia()
                            soil.soilType = selectedSoilType?.dic_key
                            soil.remark = binding.etRemark.getText().toString().trim()
                            // When this finishes, the view model's soilDetail emits, which drives
                            // the observer in initData.
                            viewModel.submitSoilCollection(soil)
                        }

                    }, {}, false,
                    R.layout.base_comfirm_dialog
                )
                .show();
        }
    }

    override fun initData() {
        super.initData()
        // Runs after a successful submit. It announces an add or update refresh, triggers an
        // upload check, shows a success toast and closes the screen.
        viewModel.soilDetail.observe(
            this
        ) {
            LiveBusCenter.refreshDataEvent(
                null,
                if (TextUtils.isEmpty(uuid)) "add" else "update"
            )
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showShort(R.string.work2_submit_success)
            // Only new records post a FormRecordEvent. It carries the generated uuid, the track,
            // the point and the formatted collection time, with the soil type and map icon set.
            // Nothing is posted when gps is null.
            if (TextUtils.isEmpty(uuid)) {
                gps?.let { location ->
                    val event = FormRecordEvent(
                        soilCollectionDTO?.uuid ?: "",
                        trackId ?: "",
                        location,
                        DateUtil.formatDateTime(soilCollectionDTO?.collectionTime)
                    )
                    event.type = SurveyTypes.soil
                    event.iconRes = R.mipmap.base_map_soil
                    LiveBusCenter.postFormRecordEvent(event)
                }
            }
            navigateBack()
        }

        // The second loading step. It keeps the loaded record and its adapter data, derives gps
        // and collectionTime from the record when one exists, and then fills the form. A missing
        // latitude or longitude becomes 0.0.
        viewModel.adapterData.observe(this) {
            dismissLoading()
            this.soilCollectionDTO = it?.vo
            this.soilAdapterData = it
            soilCollectionDTO?.let {
                gps = Gps(it.altitude, it.latitude ?: 0.0, it.longitude ?: 0.0)
                collectionTime = DateUtil.toDate(it.collectionTime)
            }
            fillData()
        }
        // The first loading step. It keeps only soil-type entries whose parent_id is not "0", then
        // requests the detail, passing an empty uuid for a new record.
        viewModel.dictList.observe(this) {
            val soilTypes: ArrayList<SystemDict> = ArrayList<SystemDict>()
            it.orEmpty().filterNotNull().forEach { dict ->
                if (dict.code == SystemDict.DIC_CODE_SOIL_TYPE && dict.parent_id != "0") {
                    soilTypes.add(dict)
                }
            }
            this.soilTypes.addAll(soilTypes)
            viewModel.getSoilCollectionDetail(uuid ?: "")
        }
        // The loading indicator stays visible until the adapterData observer runs.
        showLoading()
        viewModel.getDictDatas()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, which leaves the previous location in place.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 110 is the request code used when the map screen is opened from tvPlace.
        if (requestCode == 110) {
            if (data != null) {
                val locationOut = data.getSerializableExtra("location_out")
                if (locationOut != null) {
                    val location = locationOut as Gps
                    gps = location
                    binding.tvPlace?.text = LocationUtils.formatLocationWithAltitude(
                        location.lat, location.lng, location.alt
                    )
                }
            }
        }
    }

}
