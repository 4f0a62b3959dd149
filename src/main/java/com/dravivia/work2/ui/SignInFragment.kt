/*
 * Shows a form for filling in a new location sign-in record or, when a "uuid" argument is given,
 * editing an existing one. Loading runs as a chain: the event type dictionary is requested first,
 * then the exception type dictionary, and then either the current location and time are captured
 * (fill mode) or the stored record is fetched and written back into the form (edit mode). A
 * regular sign-in locks location and time to the device's current values, while a patch sign-in
 * (reviewMode) lets the user pick both. Saving checks the inputs, asks for confirmation, builds or
 * updates a LocSignRecordDTO and hands it to the view model. When the save succeeds, the fragment
 * broadcasts a refresh, forces an upload check and closes.
 */
package com.dravivia.work2.ui

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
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
import com.dravivia.module_work2.databinding.Work2LocSignInRecordBinding
import com.dravivia.work2.adapter.LocSignInRecordSwAdapter
import com.dravivia.work2.adapter.LocSignInRecordSwItem as ShorthandItem
import com.dravivia.work2.viewmodel.LocationSignInViewModel
import com.luck.picture.lib.config.SelectMimeType

import app.survey.LocSignRecordAdapterVO
import patrol.model.PatrolMapUiModel

import com.lxj.xpopup.XPopup

import java.util.Date

@Route(path = "/work2/LocationSignInFragment")
class SignInFragment : BaseFragment<Work2LocSignInRecordBinding, LocationSignInViewModel>() {

    // uuid 传入时：编辑模式；否则：填写模式
    private var recordUuid: String? = null
    /**
     * Holds the chosen images, up to 9. Saving needs at least one, and the list is stored as
     * imgUrl.
     */
    private var imageAdapter: ImageSelectAdapter? = null

    // 填写数据
    private var gps: Gps? = null
    /**
     * Set to now by fillCurrentLocation, by the picker in patch mode (never later than now), or
     * from the stored record. It is saved as epoch milliseconds.
     */
    private var signTime: Date? = null
    /**
     * The chosen event type. It is required to save and is stored by its dic_key.
     */
    private var eventType: SystemDict? = null

    // 编辑模式下填写的数据状态
    private var signRecord: LocSignRecordDTO? = null
    /**
     * Shows the exception type tree as flat rows. The dicDataTable of each checked row is
     * collected when saving.
     */
    private var exceptionAdapter: LocSignInRecordSwAdapter? = null
    // 打卡模式 false:打卡 true:补卡
    private var reviewMode = false

    // 字典与打卡点数据
    private var eventTypeList: MutableList<SystemDict> = ArrayList()
    /**
     * Sign points matched to the current gps, as delivered by pointList. Their names and ids are
     * joined with commas on save.
     */
    private var signPoints: MutableList<PatrolMapUiModel> = ArrayList()
    /**
     * Stays false until pointList first emits and is never reset. It lets saveRecord tell "no
     * lookup ran" apart from "lookup found nothing".
     */
    private var signPointsLoaded = false
    /**
     * Root nodes of the exception type dictionary. Each root's children become the selectable
     * rows.
     */
    private val rootEventTypes: MutableList<SystemDict> = ArrayList()

    override fun initParam() {
        super.initParam()
        // recordUuid decides fill or edit mode for the title, the mode switches and the load
        // chain.
        arguments?.let { recordUuid = it.getString("uuid") }
    }

    override fun initData() {
        super.initData()
        setFragmentTitleRes(
            if (TextUtils.isEmpty(recordUuid)) R.string.work2_loc_sign_in_fill_title
            else R.string.work2_loc_sign_in_edit_title
        )
        // The history shortcut is shown only in fill mode.
        if (TextUtils.isEmpty(recordUuid)) setFragmentRightText("打卡历史") {
            startContainerActivity("/work2/LocationSignInRecordTabFragment")
        }

        val binding = this.binding

        // 打卡/补卡切换
        binding.ivSign.clickWithTrigger {
            // The icon forwards to the label, so both go through the same guard.
            binding.tvSign.performClick()
        }
        binding.tvSign.clickWithTrigger {
            // In edit mode the mode comes from the record's signType and cannot be switched.
            if (!TextUtils.isEmpty(recordUuid)) return@clickWithTrigger
            reviewMode = false
            // Going back to a regular sign-in reads the current location again and resets the time
            // to now, so any patch choices are dropped.
            fillCurrentLocation()
            refreshLabelColors()
            refreshCheckIcons()
        }
        binding.ivPatch.clickWithTrigger {
            binding.tvPatch.performClick()
        }
        binding.tvPatch.clickWithTrigger {
            if (!TextUtils.isEmpty(recordUuid)) return@clickWithTrigger
            // Patch mode keeps the current gps and time and only unlocks them for editing.
            reviewMode = true
            refreshLabelColors()
            refreshCheckIcons()
        }

        // 位置
        binding.tvLoc.clickWithTrigger {
            // Only patch mode may change the location. The map screen receives the current gps
            // under "location_in" and replies to request 110 in onActivityResult.
            if (!reviewMode) return@clickWithTrigger
            val bundle = Bundle()
            bundle.putSerializable("location_in", gps)
            startContainerActivity("/map/LocationFragment", bundle, 110)
        }

        // 打卡时间
        binding.tvTime.clickWithTrigger {
            // Only patch mode may change the time.
            if (!reviewMode) return@clickWithTrigger
            XPopup.Builder(context).dismissOnTouchOutside(true).enableDrag(false).asCustom(
                EjDateTimePicker(
                    requireContext(),
                    EjDateTimePicker.DATE_TIME,
                    getString(R.string.work2_loc_sign_in_fill_sign_time),
                    null,
                    DateUtil.now(),
                    { date, _ ->
                        // 如果选中时间大于当前时间，视为非法
                        val picked = date.toDate() ?: return@EjDateTimePicker
                        // A future pick is rejected and signTime keeps its earlier value. For
                        // example, choosing tomorrow shows the toast and changes nothing.
                        if (picked.after(DateUtil.now())) {
                            showErrorToast("不能晚于当前时间")
                            return@EjDateTimePicker
                        }

                        signTime = picked
                        binding.tvTime.text = DateUtil.formatMinute(signTime)
                    }
                )
            ).show()
        }

        // 选择打卡类型
        binding.tvSignEventType.clickWithTrigger {
            val title = getString(R.string.work2_loc_sign_in_fill_sign_event_type)
            showEventTypePopup(title, eventType, eventTypeList) { bean: SystemDict? ->
                eventType = bean
                // A null selection clears the label.
                binding.tvSignEventType?.text = eventType?.dic_value ?: ""
            }
        }

        // 图片选择
        imageAdapter = ImageSelectAdapter(
            this,
            null,
            onAddClickListener = { _: ImageSelectAdapter, maxSelectNum: Int ->
                PictureHelper.selectMediaForFragment(
                    this, SelectMimeType.ofImage(), maxSelectNum,
                    resultCallback = OnImageResultCallback(imageAdapter!!, this)
                )
            },
            onDeleteListener = { position: Int, adapter: ImageSelectAdapter ->
                adapter.removeAt(position)
            },
            roundCorner = true,
            maxCount = 9,
            initialMode = ImageSelectAdapter.MODE_CAMERA,
        )
        // A 4-column grid with dp_4 spacing. The add callback reads imageAdapter, which is
        // assigned before any item can be clicked.
        binding.rvImage.apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(requireContext(), 4)
            addItemDecoration(GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            ))
            adapter = imageAdapter
        }

        // 异常类型
        binding.rvSw.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Created empty here and filled once the exception dictionary or the record arrives.
            exceptionAdapter = LocSignInRecordSwAdapter()
            adapter = exceptionAdapter
        }

        // 保存/取消
        binding.tvCancel?.clickWithTrigger {
            // Confirming runs back() without saving anything.
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(
                "取消确认",
                "取消后，数据不会保存",
                "取消",
                "确定",
                { back() },
                { },
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }
        binding.tvOk.clickWithTrigger {
            // Checks run in this order: location, time, event type, images. The first one that
            // fails shows its toast and stops. A null gps fails the first check.
            if (gps?.locOk() != true) {
                showErrorToast(getString(R.string.work2_please_sure_loc_sign_record_loc))
                return@clickWithTrigger
            }

            if (signTime == null) {
                showErrorToast(getString(R.string.work2_please_sure_loc_sign_record_time))
                return@clickWithTrigger
            }

            if (eventType == null) {
                showErrorToast(getString(R.string.work2_please_sure_loc_sign_record_event_type))
                return@clickWithTrigger
            }

            // A missing adapter counts as having no images.
            if (imageAdapter?.getSelectedMedia()?.isEmpty() ?: true) {
                showErrorToast(getString(R.string.work2_please_sure_loc_sign_record_pic))
                return@clickWithTrigger
            }

            // saveRecord runs only after the user confirms.
            XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(
                "确认",
                "确定保存提交吗？",
                "取消",
                "确定",
                { saveRecord() },
                { },
                false,
                R.layout.base_comfirm_dialog
            ).show()
        }

        // 初始化填写状态
        refreshLabelColors()

        // 加载打卡事件类型
        showLoading()
        // Starts the load chain. The loading indicator is dismissed in the dictItems observer
        // (fill mode) or the recordItem observer (edit mode).
        viewModel.getDictDatas(SystemDict.DIC_CODE_PATROL_SITE_EVENT_TYPE)
    }

    /**
     * Lists eventTypeList sorted by dic_key in a single-choice popup. It preselects the entry
     * whose uuid matches defBean, or nothing (-1) when there is no match. The confirmed bean is
     * passed to onSelected.
     */
    private fun showEventTypePopup(
        title: String,
        defBean: SystemDict?,
        list: List<SystemDict>,
        onSelected: (SystemDict?) -> Unit,
    ) {
        val data = mutableListOf<SingleOpPopup.SingleOpBean<SystemDict>>()
        // 选中元素下标
        var selected = -1
        // selected is an index into the sorted order. For example, if defBean has the
        // second-smallest dic_key, selected becomes 1.
        eventTypeList.sortedBy { i: SystemDict ->
            i.dic_key
        }.forEachIndexed { index: Int, i: SystemDict ->
            if (defBean?.uuid == i.uuid) selected = index
            data.add(SingleOpPopup.SingleOpBean(i.dic_value ?: "", i))
        }
        XPopup.Builder(requireContext()).dismissOnTouchOutside(true).enableDrag(false).autoFocusEditText(false).asCustom(
            SingleOpPopup<SystemDict>(
                requireContext(),
                cancelCallback = { },
                confirmCallback = { _, bean ->
                    onSelected(bean)
                },
                backCallback = { _, _ -> },
                initialSelectIndex = selected,
                title = title,
                datas = data,
                showSearch = false,
            )
        ).show()
    }

    /**
     * If no current location is available, gps and the shown location stay as they were and no
     * point lookup starts. The time is reset to now either way.
     */
    private fun fillCurrentLocation() {
        // 获取当前定位
        LocationUtils.getCurrentLocation()?.let { loc: Location ->
            gps = Gps(loc.altitude, loc.latitude, loc.longitude)
            binding?.tvLoc?.text = LocationUtils.formatLocationWithAltitude(gps!!.lat, gps!!.lng, gps!!.alt)
            // Matching sign points arrive later through the pointList observer.
            syncLocationToModel()
        }
        signTime = DateUtil.now()
        binding?.tvTime?.text = DateUtil.formatMinute(signTime)
    }

    /**
     * Does nothing while gps is null.
     */
    private fun syncLocationToModel() {
        gps?.let { viewModel.locInSignPoint(it) }
    }

    /**
     * Exactly one of the two circles is checked, following reviewMode.
     */
    private fun refreshCheckIcons() {
        binding?.ivSign?.setImageResource(if (reviewMode) R.mipmap.icon_uncheckbox_circle else R.mipmap.icon_checkbox_circle)
        binding?.ivPatch?.setImageResource(if (reviewMode) R.mipmap.icon_checkbox_circle else R.mipmap.icon_uncheckbox_circle)
    }

    private fun refreshLabelColors() {
        // Location and time are shown in the disabled color unless patch mode is on.
        val locked = !reviewMode // 非补卡模式下位置与时间不可修改
        binding?.apply {
            tvLocLabel.setTextColor(Utils.getApp().getColor(if (locked) R.color.text_disable_indicator_color else R.color.text_second_color))
            tvLoc.setTextColor(Utils.getApp().getColor(if (locked) R.color.text_disable_indicator_color else R.color.text_main_color))
            tvTimeLabel.setTextColor(Utils.getApp().getColor(if (locked) R.color.text_disable_indicator_color else R.color.text_second_color))
            tvTime.setTextColor(Utils.getApp().getColor(if (locked) R.color.text_disable_indicator_color else R.color.text_main_color))
        }
    }

    /**
     * Flattens the tree: each root becomes a level-0 row followed by its children as level-1 rows.
     * A child is checked when its dic_key is in the comma-separated exceptionType. For example,
     * "a,c" checks children a and c but not b. A null dto checks nothing.
     */
    private fun populateExceptionItems(dto: LocSignRecordDTO?) {
        val selected = dto?.exceptionType?.split(",")?.toList() ?: emptyList()
        val newList = mutableListOf<ShorthandItem>()
        rootEventTypes.forEach { root ->
            newList.add(ShorthandItem(0, root))
            root.children?.forEach { child ->
                newList.add(ShorthandItem(1, child, child.dic_key in selected))
            }
        }
        exceptionAdapter?.setList(newList)
    }

    // 编辑模式下回填详情数据
    private fun applyDetail(vo: LocSignRecordAdapterVO?) {
        // A null record leaves the form untouched.
        vo ?: return

        // If no entry matches, eventType stays null and must be chosen before saving. If several
        // match, the last one wins.
        eventTypeList.forEach {
            if (it.dic_key == vo.vo.eventType) eventType = it
        }
        // From now on saveRecord updates this DTO instead of creating a new one.
        signRecord = vo.vo

        imageAdapter?.setList(vo.vo.imgUrl)

        // Missing latitude or longitude becomes 0.0.
        gps = Gps(vo.vo.altitude, vo.vo.latitude ?: 0.0, vo.vo.longitude ?: 0.0)
        vo.vo.signTime?.let { signTime = Date(it) }
        // Uses the same encoding saveRecord writes: 1 means patch, 0 means regular.
        reviewMode = vo.vo.signType == 1

        refreshCheckIcons()
        refreshLabelColors()

        binding?.apply {
            // gps was assigned just above, so it is non-null here.
            tvLoc.text = LocationUtils.formatLocationWithAltitude(gps!!.lat, gps!!.lng, gps!!.alt)
            tvTime.text = DateUtil.formatMinute(signTime)
            tvSignDot.text = vo.vo.signPointName
            // The label comes from the record's own eventType object, not from the dictionary
            // match above.
            tvSignEventType.text = vo.eventType?.dic_value.orEmpty()
            etRemark.setText(vo.vo.remark ?: "")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Replaces the matched points and marks the lookup as done. An empty joined name shows
        // "不在打卡点" in the error color; otherwise the names are shown in the warning color.
        viewModel.pointList.observe(this) { res: List<PatrolMapUiModel>? ->
            signPoints.clear()
            res?.let { signPoints.addAll(it) }
            signPointsLoaded = true
            val name = CommonUtils.joinMapNames(signPoints)
            binding?.tvSignDot?.apply {
                text = if (TextUtils.isEmpty(name)) "不在打卡点" else name
                setTextColor(Utils.getApp().getColor(if (TextUtils.isEmpty(name)) R.color.errorColor else R.color.warningColor))
            }
        }
        // Tells listeners whether a record was added or updated, then starts an upload check
        // before closing.
        viewModel.saveRecord.observe(this) {
            // 保存成功
            LiveBusCenter.refreshDataEvent(
                type = null,
                model = if (TextUtils.isEmpty(recordUuid)) "add" else "update"
            )
            // 同步数据
            SyncUploadManager.forceCheckUpload()
            ToastUtils.showLong(R.string.work2_submit_success)
            back()
        }
        viewModel.recordItem.observe(this) { bean: LocSignRecordAdapterVO? ->
            dismissLoading()
            // If the record cannot be loaded, the screen closes.
            if (bean == null || bean.vo == null) {
                back()
                return@observe
            }

            applyDetail(bean)
            populateExceptionItems(bean.vo)
        }
        // Replaces the exception roots and drops null entries. This is the last step of the chain
        // in fill mode; edit mode goes on to fetch the record.
        viewModel.dictItems.observe(this) { res: List<SystemDict?>? ->
            rootEventTypes.clear()
            res?.let { rootEventTypes.addAll(it.filterNotNull()) }

            if (TextUtils.isEmpty(recordUuid)) {
                // 请求完异常数据后获取当前定位和签到点
                fillCurrentLocation()
                refreshCheckIcons()
                dismissLoading()
                populateExceptionItems(null)
            } else {
                // Passes whether the network is connected. recordUuid is non-empty in this branch.
                viewModel.getSignInRecord(recordUuid ?: "", NetworkUtils.isConnected())
            }
        }
        // Second step: appends the event types, then requests the exception dictionary, whose
        // result arrives in dictItems.
        viewModel.dictDataList.observe(this) { list: List<SystemDict>? ->
            list?.let { eventTypeList.addAll(list) }
            // 事件类型获取完后，加载异常类型字典
            viewModel.getDictVerifyItems("patrol_attendance_exception_type")
        }
    }

    /**
     * Handles only an OK result for request 110 that carries a Gps under "location_out". The new
     * location replaces gps and starts a new point lookup, while signTime is left unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 110 && data != null) {
            (data.getSerializableExtra("location_out") as Gps?)?.let { curGps ->
                gps = curGps
                binding?.tvLoc?.text = LocationUtils.formatLocationWithAltitude(gps!!.lat, gps!!.lng, gps!!.alt)
                syncLocationToModel()
            }
        }
    }

    // 保存
    private fun saveRecord() {
        // Three cases. A new record gets its type, review status and uuid set here. Editing in
        // patch mode adds one review entry linked to the record by id and uuid. Editing in regular
        // mode adds no review entry. The shared fields below are then written in every case.
        val detailReviewRecordList = mutableListOf<LocSignReviewRecordDTO>()
        if (signRecord == null) {
            signRecord = LocSignRecordDTO().apply {
                this.createUser = UserCache.getUserId()
                this.createTime = DateUtil.getNowDateTime()
                // For example, a new patch gets signType 1 and reviewStatus 0, while a new regular
                // sign-in gets 0 and 1.
                this.signType = if (reviewMode) 1 else 0
                this.reviewStatus = if (reviewMode) 0 else 1
                this.uuid = CommonUtils.generateUuid()
            }
        } else if (reviewMode) {
            detailReviewRecordList.add(LocSignReviewRecordDTO().apply {
                this.uuid = CommonUtils.generateUuid()
                this.createUser = UserCache.getUserId()
                this.createTime = DateUtil.getNowDateTime()
                this.updateUser = UserCache.getUserId()
                // A new review entry has equal create and update times.
                this.updateTime = this.createTime
                this.tenantId = UserCache.getTenantId()
                this.reviewStatus = 0
                this.nodeStatus = 2
                this.signRecordId = signRecord?.id
                this.signRecordUuid = signRecord?.uuid
                this.sync = 1
            })
        }

        signRecord?.apply {
            val exceptionEvents = mutableListOf<SystemDict>()
            exceptionAdapter?.data?.forEach {
                if (it.selected) exceptionEvents.add(it.dicDataTable)
            }
            // Stored as epoch milliseconds, matching how applyDetail reads it back.
            this.signTime = this@SignInFragment.signTime?.time
            // An existing createTime is kept when editing.
            if (TextUtils.isEmpty(this.createTime)) this.createTime = DateUtil.getNowDateTime()
            // A patch edit sets reviewStatus back to 0.
            if (reviewMode) this.reviewStatus = 0
            this.updateTime = DateUtil.getNowDateTime()
            this.updateUser = UserCache.getUserId()
            this.sync = 1
            // Prefers the current gps, then the stored value, then 0.0.
            this.latitude = gps?.lat ?: latitude ?: 0.0
            this.longitude = gps?.lng ?: longitude ?: 0.0
            this.altitude = gps?.alt ?: altitude
            this.imgUrl = imageAdapter?.getSelectedMedia()
            // Falls back to the stored key if nothing is chosen.
            this.eventType = this@SignInFragment.eventType?.dic_key ?: eventType
            this.remark = binding.etRemark.getText().trim()
            // Uses the same comma separator that populateExceptionItems splits on.
            this.exceptionType = CommonUtils.joinDicKeys(exceptionEvents, ",")
            // With no matched points, name and id are stored as null rather than as an empty
            // string. If no point lookup has run, the stored values are kept.
            this.signPointName = if (!signPointsLoaded) signPointName else if (signPoints.isEmpty()) null else CommonUtils.joinMapNames(signPoints, ",")
            this.signPointId = if (!signPointsLoaded) signPointId else if (signPoints.isEmpty()) null else CommonUtils.joinMapIds(signPoints, ",")

            // Success is reported through the saveRecord observer.
            viewModel.saveOrUpdateSignInRecord(this, detailReviewRecordList)
        }
    }
}
