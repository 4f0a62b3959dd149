/*
 * Shows one LoRa micro base station's details and keeps them current, either as a standalone page
 * opened with a uuid argument or embedded in MbsMainFragment, which passes a device through
 * setDevice. initParam reads the arguments. initViewObservable binds each MbsDeviceModel LiveData
 * to its views. initData wires the clicks, requests the deployment record and starts a 10-second
 * Timer, and onVisible sends the first info and time requests whenever needsRefresh is set.
 * onLinkStateChanged, onFindResponse and the EventBus handler feed connection state into the
 * shared device and the status banner, and onDestroy cancels the timer.
 */
package com.ej.mbs.assistant.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsFileDownloadEvent
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.source.impl.LoRaDeviceHolder
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.mbs.R
import com.dravivia.mbs.databinding.MbsDeviceDetailFragmentBinding
import com.dravivia.mbs.model.MbsFindResponse
import com.dravivia.mbs.ui.MbsMainFragment
import com.dravivia.mbs.viewmodel.MbsDeviceModel
import com.elranix.lib_base.util.ThemeColors
import com.lxj.xpopup.XPopup
import app.executor.XExecutor
import kotlinx.coroutines.launch
import app.lora.LoRaCommands
import app.nav.LocationDetailNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

@Route(path = "/mbs/MbsDeviceDetailFragment")
class MbsDeviceDetailFragment : BaseFragment<MbsDeviceDetailFragmentBinding, MbsDeviceModel>() {
    /**
     * The station shown here; setDevice, initParam and the connect-state event replace it, and the
     * poll timer reads it on the Timer's background thread.
     */
    private var device: LoRaProbeDevice? = null
    /**
     * A non-empty uuid means standalone mode; it decides the title, whether the deployment panel
     * shows, how back works and whether connect-state events are handled.
     */
    private var uuid: String? = null
    private var pollTimer: Timer? = null
    /**
     * Set whenever a new device arrives; onVisible uses it to fill the header and request data
     * once, then clears it.
     */
    private var needsRefresh = false
    /**
     * Blocks a second time-revision request until the revise LiveData emits.
     */
    private var timeSyncing = false
    /**
     * Counts 10-second ticks and resets at 6, so file info is requested about once a minute.
     */
    private var pollTick = 0
    /**
     * Deployment label from bindDeployInfo, used as a prefix for the connection text; it stays
     * empty until the deployment record arrives.
     */
    private var deployState = ""

    /**
     * Reads the routing arguments; a serialized LoRaProbeDevice marks the view for refresh so the
     * next onVisible loads it.
     */
    override fun initParam() {
        super.initParam()
        arguments?.let {
            uuid = it.getString("uuid")
            val serializable = it.getSerializable("serializable_bean")
            if (serializable != null) {
                device = serializable as LoRaProbeDevice
                needsRefresh = true
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any emission, whether success or not, clears the guard so the user can try again.
        mViewModel.getReviseSystemTimeLiveData().observe(this) { timeSyncing = false }
        mViewModel.getSystemTimeLiveData().observe(this) { resp ->
            if (resp == null || !resp.success()) return@observe
            // Each field is padded to two digits, so day 7 becomes "07"; the year gets a "20"
            // prefix, so 24 prints as 2024.
            val day = if (resp.day >= 10) resp.day.toString() else "0${resp.day}"
            val month = if (resp.month >= 10) resp.month.toString() else "0${resp.month}"
            val year = resp.year.toString()
            val hour = if (resp.hour >= 10) resp.hour.toString() else "0${resp.hour}"
            val minute = if (resp.minute >= 10) resp.minute.toString() else "0${resp.minute}"
            val second = if (resp.second >= 10) resp.second.toString() else "0${resp.second}"
            mDataBinding.tvSystemTime.text = "微基站时间：20$year/$month/$day $hour:$minute:$second"
        }
        mViewModel.getDeviceLiveDataView().observe(this) { bean ->
            bean?.let { bindDeployInfo(it) }
        }
        mViewModel.getBatteryVoltageLiveDataView().observe(this) { bean ->
            val voltage = bean?.busVoltage
            // A null voltage passes an empty string to truncateDecimals.
            mDataBinding.tvVoltage.text = "总电压：${TextFormatUtils.truncateDecimals(voltage?.toString() ?: "")} V"
            val level = bean?.soc
            if (level != null) {
                // The bar is capped at 100 but the label shows the raw value, so soc 112 gives a
                // full bar labelled 112.
                val clamped = if (level > 100) 100 else level
                mDataBinding.powerProgressBar?.progress = clamped
                mDataBinding.tvPower.text = "$level"
            } else {
                mDataBinding.powerProgressBar?.progress = 0
                mDataBinding.tvPower.text = "?"
            }
            // A null soc counts as 0 here and gets the lowest band. 40 and above uses the normal
            // drawable, 15 to 39 uses le40, and below 15 uses le15.
            val soc = bean?.soc ?: 0
            val drawable = when {
                soc >= 40 -> R.drawable.power_progress_bar_bg
                soc >= 15 -> R.drawable.power_progress_bar_bg_le40
                else -> R.drawable.power_progress_bar_bg_le15
            }
            mDataBinding.powerProgressBar?.progressDrawable = requireContext().resources.getDrawable(drawable)
        }
        mViewModel.getBmsSensorLiveDataView().observe(this) { bean ->
            mDataBinding.tvHumidity.text = "舱内湿度：${TextFormatUtils.truncateDecimals(bean?.humidity?.toString() ?: "")} %RH"
            mDataBinding.tvTemperature.text = "舱内温度：${TextFormatUtils.truncateDecimals(bean?.temperature?.toString() ?: "")} ℃"
            // Pressure and light are shown without truncation, with "?" when absent.
            val pressureText = bean?.pressure ?: "?"
            mDataBinding.tvPressure.text = "气压：$pressureText Pa"
            val lightText = bean?.light ?: "?"
            mDataBinding.tvLight.text = "光照强度：$lightText LUX"

            // A missing reading counts as 0 and stays white. At 85 or above the text uses the
            // error colour and at 65 or above the warning colour, so 70 %RH shows as a warning.
            val humidity = bean?.humidity ?: 0f
            if (humidity >= 85f) mDataBinding.tvHumidity?.setTextColor(ColorUtils.getColor(R.color.errorColor))
            else if (humidity >= 65f) mDataBinding.tvHumidity?.setTextColor(ColorUtils.getColor(R.color.warningColor))
            else mDataBinding.tvHumidity?.setTextColor(ColorUtils.getColor(R.color.white))

            // The same banding for temperature: 55 and above is error, 45 and above is warning.
            val temperature = bean?.temperature ?: 0f
            if (temperature >= 55f) mDataBinding.tvTemperature?.setTextColor(ColorUtils.getColor(R.color.errorColor))
            else if (temperature >= 45f) mDataBinding.tvTemperature?.setTextColor(ColorUtils.getColor(R.color.warningColor))
            else mDataBinding.tvTemperature?.setTextColor(ColorUtils.getColor(R.color.white))
        }
        mViewModel.versionInfoLiveDataView().observe(this) { bean ->
            mDataBinding.tvPmVersion.text = "MCU版本：${bean?.PM_VEERSION ?: "?"}"
            mDataBinding.tvVersion.text = "SOC版本：${bean?.VERSION ?: "?"}"
        }
        mViewModel.getLogLiveData().observe(this) { bean ->
            dismissLoading()
            // The download counts as failed only when both destination paths are null; a single
            // path is enough to offer opening the folder.
            if (bean?.runLogDestPath == null && bean?.eventLogDestPath == null) {
                showErrorToast("日志下载失败")
            } else {
                promptLogDownload()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Only standalone mode loads the deployment record; the result reaches bindDeployInfo
        // through the device LiveData.
        if (!TextUtils.isEmpty(uuid)) {
            uuid?.let {
                setFragmentTitle("微基站详情")
                mViewModel.getDevice(it)
            }
        }
        // Polling starts in both modes but does nothing until a device is set.
        startStatusPolling()

        mDataBinding.flDeploy.visibility = if (TextUtils.isEmpty(uuid)) View.GONE else View.VISIBLE

        // In the build with this package name, tapping the status sends sleep and tapping power
        // sends wakeup on XExecutor. Each command goes to the device's SN, or is broadcast when no
        // device is set.
        if (BaseApplication.requireInstance.packageName == "com.dravivia.erange.dev") {
            mDataBinding.tvStatue?.clickWithTrigger { XExecutor.execute(runnable = Runnable(::logSleepSn)) }
            mDataBinding.flPower?.clickWithTrigger { XExecutor.execute(runnable = Runnable(::logWakeupSn)) }
        }

        // Standalone mode opens the map; embedded mode hands the device back to the parent.
        mDataBinding.tvLoc?.clickWithTrigger {
            device?.let { dev ->
                if (!TextUtils.isEmpty(uuid)) {
                    val gps = Gps(lat = dev.latitude, lng = dev.longitude)
                    openMap(dev.sn, gps)
                } else {
                    (parentFragment as? MbsMainFragment)?.onDeviceSelected(dev)
                }
            }
        }
        mDataBinding.llSwitch.clickWithTrigger {
            lifecycleScope.launch {
                // Same mode split as onBackPressed.
                if (!TextUtils.isEmpty(uuid)) back()
                else (parentFragment as? MbsMainFragment)?.showMainMode()
            }
        }
        mDataBinding.llMbsLog.clickWithTrigger {
            val dev = device ?: return@clickWithTrigger
            // Log download is refused while the station shows as disconnected (statusType 2, as
            // set by onFindResponse).
            if (dev.statusType == 2) {
                ToastUtils.showShort("微基站已断开")
                return@clickWithTrigger
            }
            showLoading("下载中")
            mViewModel.getMbsDeviceLog(dev.ip ?: "", dev.sn)
        }
        mDataBinding.llMbsFile.clickWithTrigger {
            val dev = device ?: return@clickWithTrigger
            // A disconnected station can still open the file browser while MbsDirFileDownloader
            // reports a running transfer.
            if (dev.statusType == 2 && !MbsDirFileDownloader.getInstance().isRunning()) {
                ToastUtils.showShort("微基站已断开")
                return@clickWithTrigger
            }
            openMbsDirFiles(dev)
        }
        mDataBinding.ivSetTime?.clickWithTrigger {
            device?.let { dev ->
                showConfirmDialog("校正时间,可能会导致基站关机休眠!", "确定用当前手机时间校正微基站系统时间吗?") {
                    // The check runs inside the confirm callback, so repeated confirmations send
                    // only one request until the revise LiveData emits.
                    if (timeSyncing) return@showConfirmDialog
                    timeSyncing = true
                    mViewModel.reviseMbsSystemTime(dev)
                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Runs once for each new device, whether it came from the arguments or from setDevice;
        // later visibility changes send no new requests.
        if (needsRefresh) {
            device?.let {
                mDataBinding.tvDeviceName?.text = "微基站SN：${it.sn}"
                mDataBinding.tvMac?.text = "MAC：${it.mac}"
                mDataBinding.tvLoc?.text = "经纬度：${LocationUtils.formatLatLng(it.latitude, it.longitude)}"
                showLoading()
                mViewModel.getMbsDeviceInfo(it.ip ?: "")
                mViewModel.getMbsSystemTime(it)
            }
            needsRefresh = false
        }
    }

    /**
     * Used by the embedded host; the header and requests wait for the next onVisible.
     */
    fun setDevice(bean: LoRaProbeDevice?) {
        device = bean
        needsRefresh = true
    }

    fun onDeviceListChanged(list: List<LoRaProbeDevice>?) {}

    // Marks the current station as disconnected when the link is lost.
    fun onLinkStateChanged(isEnabled: Boolean, isConnected: Boolean, isFromUser: Boolean) {
        // A lost link becomes a synthetic find response carrying the current station's ip, so
        // onFindResponse re-evaluates that station. onFindResponse sets the status from
        // dev.connectLose(), not from the response's statusType.
        if (!isConnected) {
            device?.let {
                val response = MbsFindResponse()
                response.DeviceName = it.sn
                response.address = it.ip ?: ""
                response.statusType = 2
                onFindResponse(response)
            }
        }
    }

    // Polls the station every 10 s; every sixth tick also refreshes its file info.
    private fun startStatusPolling() {
        // The guard keeps a single timer even if this is called again.
        if (pollTimer != null) return
        pollTimer = Timer()
        pollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The tick counts even when no device is set.
                pollTick++
                val dev = device ?: return
                // The first run is at 10 s, so the sixth tick lands at 60 s and fetches files as
                // well as info. A station not in statusType 1 is skipped, but the counter still
                // resets.
                if (pollTick >= 6) {
                    pollTick = 0
                    if (dev.statusType == 1) {
                        mViewModel.getMbsFile(dev)
                    }
                }
                if (dev.statusType == 1) {
                    mViewModel.getMbsDeviceInfo(dev.ip ?: "")
                    mViewModel.getMbsSystemTime(dev)
                }
            }
        }, 10000L, 10000L)
    }

    /**
     * Runs on every emission of the deployment record; the location click listener captures that
     * record.
     */
    private fun bindDeployInfo(dev: Device) {
        val info = mDataBinding.includeDeploy
        info.tvLocation.clickWithTrigger {
            // The map opens only for a deployed record with a latitude, and only if locationToGps
            // returns a value.
            if (dev.status == Device.STATUS_DEPLOY && dev.latitude != null) {
                val sn = dev.sn ?: ""
                val name = dev.model_name ?: ""
                val gps = dev.locationToGps()
                gps?.let { openMap("$name($sn)", it) }
            }
        }
        info.tvSn?.text = dev.sn
        info.tvModel?.text = dev.model_name
        info.tvDate?.text = dev.bn

        // Only the deployed branch sets the colour and shows the location views. Any other status
        // leaves them as they were, and an unmatched status keeps the previous deployState.
        when (dev.status) {
            Device.STATUS_UNDEPLOY -> deployState = "未部署"
            Device.STATUS_DEPLOY -> {
                deployState = "部署使用中"
                info.tvDeployState.setTextColor(ColorUtils.getColor(R.color.app_main_second_green))
                info.tvLocationLabel?.visibility = View.VISIBLE
                info.tvLocation?.visibility = View.VISIBLE
                info.ivPlaceFlag?.visibility = View.VISIBLE
                info.tvLocation?.text = LocationUtils.formatLocationWithAltitude(
                    dev.latitude ?: 0.0, dev.longitude ?: 0.0, dev.altitude ?: 0.0
                )
            }
            Device.STATUS_RECYCLEED -> deployState = "已回收"
        }
        // The suffix is fixed here; onMbsConnectStateEvent later rewrites this label with the live
        // connection text.
        info.tvDeployState?.text = "${deployState}_已连接"
        info.tvRemark?.text = dev.remark ?: "无"
    }

    private fun openMap(name: String, gps: Gps) {
        val ctx = requireContext()
        val bundle = Bundle().apply {
            putSerializable("location_in", gps)
            putInt("icon", com.elranix.lib_base.R.mipmap.icon_micro_station_connect)
            putString("icon_text", name)
            // Masking drops the alpha byte before formatting as six hex digits, so 0xFF333333
            // becomes "#333333".
            putString("text_color_str", String.format("#%06X", 0xFFFFFF and ThemeColors.textMainColor()))
        }
        LocationDetailNavigator.openLocationDetail(ctx, bundle)
    }

    private fun openMbsDirFiles(dev: LoRaProbeDevice) {
        // The destination reads the station from the "mbs" key.
        val bundle = Bundle().apply { putSerializable("mbs", dev) }
        navigateTo("/mbs/MbsDeviceDirFileFragment", bundle)
    }

    private fun logWakeupSn() {
        device?.let {
            // Logs whatever the command call returns; with no device, the broadcast variant is
            // sent instead.
            Log.e(logTag, "=====wakeupSn=====" + LoRaCommands.getInstance().wakeupDevice(it.sn.toByteArray()))
        } ?: Log.e(logTag, "=====wakeupSn=====" + LoRaCommands.getInstance().wakeupBroadcast())
    }

    private fun logSleepSn() {
        device?.let {
            Log.e(logTag, "=====sleepSn=====" + LoRaCommands.getInstance().sleepDevice(it.sn.toByteArray()))
        } ?: Log.e(logTag, "=====sleepSn=====" + LoRaCommands.getInstance().sleepBroadcast())
    }

    private fun promptLogDownload() {
        val sn = device?.sn
        // The confirm button ("去查看") opens the download folder, and the cancel button ("忽略") does
        // nothing.
        val message = "日志下载到：sdcard/Download/目录下，以${sn}开头  文件后缀.log"
        XPopup.Builder(context).dismissOnBackPressed(true)
            .asConfirm("日志下载路径提示", message,
                "忽略", "去查看",
                { openDownloadFolder() }, { noOp() },
                false, R.layout.base_comfirm_dialog
            ).show()
    }

    private fun openDownloadFolder() = CommonUtils.openDownloadDirectory(requireContext())

    private fun noOp() {}

    /**
     * Tells BaseFragment the page is standalone exactly when uuid is present.
     */
    override fun isStandalonePage(): Boolean = !TextUtils.isEmpty(uuid)

    /**
     * Standalone mode pops this page and embedded mode returns the parent to its main view; the
     * method reports true in both cases.
     */
    override fun onBackPressed(): Boolean {
        if (!TextUtils.isEmpty(uuid)) back()
        else (parentFragment as? MbsMainFragment)?.showMainMode()
        return true
    }

    fun onFindResponse(response: MbsFindResponse) {
        // Responses that arrive before the view is ready are dropped.
        if (!isViewReady()) return
        val dev = device ?: return
        // Stations are matched by ip, and responses for other stations are ignored.
        if (response.address == dev.ip) {
            // A non-positive heartbeat time keeps the last one, so connectLose judges by the
            // previous heartbeat.
            if (response.heartBeatResponseTime > 0L) {
                dev.heartBeatResponseTime = response.heartBeatResponseTime
            }
            // 1 means connected and 2 means lost; polling and the click handlers test these
            // values.
            dev.statusType = if (dev.connectLose()) 2 else 1
            mDataBinding.tvStatue?.text = if (dev.statusType == 1) "已连接" else "已断开"
            mDataBinding.llStatue?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    if (dev.statusType == 1) R.color.app_main_green else R.color.warningColor,
                    null
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMbsConnectStateEvent(event: MbsFileDownloadEvent?) {
        // Only the standalone page reacts to connect-state events.
        if (TextUtils.isEmpty(uuid)) return
        if (event?.eventType == MbsFileDownloadEvent.eventTypeConnectState) {
            // Replaces device with the holder's current station, so polling and clicks follow that
            // station from now on.
            val lrDevice = LoRaDeviceHolder.currentDevice
            val loRa = lrDevice?.loRa ?: return
            device = loRa
            val statusText = if (loRa.statusType == 1) "已连接" else "已断开"
            mDataBinding.tvStatue.text = statusText
            mDataBinding.llStatue?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    if (loRa.statusType == 1) R.color.app_main_green else R.color.warningColor,
                    null
                )
            )
            // Shows only the connection text until bindDeployInfo has filled deployState.
            mDataBinding.includeDeploy.tvDeployState?.text =
                if (TextUtils.isEmpty(deployState)) statusText else "${deployState}_$statusText"
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Stops the background poll thread; setting the field to null lets startStatusPolling
        // create a new timer.
        pollTimer?.cancel()
        pollTimer = null
        super.onDestroy()
    }
}
