/*
 * Shows probe devices on a map, keeps those with out-of-range coordinates in a separate error
 * list, and runs the connect flow for a tapped device. A tap goes through the checks in
 * updateMapDevices and then either to wakeUpMbs, which sends a LoRa wake-up on the IO dispatcher,
 * or to connectToDevice. Both create pendingConnect and start a one-second Timer whose ticks post
 * updateConnectProgress to the UI thread, where connectStep and a progress counter decide whether
 * the attempt ends in success (connectedDevice set, detail opened) or failure. Callers feed in
 * updateDeviceList, updateDeviceAddress and updateDeviceStatus; an address that fills ip is what
 * lets a timer tick mark the attempt connected. Download progress comes from an
 * MbsDirFileDownloader listener registered and removed through EventBus events. deviceList,
 * pendingConnect and connectStep are shared by the UI thread, the Timer thread and the wake-up
 * coroutine.
 */
package com.ej.mbs.assistant.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.mbs.adapter.MbsErrLocAdapter
import com.blankj.utilcode.util.ColorUtils
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsFileClassify
import com.elranix.lib_base.data.bean.mbs.MbsFileDownloadEvent
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.data.source.impl.MbsFileListener
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.blankj.utilcode.util.NetworkUtils as NetworkUtil
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.util.UsbUtils
import com.elranix.lib_base.widget.map.UserLocationOverlay
import com.dravivia.mbs.R
import com.dravivia.mbs.databinding.MbsDeviceMapFragmentBinding
import com.dravivia.mbs.model.ClickMbsConnect
import com.dravivia.mbs.model.ConnectStep
import com.dravivia.mbs.model.LoRaWakeUpResponse
import com.dravivia.mbs.model.MbsFindResponse
import com.dravivia.mbs.ui.MbsMainFragment
import com.dravivia.mbs.viewmodel.MbsDeviceModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lora.LoRaCommands
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import java.util.Timer
import java.util.TimerTask

class MbsDeviceListFragment : BaseFragment<MbsDeviceMapFragmentBinding, MbsDeviceModel>() {
    private var locationOverlay: UserLocationOverlay? = null
    private var downloadListener: MbsFileListener? = null
    private var pulseAnimator: ObjectAnimator? = null
    private var followingLocation = false
    /**
     * Set only when an attempt succeeds, in the delayed success runnable and in
     * onConnectCompleted, and cleared by onSwitchConfirmed; tapping this device's marker wakes it
     * or opens its detail instead of starting a new connection.
     */
    private var connectedDevice: LoRaProbeDevice? = null
    private var connectTimer: Timer? = null
    /**
     * The attempt in progress. It is non-null from wakeUpMbs or the powered branch of
     * connectToDevice until success, failure, a confirmed switch or onDestroyView, and it is read
     * on the Timer thread by each tick.
     */
    private var pendingConnect: ClickMbsConnect? = null
    /**
     * Set true only by onSwitchConfirmed, so that the connectToDevice call that follows wakes an
     * unpowered device without the confirm dialog; both the auto-wake branch and the powered
     * branch reset it to false.
     */
    private var autoWakeUp = false
    /**
     * Holds only devices whose coordinates passed the range check in updateDeviceList; the map
     * draws this list, and the sn lookups for addresses and status run against it.
     */
    private var deviceList = mutableListOf<LoRaProbeDevice>()
    private val errorAdapter: MbsErrLocAdapter by lazy { MbsErrLocAdapter() }
    /**
     * Moves idle → wakeUpIng (wakeUpMbs) → wakeUpSuccess or wakeUpFailed (coroutine result) →
     * connectting (first powered tick with no ip) → idle; connectToDevice on a powered device goes
     * straight to connectting.
     */
    private var connectStep = ConnectStep.idle

    //经纬度范围
    private var minLatitude = 3.8
    /**
     * Bounds are exclusive tests in updateDeviceList (> max, < min), so a value equal to a bound
     * is kept: latitude 53.6 stays on the map, while 53.61 or 3.79 goes to the error list.
     */
    private var minLongitude = 73.6
    private var maxLatitude = 53.6
    private var maxLongitude = 135.1

    override fun onBindingAttached() {
        super.onBindingAttached()
    }

    /**
     * Before deciding, copies port, ip and mac from each deviceList entry with the same sn onto
     * the tapped object; with duplicate sns the last match wins.
     */
    fun connectToDevice(clickMbs: LoRaProbeDevice) {
        deviceList.forEach { mbs ->
            if (mbs.sn == clickMbs.sn) {
                clickMbs.port = mbs.port
                clickMbs.ip = mbs.ip
                clickMbs.mac = mbs.mac
            }
        }
        if (!clickMbs.onPower()) {
            if (autoWakeUp) {
                wakeUpMbs(clickMbs)
                autoWakeUp = false
            } else {
                // Clearing ip means no timer tick can call connected() until updateDeviceAddress
                // supplies a fresh address after the wake-up.
                clickMbs.ip = null
                // Confirm runs wakeUpMbs. Cancel leaves nothing pending and connectStep unchanged.
                showConnectDialog(clickMbs) { wakeUpMbs(clickMbs) }
            }
        } else {
            autoWakeUp = false
            showConnectingState(clickMbs)
            connectStep = ConnectStep.connectting
            // A fresh ClickMbsConnect stamped with the current time replaces any earlier attempt.
            pendingConnect = ClickMbsConnect(clickMbs, System.currentTimeMillis())
            // Returns early if a timer already exists, so a running timer simply picks up this new
            // pendingConnect on its next tick.
            startConnectTimer()
            // With an ip already known, connected() is called at once instead of waiting for a
            // tick, so the first tick can reach the success branch of updateConnectProgress.
            if (!TextUtils.isEmpty(clickMbs.ip)) {
                pendingConnect?.connected()
            }

        }
    }

    private fun requestLocationPermission(onGranted: (Boolean) -> Unit) {
        // Passes on only the granted flag and drops the callback's other two arguments.
        PermissionUtil.requestLocationPermissionIfNeeded(null, this) { granted, _, _ ->
            onGranted(granted)
        }
    }

    /**
     * Checks in order: an offline tile source ends with a toast; then no wifi and no mobile data
     * ends with a toast; only then is the zoom download dialog opened.
     */
    fun checkDownloadNetwork() {
        if (!isViewReady()) return
        binding.mapView?.curMapTileSourceBean?.let { mapTileSourceBean ->
            if (mapTileSourceBean.loadMapOffline) {
                showInfoToast("当前加载的是离线地图，无需下载")
                return

            }
        }
        if (!NetworkUtil.isWifiConnected() && !NetworkUtil.isMobileData()) {
            showInfoToast("请连接wifi或者移动网络")
            return
        }
        // Comparing with true makes a null result count as not downloading.
        if (binding.mapView?.isDownloading() != true) {
            binding.mapView?.showZoomDownloadDialog()
        }

    }

    /**
     * 更新地图上的设备
     */
    fun updateMapDevices(startDevice: LoRaProbeDevice?) {
        // Checks run in this order. Tapping the connected device wakes it or opens its detail.
        // After that, low battery, power off while idle, a running download and an attempt
        // already in progress each end the tap before any switch dialog or new connection.
        binding.mapView?.showProbeDevices(deviceList, startDevice) { clickLoRaDev ->
            if (connectedDevice != null && clickLoRaDev.sn == connectedDevice?.sn) {
                if (!clickLoRaDev.onPower()) {
                    // Same as the unpowered path of connectToDevice: ip is cleared so the attempt
                    // waits for a new address after the wake-up.
                    connectedDevice!!.ip = null
                    Log.e(logTag, "===wakeUpMbs====")
                    wakeUpMbs(connectedDevice!!)
                } else {
                    (parentFragment as? MbsMainFragment)?.openDeviceDetail(connectedDevice!!)
                }
                return@showProbeDevices
            }
            if (clickLoRaDev.powerLow()) {
                showToast("当前电量过低，无法连接，请联系售后人员！")
                return@showProbeDevices
            }
            // When nothing is connected, pending or downloading, a device that is not powered is
            // woken directly, without the confirm dialog used in connectToDevice.
            if (!clickLoRaDev.onPower() && connectedDevice == null && pendingConnect == null && !MbsDirFileDownloader.getInstance().isRunning()) {
                wakeUpMbs(clickLoRaDev)
                return@showProbeDevices
            }
            if (MbsDirFileDownloader.getInstance().isRunning()) {
                showToast("当前正在下载文件，需取消方可切换")
                return@showProbeDevices
            }
            // For a different device while an attempt is pending, any of the four active steps
            // asks to switch; at other steps the dialog opens only if the connected device differs
            // from the pending one, otherwise control falls through.
            if (pendingConnect != null) {
                if (pendingConnect!!.clickMbs.sn == clickLoRaDev.sn) {
                    showToast("正在连接中...")
                    return@showProbeDevices
                } else {
                    if (connectStep == ConnectStep.wakeUpSuccess || connectStep == ConnectStep.wakeUpFailed || connectStep == ConnectStep.wakeUpIng || connectStep == ConnectStep.connectting) {
                        showSwitchDialog(clickLoRaDev)
                        return@showProbeDevices
                    } else {
                        if (connectedDevice != null && connectedDevice!!.sn != pendingConnect!!.clickMbs.sn) {
                            showSwitchDialog(clickLoRaDev)
                            return@showProbeDevices
                        }
                    }
                }
            }
            // Any connected device other than the tapped one asks to switch.
            if (connectedDevice != null && connectedDevice!!.sn != clickLoRaDev.sn) {
                showSwitchDialog(clickLoRaDev)
                return@showProbeDevices
            }
            // At this point connectedDevice is null, because every case with a connected device
            // returned above.
            connectToDevice(clickLoRaDev)
        }
    }

    private fun getAdapter(): MbsErrLocAdapter {
        return errorAdapter
    }

    /**
     * 初始化定位图标
     */
    private fun initLocationOverlay(userIcon: MapUserIcon) {
        // Removes and detaches any earlier overlay before building a new one, so repeated icon
        // events do not stack overlays; with no map view it only stops location updates.
        locationOverlay?.let {
            binding.mapView?.overlays?.remove(it)
            binding.mapView?.let { mapView ->
                it.onDetach(mapView)
            } ?: it.disableMyLocation()
        }
        val gpsMyLocationProvider: GpsMyLocationProvider =
            object : GpsMyLocationProvider(context) {
                // Location fixes move the map only while followingLocation is true, so a map touch
                // stops the view from chasing the user.
                override fun onLocationChanged(location: Location) {
                    super.onLocationChanged(location)
                    if (followingLocation) {
                        onLocationReceived(location)
                    }
                }
            }
        locationOverlay = UserLocationOverlay(
            gpsMyLocationProvider,
            binding.mapView,
            activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager,
            userIcon.avatarBm,
            userIcon.bgBm,
        ).apply {
            // The overlay starts receiving fixes but does not follow; following is turned on only
            // by btnLocation.
            enableMyLocation()
            disableFollowLocation()
        }
        binding.mapView?.overlays?.add(locationOverlay)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        binding.run {
            rvErrLocMbs.layoutManager = LinearLayoutManager(requireContext())
            rvErrLocMbs.adapter = getAdapter()
            mapView.initSimple()
            // refresh runs here and again at 259 once location permission is granted.
            viewModel.refresh()
        }
        binding.tvDownloadList.clickWithTrigger {
            // The download list opens only for a connected device, which is passed as a
            // Serializable under the key "mbs".
            if (connectedDevice != null) {
                val bundle = Bundle()
                bundle.putSerializable("mbs", connectedDevice!!)
                startContainerActivity("/mbs/MbsDeviceDirFileFragment", bundle)
            }

        }
        // Any touch on the map ends following; returning false lets the map still handle the
        // gesture.
        binding.mapView?.setOnTouchListener { _, _ ->
            followingLocation = false
            locationOverlay?.disableFollowLocation()
            false
        }

        binding.btnLocation.clickWithTrigger {
            // Following is turned on before the permission answer. The jump to the current
            // position happens only if permission is granted and the location service is on.
            locationOverlay?.enableFollowLocation()
            followingLocation = true
            PermissionUtil.requestLocationPermission(fragment = this) { granted, _, _ ->
                if (granted) {
                    // 确保定位服务已开启
                    if (LocationUtils.isLocationEnabled(activity)) {
                        onLocationReceived(LocationUtils.getCurrentLocation())
                    }
                }
            }
        }
        requestLocationPermission { granted ->
            if (granted) {
                viewModel.refresh()
            }
        }
        // Sets the scan hint once with refreshPageState false; onScanStateChanged and a non-empty
        // device list update it later.
        updateScanHint(false)

    }

    fun refreshMapDevice(mbs: LoRaProbeDevice) {
        if (!isViewReady()) return
        updateMapDevices(mbs)

    }

    override fun readArguments() {
        super.readArguments()
    }

    private fun onLocationReceived(location: Location?) {
        // The flag is set even when location is null; only a non-null fix animates the map to zoom
        // 13.
        followingLocation = true
        location?.let {
            binding.mapView?.animateToPoint(GeoPoint(it), 13.0)
        }
    }


    /**
     * 连接完成
     */
    fun onConnectCompleted() {
        // Does nothing without a pending attempt. When called from the success runnable,
        // connectedDevice has already been set from the same pendingConnect, and this clears
        // pendingConnect before the runnable's own reset.
        pendingConnect?.let { connect ->
            connectedDevice = connect.clickMbs
            stopConnectTimer()
            pendingConnect = null
            connectedDevice?.let {
                if (parentFragment is MbsMainFragment) {
                    (parentFragment as MbsMainFragment).openDeviceDetail(it)
                }
            }

        }
    }

    private fun startDownloadListener() {
        // Removing the previous listener first keeps a second start event from registering two
        // listeners.
        if (downloadListener != null) {
            MbsDirFileDownloader.getInstance().removeListener(downloadListener!!)
        }
        // Each of the three progress callbacks ignores its own arguments and redraws from the
        // downloader's totals; errors update nothing.
        val listener = object : MbsFileListener {
            override fun onFileStart(classify: MbsFileClassify) {
                updateDownloadProgress(classify)
            }

            override fun onFileEnd(classify: MbsFileClassify) {
                updateDownloadProgress(classify)
            }

            override fun onFileProgress(
                classify: MbsFileClassify,
                position: Int,
                progress: Float,
                current: Int,
                success: Int,
                fail: Int,
                downloaded: Long,
                total: Long
            ) {
                updateDownloadProgress(classify)
            }

            override fun onFileError(classify: MbsFileClassify, code: Int?, message: String?) {
            }
        }
        downloadListener = listener
        MbsDirFileDownloader.getInstance().addListener(listener)
    }

    override fun initObservers() {
        super.initObservers()
        // Every emission rebuilds the location overlay with the new avatar and background bitmaps.
        viewModel.mapUserIconEvent.observe(this) { icon ->
            initLocationOverlay(icon!!)
        }
    }

    /**
     * Rebuilds deviceList from the incoming list, keeping the previous entries in localMbsList
     * only to carry addresses over. A null or empty input clears the map list and hides the error
     * panel.
     */
    fun updateDeviceList(netMbsList: List<LoRaProbeDevice>?) {
        val localMbsList = mutableListOf<LoRaProbeDevice>()
        localMbsList.addAll(deviceList)
        deviceList.clear()
        val errLocList = mutableListOf<LoRaProbeDevice>()
        val filterDeviceList = mutableListOf<LoRaProbeDevice>()
        netMbsList?.forEach { mbs ->
            if ((mbs.latitude == 0.0 && mbs.longitude == 0.0) || mbs.latitude > maxLatitude || mbs.latitude < minLatitude || mbs.longitude > maxLongitude || mbs.longitude < minLongitude) {
                errLocList.add(mbs)
            } else {
                filterDeviceList.add(mbs)
            }
        }
        deviceList.addAll(filterDeviceList)
        if (deviceList.isNotEmpty()) {
            updateScanHint(false)
        }

        // An incoming entry with no ip inherits ip, port and mac from the previous entry with the
        // same sn, so a list refresh keeps addresses learned through updateDeviceAddress.
        deviceList.forEach { mbs ->
            localMbsList.forEach { localMbs ->
                if (localMbs.sn == mbs.sn) {
                    if (TextUtils.isEmpty(mbs.ip)) {
                        mbs.ip = localMbs.ip
                        mbs.port = localMbs.port
                        mbs.mac = localMbs.mac
                    }
                }
            }
        }
        // Walks netMbsList rather than deviceList, so entries in the error list also take the
        // connected device's status.
        netMbsList?.forEach { mbs ->
            connectedDevice?.let { connected ->
                if (mbs.sn == connected.sn) {
                    mbs.statusType = connected.statusType
                }
            }
        }
        // The data steps above always run; only the UI steps below are skipped when the view is
        // not ready.
        if (!isViewReady()) return
        getAdapter().setList(errLocList)
        binding.llErrLocMbs?.visibility = if (errLocList.isEmpty()) View.GONE else View.VISIBLE
        updateMapDevices(null)
    }

    private fun showConnectingState(clickMbs: LoRaProbeDevice) {
        binding.run {
            connectStateView?.visibility = View.VISIBLE
            ivConnectResult.visibility = View.GONE
            progressIndicator.visibility = View.VISIBLE
            tvProgress.visibility = View.VISIBLE
            tvConnectResult.text = "${clickMbs.sn}连接中，请稍等！"
        }
    }

    /**
     * Confirm leads to onSwitchConfirmed; cancel does nothing.
     */
    private fun showSwitchDialog(nowLoRaDev: LoRaProbeDevice) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "连接提示",
                "当前已连接微基站，确定切换至${nowLoRaDev.sn}吗？",
                "取消",
                "确认",
                { onSwitchConfirmed(nowLoRaDev) },
                {},
                false,
                R.layout.base_comfirm_dialog
            )
            .show()
    }

    /**
     * Teardown order matters. The old device's status is reset and pushed into deviceList before
     * connectedDevice is cleared, because updateStatusFromDevice needs it. The cancel event then
     * hides the download button and removes the listener through onMbsFileStateEvent. autoWakeUp
     * makes the final connectToDevice wake an unpowered device without a dialog.
     */
    private fun onSwitchConfirmed(mbs: LoRaProbeDevice) {
        if (parentFragment is MbsMainFragment) {
            (parentFragment as MbsMainFragment).selectedDevice = null
        }
        connectedDevice?.statusType = 0
        binding.tvDownloadList?.visibility = View.GONE
        updateStatusFromDevice(connectedDevice)
        connectStep = ConnectStep.idle
        connectedDevice = null
        pendingConnect = null
        MbsDirFileDownloader.getInstance().cancelAll()
        EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeCancel))
        autoWakeUp = true
        connectToDevice(mbs)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return super.isLazyLoadEnabled()
    }

    private fun showConnectDialog(clickMbs: LoRaProbeDevice, enableListener: () -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "连接提示",
                "是否连接至该微基站${clickMbs.sn}？",
                "取消",
                "确认",
                { enableListener() },
                {},
                false,
                R.layout.base_comfirm_dialog
            )
            .show()
    }

    /**
     * The Timer runs on its own thread, first at once and then every 1000 ms. Only one is kept,
     * and stopConnectTimer ends it on success, failure, or onDestroyView.
     */
    private fun startConnectTimer() {
        if (connectTimer != null) return
        connectTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    pendingConnect?.let { pc ->
                        if (!TextUtils.isEmpty(pc.clickMbs.ip) && pc.clickMbs.onPower()) {
                            pc.connected()
                        }
                        // Posts to connectStateView because views may only be changed on the UI
                        // thread.
                        showConnectState(pc)
                    }
                }
            }, 0, 1000)
        }
    }

    private fun stopConnectTimer() {
        connectTimer?.cancel()
        connectTimer = null
    }

    private fun stopDownloadListener() {
        downloadListener?.let {
            MbsDirFileDownloader.getInstance().removeListener(it)
        }
        downloadListener = null
    }

    fun updateDeviceStatus(find: MbsFindResponse) {
        // Redraws the map only when some matching entry's statusType actually changed.
        var hasChange = false
        deviceList.forEach { device ->
            if (device.sn == find.DeviceName) {
                if (device.statusType != find.statusType) {
                    device.statusType = find.statusType
                    hasChange = true
                }
            }
        }
        if (hasChange && deviceList.isNotEmpty() && isViewReady()) {
            updateMapDevices(null)
        }
    }

    private fun showConnectState(pc: ClickMbsConnect) {
        binding.connectStateView?.post { updateConnectProgress(pc) }
    }

    /**
     * 刷新连接进度和连接结果
     */
    private fun updateConnectProgress(clickConnect: ClickMbsConnect) {
        binding.run {
            if (connectStep == ConnectStep.wakeUpIng) {
                tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                tvConnectSn.text = "${clickConnect.clickMbs.sn}唤醒中，请稍候！"
                tvConnectResult.text = ""
            } else if (connectStep == ConnectStep.connectting) {
                tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                tvConnectSn.text = "${clickConnect.clickMbs.sn}连接中，请稍候！"
                tvConnectResult.text = ""
            }
            // Progress grows faster while powered: +5 up to 80 and then +1 up to 98, with 100 once
            // ip is known. Unpowered: +5 up to 50 and then +1, so 50 becomes 55, then 56, 57 and
            // so on to 98, one per second.
            if (clickConnect.clickMbs.onPower()) {
                if (connectStep == ConnectStep.wakeUpSuccess) {
                    tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                    tvConnectSn.text = "${clickConnect.clickMbs.sn} "
                    tvConnectResult.text = "唤醒成功！"
                    tvConnectResult.setTextColor(ColorUtils.getColor(R.color.successColor))
                } else if (connectStep == ConnectStep.wakeUpFailed) {
                    tvConnectSn.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                    tvConnectSn.text = "${clickConnect.clickMbs.sn} "
                    tvConnectResult.text = "唤醒失败！"
                    tvConnectResult.setTextColor(ColorUtils.getColor(R.color.errorColor))
                }
                if (TextUtils.isEmpty(clickConnect.clickMbs.ip)) {
                    // The first powered tick after a successful wake-up switches the step to
                    // connectting, so the next tick shows the connecting text.
                    if (connectStep == ConnectStep.wakeUpSuccess) {
                        connectStep = ConnectStep.connectting
                    }
                    if (clickConnect.connectProgress <= 80) {
                        clickConnect.connectProgress += 5
                    } else if (clickConnect.connectProgress < 98) {
                        clickConnect.connectProgress += 1
                    }
                } else {
                    clickConnect.connectProgress = 100
                }
            } else if (clickConnect.connectProgress <= 50) {
                clickConnect.connectProgress += 5
            } else if (clickConnect.connectProgress < 98) {
                clickConnect.connectProgress += 1
            }
            // On success the timer stops and the result stays visible for 800 ms before the device
            // is committed as connected and the state returns to idle.
            if (clickConnect.isConnected()) {
                progressIndicator.visibility = View.GONE
                tvProgress.visibility = View.GONE
                tvConnectSn.text = "${clickConnect.clickMbs.sn} 连接成功！"
                tvConnectSn.setTextColor(ColorUtils.getColor(R.color.successColor))
                ivConnectResult.setImageResource(R.mipmap.icon_mbs_connect_result_success)
                ivConnectResult.visibility = View.VISIBLE
                tvConnectResult.text = ""
                stopConnectTimer()
                connectStateView.postDelayed({
                    connectedDevice = pendingConnect?.clickMbs
                    onConnectCompleted()
                    pendingConnect = null
                    connectStep = ConnectStep.idle
                    binding.connectStateView.visibility = View.GONE
                }, 800)
                return
            }
            // && binds tighter than ||, so wakeUpFailed fails at once; otherwise failure needs a
            // timeout with no connection. After 1200 ms the attempt is dropped and the result
            // colour is reset.
            if (connectStep == ConnectStep.wakeUpFailed || clickConnect.connectTimeOut() && !clickConnect.isConnected()) {
                progressIndicator.visibility = View.GONE
                tvProgress.visibility = View.GONE
                ivConnectResult.visibility = View.VISIBLE
                tvConnectSn.text = "${clickConnect.clickMbs.sn} 连接失败！"
                tvConnectSn.setTextColor(ColorUtils.getColor(R.color.md_theme_red))
                ivConnectResult.setImageResource(R.mipmap.icon_mbs_connect_result_fail)
                tvConnectResult.text = ""
                stopConnectTimer()
                connectStateView.postDelayed({
                    pendingConnect = null
                    connectStep = ConnectStep.idle
                    binding.connectStateView.visibility = View.GONE
                    binding.tvConnectResult.setTextColor(ColorUtils.getColor(R.color.text_main_color))
                }, 1200)
            }
        }
    }

    /**
     * Stores the found address on matching list entries. The pending device also gets ip, mac,
     * port and statusType, which lets the next timer tick call connected() if it is powered. The
     * pending check sits inside the loop, so it runs only when deviceList is non-empty.
     */
    fun updateDeviceAddress(find: MbsFindResponse) {
        deviceList.forEach { device ->
            if (device.sn == find.DeviceName) {
                device.ip = find.address
                device.mac = find.MAC
                device.port = find.port
            }
            pendingConnect?.let { connect ->
                if (connect.clickMbs != null && connect.clickMbs.sn == find.DeviceName) {
                    connect.clickMbs.ip = find.address
                    connect.clickMbs.mac = find.MAC
                    connect.clickMbs.port = find.port
                    connect.clickMbs.statusType = find.statusType
                }
            }
        }
        if (deviceList.isNotEmpty() && isViewReady()) {
            updateMapDevices(null)
        }
    }

    override fun onDestroy() {
        // The listener is removed here rather than in onDestroyView, so it stays across view
        // re-creation; updateDownloadProgress guards with isViewReady.
        stopDownloadListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Mirrors initLocationOverlay: detach from the map if present, otherwise just stop
        // location updates.
        locationOverlay?.let { overlay ->
            binding.mapView?.let { map ->
                map.overlays.remove(overlay)
                overlay.onDetach(map)
            } ?: overlay.disableMyLocation()
        }
        locationOverlay = null
        // The connect timer would keep ticking into the destroyed view, so the attempt ends here.
        stopConnectTimer()
        pendingConnect = null
        connectStep = ConnectStep.idle
        super.onDestroyView()
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    override fun isAutoLoadEnabled(): Boolean = false

    fun updateStatusFromDevice(loRaDev: LoRaProbeDevice?) {
        // A null device does nothing. The map is redrawn only if a matching entry's statusType
        // changed.
        loRaDev?.let {
            var hasChange = false
            deviceList.forEach { device ->
                if (device.sn == it.sn) {
                    if (device.statusType != loRaDev.statusType) {
                        device.statusType = loRaDev.statusType
                        hasChange = true
                    }
                }
            }
            if (hasChange && deviceList.isNotEmpty() && isViewReady()) {
                updateMapDevices(null)
            }
        }

    }

    /**
     * 更新下载进度显示
     * 实时刷新下载状态、文件数和下载速度到 tvDownloadList
     */
    fun updateDownloadProgress(fileClassify: MbsFileClassify?) {
        if (!isViewReady()) return
        val downloader = MbsDirFileDownloader.getInstance()
        val classifies = downloader.getClassifies()
        // The entry is visible only while the downloader is running and has classifies.
        binding.tvDownloadList?.visibility =
            if (downloader.isRunning() && classifies.isNotEmpty()) View.VISIBLE else View.GONE
        val downloadSucessCount = classifies.sumOf { it.downloadedSuccessCount }
        val totalCount = classifies.sumOf { it.mbsTotalFileCount }
        val downloadFailCount = classifies.sumOf { it.downloadedFailCount }
        // Speed drops to 0 once every file has either succeeded or failed (for example 7 successes
        // and 3 failures of 10). Otherwise it is the passed classify's speed, and 0 when that
        // classify is null.
        val downloadedByteSpeed =
            if (totalCount == downloadSucessCount || totalCount == downloadSucessCount + downloadFailCount) 0.0F else fileClassify?.downloadedSpeed
                ?: 0.0F
        // Speed is divided by 1024 * 1024 before truncation to two decimals, so 3145728 becomes
        // 3.0 and is shown with an M/s suffix.
        binding.tvDownloadList.text = StringBuffer().append("下载中")
            .append("(${downloadSucessCount}/${totalCount})")
            .append(
                " ${
                    TextFormatUtils.truncateDecimals(
                        (downloadedByteSpeed / (1024 * 1024)).toString(), 2
                    )
                }M/s"
            )
            .append(" | 查看 >")
            .toString()
    }

    @SuppressLint("MissingPermission")
    fun updateScanHint(refreshPageState: Boolean) {
        if (!isViewReady()) return
        binding.run {
            // Checks in order: any wifi or mobile data shows prepare_hint1. Otherwise no USB shows
            // prepare_hint2, wifi switched off shows hint3, a page refresh shows hint2, and the
            // remaining case shows hint.
            if (!NetworkUtil.isWifiConnected() && !NetworkUtil.isMobileData()) {
                val isConnectedToUsb = UsbUtils.isUsbConnected()
                if (!isConnectedToUsb) {
                    //当前没有连接usb
                    tvHint?.text = getString(R.string.mbs_dev_scan_prepare_hint2)
                    return
                }
                if (!NetworkUtil.getWifiEnabled()) {
                    //wifi没有打开
                    tvHint?.text = getString(R.string.mbs_dev_scan_hint3)
                    return
                }
                if (refreshPageState) {
                    //当前处于刷新页面状态
                    tvHint?.text = getString(R.string.mbs_dev_scan_hint2)
                    return
                }
                tvHint?.text = getString(R.string.mbs_dev_scan_hint)
            } else {
                //当前连接了wifi或移动网络
                tvHint?.text = getString(R.string.mbs_dev_scan_prepare_hint1)
            }
        }


    }

    // 订阅事件，指定在主线程中接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMbsFileStateEvent(event: MbsFileDownloadEvent?) {
        // A null event or an unknown type matches no branch and does nothing.
        when (event?.eventType) {
            MbsFileDownloadEvent.eventTypeStart -> {
                //下载开始，注册状态监听器
                startDownloadListener()
            }

            MbsFileDownloadEvent.eventTypeCancel -> {
                //下载取消，隐藏下载按钮，关闭状态监听器
                binding.tvDownloadList?.visibility = View.GONE
                stopDownloadListener()
            }

            MbsFileDownloadEvent.eventTypeEnd -> {
                //下载完成 关闭状态监听器
                stopDownloadListener()
            }
        }
    }

    fun onScanStateChanged(
        notifyDeviceChanged: Boolean,
        updateSyncTime: Boolean,
        refreshPageState: Boolean
    ) {
        // Only refreshPageState is used; the other two flags are ignored.
        updateScanHint(refreshPageState)
    }

    /**
     * 唤醒微基站
     */
    private fun wakeUpMbs(clickMbs: LoRaProbeDevice) {
        // Shows the wake-up progress and starts the timer before the command is sent, so ticks run
        // during the wake-up itself.
        connectStep = ConnectStep.wakeUpIng
        showConnectingState(clickMbs)
        pendingConnect = ClickMbsConnect(clickMbs, System.currentTimeMillis())
        startConnectTimer()
        // 去唤醒设备
        lifecycleScope.launch {
            val wakeupSn = withContext(Dispatchers.IO) {
                LoRaCommands.getInstance()
                    .wakeupDevice(clickMbs.sn.toByteArray())
            }
            val loraWakeUpRsp = JsonUtils.fromJson<LoRaWakeUpResponse>(
                wakeupSn,
                LoRaWakeUpResponse::class.java
            )
            if (loraWakeUpRsp.success()) {
                showToast(resources.getString(R.string.mbs_dev_wake_up_success))
                // Restamps clickTime on success and sets bootState to 1 on the pending device.
                pendingConnect?.clickTime = System.currentTimeMillis()
                pendingConnect?.clickMbs?.bootState = 1
                connectStep = ConnectStep.wakeUpSuccess
            } else {
                // The next timer tick sees wakeUpFailed and takes the failure branch of
                // updateConnectProgress whatever the progress is.
                connectStep = ConnectStep.wakeUpFailed
                pendingConnect?.clickTime = 0
                showToast(
                    resources.getString(
                        if (loraWakeUpRsp.code == 262) R.string.mbs_dev_connect_timeout_hint
                        else R.string.mbs_dev_wake_up_fail
                    )
                )
            }
            Log.e(logTag, "=======wakeupSn======$wakeupSn")
        }

    }
}
