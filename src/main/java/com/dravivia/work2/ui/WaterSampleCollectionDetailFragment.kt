/*
 * Shows one water sample collection record, chosen by the "uuid" argument, and offers edit and
 * delete to permitted users. initParam reads the uuid. initViewObservable registers the observers,
 * then asks for the collection managers and the dictionary. The detail is requested only once the
 * dictionary has arrived, so the water type label can be resolved when the detail is drawn. The
 * detail observer fills detail and collection, and the managers observer fills userIds; both feed
 * the permission check behind the edit and delete buttons.
 */
package com.dravivia.work2.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordWaterTextConfig
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NavigationIntentUtil
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_work2.R
import com.dravivia.module_work2.databinding.Work2WaterSampleCollectionDetailBinding
import com.dravivia.work2.viewmodel.WaterCollectionViewModel
import app.data.mapper.TrackConverter
import app.remote.TrackApi
import app.survey.WaterAdapterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lxj.xpopup.XPopup

/**
 * describe: 水样采集管理详情
 */
@Route(path = "/work2/WaterSampleCollectionDetailFragment")
class WaterSampleCollectionDetailFragment : BaseFragment<Work2WaterSampleCollectionDetailBinding ,
         WaterCollectionViewModel>() {

    /**
     * Image grid adapter, created in initView; buildWaterTextConfig sets its waterTextConfig.
     */
    private var adapter: ImageSelectAdapter? = null
    /**
     * Record id from the arguments, used for detail requests, edit navigation and the removal
     * refresh event.
     */
    private var uuid: String? = null
    /**
     * The vo of the latest detail; delete hands it to the view model.
     */
    private var collection: WaterCollectionDTO? = null
    private var detail: WaterAdapterData? = null
    /**
     * Water type dictionary entries; every dictData emission appends to this list rather than
     * replacing it.
     */
    private val dictItems = arrayListOf<SystemDict>()
    /**
     * Manager user ids from collectionManagers; a null userId is stored as "".
     */
    private val userIds = arrayListOf<String>()

    /**
     * 构建水印文本配置信息
     */
    private fun buildWaterTextConfig(adapterData: WaterAdapterData) {
        // With the text watermark setting off, or with collection still null, the adapter config
        // is left untouched.
        if (!MmkvStore.isTextWaterOpen()) return

        collection?.let { collection ->

            val locationText = LocationUtils.formatLocationWithAltitude(
                collection.latitude ?: 0.0,
                collection.longitude ?: 0.0,
                collection.altitude
            )
            // collectionTime is parsed once and split into day and time strings for the watermark.
            val date = DateTimeUtils.toDate(collection.collectionTime)
            val dateStr = DateTimeUtils.formatDay(date)
            val timeStr = DateTimeUtils.formatTime(date)
            // Starts with "记录：" and the creator's realName, falling back to name. The coroutine
            // below also appends to this buffer.
            val busUsers = StringBuffer()
            adapterData.createUser?.let { createUser ->
                busUsers.append("记录：").append(createUser.realName ?: createUser.name ?: "")
            }
            // 同行人员
            lifecycleScope.launch {
                // Runs the track lookup on IO, passing "" when trackUuid is null.
                val track = withContext(Dispatchers.IO) {
                    TrackConverter.toTrackTable(
                        ServiceRegistry.requireService(TrackApi::class.java)
                            .getTrackById(collection.trackUuid ?: "")
                    )
                }
                track?.let {
                    val peers = track.peers
                    val peerList = arrayListOf<String>()
                    // peers is comma-separated; duplicates are dropped and first-seen order kept,
                    // so "a,b,a" gives [a, b].
                    peers?.split(",")?.forEach {
                        if (!peerList.contains(it)) {
                            peerList.add(it)
                        }
                    }
                    if (peerList.isNotEmpty()) {
                        // Looks up names on IO; " | 同行：" and the names are appended only when the
                        // joined string is non-empty.
                        withContext(Dispatchers.IO) {
                            val users = getViewModel().model.findNamedUsers(
                                        peerList, null)
                            users?.let {
                                val peersStr = CommonUtils.joinContactRealNames(users)
                                if (!StringUtils.isEmpty(peersStr)) {
                                    busUsers.append(" | 同行：").append(peersStr)
                                }
                            }
                        }
                        // Same title, time, date and location as before, now with the peer names
                        // in the user text.
                        adapter?.waterTextConfig = RecordWaterTextConfig("水样采集", timeStr, dateStr, busUsers.toString(), locationText)
                    }
                }
            }

            // Set at once so images carry a watermark without waiting for the track lookup.
            adapter?.waterTextConfig = (
                RecordWaterTextConfig(
                    "水样采集",
                    timeStr,
                    dateStr,
                    busUsers.toString(),
                    locationText
                )
            )
        }
    }

    /**
     * True when the current user created the record or is one of the loaded managers. Until
     * managers arrive, only the creator check can pass.
     */
    private fun isCurrentUserAllowed(): Boolean {
        if (collection?.createUser == UserCache.userId) {
            return true
        }
        userIds.forEach {
            if (it == UserCache.userId) {
                return true
            }
        }
        return false
    }

    /**
     * Both buttons use one condition and stay hidden until a detail with a vo exists. Detail and
     * managers can arrive in either order, so both observers call this.
     */
    private fun updateActionButtons() {
        getBinding().tvEdit?.visibility = if (isCurrentUserAllowed() && detail?.vo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        getBinding().tvDel?.visibility = if (isCurrentUserAllowed() && detail?.vo != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work2_water_sample_collection_title)
        val binding = getBinding()
        // Opens the map only when latitude is present; a missing longitude becomes 0.0.
        binding.tvPlace?.clickWithTrigger {
            detail?.vo?.latitude?.let {
                val lat = detail?.vo?.latitude ?: 0.0
                val lng = detail?.vo?.longitude ?: 0.0
                NavigationIntentUtil.openMap(
                    requireContext(),
                    lat,
                    lng,
                    getString(R.string.base_water_survey_name)
                )
            }
        }
        binding.rvImage.setNestedScrollingEnabled(false)
        binding.rvImage.setLayoutManager(
            GridLayoutManager(requireContext(), 4)
        )
        // The add and delete callbacks are empty, so tapping those controls does nothing on this
        // screen.
        adapter = ImageSelectAdapter(
            fragment = this,
            null,
            onAddClickListener = { adapter, position ->

            },
            onDeleteListener = { position, adapter ->

            }
        )
        // Four columns to match the GridLayoutManager span, with dp_4 spacing.
        binding.rvImage.addItemDecoration(
            GridSpaceItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_4).toInt(),
                resources.getDimension(R.dimen.dp_4).toInt()
            )
        )
        binding.rvImage.setAdapter(adapter)
        binding.tvEdit?.clickWithTrigger {
            // Offline editing is blocked only when formLocal is false. While detail is null, the
            // `?: true` lets the check pass.
            if (!NetworkUtils.isConnected() && !(detail?.formLocal ?: true)) {
                showErrorToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            if (!this.isCurrentUserAllowed()) {
                showErrorToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            val bundle = Bundle()
            // The add fragment receives the same uuid under the "uuid" key.
            bundle.putString("uuid", uuid)
            navigateTo(
                "/work2/WaterSampleCollectionAddFragment",
                bundle
            )
        }
        binding.tvDel.clickWithTrigger {
            // Delete always needs a network connection, unlike edit.
            if (!NetworkUtils.isConnected()) {
                showErrorToast(getString(R.string.net_work_disable))
                return@clickWithTrigger
            }
            // collection is null until a detail loads; this guard keeps the later `!!` from
            // throwing.
            if (collection == null) {
                return@clickWithTrigger
            }
            if (!this.isCurrentUserAllowed()) {
                showErrorToast(getString(R.string.work2_no_auth_action))
                return@clickWithTrigger
            }
            // Cancel does nothing, and confirm starts the deletion. The outcome arrives through
            // the deleteResult observer.
            val popup = XPopup.Builder(context)
                .isDestroyOnDismiss(true)
            popup.asConfirm(
                "删除确认", "删除后，数据不可逆",
                "取消",
                "确定",
                {
                    getViewModel().deleteWaterCollection(collection!!)
                },
                { },
                false, R.layout.base_comfirm_dialog,
            ).show()
        }
    }

    override fun initParam() {
        super.initParam()
        // uuid stays null when no argument is given.
        arguments?.let {
            uuid = it.getString("uuid")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A refresh event reloads the detail only when uuid is non-empty.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (!TextUtils.isEmpty(uuid)) {
                getViewModel().getWaterCollectionDetail((uuid ?: ""))
            }
        }
        // A false result is ignored. On success, the "remove" refresh event is broadcast with the
        // uuid before navigating back.
        getViewModel().deleteResult.observe(this) {
            if (it) {
                showSuccessToast(getString(R.string.work2_del_success))
                LiveBusCenter.refreshDataEvent(uuid, "remove")
                back()
            }
        }
        // Closes the loading shown after the initial requests. detail and collection are replaced
        // even when null, but the views change only when vo is present.
        getViewModel().detailState.observe(this) { detail ->
            dismissLoading()
            this.detail = detail
            this.collection = detail?.vo
            detail?.vo?.let { data ->
                this.updateActionButtons()

                // Missing coordinates are shown as 0.0.
                val lat = data.latitude ?: 0.0
                val lon = data.longitude ?: 0.0
                val altitude = data.altitude
                getBinding().tvPlace?.text =
                    LocationUtils.formatLocationWithAltitude(lat, lon, altitude, false)
                val date = DateTimeUtils.toDate(data.collectionTime)
                getBinding().tvTime?.text = DateTimeUtils.formatMinute(date)
                getBinding().tvRef?.text = data.collectionCode ?: ""
                getBinding().tvSpeed?.text = data.waterSpeed?.toString() ?: ""
                getBinding().tvTemperature?.text = data.waterTemp?.toString() ?: ""
                getBinding().tvPH?.text = data.waterPh?.toString() ?: ""
                getBinding().tvDepth?.text = data.waterDeepth?.toString() ?: ""
                getBinding().tvColor?.text = data.waterColor ?: ""
                getBinding().tvOdor?.text = data.waterOdor ?: ""
                getBinding().tvSuspended?.text = data.waterSuspended ?: ""
                getBinding().tvRemark?.text = data.remark ?: ""
                getBinding().tvCreateUser?.text = detail.createUser?.realName ?: ""
                getBinding().tvCreateTime?.text = data.createTime
                adapter?.setList(data.toMediaBeans())
                // Looks up the label by matching waterType to dic_key. With no match, tvWaterType
                // keeps its old text.
                dictItems.forEach { dic ->
                    if (dic.dic_key == data.waterType) {
                        getBinding().tvWaterType.text = dic.dic_value ?: ""
                    }
                }

                // 构建水印信息
                buildWaterTextConfig(detail)
            }
        }
        getViewModel().dictData.observe(this) {
            // This local list shadows the field and keeps only water type entries that are
            // children, not parents.
            val dictItems = arrayListOf<SystemDict>()
            it.forEach { dict ->
                if (dict.code == SystemDict.DIC_CODE_WATER_TYPE) {
                    if (dict.parent_id != "0") { // 排除父级
                        dictItems.add(dict)
                    }
                }
            }
            this.dictItems.addAll(dictItems)

            // The detail is requested only here, after the dictionary; a null uuid is sent as "".
            getViewModel().getWaterCollectionDetail((uuid ?: ""))
        }
        // Adds each manager's id, then rechecks the buttons, since the detail may already be
        // shown.
        getViewModel().collectionManagers.observe(this) {
            it?.let {
                it.forEach { item ->
                    userIds.add(item.userId ?: "")
                }
            }
            this.updateActionButtons()
        }
        // The loading indicator stays up until the detail observer dismisses it.
        getViewModel().getWaterCollectionManagers()
        showLoading()

        getViewModel().loadDictData()
    }
}
