/*
 * Shows the detail page of one micro-station device, picked by the "uuid" argument, and also
 * receives the connection and wake-up progress callbacks as a DeviceListActions. initParams reads
 * the uuid first. In initData, the install-requirement dictionary is requested, and each emission
 * of it starts the device and recycle-log loads, so the requirement list is ready before
 * deviceDetail binds the view. The shared fields device, gps and loRaDevice are filled by these
 * observers and by setDevices, and they are read later by the click handlers and menus. The
 * fragment passes itself to the IMbsProvider in initView and again in onDestroy.
 */
package com.dravivia.module_work.ui.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.adapter.DictGroundItem
import com.elranix.lib_base.adapter.DictSelectChildAdapter
import com.elranix.lib_base.adapter.ImageSelectAdapter
import com.elranix.lib_base.base.callback.OnImageResultCallback
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitleRes
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.source.impl.LoRaDeviceHolder
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.pictureselector.PictureHelper
import com.elranix.lib_base.route.provider.IMbsProvider
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.widget.GridSpaceItemDecoration
import com.dravivia.module_work.R
import com.dravivia.module_work.adapter.RecycleListAdapter
import com.dravivia.module_work.databinding.WorkDevDeployDetailBinding
import com.dravivia.module_work.viewmodel.DevDeployViewModel
import com.luck.picture.lib.config.SelectMimeType
import app.nav.LocationDetailNavigator
import app.callback.DeviceListActions
import com.elranix.lib_base.util.ThemeColors
import data.device.DeviceTableVo
import com.lxj.xpopup.XPopup

/**
 * ARouter builds this fragment from this path string, and other screens navigate to it by the same
 * path.
 */
@Route(path = "/work/MicroStationDeployDetailFragment")
class MicroStationDeployDetailFragment : BaseFragment<WorkDevDeployDetailBinding, DevDeployViewModel>(),
    DeviceListActions {
    /**
     * Shows the install-requirement checklist, which is rebuilt by bindInstallRequirements on
     * every device bind.
     */
    private var dictAdapter: DictSelectChildAdapter? = null
    /**
     * Comes from the device location in bindDeviceDetail and is sent to the location detail
     * screen; it stays null until a device has been bound.
     */
    private var gps: Gps? = null
    private var uuid: String? = null
    /**
     * Holds the device row from the last deviceDetail emission; most actions are wrapped in
     * device?.let, so they do nothing until it loads.
     */
    private var device: Device? = null
    /**
     * Filled by the deployList observer before the device is requested, so bindInstallRequirements
     * has the dictionary entries to mark.
     */
    val dicts: MutableList<SystemDict> = mutableListOf()
    /**
     * Cleared and refilled from viewModel.subDeploys; the same list object is passed to
     * RecycleListAdapter when the adapter is created.
     */
    val subDeploys: MutableList<SystemDict> = mutableListOf()
    val maintainLogs: MutableList<FacilityMaintainLog> = mutableListOf()
    /**
     * The LoRa state of this device from the most recent setDevices call; its bootState sets the
     * status suffix and the map icon.
     */
    private var loRaDevice: LoRaProbeDevice? = null
    private var mbsProvider: IMbsProvider? = null
    private var imageAdapter: ImageSelectAdapter? = null
    /**
     * Lazy, so the adapter is created on first access in initView, after subDeploys already
     * exists.
     */
    private val recycleListAdapter: RecycleListAdapter by lazy {
        RecycleListAdapter(this@MicroStationDeployDetailFragment, subDeploys)
    }

    override fun initView() {
        super.initView()
        setFragmentTitleRes(R.string.work_microbase_detail)
        // The provider comes from ARouter by path; every later call uses ?., so a null result
        // turns the connection features into no-ops.
        mbsProvider =
            ARouter.getInstance().build("/mbs/MbsProvider").navigation() as IMbsProvider?
        mbsProvider?.onFilterChanged(this)
        binding.rvRecord.isNestedScrollingEnabled = false
        binding.rvRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRecord.adapter = recycleListAdapter

        binding.btnConnect.visibility = View.VISIBLE
        // Passes the loaded device to the provider's onItemRemoved; a click before the device has
        // loaded does nothing.
        binding.btnConnect?.clickWithTrigger {
            device?.let {
                mbsProvider?.onItemRemoved(it)
            }
        }
        // The flag icon only forwards its click to the location text, so both share one handler.
        binding.ivPlaceFlag?.clickWithTrigger {
            binding.tvLocation?.performClick()
        }
        binding.tvLocation.clickWithTrigger {
            device?.let {
                // The location detail opens only for deployed devices, because only that status
                // shows the location row.
                if (it.status == Device.STATUS_DEPLOY) {
                    val title = "${it.model_name ?: ""}(${it.sn ?: ""})"
                    val placeDetail = gps
                    val currentDevice = LoRaDeviceHolder.currentDevice
                    // A connected LoRa station decides the icon, otherwise this device's boot state does
                    val icon = if (currentDevice?.loRa != null) {
                        // A statusType of 2 gives the unconnected icon and any other value the
                        // connected icon; with no current LoRa station and bootState 1, the online
                        // icon is used instead.
                        if (currentDevice.loRa?.statusType == 2) com.elranix.lib_base.R.mipmap.icon_micro_station_unconnect else com.elranix.lib_base.R.mipmap.icon_micro_station_connect
                    } else if (loRaDevice?.bootState == 1) {
                        com.elranix.lib_base.R.mipmap.icon_micro_station_online
                    } else {
                        com.elranix.lib_base.R.mipmap.icon_micro_station_unconnect
                    }
                    LocationDetailNavigator.openLocationDetail(
                        requireContext(),
                        Bundle().apply {
                            putSerializable("location_in", placeDetail)
                            putInt("icon", icon)
                            putString("icon_text", title)
                            // Masking with 0xFFFFFF drops the alpha byte, so 0xFF333333 becomes
                            // "#333333", the six-digit form this screen sends.
                            putString("text_color_str", String.format("#%06X", 0xFFFFFF and ThemeColors.textMainColor()))
                        }
                    )
                }
            }
        }
        binding.rvImage.isNestedScrollingEnabled = false
        binding.rvImage.layoutManager = GridLayoutManager(requireContext(), 4)
        // The add callback opens the image picker limited to count images; imageAdapter!! is read
        // only when a click happens, and by then the assignment has finished.
        imageAdapter = ImageSelectAdapter(this, null, onAddClickListener = { it, count ->
            PictureHelper.selectMediaForFragment(
                this,
                SelectMimeType.ofImage(),
                count,
                resultCallback = OnImageResultCallback(imageAdapter!!, this)
            )
        }, onImageClickListener = { _, _ ->
        }, initialMode = ImageSelectAdapter.modeCamera)
        // The grid uses four columns with dp_4 spacing both horizontally and vertically, matching
        // the GridLayoutManager span of 4.
        binding.rvImage.addItemDecoration(GridSpaceItemDecoration(4,resources.getDimension(R.dimen.dp_4).toInt(),resources.getDimension(R.dimen.dp_4).toInt()))
        binding.rvImage.adapter = imageAdapter
        val rvRequest = binding.rvRequest
        rvRequest.isNestedScrollingEnabled = false
        rvRequest.layoutManager = LinearLayoutManager(requireContext())
        dictAdapter = DictSelectChildAdapter()
        rvRequest.adapter = dictAdapter

        // The menu set depends on status: a recycled device with recycle_status
        // STATUS_RECYCLEED_OK gets the deployable menu, another recycled device gets
        // download-only, deployed gets the default, and undeployed or unknown gets the recyclable
        // menu.
        setFragmentRightIcon(R.mipmap.base_icon_filter_black) {
            device?.let {
                val menus = when (it.status) {
                    Device.STATUS_UNDEPLOY -> {
                        MicroStationDeployDetailMoreMenu.createRecyclableStatus()
                    }

                    Device.STATUS_DEPLOY -> {
                        MicroStationDeployDetailMoreMenu.createDefaultStatus()
                    }

                    Device.STATUS_RECYCLEED -> {
                        if (it.recycle_status == Device.STATUS_RECYCLEED_OK) {
                            MicroStationDeployDetailMoreMenu.createDeployableStatus()
                        } else {
                            MicroStationDeployDetailMoreMenu.createDownloadOnlyStatus()
                        }
                    }

                    else -> {
                        MicroStationDeployDetailMoreMenu.createRecyclableStatus()
                    }
                }

                // The popup anchors to the toolbar's right icon, shifted 6dp up and to the left,
                // and does not request focus.
                XPopup.Builder(requireContext())
                    .dismissOnBackPressed(true)
                    .offsetX(-SizeUtils.dp2px(6f))
                    .offsetY(-SizeUtils.dp2px(6f))
                    .hasShadowBg(true)
                    .atView(getView()?.findViewById(R.id.toolbar_right_icon))
                    .isRequestFocus(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        MicroStationDeployDetailMoreMenu(requireContext(), menus) { menuType ->
                            when (menuType) {
                                // Each menu key calls one private action below; keys not listed
                                // here are ignored.
                                MicroStationDeployDetailMoreMenu.deployKey -> navigateToAdd()
                                MicroStationDeployDetailMoreMenu.recycleKey -> navigateToRecycle()
                                MicroStationDeployDetailMoreMenu.downloadCodeKey -> downloadCode()
                                MicroStationDeployDetailMoreMenu.editKey -> edit()
                                MicroStationDeployDetailMoreMenu.delKey -> confirmDelete()
                            }
                        }
                    )
                    .show()
            }
        }
    }

    override fun initParams() {
        super.initParams()
        // A missing argument leaves uuid null, and the loads below then send an empty string to
        // the view model.
        arguments?.let {
            uuid = it.getString("uuid")
        }
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the dictionary and requests the device and recycle log again, so
        // the checklist always binds against current entries.
        viewModel.deployList.observe(this) {
            dicts.clear()
            dicts.addAll(it?.filterNotNull() ?: emptyList())
            viewModel.getDevice(deviceUuid = uuid ?: "")
            viewModel.getDeviceRecycleLog(uuid ?: "")
        }
        // A refresh event reloads the device and its recycle log but keeps the cached dictionary.
        LiveBusCenter.observeRefreshDataEvent(
            this, func = {
                viewModel.getDevice(deviceUuid = uuid ?: "")
                viewModel.getDeviceRecycleLog(uuid ?: "")
            })
        // After a delete, a refresh is broadcast so other listening screens reload before this one
        // closes.
        viewModel.deleteDone.observe(this) {
            LiveBusCenter.refreshDataEvent()
            back()
        }
        viewModel.subDeploys.observe(this) {
            it?.let {
                subDeploys.clear()
                // A null emission keeps the previous entries rather than clearing them.
                subDeploys.addAll(it.filterNotNull())
            }
        }
        viewModel.recycleLogs.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Only the first recycle log is shown; a null or empty result leaves the list as
                // it was.
                recycleListAdapter.setList(mutableListOf(it.first()))
            }
        }
        viewModel.deviceDetail.observe(this) {
            // Hides the loading indicator shown at the end of initData, so loading stays visible
            // until the first device result arrives.
            dismissLoading()
            bindDeviceDetail(it)
        }
        // showLoading runs before the requirement request that starts the whole load chain through
        // the deployList observer.
        viewModel.loadDeviceRecycleStatus()
        showLoading()
        viewModel.getDeloyRequirements("dev_inst_install_requirements")
    }

    /**
     * Binds one device result; a null result clears only the receiver name and leaves the other
     * views as they were.
     */
    private fun bindDeviceDetail(data: DeviceTableVo?) {
        binding.tvDeployUser.text = data?.receivedUser?.realName ?: ""
        device = data?.table
        device?.let {
            bindInstallRequirements(dicts, it)
            // imgUrl holds a JSON list of MediaBean that fills the image grid.
            imageAdapter?.setList(JsonUtil.fromJsonList(it.imgUrl, MediaBean::class.java))
            gps = it.locationToGps()
            binding.tvSn?.text = it.sn
            binding.tvModel?.text = it.model_name
            binding.tvDate?.text = it.bn
            binding.tvDeployDate.text = it.receivedDate ?: ""
            // Sets the base status text here; updateStatusText later rewrites the same view with a
            // boot-state suffix when setDevices arrives.
            when (it.status) {
                Device.STATUS_UNDEPLOY -> {
                    binding.tvStutas?.text = "未部署"
                }

                Device.STATUS_DEPLOY -> {
                    binding.tvStutas?.text = "部署使用中"
                    binding.tvStutas?.setTextColor(ColorUtils.getColor(R.color.app_main_second_green))
                    binding.tvLocationLabel?.visibility = View.VISIBLE
                    binding.tvLocation?.visibility = View.VISIBLE
                    binding.ivPlaceFlag?.visibility = View.VISIBLE
                    binding.tvLocation?.let { tv ->
                        tv.text = LocationUtils.formatLocationWithAltitude(
                            latitude = it.latitude?:0.0,
                            longitude = it.longitude?:0.0,
                            altitue = it.altitude?:0.0
                        )
                    }
                }

                Device.STATUS_RECYCLEED -> {
                    binding.deployInfoView.visibility = View.VISIBLE
                    binding.tvStutas?.text = "已回收"
                }

                else -> {
                    binding.tvStutas?.text = "未知"
                }
            }
            // A null remark is shown as "无".
            binding.tvRemark?.text = it.remark ?: "无"
        }
    }

    /**
     * Makes one DictGroundItem per dictionary entry and marks it selected when its dic_key appears
     * in the comma-separated installRequirements. For example, "a,c" against keys a, b, c selects
     * a and c. Matching is exact, so "a, c" would not match c because of the space. Null
     * requirements leave every entry unselected.
     */
    private fun bindInstallRequirements(
        dicts: MutableList<SystemDict>?,
        it: Device?
    ) {
        val directionItems = mutableListOf<DictGroundItem>()
        val keys = it?.installRequirements?.split(",")?.toList() ?: emptyList()
        dicts?.forEach {
            directionItems.add(DictGroundItem(1, it, keys.contains(it.dic_key)))
        }
        dictAdapter?.setList(directionItems)
    }

    /**
     * Puts the connection panel in its initial connecting state: spinner shown, result icon and
     * close button hidden, and the wait text cleared.
     */
    override fun clearSelection() {
        binding.ivClose?.visibility = View.GONE
        binding.tvWaitTime?.text = ""
        binding.connectStateView?.visibility = View.VISIBLE
        binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
        binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.text_main_color))
        binding.progressIndicator.visibility = View.VISIBLE
        binding.ivConnectResult?.visibility = View.GONE
        binding.tvConnectSn.text = "连接中，请稍候！"
        binding.tvConnectResult.text = ""
    }

    /**
     * position is a stage code, not a list index: 0 means connecting, 1 means connected, and any
     * other value means failure.
     */
    override fun updateItem(position: Int, deviceTable: Device) {
        if (position == 0) {
            binding.ivClose?.visibility = View.GONE
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            binding.tvConnectSn.text = "${deviceTable.sn}连接中，请稍候！"
            binding.tvConnectResult.text = ""
        } else if (position == 1) {
            binding.progressIndicator.visibility = View.GONE
            binding.tvConnectSn.text = "${deviceTable.sn} 连接成功！"
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.successColor))
            binding.ivConnectResult.setImageResource(R.mipmap.icon_mbs_connect_result_success)
            binding.ivConnectResult.visibility = View.VISIBLE
            binding.tvConnectResult?.text = ""
            // On success the panel hides after 500 ms and the provider is told
            // onLoadingChanged(true).
            binding.connectStateView.postDelayed({
                binding.connectStateView.visibility = View.GONE
                mbsProvider?.onLoadingChanged(true)
            },500)
        } else {
            binding.progressIndicator.visibility = View.GONE
            binding.ivConnectResult.visibility = View.VISIBLE
            binding.tvConnectSn.text = "${deviceTable.sn} 连接失败！"
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.md_theme_red))
            binding.ivConnectResult.setImageResource(R.mipmap.icon_mbs_connect_result_fail)
            binding.tvConnectResult?.text = ""
            binding.ivClose?.visibility = View.VISIBLE
            // The close button hides the panel, restores the result text color and reports
            // onLoadingChanged(false); the listener is set again on each failure.
            binding.ivClose?.clickWithTrigger {
                binding.connectStateView.visibility = View.GONE
                binding.ivClose?.visibility = View.GONE
                binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                mbsProvider?.onLoadingChanged(false)
            }
        }
    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    override fun setDevices(devices: List<MbsDeviceLoRa>?) {
        // Picks the last LoRa entry whose device uuid equals this device's; no match, or a null
        // list, gives null and an empty status suffix.
        loRaDevice = devices?.lastOrNull { it.device.uuid == device?.uuid }?.loRa
        updateStatusText(loRaDevice)
    }

    /**
     * Adds the boot state to the status text: bootState 0 on a deployed device gives "部署使用中_睡眠中".
     * An unknown status shows only the suffix, and nothing changes while device is null.
     */
    private fun updateStatusText(loRaDevice: LoRaProbeDevice?) {
        val onStatus = when (loRaDevice?.bootState) {
            0 -> {
                "_睡眠中"
            }

            1 -> {
                "_已开启"
            }

            else -> {
                ""
            }
        }
        device?.let {
            when (it.status) {
                Device.STATUS_UNDEPLOY -> {
                    binding.tvStutas?.text = "未部署${onStatus}"
                }

                Device.STATUS_DEPLOY -> {
                    binding.tvStutas?.text = "部署使用中${onStatus}"
                }

                Device.STATUS_RECYCLEED -> {
                    binding.tvStutas?.text = "已回收${onStatus}"
                }

                else -> {
                    binding.tvStutas?.text = onStatus
                }
            }
        }
    }


    /**
     * A wake-up stage code: 0 means waking, 1 means woken and -1 means failure; any other value
     * leaves the panel unchanged.
     */
    override fun insertItem(position: Int, deviceTable: Device) {
        if (position == 0) {
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            binding.tvConnectSn.text = "${deviceTable.sn}唤醒中，请稍候！"
            binding.tvConnectResult.text = ""
        } else if (position == 1) {
            //唤醒成功
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
            binding.tvConnectSn.text = "${deviceTable.sn} "
            binding.tvConnectResult.text = "唤醒成功！"
            binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.successColor))
        } else if (position == -1) {
            binding.tvConnectSn.text = "${deviceTable.sn} "
            binding.tvConnectResult.text = "唤醒失败！"
            binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.errorColor))
            // Failure hides the spinner and shows the fail icon, and the close button dismisses
            // the panel the same way as a connection failure does.
            binding.progressIndicator.visibility = View.GONE
            binding.ivConnectResult.visibility = View.VISIBLE
            binding.tvConnectSn.setTextColor(ColorUtils.getColor(R.color.md_theme_red))
            binding.ivConnectResult.setImageResource(R.mipmap.icon_mbs_connect_result_fail)
            binding.ivClose?.visibility = View.VISIBLE
            binding.ivClose?.clickWithTrigger {
                binding.connectStateView.visibility = View.GONE
                binding.ivClose?.visibility = View.GONE
                binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                mbsProvider?.onLoadingChanged(false)
            }
        }
    }


    /**
     * Asks for confirmation before connecting; removeOther switches the wording to replacing a
     * station that is already connected, and only the confirm button calls onItemEdited.
     */
    override fun removeItem(deviceTable: Device, removeOther: Boolean) {
        XPopup.Builder(context).hasShadowBg(true)
            .asConfirm(
                "连接提示",
                buildString {
                    if (removeOther) {
                        append("当前已连接微基站，确定切换至")
                        append(deviceTable.sn)
                        append("吗？")
                    } else {
                        append("是否连接至该微基站")
                        append(deviceTable.sn)
                        append("？")
                    }
                },
                "取消",
                "确认",
                {
                    mbsProvider?.onItemEdited(deviceTable)
                }, {
                },
                false,
                R.layout.base_comfirm_dialog
            )
            .show()
    }

    override fun selectPosition(position: Int) {
        // The value passed in is shown as a count of seconds next to the connection panel.
        binding.tvWaitTime?.text = "${position}s"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            when (requestCode) {
                110 -> {
                    val placeDetail =
                        it.getSerializableExtra("location_out")
                }
            }
        }
    }

    override fun onDestroy() {
        // Hands this fragment to the provider before the base class tears the fragment down.
        mbsProvider?.onSelectionChanged(this)
        super.onDestroy()
    }

    /**
     * Deployed devices cannot be deleted. The check runs again in the confirm callback because a
     * deviceDetail emission can replace device while the dialog is open.
     */
    private fun confirmDelete() {
        if (device?.status == Device.STATUS_DEPLOY) {
            ToastUtils.showShort("已部署无法删除")
            return
        } else {
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asConfirm(
                    "删除微基站",
                    "删除微基站后无法恢复，确认删除吗？",
                    "取消",
                    "确定",
                    {
                        if (device?.status == Device.STATUS_DEPLOY) {
                            ToastUtils.showShort("已部署无法删除")
                        } else {
                            // The delete is a soft delete: the row is marked deleted and unsynced
                            // with a new update_time, and then passed to the view model.
                            device?.sync = 1
                            device?.is_deleted = 1
                            device?.update_time = DateTimeUtils.getNowDateTime()
                            viewModel.deleteDeviceDeploy(device!!)
                        }
                    },
                    { },
                    false,
                    R.layout.base_comfirm_dialog
                ).show()
        }
    }

    private fun navigateToAdd() {
        // Passes the uuid, or an empty string if it is null, together with the current device,
        // which may be null before loading finishes.
        val bundle = bundleOf(
            "uuid" to (uuid ?: ""),
            "device" to device
        )
        navigateTo("/work/MicroStationDeployAddFragment", bundle)
    }

    private fun downloadCode() {

    }

    /**
     * A recycled device is edited on the recycle screen; every other status goes to the add
     * screen.
     */
    private fun edit() {
        if (device?.status == Device.STATUS_RECYCLEED) {
            val bundle = bundleOf(
                "uuid" to uuid,
                "device" to device
            )
            navigateTo("/work/DeviceRecycleFragment", bundle)
        } else {
            navigateToAdd()
        }
    }

    private fun navigateToRecycle() {
        // Opens the recycle screen with the same uuid and device bundle used by navigateToAdd.
        val bundle = bundleOf(
            "uuid" to (uuid ?: ""),
            "device" to device
        )

        navigateTo("/work/DeviceRecycleFragment", bundle)
    }
}
