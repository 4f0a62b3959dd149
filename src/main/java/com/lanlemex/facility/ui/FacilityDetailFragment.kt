/*
 * Shows one facility record with its type label, location and maintenance log list, and lets the
 * user edit, delete or add logs for it. bindListeners registers every observer and then calls
 * getFacility with the uuid that readArguments took from the arguments. When the detail arrives,
 * the type dictionary, status dictionary and log list are loaded for its category. Each of those
 * results then refreshes the view or the list. Both kinds of deletion set sync, is_deleted and
 * update_time on the record and hand it to the view model, and they update the screen only when
 * the matching LiveData reports back.
 */
package com.lanlemex.facility.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.FacilityChangedEvent
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.MmkvStore
import com.lanlemex.facility.viewmodel.FacilityViewModel
import com.dravivia.facility.R
import com.dravivia.facility.databinding.WorkFacilityDetailBinding
import com.elranix.lib_base.util.ThemeColors
import app.data.mapper.FacilityMapper
import app.facility.adapter.FacilityLogAdapter
import app.nav.LocationDetailNavigator
import facility.item.FacilityLogItem
import com.lxj.xpopup.XPopup

@Route(path = "/facility/FacilityDetailFragment")
class FacilityDetailFragment : BaseFragment<WorkFacilityDetailBinding, FacilityViewModel>() {
    /**
     * Set only when refreshView parses a location, and sent as "location_in" to the location
     * detail screen; it stays null if no location ever parses.
     */
    private var gps: Gps? = null
    private var facilityUuid: String? = null
    /**
     * Filled from facilityDetailLive or from a modify event; the click handlers return early while
     * it is null.
     */
    private var facility: FacilityInst? = null
    /**
     * Type dictionary used by refreshView to turn categ_type into display text.
     */
    private var dictItems: List<SystemDict>? = null

    /**
     * Passed to the adapter constructor and refilled in place from statusDicsLive, followed by
     * notifyDataSetChanged.
     */
    private val logList: MutableList<SystemDict> = ArrayList()
    private val logAdapter by lazy {
        FacilityLogAdapter(
            this,
            logList
        )
    }

    /**
     * Row delete button handler. The creator check runs before the position check, so a first-row
     * log by another user gets the ownership message. Example: the user's own log at position 2
     * passes the first check and is rejected by the second.
     */
    private fun onLogItemChildClick(
        facilityLogAdapter: FacilityLogAdapter,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = facilityLogAdapter.getItem(position)
        val record = item.facilityLog
        // If facilityLog is null the left side is null, so this passes only when getUserId() is
        // also null.
        if (record?.createUser != UserCache.getUserId()) {
            ToastUtils.showLong("只能删除本人创建的维护日志")
            return
        }
        if (position > 0) {
            ToastUtils.showLong("只能删除最新维护日志")
            return
        }
        // The dialog cannot be dismissed by an outside touch; confirm calls deleteLog, cancel does
        // nothing.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "提示",
                "确认删除当前维护日志吗？",
                "取消",
                "确定",
                {
                    deleteLog(item)
                },
                {
                    onDeleteLogCancel()
                },
                false,
                R.layout.base_comfirm_dialog
            )
            .show()
    }

    /**
     * Soft delete: the row leaves the list only when facilityLogDeletedLive later reports the same
     * uuid. Nothing is sent if the mapper returns null.
     */
    private fun deleteLog(item: FacilityLogItem) {
        val facilityRecord = FacilityMapper.toFacilityRecord(item.facilityLog)
        facilityRecord?.sync = 1
        facilityRecord?.is_deleted = 1
        facilityRecord?.update_time = DateTimeUtils.getNowDateTime()
        if (facilityRecord != null) {
            viewModel.delFacilityLog(facilityRecord)
        }
    }

    private fun onDeleteLogCancel() = Unit

    /**
     * Binds the facility fields. It runs after the type dictionary loads or after a modify event,
     * not directly when the detail arrives.
     */
    @SuppressLint("MissingPermission")
    private fun refreshView() {
        binding.apply {
            facility?.let {
                // Views are only made VISIBLE here; for other categories they keep their layout
                // visibility.
                if (it.categ_code == FacilityInst.SIGN) {
                    tvDesc.visibility = View.VISIBLE
                    ivDescArrow.visibility = View.VISIBLE
                    // The loading shown here is dismissed in the facilityAttrLive observer; a null
                    // facility_id is sent as an empty string.
                    tvDesc.clickWithTrigger { _ ->
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showLong("请检查网络")
                            return@clickWithTrigger
                        }
                        showLoading()
                        viewModel.loadFacilityAttr(it.facility_id ?: "")
                    }
                }
                tvCode.text = it.code
                tvDate.text = it.setup_time
                tvRemark.text = it.remark
                // When parsing fails, the previous gps and location text stay.
                val locGps = FacilityInst.parseGps(it.location)
                if (locGps != null) {
                    gps = locGps
                    tvLocation.text = LocationUtils.formatLatLng(
                        locGps.lat,
                        locGps.lng
                    )
                }
                // Skipped until the dictionary loads. With no break, the last matching dic_key
                // wins, and with no match tvType keeps its old text.
                dictItems?.let { items ->
                    for (dic in items) {
                        if (it.categ_type == dic.dic_key) {
                            tvType.text = dic.dic_value ?: ""
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        setFragmentTitle("详情")
        val binding = binding
        binding.rvLog.isNestedScrollingEnabled = false
        binding.rvLog.adapter = logAdapter
    }

    override fun readArguments() {
        super.readArguments()
        val bundle: Bundle? = arguments
        if (bundle != null) {
            // If "uuid" is missing, facilityUuid stays null and later loads send an empty string.
            facilityUuid = bundle.getString("uuid")
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        binding.apply {
            binding.tvDel?.clickWithTrigger {
                val itemInst = facility ?: return@clickWithTrigger
                val data = logAdapter.data
                val size = data.size
                // A facility cannot be deleted while the adapter holds any log row.
                if (size > 0) {
                    ToastUtils.showLong("已有维护日志无法删除")
                    return@clickWithTrigger
                }
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        "提示",
                        "删除界碑后无法恢复，确认删除吗？",
                        "取消",
                        "确定",
                        {
                            // Mutates the shown facility in place. facilityDeletedLive then posts
                            // the change event and closes the activity.
                            itemInst.sync = 1
                            itemInst.is_deleted = 1
                            itemInst.update_time = DateTimeUtils.getNowDateTime()
                            viewModel.delFacility(itemInst)
                        },
                        {
                        },
                        false,
                        R.layout.base_comfirm_dialog
                    )
                    .show()
            }

            // The flag icon reuses the location click handler.
            ivPlaceFlag.clickWithTrigger {
                tvLocation.performClick()
            }

            tvLocation.clickWithTrigger {
                if (facility == null) return@clickWithTrigger
                val context = requireContext()
                val bundle = Bundle()
                // Can be null if the location never parsed.
                bundle.putSerializable("location_in", gps)
                bundle.putInt(
                    "icon",
                    if (facility?.categ_code == FacilityInst.BOUNDARY) R.mipmap.map_icon_boundary else R.mipmap.map_icon_mission_card
                )
                bundle.putString("icon_text", tvCode.text?.toString())
                // The mask drops the alpha byte, so 0xFF333333 becomes "#333333".
                bundle.putString("text_color_str", String.format("#%06X", 0xFFFFFF and ThemeColors.textMainColor()))
                LocationDetailNavigator.openLocationDetail(context, bundle)
            }
            tvEdit.clickWithTrigger {
                if (facility == null) return@clickWithTrigger
                val bundle = Bundle()
                bundle.putString("uuid", facilityUuid)
                // Edit and log-add screens receive the same uuid and category arguments.
                bundle.putString("type", facility!!.categ_code)
                navigate("/facility/FacilityAddFragment", bundle)
            }
            tvBtn.clickWithTrigger {
                if (facility == null) return@clickWithTrigger
                val bundle = Bundle()
                bundle.putString("uuid", facilityUuid)
                bundle.putString("type", facility!!.categ_code)
                navigate("/facility/FacilityLogAddFragment", bundle)
            }
        }

        // Posts a facility changed event with type 3 and the deleted record, then finishes the
        // host activity.
        viewModel.facilityDeletedLive.observe(this) { _ ->
            LiveBusCenter.postFacilityChangedEvent(3, facility!!)
            activity?.finish()
        }

        viewModel.typeDicsLive.observe(this) { items ->
            dictItems = items
            refreshView()
        }
        // Null results are ignored and leave the list unchanged.
        viewModel.statusDicsLive.observe(this) { logs ->
            logs?.let {
                logList.clear()
                logList.addAll(it)
                logAdapter.notifyDataSetChanged()
            }
        }

        // Starts the load chain. Any categ_code other than BOUNDARY loads the SIGN dictionaries,
        // and the log request runs in parallel with them.
        viewModel.facilityDetailLive.observe(this) { model ->
            model?.let {
                facility = FacilityMapper.toFacilityRecordFromModel(it)
                if (it.categCode == FacilityInst.BOUNDARY) {
                    viewModel.loadTypeDics(FacilityInst.BOUNDARY)
                    viewModel.loadStatusDics(FacilityInst.BOUNDARY)
                } else {
                    viewModel.loadTypeDics(FacilityInst.SIGN)
                    viewModel.loadStatusDics(FacilityInst.SIGN)
                }
                viewModel.getFacilityLogs(facilityUuid ?: "")
            }
        }

        // Ends the loading started by getFacility or by a log-changed event; setList replaces all
        // rows.
        viewModel.facilityLogsLive.observe(this) { items ->
            dismissLoading()
            logAdapter.setList(items)
        }
        viewModel.facilityLogDeletedLive.observe(this) { log ->
            val list = logAdapter.data
            // If the uuid is not in the list, nothing is removed.
            val target = list?.indexOfFirst { it.facilityLog.uuid == log.uuid } ?: -1
            if (target != -1) logAdapter.removeAt(target)
        }
        // Any log change elsewhere reloads the whole list.
        LiveBusCenter.observeFacilityLogChangedEvent(this) {
            showLoading()
            viewModel.getFacilityLogs(this.facilityUuid ?: "")
        }
        viewModel.facilityAttrLive.observe(this) { introResponse ->
            dismissLoading()
            // A null response and an empty intro get the same toast.
            if (introResponse == null || introResponse.intro.isNullOrEmpty()) {
                ToastUtils.showLong("没有查询到详情简介")
                return@observe
            }
            // The intro is stored under the "rick_text" key before navigating.
            MmkvStore.put("rick_text", introResponse.intro ?: "")
            navigate("/base/RichTextViewFragment")
        }

        // Only TYPE_MODIFY events that carry an entity replace the shown facility.
        LiveBusCenter.observeFacilityChangedEvent(this) { event ->
            if (event.type == FacilityChangedEvent.TYPE_MODIFY && event.entity != null) {
                facility = event.entity
                refreshView()
            }
        }

        // Runs after every observer is registered, so the first results are handled.
        showLoading()
        viewModel.getFacility(facilityUuid ?: "")
        val adapter = logAdapter
        // Registers the row's tvDel view so that its taps reach onLogItemChildClick with the row
        // position.
        adapter.addChildClickViewIds(R.id.tvDel)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onLogItemChildClick(adapter, baseQuickAdapter, view, position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == 0x6E) {
            data.getSerializableExtra("location_out")
        }
    }
}
