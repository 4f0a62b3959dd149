/*
 * Backs the device deployment screens: each public method launches a coroutine in viewModelScope,
 * queries or writes through the DataRepository, and posts the result to one private
 * SingleLiveEvent. The UI observes that event through the matching read-only getter. Lookups run
 * on Dispatchers.IO, while deleteDeviceDeploy and recycleDevice use the scope's default main
 * dispatcher. recycleDevice chains three steps: it stores the recycle record, resets the device,
 * then signals completion.
 */
package com.dravivia.module_work.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.data.mapper.DeviceConverter
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import data.device.DeviceTableVo
import facility.ui.DeviceUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  Description :  部署管理 Model business logic.
 */
class DevDeployViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /*** 部署用途 * */
    private val deployListBus = SingleLiveEvent<List<SystemDict?>?>()
    /**
     * The getter returns the same private bus each time, so observers receive whatever
     * getDeloyRequirements posts.
     */
    val deployList: SingleLiveEvent<List<SystemDict?>?> get() {
        return deployListBus
    }

    /*** 设备列表 * */
    private val devicesBus = SingleLiveEvent<List<Device?>?>()
    val devices: SingleLiveEvent<List<Device?>?> get() {
        return devicesBus
    }

    /**
     * Filled only by loadDevices in map mode; list mode posts raw devices to devicesBus instead.
     */
    private val mapDevicesBus = SingleLiveEvent<List<DeviceUiModel?>?>()
    val mapDevices: SingleLiveEvent<List<DeviceUiModel?>?> get() {
        return mapDevicesBus
    }

    /*** 回收目的 * */
    private val subDeploysBus = SingleLiveEvent<List<SystemDict?>>()
    val subDeploys: SingleLiveEvent<List<SystemDict?>> get() {
        return subDeploysBus
    }

    /**
     * Posted by getDevice even when no device matches, in which case the wrapped device and
     * contact are both null.
     */
    private val deviceDetailBus = SingleLiveEvent<DeviceTableVo?>()
    val deviceDetail: SingleLiveEvent<DeviceTableVo?> get() {
        return deviceDetailBus
    }

    private val recycleLogsBus = SingleLiveEvent<List<DeviceRecycle?>?>()
    val recycleLogs: SingleLiveEvent<List<DeviceRecycle?>?> get() {
        return recycleLogsBus
    }

    private val loadDoneBus = SingleLiveEvent<Boolean?>()
    val loadDone: SingleLiveEvent<Boolean?> get() {
        return loadDoneBus
    }

    private val updateDoneBus = SingleLiveEvent<Boolean?>()
    val updateDone: SingleLiveEvent<Boolean?> get() {
        return updateDoneBus
    }

    private val deleteDoneBus = SingleLiveEvent<Boolean?>()
    val deleteDone: SingleLiveEvent<Boolean?> get() {
        return deleteDoneBus
    }

    private val recycleDoneBus = SingleLiveEvent<Boolean?>()
    val recycleDone: SingleLiveEvent<Boolean?> get() {
        return recycleDoneBus
    }

    private val receivedUserBus = SingleLiveEvent<Contact?>()
    val receivedUser: SingleLiveEvent<Contact?> get() {
        return receivedUserBus
    }

    /*** 设备部署历史 * */
    private val historyBus = SingleLiveEvent<List<VcpPosition?>?>()
    val history: SingleLiveEvent<List<VcpPosition?>?> get() {
        return historyBus
    }

    /*** 回收原因 * */
    private val parentDeploysBus = SingleLiveEvent<List<SystemDict?>>()
    val parentDeploys: SingleLiveEvent<List<SystemDict?>> get() {
        return parentDeploysBus
    }


    /**
     * 用来删除设备部署信息
     *
     * @param deviceTable
     */
    fun deleteDeviceDeploy(deviceTable: Device) {
        // Runs on the scope's default dispatcher rather than IO, and signals deleteDone with true
        // once saveOrUpdateItems returns, whatever it did.
        viewModelScope.launch {
            model.saveOrUpdateItems(listOf(deviceTable),true)
            deleteDoneBus.postValue(true)
        }
    }

    /**
     * 用来查找用途列表
     *
     * @param code
     */
    fun getDeloyRequirements(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dictList = model.findLocalProjects(code)
            // Drops entries whose parent_id is "0". Entries with a null parent_id are kept,
            // because null != "0". A null list from the repository is posted as null.
            deployListBus.postValue(dictList?.filter { it.parent_id != "0"  })

        }
    }

    /**
     * 根据设备Id值,查找本地设备信息
     *
     * @param deviceUuid
     */
    fun getDevice(deviceUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Page 1 with size 1 and a single UUID, so at most the first match is used.
            val deviceList = model.findGroups(1, 1, listOf(deviceUuid), true,null,null, null, null)
            val device = deviceList?.firstOrNull()
            var deviceTableVo: DeviceTableVo?
            var contact: Contact? = null
            // A null device or null receivedUser becomes "", so no contact lookup happens and
            // contact stays null.
            if (!TextUtils.isEmpty(device?.receivedUser ?: "")) {
                contact = model.findByUserId(device?.receivedUser ?: "")
            }
            deviceTableVo = DeviceTableVo(device, contact)
            deviceDetailBus.postValue(deviceTableVo)
        }
    }

    /**
     * 查询设备的回收记录
     *
     * @param deviceUuid
     */
    fun getDeviceRecycleLog(deviceUuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Page size Int.MAX_VALUE returns every recycle record for the device in a single
            // page.
            val resultList = model.listPage(1, Int.MAX_VALUE, null, deviceUuid)
            recycleLogsBus.postValue(resultList)
        }
    }

    /**
     * 查询回收目的
     *
     * @param case
     */
    fun loadDeviceRecycleStatus(case: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Always non-null, so observers get an empty list when nothing is found.
            val uiDictList = ArrayList<SystemDict>()
            // A null case falls back to SystemDict.DIC_CODE_DEV_INST_RECOVERY_STATUS.
            val localProjects = model.findLocalProjects(case ?: SystemDict.DIC_CODE_DEV_INST_RECOVERY_STATUS)
            if (localProjects != null) {
                // Unlike getDeloyRequirements, this filter also excludes entries whose parent_id
                // is null.
                uiDictList.addAll(localProjects.filter { it.parent_id != null && it.parent_id != "0" })
            }
            // Posts through the public getter, which returns the same subDeploysBus.
            subDeploys.postValue(uiDictList)
        }
    }

    /**
     * 从本地数据库中查询出所有项目下面的设备
     *
     * @param currentPage 当前页開始 1
     * @param pageSize 分页位
     * @param isMapMode 地图模式和列表模式
     */
    fun loadDevices(currentPage: Int, pageSize: Int, isMapMode: Boolean, wordKey : String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // wordKey is not passed to the query, so paging happens before the keyword filter. For
            // example, a page of 20 devices may shrink to 3 after filtering. In list mode wordKey
            // is ignored.
            val findGroups = model.findGroups(currentPage, pageSize, null, true, null, 0, "microbase",null)
            if (isMapMode) {
                if (!TextUtils.isEmpty(wordKey)) {
                    // A device with a null sn gives null == true, which is false, so it is
                    // excluded. wordKey is non-null here because TextUtils.isEmpty returned false.
                    val filterDeviceList = findGroups?.filter { it.sn?.contains(wordKey!!) == true}
                    mapDevicesBus.postValue(with(DeviceConverter) { filterDeviceList.toDeviceUiModelList() })
                } else {
                    mapDevicesBus.postValue(with(DeviceConverter) { findGroups.toDeviceUiModelList() })
                }
            } else {
                devicesBus.postValue(findGroups)
            }
        }
    }


    /**
     * 回收设备，并将设备状态修改
     *
     * @param recycleLog
     * @param deviceUuid
     * @param recycleStatus
     */
    fun recycleDevice(recycleLog: DeviceRecycle, deviceUuid: String, recycleStatus: Int?) {
        // The order matters: the recycle record is stored before the device is looked up and
        // changed.
        viewModelScope.launch {
            //1.将设备回收记录持久化到数据库中
            model.persistItems(listOf(recycleLog),true) //2. 根据自身UUID 找到 本地设备,并将本地设备状态改为 回收,并存上回收状态
            // Same single-device lookup as getDevice.
            val deviceList = model.findGroups(1, 1, listOf(deviceUuid), true,null,null, null, null)
            if (deviceList != null) {
                deviceList.firstOrNull()?.let { device ->
                    device.sync = 1
                    device.status = Device.STATUS_UNDEPLOY
                    device.recycle_status = recycleStatus
                    device.altitude = null
                    device.latitude = null
                    device.longitude = null
                    device.update_time = DateUtil.getNowDateTime()
                    model.saveOrUpdateItems(listOf(device),true)
                }
            }
            // Posted even when no device matched the UUID, so completion does not mean a device
            // was updated.
            recycleDoneBus.postValue(true)
        }
    }

}
