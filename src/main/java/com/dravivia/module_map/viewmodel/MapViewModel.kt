package com.dravivia.module_map.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.FormRecordDao
import app.data.mapper.FormMapper
import app.data.mapper.TrackConverter
import app.form.model.ProjectUiModel
import com.dravivia.base.repo.FormDataRepository
import app.remote.ProjectApi
import app.remote.TrackApi
import app.repository.DataRepository
import app.tracking.TrackingSession
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_map.data.TrackingUiModel
import com.dravivia.module_map.util.TrackUtil
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.RxSchedulerUtil
import app.config.StatusCodes
import app.dao.MapCustomDao
import app.api.ApiService
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.GpsDataBean
import com.elranix.lib_base.data.bean.form.FormFieldOpt
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * View model of the home map (MapFragment) and of the map pages that share it: offline packages,
 * default zoom, area measure and the quick entries.
 */
open class MapViewModel(application: BaseApplication, model: DataRepository) :
    BaseMapViewModel(application, model) {

    /** Carries an unfinished tracking session found on the device. */
    class TrackingUiEvent {
        val event = SingleLiveEvent<TrackingUiModel?>()
    }

    val trackingUiEvent = TrackingUiEvent()

    /** Map page events. */
    class UiChange {
        private val trackPoints = SingleLiveEvent<List<TrackPoint>?>()
        private val customMaps = SingleLiveEvent<List<CustomMapBean>?>()

        fun trackPointsEvent(): SingleLiveEvent<List<TrackPoint>?> = trackPoints
        fun customMapsEvent(): SingleLiveEvent<List<CustomMapBean>?> = customMaps
    }

    private val uiChange = UiChange()

    fun uiChange(): UiChange = uiChange

    /** The saved (ended) track: the same event as trackUpdates. */
    fun trackEndEvent(): LiveData<TrackEntity2> = trackUpdates

    /** State of the quick-entry page. */
    class UiState {
        val projectsEvent = SingleLiveEvent<List<ProjectEntity>?>()
    }

    val uiState = UiState()

    /** State of the offline package list. */
    class OfflineEvents {
        val liveOfflinePackages = MutableLiveData<List<OfflineMap>>()

        @Volatile
        var downloading = false
            private set

        fun setDownloading(downloading: Boolean) {
            this.downloading = downloading
        }
    }

    val offlineEvents = OfflineEvents()

    // region map page

    /** Loads the custom map sources of the current tenant for the tile source switcher. */
    fun loadMapSources() {
        viewModelScope.launch(Dispatchers.IO) {
            val maps = model.buildCustomMaps(UserCache.getTenantId()).filterNotNull()
            uiChange.customMapsEvent().postValue(maps)
        }
    }

    /** Loads the switched-on map layers. */
    fun loadLayers() {
        loadInitMapLayer()
    }

    /** Reloads the marks after one was added, changed or deleted. */
    fun loadMarkers() {
        loadInitMapLayer()
    }

    /** Reloads the deployed camera markers. */
    fun loadDeployMarkers() {
        loadDeploys()
    }

    /** A drawing returned from the drawing board is a new mark: reload the marks. */
    fun onDrawBoardResult() {
        loadInitMapLayer()
    }

    /** Loads the points of a track and hands them to the map. */
    fun showTrack(trackId: String?) {
        if (trackId.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val points = TrackConverter.toPointTableList(
                ServiceRegistry.requireService(TrackApi::class.java).getAllPointsByTrack(trackId)
            )
            uiChange.trackPointsEvent().postValue(points)
        }
    }

    // endregion

    // region tracking

    /** Writes the running track to the local track table. */
    suspend fun saveTrackTable(track: TrackEntity2) {
        val uiModel = TrackConverter.fromTrackTable(track) ?: return
        ServiceRegistry.requireService(TrackApi::class.java).saveOrUpdateTrack(uiModel, false)
    }

    /** Stops the tracking service for the session track and drops the session. */
    fun stopTracking() {
        val track = TrackingSession.getTrackingUiModel()?.track
        viewModelScope.launch {
            if (track != null) {
                TrackUtil.stopTracking(getApplication(), TrackVO.toTrackTable(track))
            }
            TrackingSession.setTrackingUiModel(null)
        }
    }

    /** A track config holding the task or project a patrol is started for. */
    fun createTrackConfig(relObj: Any): TrackTaskConfig {
        val config = TrackTaskConfig()
        when (relObj) {
            is PatrolMission -> {
                config.patrolTasks = arrayListOf(relObj)
                config.trackName = relObj.name
            }

            is ProjectEntity -> {
                config.projects = arrayListOf(relObj)
                config.trackName = relObj.project_name
            }
        }
        return config
    }

    /** The session track when it belongs to the given task or project, else null. */
    fun findTrack(relObj: Any): TrackVO? {
        val track = TrackingSession.getTrackingUiModel()?.track ?: return null
        val id = when (relObj) {
            is PatrolMission -> return track.takeIf { it.missionId?.split(",")?.contains(relObj.mission_id) == true }
            is ProjectEntity -> relObj.project_id
            else -> return null
        }
        return track.takeIf { it.projId?.split(",")?.contains(id) == true }
    }

    /** Whether records were already taken on this track for its tasks. */
    suspend fun hasRecord(track: TrackEntity2, config: TrackTaskConfig): Boolean {
        return checkTrackRelRecord(track, config)
    }

    /** Shows the patrol map (grid) with this id. */
    fun loadPatrolMap(mapId: String) {
        getPatrolRasterMapPolygonsEndNode(listOf(mapId))
    }

    fun showPatrolMap(patrolMap: PatrolMapBean) {
        loadPatrolMap(patrolMap.map_id)
    }

    // endregion

    // region positions

    /** Reports this device's position to the server. */
    fun uploadLocation(location: Location) {
        if (!NetworkUtils.isConnected()) return
        val gps = Gson().toJson(
            mapOf(
                "latitude" to location.latitude,
                "longitude" to location.longitude,
                "altitude" to location.altitude,
                "accuracy" to location.accuracy,
                "userId" to UserCache.getUserId(),
            )
        )
        model.uploadGps(gps, UserCache.getToken(), UserCache.getToken())
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                }
            })
    }

    /** Reloads the team members' positions. */
    fun refreshUsersGps() {
        getUsersLoc()
        loadTeamGps()
    }

    /** The team members' last reported positions, as gps/user-list answers them. */
    val teamGps = MutableLiveData<List<GpsDataBean>>()

    private val gpsApi by lazy { RetrofitClient.getInstance().create(ApiService::class.java) }

    /** Loads the team members' last reported positions for the map and the team drawer. */
    fun loadTeamGps() {
        gpsApi.getGpsDataList(UserCache.getToken(), UserCache.getToken())
            .compose(RxSchedulerUtil.applyIoMainTransformer())
            .subscribe(object : ApiObserver<BaseBean<List<GpsDataBean>>>() {
                override fun onSuccess(t: BaseBean<List<GpsDataBean>>) {
                    teamGps.value = t.data ?: emptyList()
                    LiveBusCenter.postTeamMateChangedEvent(t.data)
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                }
            })
    }

    /** The tenant's department tree (synced with the offline data), the team drawer's filter. */
    fun getDepartments(): List<FormFieldOpt>? {
        return JsonUtils.fromJsonList(model.findDepartmentEntity("")?.json, FormFieldOpt::class.java)
    }

    /** The logged-in user's working hours (start, end), as the login stored them. */
    fun getWorkTimeRecord(): Pair<String?, String?> {
        return Pair(MmkvStore.getString("work_time_start"), MmkvStore.getString("work_time_end"))
    }

    // endregion

    // region record popup

    fun getMissionFormRels(missionIds: List<String?>?): List<PatrolMissionFormRel2>? {
        return model.queryByMissionIds(missionIds?.filterNotNull() ?: emptyList())
    }

    suspend fun getFormsByMissionIds(missionIds: List<String?>?): List<FormEntity>? {
        val forms = FormDataRepository().getFormsByNames(missionIds?.filterNotNull() ?: emptyList())
        return FormMapper.toFormEntities(forms)
    }

    suspend fun getProjects(): List<ProjectUiModel?>? {
        return ServiceRegistry.requireService(ProjectApi::class.java).getProjects(1, Int.MAX_VALUE)
    }

    suspend fun getMissions(): List<PatrolMission>? {
        return getUnEndTimePatrolMissions()
    }

    suspend fun getFormEntity(formId: String?): FormEntity {
        val form = FormDataRepository().getFormById(formId ?: "")
        return FormMapper.toFormEntity(form)!!
    }

    /** The newest record of this form on this track for the task or project, or null. */
    fun findHeadRecord(trackUuid: String, missionId: String?, projId: String?, formId: String?): RecordEntity? {
        val records = FormRecordDao().listByTrack(
            UserCache.getTenantId(), trackUuid, missionId, projId, formId ?: "",
            UserCache.getUserId(), null, null
        )
        return EntityConverter.toRecordEntity(records?.firstOrNull())
    }

    /** Like findHeadRecord, with a new record for this form when there is none yet. */
    fun getHeadRecord(trackUuid: String, missionId: String?, projId: String?, formId: String?): RecordEntity {
        return findHeadRecord(trackUuid, missionId, projId, formId)
            ?: RecordEntity(
                tenant_id = UserCache.getTenantId(),
                pro_id = projId,
                form_id = formId ?: "",
                record_id = "",
                user_id = UserCache.getUserId(),
                post_json = "",
            ).apply {
                track_uuid = trackUuid
                mission_id = missionId
            }
    }

    // endregion

    // region quick entries

    fun loadProjects() {
        viewModelScope.launch(Dispatchers.IO) {
            uiState.projectsEvent.postValue(getAllProjectForm())
        }
    }

    // endregion

    // region offline packages

    /** Lists the packages stored by the offline map sync. */
    fun loadOfflinePackages() {
        postLocalOfflinePackages()
    }

    private fun postLocalOfflinePackages() {
        viewModelScope.launch(Dispatchers.IO) {
            offlineEvents.liveOfflinePackages.postValue(model.listAllHelpers() ?: emptyList())
        }
    }

    fun updateOfflineMap(item: OfflineMap) {
        viewModelScope.launch(Dispatchers.IO) {
            MapCustomDao().update2(item, true)
        }
    }

    fun saveOfflineMaps(list: List<OfflineMap>) {
        viewModelScope.launch(Dispatchers.IO) {
            MapCustomDao().updateBatch(list, true)
        }
    }

    /**
     * Downloads the package file. With withServerFile the finished file already on the device is
     * kept as the current version. Progress and the end are posted as offline download events.
     */
    fun downloadOfflineMap(item: OfflineMap, withServerFile: Boolean) {
        val url = item.url ?: return
        if (withServerFile) {
            item.path = item.new_ver_path
            item.version = item.new_version
        }
        val dir = File(PathUtils.getExternalAppFilesPath(), "offline")
        dir.mkdirs()
        val dest = File(dir, (item.map_offline_id ?: item.uuid ?: url.hashCode().toString()) + "_" + item.new_version + ".mbtiles")
        offlineEvents.setDownloading(true)
        model.downloadFile(
            url, dest.absolutePath, null,
            { file ->
                item.new_ver_path = file.absolutePath
                item.path = file.absolutePath
                item.version = item.new_version
                item.progress = 100f
                item.dowloading = StatusCodes.instance.downloaded
                MapCustomDao().update2(item, true)
                offlineEvents.setDownloading(false)
                LiveBusCenter.postMapOfflineDownEvent(item)
            },
            { total, read, progress ->
                item.byte_read = read
                item.byte_total = total
                item.progress = progress
                LiveBusCenter.postMapOfflineDownEvent(item)
            },
            { _, _ ->
                item.dowloading = StatusCodes.instance.failed
                MapCustomDao().update2(item, true)
                offlineEvents.setDownloading(false)
                LiveBusCenter.postMapOfflineDownEvent(item)
            },
            30L, 60L, false, null
        )
    }

    // endregion
}
