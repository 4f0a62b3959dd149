/*
 * Hosts a device list and a device detail child and swaps between them, feeding both from a USB
 * LoRa scan and from UDP discovery. initData starts the scan, registers network and USB receivers,
 * and creates the UDP sender. Replies to that sender come back through FindResponseHandler into
 * onFindResult and onFindAck. A one-second Timer reloads the device list on the main thread and,
 * while listening, sends discovery broadcasts and heartbeats to the selected device. Every
 * link-state change goes through notifyStateChanged to applyUpdate, which forwards the active,
 * online and stale flags to both children. onDestroy releases UDP, stops the scan, cancels the
 * timer and unregisters the receivers.
 */
package com.dravivia.mbs.ui

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.R as CR
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.NightModeChecker
import com.elranix.lib_base.util.UsbUtils
import com.ej.mbs.assistant.ui.MbsDeviceDetailFragment
import com.ej.mbs.assistant.ui.MbsDeviceListFragment
import com.dravivia.mbs.R
import com.dravivia.mbs.databinding.MsbMainFragmentBinding
import com.dravivia.mbs.model.MbsFindResponse
import com.dravivia.mbs.receiver.FindResponseHandler
import com.dravivia.mbs.receiver.NetworkChangedReceiver
import com.dravivia.mbs.receiver.UsbConnectionReceiver
import com.dravivia.mbs.viewmodel.MbsDeviceModel
import app.discovery.FindDeviceSender
import app.lora.LoRaCommands
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/mbs/MbsMainFragment")
class MbsMainFragment : BaseFragment<MsbMainFragmentBinding, MbsDeviceModel>(), FindResponseHandler.FindResponseListener,
    NetworkChangedReceiver.NetworkListener, UsbConnectionReceiver.UsbListener {
    /**
     * Set from the "type" argument (1 means true); it picks the title text and whether the setting
     * icon shows.
     */
    private var isAppEntry = false
    /**
     * Holds MODE_MAIN or MODE_DETAIL; the back button toggles between them.
     */
    var currentMode = MODE_MAIN
        private set
    private var currentFragment: Fragment? = null
    private var lastUpdateTime: Long = 0
    /**
     * Set together with isListening by startScan and stopScan; only forwarded to the children as
     * the active flag.
     */
    private var isActive = false
    /**
     * Volatile because the Timer thread reads it while the main thread and receiver callbacks
     * write it.
     */
    @Volatile
    var isListening = false
        private set
    /**
     * USB link state, read from UsbUtils in initData and then updated by the USB callbacks; when
     * false, applyUpdate empties the device lists.
     */
    private var isOnline = false
    /**
     * Set by openDeviceDetail; while it has a non-empty ip, the timer heartbeats this device every
     * second tick.
     */
    var selectedDevice: LoRaProbeDevice? = null

    /**
     * Both are assigned in initData before the timer starts, because the timer task uses them.
     */
    private lateinit var udpConnection: FindDeviceSender
    private lateinit var mainHandler: FindResponseHandler

    /** 统一定时器 */
    private var refreshTimer: Timer? = null

    /** 设备列表刷新次数 */
    private var refreshTicks = 0

    /**  探测包计数（每次 +1，2 次发送一次，即 2s） */
    private var probeTicks = 0

    /**  UDP 广播计数（每次 +1，5 次发送一次，即 5s） */
    private var broadcastTicks = 0

    private var listFragment: MbsDeviceListFragment = MbsDeviceListFragment()
    private var detailFragment: MbsDeviceDetailFragment = MbsDeviceDetailFragment()
    /**
     * Shared snapshot that reloadDevices and applyUpdate both mutate; both run on the main thread.
     */
    private var devices: MutableList<LoRaProbeDevice> = mutableListOf()


    companion object {
        val MODE_MAIN = 0
        private const val MODE_DETAIL = 1

        /** 设备状态过期判定阈值（毫秒）。 */
        private const val STALE_TIMEOUT_MS = 60_000L

        /** 询问间隔（毫秒） */
        private const val TIMER_PERIOD_MS = 1000L
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.let {
            isAppEntry = it.getInt("type") == 1
        }
    }

    fun checkOtgSupport() {
        if (!UsbUtils.hasUsbHostFeature()) {
            showToast("本手机不支持OTG功能，无法继续")
            closePage()
        }
    }

    /**
     * Order matters: mainHandler must exist before FindDeviceSender takes it, and the sender must
     * be started before the timer can call findDevice with it.
     */
    override fun initData() {
        super.initData()
        checkOtgSupport()
        isOnline = UsbUtils.isUsbConnected()
        startScan()
        binding.tvTitle.text = getString(if (isAppEntry) R.string.mbs_app_name else R.string.mbs_main_title)
        binding.ivSetting.visibility = if (isAppEntry) View.VISIBLE else View.GONE
        binding.ivSetting.clickWithTrigger {
            startContainerActivity("/mbs/MbsAppSettingFragment")
            // Copies devices first so the IO coroutine iterates a snapshot while the main thread
            // keeps replacing the list.
            if (BaseApplication.requireInstance.isDebug) {
                val targets = devices.toList()
                lifecycleScope.launch(Dispatchers.IO) {
                    targets.forEach {
                        val result = LoRaCommands.getInstance().wakeupDevice(it.sn.toByteArray())
                        Log.e(logTag(), "==${it.sn} $result")
                    }
                }
            }
        }
        binding.ivBack.clickWithTrigger {
            if (currentMode == MODE_MAIN) {
                showDetailMode()
            } else {
                showMainMode()
            }
        }

        registerReceivers()
        mainHandler = FindResponseHandler(WeakReference(this))
        udpConnection = FindDeviceSender(mainHandler, System.getProperty(MbsDeviceMapFragment.PROP_BROADCAST, "255.255.255.255"), 5555)
        udpConnection.start()
        startRefreshTimer()
        // currentFragment is still null here, so nothing is removed and the list is added.
        switchFragment(currentFragment, listFragment)
    }

    fun updateSettingIcon() {
        // Guard needed because onResume and showMainMode can call this when the binding is not
        // usable.
        if (!isViewReady()) return
        binding.ivSetting.visibility = if (isAppEntry) View.VISIBLE else View.GONE
    }

    fun showMainMode() {
        currentMode = MODE_MAIN
        binding.tvTitle.text = resources.getString(if (isAppEntry) R.string.mbs_app_name else R.string.mbs_main_title)
        binding.ivBack.visibility = View.VISIBLE
        updateSettingIcon()
        switchFragment(currentFragment, listFragment)
    }

    /**
     * Does not change selectedDevice, so the detail child keeps whatever device it was last given.
     */
    fun showDetailMode() {
        currentMode = MODE_DETAIL
        binding.tvTitle.text = resources.getString(R.string.mbs_main_title_detail)
        binding.ivBack.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.GONE
        switchFragment(currentFragment, detailFragment)
    }

    /** 列表跳转详情卡位 */
    fun openDeviceDetail(device: LoRaProbeDevice) {
        // 保存选择设备
        selectedDevice = device
        binding.ivBack.visibility = View.VISIBLE
        binding.ivSetting.visibility = View.GONE
        binding.tvTitle.text = resources.getString(R.string.mbs_main_title_detail)
        device.statusType
        // 根据选择设备更新状态
        detailFragment.setDevice(device)
        // The list also syncs its status from the chosen device before the detail child is shown.
        listFragment.updateStatusFromDevice(device)
        currentMode = MODE_DETAIL
        switchFragment(currentFragment, detailFragment)
    }

    /** 设备单个点位卡位 */
    fun onDeviceSelected(device: LoRaProbeDevice) {
        // The list refreshes its map entry for this device, then the page returns to list mode.
        listFragment.refreshMapDevice(device)
        showMainMode()
    }

    // ====== 数据/状态 ======
    override fun onFindResult(item: MbsFindResponse) {
        // Each find result fans out to both children; an ack only updates the address in the list.
        listFragment.updateDeviceStatus(item)
        detailFragment.onFindResponse(item)
    }

    override fun onFindAck(item: MbsFindResponse) {
        listFragment.updateDeviceAddress(item)
    }

    /** Timer 定时刷新 */
    private fun scheduleReload() {
        // Posts to the content view because the Timer thread calls this, and reloadDevices touches
        // fragments and views.
        binding.flContent.post { reloadDevices() }
    }

    /** 主线程刷新 */
    private fun reloadDevices() {
        // The local name shadows the field, hence the explicit this.devices below.
        val devices = JsonUtils.fromJsonList(
            LoRaCommands.getInstance().getDeviceList(), LoRaProbeDevice::class.java
        )
        this.devices.clear()
        this.devices.addAll(devices)
        pushDevicesToLists(this.devices)

        val now = System.currentTimeMillis()
        val online = !this.devices.isEmpty()
        if (online) {
            lastUpdateTime = now
            notifyStateChanged(isActive = isActive, isOnline = isOnline, isStale = false)
        } else {
            // Example: the last non-empty reload or startScan was at t=0 and the list is still
            // empty at t=65000; 65000 > 60000, so the state is stale. At exactly 60000 it is not
            // stale yet.
            val isStale = now - lastUpdateTime > STALE_TIMEOUT_MS
            notifyStateChanged(isActive = isActive, isOnline = isOnline, isStale = isStale)
        }
    }

    /** 设备地图&设备列表刷新 */
    fun pushDevicesToLists(data: List<LoRaProbeDevice>?) {
        listFragment.updateDeviceList(data)
        detailFragment.onDeviceListChanged(data)
    }

    fun updateMapCacheVisibility(show: Boolean) {
        binding?.ivMapCache?.visibility = if (show) View.VISIBLE else View.GONE
        // Each call sets the click listener again, replacing the previous one.
        binding?.ivMapCache?.clickWithTrigger { listFragment.checkDownloadNetwork() }
    }

    /** 启动器定时刷新：每 1s：设备列表/探测/广播 */
    fun startRefreshTimer() {
        // Keeps a second Timer from starting if this is called again.
        if (refreshTimer != null) return
        refreshTimer = Timer()
        refreshTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // With a zero start delay the first tick makes every count 1. The reload fires on
                // ticks 5, 10 and so on, the broadcast every 5 ticks, and the probe every 2.
                // Broadcast and probe counts keep rising while not listening, so both can fire on
                // the first tick after listening resumes.
                broadcastTicks++
                refreshTicks++
                probeTicks++
                if (refreshTicks >= 5) {
                    refreshTicks = 0
                    scheduleReload()
                }
                // Returns only after the reload check, so the list keeps refreshing while network
                // sends pause.
                if (!isListening) return
                if (broadcastTicks >= 5) {
                    broadcastTicks = 0
                    // 广播查找设备
                    viewModel.findDevice(mainHandler, udpConnection)
                }
                val active = selectedDevice
                // probeTicks resets only when a probe is sent; with no device or no ip it keeps
                // counting.
                if (active != null && !TextUtils.isEmpty(active.ip) && probeTicks >= 2) {
                    probeTicks = 0
                    // UDP 探测详情
                    viewModel.sendHeartBeat(mainHandler, active)
                }
            }
        }, 0L, TIMER_PERIOD_MS)
    }


    /** 停止扫描 */
    fun stopScan() {
        try {
            // stop is only sent when a scan is running, but both flags are cleared in every case
            // and any exception is only printed.
            if (isListening) {
                LoRaCommands.getInstance().stop(BaseApplication.requireInstance)
            }
            isActive = false
            isListening = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 开始扫描 */
    fun startScan() {
        // Calling it again while listening does nothing. lastUpdateTime is reset so staleness
        // counts from the start of the scan.
        if (isListening) return
        lastUpdateTime = System.currentTimeMillis()
        LoRaCommands.getInstance().start(BaseApplication.requireInstance)
        isListening = true
        isActive = true
    }

    /** 停止/释放 UDP 资源 */
    fun stopUdp() {
        try {
            udpConnection.release()
            udpConnection.interrupt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 统一状态通知入口 */
    fun notifyStateChanged(isActive: Boolean, isOnline: Boolean, isStale: Boolean) {
        // The callback runs directly on the main thread; from any other thread it is posted to the
        // content view.
        val isMain = Looper.getMainLooper() == Looper.myLooper()
        if (isMain) {
            applyUpdate(isActive, isOnline, isStale)
        } else {
            binding.flContent.post {
                applyUpdate(isActive, isOnline, isStale)
            }
        }
    }

    /** 主线程执行 UI 更新 */
    private fun applyUpdate(isActive: Boolean, isOnline: Boolean, isStale: Boolean) {
        // 离线时清空列表
        if (!isOnline) {
            // Offline wipes the shared list and pushes the empty list to both children before the
            // state flags.
            devices.clear()
            pushDevicesToLists(devices)
        }
        listFragment.onScanStateChanged(isActive, isOnline, isStale)
        detailFragment.onLinkStateChanged(isActive, isOnline, isStale)
    }

    /** 设置状态栏样式 */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!NightModeChecker.isNightMode(requireContext()), 0.2f)
            .navigationBarColor(CR.color.white)
            .statusBarColor(CR.color.white)
            .init()
    }

    /**
     * Both network callbacks only restart the scan when it is not already listening.
     */
    override fun onNetworkType(networkType: NetworkUtils.NetworkType) {
        activity ?: return
        if (isListening) return
        startScan()
    }

    override fun onNetworkLost() {
        activity ?: return
        if (isListening) return
        startScan()
    }

    override fun isAutoLoadEnabled(): Boolean = false

    // ====== USB ======
    override fun onUsbDetached() {
        // Detach and attach report isStale false, since they are link changes rather than
        // timeouts.
        if (activity == null || !isViewReady()) return
        isOnline = false
        stopScan()
        notifyStateChanged(isActive = isActive, isOnline = isOnline, isStale = false)
    }

    override fun onUsbAttached() {
        if (activity == null || !isViewReady()) return
        isOnline = true
        startScan()
        notifyStateChanged(isActive = isActive, isOnline = isOnline, isStale = false)
    }

    /**
     * UDP is released before super.onDestroy. The scan, timer and receivers are torn down after
     * it, while the context can still be reached.
     */
    override fun onDestroy() {
        // UDP 相关
        stopUdp()
        super.onDestroy()
        // 停止扫描
        stopScan()
        // 清理定时相关
        refreshTimer?.cancel()
        refreshTimer = null
        // 注销广播
        NetworkChangedReceiver.unRegister(requireContext())
        UsbConnectionReceiver.unRegister(requireContext())
    }

    /** 注册广播 */
    fun registerReceivers() {
        NetworkChangedReceiver.register(requireContext(), this)
        UsbConnectionReceiver.register(requireContext(), this)
    }

    override fun onResume() {
        super.onResume()
        initStatusBar()
        updateSettingIcon()
    }

    override fun onViewCreated(v: View, state: Bundle?) {
        super.onViewCreated(v, state)
        ImmersionBar.setStatusBarView(requireActivity(), v.findViewById(R.id.status_bar_view))
    }

    /** 切换 Fragment */
    fun switchFragment(from: Fragment?, to: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        if (from != null) {
            ft.remove(from)
        }
        val tag = to.javaClass.simpleName
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            ft.add(R.id.flContent, to, tag)
        } else {
            ft.show(to)
        }
        ft.commit()
        currentFragment = to

        updateMapCacheVisibility(to == listFragment)
    }
}
