/*
 * Loads device records and dictionary entries from the repository, and queries a device's HTTP
 * service for status, logs, files and clock. Each result is published on its own SingleLiveEvent,
 * which the UI reads through the matching getter. Repository and network calls run in
 * viewModelScope on Dispatchers.IO and hand results back with postValue. Some methods post null
 * when a request fails, while others post nothing, so each observer must match its producer. The
 * class also builds UDP discovery and heartbeat commands, and resets the progress fields of file
 * groups before passing them to the shared directory downloader.
 */
package com.dravivia.mbs.viewmodel

import android.hardware.BatteryState
import android.os.Handler
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.discovery.FindDeviceHeartbeat
import app.discovery.FindDeviceSender
import app.executor.XExecutor
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.mbs.LoRaProbeDevice
import com.elranix.lib_base.data.bean.mbs.MbsBatteryVoltage
import com.elranix.lib_base.data.bean.mbs.MbsBmsSensor
import com.elranix.lib_base.data.bean.mbs.MbsFileClassify
import com.elranix.lib_base.data.bean.mbs.MbsFileRes
import com.elranix.lib_base.data.bean.mbs.MbsLog
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.bean.mbs.MbsVersionInfo
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.source.impl.MbsDirFileDownloader
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.dravivia.mbs.model.FindDeviceCommand
import com.dravivia.mbs.model.HeartBeatCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class MbsDeviceModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    protected val app = application

    /**
     * Filled by getDevice with the first matching record, or with null when the lookup returns
     * nothing.
     */
    protected val deviceLiveData = SingleLiveEvent<Device>()

    fun getDeviceLiveDataView(): SingleLiveEvent<Device> {
        return deviceLiveData
    }

    /**
     * 用于接收事件：电池状态
     */
    protected val batteryStateLiveData = SingleLiveEvent<BatteryState>()

    /**
     * 用于接收事件：电池电压
     */
    protected val batteryVoltageLiveData = SingleLiveEvent<MbsBatteryVoltage>()
    fun getBatteryVoltageLiveDataView(): SingleLiveEvent<MbsBatteryVoltage> {
        return batteryVoltageLiveData
    }

    /**
     * 用于接收事件：bms传感器信息
     */
    protected val bmsSensorLiveData = SingleLiveEvent<MbsBmsSensor>()
    fun getBmsSensorLiveDataView(): SingleLiveEvent<MbsBmsSensor> {
        return bmsSensorLiveData
    }

    /**
     * 用于接收事件：version info版本信息
     */
    protected val versionInfoLiveData = SingleLiveEvent<MbsVersionInfo>()
    fun versionInfoLiveDataView(): SingleLiveEvent<MbsVersionInfo> {
        return versionInfoLiveData
    }

    /**
     * 用于接收事件：file res + file property存在时
     */
    protected val fileClassifyLiveData = SingleLiveEvent<List<MbsFileClassify>>()
    fun getFileClassifyLiveDataView(): SingleLiveEvent<List<MbsFileClassify>> {
        return fileClassifyLiveData
    }

    /**
     * 用于接收事件：准备开始下载文件
     */
    protected val fileClassifyDownloadLiveData = SingleLiveEvent<List<MbsFileClassify>>()
    fun getFileClassifyDownloadLiveDataView(): SingleLiveEvent<List<MbsFileClassify>> {
        return fileClassifyDownloadLiveData
    }

    @JvmField
    protected val deviceListLiveData = SingleLiveEvent<List<Device>?>()
    fun getDeviceListLiveData(): SingleLiveEvent<List<Device>?> {
        return deviceListLiveData
    }

    @JvmField
    protected val mapDeviceListLiveData = SingleLiveEvent<List<Device>?>()
    fun getMapDeviceListLiveData(): SingleLiveEvent<List<Device>?> {
        return mapDeviceListLiveData
    }

    /**
     * Holds the dictionary entries kept by loadDeviceRecycleStatus, which posts an empty list
     * rather than null when nothing matches.
     */
    protected val recycleStatusSource = SingleLiveEvent<List<SystemDict>?>()
    fun getRecycleStatusLiveData(): SingleLiveEvent<List<SystemDict>?> {
        return recycleStatusSource
    }

    /**
     * 用于接收事件：log相关
     */
    @JvmField
    protected val logLiveData = SingleLiveEvent<MbsLog?>()
    fun getLogLiveData(): SingleLiveEvent<MbsLog?> {
        return logLiveData
    }

    /**
     * 用于接收事件：system time相关
     */
    @JvmField
    protected val reviseSystemTimeLiveData = SingleLiveEvent<MbsSystemTime?>()
    fun getReviseSystemTimeLiveData(): SingleLiveEvent<MbsSystemTime?> {
        return reviseSystemTimeLiveData
    }
    @JvmField
    protected val systemTimeLiveData = SingleLiveEvent<MbsSystemTime?>()
    fun getSystemTimeLiveData(): SingleLiveEvent<MbsSystemTime?> {
        return systemTimeLiveData
    }

    /**
     * Uses the same findGroups query as loadDevices, but with page 1, page size 1 and a
     * one-element uuid list, so at most the first match is posted.
     */
    fun getDevice(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val devices = model.findGroups(1, 1, listOf(uuid), true, null, null, null, null)
            deviceLiveData.postValue(devices?.takeIf { it.isNotEmpty() }?.get(0))
        }
    }

    /**
     * The three queries run one after another in a single IO coroutine, so each request starts
     * only after the previous one has returned.
     */
    fun getMbsDeviceInfo(ip: String, port: Int = 8080) {
        val url = "http://$ip:$port"
        viewModelScope.launch(Dispatchers.IO) {
            //battery voltage
            val voltageResponse = model.queryBatteryVoltage(url)
            // A null or unsuccessful response is posted as null, so observers must treat null as a
            // failed query rather than as no event.
            batteryVoltageLiveData.postValue(if (voltageResponse?.success() == true) voltageResponse else null)

            //bms sensor
            val sensorResponse = model.queryBmsSensor(url)
            bmsSensorLiveData.postValue(if (sensorResponse?.success() == true) sensorResponse else null)

            //version info
            val versionResponse = model.queryVersionInfo(url)
            versionInfoLiveData.postValue(if (versionResponse?.success() == true) versionResponse else null)

            // Launched only after all three values are posted; it switches to the main dispatcher
            // to reload the map icon.
            viewModelScope.launch(Dispatchers.Main) {
                refresh()
            }
        }
    }

    /**
     * Reloads the user's map icon; the result arrives on mapUserIconEvent.
     */
    fun refresh() {
        getMapUserIconAsync()
    }

    /**
     * Unlike getMbsDeviceInfo, a null response posts nothing, so the observer simply receives no
     * event on failure.
     */
    fun getMbsDeviceLog(ip: String, sn: String, port: Int = 8080) {
        val url = "http://$ip:$port"
        viewModelScope.launch(Dispatchers.IO) {
            val response = model.queryLog(sn, url)
            response?.let { logLiveData.postValue(response) }
        }
    }

    /**
     * 加载文件夹下的文件列表
     */
    fun getMbsFile(mbs: LoRaProbeDevice) {
        // The URL always uses port 8080; mbs.port only goes into the file records. A null ip gives
        // a URL with an empty host.
        val url = "http://${mbs.ip ?: ""}:8080"
        viewModelScope.launch(Dispatchers.IO) {
            val response = model.queryFileRes(url)
            // A null response posts nothing. Missing ip, port, mac or sn default to empty or 0 in
            // both the classify call and the table conversion.
            response?.let {
                fileClassifyLiveData.postValue(MbsFileClassify.fileClassify(
                    mbs.ip ?: "",
                    mbs.port ?: 0,
                    mbs.mac ?: "",
                    mbs.sn ?: "",
                    MbsFileRes.toMbsFileTables(mbs.ip ?: "", mbs.port ?: 0, mbs.mac ?: "", mbs.sn ?: "", response.mbsFileDirList)
                ))
            }
        }
    }

    /**
     * 获取系统时间
     */
    fun getMbsSystemTime(mbs: LoRaProbeDevice) {
        val url = "http://${mbs.ip ?: ""}:8080"
        viewModelScope.launch(Dispatchers.IO) {
            // The response is posted even when it is null, so observers see failures as null.
            val response = model.querySystemTime(url)
            systemTimeLiveData.postValue(response)
            Log.e(tag, "===getMbsSystemTime===" + response)
        }
    }

    /**
     * 定义查询回收站的状态
     */
    fun loadDeviceRecycleStatus(case: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val recycleStatus = mutableListOf<SystemDict>()
            // A null case falls back to the recovery-status dictionary code. Entries whose
            // parent_id is null or "0" are dropped, and a null query result leaves the list empty.
            model.findLocalProjects(case ?: SystemDict.DIC_CODE_DEV_INST_RECOVERY_STATUS)?.let { list ->
                list.filterTo(recycleStatus) {
                    it.parent_id != null && it.parent_id != "0"
                }
            }
            recycleStatusSource.postValue(recycleStatus)
        }
    }

    /**
     * 查询设备信息
     */
    fun loadDevices(currentPage: Int, pageSize: Int, isMapMode: Boolean, wordKey: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Map mode filters only when wordKey is non-empty. List mode ignores wordKey and
            // always posts the full page.
            val devices = model.findGroups(currentPage, pageSize, null, true, null, 0, "microbase", null)
            if (isMapMode) {
                wordKey?.takeIf { it.isNotEmpty() }?.let { key ->
                    mapDeviceListLiveData.postValue(devices?.filter {
                        // The match is case-sensitive, and devices with a null sn are dropped. For
                        // example, key "A1" keeps sn "XA12" but not "xa12".
                        it.sn?.contains(key, false) == true
                    })
                } ?: run {
                    mapDeviceListLiveData.postValue(devices)
                }
            } else {
                deviceListLiveData.postValue(devices)
            }
        }
    }

    /**
     * 校准系统时间
     */
    fun reviseMbsSystemTime(mbs: LoRaProbeDevice) {
        val url = "http://${mbs.ip ?: ""}:8080"
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            calendar.time = DateUtil.now()
            val params = mutableMapOf<String, String>()
            // Only the last two digits of the four-digit year are sent.
            params["year"] = calendar.get(Calendar.YEAR).toString().substring(calendar.get(Calendar.YEAR).toString().length - 2)
            // Calendar months are zero-based, so MONTH 0 is sent as "1". No field is zero-padded,
            // so minute 5 is sent as "5".
            params["month"] = (calendar.get(Calendar.MONTH) + 1).toString()
            params["day"] = calendar.get(Calendar.DAY_OF_MONTH).toString()
            params["hour"] = calendar.get(Calendar.HOUR_OF_DAY).toString()
            params["minute"] = calendar.get(Calendar.MINUTE).toString()
            params["sec"] = calendar.get(Calendar.SECOND).toString()
            params["source"] = "0"
            val response = model.querySystemTimeWithParams(url, params)
            Log.e(tag, "===reviseMbsSystemTime===" + response)
            // The success toast reports the local time that was sent, not a time read back from
            // the device. The response, including null, is posted in both cases.
            if (response?.success() == true) {
                showNormalToast(mbs.sn + "系统时间已成功校正为：" + DateUtil.formatDateTime(calendar.time))
            } else {
                showErrorToast(mbs.sn + "系统时间校正失败：" + (response?.msg ?: ""))
            }
            reviseSystemTimeLiveData.postValue(response)
        }
    }


    fun findDevice(mainHandler: Handler, sender: FindDeviceSender?) {
        val command = FindDeviceCommand(
            LocalDeviceType = 1,
            RemoteDeviceType = 3,
            MessageType = 1,
            MAC = "",
            Message = "Find Device"
        )
        // Nothing is sent when sender is null.
        sender?.sendMbsHeartBeatCommand(command)
    }

    fun sendHeartBeat(mainHandler: Handler, selectMbs: LoRaProbeDevice) {
        // Unlike findDevice, the command names the selected device by its mac and ip, with null
        // values replaced by empty strings.
        val command = HeartBeatCommand(
            LocalDeviceType = 1,
            RemoteDeviceType = 3,
            MessageType = 1,
            MAC = selectMbs.mac ?: "",
            Message = "Find Device",
            addressIp = selectMbs.ip ?: "",
            port = 5555
        )
        // The heartbeat is run as a FindDeviceHeartbeat task on XExecutor with the given
        // mainHandler, not in viewModelScope.
        XExecutor.execute(0, FindDeviceHeartbeat(mainHandler, command))
    }

    /**
     * 文件事件
     */
    fun starMbsFileDownload(classify: List<MbsFileClassify>, downloadedDelete: Boolean) {
        // Each group is reset in place, with all counters and times set to zero and the delete
        // flag applied, so groups reused from an earlier download start from a clean state.
        viewModelScope.launch(Dispatchers.IO) {
            classify.forEach {
                it.downloadState = 0
                it.totalFileCount = 0
                it.totalFileSizeByte = 0
                it.downloadedFailCount = 0
                it.downloadedSuccessCount = 0
                it.downloadedSize = 0
                it.downloadedSpeed = 0f
                it.startDownloadTime = 0
                it.endDownloadTime = 0
                it.downloadedDelete = downloadedDelete
            }
            // 开始下载
            MbsDirFileDownloader.getInstance().startDownload(classify)
            // The same mutated list is posted once the startDownload call returns, so observers
            // see the objects the downloader was given.
            fileClassifyDownloadLiveData.postValue(classify)
        }
    }

}
