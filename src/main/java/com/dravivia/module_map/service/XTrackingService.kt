/*
 * Records a location track as a foreground service while a tracking session is active. Each start
 * first runs a GPS warm-up phase that buffers accurate fixes and picks a pair to seed a Kalman
 * filter. It then switches to network updates plus a GPS listener whose interval and distance
 * depend on whether the device is still or walking. Every fix goes through handleLocation, which
 * filters it, adds interpolated points and passes each accepted point to handleTrackResult to be
 * saved, appended to the session polyline and posted on EventBus. The listeners, timeout and
 * screen and motion callbacks all run on the main looper and share the fields locationResolved,
 * lastFix, lastFixTime and activityState, which endTracking resets. onDestroy and onTaskRemoved
 * send restart broadcasts if the session is still marked started.
 */
package com.dravivia.module_map.service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import androidx.core.app.ServiceCompat

import com.elranix.lib_base.data.bean.LocationLog
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.event.MyLocationListener
import com.elranix.lib_base.location.ActivityType
import com.elranix.lib_base.location.MotionStateDetector
import com.elranix.lib_base.util.KalmanLocationFilter
import com.elranix.lib_base.util.LocationCache
import com.elranix.lib_base.util.LocationFilter
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.NotificationHelper
import com.dravivia.module_map.provider.TrackingRepository
import com.dravivia.module_map.receiver.RestarterLocationReceiver
import com.dravivia.module_map.util.ServiceUtil
import com.dravivia.module_map.util.TrackUtil

import keepalive.IKeepAliveService

import app.tracking.TrackingSession
import app.onepixel.OnePixelActivityHelper
import app.remind.RemindEngine

import holder.ModelHolder
import event.TrackEvent

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能描述：轨迹记录服务
 */
class XTrackingService : Service() {
    private val tag = "XTrackingService"
    /**
     * Created on first use; loadTrackingModel runs the repository call in this scope, and
     * onDestroy cancels it.
     */
    private val scope by lazy { MainScope() }

    /**
     * Started in beginTracking and stopped in endTracking; its isAlive value is what
     * ServiceBinder.isAlive reports to bound clients.
     */
    private val counter by lazy { ForegroundHeartbeat() }


    /**
     * Assigned in onCreate, so every request and remove call below depends on onCreate having run.
     */
    private lateinit var locationManager: LocationManager
    private var keepAliveManager: KeepAliveManager?=null
    private var motionDetector: MotionStateDetector? = null
    /**
     * Set only from the "immediate-start" extra in onStartCommand and cleared in endTracking;
     * isRecording requires it, so a start without the extra after endTracking does not resume
     * tracking.
     */
    private var immediateStart = false
    /**
     * Guards beginTracking and endTracking so that each runs once per start and stop cycle.
     */
    private var started = false


    /**
     * Reference point for isLocationSignificant and computeSpeed; while null, every network fix
     * counts as significant.
     */
    private var lastFix :Location ?= null

    private var lastNetworkLocation: Location? = null

    private var moving: Boolean = false
    /**
     * Milliseconds; commitFix stores the fix's own timestamp, while the GPS listener stores the
     * wall-clock time the fix arrived.
     */
    private var lastFixTime: Long = 0L

    /**
     * Null until getConfigForActivity first runs, which defaults it to WALKING;
     * shouldSwitchActivity treats null as a switch.
     */
    private var activityState: ActivityType? = null


    // ========== 初始化高频阶段（前30秒） ==========
    private val batchSize = 6
    /**
     * After 30 s without a committed pair, the timeout runnable forces resolveFinalLocation.
     */
    private val highFrequencyTimeout = 30_000L
    /**
     * In selectBestPair, two candidate fixes must be more than 5 m apart.
     */
    private val minDistance = 5f // 候选点距离
    /**
     * 6 * 3 = 18, so the 18th accepted warm-up fix forces resolution even if no pair qualified.
     */
    private val maxUpdates = batchSize * 3

    /**
     * Acts as a sliding window: when it reaches 6 and no pair qualifies, the oldest entry is
     * dropped, so each new fix re-runs the search over the latest 6.
     */
    private var locationBuffer = ArrayList<Location>(batchSize)
    /**
     * Once true, commitFix and resolveFinalLocation return at once, and the screen and motion
     * callbacks may re-request GPS; it is reset by requestHighFrequencyUpdates and endTracking.
     */
    private var locationResolved = false
    /**
     * Counts only fixes that passed the 22 m accuracy check.
     */
    private var updateCount = 0

    /**
     * Runs on the main looper, like the listeners; endTracking clears every callback posted to it.
     */
    private var handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable? = null

    /**
     * A single instance updated in place by applyConfig; isLocationSignificant reads its
     * thresholds.
     */
    private val trackingConfig = TrackerConfig()
    /**
     * Seeded once per warm-up by commitFix and reset in endTracking.
     */
    private val locationHelper by lazy {
        KalmanLocationFilter()
    }



    /**
     * Builds a fresh profile: STILL gives a 60 s interval and 10 m distance, any other state gives
     * 5 s and 4 m; both use a 15 s idle time and a 15 m wake-up distance. Fields not set here keep
     * TrackerConfig's defaults. As a side effect, a null activityState becomes WALKING.
     */
    private fun getConfigForActivity(): TrackerConfig {
        val activity = activityState ?: ActivityType.WALKING.also { activityState = it }
        val config = TrackerConfig()
        when (activity) {
            ActivityType.STILL -> {
                // 静止：低采样，降低 GPS 噪音
                config.minGpsInterval = 60_000
                config.maxGpsIdleTime = 15_000
                config.minDistance = 10f
                config.minWakeupDistance = 15f
            }
            else->{
                //  步行：短间隔 + 小位移噪声
                config.minGpsInterval = 5_000
                config.maxGpsIdleTime = 15_000
                config.minDistance = 4f
                config.minWakeupDistance = 15f
            }
        }
        return config
    }

    /**
     * Fixes with an accuracy radius above 22 m are dropped without being counted; from the sixth
     * buffered fix on, every accepted fix triggers a new pair search.
     */
    private val highFrequencyListener = object : MyLocationListener() {
        override fun onLocationChanged(location: Location) {
            // 只使用精度不超过22米的卫星位置数据
            if (location.accuracy > 22f) return
            locationBuffer.add(location)
            updateCount++

            if (locationBuffer.size >= batchSize) {
                selectBestPair()
            }

            if (updateCount >= maxUpdates) {
                resolveFinalLocation()
            }
        }
    }

    /**
     * Falls back in order: the two most accurate buffered fixes, then the last buffered fix used
     * twice, then the system's best last known location if its accuracy is under 22 m. If none of
     * these exist, warm-up still ends and the network phase starts without initializing the Kalman
     * filter.
     */
    private fun resolveFinalLocation() {
        if (locationResolved) return
        // Ascending accuracy radius, so sorted[0] is the most precise fix.
        val sorted = locationBuffer.sortedBy { it.accuracy }
        if (sorted.size >= 2) {
            commitFix(sorted[0], sorted[1])
            return
        }
        if (locationBuffer.isNotEmpty()) {
            val l = locationBuffer.last()
            commitFix(l, l)
        }
        val bestLocation = LocationUtils.getBestLastLocation(locationManager)
        if (bestLocation != null && bestLocation.accuracy < 22f) {
            commitFix(bestLocation, bestLocation)
            return
        }
        locationResolved = true
        removeHighFrequencyUpdates()
        startNetworkPhase()
    }

    /**
     * Seeds the Kalman filter with both fixes and the activity (STILL if null), stops warm-up
     * updates and records the second fix as a track point. It also makes that fix the reference
     * for later significance and speed checks, cancels the timeout and starts the network phase.
     * The guard limits each warm-up to one commit.
     */
    private fun commitFix(first: Location, second: Location) {
        if (locationResolved) return
        locationHelper.initialize(first,second,activityState?:ActivityType.STILL)
        locationResolved = true
        removeHighFrequencyUpdates()
        handleLocation(second, LocationSource.GPS)
        lastFix = second
        // Uses Location.time, the fix's own timestamp, rather than the time it was received.
        lastFixTime = second.time
        timeoutRunnable?.let(handler::removeCallbacks)
        startNetworkPhase()
    }

    /**
     * Registers the network listener, which also starts the GPS listener right away.
     */
    private fun startNetworkPhase() {
        requestNetworkUpdates()
    }


    /**
     * Checks every i<j pair, and a pair replaces the current best only if it is both farther apart
     * and has a lower accuracy sum. Example: A,B 8 m apart with sum 11 becomes the best; C,D 12 m
     * with sum 9 replaces it; E,F 20 m with sum 14 does not. The result therefore depends on scan
     * order.
     */
    private fun selectBestPair() {
        var bestPair: Pair<Location, Location>? = null
        var maxDist = 0f
        var bestAccuracySum = Float.MAX_VALUE
        for (i in locationBuffer.indices) {
            for (j in i + 1 until locationBuffer.size) {
                val loc1 = locationBuffer[i]
                val loc2 = locationBuffer[j]
                val dist = loc1.distanceTo(loc2)
                val accSum = loc1.accuracy + loc2.accuracy
                if (dist > maxDist && dist > minDistance && accSum < bestAccuracySum) {
                    maxDist = dist
                    bestAccuracySum = accSum
                    bestPair = Pair(loc1, loc2)
                }
            }
        }
        if (bestPair != null) {
            commitFix(bestPair.first, bestPair.second)
            return
        }
        // No qualifying pair, so the window slides by removing the oldest fix.
        if (locationBuffer.isNotEmpty()) {
            locationBuffer.removeAt(0)
        }
    }
    // ========== 初始化高频阶段 END ==========

    private var gpsListener: LocationListener?=null
    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        // The chosen profile is copied into trackingConfig so that isLocationSignificant uses
        // thresholds matching the active listener.
        val config = getConfigForActivity()
        applyConfig(config)

        try {
            // The previous listener is unregistered first, so only one regular GPS listener is
            // active at a time.
            if (gpsListener!=null){
                removeGpsListener()
            }
            val interval = config.minGpsInterval
            gpsListener = object : MyLocationListener() {
                override fun onLocationChanged(location: Location) {
                    // Speed is computed before lastFix is overwritten, so it compares against the
                    // previous fix.
                    computeSpeed(location)
                    lastFix = location
                    lastFixTime = System.currentTimeMillis()
                    val source = LocationSource.GPS
                    handleLocation(location, source)
                }
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, config.minDistance, gpsListener!!, Looper.getMainLooper())
        } catch (e: Exception) {
            Log.e(tag,"========requestGpsUpdates=========",e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestHighFrequencyUpdates() {
        locationBuffer.clear()
        updateCount = 0
        locationResolved = false

        // Fires only if nothing was committed meanwhile; commitFix also removes it.
        timeoutRunnable = Runnable {
            if (!locationResolved) resolveFinalLocation()
        }
        handler.postDelayed(timeoutRunnable!!, highFrequencyTimeout)
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0f, highFrequencyListener, Looper.getMainLooper())
        } catch (e: Exception) {
            Log.e(tag,"========requestGpsUpdates=========",e)
        }
    }



    /**
     * A significant network fix rebuilds the GPS listener with the current profile; every network
     * fix is then filtered like a GPS fix.
     */
    private val networkListener = object : MyLocationListener() {
        override fun onLocationChanged(location: Location) {
            lastNetworkLocation = location
            val isSignificant = isLocationSignificant(location)
            if (isSignificant) {
                requestGpsUpdates()
            }
            handleLocation(location, LocationSource.NETWORK)
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestNetworkUpdates() {
        try {
            // Network fixes every 15 s or 10 m, followed at once by GPS registration.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15_000, 10f, networkListener, Looper.getMainLooper())
            requestGpsUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag,"========requestNetworkUpdates=========",e)
        }
    }

    /**
     * Copies each field into the shared instance rather than replacing it, so readers keep the
     * same object.
     */
    fun applyConfig(newConfig: TrackerConfig) {
        trackingConfig.networkInterval = newConfig.networkInterval
        trackingConfig.minGpsInterval = newConfig.minGpsInterval
        trackingConfig.minDistance = newConfig.minDistance
        trackingConfig.maxGpsIdleTime = newConfig.maxGpsIdleTime
        trackingConfig.minWakeupDistance = newConfig.minWakeupDistance
        trackingConfig.speedThresholdForDriving = newConfig.speedThresholdForDriving
    }

    /**
     * Null switches; the same state does not; STILL to non-STILL or non-STILL to STILL switches;
     * any move between two non-STILL states does not.
     */
    private fun shouldSwitchActivity(newActivity: ActivityType): Boolean {
        val current = activityState ?: return true
        if (newActivity == current) return false
        if (current == ActivityType.STILL && newActivity != ActivityType.STILL) return true
        return current != ActivityType.STILL && newActivity == ActivityType.STILL
    }

    /**
     * Example for STILL: with a 15 s idle time the time limit is 60 s, so a fix 10 m away after 30
     * s is not significant but one 20 m away is. Otherwise the age comes from lastFix.time, and
     * more than 15 s or more than 15 m counts as significant.
     */
    private fun isLocationSignificant(location: Location): Boolean {
        val lastLocation = lastFix
        if (lastLocation == null) return true
        val dist = location.distanceTo(lastLocation)
        return if (activityState == ActivityType.STILL) {
            val timeDiff = System.currentTimeMillis() - lastFixTime
            dist > trackingConfig.minWakeupDistance || timeDiff > trackingConfig.maxGpsIdleTime * 4
        } else {
            val timeDiff = System.currentTimeMillis() - lastLocation.time
            timeDiff > trackingConfig.maxGpsIdleTime || dist > trackingConfig.minWakeupDistance
        }
    }

    /**
     * Only cancels notification 19; the foreground state itself is removed in onDestroy.
     */
    private fun stopForegroundService() {
        NotificationHelper.cancelNotification(this, 19)
    }

    private fun startForegroundNotification() {
        try {
            val statusText = TrackUtil.getRecordingStatusText()
            val launchIntent = NotificationHelper.createLaunchIntent(this)
            // From API 29, the location foreground service type is passed; on failure the error is
            // logged and the service keeps running.
            if(Build.VERSION.SDK_INT>=29){
                // 调用 startForeground 并指定当前服务只用于记录位置（即前台定位功能）
                startForeground(19, NotificationHelper.buildLocationNotification(this, statusText, launchIntent, true), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            }else{
                startForeground(19, NotificationHelper.buildLocationNotification(this, statusText, launchIntent, true))
            }
        } catch (e: Exception) {
            Log.e(tag,"前台服务定位开启失败======：$e")
        }
    }

    private fun startCounter() {
        counter.start()
    }

    private val trackChangedEvent = ModelHolder()
    private fun handleLocation(location: Location, source: LocationSource) {

        // Network fixes may have an accuracy radius of up to 25.3 m, others 22 m. Without a
        // session model that holds a track, the fix is ignored.
        val accuracyLimit = if (location.provider == LocationManager.NETWORK_PROVIDER) 25.3f else 22f
        val model = TrackingSession.getTrackingUiModel()
        val track = model?.track
        track ?: return

        val now = System.currentTimeMillis()
        val result = LocationFilter.filter(location, TrackingSession.getLastLocationUsableTime(), LocationCache.lastLocation, accuracyLimit)
        if (result.use) {
            val msg = result.msg + "  运动状态：" + getActivityLabel()
            result.msg = msg
            // 在上一个点与当前点之间插值补点
            val list = LocationFilter.interpolate(
                LocationCache.lastLocation, result.loc
            )
            // Interpolated points are saved without the event holder, so only the real fix below
            // posts a ModelHolder.
            for (l in list) {
                val filterResult = LocationFilter.LocFilterResult(true, "采用：中间插值", l)
                handleTrackResult(filterResult,track.uuid?:"",null)
            }
            // The cache is updated only after interpolation, so interpolate still sees the
            // previous point.
            LocationCache.lastLocation = result.loc
            TrackingSession.setLastLocationUsableTime(now)
            handleTrackResult(result,track.uuid?:"",trackChangedEvent)
            updateForegroundNotification()
        } else {
            // Rejected fixes only produce a queued log entry.
            TrackUtil.enqueueLog(LocationLog.buildLocationLog(result))
        }
    }

    private fun updateForegroundNotification() {
        val launchIntent = NotificationHelper.createLaunchIntent(this)
        NotificationHelper.notifySafely(this, 19, NotificationHelper.buildLocationNotification(this, TrackUtil.getRecordingStatusText(), launchIntent, true))
    }

    /**
     * Uses the device-reported speed if present; otherwise it derives speed from distance over
     * elapsed time when the gap is between 0.5 and 10 s, and -1 means unknown. Example: 30 m in 2
     * s gives 15 m/s; 150 m in 2 s exceeds the 111 m limit and gives -1.
     */
    private fun computeSpeed(location: Location) {
        val now = System.currentTimeMillis()
        val rawSpeed = if (location.hasSpeed()) location.speed else -1f
        val prev = lastFix
        val prevTime = lastFixTime
        val speed = when {
            rawSpeed >= 0f -> rawSpeed
            prev == null || prevTime <= 0L -> rawSpeed
            else -> {
                val deltaSec = (now - prevTime) / 1000f
                if (deltaSec <= 0.5f || deltaSec >= 10f) {
                    -1f
                } else {
                    val dist = location.distanceTo(prev)
                    val maxReasonableSpeed = 55.5f // 约 200 km/h
                    val maxPossibleDistance = maxReasonableSpeed * deltaSec
                    if (dist > maxPossibleDistance) {
                        Log.w(tag, "位置跳变检测: 距离=${"%.2f".format(dist)}m, 时间=${"%.1f".format(deltaSec)}s, 最大可能距离=${"%.2f".format(maxPossibleDistance)}m")
                        -1f
                    } else {
                        dist / deltaSec
                    }
                }
            }
        }
        // lastFix here is still the previous fix, because the caller updates it afterwards.
        motionDetector?.updateSpeed(speed, lastFix)
    }

    /**
     * 功能描述：根据相关标志位判断是否正在记录轨迹
     */
    private fun isRecording(): Boolean {
        Log.e(tag,"====${TrackingSession.isStarted()}====${TrackingSession.getRecordingTrackUuid()}   ${TrackingSession.getTrackingUiModel()}")
        // Both the flag seen by this service instance and the session's started flag must be set.
        return immediateStart && TrackingSession.isStarted()
    }

    /**
     * 功能描述：开启常驻前台轨迹记录服务
     */
    private fun beginTracking() {
        // Order: heartbeat, GPS warm-up, "high" mode, keep-alive, screen listener, remind engine,
        // motion listener, notification. Until warm-up resolves, the screen and motion callbacks
        // do not start the regular GPS listener.
        if (started) return
        started = true
        startCounter()
        requestHighFrequencyUpdates()
        TrackingSession.setTrackingMode("high")
        keepAliveManager?.start()
        keepAliveManager?.addOnScreenStateListener(object : KeepAliveManager.OnScreenStateListener {
            override fun onScreenStateChanged(isScreenOn: Boolean) {
                // 熄屏时启动一像素页面，亮屏时关闭
                if (!isScreenOn) {
                    // Turning the screen off starts the one-pixel page, and turning it on stops
                    // it; either way, once warm-up has resolved, GPS is re-requested.
                    OnePixelActivityHelper.getInstance().start(this@XTrackingService)
                } else {
                    OnePixelActivityHelper.getInstance().stop()
                }
                if (locationResolved) {
                    requestGpsUpdates()
                }
            }
        })
        RemindEngine.attachEngine()
        motionDetector?.setListener(object : MotionStateDetector.MotionStateListener {
            override fun onMotionStateChanged(state: ActivityType) {
                // Every non-STILL state collapses to WALKING, so the profile only alternates
                // between the two cases in getConfigForActivity.
                val activity = if (state == ActivityType.STILL) {
                    moving = false
                    ActivityType.STILL
                } else {
                    moving = true
                    ActivityType.WALKING
                }
                // Changes before warm-up resolves are ignored, and activityState stays as it was.
                if (locationResolved && shouldSwitchActivity(activity)) {
                    activityState = activity
                    TrackUtil.enqueueLog(LocationLog.buildLocationLog("运动状态：" + getActivityLabel()))
                    requestGpsUpdates()
                }
            }
        })

        updateForegroundNotification()
    }

    /**
     * 功能描述：停用常驻前台轨迹记录服务
     */
    private fun endTracking() {
        // Clears the shared state so that the next beginTracking starts a fresh warm-up, then
        // stops the heartbeat, all three listeners, the filter history and the Kalman filter.
        if (!started) return
        started = false
        immediateStart = false
        locationResolved = false
        activityState = null
        lastFix = null
        lastFixTime = 0L

        stopForegroundService()
        motionDetector?.stopListening()
        timeoutRunnable?.let(handler::removeCallbacks)
        // Passing null removes every pending callback and message on this handler, not only the
        // timeout.
        handler.removeCallbacksAndMessages(null)
        counter.stop()

        removeHighFrequencyUpdates()
        removeNetworkUpdates()
        removeGpsListener()

        LocationFilter.clearHistory()
        locationHelper.reset()
    }

    fun getActivityLabel(): String {
        // A null state is labeled as STILL.
        return when(activityState?: ActivityType.STILL){
            ActivityType.STILL->"静止"
            ActivityType.WALKING->"步行"
            ActivityType.RUNNING->"跑步"
            ActivityType.CYCLING->"骑自行车"
            ActivityType.E_CYCLING->"骑电动自行车"
            ActivityType.DRIVING->"驾车"
        }
    }


    /**
     * 功能描述：停止监听GPS位置
     */
    private fun removeGpsListener() {
        try {
            // let skips the call while no GPS listener has been created.
            gpsListener?.let(locationManager::removeUpdates)
        } catch (e:Exception){
            e.printStackTrace()
            Log.e(tag,"===removeGpsUpdates==",e)
        }
    }

    private fun removeHighFrequencyUpdates() {
        try {
            locationManager.removeUpdates(highFrequencyListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag,"===removeInitHighFrequencyLocationUpdates==",e)
        }
    }

    private fun removeNetworkUpdates() {
        try {
            locationManager.removeUpdates(networkListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag,"===removeNetworkUpdates==",e)
        }
    }




    override fun onBind(intent: Intent?): IBinder? {
        val serviceName = XTrackingService::class.java.simpleName
        // The binder reports this class's simple name and the heartbeat's liveness to keep-alive
        // clients.
        return ServiceBinder(serviceName).asBinder()
    }


    inner class ServiceBinder(private var serName: String) : IKeepAliveService.ServiceStub() {
        override fun getServiceName(): String {
            return serName
        }

        override fun isAlive(): Boolean {
            return counter.isAlive
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        keepAliveManager = KeepAliveManager(this)
        motionDetector = MotionStateDetector(this)
    }

    override fun onDestroy() {
        // If the session is still started, the service logs an abnormal end and broadcasts a
        // restart request before tearing down.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        if(TrackingSession.isStarted()){
            TrackUtil.enqueueLog(LocationLog.buildLocationLog("异常：XTrackingService异常结束"))
            ServiceUtil.sendRestartBroadcast(applicationContext)
        }
        endTracking()
        keepAliveManager?.stop()
        unregisterEventBus()
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start promotes the service to the foreground before deciding whether to track.
        startForegroundNotification()
        // A null intent or a missing extra gives false, which leaves the earlier flag value
        // unchanged.
        val isImmediateStart = intent?.extras?.getBoolean("immediate-start") ?: false
        if (isImmediateStart) {
            immediateStart = true
        }
        Log.e(tag,"==onStartCommand==recording="+isRecording()+"==="+TrackingSession.getTrackingUiModel()?.track?.uuid)
        // Recording returns START_STICKY, after restoring the session model first if it is
        // missing; otherwise the service ends tracking, stops itself and returns START_NOT_STICKY.
        if (isRecording()) {
            if (TrackingSession.getTrackingUiModel() == null) {
                // Asynchronous: beginTracking or shutdown happens in the callback, after
                // onStartCommand has returned.
                loadTrackingModel { success ->
                    if (success) {
                        beginTracking()
                    } else {
                        TrackUtil.enqueueLog(LocationLog.buildLocationLog("异常：恢复轨迹失败，trackingUiModel 为空，服务退出"))
                        endTracking()
                        stopSelf()
                    }
                }
            } else {
                beginTracking()
            }
            return START_STICKY
        } else {
            endTracking()
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * 功能描述：任务被移除时，通过AlarmManager延时重启服务
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // While the session is started, a restart broadcast goes out now and an exact alarm sends
        // another to RestarterLocationReceiver 10 s later, even in idle mode.
        if(TrackingSession.isStarted()){
            TrackUtil.enqueueLog(LocationLog.buildLocationLog("异常：XTrackingService 被异常杀死"))
            ServiceUtil.sendRestartBroadcast(this)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val restartIntent = Intent(this, RestarterLocationReceiver::class.java)
            restartIntent.putExtra("service-running", true)
            val pendingIntent = PendingIntent.getBroadcast(this, 0, restartIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // 10秒后通过广播重启服务
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, pendingIntent)
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Sets the loaded data only if the session still has no model when the callback arrives;
     * onLoaded reports whether any model exists afterwards.
     */
    private fun loadTrackingModel(onLoaded: (Boolean) -> Unit) {
        // 调用接口，获取信息
        TrackingRepository.badTrack(scope) {data ->
            // 本地没有轨迹模型时使用加载到的数据
            val model = TrackingSession.getTrackingUiModel()
            if (model == null){
                if (data!=null){
                    TrackingSession.setTrackingUiModel(data)
                }
            }
            onLoaded(TrackingSession.getTrackingUiModel()!=null)
        }
    }

    private fun registerEventBus() {
        // EventBus throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Any throwable from unregistering is swallowed.
     */
    fun unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }catch (_:Throwable){}
    }

    @Subscribe
    fun onEvent(event: TrackEvent) {

    }

    companion object {

        /**
         * 功能描述：存储轨迹点，并在地图运动轨迹上追加显示轨迹点
         */
        fun addPolylinePoint(p: TrackPoint) {
            // Points are grouped into segments by polyline_uuid: a new inner list starts when
            // there is none yet or when the uuid differs from the last point's. Example: points
            // with uuids a, a, b give [[a,a],[b]]. If the session has no model, every step is a
            // no-op.
            if (TrackingSession.getTrackingUiModel()?.polylineList == null) {
                TrackingSession.getTrackingUiModel()?.polylineList = ArrayList()
            }
            val polylineLastList = TrackingSession.getTrackingUiModel()?.polylineList?.lastOrNull()
            if (polylineLastList == null) {
                TrackingSession.getTrackingUiModel()?.polylineList?.add(arrayListOf(p))
            } else {
                val lastPoint = polylineLastList.lastOrNull()
                if (lastPoint != null && lastPoint.polyline_uuid != p.polyline_uuid) {
                    //如果出现新的运动轨迹，则进行创建
                    TrackingSession.getTrackingUiModel()?.polylineList?.add(arrayListOf(p))
                } else {
                    polylineLastList.add(p)
                }
            }
        }

        /**
         * 功能描述：轨迹点消费
         */
        fun handleTrackResult(handleResult: LocationFilter.LocFilterResult, trackUuid: String, mTrackChanged: ModelHolder?) {
            // Points are saved only while the session is started. For each saved point, the
            // callback appends it to the polyline, sets the start point if needed and posts the
            // reused holder only when a ModelHolder subscriber exists, overwriting its item each
            // time.
            if (TrackingSession.isStarted()){
                TrackUtil.queueSavePoint(TrackUtil.createTrackPoint(trackUuid, handleResult.loc), false) { point ->
                    if (point != null) {
                        addPolylinePoint(point)
                        // 如有需要设置轨迹起始点
                        TrackUtil.setStartPointIfNeeded(point, false)
                        if (mTrackChanged!=null){
                            if (EventBus.getDefault().hasSubscriberForEvent(ModelHolder::class.java)) {
                                mTrackChanged.item = point
                                EventBus.getDefault().post(mTrackChanged)
                            }
                        }

                    }
                }
            }
            // The log entry is queued even when the session is not started.
            TrackUtil.enqueueLog(LocationLog.buildLocationLog(handleResult))
        }

    }

}
