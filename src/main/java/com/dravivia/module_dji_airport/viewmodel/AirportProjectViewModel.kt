/*
 * Loads and acts on airport projects for the UI: project pages and detail, media, devices and
 * topologies, waylines, flight tasks, live streams, camera and lens switches, and device commands.
 * Most methods subscribe an ApiObserver to a call on the DataRepository model or on the lazily
 * created DjiAirportRepo provider. They turn a transport failure, a server rejection (bean.ok()
 * false) and a success into one value posted on the matching SingleLiveEvent or ObservableField,
 * which the screens observe. When DjiAirportCache.isControlGranted() is true, topologies and
 * flight-task detail come from provider endpoints and arrive on different events. Waylines are
 * gathered page by page into one shared list before it is published, and a wayline upload chains a
 * token request, the file upload and a notice before uploadResult is posted. A few suspend helpers
 * open and close live streams with direct blocking OkHttp calls, and two parsers turn a KmlInfo
 * into WpmlFlightLineInfo.
 */
package com.dravivia.module_dji_airport.viewmodel

import android.os.Environment
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportFileUploadTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCmdDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskCreateDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportPrivateFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenPostDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.RxSchedulerUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.DateTimeUtils as DateUtils
import com.elranix.lib_base.server.FileDownloader
import com.dravivia.module_dji_airport.apibean.DjiAirportAirportCameraDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneCameraLenDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlVO
import com.dravivia.module_dji_airport.apibean.DjiAirportPrjDeviceVO
import com.dravivia.module_dji_airport.apibean.PrjServicePropertyVO
import com.dravivia.module_dji_airport.model.AirportDownloadFlightLineResult
import com.dravivia.module_dji_airport.model.AirportMediaModel
import com.dravivia.module_dji_airport.model.AirportProjectListModel
import com.dravivia.module_dji_airport.model.AirportProjectMediaListModel
import com.dravivia.module_dji_airport.model.AirportQueryFlightTrackResult
import com.dravivia.module_dji_airport.model.AirportStreamStartCloseModel
import com.dravivia.module_dji_airport.model.AirportWorkbenchDeviceModel
import com.dravivia.module_dji_airport.model.PlanFlightLinePoint
import com.dravivia.module_dji_airport.model.WpmlFlightLineInfo
import com.dravivia.module_dji_airport.provider.DjiAirportRepo
import com.dravivia.module_dji_airport.wpml.domain.kml.KmlInfo
import com.google.gson.reflect.TypeToken
import app.repository.DataRepository
import app.filecache.FileCacheManager
import callback.TransferCallback
import dji.airport.cache.DjiAirportCache

import java.io.File
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.util.GeoPoint
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.net.RetrofitClient
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The DataRepository arrives as model, which the methods below use through the base class. Results
 * leave only through the posted events and observable fields, except for the suspend helpers, the
 * two KML parsers and the callback of parseKmzFile.
 */
class AirportProjectViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {

    /**
     * Created by ProviderFactory on first access. It serves the endpoints not on model: the
     * control-granted branches, camera and lens switches, device control and the two postRequest
     * helpers.
     */
    val provider: DjiAirportRepo by lazy(ProviderFactory)

    /**
     * Each event below is held in a private field and exposed through a public val that points at
     * the same instance. Values are posted with postValue, which LiveData accepts from any thread,
     * so the thread a callback arrives on does not matter.
     */
    private val _projectListData = SingleLiveEvent<AirportProjectListModel>()
    val projectList: SingleLiveEvent<AirportProjectListModel> = _projectListData

    private val _projDetailData = SingleLiveEvent<DjiAirportProjDetailDTO?>()
    val projDetail: SingleLiveEvent<DjiAirportProjDetailDTO?> = _projDetailData

    private val _mediaListData = SingleLiveEvent<AirportProjectMediaListModel>()
    val mediaList: SingleLiveEvent<AirportProjectMediaListModel> = _mediaListData

    private val _projMediaListData = SingleLiveEvent<List<DjiAirportProjMediaDTO>?>()
    val projMediaList: SingleLiveEvent<List<DjiAirportProjMediaDTO>?> = _projMediaListData

    private val _projMediaData = SingleLiveEvent<DjiAirportProjMediaDTO?>()
    val projMedia: SingleLiveEvent<DjiAirportProjMediaDTO?> = _projMediaData

    private val _topologiesData = SingleLiveEvent<List<DjiFhTopologiesDTO>?>()
    val topologies: SingleLiveEvent<List<DjiFhTopologiesDTO>?> = _topologiesData

    private val _deviceListData = SingleLiveEvent<List<DjiAirportPrjDeviceVO>?>()
    val deviceList: SingleLiveEvent<List<DjiAirportPrjDeviceVO>?> = _deviceListData

    private val _proTokenData = SingleLiveEvent<DjiAirportProTokenDTO?>()
    val proToken: SingleLiveEvent<DjiAirportProTokenDTO?> = _proTokenData

    private val _streamStartData = SingleLiveEvent<AirportStreamStartCloseModel?>()
    val streamStart: SingleLiveEvent<AirportStreamStartCloseModel?> = _streamStartData

    private val _streamCloseData = SingleLiveEvent<AirportStreamStartCloseModel?>()
    val streamClose: SingleLiveEvent<AirportStreamStartCloseModel?> = _streamCloseData

    /**
     * Posted true by downloadMedia just before its files are queued.
     */
    private val _downloadStartData = SingleLiveEvent<Boolean?>()
    val downloadStart: SingleLiveEvent<Boolean?> = _downloadStartData

    private val _flightTaskData = SingleLiveEvent<DjiAirportFlightTaskDTO?>()
    val flightTask: SingleLiveEvent<DjiAirportFlightTaskDTO?> = _flightTaskData

    private val _flightTrackData = SingleLiveEvent<AirportQueryFlightTrackResult?>()
    val flightTrack: SingleLiveEvent<AirportQueryFlightTrackResult?> = _flightTrackData

    private val _messageData = SingleLiveEvent<String?>()
    val message: SingleLiveEvent<String?> = _messageData

    private val _waylineListData =
        SingleLiveEvent<List<DjiAirportFlightWaylineDTO>?>()
    val waylines: SingleLiveEvent<List<DjiAirportFlightWaylineDTO>?> =
        _waylineListData

    private val _waylinePageData =
        SingleLiveEvent<VMLiveEvent<RecordsPageBean<DjiAirportFlightWaylineDTO>>>()
    val waylinePage: SingleLiveEvent<VMLiveEvent<RecordsPageBean<DjiAirportFlightWaylineDTO>>> =
        _waylinePageData

    /**
     * Holds the last complete wayline list built by queryAllWaylines or
     * getAirportProjFlightWaylines, so a binding can read it without waiting for an event.
     */
    val waylineState = ObservableField<List<DjiAirportFlightWaylineDTO>>()

    /**
     * Carries bean.ok() from sendDeviceCommand, or false when the request itself failed.
     */
    private val _commandResultData = SingleLiveEvent<Boolean?>()
    val commandResult: SingleLiveEvent<Boolean?> = _commandResultData

    /**
     * Shared by createFlightTask and createFlightTaskV2, so one observer serves both create
     * endpoints.
     */
    private val _createResultData = SingleLiveEvent<Boolean?>()
    val createResult: SingleLiveEvent<Boolean?> = _createResultData

    /**
     * Filled by loadMicroBaseStations. microBaseStatus is posted true only after both this list
     * and selectedMicroBase have been set.
     */
    val microBaseStations = ObservableField<List<Device>>()
    private val _microBaseStatusData = SingleLiveEvent<Boolean>()
    val microBaseStatus: SingleLiveEvent<Boolean> = _microBaseStatusData

    /**
     * Set only when a station's device_id equals sUUID; if no station matches, it keeps its
     * earlier value.
     */
    val selectedMicroBase = ObservableField<Device>()

    val workbenchDevice = ObservableField<AirportWorkbenchDeviceModel>()

    private val _flightTaskPageData =
        SingleLiveEvent<VMLiveEvent<RecordsPageBean<DjiAirportProjectFlightTaskVO>>>()
    val flightTaskPage: SingleLiveEvent<VMLiveEvent<RecordsPageBean<DjiAirportProjectFlightTaskVO>>> =
        _flightTaskPageData

    private val _flightTaskEventData = SingleLiveEvent<VMLiveEvent<DjiAirportFlightTaskDTO>>()
    val flightTaskEvent: SingleLiveEvent<VMLiveEvent<DjiAirportFlightTaskDTO>> =
        _flightTaskEventData

    private val _flightTask2Data = SingleLiveEvent<VMLiveEvent<DjiAirportPrivateFlightTaskDTO>>()
    val flightTask2: SingleLiveEvent<VMLiveEvent<DjiAirportPrivateFlightTaskDTO>> = _flightTask2Data

    private val _deviceModelData = SingleLiveEvent<List<DjiFhDeviceModelDTO>?>()
    val deviceModels: SingleLiveEvent<List<DjiFhDeviceModelDTO>?> = _deviceModelData

    private val _uploadResultData = SingleLiveEvent<Boolean?>()
    val uploadResult: SingleLiveEvent<Boolean?> = _uploadResultData

    // 航线上传中标记：导入页在上传期间置 true，收到 uploadResult 后清除
    private val _submittingFlag = ObservableField(false)
    fun submittingFlag(): ObservableField<Boolean> = _submittingFlag

    private val _servicePropertyData = SingleLiveEvent<PrjServicePropertyVO?>()
    val serviceProperty: SingleLiveEvent<PrjServicePropertyVO?> = _servicePropertyData

    private val _droneControlData = SingleLiveEvent<DjiAirportDroneControlVO?>()
    val droneControl: SingleLiveEvent<DjiAirportDroneControlVO?> = _droneControlData

    private val _lensTypeData = SingleLiveEvent<String?>()
    val lensType: SingleLiveEvent<String?> = _lensTypeData

    private val _cameraPositionData = SingleLiveEvent<String?>()
    val cameraPosition: SingleLiveEvent<String?> = _cameraPositionData

    private val _downloadLineData = SingleLiveEvent<AirportDownloadFlightLineResult?>()
    val downloadLine: SingleLiveEvent<AirportDownloadFlightLineResult?> = _downloadLineData

    /**
     * Mirrors downloadLine for bindings. downloadWayline clears it to null on each failure path it
     * handles itself.
     */
    private val _flightLineDetailData = ObservableField<AirportDownloadFlightLineResult>()
    val downloadLineState: ObservableField<AirportDownloadFlightLineResult> = _flightLineDetailData
    /**
     * Device id that loadMicroBaseStations looks for to preselect a station.
     */
    private val sUUID = "1880190923254497281"

    fun loadMicroBaseStations() {
        // The repository read runs on Dispatchers.IO inside viewModelScope, so it ends with the
        // ViewModel. A null result becomes an empty list, and that case still ends with
        // microBaseStatus set to true.
        viewModelScope.launch(Dispatchers.IO) {
            val stations = model.findGroups(
                0, Int.MAX_VALUE, null, true, null, 0, "microbase", null
            ) ?: emptyList()
            // If several stations match sUUID, the last one wins. The selection is made before the
            // list is published, so observers of microBaseStations already see it.
            for (station in stations) {
                if (station.device_id == sUUID){
                    selectedMicroBase.set(station)
                }
            }
            microBaseStations.set(stations)
            _microBaseStatusData.postValue(true)
        }
    }
    /**
     * Checks control authorization for the drone. DroneInfoCallback handles the outcome: it
     * receives the serial and this ViewModel instead of a result being posted on an event here.
     */
    fun queryDroneBySn(droneSn: String) {
        provider.checkDroneControlAuth(droneSn)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(DroneInfoCallback(droneSn, this))
    }

    /**
     * Posts one AirportProjectListModel per call. On success it carries page.dataList and whether
     * a next page exists, which is false when the page is null. Both a transport failure and a
     * rejected response carry success false, no list and the message.
     */
    fun queryProjectList(pageNum: Int, pageSize: Int, status: Int, typeFilter: String?) {
        model.getAirportProjPage(UserCache.getToken(), pageNum, pageSize, status, typeFilter)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportProjListDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _projectListData.postValue(
                        AirportProjectListModel(
                            false,
                            null,
                            msg = msg
                        )
                    )
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportProjListDTO>>) {
                    if (bean.ok()) {
                        val page = bean.data
                        _projectListData.postValue(
                            AirportProjectListModel(
                                true,
                                page?.dataList,
                                page?.hasNextPage() == true
                            )
                        )
                    } else {
                        _projectListData.postValue(
                            AirportProjectListModel(
                                false,
                                null,
                                msg = bean.msg
                            )
                        )
                    }
                }
            })
    }

    /**
     * A null on projDetail means failure. Both failure paths also show the message as a toast.
     */
    fun queryProjectDetail(projUuid: String) {
        model.getAirportProjDetail(UserCache.getToken(), projUuid)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportProjDetailDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast(msg ?: "")
                    _projDetailData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportProjDetailDTO>) {
                    if (bean.ok()) {
                        _projDetailData.postValue(bean.data)
                    } else {
                        showNormalToast(bean.msg ?: "")
                        _projDetailData.postValue(null)
                    }
                }
            })
    }

    /**
     * startDate and endDate are widened to the start and end of their days before formatting, so
     * passing the same date for both covers that whole day; a null date is sent as null. After the
     * dates the call passes keyword, status, type, fileType, an order that differs from this
     * method's parameter order.
     */
    fun queryMediaList(
        pageNum: Int,
        pageSize: Int,
        projId: String,
        type: String?,
        status: String?,
        keyword: String?,
        startDate: Date?,
        endDate: Date?,
        fileType: String
    ) {
        model.getAirportProjMediaPage(
            UserCache.getToken(), pageNum, pageSize, projId,
            startDate?.let { DateUtils.formatDateTime(DateUtils.getDayStart(it)) },
            endDate?.let { DateUtils.formatDateTime(DateUtils.getDayEnd(it)) }, keyword, status, type, fileType
        )
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>>() {
                // Only a transport failure shows a toast; a rejected response posts the failure
                // model silently.
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast(msg ?: "")
                    _mediaListData.postValue(
                        AirportProjectMediaListModel(
                            false,
                            null,
                            msg = msg
                        )
                    )
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>) {
                    if (bean.ok()) {
                        val page = bean.data
                        _mediaListData.postValue(
                            AirportProjectMediaListModel(
                                true,
                                bean.data?.dataList,
                                page?.hasNextPage() == true
                            )
                        )
                    } else {
                        _mediaListData.postValue(
                            AirportProjectMediaListModel(
                                false,
                                null,
                                msg = bean.msg
                            )
                        )
                    }
                }
            })
    }

    /**
     * Returns the full list with no paging flag. Any failure posts null, while a success without
     * data posts an empty list, so observers can tell a failed request from one that found
     * nothing.
     */
    fun queryProjectMedia(
        pageNum: Int,
        pageSize: Int,
        projId: String,
        status: String? = null,
        keyword: String? = null,
        classification: String? = null
    ) {
        model.getAirportProjMediaMapData(
            UserCache.getToken(), pageNum, pageSize, projId,
            null, null, classification, keyword, status
        )
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<List<DjiAirportProjMediaDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _projMediaListData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<List<DjiAirportProjMediaDTO>>) {
                    if (bean.ok()) {
                        _projMediaListData.postValue(bean.data ?: arrayListOf())
                    } else {
                        _projMediaListData.postValue(null)
                    }
                }
            })
    }

    /**
     * Follows the same failure convention as queryProjectDetail: a toast plus a null on projMedia.
     */
    fun queryMediaDetail(id: String) {
        model.getAirportProjMediaDetail(UserCache.getToken(), id)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportProjMediaDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast(msg ?: "")
                    _projMediaData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportProjMediaDTO>) {
                    if (bean.ok()) {
                        _projMediaData.postValue(bean.data)
                    } else {
                        showNormalToast(bean.msg ?: "")
                        _projMediaData.postValue(null)
                    }
                }
            })
    }

    /**
     * With control granted the result arrives on deviceList as DjiAirportPrjDeviceVO items and
     * topologies receives nothing; otherwise topologies receives the list or null. Screens that
     * need devices must observe both.
     */
    fun queryTopologies(projUuid: String) {
        if (DjiAirportCache.isControlGranted()){
            queryProjectDevices(projUuid)
        }else {
            model.getAirportProjDeviceTopologies(UserCache.getToken(), projUuid)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<List<DjiFhTopologiesDTO>>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        _topologiesData.postValue(null)
                    }

                    override fun onSuccess(bean: BaseBean<List<DjiFhTopologiesDTO>>) {
                        if (bean.ok()) {
                            _topologiesData.postValue(bean.data)
                        } else {
                            _topologiesData.postValue(null)
                        }
                    }
                })
        }
    }

    /**
     * Also callable directly. A null on deviceList means the request failed or was rejected.
     */
    fun queryProjectDevices(projUuid: String) {
        provider.getProjdevices(projUuid)
            .compose(
                RxSchedulerUtil.applyIoMainTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<List<DjiAirportPrjDeviceVO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _deviceListData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<List<DjiAirportPrjDeviceVO>>) {
                    if (bean.ok()) {
                        _deviceListData.postValue(bean.data)
                    } else {
                        _deviceListData.postValue(null)
                    }
                }
            })
    }

    /**
     * A null on proToken marks a failure of either kind; no toast is shown.
     */
    fun queryProToken(projUuid: String) {
        model.getAirportToken(UserCache.getToken(), projUuid)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportProTokenDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _proTokenData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportProTokenDTO>) {
                    if (bean.ok()) {
                        _proTokenData.postValue(bean.data)
                    } else {
                        _proTokenData.postValue(null)
                    }
                }
            })
    }

    /**
     * The same startCloseModel instance is posted back in every outcome. Only a successful
     * response with data writes startResult, so on failure the field keeps whatever it held before
     * and observers should check it. A null device serial is sent as an empty string, and qo is
     * passed as videoQuality.
     */
    fun startLiveStream(camera: String, startCloseModel: AirportStreamStartCloseModel, projUuid: String, qo: Int = 0) {
        val projectId = projUuid
        val sn = startCloseModel.device.sn

        model.airportStreamStart(UserCache.getToken(), JsonUtils.toJson(
            DjiAirportStreamOpenPostDTO(
                camera, projectId, sn ?: "", videoQuality = qo
            )))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportStreamOpenGetDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast("开启失败：${msg ?: ""}")
                    _streamStartData.postValue(startCloseModel)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportStreamOpenGetDTO>) {
                    val data = bean.data
                    if (bean.ok() && data != null) {
                        // An empty rtmpUrl only triggers a warning toast; the response is still
                        // stored in startResult and posted.
                        if (TextUtils.isEmpty(data.rtmpUrl)) {
                            showNormalToast("开启失败：直播服务推流异常")
                        }
                        startCloseModel.startResult = bean.data
                        _streamStartData.postValue(startCloseModel)
                    } else {
                        showNormalToast("开启失败：${bean.msg ?: ""}")
                        _streamStartData.postValue(startCloseModel)
                    }
                }
            })
    }

    /**
     * Builds the same request as startLiveStream from camera, projUuid, the device serial and qo,
     * and applies the same success and toast rules to startCloseModel.
     */
    fun startSecondaryLiveStream(camera: String, startCloseModel: AirportStreamStartCloseModel, projUuid: String, qo: Int = 0) {
        val sn = startCloseModel.device.sn

        model.airportStreamStart(UserCache.getToken(), JsonUtils.toJson(
            DjiAirportStreamOpenPostDTO(
                camera, projUuid, sn ?: "", videoQuality = qo
            )))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportStreamOpenGetDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast("开启失败：${msg ?: ""}")
                    _streamCloseData.postValue(startCloseModel)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportStreamOpenGetDTO>) {
                    val data = bean.data
                    if (bean.ok() && data != null) {
                        if (TextUtils.isEmpty(data.rtmpUrl)) {
                            showNormalToast("开启失败：直播服务推流异常")
                        }
                        startCloseModel.startResult = bean.data
                        _streamCloseData.postValue(startCloseModel)
                    } else {
                        showNormalToast("开启失败：${bean.msg ?: ""}")
                        _streamCloseData.postValue(startCloseModel)
                    }
                }
            })
    }

    /**
     * A null request is ignored. Otherwise the DTO returned by a stream start is sent back as the
     * close body. Failures are dropped without a toast or an event, and the response is logged
     * only in debug builds.
     */
    fun closeLiveStream(req: DjiAirportStreamOpenGetDTO?) {
        if (req == null) return
        model.airportStreamClose(UserCache.getToken(), JsonUtils.toJson(req))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                }

                override fun onSuccess(bean: BaseBean<Void>) {
                    if (BaseApplication.requireInstance.isDebug) {
                        Log.e(tag, "===liveStreamClose===" + bean)
                    }
                    if (bean.ok()) {
                        bean.data
                    }
                }
            })
    }

    /**
     * Before its request is queued, each model is reset to zero speed and progress and marked as
     * downloading, so the list shows the new state at once. Every file targets the public
     * Downloads directory, and a missing fileUrl is queued as an empty string.
     */
    fun downloadMedia(mediaList: List<AirportMediaModel>) {
        val downloadList: MutableList<FileDownloader.DownloadRequest> = ArrayList()
        val baseDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        for (i in mediaList) {
            i.speed = 0f
            i.progress = 0
            i.downloadState = AirportMediaModel.downloadStateIng
            i.media.name
            FileUtils.getFileExtension(i.media.fileUrl)
            downloadList.add(
                FileDownloader.DownloadRequest(
                    i.media.fileUrl ?: "", baseDir
                )
            )
        }
        _downloadStartData.postValue(true)
        FileDownloader.enqueueTasks(downloadList)
    }

    /**
     * Asks for the flight task running on the given airport. When there is no usable task, whether
     * from a failure, a rejection or empty data, an empty DjiAirportFlightTaskDTO carrying only
     * airportSn is posted instead of null, so the observer always learns which airport the answer
     * is for.
     */
    fun queryFlightTaskBySn(projUuid: String, airportSn: String) {
        model.getAirportProjRunningFlightTask(UserCache.getToken(), airportSn)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportFlightTaskDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    val demo = DjiAirportFlightTaskDTO()
                    demo.sn = airportSn
                    _flightTaskData.postValue(demo)

                }

                override fun onSuccess(bean: BaseBean<DjiAirportFlightTaskDTO>) {
                    val data = bean.data
                    if (bean.ok() && data != null) {
                        _flightTaskData.postValue(data)
                    } else {
                        val demo = DjiAirportFlightTaskDTO()
                        demo.sn = airportSn
                        _flightTaskData.postValue(demo)
                    }
                }
            })

    }

    /**
     * Same split as queryTopologies. With control granted, the detail comes through flightTask2 as
     * DjiAirportPrivateFlightTaskDTO; otherwise it comes through flightTaskEvent.
     */
    fun queryFlightTask(projectUuid: String, taskUuid: String) {
        if (DjiAirportCache.isControlGranted()) {
            queryFlightTaskDetail(projectUuid, taskUuid)
        } else {
            model.getAirportProjFlightPlanDetail(UserCache.getToken(), projectUuid, taskUuid)
                .compose(
                    RxSchedulerUtil.applyIoMainTransformerWithLoading(
                        this
                    )
                )
                .subscribe(object : ApiObserver<BaseBean<DjiAirportFlightTaskDTO>>() {
                    // Failures arrive as VMLiveEvent(false, null, msg), so the screen gets the
                    // message together with the failed state.
                    override fun onFailed(msg: String?, code: Int?) {
                        dismissLoading()
                        _flightTaskEventData.postValue(VMLiveEvent(false, null, msg))
                    }

                    override fun onSuccess(bean: BaseBean<DjiAirportFlightTaskDTO>) {
                        if (bean.ok()) {
                            _flightTaskEventData.postValue(VMLiveEvent(true, bean.data))
                        } else {
                            _flightTaskEventData.postValue(VMLiveEvent(false, null, bean.msg))
                        }
                    }
                })
        }

    }

    /**
     * Private-endpoint counterpart of queryFlightTask, used when control is granted. Results go to
     * flightTask2 as VMLiveEvent, with the same failure shape as flightTaskEvent.
     */
    fun queryFlightTaskDetail(projectUuid: String, taskUuid: String) {
        provider.getAirportPrivateProjFlightPlanDetail(projectUuid, taskUuid)
            .compose(
                RxSchedulerUtil.applyIoMainTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<DjiAirportPrivateFlightTaskDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    _flightTask2Data.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(bean: BaseBean<DjiAirportPrivateFlightTaskDTO>) {
                    if (bean.ok()) {
                        _flightTask2Data.postValue(VMLiveEvent(true, bean.data))
                    } else {
                        _flightTask2Data.postValue(VMLiveEvent(false, null, bean.msg))
                    }
                }
            })
    }

    /**
     * Each result carries droneSn and taskUuid next to the track, so an observer can tell which
     * drone and task a reply belongs to. Failures carry a null track and are logged.
     */
    fun queryFlightTrack(projUuid: String, taskUuid: String, droneSn: String) {
        model.getAirportProjRunningFlightTrack(UserCache.getToken(), projUuid, taskUuid)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportFlightTrackDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _flightTrackData.postValue(
                        AirportQueryFlightTrackResult(
                            false, droneSn, taskUuid, null
                        )
                    )
                    Log.e(tag, "==getAirportProjRunningFlightTrack onFailed=  " + msg)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportFlightTrackDTO>) {
                    if (bean.ok()) {
                        Log.e(tag, "==getAirportProjRunningFlightTrack 0===" + bean.data?.name)
                        _flightTrackData.postValue(
                            AirportQueryFlightTrackResult(
                                true, droneSn, taskUuid, bean.data
                            )
                        )
                    } else {
                        _flightTrackData.postValue(
                            AirportQueryFlightTrackResult(
                                false, droneSn, taskUuid, null
                            )
                        )
                        Log.e(tag, "==getAirportProjRunningFlightTrack 2===  " + bean.msg)
                    }
                }
            })

    }

    /**
     * Collects every wayline page into tmpList. The first request asks for the default page. If
     * that page reports a next page, fetchAllWaylines continues from page 2 and its completion
     * publishes the list; otherwise the list is published at once. A transport failure on the
     * first page posts the empty list, while a rejected first page posts nothing and leaves
     * waylineState unchanged.
     */
    fun queryAllWaylines(projUuid: String) {
        val tmpList: ArrayList<DjiAirportFlightWaylineDTO> = ArrayList<DjiAirportFlightWaylineDTO>()
        model.getAirportProjFlightWayline(proId = projUuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    Log.e(tag, "==getAirportProjFlightWayline===onFailed====" + msg)
                    _waylineListData.postValue(tmpList)
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>) {
                    if (bean.ok()) {
                        // hasNextPage() counts as false when data is null, so a response without a
                        // page is treated as the last one.
                        val hasNextPage = bean.data?.hasNextPage()?:false
                        bean.data?.dataList?.let { tmpList.addAll(it) }
                        if (hasNextPage) {
                            // Remaining pages are fetched starting from page 2
                            fetchAllWaylines(projUuid, 2, tmpList) {
                                waylineState.set(tmpList)
                                _waylineListData.postValue(tmpList)
                            }
                        } else {
                            waylineState.set(tmpList)
                            _waylineListData.postValue(tmpList)
                        }
                    }
                }
            })
    }

    /**
     * Appends one page to the shared tmpList and recurses with pageNum + 1 while the server
     * reports more. Each invocation either recurses or calls completion, so completion runs once
     * per chain. A failure ends the chain early with only the pages already collected, so callers
     * may publish a partial list. Example: with three pages, calls for pages 2 and 3 follow; page
     * 3 reports no next page, and completion runs.
     */
    private fun fetchAllWaylines(
        projId: String,
        pageNum: Int,
        tmpList: ArrayList<DjiAirportFlightWaylineDTO>,
        completion: () -> Unit
    ) {
        model.getAirportProjFlightWayline(proId = projId, page = pageNum)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    Log.e(tag, "getAirportProjFlightWayline pageNum=$pageNum onFailed=$msg")
                    completion()
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>) {
                    val hasNext = bean.data?.hasNextPage()?:false
                    bean.data?.dataList?.let { tmpList.addAll(it) }
                    if (hasNext && bean.data?.hasNextPage()?:false) {
                        fetchAllWaylines(projId, pageNum + 1, tmpList, completion)
                    } else {
                        completion()
                    }
                }
            })
    }

    /**
     * Fetches a single page for paged lists, wrapped in VMLiveEvent. Unlike queryAllWaylines, it
     * passes the user token, the page size and a name filter.
     */
    fun queryWaylinePage(projUuid: String, pageNum: Int, pageSize: Int, name: String?) {
        model.getAirportProjFlightWayline(UserCache.getToken(), projUuid, pageNum, pageSize, name)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    Log.e(tag, "==getAirportProjFlightWayline===onFailed====" + msg)
                    _waylinePageData.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>) {
                    if (bean.ok()) {
                        _waylinePageData.postValue(VMLiveEvent(true, bean.data))
                    } else {
                        _waylinePageData.postValue(VMLiveEvent(false, null, bean.msg))
                    }
                }
            })
    }

    /**
     * Filters left null are passed through as null. The page or the error message comes back on
     * flightTaskPage.
     */
    fun queryProjectFlightTasks(
        projectUuid: String,
        pageNum: Int,
        pageSize: Int,
        name: String? = null,
        code: String? = null,
        startTime: Long? = null,
        endTime: Long? = null,
        dictState: Int? = null,
        createBy: Int? = null
    ) {
        model.getAirportProjFlightPlanPage(
            UserCache.getToken(), projectUuid, pageNum, pageSize,
            name, code, startTime, endTime, dictState, createBy
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _flightTaskPageData.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(bean: BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>) {
                    if (bean.ok()) {
                        _flightTaskPageData.postValue(VMLiveEvent(true, bean.data))
                    } else {
                        _flightTaskPageData.postValue(VMLiveEvent(false, null, bean.msg))
                    }
                }
            })
    }

    /**
     * Loading is shown here and dismissed in both callbacks. A null on deviceModels means failure.
     */
    fun queryDeviceModels() {
        showLoading()
        model.getAirportProjFlightWaylineDevices(UserCache.getToken())
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<DjiFhDeviceModelDTO>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    _deviceModelData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<List<DjiFhDeviceModelDTO>>) {
                    dismissLoading()
                    if (bean.ok()) {
                        _deviceModelData.postValue(bean.data)
                    } else {
                        _deviceModelData.postValue(null)
                    }
                }
            })
    }

    /**
     * The create DTO is serialized to JSON before sending. Two exact server validation messages, a
     * blank wayline uuid and a blank name, are replaced with prompts asking the user to pick a
     * wayline or enter a plan name; any other message is shown as it is. createResult is false on
     * any failure and true only when bean.ok().
     */
    fun createFlightTask(projUuid: String, bean: DjiAirportFlightTaskCreateDTO) {
        model.createAirportProjFlightTask(UserCache.getToken(), projUuid, JsonUtils.toJson(bean))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    if (msg == "wayline_uuid:must not be blank") {
                        showNormalToast("请选择执行航线")
                    } else if (msg == "name:must not be blank") {
                        showNormalToast("请输入计划名称")
                    } else {
                        showNormalToast(msg)
                    }
                    _createResultData.postValue(false)
                    Log.e(tag, "=====onFailed==errorCode $code == $msg")
                }

                override fun onSuccess(bean: BaseBean<Void>) {
                    if (bean.ok()) {
                        _createResultData.postValue(true)
                    } else {
                        _createResultData.postValue(false)
                    }
                }
            })
    }

    /**
     * A null on serviceProperty means a failure of either kind.
     */
    fun queryServiceProperty() {
        provider.getProjectOrgServiceProperty()
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<PrjServicePropertyVO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _servicePropertyData.postValue(null)
                }

                override fun onSuccess(bean: BaseBean<PrjServicePropertyVO>) {
                    if (bean.ok()) {
                        _servicePropertyData.postValue(bean.data)
                    } else {
                        _servicePropertyData.postValue(null)
                    }
                }
            })
    }

    /**
     * Uses the same message mapping and createResult rules as createFlightTask. Here the DTO goes
     * to the provider as an object, and the Boolean response body is not read: only bean.ok()
     * decides createResult.
     */
    fun createFlightTaskV2(projUuid: String, bean: DjiAirportPrivateFlightTaskCreateDTO) {
        provider.createPrivateFlightTask(projUuid, bean)
            .compose(
                RxSchedulerUtil.applyIoMainTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    if (msg == "wayline_uuid:must not be blank") {
                        showNormalToast("请选择执行航线")
                    } else if (msg == "name:must not be blank") {
                        showNormalToast("请输入计划名称")
                    } else {
                        showNormalToast(msg)
                    }
                    _createResultData.postValue(false)
                    Log.e(tag, "=====onFailed==errorCode $code == $msg")
                }

                override fun onSuccess(bean: BaseBean<Boolean>) {
                    if (bean.ok()) {
                        _createResultData.postValue(true)
                    } else {
                        _createResultData.postValue(false)
                    }
                }
            })
    }

    /**
     * First step of a three-step upload: fetch an upload token, upload the KMZ with it, then
     * notify the server. Every path through the chain ends with one uploadResult post, which is
     * true only when the notice succeeds.
     */
    fun prepareWaylineUpload(projUuid: String, file: File, name: String) {
        model.getAirportFileUploadToken(UserCache.getToken(), projUuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportFileUploadTokenDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast("创建航线失败：${msg ?: ""}")
                    _uploadResultData.postValue(false)
                }

                // Both ok() and non-null data are required, since the upload needs the endpoint,
                // bucket, key prefix and credentials from tokenData.
                override fun onSuccess(bean: BaseBean<DjiAirportFileUploadTokenDTO>) {
                    val tokenData = bean.data
                    if (bean.ok() && tokenData != null) {
                        uploadKmzToOss(projUuid, file, name, tokenData)
                    } else {
                        _uploadResultData.postValue(false)
                        showNormalToast("创建航线失败：${bean.msg ?: ""}")
                    }
                }
            })
    }

    /**
     * Copies the endpoint, bucket and credentials from the token into an OssResp; missing
     * credentials become empty strings. The object key is the key prefix, then "/wayline/", then
     * the lowercase MD5 hex of the display name's UTF-8 bytes, then ".kmz". For example, prefix
     * "org/p1" gives "org/p1/wayline/" followed by 32 hex characters and ".kmz", so two uploads
     * with the same display name target the same key.
     */
    private fun uploadKmzToOss(projId: String, file: File, displayName: String, config: DjiAirportFileUploadTokenDTO) {
        val ossConfig = OssResp()
        ossConfig.EndPoint = config.endpoint
        ossConfig.AccessKeyId = config.credentials?.accessKeyId ?: ""
        ossConfig.AccessKeySecret = config.credentials?.accessKeySecret ?: ""
        ossConfig.SecurityToken = config.credentials?.securityToken ?: ""
        ossConfig.Bucket = config.bucket
        ossConfig.objectKey =
            config.objectKeyPrefix +
                    "/wayline/" + EncryptUtils.encryptMD5ToString(displayName.toByteArray()).lowercase() + ".kmz"

        val oss = ossConfig.ossConfig()

        // The key passed to the upload is built from the same expression as ossConfig.objectKey.
        // The success branch passes ossConfig.objectKey on, so the notice names the object that
        // was uploaded.
        FileCacheManager.upload(
            oss,
            file.absolutePath,
            config.objectKeyPrefix + "/wayline/" + EncryptUtils.encryptMD5ToString(displayName.toByteArray()).lowercase() + ".kmz",
            object : TransferCallback {
                override fun onSuccess(uploadFilepath: String, url: String) {
                    createWaylineNotice(projId, file, displayName, ossConfig.objectKey ?: "")
                }

                // Upload errors end the chain here, with a toast and uploadResult false.
                override fun onError(e: Exception) {
                    showNormalToast("文件上传异常，创建航线失败：${e.message ?: ""}")
                    _uploadResultData.postValue(false)
                }
            })
    }

    /**
     * Registers the uploaded object under displayName. The chain counts as successful only when
     * the response is ok and carries data.
     */
    private fun createWaylineNotice(projId: String, file: File, displayName: String, objectKey: String) {
        val notice = DjiAirportWaylineFileNoticeDTO().apply {
            name = displayName
            this.objectKey = objectKey
        }
        model.sendAirportWaylineFileNotice(UserCache.getToken(), projId, JsonUtils.toJson(notice))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiAirportWaylineFileNoticeDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    showNormalToast("创建航线失败：${msg ?: ""}")
                    _uploadResultData.postValue(false)
                }

                override fun onSuccess(bean: BaseBean<DjiAirportWaylineFileNoticeDTO>) {
                    if (bean.ok() && bean.data != null) {
                        _uploadResultData.postValue(true)
                    } else {
                        showNormalToast("创建航线失败：${bean.msg ?: ""}")
                        _uploadResultData.postValue(false)
                    }
                }
            })
    }

    /**
     * Resolves the wayline file's metadata, then downloads its url into the app's external cache
     * directory. Passing autoUpdateState false suppresses the failure toasts. Failures before the
     * transfer post a result with success false, taskId set to flightLineName and the wayline id,
     * and clear downloadLineState. DownloadFileCallback and DownloadErrorCallback report the
     * outcome of the transfer itself and receive the same identifiers.
     */
    fun downloadWayline(waylineId: String, autoUpdateState: Boolean = true, flightLineName: String? = null) {
        model.getAirportFileDetail(UserCache.getToken(), waylineId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DjiFhFileDetailDTO>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    if (autoUpdateState) {
                        ToastUtils.showLong("下载失败 ${msg ?: ""}")
                    }
                    _downloadLineData.postValue(
                        AirportDownloadFlightLineResult(
                            success = false,
                            taskId = flightLineName,
                            wayLineId = waylineId
                        )
                    )
                    _flightLineDetailData.set(null)
                }

                override fun onSuccess(bean: BaseBean<DjiFhFileDetailDTO>) {
                    val fileData = bean.data
                    if (bean.ok() && fileData != null) {
                        // A missing or empty server name falls back to TimeUtils.getNowString(). The suffix is
                        // appended with no separator: name "route" and suffix ".kmz" give
                        // "route.kmz".
                        var fileName: String? = if (TextUtils.isEmpty(fileData.name)) TimeUtils.getNowString() else fileData.name
                        fileName += fileData.suffix?:""
                        // File(...).name keeps only the last path segment, so a server name such
                        // as "dir/route.kmz" becomes "route.kmz" and the file lands directly in
                        // the target directory.
                        fileName = File(fileName ?: "").name
                        // "", "." and ".." would name the directory itself or its parent rather
                        // than a file, so they fall back to TimeUtils.getNowString() as well.
                        if (TextUtils.isEmpty(fileName) || fileName == "." || fileName == "..") {
                            fileName = TimeUtils.getNowString()
                        }

                        // localPath is where the download is written. downloadPath, in the public
                        // Downloads directory, is handed to DownloadFileCallback along with it.
                        val localPath = Utils.getApp().externalCacheDir
                            ?.absolutePath + File.separator + fileName
                        val downloadPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ).absolutePath + File.separator + fileName

                        com.elranix.lib_base.util.FileDownloader.download(
                            fileData.url ?: "",
                            localPath,
                            null,
                            DownloadFileCallback(
                                this@AirportProjectViewModel,
                                autoUpdateState,
                                bean,
                                downloadPath,
                                flightLineName,
                                waylineId,
                                localPath,
                                fileName
                            ),
                            ProgressIgnoreCallback,
                            DownloadErrorCallback(
                                this@AirportProjectViewModel,
                                autoUpdateState,
                                bean,
                                flightLineName,
                                waylineId
                            )
                        )

                        // Loading is dismissed once download() returns.
                        dismissLoading()
                    } else {
                        if (autoUpdateState) {
                            ToastUtils.showLong("下载失败 ${bean.msg ?: ""}")
                        }
                        _downloadLineData.postValue(
                            AirportDownloadFlightLineResult(
                                success = false,
                                taskId = flightLineName,
                                wayLineId = waylineId
                            )
                        )
                        _flightLineDetailData.set(null)
                        dismissLoading()
                    }
                }
            })

    }

    /**
     * On success, lensType receives the lens type requested in dto, not a value read back from the
     * server. A null means the switch failed, and a toast carries the reason.
     */
    fun updateLensType(dto: DjiAirportDroneCameraLenDTO) {
        provider.switchDroneCameraLen(dto)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _lensTypeData.postValue(null)
                    showNormalToast("操作失败：${msg ?: ""}")
                }

                override fun onSuccess(bean: BaseBean<Void>) {
                    if (bean.ok()) {
                        _lensTypeData.postValue(dto.lensType)
                    } else {
                        _lensTypeData.postValue(null)
                        showNormalToast("操作失败：${bean.msg ?: ""}")
                    }
                }
            })
    }

    /**
     * Same pattern for the airport camera: the requested cameraPosition is posted on success, and
     * null with a toast otherwise.
     */
    fun updateCameraPosition(dto: DjiAirportAirportCameraDTO) {
        provider.switchAirportCamera(dto)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _cameraPositionData.postValue(null)
                    showNormalToast("操作失败：${msg ?: ""}")
                }

                override fun onSuccess(bean: BaseBean<Void>) {
                    if (bean.ok()) {
                        _cameraPositionData.postValue(dto.cameraPosition)
                    } else {
                        _cameraPositionData.postValue(null)
                        showNormalToast("操作失败：${bean.msg ?: ""}")
                    }
                }
            })
    }

    /**
     * Wraps the command method name and the device serial in a DjiAirportFlightTaskCmdDTO and
     * sends it as JSON. commandResult mirrors bean.ok(), and a toast reports success or failure
     * either way.
     */
    fun sendDeviceCommand(projUuid: String, deviceSn: String, deviceCmdMethod: String, actionLabel: String? = null) {
        val dto = DjiAirportFlightTaskCmdDTO(deviceCmdMethod, deviceSn)
        model.sendAirportProjFlightCmd(UserCache.getToken(), projUuid, JsonUtils.toJson(dto))
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    _commandResultData.postValue(false)
                    showNormalToast("指令失败：${msg ?: ""}")
                    Log.e(tag, "=====onFailed====$msg")
                }

                override fun onSuccess(bean: BaseBean<Void>) {
                    _commandResultData.postValue(bean.ok())
                    if (bean.ok()) {
                        showNormalToast("指令成功")
                    } else {
                        showNormalToast("指令失败：${bean.msg ?: ""}")
                    }
                }
            })
    }


    fun parseFlightLinePoints(kml: KmlInfo?): WpmlFlightLineInfo? {
        if (kml == null) return null
        val points: MutableList<PlanFlightLinePoint> = ArrayList()
        // The !! operators below follow this null check on document and folder.
        if (kml.document?.folder != null) {
            for (folder in kml.document!!.folder!!) {
                if (folder.placemarkList != null) {
                    for (placemark in folder.placemarkList) {
                        if (placemark.kmlPoint?.coordinates != null) {
                            val coordinates = placemark.kmlPoint!!.coordinates.split(",")
                            if (coordinates.size >= 2) {
                                points.add(
                                    PlanFlightLinePoint(
                                        placemark.index,
                                        GeoPoint(coordinates[1].toDouble(), coordinates[0].toDouble())
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        return WpmlFlightLineInfo("", null, points, emptyList())
    }

    /**
     * Reads only the first folder: its template type, which defaults to an empty string, and one
     * polygon outline per placemark from the outer boundary ring. Placemarks with no ring points
     * are dropped, and the source kml is attached to the result.
     */
    fun parseFlightLineInfo(kml: KmlInfo?): WpmlFlightLineInfo? {
        if (kml == null) return null
        val templateType = kml.document?.folder?.firstOrNull()?.templateType ?: ""
        var startPoint: GeoPoint? = null
        kml.document?.kmlMissionConfig?.takeOffRefPoint?.let { pointStr ->
            val parts = pointStr.split(",")
            if (parts.size >= 2) {
                startPoint = GeoPoint(parts[0].toDouble(), parts[1].toDouble()).also {
                    if (parts.size >= 3) it.setAltitude(parts[2].toDouble())
                }
            }
        }

        val waylines: MutableList<List<GeoPoint>> = ArrayList()
        kml.document?.folder?.firstOrNull()?.placemarkList?.forEach { placemark ->
            val pointList = mutableListOf<GeoPoint>()
            // The ring text is split into lines, each read as longitude, latitude and an optional
            // altitude. Lines with fewer than two comma parts, such as blank lines, are skipped.
            // Example: "120.1,30.2,50" adds GeoPoint(30.2, 120.1) with altitude 50.
            placemark.polygon?.outerBoundaryIs?.linearRing?.coordinates?.split("\n")?.forEach {
                val coord = it.split(",")
                if (coord.size >= 2) {
                    pointList.add(GeoPoint(coord[1].toDouble(), coord[0].toDouble()).also { gp ->
                        if (coord.size >= 3) gp.altitude = coord[2].toDouble()
                    })
                }
            }
            if (pointList.isNotEmpty()) waylines.add(pointList)
        }

        return WpmlFlightLineInfo(templateType, startPoint, emptyList(), waylines).also {
            it.kml = kml
        }
    }

    /**
     * Posts dto to the device-control delete path through the provider. The anonymous TypeToken
     * subclass keeps the generic BaseBean<Boolean> type for Gson, which a plain class literal
     * would lose to type erasure.
     */
    suspend fun deleteDeviceControl(
        dto: DjiAirportDroneControlDTO
    ): BaseBean<Boolean> = provider.postRequest("fh/device/control-del", dto, object : TypeToken<BaseBean<Boolean>>() {}.type)

    /**
     * Same call shape as deleteDeviceControl, against the control-get path.
     */
    suspend fun queryDroneControl(
        dto: DjiAirportDroneControlDTO
    ): BaseBean<Boolean> = provider.postRequest("fh/device/control-get", dto, object : TypeToken<BaseBean<Boolean>>() {}.type)

    /**
     * Parsing runs on Dispatchers.IO in viewModelScope, so it is cancelled when the ViewModel is
     * cleared. ParseKmzCoroutine receives the callback and is invoked directly.
     */
    fun parseKmzFile(kmzFile: File, callback: (WpmlFlightLineInfo) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            ParseKmzCoroutine(kmzFile, this@AirportProjectViewModel,callback)()
        }
    }

    /**
     * Suspend wrapper over videoStreamOpen. It returns that method's BaseBean, whose code and msg
     * describe failures instead of throwing.
     */
    suspend fun requestStreamOpen(
        request: DjiAirportStreamOpenPostDTO
    ): BaseBean<DjiAirportStreamOpenGetDTO> = withContext(Dispatchers.IO) {
        videoStreamOpen(request)
    }

    /**
     * Sends the stream close request for dto, waits waitMs afterwards (200 ms by default), and
     * returns null. A null dto skips both the request and the wait.
     */
    suspend fun openStreamWithTimeout(
        dto: DjiAirportStreamOpenGetDTO?,
        waitMs: Long = 200L
    ): BaseBean<Boolean>? = withContext(Dispatchers.IO) {
        syncLiveVideoClose(dto, waitMs)
        null
    }

    /**
     * Backed by a plain MutableLiveData, so an observer that subscribes later still receives the
     * last list posted by getAirportProjFlightWaylines.
     */
    fun getWaylineListData(): MutableLiveData<ArrayList<DjiAirportFlightWaylineDTO>> {
        return waylineListData
    }

    /**
     * Declared after its getter. This works because property initializers all run during
     * construction, before any method can be called.
     */
    private val waylineListData = MutableLiveData<ArrayList<DjiAirportFlightWaylineDTO>>()


    /**
     * Starts at page 1 with a fresh list on every call, so repeated calls do not mix results. When
     * the chain ends, waylineState and the LiveData receive the same list instance.
     */
    fun getAirportProjFlightWaylines(projectId: String) {
        val flightWaylines = ArrayList<DjiAirportFlightWaylineDTO>()
        getNextAirportProjFlightWaylines(projectId, 1, flightWaylines) {
            waylineState.set(flightWaylines)
            waylineListData.postValue(flightWaylines)
        }
    }

    // Loads the wayline pages one after another into waylines, then calls onComplete
    private fun getNextAirportProjFlightWaylines(
        projectId: String,
        page: Int,
        waylines: ArrayList<DjiAirportFlightWaylineDTO>,
        onComplete: () -> Unit
    ) {
        // This chain subscribes without an RxSchedulerUtil transformer, so no loading indicator is
        // attached. A rejected page or a transport failure ends the chain and completes with the
        // pages gathered so far.
        model.getAirportProjFlightWayline(proId = projectId, page = page)
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>>() {

                override fun onSuccess(t: BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>) {
                    if (t.ok()) {
                        val isHasNext = t.data?.hasNextPage() ?: false
                        t.data?.dataList?.let { data ->
                            waylines.addAll(data)
                        }
                        if (!isHasNext) {
                            onComplete()
                            return
                        }
                        getNextAirportProjFlightWaylines(projectId, page + 1, waylines, onComplete)
                        return
                    }
                    onComplete()
                }

                override fun onFailed(errorMsg: String?, errorCode: Int?) {
                    Log.e(
                        tag,
                        "==getNextAirportProjFlightWaylines===onFailed====$errorMsg"
                    )
                    onComplete()
                }

            })
    }

    /**
     * Sends a blocking close request on Dispatchers.IO. The body is the DTO from the stream start,
     * and the request is authorized with the "Blade-Auth" header carrying the user token. A null
     * closeBean does nothing.
     */
    private suspend fun syncLiveVideoClose(closeBean: DjiAirportStreamOpenGetDTO?, delayTime: Long) {
        withContext(Dispatchers.IO) {
            closeBean?.let {
                val request = Request.Builder()
                    .addHeader("Blade-Auth", UserCache.instance.token)
                    .post(
                        JsonUtils.toJson(it)
                            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                    .url(AppConfig.instance.baseUrl + "fh/project/live-stream-close")
                    .build()
                try {
                    val call = RetrofitClient.getInstance().getOkHttpClient(null).newCall(request)
                    // The response is closed unread, so the server's answer does not affect what
                    // follows. After the send, the thread sleeps delayTime ms when that is
                    // positive. An exception skips the sleep and is logged, not rethrown.
                    call.execute().close()
                    if (delayTime > 0) {
                        SystemClock.sleep(delayTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(tag, "==syncLiveVideoClose==Exception=${e.message}")
                }
            }
        }
    }

    /**
     * Sends a blocking start request for an FLV stream with the same auth header. The result
     * starts as an empty BaseBean. A 2xx response with a body is parsed by Gson into it, and a 2xx
     * response without a body returns the empty BaseBean. A non-2xx response sets code to the HTTP
     * status and msg to the raw body; for example, status 500 with body "err" gives code 500 and
     * msg "err". Any exception, including a parse error, gives code -1 and the exception message.
     */
    suspend fun videoStreamOpen(openPost: DjiAirportStreamOpenPostDTO): BaseBean<DjiAirportStreamOpenGetDTO> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .addHeader("Blade-Auth", UserCache.instance.token)
                .post(
                    JsonUtils.toJson(openPost)
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                .url(AppConfig.instance.baseUrl + "fh/project/live-stream-start?streamType=flv")
                .build()
            var result: BaseBean<DjiAirportStreamOpenGetDTO> =
                BaseBean()
            try {
                val call = RetrofitClient.getInstance().getOkHttpClient(null).newCall(request)
                val response = call.execute()
                // The body is read before the status check so that an error body can become msg.
                val stringResult: String? = response.body?.string()
                // http status code is 200-299
                if (response.isSuccessful) {
                    stringResult?.let {
                        val typeToken = object : TypeToken<BaseBean<DjiAirportStreamOpenGetDTO>>() {}.type
                        result = Gson().fromJson(it, typeToken)
                    }
                } else {
                    result.code = response.code
                    result.msg = stringResult ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result.msg = e.message
                result.code = -1
                Log.e(tag, "==videoStreamOpen==Exception=${e.message}")
            }
            result
        }
}
