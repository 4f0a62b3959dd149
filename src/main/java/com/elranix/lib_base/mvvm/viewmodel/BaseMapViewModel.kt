/*
 * Loads and publishes map data for map screens: layers, rasters, patrol grids, user positions,
 * communities, deploys, devices, facilities, video monitors and form records with GPS. Most
 * loaders launch on viewModelScope with Dispatchers.IO, read lazily created repositories or
 * MapSettings, and post into the shared mapLiveData holder that views observe. The network loaders
 * for monitors and deploy pages run through RxSchedulerUtil transformers and ApiObserver callbacks
 * instead. saveTrack closes a track: it copies the stored record id, sets the end time, recomputes
 * distance and duration from undeleted points, saves, resets linked records in status 3, then
 * forces an upload check.
 */
package com.elranix.lib_base.mvvm.viewmodel

import android.location.Location
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeviceTablePage
import com.elranix.lib_base.data.bean.FacilityPage
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.bean.MapLayerTreeBean
import com.elranix.lib_base.data.bean.MapMarkList
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.bean.VcpPositionTablePage
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.extension.launchSafeIo
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.core.request
import com.elranix.lib_base.repository.LocationSignInRepository
import com.elranix.lib_base.repository.ProjectRepository
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.CommunityRepository
import com.dravivia.base.repo.DeployRepository
import com.dravivia.base.repo.FacilityRepository
import com.dravivia.base.repo.LoginRepository
import com.dravivia.base.repo.MapLayerRepository
import com.dravivia.base.repo.PatrolMapRepository
import com.dravivia.base.repo.PatrolMissionRepository
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.repo.TrackRepository
import com.dravivia.base.repo.VideoMonitorRepository
import com.dravivia.base.service.TrackRelRecordAggregator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.community.CommunityUiModel
import app.contacts.ContactUiModel
import app.data.mapper.ContactConverter
import app.data.mapper.DeployConverter
import app.data.mapper.DeviceConverter
import app.data.mapper.MissionMapper
import app.dao.TrackPointDao
import app.data.mapper.PositionConverter
import app.data.mapper.RecordMapper
import app.data.mapper.TrackConverter
import facility.ui.DeployUiModel
import facility.ui.VideoMonitorUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.MapSettings
import com.elranix.lib_base.data.db.MapLayerEntity
import app.repository.DataRepository
import patrol.model.PatrolMapUiModel
import app.maplayer.MapLayerUiModel as UserMapLayer
import java.util.Calendar
import java.util.Date

/**
 * Every repository below is created by lazy on first use, so a loader that is never called never
 * builds its repository.
 */
abstract class BaseMapViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * The one holder every loader in this class writes to; views observe its fields instead of
     * return values.
     */
    val mapLiveData = MapLiveData()

    /**
     * 保存轨迹记录结果
     */
    var _trackLiveData = SingleLiveEvent<TrackEntity2>()
    /**
     * The same event as _trackLiveData. saveTrack posts to it after ignoring a track and after
     * saving one, but not when an exception is caught.
     */
    val trackUpdates: SingleLiveEvent<TrackEntity2> get() = _trackLiveData

    /**
     * Runs entirely on IO. With trackEndTime null the track ends now; otherwise it ends at
     * trackEndTime and TrackPointDao().markDeletedBefore is called with that time. delete only
     * decides is_deleted, and the track is still saved either way.
     */
    fun saveTrack(trackBean: TrackEntity2, trackEndTime: Date? = null, delete: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // No stored copy means nothing to update, so the unchanged bean is posted so that
                // observers still get a result, and the method returns before any write.
                val savedTrack = TrackConverter.toTrackTable(trackRepository.getTrackById(trackBean.uuid))
                if (savedTrack == null) {
                    _trackLiveData.postValue(trackBean)
                    showNormalToast("轨迹未被保存，当前轨迹已被忽略")
                    return@launch
                }
                // Carries the stored record_id over, so the save below updates the existing row's
                // record link instead of losing it.
                trackBean.record_id = savedTrack.record_id
                trackBean.badTag = 0
                // Sets the finished state: badTag 0, TrackEntity.endStatus() and sync 1, before
                // any distance is computed.
                trackBean.status = TrackEntity.endStatus()
                trackBean.sync = 1
                // end_time must be set before calculateTrackDistance, because that call falls back
                // to the track's own end_time when no endTime is passed.
                if (trackEndTime == null) {
                    trackBean.end_time = TimeUtils.getNowString()
                } else {
                    trackBean.end_time = DateTimeUtils.formatDateTime(trackEndTime)
                    val delPoint = TrackPointDao().markDeletedBefore(trackBean.uuid, trackEndTime)
                    Log.d(tag, "====删除时间：$trackEndTime====数量：$delPoint")
                }

                // 取出当前的轨迹点以计算总里程
                val trackPoints = TrackConverter.toPointTableList(trackRepository.getAllPointsByTrack(trackBean.uuid, SyncState.ALL, DeleteStatus.UN_DEL))
                // The callback runs synchronously, so distance and duration are set before the
                // save. Example: start_time 10:00:00 and the end_time just set to 10:30:00 give
                // duration 1800.
                calculateTrackDistance(trackBean, trackPoints) { totalDistance, duration ->
                    trackBean.distance = totalDistance
                    trackBean.duration = duration
                }

                trackBean.is_deleted = if (delete) 1 else 0
                trackBean.update_time = DateTimeUtils.getNowDateTime()

                if (trackRepository.getTrackById(trackBean.uuid) != null) {
                    trackBean.record_id = savedTrack.record_id
                }
                // The !! throws if fromTrackTable returns null. That exception lands in the catch
                // below, so the user sees the failure toast and trackUpdates gets no post.
                trackRepository.saveOrUpdateTrack(TrackConverter.fromTrackTable(trackBean)!!, true)

                // 将状态为3的关联记录恢复为1并置为未同步
                val updateRecord = recordRepository.listTrackRecordsFiltered(trackBean.uuid, true)?.filter { it.status == 3 }
                // Null only when the repository returns null. An empty filtered list still reaches
                // saveRecordModels, with nothing to write.
                if (updateRecord != null) {
                    updateRecord.forEach {
                        it.status = 1
                        it.sync = 0
                    }
                    // 更新记录
                    recordRepository.saveRecordModels(updateRecord.map {
                        it
                    }, true)
                }

                // Called after the local writes so that the upload check sees the ended track and
                // the reset records.
                SyncUploadManager.forceCheckUpload()
                _trackLiveData.postValue(trackBean)
            } catch (e: Exception) {
                // Any failure in the sequence above ends here. Writes made before the failure are
                // not rolled back.
                e.printStackTrace()
                showNormalToast("轨迹保存失败：${e.message}")
            }
        }
    }

    private val trackRepository by lazy {
        TrackRepository()
    }

    private val recordRepository by lazy {
        RecordRepository()
    }

    /**
     * Unlike the other repositories this one is public, so subclasses and callers can query layers
     * directly.
     */
    val mapLayerRepository by lazy {
        MapLayerRepository()
    }

    private val patrolMapRepository by lazy {
        PatrolMapRepository()
    }

    private val facilityRepository by lazy {
        FacilityRepository()
    }

    private val deployRepository by lazy {
        DeployRepository()
    }

    private val communityRepository by lazy {
        CommunityRepository()
    }

    private val videoMonitorRepository by lazy {
        VideoMonitorRepository()
    }

    private val loginRepository by lazy {
        LoginRepository()
    }

    private val patrolMissionRepository by lazy {
        PatrolMissionRepository()
    }

    private val projectRepository by lazy {
        ProjectRepository()
    }

    /**
     * Gives code in the same module the private projectRepository without making the field itself
     * visible.
     */
    internal fun projectRepo(): ProjectRepository = projectRepository

    internal val locSignInRepo by lazy {
        LocationSignInRepository()
    }

    /**
     * getCurLoginBean only launches a coroutine, so loginBean may still be unset when
     * super.onCreate() runs.
     */
    override fun onCreate() {
        getCurLoginBean()
        super.onCreate()
    }

    /**
     * 加载初始地图图层
     */
    fun loadInitMapLayer(centerMarkId: String? = null) {
        // For each geometry type, reads the cached layer tree JSON from MapSettings and collects
        // every key whose marker is enabled. It then hands the keys to getMapLayer. An empty key
        // list is not null there, so if no switch is on, all three mark lists are posted empty.
        viewModelScope.launch(Dispatchers.IO) {
            val selectedKeys = ArrayList<String>()
            val type = object : TypeToken<ArrayList<MapLayerTreeBean>>() {}.type
            val geoTypes: MutableList<String> = mutableListOf("Point", "LineString", "Polygon")
            geoTypes.forEach {
                // 从缓存加载顶层图层
                val layerJson = MapSettings.getDictJson(it)
                // A null parse result makes layers?.forEach skip that geometry type instead of
                // failing.
                val layers = Gson().fromJson<ArrayList<MapLayerTreeBean>>(layerJson, type)
                layers?.forEach { layer ->
                    if (MapSettings.isMarkerEnabled(layer.key)) {
                        selectedKeys.add(layer.key)
                    }
                    if (!layer.children.isNullOrEmpty()) {
                        collectSelectedKeys(layer.children, selectedKeys)
                    }
                }
            }
            getMapLayer(selectedKeys, true, centerMarkId)
        }
    }

    // 递归收集开关选中的图层Key
    private fun collectSelectedKeys(layerList: List<MapLayerTreeBean>, selectedKeys: ArrayList<String>) {
        // Depth-first, parent before children. A disabled parent does not stop its children from
        // being checked, so a child can be selected under an unselected parent.
        for (layer in layerList) {
            if (MapSettings.isMarkerEnabled(layer.key)) {
                selectedKeys.add(layer.key)
            }
            if (!layer.children.isNullOrEmpty()) {
                collectSelectedKeys(layer.children, selectedKeys)
            }
        }
    }

    /**
     * 加载地图图层
     */
    fun getMapLayer(layerKeys: List<String>? = null, isInit: Boolean = false, centerMarkId: String? = null) {
        // Example: layerKeys ["a"] keeps only layers whose type is "a"; null keeps every layer; an
        // empty list keeps none.
        viewModelScope.launch(Dispatchers.IO) {
            // getUserMapLayer starts its own IO coroutine, so this callback runs off the main
            // thread, which is why postValue is used. All three lists keep only the layers whose
            // type is one of layerKeys (all of them when it is null) and share centerMarkId.
            getUserMapLayer { lines, points, polygons ->
                fun switchedOn(list: List<UserMapLayer>) = if (layerKeys == null) list else list.filter { it.type in layerKeys }
                mapLiveData.pointMarkList.postValue(MapMarkList(switchedOn(points), centerMarkId))
                mapLiveData.lineMarkList.postValue(MapMarkList(switchedOn(lines), centerMarkId))
                mapLiveData.polygonMarkList.postValue(MapMarkList(switchedOn(polygons), centerMarkId))
            }
        }
    }

    // 按几何类型把用户图层分为线、点、面
    private fun getUserMapLayer(callback: (List<UserMapLayer>, List<UserMapLayer>, List<UserMapLayer>) -> Unit) {
        // Sorts layers by geomType: "MultiPolygon" joins the polygons and any other geomType is
        // dropped. The callback's argument order is lines, points, polygons, and getMapLayer's
        // lambda depends on that order.
        viewModelScope.launch(Dispatchers.IO) {
            val lines = ArrayList<UserMapLayer>()
            val polygons = ArrayList<UserMapLayer>()
            val points = ArrayList<UserMapLayer>()
            // A null result is treated as an empty list, so the callback still fires and three
            // empty lists are posted.
            for (layer in mapLayerRepository.getAllLayers() ?: emptyList()) {
                when (layer.geomType) {
                    "LineString" -> lines.add(layer)
                    "Polygon", "MultiPolygon" -> polygons.add(layer)
                    "Point" -> points.add(layer)
                }
            }
            callback(lines, points, polygons)
        }
    }

    /**
     * 加载初始地图栅格
     */
    fun loadInitMapRaster() {
        viewModelScope.launch(Dispatchers.IO) {
            // Posts the rasters saved in MapSettings as they are, with no repository query.
            val selectedRaster = MapSettings.getSelectedRasters()
            mapLiveData.rasterList.postValue(selectedRaster)
        }
    }

    /**
     * 加载初始巡查网格
     */
    fun loadInitPatrolMapGrid() {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedPatrolGrid = ArrayList<PatrolMapUiModel>()
            // Fetches the polygon patrol maps with null ids and keeps those whose mapId is
            // switched on in MapSettings. The list is posted even when empty, unlike
            // getPatrolRasterMapPolygonsEndNode.
            val allPatrolGrid = patrolMapRepository.getPatrolMapsByIds(null, "Polygon")
            for (grid in allPatrolGrid) {
                if (MapSettings.isMarkerEnabled(grid.mapId)) {
                    selectedPatrolGrid.add(grid)
                }
            }
            mapLiveData.patrolPolygons.postValue(selectedPatrolGrid)
        }
    }

    /**
     * Posts only when the query returns something, so observers get no event for an empty or null
     * result.
     */
    fun getPatrolRasterMapPolygonsEndNode(mapIds: List<String>?) {
        viewModelScope.launch(Dispatchers.IO) {
            val polygons = patrolMapRepository.getPatrolMapsByIds(mapIds, "Polygon")
            if (!polygons.isNullOrEmpty()) {
                mapLiveData.patrolPolygons.postValue(polygons)
            }
        }
    }

    /**
     * 加载巡查任务线图层
     */
    fun getPatrolMapLines(missionId: String) {
        // Posts the LineString patrol maps, and only when the list is not empty.
        viewModelScope.launch(Dispatchers.IO) {
            val initeTotal = patrolMapRepository.getPatrolMapsByType("LineString")
            if (!initeTotal.isNullOrEmpty()) {
                mapLiveData.patrolLines.postValue(initeTotal)
            }
        }
    }

    /**
     * 加载巡查任务签到点位图层
     */
    fun getPatrolMapSignInPoint() {
        // As with the lines, an empty or null result posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val signInfos = patrolMapRepository.getSignInPoints()
            if (!signInfos.isNullOrEmpty()) {
                mapLiveData.patrolSignInPoints.postValue(signInfos)
            }
        }
    }

    /*
    * 登录者
    * */
    fun getCurLoginBean() {
        viewModelScope.launch(Dispatchers.IO) {
            // ObservableField.set is called from the IO thread; with no saved login it sets null.
            mapLiveData.loginBean.set(loginRepository.savedLogins.firstOrNull())
        }
    }

    fun getCommunitys() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each entity's json holds a JSON list of CommunityUiModel. The lists are concatenated
            // in entity order, and null entities post an empty list.
            val entities = communityRepository.getCommunityEntities()
            val houses = ArrayList<CommunityUiModel>()
            entities?.forEach {
                houses.addAll(JsonUtils.fromJsonList(it.json, CommunityUiModel::class.java))
            }
            mapLiveData.communities.postValue(houses)
        }
    }

    /**
     * 加载用户位置
     */
    fun getUsersLoc(containsSelf: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // The cached contacts go through filterUserLoc before posting, so only users in the
            // grid and online reach the map.
            val dd = loginRepository.loadCachedItemsResult(null, 1)
            mapLiveData.userLocations.postValue(
                filterUserLoc(dd, containsSelf)
            )
        }
    }

    /**
     * Keeps contacts with inGrid == 1 and online == 1, and drops the current user unless
     * containsSelf is set. A null list returns null. Example: self online in grid, A online in
     * grid, B offline gives [A], or [self, A] with containsSelf.
     */
    private fun filterUserLoc(list: List<ContactUiModel>?, containsSelf: Boolean = false): List<ContactUiModel>? {
        val selfId = UserCache.getUserId()
        return if (containsSelf) {
            list?.filter { it.inGrid == 1 && it.online == 1 }
        } else {
            list?.filter { it.id != selfId && it.inGrid == 1 && it.online == 1 }
        }
    }

    /**
     * containsSelf keeps its default false here, so the current user is always removed from lists
     * given to this method.
     */
    fun postFilteredUserLocs(list: List<ContactUiModel>?) {
        mapLiveData.userLocations.postValue(filterUserLoc(list))
    }

    /**
     * 先加载监控预设点，再获取监控详情
     */
    fun deleteVideoMonitor(id: String) {
        // When NetworkUtils.isConnected() is false, a null monitor is posted so that observers still get a
        // result.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.net_work_disable)
            mapLiveData.videoMonitor.postValue(null)
            return
        }
        // loadPresetsTo calls back on both success and failure, so the detail request always
        // follows the preset request, even when presets failed.
        loadPresetsTo(id) {
            videoMonitorRepository.observeMonitorDetail(id)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@BaseMapViewModel))
                .subscribe(object : ApiObserver<BaseBean<VideoMonitorUiModel>>() {
                    override fun onFailed(msg: String?, code: Int?) {
                        mapLiveData.videoMonitor.postValue(null)
                    }

                    override fun onSuccess(t: BaseBean<VideoMonitorUiModel>) {
                        mapLiveData.videoMonitor.postValue(t.data)
                    }
                })
        }
    }

    /**
     * 刷新监控列表，无网络时读取缓存
     */
    fun refreshVideoMonitor() {
        // Online, the list request runs first and the cache is read after it succeeds or fails.
        // Offline, the cache is read at once. In both cases the posted list comes from the cache,
        // never directly from the response.
        if (NetworkUtils.isConnected()) {
            loadVideoMonitorList {
                loadVideoMonitorCache()
            }
        } else {
            loadVideoMonitorCache()
        }
    }

    /**
     * call() runs on both outcomes and the response body is never read, so callers only learn that
     * the request finished.
     */
    fun loadVideoMonitorList(call: () -> Unit) {
        videoMonitorRepository.observeMonitorList()
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@BaseMapViewModel))
            .subscribe(object : ApiObserver<BaseBean<List<VideoMonitorUiModel>>>() {
                override fun onSuccess(t: BaseBean<List<VideoMonitorUiModel>>) {
                    call()
                }

                override fun onFailed(msg: String?, code: Int?) {
                    call()
                }
            })
    }

    private fun loadVideoMonitorCache() {
        // The key is prefixed with the tenant id, so each tenant reads its own cached monitor
        // list.
        val cacheVideoMonitor =
            MmkvStore.getString(UserCache.getTenantId() + ":VideoMonitorListCache")
        // When StringUtils.isEmpty is true for the cached string, null is posted instead of parsing it.
        if (StringUtils.isEmpty(cacheVideoMonitor)) {
            mapLiveData.videoMonitors.postValue(null)
        } else {
            mapLiveData.videoMonitors.postValue(VideoMonitorUiModel.parseList(cacheVideoMonitor))
        }
    }

    /**
     * 加载监控预设点
     */
    private fun loadPresetsTo(id: String, call: () -> Unit) {
        // On success each preset is rebuilt as VideoMonitorPreset(id, name, presetId), tagged with
        // the monitor id, and null data sets an empty list. On failure videoMonitorPresets keeps
        // its previous value.
        videoMonitorRepository.observeMonitorPresets(id)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@BaseMapViewModel))
            .subscribe(object : ApiObserver<BaseBean<List<VideoMonitorPreset>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    call()
                }

                override fun onSuccess(t: BaseBean<List<VideoMonitorPreset>>) {
                    val targetList = ArrayList<VideoMonitorPreset>()
                    t.data?.forEach {
                        targetList.add(VideoMonitorPreset(id, it.name, it.id))
                    }
                    mapLiveData.videoMonitorPresets.set(targetList)
                    call()
                }
            })
    }

    // 计算轨迹坐标点之间的距离
    private fun calculateTrackDistance(
        newTrack: TrackEntity2,
        trackPoints: List<TrackPoint>?,
        startTime: Date? = null,
        endTime: Date? = null,
        result: (distance: Float, duration: Long) -> Unit
    ) {
        // Ends at endTime or the track's end_time, and starts at startTime or its start_time.
        val currentT: Long = (endTime ?: DateTimeUtils.parseDateTime(newTrack.end_time)).time
        val lastT = startTime?.time ?: DateTimeUtils.parseDateTime(newTrack.start_time).time
        val currentLocation = Location("gps")
        val lastLocation = Location("gps")
        // Whole seconds, and the absolute value makes swapped times still positive. Example:
        // 10:00:00 to 10:05:30 gives 330000 ms / 1000 = 330.
        val duration = Math.abs(currentT - lastT) / 1000
        // Sums Location.distanceTo, in meters, between each point and the one before it: points A,
        // B, C give d(A,B) + d(B,C). A null list, no points or one point give 0.
        var distance = 0F
        trackPoints?.forEachIndexed { index, point ->
            if (index == 0) {
                lastLocation.latitude = point.lat
                lastLocation.longitude = point.lng
            } else {
                currentLocation.latitude = point.lat
                currentLocation.longitude = point.lng
                distance += currentLocation.distanceTo(lastLocation)
                // Moves the previous point forward so the next step measures from this point. The
                // two Location objects are reused for every pair.
                lastLocation.latitude = currentLocation.latitude
                lastLocation.longitude = currentLocation.longitude
            }
        }
        result.invoke(distance, duration)
    }

    /**
     * 加载部署
     */
    fun loadDeploys(pageNo: Int = 1, fromServer: Boolean = true) {
        // Reads all undeleted local deploys. The server is fetched from page 1 only when none
        // exist and fromServer is true; otherwise the local list is posted, even when empty.
        viewModelScope.launch(Dispatchers.IO) {
            val local = deployRepository.queryDeploys(1, Int.MAX_VALUE, null, DeleteStatus.UN_DEL)

            if (local.isNullOrEmpty() && fromServer) {
                loadDeployPage(1)
            } else {
                mapLiveData.deploys.postValue(with(DeployConverter) { local.toDeployUiModelList() })
            }
        }
    }

    private fun loadDeployPage(page: Int) {
        // Pages of 500. Example: total 1200 gives 500 < 1200 on page 1, so page 2 follows, and
        // 1500 >= 1200 on page 3, so paging stops. A total of 0 never pages.
        val observable = deployRepository.fetchDeployPage(page, 500)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this@BaseMapViewModel))

        observable.doOnSubscribe { showLoading() }
            .subscribe(object : ApiObserver<BaseBean<PageBean<DeployBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    dismissLoading()
                    showNormalToast(msg)
                }

                override fun onSuccess(t: BaseBean<PageBean<DeployBean>>) {
                    dismissLoading()
                    val pageBean = t.data
                    val next = pageBean != null && pageBean.getTotalCount() > 0 &&
                            pageBean.current * pageBean.size < pageBean.getTotalCount()
                    // With null data nothing is saved, no further page is requested and nothing is
                    // posted.
                    if (t.data != null) {
                        // Saves run on IO while the next page is requested at once, without
                        // waiting. Only the last page calls loadDeploys, with fromServer false, so
                        // the saved rows are posted and the server is not requested again.
                        viewModelScope.launch(Dispatchers.IO) {
                            deployRepository.saveDeploys(t.data?.dataList?.mapNotNull { DeployBean.toDeployTable(it) } ?: emptyList())
                            if (!next) {
                                loadDeploys(fromServer = false)
                            }
                        }
                        if (next) {
                            loadDeployPage(page + 1)
                        }
                    }
                }
            })
    }

    // 任务（巡查任务）
    suspend fun getUnEndTimePatrolMissions(size: Int = Int.MAX_VALUE): List<PatrolMission> {
        // Maps the unfinished missions from the repository into PatrolMission rows; size caps how
        // many are asked for.
        return MissionMapper.toMissionRecords(patrolMissionRepository.getUnEndPatrolMissions(size))
    }

    //  项目
    suspend fun getUnEndTimeProjects(size: Int = Int.MAX_VALUE): List<ProjectEntity> {
        return projectRepository.getProjectPageRaw(size)
    }

    /**
     * Keeps undeleted projects whose form_type is "RECORD", sorted by create_time ascending. A
     * null page stays null.
     */
    suspend fun getAllProjectForm(): List<ProjectEntity>? {
        return projectRepository.getProjectsPage()
            ?.filter { !it.delete() && it.form_type == "RECORD" }
            ?.sortedBy { it.create_time }
    }

    /**
     * 加载设备
     */
    fun loadDevices(currentPage: Int, pageSize: Int, categCode: String? = "microbase") {
        // categCode goes to the query as given, but a null value labels the posted page
        // "microbase".
        viewModelScope.launch(Dispatchers.IO) {
            val devices = deployRepository.queryRecords(
                currentPage, pageSize, null, true, null, 0, categCode, null
            )
            mapLiveData.devicePage.postValue(
                DeviceTablePage(
                    categCode ?: "microbase",
                    DeviceConverter.run { devices.toDeviceUiModelList() }, currentPage, pageSize
                )
            )
        }
    }

    /**
     * 加载设施
     */
    fun loadFacilitys(currentPage: Int, pageSize: Int, categCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Queries one category, passed as a one-element list, and posts the raw result with
            // the paging it was asked for.
            val facility = facilityRepository.queryFacilities(
                currentPage, pageSize, mutableListOf(categCode), null
            )
            mapLiveData.facilityPage.postValue(FacilityPage(categCode, facility, currentPage, pageSize))
        }
    }

    /**
     * 加载声纹部署点位
     */
    fun loadVoicePrintDeploy(currentPage: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            deployRepository.queryRecords(1, Int.MAX_VALUE, null, true, null, 0, "soundrecorder", null)
            // The posted page comes from pageDao.queryPageByIds with currentPage and pageSize,
            // converted by PositionConverter.
            val psList = deployRepository.pageDao.queryPageByIds(currentPage, pageSize, null, 0, null)
            mapLiveData.vcpPositionPage.postValue(
                VcpPositionTablePage(
                    PositionConverter.fromPositionTableList(psList),
                    currentPage, pageSize
                )
            )
        }
    }

    /**
     * Returns true at once when the aggregated record matches task. Otherwise stored records with
     * a missionId join the mission list and those with a projId join the project list, so a record
     * with both joins both. The result is true if any patrol task or project then matches.
     */
    suspend fun checkTrackRelRecord(trackEntity: TrackEntity2, task: TrackTaskConfig): Boolean {
        val tempTrackRecord = TrackRelRecordAggregator.aggregate(trackEntity.uuid)
        if (!tempTrackRecord.matchRecord(task)) {
            val trackRelRecords = recordRepository.listTrackRecordsFiltered(trackEntity.uuid, true)
            trackRelRecords?.filter {
                !TextUtils.isEmpty(it.missionId)
            }?.forEach {
                tempTrackRecord.missionRecordList.add(TrackRelProRecord(it, true))
            }
            trackRelRecords?.filter {
                !TextUtils.isEmpty(it.projId)
            }?.forEach {
                tempTrackRecord.projectRecordList.add(TrackRelProRecord(it, true))
            }
            task.patrolTasks.forEach {
                if (tempTrackRecord.missionMatchRecord(it)) {
                    return true
                }
            }
            task.projects.forEach {
                if (tempTrackRecord.projectMatchRecord(it)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * 加载近十年的项目表单记录，无网络时读取本地记录
     */
    fun getProjectRecord(projectIds: List<String>, formIds: List<String>) {
        // The window runs from now minus ten calendar years to now. Offline, local records are
        // read; online, the server V4 list is used. Either way only records with a GPS value
        // become TrackPointRelRecordInfo.
        val filterTaskIds = ArrayList<String>()
        val ca = Calendar.getInstance()
        ca.time = DateTimeUtils.now()
        ca.add(Calendar.YEAR, -10)
        filterTaskIds.addAll(projectIds)
        val infoList = ArrayList<TrackPointRelRecordInfo>()
        if (!NetworkUtils.isConnected()) {
            // The offline branch returns right after launching, so the online request below never
            // runs without a connection.
            launchSafeIo({ }) {
                val records = projectRepository.getRecordAndTaskList(
                    1, Int.MAX_VALUE, filterTaskIds, DateTimeUtils.formatDateTime(ca.time), DateTimeUtils.getNowDateTime(),
                    "RECORD", null, null, formIds, null, "proj"
                )
                records?.forEach { bean ->
                    val record = bean.record
                    // Entries without a record are skipped, and so are records whose detail has no
                    // gps, below.
                    if (record != null) {
                        val detail = RecordBean.RecordDetail.fromFormRecord(record)
                        val gps = detail.gps
                        if (gps != null) {
                            val info = TrackPointRelRecordInfo(
                                record.uuid, record.uuid, gps,
                                record.record_time ?: "", null, R.mipmap.base_map_form_record
                            )
                            info.projectId = detail.projId ?: ""
                            info.formId = detail.formId
                            info.tag = RecordMapper.toModel(record)
                            info.routePath = "/species/RecordDetailFragment"
                            info.imageList = detail.getMediaListByType(detail.fields, "IMAGE")
                            info.videoList = detail.getMediaListByType(detail.fields, "VIDEO")
                            info.audioList = detail.getMediaListByType(detail.fields, "AUDIO")
                            infoList.add(info)
                        }
                    }
                }
                // Posted even when empty, so observers can clear earlier markers.
                mapLiveData.trackPointRecords.postValue(infoList)
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bean = projectRepository.getPatrolProjRecordListV4(
                    DateTimeUtils.formatDateTime(ca.time), DateTimeUtils.getNowDateTime(), 1, Int.MAX_VALUE, false,
                    if (formIds.isEmpty()) null else CommonUtils.joinStrings(formIds, ","),
                    if (filterTaskIds.isEmpty()) null else CommonUtils.joinStrings(filterTaskIds, ","),
                    null, "proj"
                )
                // When ok() is false or an exception is thrown, nothing is posted and the previous
                // trackPointRecords value stays.
                if (bean.ok()) {
                    bean.data?.dataList?.forEach { projRecord ->
                        val record = PatrolProjRecord.toRecordTable(projRecord)
                        val detail = RecordBean.RecordDetail.fromFormRecord(record)
                        val gps = detail.gps
                        if (gps != null) {
                            val info = TrackPointRelRecordInfo(
                                record.uuid, record.uuid, gps,
                                record.record_time ?: "", null, R.mipmap.base_map_form_record
                            )
                            info.projectId = detail.projId ?: ""
                            info.formId = detail.formId
                            info.tag = RecordMapper.toModel(record)
                            info.routePath = "/species/RecordDetailFragment"
                            info.imageList = detail.getMediaListByType(detail.fields, "IMAGE")
                            info.videoList = detail.getMediaListByType(detail.fields, "VIDEO")
                            info.audioList = detail.getMediaListByType(detail.fields, "AUDIO")
                            infoList.add(info)
                        }
                    }
                    mapLiveData.trackPointRecords.postValue(infoList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the request through the shared request helper; the loading itself is done by
     * loadSignRecordsCoroutine with this ViewModel.
     */
    fun getLocSignRecords(current: Int, pageSize: Int) = request<VMLiveEvent<List<LocSignRecordDTO>>> {
        onRequest {
            loadSignRecordsCoroutine(this@BaseMapViewModel, current, pageSize)
        }
    }

    // 加载记录
    fun getTrackPointRecords(current: Int, pageSize: Int) = request<VMLiveEvent<List<TrackPointRelRecordInfo>>> {
        onRequest {
            // Delegates the paging and marker building to PatrolMarkLoader with this ViewModel.
            PatrolMarkLoader(this@BaseMapViewModel, current, pageSize).load()
        }
    }

    /**
     * Asks for points in every delete status and drops deleted ones in memory, on IO. saveTrack
     * asks for undeleted points instead.
     */
    suspend fun getTrackPoints(trackUuid: String): List<TrackPoint> {
        return withContext(Dispatchers.IO) {
            TrackConverter.toPointTableList(trackRepository.getAllPointsByTrack(trackUuid, SyncState.ALL, DeleteStatus.ALL)).filter { !it.delete() }
        }
    }

    /**
     * Most fields are SingleLiveEvent. systemDicts, videoMonitorPresets and loginBean are
     * data-binding ObservableFields set directly, and trackPointRecords is a plain
     * MutableLiveData.
     */
    class MapLiveData {
        val systemDicts = ObservableField<List<SystemDict>>(emptyList())

        val mapLayers = SingleLiveEvent<List<MapLayerEntity>>()

        val pointMarkList = SingleLiveEvent<MapMarkList>()

        val lineMarkList = SingleLiveEvent<MapMarkList>()

        val polygonMarkList = SingleLiveEvent<MapMarkList>()

        // 巡查地图图层
        val patrolPolygons = SingleLiveEvent<List<PatrolMapUiModel>>()

        val rasterList = SingleLiveEvent<List<RasterBean>>()

        val patrolLines = SingleLiveEvent<List<PatrolMapUiModel>>()

        val patrolSignInPoints = SingleLiveEvent<List<PatrolMapUiModel>>()

        val communities = SingleLiveEvent<List<CommunityUiModel>>()

        val deploys = SingleLiveEvent<List<DeployUiModel>>()

        private val _facilityPage = SingleLiveEvent<FacilityPage>()
        /**
         * The public field is the same object as the private one, so callers can post to it.
         */
        val facilityPage = _facilityPage
        private val _vcpPositionPage = SingleLiveEvent<VcpPositionTablePage>()
        val vcpPositionPage = _vcpPositionPage
        private val _devicePage = SingleLiveEvent<DeviceTablePage>()
        val devicePage = _devicePage

        /**
         * Nullable so that failures and an empty cache can be posted as null.
         */
        val videoMonitors = SingleLiveEvent<List<VideoMonitorUiModel>?>()

        /**
         * Nullable: the offline path and a failed detail request both post null.
         */
        val videoMonitor = SingleLiveEvent<VideoMonitorUiModel?>()

        val videoMonitorPresets = ObservableField<List<VideoMonitorPreset>>(emptyList())

        val userLocations = SingleLiveEvent<List<ContactUiModel>?>()

        // 登录者
        val loginBean = ObservableField<LoginBean>()

        /**
         * Unlike its neighbours this is a plain MutableLiveData, written by both record loaders
         * above.
         */
        val trackPointRecords = MutableLiveData<List<TrackPointRelRecordInfo>>()

        /** 地图点击事件 */
        val clickEvents = SingleLiveEvent<Any>()
    }
}
