/*
 * A view model for infrared camera deployment screens. It reads and writes devices, deploy points,
 * records and dictionary entries through the repository, and reports results by posting to
 * SingleLiveEvent fields, most of which are grouped in LiveEvents. Most loaders run on IO
 * coroutines. Uploads reuse an OSS response that is fetched on first use through getOssInfo and
 * then attached to each file before it is queued with OssInfraredUploader. Server deletions of
 * deploy points and devices go through Rx with ApiObserver callbacks, and on success, or on
 * specific "not found" messages, they clean up local data and broadcast through LiveBusCenter.
 * Offline deploy deletion only marks local rows and leaves the deletion for sync.
 */
package com.dravivia.module_work.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.repository.DataRepository
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DelDeviceCameraBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.DeployCameraRecycleBean
import com.elranix.lib_base.data.bean.DevTypeBean
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.db.DevTypeEntity
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.server.InfraredCameraOssFile
import com.elranix.lib_base.server.OssInfraredUploader
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.FileUtils2
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.google.gson.Gson
import facility.ui.DeployUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

class InfraredCameraViewModel(application: BaseApplication, model: DataRepository) :
    LoadRecordDetailInfoViewModel(application, model) {
    /**
     * Cached upload credentials: null until the first getOssInfo callback stores them, then reused
     * by uploadFile and uploadFiles; nothing in this class clears them.
     */
    private var ossResp: OssResp? = null


    /**
     * One shared holder, so screens observe its fields, such as liveEvents.deviceEvent, rather
     * than fields of the view model itself.
     */
    val liveEvents: InfraredCameraViewModel.LiveEvents = LiveEvents()

    private val _devicesListEvent = SingleLiveEvent<List<InfraredCameraOssFile>>()
    val devicesListEvent: SingleLiveEvent<List<InfraredCameraOssFile>>
        get() = _devicesListEvent


    private val _fileEvent = SingleLiveEvent<InfraredCameraOssFile>()
    val fileEvent: SingleLiveEvent<InfraredCameraOssFile>
        get() = _fileEvent


    /**
     * Filled only by getDevices, with every device found for the requested uuids.
     */
    private val _deployListEvent = SingleLiveEvent<List<Device>>()
    val deployListEvent: SingleLiveEvent<List<Device>>
        get() = _deployListEvent

    /**
     * Plain holder of the events the screens observe; the view model posts to them from IO
     * coroutines and Rx callbacks.
     */
    class LiveEvents {
        val dicListEvent = SingleLiveEvent<List<SystemDict>?>()
        val deviceSaveEvent = SingleLiveEvent<Device?>()
        val devicesEvent = SingleLiveEvent<List<Device>?>()
        val unDeployDevicesEvent = SingleLiveEvent<List<Device?>?>()
        val deviceEvent = SingleLiveEvent<Device?>()
        val fileListEvent = SingleLiveEvent<List<DeployUiModel>?>()
        val deleteEvent = SingleLiveEvent<String?>() //删除结果，空串表示成功，否则为错误信息
        val deviceUuidEvent = SingleLiveEvent<String?>()
        val devTypeBeanEvent = SingleLiveEvent<MutableList<DevTypeBean>?>() //设备类型列表
        val devModelEvent = SingleLiveEvent<List<DevModeEntity?>?>()
        val completeEvent = SingleLiveEvent<Void?>()
        val deployResultEvent = SingleLiveEvent<VMLiveEvent<DeployEntity>?>()
        val userEvent = SingleLiveEvent<Contact?>()
        val dicListCacheEvent = SingleLiveEvent<List<SystemDict>?>()
        /**
         * A mutable value rather than an event; it starts with all four constructor fields empty
         * and is read or replaced by callers.
         */
        var deployCamera: DeployCameraBean = DeployCameraBean("", "", "", "")
        val devTypeEvent = SingleLiveEvent<DevTypeEntity?>()
        val deployEntityEvent = SingleLiveEvent<DeployEntity?>()
        val deployCameraEvent = SingleLiveEvent<DeployCameraBean?>()
        val recycleEvent = SingleLiveEvent<DeployCameraRecycleBean?>()
        val recordEvent = SingleLiveEvent<List<RecordEntity?>>()
        val deviceUpdateEvent = SingleLiveEvent<Device?>()

    }

    /**
     * Synchronous lookup on the caller's thread: asks for page 1 with size 1 for the single id and
     * returns the first device, or null when none matches.
     */
    fun getDeviceById(deviceId: String): Device? {
        val tmpId = listOf(deviceId)
        return model.findGroups(
            1,
            1,
            tmpId,
            true,
            null,
            null, null, null
        )?.firstOrNull()
    }

    /**
     * Loads every match in one page by using Int.MAX_VALUE as the page size; postValue is used
     * because the result is delivered from an IO thread.
     */
    fun getDevices(uuids: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val items =
                model.findGroups(
                    1,
                    Int.MAX_VALUE,
                    uuids,
                    true,
                    null,
                    null, null, null
                )
            _deployListEvent.postValue(items)
        }

    }

    /**
     * Returns "" when the code is null or empty, when no dictionary entry for projId has dic_key
     * equal to code, or when the matching entry has a null dic_value; for example, code "A" with
     * an entry ("A", "x") returns "x".
     */
    fun getDicValue(code: String?, projId: String?): String {
        if (code == null || code.isEmpty()) {
            return ""
        }
        var value = ""
        val filter =
            model.findLocalProjects(projId)?.firstOrNull { it -> it.dic_key == code }
        if (filter != null) {
            value = if (filter.dic_value == null) {
                ""
            } else {
                filter.dic_value!!
            }
        }
        return value
    }

    fun getRecordEntity(uuid: String): RecordEntity? {
        return model.getRecordEntity(uuid)
    }

    /**
     * Rebuilds the detail from the stored post_json, then overwrites most fields with the row's
     * own columns, so the database columns win over the JSON; returns null when no row has this
     * uuid.
     */
    fun getRecordDetail(uuid: String): RecordBean.RecordDetail? {
        val dbEntity = model.getRecordEntity(uuid)
        if (dbEntity != null) {
            val detail = Gson().fromJson(dbEntity.post_json, RecordBean.RecordDetail::class.java)
            // The JSON uuid is kept when present; otherwise the row uuid is used, then "".
            detail.uuid = if (detail.uuid == null) dbEntity.uuid ?: "" else detail.uuid
            detail.recordId = dbEntity.record_id
            detail.uname = dbEntity.uname
            detail.formId = dbEntity.form_id
            detail.formName = dbEntity.form_name
            detail.recordTime = dbEntity.record_time
            detail.positionId = dbEntity.position_id
            detail.positionUuid = dbEntity.position_uuid
            detail.missionId = dbEntity.mission_id
            detail.projId = dbEntity.pro_id
            detail.trackUuid = dbEntity.track_uuid
            detail.type = dbEntity.form_type
            detail.formProp = dbEntity.from_prop
            detail.createUser = dbEntity.create_user
            detail.createDept = dbEntity.create_dept
            return detail
        }
        return null
    }


    /**
     * Offline it shows the local deploy only; online it queries the server, and
     * DeployUpdateCallback receives the local copy alongside the response.
     */
    @SuppressLint("MissingPermission")
    fun loadDeploy(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Read before the network check so that both branches have the local copy, which may
            // be null.
            val localDep = model.listDeploys(1, 1, null, null, listOf(uuid))?.firstOrNull()
            if (!NetworkUtils.isConnected()) {
                // Posts even when localDep is null, so observers must handle a missing deploy.
                liveEvents.deployEntityEvent.postValue(localDep)
                return@launch
            }
            model.queryDeployDetail(
                UserCache.getToken(), UserCache.getToken(), uuid
            )
                .compose(RxSchedulers.applyIoIoTransformerWithLoading(this@InfraredCameraViewModel))
                .subscribe(DeployUpdateCallback(this@InfraredCameraViewModel, localDep))
        }
    }


    /**
     * Returns every stored deploy with this uuid, with null entries dropped; runs on the caller's
     * thread.
     */
    fun getDeployEntities(uuid: String): List<DeployEntity>? {
        return model.listDeploys(
            1, Int.MAX_VALUE,
            null,
            null,
            listOf(uuid)
        ).filterNotNull()
    }

    /**
     * Posts the first device found for the id, or null, to deviceEvent; unlike getDeviceById it
     * passes false as the fourth query argument.
     */
    fun loadDevice(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val item = model.findGroups(
                1,
                1, listOf(deviceId), false, null, null, null, null
            )?.firstOrNull()
            liveEvents.deviceEvent.postValue(item)
        }

    }

    /**
     * Devices with an empty uuid are dropped. When nothing is left, no event is posted and a toast
     * is shown only if isReadFromServer is true, so observers keep their previous list.
     */
    fun loadDevices(
        isReadFromServer: Boolean = false, categ_code: String,
        isDeleted: Int? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = model.findGroups(
                1,
                Int.MAX_VALUE,
                emptyList(),
                true,
                null,
                isDeleted,
                categ_code, null
            )?.filter { it.uuid.isNotEmpty() }
            if (items.isNullOrEmpty()) {
                if (isReadFromServer) {
                    showNormalToast("获取不到设备信息")
                }
            } else {
                liveEvents.devicesEvent.postValue(items)
            }
        }
    }

    /**
     * Posts the full result of queryAll to unDeployDevicesEvent.
     */
    fun loadUnDeployDevs() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = model.queryAll()
            liveEvents.unDeployDevicesEvent.postValue(items)
        }
    }

    /**
     * Runs on the caller's thread: it builds a DeviceBean marked sync = 1, converts it to a Device
     * row, stamps both times with now, saves it, broadcasts it, forces an upload check and posts
     * the uuid.
     */
    fun addDevice(
        categId: String, categCode: String, modelId: String, modelName: String,
        bn: String, sn: String, desc: String, uuid: String
    ) {
        val dev = DeviceBean(
            bn, categCode,
            categId, "", desc, "", "", modelId, modelName,
            emptyList(), "", sn, uuid
        )
        dev.sync = 1

        val item = DeviceBean.toDeviceTable(dev)
        if (item != null) {
            // Devices of these two categories start in the recycled-ok status; all others keep the
            // status produced by the conversion.
            if (item.categ_code == "microbase" ||
                item.categ_code == "soundrecorder"
            ) {
                item.status = Device.STATUS_RECYCLEED_OK
            }
            item.update_time = DateUtil.getNowDateTime()
            item.create_time = DateUtil.getNowDateTime()
            model.saveOrUpdateItems(listOf(item), resetId = true)
            LiveBusCenter.postAddDeviceEntityEvent(item)
        }
        // Runs and posts the uuid even when toDeviceTable returned null and nothing was saved.
        SyncUploadManager.forceCheckUpload()
        liveEvents.deviceUuidEvent.postValue(dev.uuid)
    }

    /**
     * Only moves devModelQuery onto an IO coroutine.
     */
    fun processDevice(plotId: String?, categ_code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            devModelQuery(plotId, categ_code)
        }
    }

    /**
     * Passes the arguments on in the order recycleCamera expects, with bean first.
     */
    fun recycleDeployCamera(postionUuid: String, bean: DeployCameraRecycleBean) {
        viewModelScope.launch(Dispatchers.IO) {
            recycleCamera(bean, postionUuid)
        }
    }

    /**
     * Only moves recycleDeployInfoUpdate onto an IO coroutine.
     */
    fun submitDeploy(bean: DeployBean) {
        viewModelScope.launch(Dispatchers.IO) {
            recycleDeployInfoUpdate(bean)
        }
    }

    /**
     * Only moves saveDeployInfo onto an IO coroutine, passing isAdmin through.
     */
    fun submitDeployWithFlag(bean: DeployBean, isAdmin: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            saveDeployInfo(
                bean, isAdmin
            )
        }
    }

    fun updateDevice(dev: Device) {
        viewModelScope.launch(Dispatchers.IO) {

            // Looks up the stored row by uuid so that saving the edited device does not replace
            // its existing device_id.
            val oldItem = model.findByUuid2(dev.uuid)
            if (oldItem != null) {
                dev.device_id = oldItem.device_id//上次保持一致
            }

            // Saved whether or not a stored row was found; the posted device is the caller's
            // instance, modified in place.
            model.saveOrUpdateItems(listOf(dev), resetId = true)
            liveEvents.deviceUpdateEvent.postValue(dev)
        }
    }



    /**
     * The first call fetches OSS info asynchronously and queues the file inside the callback;
     * later calls attach the cached response and queue at once.
     */
    fun uploadFile(file: InfraredCameraOssFile) {
        if (ossResp == null) {
            getOssInfo { value, _ ->
                ossResp = value
                file.ossBean = ossResp

                OssInfraredUploader.enqueueTask(file)
            }
        } else {
            file.ossBean = ossResp
            OssInfraredUploader.enqueueTask(file)

        }
    }


    /**
     * Same caching as uploadFile, but every file in the list gets the same OSS response and the
     * whole list is queued in one call.
     */
    fun uploadFiles(files: List<InfraredCameraOssFile>) {
        if (ossResp == null) {
            getOssInfo { value, _ ->
                ossResp = value
                files.forEach { it.ossBean = value }
                OssInfraredUploader.enqueueTasks(files)
            }
        } else {
            files.forEach { it.ossBean = ossResp }

            OssInfraredUploader.enqueueTasks(files)

        }
    }


    /**
     * All work, including copying from the URIs and recording the media against the deploy point,
     * is done by Uri2FilesCoroutine, which runs on an IO coroutine.
     */
    fun uploadDeployMedia(
        positionId: String,
        positionUuid: String,
        filePath: String?,
        bean: DeployCameraBean?,
        list: List<DeployCameraBean>?,
        tag: Any,
        uriList: List<Uri>,
        currentStatus: Long, isLocaldelete: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Uri2FilesCoroutine(
                uriList,
                this@InfraredCameraViewModel,
                tag, list, bean, filePath, positionId, positionUuid, currentStatus, isLocaldelete
            ).run()

        }
    }

    // 将 uri 指向的内容复制到应用私有目录，文件名优先取 uri 中的名称
    fun copyUriToFile(uri: Uri, callback: (File) -> Unit) {
        val application: Context = getApplication<BaseApplication>()
        val destDirPath = application.getExternalFilesDir(null)?.absolutePath ?: ""
        // When the stream cannot be opened nothing is saved and the callback is not called; use
        // closes the stream after the copy.
        application.contentResolver.openInputStream(uri)?.use { inputStream ->
            var fileName = UUID.randomUUID().toString()
            val tmpName = FileUtils2.getFileNameByUri(uri)
            if (!tmpName.isNullOrEmpty()) {
                fileName = tmpName
            }
            val res = FileUtils2.saveStreamToPrivateDir(inputStream, destDirPath, fileName)
            // The callback runs on the caller's thread, and only when the save returned a file.
            res?.let { callback.invoke(it) }
        }
    }



    /**
     * Asks the server to remove the deploy point; the outcome is posted to deployResultEvent as a
     * VMLiveEvent of success flag, local deploy and optional message.
     */
    fun deleteDeploy(uuid: String) {
        model.removeHabitatForm(
            UserCache.getToken(), UserCache.getToken(), uuid
        )
            .compose(RxSchedulers.applyIoIoTransformerWithLoading(this))
            .doOnSubscribe { showLoading("") }
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    // A server reply saying the deploy point does not exist is treated as a
                    // successful delete: the local copy is posted as success and removed.
                    if (msg != null && msg.contains("部署点不存在")) {
                        // The local deploy is read before deleteEvent so that the posted event
                        // still carries it.
                        val dep = model.listDeploys(
                            1, 1,
                            null,
                            null,
                            listOf(uuid)
                        )?.firstOrNull()

                        liveEvents.deployResultEvent.postValue(
                            VMLiveEvent(
                                true,
                                dep
                            )
                        )
                        model.deleteEvent(uuid)
                        return
                    }
                    // Any other failure posts false with the server message, and local data is
                    // left untouched.
                    liveEvents.deployResultEvent.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(t: BaseBean<Void>) {
                    dismissLoading()
                    if (t.ok()) {
                        // Read before the local delete, for the same reason as in onFailed.
                        val dep = model.listDeploys(
                            1, 1,
                            null,
                            null,
                            listOf(uuid)
                        )?.firstOrNull()

                        liveEvents.deployResultEvent.postValue(
                            VMLiveEvent(
                                t.ok(),
                                dep
                            )
                        )
                        if (dep != null) {
                            model.hasPositionRecord(
                                dep.uuid
                            )
                        }


                        // Local removal and the map-mark refresh happen only after the success
                        // event has been posted.
                        model.deleteEvent(uuid)
                        LiveBusCenter.refreshDeployMarkEvent(uuid)
                    } else {
                        liveEvents.deployResultEvent.postValue(VMLiveEvent(false, null, t.msg))
                    }

                }
            })
    }

    /**
     * 离线删除部署点，
     * 1.标记删除，
     * 2.对该部署点下状态为 1 的 deploy camera，更新对应设备状态并把其回收状态设为 2
     * 已上传过的部署点（有 dep_id）不允许离线删除
     */
    fun delDeployOffline(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val first = model.listDeploys(
                1, 1,
                null,
                null,
                listOf(uuid)
            )?.firstOrNull()
            // A uuid with no local deploy posts a failure with a "not found" message.
            if (first == null) {
                liveEvents.deployResultEvent.postValue(
                    VMLiveEvent(
                        false,
                        null, "部署点不存在"
                    )
                )
                return@launch
            }
            // The message tells the user that offline it cannot check whether the point has
            // infrared camera media files, and asks them to delete online.
            if (!TextUtils.isEmpty(first.dep_id)) {
                liveEvents.deployResultEvent.postValue(
                    VMLiveEvent(
                        false,
                        null, "离线情况，无法判断部署点是否存在红外相机媒体文件，无法执行离线删除,请联网删除"
                    )
                )
                return@launch
            } else {

                // Marked deleted and unsynced rather than removed, so the row stays for sync to
                // send the deletion.
                first.is_deleted = DeleteStatus.DEL.value
                first.sync = SyncState.UN_SYNC.value
                first.update_time = DateUtil.getNowDateTime()
                var listCam = JsonUtil.fromJsonList(
                    first.deploy_list,
                    DeployCameraBean::class.java
                )
                // A deploy_list that cannot be parsed is treated as empty, so the deploy is still
                // marked deleted and no device is touched.
                if (listCam == null) {
                    listCam = emptyList()
                }

                val devs = mutableListOf<Device>()
                val items = mutableListOf<DeployCamera>()
                listCam.filter { it.status == 1 }.forEach {
                    val dev = model.findByUuid2(it.deviceUuid)
                    if (dev != null) {
                        // Each device of a status-1 camera is set to STATUS_ERR with a fresh
                        // update time.
                        dev.status = Device.STATUS_ERR
                        dev.update_time = DateUtil.getNowDateTime()
                        devs.add(dev)
                    }
                    // Every DeployCamera row matching the camera uuid and device uuid is marked
                    // with recycle status 2, not only the first.
                    model.findByUuidAndDevice(it.uuid, it.deviceUuid)?.forEach { t ->
                        t.recycle_status = 2
                        t.update_time = DateUtil.getNowDateTime()
                        items.add(t)
                    }
                }
                // Camera and device rows are saved before the deploy row.
                model.saveBatch(items, resetId = true)
                model.saveOrUpdateItems(devs, resetId = true)
                // Re-serialized from the parsed list, whose entries were not changed above.
                first.deploy_list = JsonUtil.toJson(listCam)
                val table = EntityConverter.toDeployTable(first)
                // When conversion returns null, the camera and device changes stay saved but no
                // refresh or result event is posted.
                if (table != null) {
                    model.saveItems(mutableListOf(table))
                    LiveBusCenter.refreshDeployMarkEvent(uuid)
                    liveEvents.deployResultEvent.postValue(
                        VMLiveEvent(
                            true,

                            first
                        )
                    )
                }
            }
        }
    }



    /**
     * Deletes the camera on the server and posts "" to deleteEvent on success, or the error text
     * otherwise.
     */
    fun deleteDevice(deviceEntity: DeviceEntity) {
        showLoading("正在删除...")
        model.deleteDeviceCamera(
            UserCache.getToken(),
            UserCache.getToken(),
            deviceEntity.uuid
        )
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DelDeviceCameraBean>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    // A reply saying the camera cannot be found is treated as success: the local
                    // device is removed and lists are told to reload.
                    if (msg != null && msg.contains("找不到该相机")) {
                        model.deletePlot(deviceEntity.uuid)
                        LiveBusCenter.reloadDevicesEvent()
                        liveEvents.deleteEvent.postValue("")
                        return
                    }
                    liveEvents.deleteEvent.postValue(msg)
                }

                override fun onSuccess(t: BaseBean<DelDeviceCameraBean>) {
                    dismissLoading()
                    if (t.ok()) {
                        // The local row is removed only after the server confirms with ok().
                        model.deletePlot(deviceEntity.uuid)
                        LiveBusCenter.reloadDevicesEvent()
                        liveEvents.deleteEvent.postValue("")
                    } else {
                        liveEvents.deleteEvent.postValue(t.msg)
                    }
                }
            })
    }

    /**
     * Appends each dic_value followed by a comma, then drops the final comma; for values a and b
     * the builder holds "a,b," and the result is "a,b". A null dic_value is appended as the text
     * "null".
     */
    fun joinDicValues(items: List<SystemDict>): String {
        if (items.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        items.forEach { // 遍历数组的每个元素
            sb.append(it.dic_value).append(",")
        }
        return sb.toString().substring(0, sb.length - 1)
    }

    /**
     * Loads all dictionary entries with no project filter and keeps only those whose parent_id is
     * neither null nor "0".
     */
    fun getAllDicData() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = model.findLocalProjects(null)
                ?.filter { it -> it.parent_id != null && it.parent_id != "0" }
            liveEvents.dicListCacheEvent.postValue(items)
        }
    }

    /**
     * Uses the first contact found for the user id; the converter receives null when none matches.
     */
    fun getContactByUserId(userId: String): ContactsEntity? {
        val item =
            model.findNamedUsers(listOf(userId), null)?.firstOrNull()
        return EntityConverter.toContactsEntity(item)
    }

    /**
     * Keeps entries whose parent_id is not "0"; unlike getAllDicData, entries with a null
     * parent_id are kept.
     */
    fun getDeloyRequirements(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = model.findLocalProjects(code)
                ?.filter { item -> item.parent_id != "0" }
            liveEvents.dicListEvent.postValue(items)
        }
    }

    /**
     * Posts every model stored for the type id to devModelEvent.
     */
    fun getDevModelList(typeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val items =
                model.findDevicesByType(typeId)
            liveEvents.devModelEvent.postValue(items)
        }
    }
    /**
     * Posts the first device type with this code, or null when none matches.
     */
    fun getDevTypeEntity(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val item = model.findDevTypesByCode(code)?.firstOrNull()
            liveEvents.devTypeEvent.postValue(item)
        }

    }
    companion object{

    }
}
