/*
 * Shows the MBS base stations as a paged list and, in map mode, as map markers, and tracks which
 * stations can be reached over LoRa and UDP. A one-second probe timer reads the LoRa probe list
 * every fifth tick and merges it into the adapter rows and the map list. While LoRa is ready, the
 * same timer sends UDP find requests and heartbeats through the FindResponseHandler, whose
 * onFindAck and onFindResult callbacks write ip, mac, port and status back into the same objects.
 * Choosing a station runs selectDevice, then startConnect, then the connect timer, then
 * onConnectUpdate, waking the station first when it is off. LoRaDeviceHolder.currentDevice,
 * pendingDevice, clickConnect and connectStep are the state these paths share; initView starts
 * them all and onDestroy stops them.
 */
package com.dravivia.mbs.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.setFragmentRightIcon
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MapUserIcon
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa
import com.elranix.lib_base.data.bean.mbs.MbsFileClassify
import com.elranix.lib_base.data.bean.mbs.MbsFileDownloadEvent
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.source.impl.LoRaDeviceHolder
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.data.source.impl.MbsFileListener
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.route.provider.IMbsProvider
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.ScanStateUtil
import com.elranix.lib_base.util.TextFormatUtils
import com.elranix.lib_base.util.UsbUtils
import com.elranix.lib_base.widget.map.UserLocationOverlay
import com.dravivia.mbs.R
import com.dravivia.mbs.databinding.MbsMicroStationsMapFragmentBinding
import com.dravivia.mbs.model.ClickMbsConnect
import com.dravivia.mbs.model.ConnectStep
import com.dravivia.mbs.model.LoRaWakeUpResponse
import com.dravivia.mbs.model.MbsFindResponse
import com.dravivia.mbs.receiver.FindResponseHandler
import com.dravivia.mbs.receiver.NetworkChangedReceiver
import com.dravivia.mbs.receiver.UsbConnectionReceiver
import com.dravivia.mbs.viewmodel.MbsDeviceModel
import app.discovery.FindDeviceSender
import app.callback.DeviceListActions
import app.mbs.adapter.MbsDeviceAdapter
import app.lora.LoRaCommands
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.osmdroid.util.GeoPoint
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * MBS地图
 */
@Route(path = "/mbs/MbsDeviceMapFragment")
class MbsDeviceMapFragment : BaseFragment<MbsMicroStationsMapFragmentBinding, MbsDeviceModel>(), FindResponseHandler.FindResponseListener,
    UsbConnectionReceiver.UsbListener, NetworkChangedReceiver.NetworkListener {

    /**
     * Set to true on USB attach and to false on detach, then passed to updateScanHint.
     */
    private var hidden = false
    /**
     * The connection attempt in progress; non-null from startConnect until the attempt fails,
     * times out or onConnectFinished clears it.
     */
    var clickConnect: ClickMbsConnect? = null//当前连接
    /**
     * Started in initView and released by stopUdpThread; viewModel.findDevice receives it on every
     * third probe tick.
     */
    private var udpThread: FindDeviceSender? = null
    /**
     * Assigned in initView before the UDP sender and the probe timer are created, because both of
     * them use it.
     */
    private lateinit var mainHandler: FindResponseHandler
    /**
     * Only one probe timer runs at a time; startProbeTimer returns early while this is non-null.
     */
    private var loRaTimer: Timer? = null
    /**
     * Counts connect-timer ticks (seconds since startConnectTimer reset it to 0); onConnectUpdate
     * passes it to selectPosition.
     */
    private var connectTick = 0
    /**
     * Counts probe ticks toward a heartbeat; it is reset only when a heartbeat is sent.
     */
    private var probeCount = 0
    /**
     * Period of the probe timer. With a 1 s tick, the scan refresh runs every 5 s, a find goes out
     * every 3 s and a heartbeat every 2 s.
     */
    private val probeIntervalMs = 1_000L

    private var statusTick = 0
    /**
     * Obtained through ARouter in initView; it also serves as deviceList, and is null if that
     * route gives nothing.
     */
    private var mbsProvider: IMbsProvider? = null
    /**
     * Counts probe ticks toward the next find request; it is reset to 0 when a find is sent.
     */
    var retryCount = 0

    private var locationOverlay: UserLocationOverlay? = null
    private var followLocation = false
    /**
     * Toggled by the title-bar icon and passed to every viewModel.loadDevices call.
     */
    var mapModeOn = false
        private set

    /**
     * Removes any listener already registered before adding a new one, so repeated start events
     * never leave two listeners on the downloader. Start, progress and end all just redraw the
     * download summary.
     */
    fun registerDownloadListener() {
        if (downloadListener != null) {
            MbsDirFileDownloader.getInstance().removeListener(downloadListener!!)
        }
        val listener = object : MbsFileListener {
            override fun onFileStart(classify: MbsFileClassify) {
                updateDownloadText(classify)
            }

            override fun onFileProgress(
                classify: MbsFileClassify, progress: Int,
                downloadSpeed: Float, successCount: Int, failCount: Int,
                totalFileCount: Int, downloadedSize: Long, totalSize: Long
            ) {
                updateDownloadText(classify)
            }

            override fun onFileEnd(classify: MbsFileClassify) {
                updateDownloadText(classify)
            }

            override fun onFileError(classify: MbsFileClassify, errorCode: Int?, errorMessage: String?) {}
        }
        downloadListener = listener
        MbsDirFileDownloader.getInstance().addListener(listener)
    }


    /**
     * Registers this fragment as the network and USB listener; unregisterReceivers in onDestroy
     * undoes it.
     */
    fun registerReceivers() {
        NetworkChangedReceiver.register(requireContext(), this)
        UsbConnectionReceiver.register(requireContext(), this)
    }

    /**
     * Stops the LoRa link and clears both flags, so the next startLoRa really starts it again. If
     * stop throws, the exception is printed and the flags keep their old values.
     */
    fun releaseLoRa() {
        try {
            LoRaCommands.getInstance().stop(BaseApplication.requireInstance)
            loRaEnabled = false
            loRaReady = false
            Log.e(logTag, "==releaseLoRa==")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set to false before a map reload and to true when the map list arrives, whether the list is
     * empty or not.
     */
    private var listLoaded = false


    /**
     * Merges the LoRa probe list into the adapter rows and the map list. A probe is matched to a
     * station by sn, and the last matching probe wins when an sn appears more than once. Stations
     * with no probe lose their ip, which marks them as no longer heard.
     */
    fun syncProbeDevices(devices: List<LoRaProbeDevice>?) {
        // Runs from a posted timer callback, so it may arrive after the view is gone.
        if (!isViewReady()) return
        // The current device gets its bootState from the probe, and its ip is cleared when
        // bootState is 0. For example, bootState 0 with ip "a" leaves ip null.
        devices?.onEach {
            if (LoRaDeviceHolder.currentDevice?.loRa?.sn == it.sn) {
                LoRaDeviceHolder.currentDevice?.loRa?.bootState = it.bootState
                LoRaDeviceHolder.currentDevice?.loRa?.ip =
                    if (it.bootState != 0) LoRaDeviceHolder.currentDevice?.loRa?.ip else null
            }
        }
        // An empty or null list detaches the probe data from every row and every map station, then
        // pushes the list and stops.
        if (devices == null || devices.isEmpty()) {
            LoRaDeviceHolder.currentDevice?.loRa?.bootState = 0
            adapter.data.onEach {
                it.loRa = null
            }
            adapter.notifyDataSetChanged()

            loRaDevices.onEach {
                it.loRa = null
            }
            // The provider is given the map list when it has entries, and otherwise the adapter
            // rows.
            deviceList?.setDevices(if (loRaDevices.isEmpty()) adapter.data else loRaDevices)
            return
        }
        adapter.data.forEach { deviceLoRa ->
            val probe = devices.lastOrNull { it.sn == deviceLoRa.device.sn }
            if (deviceLoRa.loRa == null) {
                // A row with no LoRa data takes the probe object itself, so that row and the probe
                // list share one instance.
                deviceLoRa.loRa = probe
            } else if (probe != null) {
                // ip, port and mac are overwritten only when the probe carries a value, while
                // bootState is always copied.
                deviceLoRa.loRa?.ip = probe.ip ?: deviceLoRa.loRa?.ip
                deviceLoRa.loRa?.port = probe.port ?: deviceLoRa.loRa?.port
                deviceLoRa.loRa?.mac = probe.mac ?: deviceLoRa.loRa?.mac
                deviceLoRa.loRa?.bootState = probe.bootState
                // A station reported as not booted must not keep an address, so its ip is dropped
                // even when the probe sent one.
                if (deviceLoRa.loRa?.bootState == 0) {
                    deviceLoRa.loRa?.ip = null
                }
            }
            if (probe == null) {
                deviceLoRa.loRa?.ip = null
            }
        }
        adapter.notifyDataSetChanged()
        // Same merge for the map list, except that a bootState of 0 does not clear the ip here.
        loRaDevices.forEach { deviceLoRa ->
            val probe = devices.lastOrNull { it.sn == deviceLoRa.device.sn }
            if (deviceLoRa.loRa == null) {
                deviceLoRa.loRa = probe
            } else if (probe != null) {
                deviceLoRa.loRa?.ip = probe.ip ?: deviceLoRa.loRa?.ip
                deviceLoRa.loRa?.port = probe.port ?: deviceLoRa.loRa?.port
                deviceLoRa.loRa?.mac = probe.mac ?: deviceLoRa.loRa?.mac
                deviceLoRa.loRa?.bootState = probe.bootState
            }
            // Every station with LoRa data gets its marker re-added on each pass, so changes in
            // bootState or ip show up on the map.
            if (deviceLoRa.loRa != null) {
                binding.includeMapView.commonMap?.addDeviceMarker(deviceLoRa, null) {
                    openDeployDetail(deviceLoRa)
                }
            }
            if (probe == null) {
                deviceLoRa.loRa?.ip = null
            }
        }
        deviceList?.setDevices(if (loRaDevices.isEmpty()) adapter.data else loRaDevices)
        // The map is redrawn once after all markers have been updated.
        binding.includeMapView.commonMap?.invalidate()
    }

    /**
     * Makes the station the current device and marks it connected (statusType 1) before opening
     * the detail page with its uuid and LoRa bean.
     */
    private fun openDeviceDetail(deviceLoRa: MbsDeviceLoRa) {
        LoRaDeviceHolder.currentDevice = deviceLoRa
        deviceLoRa.loRa?.statusType = 1
        val bundle = Bundle().apply {
            putString("uuid", deviceLoRa.device.uuid)
            putSerializable("serializable_bean", deviceLoRa.loRa)
        }
        navigateTo("/mbs/MbsDeviceDetailFragment", bundle)
    }

    /**
     * Keeps the station in pendingDevice so that onFindAck can still fill in its address while the
     * deploy page is open.
     */
    private fun openDeployDetail(deviceLoRa: MbsDeviceLoRa) {
        LoRaDeviceHolder.pendingDevice = deviceLoRa
        val bundle = Bundle().apply {
            putString("uuid", deviceLoRa.device.uuid)
        }
        navigateTo("/work/MicroStationDeployDetailFragment", bundle)
    }

    private var downloadListener: MbsFileListener? = null

    /**
     * Releases the sender, then interrupts it; afterwards the field is null, so later find calls
     * receive null.
     */
    fun stopUdpThread() {
        try {
            udpThread?.release()
            udpThread?.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        udpThread = null
    }

    /**
     * Safe to call more than once, because a null listener is simply skipped.
     */
    fun unregisterDownloadListener() {
        downloadListener?.let { MbsDirFileDownloader.getInstance().removeListener(it) }
        downloadListener = null
    }

    fun unregisterReceivers() {
        UsbConnectionReceiver.unRegister(requireContext())
        NetworkChangedReceiver.unRegister(requireContext())
    }

    /**
     * The timer runs on its own thread and fires at once, then every probeIntervalMs. Counters
     * keep climbing while LoRa is not ready, so the first ready tick sends a find right away.
     * Example: from the first tick, statusTick reaches 5 on the fifth run, 4 s after the start.
     */
    private fun startProbeTimer() {
        loRaTimer?.let {
            return
        }
        loRaTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    retryCount++
                    statusTick++
                    probeCount++
                    if (statusTick >= 5) {
                        statusTick = 0
                        // Reading the probe list and updating the hint is posted to the main
                        // thread inside postScanRefresh.
                        postScanRefresh()
                    }
                    if (loRaReady) {
                        if (retryCount >= 3) {
                            retryCount = 0; viewModel.findDevice(mainHandler, udpThread)
                        }
                        LoRaDeviceHolder.currentDevice?.loRa?.let {
                            // A heartbeat needs a known ip on the current device; without one,
                            // probeCount keeps growing and the heartbeat goes out on the first
                            // tick after the ip arrives.
                            if (!TextUtils.isEmpty(it.ip) && probeCount >= 2) {
                                probeCount = 0
                                viewModel.sendHeartBeat(mainHandler, it)
                            }
                        }
                    }
                }
            }, 0L, probeIntervalMs)
        }
    }


    /**
     * Time of the last non-empty probe list, or of the last LoRa start; postScanRefresh measures
     * the no-device timeout from it.
     */
    private var lastScanTime = 0L


    /**
     * Mirrors loRaReady after each start and is cleared by releaseLoRa.
     */
    @Volatile
    private var loRaEnabled = false

    @Volatile
    var loRaReady = false
        private set


    /**
     * Recycle-status dictionary rows; the adapter holds this same list, and each delivery from the
     * observer is appended to it.
     */
    var deviceTables = mutableListOf<SystemDict>()

    /**
     * Built lazily, on first use by initRecyclerView, from the same deviceTables list.
     */
    private val adapter by lazy { MbsDeviceAdapter(deviceTables) }
    private val deviceList: DeviceListActions? get() = mbsProvider
    /**
     * Stations loaded for map mode; each non-empty map result replaces its contents.
     */
    private var loRaDevices = mutableListOf<MbsDeviceLoRa>()
    private var cachedDevices = mutableListOf<MbsDeviceLoRa>()
    /**
     * Phase of the current connection attempt; onConnectUpdate and handleDeviceConnect read it.
     */
    private var connectStep = ConnectStep.idle

    var userIcon: MapUserIcon? = null

    /**
     * Page for map-mode loads; it is reset to 1 on every map reload and search clear.
     */
    private var searchPage = 1
    /**
     * Page for the paged list; 1 replaces the rows and higher pages append.
     */
    private var devicePage = 1
    private val pageSize = 10
    /**
     * Map loads ask for Int.MAX_VALUE items, so all stations arrive as one page.
     */
    private val searchPageSize = Int.MAX_VALUE
    /**
     * An empty probe list counts as timed out once 60 000 ms have passed since lastScanTime.
     */
    private val noDeviceTimeoutMs = 60_000L

    private var connectTimer: Timer? = null

    /**
     * Hint precedence: scanning or preparing, then no USB, then no scan result, then timeout, then
     * the default hint. An early return keeps the later texts from overwriting the earlier ones.
     */
    fun updateScanHint(loRaEnabled: Boolean, hidden: Boolean, timeout: Boolean) {
        binding?.includeMapView?.tvHint?.apply {
            if (ScanStateUtil.isScanning() || ScanStateUtil.isPreparing()) {
                text = getString(R.string.mbs_dev_scan_prepare_hint1)
                return
            }
            if (!UsbUtils.isUsbConnected()) {
                text = getString(R.string.mbs_dev_scan_prepare_hint2); return
            }
            if (!ScanStateUtil.hasScanResult()) {
                text = getString(R.string.mbs_dev_scan_hint3); return
            }
            // timeout is true only when postScanRefresh found an empty probe list more than
            // noDeviceTimeoutMs after the last non-empty one.
            if (timeout) {
                text = getString(R.string.mbs_dev_scan_hint2);return
            }
            text = getString(R.string.mbs_dev_scan_hint)
        }
    }

    /**
     * Runs wakeUpResult on the IO dispatcher and parses its JSON reply back on the main thread;
     * the coroutine belongs to the fragment's lifecycleScope. On success the click time is stamped
     * and bootState is set to 1. On failure the whole attempt is reset: clickConnect and the
     * current device are cleared and the connect timer is cancelled.
     */
    private  fun wakeUpMbs(deviceLoRa: MbsDeviceLoRa) {
        lifecycleScope.launch {
            val wakeupRes = withContext(Dispatchers.IO) { wakeUpResult(deviceLoRa) }
            val response = JsonUtils.fromJson(wakeupRes, LoRaWakeUpResponse::class.java)
            if (response.success()) {
                deviceList?.showMessage(resources.getString(R.string.mbs_dev_wake_up_success))
                clickConnect?.clickTime = System.currentTimeMillis()
                clickConnect?.clickMbs?.bootState = 1
                // wakeUpSuccess is replaced by connectting right away, so the connect timer only
                // ever sees connectting on this path.
                connectStep = ConnectStep.wakeUpSuccess
                deviceList?.insertItem(1, deviceLoRa.device)
                connectStep = ConnectStep.connectting
            } else {
                connectStep = ConnectStep.idle
                deviceList?.insertItem(-1, deviceLoRa.device)
                clickConnect?.clickTime = 0
                // A response code of 262 selects the connect-timeout message; any other failure
                // shows the general wake-up failure.
                deviceList?.showMessage(resources.getString(if (response.code == 262) R.string.mbs_dev_connect_timeout_hint else R.string.mbs_dev_wake_up_fail))
                clickConnect = null
                LoRaDeviceHolder.currentDevice = null
                cancelConnectTimer()
            }
            Log.e(logTag, "=======wakeupSn======$wakeupRes")
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // The provider must be in place before anything calls deviceList; if the route returns
        // null, every deviceList call does nothing.
        val provider = ARouter.getInstance().build("/mbs/MbsProvider").navigation()
        if (provider != null) {
            mbsProvider = provider as IMbsProvider
            mbsProvider?.setAdapter(this)
        }
        binding.apply {
            initRecyclerView()
            includeMapView.etSearch?.addTextChangedListener(SearchTextWatcher(this))
            includeMapView.ivDel?.setOnClickListener {
                onClearSearch(this, includeMapView.ivDel)
            }
            includeMapView.tvSearch?.clickWithTrigger(block = FilterByKeywordAction(this, this@MbsDeviceMapFragment))
            includeMapView.commonMap?.initSimple()
            // Follow mode is switched on first. After permission is granted, the map centers on
            // the current fix at zoom 17, but only if location is enabled and a fix exists.
            includeMapView.btnLocation?.clickWithTrigger {
                locationOverlay?.enableFollowLocation()
                followLocation = true
                PermissionUtil.requestLocationPermission(null, this@MbsDeviceMapFragment) { granted, _, _ ->
                    if (granted) {
                        if (LocationUtils.isLocationEnabled(activity) && LocationUtils.getCurrentLocation() != null) {
                            includeMapView.commonMap?.animateToPoint(
                                GeoPoint(LocationUtils.getCurrentLocation()),
                                17.0, null
                            )
                        }
                    }
                }
            }
            mapAddDevice?.clickWithTrigger {
                val bundle = Bundle()
                navigateTo("/work/MicroStationDeployAddFragment", bundle)
            }
            tvDownloadList?.clickWithTrigger {
                // The download list opens only while the current device has LoRa data; that bean
                // is the screen's argument.
                if (LoRaDeviceHolder.currentDevice?.loRa != null) {
                    val bundle = Bundle().apply { putSerializable("mbs", LoRaDeviceHolder.currentDevice!!.loRa) }
                    navigateTo("/mbs/MbsDeviceDirFileFragment", bundle)
                }
            }
            setFragmentTitle("基站管理")
            // Turning map mode on resets searchPage, loads every station and shows the map instead
            // of the list. Turning it off only swaps the visibility back, without reloading.
            setFragmentRightIcon(R.mipmap.icon_mapmode_black) {
                mapModeOn = !mapModeOn
                if (mapModeOn) {
                    searchPage = 1
                    listLoaded = false
                    includeMapView.commonMap?.showMicroStationMarkers()
                    viewModel.loadDevices(searchPage, searchPageSize, mapModeOn)
                    refresh?.visibility = View.INVISIBLE
                    includeMapView.mapRootView?.visibility = View.VISIBLE
                } else {
                    refresh?.visibility = View.VISIBLE
                    includeMapView.mapRootView?.visibility = View.INVISIBLE
                }

            }

            viewModel.refresh()
            registerReceivers()
            // The handler keeps only a weak reference to the fragment, so pending find replies do
            // not keep it alive.
            mainHandler = FindResponseHandler(WeakReference(this@MbsDeviceMapFragment))
            // Find requests are broadcast over UDP to port 5555. The system property
            // erange.mbs_broadcast (unset on a device) points them at another address.
            udpThread = FindDeviceSender(mainHandler, System.getProperty(PROP_BROADCAST, "255.255.255.255"), 5555)
            udpThread!!.start()
            // LoRa is started before the probe timer, so the timer's first tick can already see
            // loRaReady.
            startLoRa()
            startProbeTimer()
            viewModel.loadDeviceRecycleStatus(SystemDict.DIC_CODE_DEV_INST_RECOVERY_STATUS)
            // autoRefresh triggers the refresh listener, which loads list page 1.
            refresh.autoRefresh()
            registerDownloadListener()
        }
    }

    /**
     * Runs on the main thread once per connect-timer tick. It updates the provider's row for the
     * station being connected and ends the attempt on success, failure or timeout.
     * clickConnect.device must be set, which startConnect always does.
     */
    private fun onConnectUpdate(clickConnect: ClickMbsConnect) {
        deviceList?.selectPosition(connectTick)
        if (connectStep == ConnectStep.wakeUpIng) {
            deviceList?.insertItem(0, clickConnect.device!!)
        } else if (connectStep == ConnectStep.connectting) {
            deviceList?.updateItem(0, clickConnect.device!!)
        }
        if (clickConnect.clickMbs?.onPower() == true && (connectStep == ConnectStep.wakeUpSuccess)) {
            deviceList?.insertItem(1, clickConnect.device!!)
        } else if (clickConnect.clickMbs?.onPower() == true && (connectStep == ConnectStep.wakeUpFailed)) {
            deviceList?.insertItem(-1, clickConnect.device!!)
        }
        if (clickConnect.clickMbs?.onPower() == true && TextUtils.isEmpty(clickConnect.clickMbs?.ip) && (connectStep == ConnectStep.wakeUpSuccess)) {
            connectStep = ConnectStep.connectting
        }

        // Success is checked before timeout, so a connection completed in the same tick wins.
        // clickConnect is kept here, so onConnectFinished can still open the detail page.
        if (clickConnect.isConnected()) {
            deviceList?.updateItem(1, clickConnect.device!!)
            cancelConnectTimer()
            connectStep = ConnectStep.idle
            return
        }
        // A failed wake-up or a timeout without a connection drops the attempt entirely.
        if (connectStep == ConnectStep.wakeUpFailed || (clickConnect.connectTimeOut() && !clickConnect.isConnected())) {
            deviceList?.updateItem(-1, clickConnect.device!!)
            cancelConnectTimer()
            this.clickConnect = null
            connectStep = ConnectStep.idle
        }
    }

    override fun initParams() {
        super.initParams()
        arguments
    }


    /**
     * Sums the success, failure and total counts over all classifies; the banner is visible only
     * while the downloader runs and has classifies. Speed comes from the classify that raised the
     * event.
     */
    @SuppressLint("SetTextI18n")
    fun updateDownloadText(classify: MbsFileClassify?) {
        if (!isViewReady()) return
        val b = binding
        val downloader = MbsDirFileDownloader.getInstance()
        val classifies = downloader.classifies
        val isVisible = downloader.isRunning && classifies.isNotEmpty()
        b.tvDownloadList?.visibility = if (isVisible) View.VISIBLE else View.GONE
        var totalFiles = 0
        var successFiles = 0
        var failFiles = 0
        val downloadSpeed = classify?.downloadedSpeed ?: 0f
        val statText = StringBuffer()
        classifies.forEach {
            successFiles += it.downloadedSuccessCount
            totalFiles += it.mbsTotalFileCount
            failFiles += it.downloadedFailCount
        }
        // Speed shows as 0 once every file is accounted for. Example: total 10, success 6, fail 4
        // gives 0. With fail 1 and a speed of 2 097 152, the value is 2 097 152 / 1 048 576 = 2.0
        // before truncation to two decimals.
        val displaySpeed = if (totalFiles != successFiles && totalFiles != failFiles + successFiles) downloadSpeed else 0f
        statText.append("下载中").append("(${successFiles}/${totalFiles})")
            .append(" ${
                TextFormatUtils.truncateDecimals((displaySpeed / (1024f * 1024f)).toString(), 2) + "M/s"
            }")
            .append(" | 查看 >")
        b.tvDownloadList?.text = statText.toString()
    }

    override fun initObservers() {
        super.initObservers()
        // Each delivery is appended to deviceTables, the list the adapter was built with.
        viewModel.getRecycleStatusLiveData().observe(this) {
            it?.let {
                deviceTables.addAll(it)
            }
        }
        // Builds the location overlay as soon as the user icon arrives; the icon must be non-null
        // here.
        viewModel.mapUserIconEvent.observe(this) {
            userIcon = it
            locationOverlay = binding.includeMapView.commonMap?.initUserLocOverlay(it!!,
                FollowLocationProvider(
                    this,
                    requireContext()
                )
            )
        }

        viewModel.getDeviceListLiveData().observe(this) {
            dismissLoading()
            // A full page (at least pageSize items) means more may follow. For example, 10 items
            // allow load-more, while 7 end paging.
            val hasNext = it?.isNotEmpty() == true && it.size >= pageSize
            val data = mutableListOf<MbsDeviceLoRa>()
            it?.onEach { data.add(MbsDeviceLoRa(it)) }
            // Page 1 replaces the rows and ends the refresh; later pages append and end the
            // load-more. A null later page adds nothing and marks that there is no more data.
            if (devicePage == 1) {
                adapter.setList(data)
                binding?.refresh?.finishRefresh()
                binding?.refresh?.setNoMoreData(!hasNext)
            } else {
                binding?.refresh?.finishLoadMore()
                binding?.refresh?.setNoMoreData(!hasNext)
                it?.let { adapter.addData(data) }
            }
        }

        viewModel.getMapDeviceListLiveData().observe(this) {
            dismissLoading()
            // An empty or null result keeps the previous map list and markers.
            if (it == null || it.isEmpty()) {
                listLoaded = true
                return@observe
            }
            loRaDevices.clear()
            it.onEach { device ->
                loRaDevices.add(MbsDeviceLoRa(device))
            }
            listLoaded = true
            showDevicesOnMap(loRaDevices)
            // A single result on the first page centers the map on it at zoom 17, provided both
            // coordinates are present.
            if (searchPage == 1 && it.size == 1) {
                val item = it.firstOrNull()
                if (item?.latitude != null && item.longitude != null) {
                    val point = GeoPoint(item.latitude ?: 0.0, item.longitude ?: 0.0)
                    binding.includeMapView.commonMap?.animateToPoint(point, 17.0, null)
                }
            }
            // The overlay is rebuilt after the markers are drawn, once the user icon is known.
            userIcon?.let { icon ->
                locationOverlay = binding.includeMapView.commonMap?.initUserLocOverlay(icon,
                    FollowLocationProviderAlt(
                        this,
                        requireContext()
                    )
                )
            }

        }

        // Each refresh event reloads list page 1; in map mode it also marks the map list as not
        // yet loaded.
        LiveBusCenter.observeRefreshDataEvent(this) {
            if (mapModeOn) {
                listLoaded = false
            }
            devicePage = 1
            binding?.refresh?.autoRefresh()
        }
        LiveBusCenter.observeFacilityLogChangedEvent(this) {
            devicePage = 1
            binding?.refresh?.autoRefresh()
        }
        LiveBusCenter.observeFacilityChangedEvent(this) {
            devicePage = 1
            binding?.refresh?.autoRefresh()
        }
    }

    /**
     * Network changes only retry LoRa start while the fragment is attached and LoRa is not yet
     * ready.
     */
    override fun onNetworkType(type: NetworkUtils.NetworkType) {
        if (activity == null || loRaReady) {
            return
        }
        startLoRa()
    }

    override fun onNetworkLost() {
        if (activity == null || loRaReady) {
            return
        }
        startLoRa()
    }

    /**
     * Decides what a tap on a station does. A station without LoRa data, or with low power, only
     * gets a message. If an attempt exists, a repeat tap on the same station while its timer runs
     * shows a busy message, and another station cannot be chosen while a download runs. With no
     * attempt, an already connected current station with an ip opens its detail page, and a
     * powered-off one gets bootState 0.
     */
    fun handleDeviceConnect(device: Device) {
        val deviceLoRa = findDeviceLoRa(device)
        if (deviceLoRa == null || deviceLoRa.loRa == null) {
            deviceList?.showMessage("LoRa设备未探测到基站")
            return
        }
        val loRa = deviceLoRa.loRa!!
        if (loRa.powerLow()) {
            deviceList?.showMessage("当前电量过低，无法连接，请联系售后人员！")
            return
        }
        val connect = clickConnect
        if (connect != null) {
            if (connect.device?.uuid == deviceLoRa.device.uuid) {
                // Busy only while the step is not idle and the connect timer is still alive.
                if (connectStep != ConnectStep.idle && connectTimer != null) {
                    deviceList?.showMessage("正在连接中...")
                    return
                }
                deviceList?.removeItem(device, false)
                return
            }
            if (MbsDirFileDownloader.getInstance().isRunning) {
                deviceList?.showMessage("当前正在下载文件，需取消方可切换"); return
            }
            deviceList?.removeItem(device, true)
            return
        }
        val current = LoRaDeviceHolder.currentDevice
        if (current == null) {
            if (MbsDirFileDownloader.getInstance().isRunning) {
                deviceList?.showMessage("当前正在下载文件，需取消方可切换")
                return
            }
            deviceList?.removeItem(device, false)
            return
        }
        // The uuid comparison decides whether the tap targets the station that is already current.
        if (current.device?.uuid == deviceLoRa.device.uuid) {
            if (deviceLoRa.loRa?.onPower() == false) {
                current.loRa?.bootState = 0
                deviceList?.removeItem(device, false)
                return
            }
            // An ip means the current station is reachable, so any attempt state is cleared before
            // its detail page opens.
            if (!TextUtils.isEmpty(deviceLoRa.loRa?.ip)) {
                clickConnect = null
                cancelConnectTimer()
                connectStep = ConnectStep.idle
                openDeviceDetail(current)
                return
            }
        }
        if (MbsDirFileDownloader.getInstance().isRunning) {
            deviceList?.showMessage("当前正在下载文件，需取消方可切换"); return
        }
        deviceList?.removeItem(device, true)
    }

    /**
     * Clears the current device and the selection, then records a new attempt stamped with the
     * current time. deviceLoRa.loRa must be non-null. The timer is started only if none is
     * running.
     */
    private fun startConnect(deviceLoRa: MbsDeviceLoRa) {
        LoRaDeviceHolder.currentDevice = null
        deviceList?.clearSelection()
        connectStep = ConnectStep.connectting
        clickConnect = ClickMbsConnect(deviceLoRa.loRa!!, System.currentTimeMillis()).apply {
            device = deviceLoRa.device
        }
        startConnectTimer()
    }

    /**
     * The stations loaded for map mode; searches filter this list.
     */
    fun loadedDevices(): List<MbsDeviceLoRa>? = loRaDevices

    fun showMessage(message: String) {
        deviceList?.showMessage(message)
    }

    /**
     * Redraws the map with the given subset; loRaDevices itself stays unchanged, so clearing the
     * search can restore the full set.
     */
    fun showFilteredDevices(devices: List<MbsDeviceLoRa>) {
        showDevicesOnMap(devices)
    }

    /**
     * The location overlay, once the user icon has been loaded.
     */
    fun mapHost(): UserLocationOverlay? = locationOverlay

    /**
     * The locate button shows as selected while a position is awaited.
     */
    fun updateLocating(locating: Boolean) {
        binding.includeMapView.btnLocation.isSelected = locating
    }

    /**
     * Replaces the station overlays; tapping a marker opens the deploy detail page.
     */
    private  fun showDevicesOnMap(devices: List<MbsDeviceLoRa>) {
        binding.includeMapView.commonMap?.showDeviceOverlays(devices) {
            openDeployDetail(it)
        }
    }

    private fun cancelConnectTimer() {
        connectTimer?.cancel()
        connectTimer = null
    }

    /**
     * Ticks every second on a timer thread, starting at once. A station with an ip that reports
     * power is marked connected here, and the UI update is posted to the main thread. The ip comes
     * from onFindAck writing into clickConnect.clickMbs.
     */
    private fun startConnectTimer() {
        connectTimer ?: let {
            connectTimer = Timer().apply {
                connectTick = 0
                schedule(object : TimerTask() {
                    override fun run() {
                        clickConnect?.let { connect ->
                            if (!TextUtils.isEmpty(connect.clickMbs?.ip) && connect.clickMbs?.onPower() == true) {
                                connect.connected()
                            }
                            binding?.refresh?.post { onConnectUpdate(connect) }
                        }
                        connectTick ++
                    }
                }, 0, 1000)
            }
        }
    }

    /**
     * Applies a UDP status reply to each entry whose ip equals the reply address.
     * heartBeatResponseTime is overwritten only when it is already above 0. Adapter rows and map
     * markers are refreshed only when their status really changed.
     */
    override fun onFindResult(stateChangeBody: MbsFindResponse) {
        if (!isViewReady()) return
        LoRaDeviceHolder.currentDevice?.loRa?.let {
            if (it.ip == stateChangeBody.address) {
                it.statusType = stateChangeBody.statusType
                if (it.heartBeatResponseTime > 0) {
                    it.heartBeatResponseTime = stateChangeBody.heartBeatResponseTime
                }
            }
        }
        // Download screens are told about a possible connect-state change on every reply, whether
        // or not a match was found.
        EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeConnectState))
        adapter.data.forEachIndexed { index, deviceLoRa ->
            if (stateChangeBody.address == deviceLoRa.loRa?.ip && deviceLoRa.loRa?.statusType != stateChangeBody.statusType) {
                deviceLoRa.loRa?.statusType = stateChangeBody.statusType
                adapter.notifyItemChanged(index)
            }
        }
        loRaDevices.forEach { deviceLoRa ->
            if (stateChangeBody.address == deviceLoRa.loRa?.ip && deviceLoRa.loRa?.statusType != stateChangeBody.statusType) {
                deviceLoRa.loRa?.statusType = stateChangeBody.statusType
                binding.includeMapView.commonMap?.addDeviceMarker(deviceLoRa, null) {
                    openDeployDetail(deviceLoRa)
                }
                binding.includeMapView.commonMap?.invalidate()
            }
        }

    }

    /**
     * 查找与 Device 对应的 MbsDeviceLoRa
     */
    private fun findDeviceLoRa(device: Device): MbsDeviceLoRa? {
        // When a uuid is in both lists, the map-list entry is returned, since it carries the probe
        // data.
        return loRaDevices.firstOrNull { it.device.uuid == device.uuid }
            ?: adapter.data.firstOrNull { it.device.uuid == device.uuid }
    }

    /**
     * mbs find mac:地址寻址
     */
    override fun onFindAck(stateChangeBody: MbsFindResponse) {
        // Matches by sn against DeviceName and copies the reply's address, MAC and port into each
        // place that may hold that station: the current device, the pending deploy device, the
        // connect attempt and the adapter rows.
        if (!isViewReady()) return
        LoRaDeviceHolder.currentDevice?.loRa?.let {
            if (it.sn == stateChangeBody.DeviceName) {
                it.ip = stateChangeBody.address
                it.mac = stateChangeBody.MAC
                it.port = stateChangeBody.port
                // Only the current device is also marked connected (statusType 1) by an ack.
                it.statusType = 1
            }
        }
        LoRaDeviceHolder.pendingDevice?.loRa?.let {
            if (it.sn == stateChangeBody.DeviceName) {
                it.ip = stateChangeBody.address
                it.mac = stateChangeBody.MAC
                it.port = stateChangeBody.port
            }
        }
        clickConnect?.clickMbs?.let {
            if (it.sn == stateChangeBody.DeviceName) {
                it.ip = stateChangeBody.address
                it.mac = stateChangeBody.MAC
                it.port = stateChangeBody.port
            }
        }
        adapter.data.forEach { deviceLoRa ->
            if (deviceLoRa.loRa?.sn == stateChangeBody.DeviceName) {
                deviceLoRa.loRa?.ip = stateChangeBody.address
                deviceLoRa.loRa?.mac = stateChangeBody.MAC
                deviceLoRa.loRa?.port = stateChangeBody.port
            }
        }
        adapter.notifyDataSetChanged()

        // The map list takes the ip and mac from the ack.
        loRaDevices.forEach { deviceLoRa ->
            if (deviceLoRa.loRa?.sn == stateChangeBody.DeviceName) {
                deviceLoRa.loRa?.ip = stateChangeBody.address
                deviceLoRa.loRa?.mac = stateChangeBody.MAC
            }
        }
        deviceList?.setDevices(if (loRaDevices.isEmpty()) adapter.data else loRaDevices)
    }

    /**
     * A row with its own LoRa data opens directly. Otherwise the map-list entry with the same sn
     * is preferred because it may hold the probe data, and the row itself is the last fallback.
     */
    fun createAdapter(): BaseQuickAdapter<*, *> = adapter.apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.loRa != null) {
                openDeployDetail(item)
                return@setOnItemClickListener
            }
            for (itItem in loRaDevices) {
                if (item.device.sn == itItem.device.sn) {
                    openDeployDetail(itItem)
                    return@setOnItemClickListener
                }
            }
            openDeployDetail(item)
        }
    }


    /**
     * Clears the keyword and redraws all stations. The full list is fetched again only when no map
     * list is loaded yet; otherwise the cached list is drawn without a request.
     */
    private  fun onClearSearch(binding: MbsMicroStationsMapFragmentBinding, view: View) {
        binding.includeMapView?.etSearch?.setText("")
        searchPage = 1
        binding.includeMapView.commonMap?.showMicroStationMarkers()
        if (loRaDevices.isEmpty()) {
            listLoaded = false
            viewModel.loadDevices(searchPage, searchPageSize, mapModeOn, null)
            return
        }
        listLoaded = true
        showDevicesOnMap(loRaDevices)
    }

    /**
     * UDP stops first. LoRa is released only when the downloader holds no classifies, so a running
     * download keeps the link. Both timers are cancelled, so no tick touches the fragment after it
     * is destroyed.
     */
    override fun onDestroy() {
        stopUdpThread()
        if (MbsDirFileDownloader.getInstance().classifies.isEmpty()) {
            releaseLoRa()
        }
        mbsProvider?.setAdapter(null)
        unregisterReceivers()
        unregisterDownloadListener()
        LoRaDeviceHolder.pendingDevice = null
        loRaDevices.clear()
        ConnectStep.idle
        loRaTimer?.cancel()
        loRaTimer = null
        cancelConnectTimer()
        super.onDestroy()
    }

    /**
     * The overlay is removed and detached from the map when a map view exists; otherwise only its
     * location updates are switched off.
     */
    override fun onDestroyView() {
        val overlay = locationOverlay
        if (overlay != null) {
            val mapView = binding.includeMapView.commonMap
            if (mapView != null) {
                mapView.overlays?.remove(overlay)
                overlay.onDetach(mapView)
            } else {
                overlay.disableMyLocation()
            }
        }
        locationOverlay = null
        super.onDestroyView()
    }

    /**
     * Handled on the main thread. A start event registers the progress listener, a cancel event
     * hides the banner and unregisters it, and an end event unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMbsFileStateEvent(event: MbsFileDownloadEvent?) {
        when (event?.eventType) {
            MbsFileDownloadEvent.eventTypeStart -> registerDownloadListener()
            MbsFileDownloadEvent.eventTypeCancel -> {
                binding?.tvDownloadList?.visibility = View.GONE
                unregisterDownloadListener()
            }

            MbsFileDownloadEvent.eventTypeEnd -> unregisterDownloadListener()
        }
    }

    fun initRecyclerView() {
        binding?.apply {
            // Pull-to-refresh goes back to page 1; load-more advances devicePage before the
            // request.
            refresh.setOnRefreshListener {
                devicePage = 1
                loadDevices(false)
            }
            refresh.setOnLoadMoreListener {
                devicePage++
                loadDevices(true)
            }
            rv.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = createAdapter()
                (this.adapter as? BaseQuickAdapter<*, *>)?.apply {
                    setEmptyView(com.elranix.lib_base.R.layout.empty_layout)
                    // If the adapter gives no empty layout, its icon and text are skipped.
                    val layout = emptyLayout ?: return@apply
                    val imageView = layout.findViewById<ImageView>(com.elranix.lib_base.R.id.iv_img)
                    imageView?.setImageResource(com.elranix.lib_base.R.mipmap.no_content)
                    val textView = layout.findViewById<TextView>(com.elranix.lib_base.R.id.tv_desc)
                    textView?.text = getString(com.elranix.lib_base.R.string.no_content)
                }
            }
        }
    }

    /**
     * Losing the USB device releases LoRa and refreshes the hint.
     */
    override fun onUsbDetached() {
        if (activity == null || !isViewReady()) return
        hidden = false
        releaseLoRa()
        updateScanHint(loRaEnabled, hidden, false)
    }

    /**
     * A newly attached USB device starts LoRa, unless it is already ready, and refreshes the hint.
     */
    override fun onUsbAttached() {
        if (activity == null || !isViewReady()) return
        hidden = true
        startLoRa()
        updateScanHint(loRaEnabled, hidden, false)

    }

    /**
     * Loads the current devicePage with pageSize rows and the current map-mode flag.
     */
    private fun loadDevices(isLoadMore: Boolean) {
        viewModel.loadDevices(devicePage, pageSize, mapModeOn)
    }


    /**
     * Does nothing for a device that is not in either list. Otherwise it clears every status,
     * cancels any running download (broadcasting that), and starts a new attempt. A powered
     * station just waits for a find ack to supply its ip, while any other station is woken first.
     */
    fun selectDevice(deviceTable: Device) {
        findDeviceLoRa(deviceTable)?.let { deviceLoRa ->
            loRaDevices.forEach {
                it.loRa?.statusType = 0
            }
            adapter.data.forEach {
                it.loRa?.statusType = 0
            }
            adapter.notifyDataSetChanged()
            binding.tvDownloadList?.visibility = View.GONE
            MbsDirFileDownloader.getInstance().reset()
            EventBus.getDefault().post(MbsFileDownloadEvent(MbsFileDownloadEvent.eventTypeCancel))
            startConnect(deviceLoRa)
            if (deviceLoRa.loRa?.onPower() == true) {
                return
            }
            wakeUpMbs(deviceLoRa)
        }
    }

    /**
     * On success the detail page opens with the attempt's device and LoRa bean; either way the
     * attempt is cleared.
     */
    fun onConnectFinished(connected: Boolean) {
        if (connected) {
            clickConnect?.let { openDeviceDetail(MbsDeviceLoRa(it.device!!, it.clickMbs)) }
        }
        clickConnect = null
    }

    /**
     * Posted to the main thread through the hint view. Example: with the last non-empty list at 0
     * s and an empty one at 61 s, 61 000 > 60 000 gives the timeout hint, unless an earlier hint
     * takes precedence.
     */
    private fun postScanRefresh() {
        binding?.includeMapView?.tvHint?.post {
            val devices = JsonUtils.fromJsonList(LoRaCommands.getInstance().deviceList, LoRaProbeDevice::class.java)
            syncProbeDevices(devices)
            val now = System.currentTimeMillis()
            if (devices == null || devices.isEmpty()) {
                updateScanHint(loRaEnabled, hidden, now - lastScanTime > noDeviceTimeoutMs)
            } else {
                lastScanTime = now; updateScanHint(loRaEnabled, hidden, false)
            }
        }
    }

    /**
     * lastScanTime is reset so the no-device timeout counts from the start. Only a return value of
     * 0 counts as ready; on any other value the network and USB callbacks can retry.
     */
    private fun startLoRa() {
        if (loRaReady) {
            return
        }
        lastScanTime = System.currentTimeMillis()
        loRaReady = LoRaCommands.getInstance().start(BaseApplication.requireInstance) == 0
        loRaEnabled = loRaReady
    }

    companion object {
        /** Where find requests go instead of the broadcast address (the tests' station stand-in). */
        const val PROP_BROADCAST = "erange.mbs_broadcast"
    }
}
