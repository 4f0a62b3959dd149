/*
 * Runs one track-recording session: it starts and stops it, turns locations into track points,
 * saves them and keeps the live distance and duration on the session's UI model. startTracking
 * writes a device-info log entry, saves the first point and the track row, sets the status to
 * "started" and starts the service. While recording, queueSavePoint puts requests on pointQueue,
 * and SavePointThread drains it through savePoint, which inserts the point, recomputes the stats
 * in appendPoint under modelLock and rewrites the track row. enqueueLog feeds logQueue to
 * LogWriteThread, which appends to the track's "tmp" log file; TrackingSession.isStarted() gates
 * both loops. stopTracking clears the status, renames that file to "log", stops the point thread
 * and resets the session; the rest builds display strings and map markers for records tied to a
 * track.
 */
package com.dravivia.module_map.util

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.GeoLoc
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.LocationLog
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TiandituRepo
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.data.db.TrackEntity
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.LocationCache
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NotificationHelper
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.TrackLogFileUtil
import com.dravivia.base.repo.MapLayerRepository
import com.dravivia.module_map.R as MapR
import app.api.TiandituService
import app.config.SurveyTypes
import app.dao.TrackEntityDao
import app.dao.TrackPointDao
import app.executor.XExecutor
import app.net.RetrofitClient
import app.remind.RemindEngine
import app.tracking.TrackingSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.abs

object TrackUtil {
    /**
     * Only appendPoint locks this. It guards the read-modify-write of the model's polylineList,
     * distance and duration, along with the two scratch Location objects below.
     */
    private val modelLock = ReentrantLock()
    /**
     * Track points are inserted here by savePoint, startTracking and stopTracking.
     */
    val pointStore = TrackPointDao()
    /**
     * Scratch Location objects that appendPoint reuses on every call. Because they are shared
     * fields, they are only touched while modelLock is held.
     */
    private val tempLocation = Location(LocationManager.GPS_PROVIDER)
    private var lastLocation = Location(LocationManager.GPS_PROVIDER)
    /**
     * Built on first use, which is normally the first updateTrackRecord call.
     */
    val trackDb by lazy { TrackEntityDao() }

    /**
     * One queued save request. SavePointThread passes point and isEnd to savePoint, then calls
     * callBack with the result, which is null when no UI model was present.
     */
    data class LocationBean(
        val point: TrackPoint,
        val isEnd: Boolean,
        var callBack: (TrackPoint?) -> Unit,
    )

    /**
     * Consumer of pointQueue. It handles one request at a time, so points are saved in the order
     * they were queued.
     */
    class SavePointThread(pointDeque: LinkedBlockingDeque<LocationBean>) : Thread() {
        init {
            priority = Thread.MAX_PRIORITY
        }

        override fun run() {
            super.run()
            // The condition is only checked between items. A thread blocked in take() stays there
            // until an item arrives or stopSavePointThread interrupts it. The interrupt is caught
            // below, after which the loop sees the session has ended and exits.
            while (TrackingSession.isStarted()) {
                try {
                    val job = pointQueue.take()
                    val knowPointWrite = savePoint(job.point, job.isEnd)
                    // The callback runs on this background thread, not on the caller's thread.
                    job.callBack.invoke(knowPointWrite)
                } catch (e: Exception) {
                    // Errors from savePoint or the callback are logged and the loop moves on to
                    // the next item. If savePoint throws, that job's callback is never invoked.
                    Log.e("<==TrackUtil==>", "====SavePointThread====Exception==" + e.message)
                }
            }
        }
    }

    /**
     * Consumer of logQueue. It writes each entry as one JSON line appended to the current track's
     * "tmp" log file.
     */
    class LogWriteThread(logDeque: LinkedBlockingDeque<LocationLog>) : Thread() {
        override fun run() {
            super.run()
            while (true) {
                // Checked before every take(), so the loop ends once the session reports not
                // started.
                if (!TrackingSession.isStarted()) {
                    break
                }
                try {
                    val taskLog = logQueue.take()
                    val trackVO = TrackingSession.getTrackingUiModel()?.track
                    // The status is checked again after take() because the session may have ended
                    // while the thread was blocked. An entry taken with no started track is
                    // dropped.
                    if (trackVO != null && TrackingSession.isStarted()) {
                        TrackLogFileUtil.writeTrackLog(trackVO.uuid, JsonUtils.toJson(taskLog), "tmp")
                    }
                } catch (e: Exception) {
                    // The interrupt sent by finishTrackLog lands here. The next pass through the
                    // loop then breaks because the status is already "none".
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Both threads are created lazily by enqueueLog and queueSavePoint. finishTrackLog and
     * stopSavePointThread set these fields back to null, so the next session gets fresh threads.
     */
    private var logThread: LogWriteThread? = null
    private var savePointThread: SavePointThread? = null


    /**
     * The no-argument LinkedBlockingDeque has capacity Integer.MAX_VALUE, so offer() returns false
     * only once that many items are waiting.
     */
    private val logQueue = LinkedBlockingDeque<LocationLog>()
    private val pointQueue = LinkedBlockingDeque<LocationBean>()

    /**
     * 拼接轨迹关联的任务、项目及调查类型名称，以“、”分隔
     */
    fun buildSurveyTypeNames(
        params: TrackQueryDbParam,
        queryMissionForTrackRel: List<PatrolMission>?,
        projectCheckedArray: List<ProjectEntity>?,
    ): String {
        // Each name is added with a leading "、" and the first character is cut off at the end.
        // Order is missions, then projects, then the survey flags in the fixed order below.
        // Example: mission "A", project "B" and ciSoil == 1 build "、A、B、<soil name>", and the
        // method returns "A、B、<soil name>".
        val sb = StringBuffer()
        queryMissionForTrackRel?.forEach {
            sb.append("、")
            sb.append(it.name)
        }
        projectCheckedArray?.forEach {
            sb.append("、")
            sb.append(it.project_name)
        }
        // Each flag must equal exactly 1; any other value leaves its name out.
        if (params.ciSpecimen == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_cispecimen_name))
        }
        if (params.ciSoil == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_soil_survey_name))
        }
        if (params.ciWater == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_water_survey_name))
        }
        if (params.ciPlant == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_plant_survey_name))
        }
        if (params.ciFungus == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_fungus_survey_name))
        }
        if (params.ciVegetation == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_vege_survey_name))
        }
        if (params.ciMammal == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_mammal_survey_name))
        }
        if (params.ciBird == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_bird_survey_name))
        }
        if (params.ciAmphibian == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_amphibian_survey_name))
        }
        if (params.ciReptile == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_reptile_survey_name))
        }
        if (params.ciFish == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_fish_survey_name))
        }
        if (params.ciInsect == 1) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_insect_survey_name))
        }
        if (params.relateDrmDisease()) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_drm_disease))
        }
        if (params.relateDrmInvasiveSpecies()) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_drm_invasive_species))
        }
        if (params.relateDrmPestsDiseases()) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_drm_pests_diseases))
        }
        if (params.relateDrmNaturalDisaster()) {
            sb.append("、")
            sb.append(Utils.getApp().getString(MapR.string.base_drm_natural_disaster))
        }
        // The separator is a single character, so substring(1) removes exactly the leading one.
        // When nothing was added, an empty string is returned.
        return if (sb.isNotEmpty()) sb.substring(1) else sb.toString()
    }

    /**
     * Builds the text of the first log entry of a track: manufacturer, model, SDK version name,
     * app version and two permission states.
     */
    private fun buildDeviceInfo(): String {
        val sb = StringBuffer()
        sb.append("开始轨迹,")
        sb.append("手机厂商：")
        sb.append(DeviceUtils.getManufacturer())
        sb.append(" ")
        sb.append("手机型号：")
        sb.append(DeviceUtils.getModel())
        sb.append(" ")
        sb.append("系统版本：")
        sb.append(DeviceUtils.getSDKVersionName())
        sb.append(" ")
        sb.append("App版本：")
        sb.append(AppUtils.getAppVersionName())
        sb.append(" ")
        // Each permission check has its own try. If a check throws, its label stays in the text
        // without a value, and the rest of the string is still built.
        try {
            sb.append("后台定位权限：")
            sb.append(PermissionUtil.hasBackgroundLocation(Utils.getApp()))
            sb.append(" ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            sb.append("悬浮窗权限：")
            sb.append(PermissionUtil.checkOverlayPermission(Utils.getApp(), false))
            sb.append(" ")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Does nothing unless a session is started and startArea is still empty. Because startArea is
     * filled only when reverse geocoding succeeds, each later call retries the lookup while
     * keeping the first startPoint.
     */
    fun setStartPointIfNeeded(point: TrackPoint, isEnd: Boolean) {
        if (!TrackingSession.isStarted()) {
            return
        }
        val model = TrackingSession.getTrackingUiModel() ?: return
        if (!TextUtils.isEmpty(model.track.startArea)) {
            return
        }
        try {
            val gps = Gps(point.alt, point.lat, point.lng, DateTimeUtils.getNowDateTime())
            // The start point is set only once; later calls never replace it.
            if (model.track.startPoint == null) {
                model.track.startPoint = gps
            }
            // With no network, only the start point is kept and startArea stays empty for a later
            // call to fill.
            if (!NetworkUtils.isConnected()) {
                return
            }
            // The network call runs on XExecutor, so the caller returns before startArea is known.
            XExecutor.execute {
                reverseGeocode(gps)
            }
        } catch (e: Exception) {

        }
    }

    fun reverseGeocode(gps: Gps) {
        // A new service is created on every call. The request body is a GeoLoc built from the
        // point's longitude and latitude, serialised to JSON.
        val apiService: TiandituService =
            RetrofitClient.getInstance().create("http://api.tianditu.gov.cn/", TiandituService::class.java)
        val paramGeo = JsonUtils.toJson(GeoLoc(gps.lng, gps.lat))
        apiService.getGeocoder(paramGeo).subscribe(object : ApiObserver<TiandituRepo>() {
            override fun onSuccess(response: TiandituRepo) {
                Log.e("<==TrackUtil==>", "===getGeocoder=== onResult ${response.result}")
                response.result?.let {
                    // This return leaves onSuccess, so a result without formatted_address changes
                    // nothing.
                    val formatted = it.formatted_address ?: return
                    // The address is written only if the session is still started when the
                    // response arrives. It goes to whatever model is current at that moment.
                    if (TrackingSession.isStarted()) {
                        val newModel = TrackingSession.getTrackingUiModel()
                        newModel?.track?.startArea = formatted
                    }
                }
            }

            // Failures are ignored, so startArea stays empty and a later setStartPointIfNeeded
            // call tries again.
            override fun onFailed(msg: String?, responseCode: Int?) {}
        })
    }

    fun enqueueLog(log: LocationLog) {
        // A thread is created only while logThread is null. The field stays set after the loop
        // exits and is cleared only by finishTrackLog, so it is not replaced before then.
        if (logThread == null) {
            logThread = LogWriteThread(logQueue)
            logThread?.start()
        }
        try {
            // Entries queued while no session is started stay in logQueue until some
            // LogWriteThread takes them.
            logQueue.offer(log)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Created on first use by isOnRoute.
     */
    val repo: MapLayerRepository by lazy {
        MapLayerRepository()
    }

    /**
     * 判断定位点是否在巡护路线附近：
     * 1) 没有路线图层时，判断与租户中心点的距离是否小于 30 公里
     * 2) 只有一条路线时，判断是否在该路线 10 公里范围内
     * 3) 有多条路线时，取总长度最长的路线判断是否在其 10 公里范围内
     */
    fun isOnRoute(point: Location) :Boolean{
        val list: List<MapLayerTable>? =
            repo.findLayersByType("282", "LineString")
        if (list.isNullOrEmpty()) {
            // When there are no line layers and no tenant center, the method falls through to the
            // final false. The comparison is strict: 25 000 returns true, while exactly 30 000
            // returns false.
            val tenantCenterLocation = UserCache.tenantCenter
            if (tenantCenterLocation != null) {
                val distance = LocationUtils.distanceBetween(point.latitude,point.longitude,tenantCenterLocation.latitude,tenantCenterLocation.longitude)
                return distance < 30_000.0
            }
        } else if (list.size == 1) {
            // With a single layer, its line points and the 10000.0 threshold go to isNearPolygon
            // unchanged.
            val pts0 = list[0].getGeoLines()
            return LocationUtils.isNearPolygon(
                GeoPoint(point.latitude, point.longitude),
                pts0,
                10000.0
            )
        } else {
            // Picks the layer whose summed segment lengths are largest. Each segment is truncated
            // with toLong() before it is added, so segments of 1200.7 and 800.9 sum to 2000. Ties
            // and all-zero sums keep the earlier layer, because the comparison is strict and the
            // search starts from the first layer.
            var maxSsss: Long = 0
            var maxLayerTable: MapLayerTable = list.first()
            for (layer in list) {
                val pts = layer.getGeoLines()
                val disLength= pts.size
                var ssss: Long = 0
                for (i in pts.indices) {
                    // This guard keeps pts[i + 1] in range, so a layer with a single point sums to
                    // 0.
                    if (i <= disLength - 2) {
                        val startPoint = pts[i]
                        val endPoint = pts[i+1]
                        ssss+= LocationUtils.distanceBetween(startPoint.latitude,startPoint.longitude,endPoint.latitude,endPoint.longitude).toLong()
                    }
                }
                if (ssss > maxSsss) {
                    maxSsss = ssss
                    maxLayerTable = layer
                }

            }
            // The chosen layer's points are fetched again and tested with the same 10000.0
            // threshold as the single-layer case.
            val pts = maxLayerTable.getGeoLines()
            return LocationUtils.isNearPolygon(
                GeoPoint(point.latitude, point.longitude),
                pts,
                10000.0
            )
        }
        return false
    }

    /**
     * 保存单个轨迹点
     * @return 保存的轨迹点
     */
    private fun savePoint(
        point: TrackPoint,
        isEnd: Boolean,
    ): TrackPoint? {
        // With no UI model, nothing is written and null is returned. The order matters: the point
        // is inserted, then appendPoint updates the in-memory distance and duration, then the
        // converted track is written. That way the stored row carries the stats that include this
        // point.
        val model = TrackingSession.getTrackingUiModel() ?: return null
        pointStore.insert(point)
        appendPoint(point)
        updateTrackRecord(TrackVO.toTrackTable(model.track))
        return point
    }

    /**
     * 将保存轨迹点的任务入队，由 [SavePointThread] 在后台线程处理。
     * 这样调用方可以立即返回，实际写入由后台线程完成。
     */
    fun queueSavePoint(
        point: TrackPoint,
        isEnd: Boolean,
        saveCallBack: (TrackPoint?) -> Unit,
    ) {
        // 写入一条轨迹日志
        fun logSaveResult(msg: String) {
            enqueueLog(LocationLog.buildLocationLog(msg))
        }
        // This only logs; it does not return. A started session with a null model still queues the
        // point, and savePoint then hands null to the callback.
        if (!TrackingSession.isStarted() || TrackingSession.getTrackingUiModel() == null) {
            logSaveResult("本地持久化结果：失败,轨迹记录已结束")
        }

        // The thread starts on the first request after each stopSavePointThread.
        if (savePointThread == null) {
            this.savePointThread = SavePointThread(pointQueue)
            this.savePointThread?.start()
        }
        try {
            if (TrackingSession.isStarted()) {
                // The callback travels inside the request. When the request is not queued, whether
                // because the session has ended or offer fails, the callback is never invoked.
                val requestFlag = pointQueue.offer(LocationBean(point, isEnd, saveCallBack))
                if (!requestFlag) {
                    logSaveResult("坐标保存：失败 pointDeque.offer ")
                }
            } else {
                logSaveResult("坐标保存：失败,轨迹记录已结束")
            }
        } catch (e: Exception) {
            // Any exception while queueing is turned into a log entry; nothing is thrown back to
            // the caller.
            logSaveResult("坐标保存：失败 Exception ${e.message} ")
        }
    }

    /**
     * 完成轨迹记录并更新相关信息
     * @param track 轨迹实体
     */
    private suspend fun saveTrackRecordSuspend(track: TrackEntity2) {
        // This does not switch dispatchers itself. startTracking calls it from inside its own
        // Dispatchers.IO block.
        try {
            updateTrackRecord(track)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新轨迹记录
     * @param track 轨迹实体
     */
    fun updateTrackRecord(track: TrackEntity2) {
        try {
            // record_id is copied from the stored row when one exists, so the stored value
            // overrides whatever the passed entity holds.
            val nowT = trackDb.queryById(track.uuid ?: "")
            if (nowT != null) {
                track.record_id = nowT.record_id
            }
            val nowTime = DateTimeUtils.getNowDateTime()
            // end_time is set to now on every update, so during recording it moves forward with
            // each saved point.
            track.end_time = nowTime
            track.update_time = nowTime
            track.sync = 1
            // Both badTag and status follow the session state at the moment of the write. A save
            // made while recording stores badTag 1 and the recording status; a save made after the
            // session ends stores 0 and the end status.
            track.badTag = if (!TrackingSession.isStarted()) {
                0
            } else {
                1
            }
            track.status = if (TrackingSession.isStarted()) {
                TrackEntity.recordingStatus()
            } else {
                TrackEntity.endStatus()
            }
            track.update_user = UserCache.userId
            // The whole update is inside one try, so a failure in the query or the write is only
            // printed and the caller never sees it.
            trackDb.createOrUpdate(track)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateTrackDuration() {
        val model = TrackingSession.getTrackingUiModel() ?: return
        val track = model.track ?: return
        // getNowString() with no pattern argument uses the "yyyy-MM-dd HH:mm:ss" format that the
        // next lines parse back.
        track.endTime = TimeUtils.getNowString()
        if (track.startTime != null) {
            val parseDate = DateTimeUtils.parseDateWithPattern(track.endTime, "yyyy-MM-dd HH:mm:ss")
            // Duration is in seconds and always overwrites the old value, unlike appendPoint,
            // which only raises it. Example: start 10:00:00 and end 10:05:30 give 330. abs keeps
            // the result positive even if the clock moved backwards.
            track.duration = abs(parseDate.time - DateTimeUtils.parseDateWithPattern(track.startTime, "yyyy-MM-dd HH:mm:ss").time) / 1000
        }
    }

    /**
     * 计算轨迹的距离（米）和时长（秒）并通过回调返回，不修改当前轨迹模型
     * @param track 轨迹实体（未传入时间时使用其 start_time, end_time）
     * @param points       轨迹点（可为 null）
     * @param lastCalculateDurationTime 时长计算的起始时间（可为 null）
     * @param nowDateTime  当前时间（可为 null）
     */
    fun calculateTrackStats(
        track: TrackEntity2,
        points: List<TrackPoint>?,
        lastCalculateDurationTime: Date?,
        nowDateTime: Date?,
        callback: (distance: Float, duration: Long) -> Unit,
    ) {
        // Explicit times take precedence over the entity's own start_time and end_time. The
        // duration is the absolute difference in whole seconds.
        val endTime = nowDateTime ?: DateTimeUtils.parseDateWithPattern(track.end_time, "yyyy-MM-dd HH:mm:ss")
        val startMillis = lastCalculateDurationTime?.time ?: DateTimeUtils.parseDateWithPattern(track.start_time, "yyyy-MM-dd HH:mm:ss").time
        val previousLocation = Location(LocationManager.GPS_PROVIDER)
        val currentLocation = Location(LocationManager.GPS_PROVIDER)
        var distance = 0F
        val duration = abs(endTime.time - startMillis) / 1000

        // 计算距离
        points?.forEachIndexed { index, point ->
            if (index == 0) {
                previousLocation.latitude = point.lat
                previousLocation.longitude = point.lng
            } else {
                currentLocation.latitude = point.lat
                currentLocation.longitude = point.lng
                distance += currentLocation.distanceTo(previousLocation)
                previousLocation.latitude = currentLocation.latitude
                previousLocation.longitude = currentLocation.longitude
            }
        }
        callback(distance, duration)
    }

    fun appendPoint(trackPoint: TrackPoint) {
        try {
            // An early return inside this try still runs the finally block, so the lock is always
            // released.
            modelLock.lock()
            val model = TrackingSession.getTrackingUiModel() ?: return
            // 当前记录的距离 单位 米
            val currentDistance = model.track.distance ?: 0F
            // 当前记录的时长 单位 秒
            val currentDuration = model.track.duration ?: 0L
            // 按全部轨迹点重新计算的距离 单位 米
            var distance = 0F

            // Points are grouped into polylines. A new inner list starts when there is none yet,
            // or when the last stored point has a different polyline_uuid. Example: points with
            // ids P1, P1, P2 end up as [[a, b], [c]].
            if (model.polylineList == null) {
                model.polylineList = arrayListOf()
            }
            val lastPolylinePoints = model.polylineList?.lastOrNull()
            if (lastPolylinePoints == null) {
                val list = arrayListOf<TrackPoint>()
                list.add(trackPoint)
                model.polylineList?.add(list)
            } else {
                if (lastPolylinePoints.lastOrNull() != null) {
                    val lastTrackPoint = lastPolylinePoints.lastOrNull()
                    val lastPolylineUuid = lastTrackPoint?.polyline_uuid
                    if (lastPolylineUuid != trackPoint.polyline_uuid) {
                        val list = arrayListOf<TrackPoint>()
                        list.add(trackPoint)
                        model.polylineList?.add(list)
                    } else {
                        lastPolylinePoints.add(trackPoint)
                    }
                } else {
                    lastPolylinePoints.add(trackPoint)
                }
            }
            // The whole distance is recomputed from every stored point on each call, so the work
            // grows with track length. Index 0 resets lastLocation, so gaps between polylines are
            // not counted: [[a, b], [c, d]] sums ab and cd but not bc.
            model.polylineList?.forEach {
                it?.forEachIndexed { index, point ->
                    if (index == 0) {
                        lastLocation.latitude = point.lat
                        lastLocation.longitude = point.lng
                    } else {
                        tempLocation.latitude = point.lat
                        tempLocation.longitude = point.lng
                        distance += tempLocation.distanceTo(lastLocation)
                        lastLocation.latitude = tempLocation.latitude
                        lastLocation.longitude = tempLocation.longitude
                    }
                }
            }
            // endTime has just been set to now, so the System.currentTimeMillis() fallback below
            // is not reached here. Duration is in whole seconds from startTime, and 0 when
            // startTime is null.
            model.track.endTime = TimeUtils.getNowString()
            val duration = if (model.track.startTime != null) {
                abs((if (model.track.endTime != null) DateTimeUtils.parseDateWithPattern(model.track.endTime, "yyyy-MM-dd HH:mm:ss").time else System.currentTimeMillis()) - DateTimeUtils.parseDateWithPattern(model.track.startTime, "yyyy-MM-dd HH:mm:ss").time) / 1000
            } else {
                0L
            }
            // Stored stats only ever grow. A stored 1500 m with a recomputed 1480 m stays 1500;
            // the same rule applies to duration.
            if (distance > currentDistance) {
                model.track.distance = distance
            }
            if (duration > currentDuration) {
                model.track.duration = duration
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            modelLock.unlock()
        }
    }

    /**
     * 生成轨迹点数据
     * @param trackId 轨迹ID
     * @param loc     Location的loc
     * @return 轨迹点实体
     */
    fun createTrackPoint(trackId: String, loc: Location): TrackPoint {
        // The model's id is used as is unless StringUtils.isEmpty(...) holds for it. In that case the session's
        // recordingTrackPolylineId is tried next, and then a new UUID, which is stored in both the
        // model and the session so later points join the same polyline.
        var polyLogUuid = TrackingSession.getTrackingUiModel()?.polylineId
        val polyLengthZero = StringUtils.isEmpty(polyLogUuid)
        if (polyLengthZero) {
            val polylineId = TrackingSession.getRecordingTrackPolylineId()
            TrackingSession.getTrackingUiModel()?.polylineId = polylineId
            polyLogUuid = TrackingSession.getTrackingUiModel()?.polylineId
            if (StringUtils.isEmpty(polyLogUuid)) {
                val polylineId = UUID.randomUUID().toString()
                TrackingSession.getTrackingUiModel()?.polylineId = polylineId
                TrackingSession.setRecordingTrackPolylineId(polylineId)
                polyLogUuid = polylineId
            }
        }
        val trackPoint = TrackPoint()
        trackPoint.track_uuid = trackId
        trackPoint.uuid = UUID.randomUUID().toString()
        trackPoint.lng = String.format(Locale.US, "%.6f", loc.longitude).toDouble()
        trackPoint.lat = String.format(Locale.US, "%.6f", loc.latitude).toDouble()
        trackPoint.alt = String.format(Locale.US, "%.2f", loc.altitude).toDouble()
        trackPoint.speed = loc.speed
        trackPoint.polyline_uuid = polyLogUuid ?: ""
        // time and create_time share the same timestamp string.
        trackPoint.time = TimeUtils.getNowString()
        trackPoint.accuracy = loc.accuracy
        trackPoint.create_time = trackPoint.time
        trackPoint.create_user = UserCache.userId
        trackPoint.sync = 1
        return trackPoint
    }

    /**
     * 开始轨迹记录
     */
    suspend fun startTracking(
        context: Context,
        trackVo: TrackVO,
        firstLoc: Location?,
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // Session state is reset before any writes. The last-calculate time is set to now, and
            // the last usable-location time is set to 0.
            LiveBusCenter.postTrackingStatusChangedEvent("started", trackVo.uuid ?: "")
            LocationCache.clearLocations()
            TrackingSession.setLastLocationUsableTime(0)
            TrackingSession.setLastCalculateDurationTime(System.currentTimeMillis())
            // writeTrackLog2file writes only when TrackingSession already holds a UI model, so the
            // session model must be set up before this call for the device-info entry to be kept.
            val locationLog = LocationLog.buildLocationLog(buildDeviceInfo())
            writeTrackLog2file(locationLog)
            val track = TrackVO.toTrackTable(trackVo)
            if (firstLoc != null) {
                val createTrackPoint = createTrackPoint(track.uuid, firstLoc)
                // savePoint already inserts the point when it succeeds. The direct insert covers
                // only the null case (no UI model), so the point is stored once either way, but
                // then without any stats update.
                if (savePoint(createTrackPoint, false) == null) {
                    pointStore.insert(createTrackPoint)
                }
                val startPoint = Gps(createTrackPoint.alt, createTrackPoint.lat, createTrackPoint.lng, DateTimeUtils.getNowDateTime())
                // Start and end point both begin as the first point, serialised as JSON.
                track.start_point = JsonUtils.toJson(startPoint)
                track.end_point = track.start_point
            }
            saveTrackRecordSuspend(track)
            // queueSavePoint and both worker loops act only while the session reports started, so
            // later points are accepted only after this status change and the saved track row.
            TrackingSession.setTrackStatus("started")
            ServiceUtil.startTrackingService(context)
            RemindEngine.attachEngine()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("<==TrackUtil==>", "=====startTracking======")
            // On any failure the status goes back to "none" and false is returned. Steps that had
            // already finished are not undone.
            TrackingSession.setTrackStatus("none")
            false
        }
    }

    suspend fun writeTrackLog2file(content: LocationLog, end: Boolean = false) {
        // Writes directly rather than through logQueue, so its order relative to entries still
        // waiting for LogWriteThread is not fixed.
        withContext(Dispatchers.IO) {
            try {
                val trackVO = TrackingSession.getTrackingUiModel()?.track
                if (trackVO != null) {
                    TrackLogFileUtil.writeTrackLog(
                        trackVO.uuid,
                        JsonUtils.toJson(content),
                        "tmp"
                    )
                    // With end set, the entry is written first and then the "tmp" file is renamed
                    // to its final "log" name.
                    if (end) {
                        FileUtils.rename(
                            TrackLogFileUtil.buildTrackLogPath(trackVO.uuid, "tmp"),
                            TrackLogFileUtil.formatTrackLogName(
                                trackVO.uuid, "log"
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun stopSavePointThread() {
        try {
            // Pending requests are dropped, and their callbacks are never called. The interrupt
            // breaks take(), and since stopTracking has already cleared the status, the loop then
            // exits.
            pointQueue.clear()
            savePointThread?.interrupt()
            savePointThread = null
        } catch (e: Exception) {

        }
    }

    /**
     * 结束轨迹日志：停止日志线程并把临时日志文件转为正式日志文件
     */
    private fun finishTrackLog(badTrack: TrackEntity2) {
        // The thread is interrupted first, and the end entry is then written directly rather than
        // queued.
        try {
            logThread?.interrupt()
            logThread = null
            TrackLogFileUtil.writeTrackLog(
                badTrack.uuid,
                JsonUtils.toJson(LocationLog.buildLocationLog("结束轨迹：")),
                "tmp"
            )
        } catch (e: Exception) {
        }
        // The rename has its own try, so it is still attempted even if writing the end entry
        // failed.
        try {
            FileUtils.rename(
                TrackLogFileUtil.buildTrackLogPath(badTrack.uuid, "tmp"),
                TrackLogFileUtil.formatTrackLogName(
                    badTrack.uuid, "log"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束轨迹记录
     */
    suspend fun stopTracking(context: Context, badTrack: TrackEntity2): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The status is cleared first so queueSavePoint and both worker loops stop
                // accepting work before the cleanup below.
                TrackingSession.setTrackStatus("none")
                TrackingSession.setLastCalculateDurationTime(0)
                TrackingSession.setLastLocationUsableTime(0)
                TrackingSession.setRecordingTrackUuid("")
                finishTrackLog(badTrack)
                // The final point goes straight into pointStore instead of through appendPoint, so
                // it adds nothing to distance or duration. When StringUtils.isEmpty(start_point) holds, this
                // point is used as the start point as well as the end point. The new start and end
                // values of badTrack are not written to trackDb in this method.
                val location = LocationUtils.getCurrentLocation()
                if (location != null) {
                    // createTrackPoint runs before TrackingSession.reset(), so the final point
                    // still takes the session's current polyline id.
                    val trackPoint = createTrackPoint(badTrack.uuid, location)
                    pointStore.insert(trackPoint)
                    val endPoint = Gps(trackPoint.alt, trackPoint.lat, trackPoint.lng, DateTimeUtils.getNowDateTime())
                    if (StringUtils.isEmpty(badTrack.start_point)) {
                        badTrack.start_point = JsonUtils.toJson(endPoint)
                    }
                    badTrack.end_point = JsonUtils.toJson(endPoint)
                }
                Log.e("<==TrackUtil==>", "====stopSavePointThread===stopTrackLog==")
                // The steps from here release the remaining session resources. Any exception skips
                // every later step and returns false.
                stopSavePointThread()
                ServiceUtil.stopTrackingService(context)
                LocationCache.clearLocationsSafely()
                LocationCache.lastLocation = null
                TrackingSession.reset()
                RemindEngine.detachEngine()
                NotificationHelper.cancelNotification(context, 19)
                LiveBusCenter.postTrackingStatusChangedEvent("none", badTrack.uuid)
                return@withContext true
            } catch (e: Exception) {
                Log.e("<==TrackUtil==>", "=====stopTracking======", e)
                return@withContext false
            }
        }
    }

    fun getRecordingStatusText(): String {
        // Returns an empty string when there is no model or track.
        val model = TrackingSession.getTrackingUiModel() ?: return ""
        val track = model.track ?: return ""
        val distance = track.distance ?: 0F
        // The comparison is strict. 2500 m shows as "2.50km", 800 m as "800m", and exactly 1000 m
        // as "1000m".
        val formattedKm = if (distance > 1000) {
            val distanceKm = distance / 1000
            NumberUtils.format(distanceKm, 2).toString() + "km"
        } else {
            NumberUtils.format(distance, 0) + "m"
        }
        val durationSeconds = track.duration ?: 0L
        TimeUtils.getFitTimeSpan(durationSeconds, 0L, 4)
        // Stored seconds are converted to milliseconds before they go to convertDuration.
        val duration = durationSeconds * 1000

        val timeInHours = DateTimeUtils.convertDuration(duration, TimeUnit.HOURS)
        val timeInMinutes = DateTimeUtils.convertDuration(duration, TimeUnit.MINUTES)
        // The hours form is used only when the hours value is above 0; otherwise only minutes are
        // shown.
        return if (timeInHours > 0) {
            "正在记录轨迹：里程$formattedKm,历时${timeInHours}小时${timeInMinutes}分"
        } else {
            "正在记录轨迹：里程$formattedKm,历时${timeInMinutes}分"
        }
    }

    fun buildRelatedPoints(context: Context, relRecord: TrackRelRecordTemp): List<TrackPointRelRecordInfo> {
        // Flattens every related record group into one marker list, in a fixed order. Project and
        // mission records come first, then the survey types and finally the DRM types.
        val allPointInfoList = mutableListOf<TrackPointRelRecordInfo>()

        for (recordVO in relRecord.projectRecordList) {
            val recordDetail = RecordBean.RecordDetail.fromFormRecord(recordVO.vo)
            // Form records without GPS are skipped. The other record types below fall back to 0.0
            // for missing coordinates instead.
            val gps = recordDetail.gps ?: continue
            // Project records pass their own uuid in both id positions, while mission records
            // below pass trackUuid as the second.
            val recordPointInfo = TrackPointRelRecordInfo(recordVO.vo.uuid, recordVO.vo.uuid, gps, recordVO.vo.recordTime ?: "", null, R.mipmap.base_map_form_record)
            recordPointInfo.tag = recordVO.vo
            recordPointInfo.routePath = "/species/RecordDetailFragment"
            // For form records, media lists are collected from the form fields by type name.
            recordPointInfo.imageList = recordDetail.getMediaListByType(recordDetail.fields, "IMAGE")
            recordPointInfo.videoList = recordDetail.getMediaListByType(recordDetail.fields, "VIDEO")
            recordPointInfo.audioList = recordDetail.getMediaListByType(recordDetail.fields, "AUDIO")
            allPointInfoList.add(recordPointInfo)
        }
        for (record in relRecord.missionRecordList) {
            val recordDetail = RecordBean.RecordDetail.fromFormRecord(record.vo)
            val gps = recordDetail.gps ?: continue
            val recordPointInfo = TrackPointRelRecordInfo(record.vo.uuid, record.vo.trackUuid ?: "", gps, record.vo.recordTime ?: "", null, R.mipmap.base_map_form_record)
            recordPointInfo.tag = record.vo
            recordPointInfo.routePath = "/species/RecordDetailFragment"
            recordPointInfo.imageList = recordDetail.getMediaListByType(recordDetail.fields, "IMAGE")
            recordPointInfo.videoList = recordDetail.getMediaListByType(recordDetail.fields, "VIDEO")
            recordPointInfo.audioList = recordDetail.getMediaListByType(recordDetail.fields, "AUDIO")
            allPointInfoList.add(recordPointInfo)
        }
        for (esaVegeRecord in relRecord.esaVegeRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaVegeRecord.vo.uuid ?: "",
                esaVegeRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaVegeRecord.vo.longitude ?: 0.0,
                    lat = esaVegeRecord.vo.latitude ?: 0.0
                ),
                esaVegeRecord.vo.updateTime ?: "",
                null,
                R.mipmap.base_map_vege
            )
            // Unknown ground types leave type as an empty string.
            recordPointInfo.type = when (esaVegeRecord.vo.groundType) {
                "forest" -> SurveyTypes.forestSite
                "shrubbery" -> SurveyTypes.bushSite
                "grass" -> SurveyTypes.grassSite
                "wetland" -> SurveyTypes.wetlandSite
                else -> {
                    ""
                }
            }
            recordPointInfo.tag = esaVegeRecord.vo
            recordPointInfo.imageList = esaVegeRecord.vo.imgUrl
            recordPointInfo.routePath = "/work2/VegetationSampleAreaFragment"
            // Only vegetation markers also carry a decoded bitmap icon alongside the resource id.
            recordPointInfo.icon = BitmapUtils.decodeResource(context, R.mipmap.base_map_vege)
            allPointInfoList.add(recordPointInfo)
        }
        for (esaFishRecord in relRecord.esaFishRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaFishRecord.vo.uuid ?: "",
                esaFishRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaFishRecord.vo.longitude ?: 0.0,
                    lat = esaFishRecord.vo.latitude ?: 0.0
                ),
                esaFishRecord.vo.updateTime ?: "",
                null,
                R.mipmap.base_map_fish
            )
            // Fish, plant, fungus, water, soil and the DRM records carry image lists only. Bird,
            // amphibian, mammal and reptile records also carry video and audio.
            recordPointInfo.type = SurveyTypes.fishSite
            recordPointInfo.imageList = esaFishRecord.vo.imgUrl
            recordPointInfo.routePath = "/work2/FishingSurveyDetailAddFragment"
            allPointInfoList.add(recordPointInfo)
        }
        for (esaInsectRecord in relRecord.esaInsectRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaInsectRecord.vo.uuid ?: "",
                esaInsectRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaInsectRecord.vo.longitude ?: 0.0,
                    lat = esaInsectRecord.vo.latitude ?: 0.0
                ),
                esaInsectRecord.vo.updateTime ?: "",
                null,
                R.mipmap.base_map_insect
            )
            recordPointInfo.tag = esaInsectRecord.vo
            recordPointInfo.type = SurveyTypes.insectSite
            recordPointInfo.routePath = "/work2/InsectSurveyDetailSamplePlotAddFragment"
            recordPointInfo.imageList = esaInsectRecord.vo.imgUrl
            allPointInfoList.add(recordPointInfo)
        }
        // Animal records pass the species display name, or null when the species is missing, as
        // the label argument.
        for (esaBirdRecord in relRecord.esaBirdRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaBirdRecord.vo.uuid ?: "",
                esaBirdRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaBirdRecord.vo.longitude ?: 0.0,
                    lat = esaBirdRecord.vo.latitude ?: 0.0
                ),
                esaBirdRecord.vo.updateTime ?: "",
                esaBirdRecord.species?.displayName(),
                R.mipmap.base_map_bird
            )
            recordPointInfo.tag = esaBirdRecord.vo
            recordPointInfo.type = SurveyTypes.bird
            recordPointInfo.routePath = "/work2/BirdsSurveyRecordAddFragment"
            recordPointInfo.imageList = esaBirdRecord.vo.imgUrl
            recordPointInfo.videoList = esaBirdRecord.vo.videoUrl
            recordPointInfo.audioList = esaBirdRecord.vo.audioUrl
            allPointInfoList.add(recordPointInfo)
        }
        for (esaAmphibianRecord in relRecord.esaAmphibianRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaAmphibianRecord.vo.uuid ?: "",
                esaAmphibianRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaAmphibianRecord.vo.longitude ?: 0.0,
                    lat = esaAmphibianRecord.vo.latitude ?: 0.0
                ),
                esaAmphibianRecord.vo.updateTime ?: "",
                esaAmphibianRecord.species?.displayName(),
                R.mipmap.base_map_amphibian
            )
            recordPointInfo.tag = esaAmphibianRecord.vo
            recordPointInfo.type = SurveyTypes.amphibian
            recordPointInfo.routePath = "/work2/AmphibianSurveyRecordAddFragment"
            recordPointInfo.imageList = esaAmphibianRecord.vo.imgUrl
            recordPointInfo.videoList = esaAmphibianRecord.vo.videoUrl
            recordPointInfo.audioList = esaAmphibianRecord.vo.audioUrl
            allPointInfoList.add(recordPointInfo)
        }
        for (esaMammalRecord in relRecord.esaMammalRecord) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                esaMammalRecord.vo.uuid ?: "",
                esaMammalRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaMammalRecord.vo.longitude ?: 0.0,
                    lat = esaMammalRecord.vo.latitude ?: 0.0
                ),
                esaMammalRecord.vo.updateTime ?: "",
                esaMammalRecord.species?.displayName(),
                R.mipmap.base_map_mammal
            )
            pointRelRecordInfo.tag = esaMammalRecord.vo
            pointRelRecordInfo.type = SurveyTypes.mammal
            pointRelRecordInfo.routePath = "/work2/MammalSurveyRecordAddFragment"
            pointRelRecordInfo.imageList = esaMammalRecord.vo.imgUrl
            pointRelRecordInfo.videoList = esaMammalRecord.vo.videoUrl
            pointRelRecordInfo.audioList = esaMammalRecord.vo.audioUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (esaReptileRecord in relRecord.esaReptileRecord) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                esaReptileRecord.vo.uuid ?: "",
                esaReptileRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaReptileRecord.vo.longitude ?: 0.0,
                    lat = esaReptileRecord.vo.latitude ?: 0.0
                ),
                esaReptileRecord.vo.updateTime ?: "",
                esaReptileRecord.species?.displayName(),
                R.mipmap.base_map_reptile
            )
            pointRelRecordInfo.tag = esaReptileRecord.vo
            pointRelRecordInfo.type = SurveyTypes.reptile
            pointRelRecordInfo.routePath = "/work2/ReptileSurveyRecordAddFragment"
            pointRelRecordInfo.imageList = esaReptileRecord.vo.imgUrl
            pointRelRecordInfo.videoList = esaReptileRecord.vo.videoUrl
            pointRelRecordInfo.audioList = esaReptileRecord.vo.audioUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (esaPlantRecord in relRecord.esaPlantRecord) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                esaPlantRecord.vo.uuid ?: "",
                esaPlantRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaPlantRecord.vo.longitude ?: 0.0,
                    lat = esaPlantRecord.vo.latitude ?: 0.0
                ),
                esaPlantRecord.vo.updateTime ?: "",
                esaPlantRecord.species?.displayName(),
                R.mipmap.base_map_plant
            )
            pointRelRecordInfo.tag = esaPlantRecord.vo
            pointRelRecordInfo.type = SurveyTypes.plant
            pointRelRecordInfo.routePath = "/work2/PlantCollectionAddFragment"
            pointRelRecordInfo.imageList = esaPlantRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (esaFungusRecord in relRecord.esaFungusRecord) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                esaFungusRecord.vo.uuid ?: "",
                esaFungusRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaFungusRecord.vo.longitude ?: 0.0,
                    lat = esaFungusRecord.vo.latitude ?: 0.0
                ),
                esaFungusRecord.vo.updateTime ?: "",
                esaFungusRecord.species?.displayName(),
                R.mipmap.base_map_fungus
            )
            pointRelRecordInfo.tag = esaFungusRecord.vo
            pointRelRecordInfo.type = SurveyTypes.fungus
            pointRelRecordInfo.routePath = "/work2/FungusCollectionAddFragment"
            pointRelRecordInfo.imageList = esaFungusRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (esaWaterRecord in relRecord.esaWaterRecord) {
            val recordPointInfo = TrackPointRelRecordInfo(
                esaWaterRecord.vo.uuid ?: "",
                esaWaterRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaWaterRecord.vo.longitude ?: 0.0,
                    lat = esaWaterRecord.vo.latitude ?: 0.0
                ),
                esaWaterRecord.vo.updateTime ?: "",
                null,
                R.mipmap.base_map_water
            )
            recordPointInfo.tag = esaWaterRecord.vo
            recordPointInfo.type = SurveyTypes.water
            recordPointInfo.routePath = "/work2/WaterSampleCollectionAddFragment"
            recordPointInfo.imageList = esaWaterRecord.vo.imgUrl
            allPointInfoList.add(recordPointInfo)
        }
        for (esaSoilRecord in relRecord.esaSoilRecord) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                esaSoilRecord.vo.uuid ?: "",
                esaSoilRecord.vo.trackUuid ?: "",
                Gps(
                    lng = esaSoilRecord.vo.longitude ?: 0.0,
                    lat = esaSoilRecord.vo.latitude ?: 0.0
                ),
                esaSoilRecord.vo.updateTime ?: "",
                null,
                R.mipmap.base_map_soil
            )
            pointRelRecordInfo.tag = esaSoilRecord.vo
            pointRelRecordInfo.type = SurveyTypes.soil
            pointRelRecordInfo.routePath = "/work2/SoilCollectionAddFragment"
            pointRelRecordInfo.imageList = esaSoilRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        // DRM records use their uuid in both id positions. Their time comes from
        // formatDateTime(recordTime) rather than updateTime.
        for (drmDisease in relRecord.drmDiseaseRecordList) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                drmDisease.vo.uuid ?: "",
                drmDisease.vo.uuid ?: "",
                Gps(
                    lng = drmDisease.vo.longitude ?: 0.0,
                    lat = drmDisease.vo.latitude ?: 0.0
                ),
                DateTimeUtils.formatDateTime(drmDisease.vo.recordTime),
                null,
                R.mipmap.base_record_disaster_disease
            )
            pointRelRecordInfo.tag = drmDisease.vo
            pointRelRecordInfo.type = SurveyTypes.wildDis
            pointRelRecordInfo.routePath = "/drm/DiseaseRecordDetailFragment"
            pointRelRecordInfo.imageList = drmDisease.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (drmInvasiveSpeciesRecord in relRecord.drmInvasiveSpeciesRecordList) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                drmInvasiveSpeciesRecord.vo.uuid ?: "",
                drmInvasiveSpeciesRecord.vo.uuid ?: "",
                Gps(
                    lng = drmInvasiveSpeciesRecord.vo.longitude ?: 0.0,
                    lat = drmInvasiveSpeciesRecord.vo.latitude ?: 0.0
                ),
                DateTimeUtils.formatDateTime(drmInvasiveSpeciesRecord.vo.recordTime),
                null,
                R.mipmap.base_record_disaster_insect
            )
            pointRelRecordInfo.tag = drmInvasiveSpeciesRecord.vo
            pointRelRecordInfo.type = SurveyTypes.invasive
            pointRelRecordInfo.routePath = "/drm/InvasiveSpeciesRecordDetailFragment"
            pointRelRecordInfo.imageList = drmInvasiveSpeciesRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (drmNaturalDisasterRecord in relRecord.drmNaturalDisasterRecordList) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                drmNaturalDisasterRecord.vo.uuid ?: "",
                drmNaturalDisasterRecord.vo.uuid ?: "",
                Gps(
                    lng = drmNaturalDisasterRecord.vo.longitude ?: 0.0,
                    lat = drmNaturalDisasterRecord.vo.latitude ?: 0.0
                ),
                DateTimeUtils.formatDateTime(drmNaturalDisasterRecord.vo.recordTime),
                null,
                R.mipmap.base_record_disaster_nature
            )
            pointRelRecordInfo.tag = drmNaturalDisasterRecord.vo
            pointRelRecordInfo.type = SurveyTypes.disaster
            pointRelRecordInfo.routePath = "/drm/NaturalDisasterRecordDetailFragment"
            pointRelRecordInfo.imageList = drmNaturalDisasterRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        for (drmPestsDiseasesRecord in relRecord.drmPestsDiseasesRecordList) {
            val pointRelRecordInfo = TrackPointRelRecordInfo(
                drmPestsDiseasesRecord.vo.uuid ?: "",
                drmPestsDiseasesRecord.vo.uuid ?: "",
                Gps(
                    lng = drmPestsDiseasesRecord.vo.longitude ?: 0.0,
                    lat = drmPestsDiseasesRecord.vo.latitude ?: 0.0
                ),
                DateTimeUtils.formatDateTime(drmPestsDiseasesRecord.vo.recordTime),
                null,
                R.mipmap.base_record_disaster_species
            )
            pointRelRecordInfo.tag = drmPestsDiseasesRecord.vo
            pointRelRecordInfo.type = SurveyTypes.pest
            pointRelRecordInfo.routePath = "/drm/PestsDiseasesRecordDetailFragment"
            pointRelRecordInfo.imageList = drmPestsDiseasesRecord.vo.imgUrl
            allPointInfoList.add(pointRelRecordInfo)
        }
        // The list is built fresh on every call, so callers own it.
        return allPointInfoList
    }
}
