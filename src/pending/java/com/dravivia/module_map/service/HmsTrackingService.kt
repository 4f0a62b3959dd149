/*
 * Runs a foreground location service that, while the shared TrackingState says to track, first
 * samples raw GPS fixes to seed a filter and then switches to fused-provider updates whose rate
 * follows the detected motion state. onStartCommand uses shouldTrack to choose between
 * startTracking and stopping itself. Raw fixes go through gpsListener into samples until
 * findBestPair or initializeLocation picks a pair for initializeWithPair, which ends sampling and
 * starts fused updates. Fused fixes then pass through locationCallback to updateMotionSpeed and
 * saveLocation, which records points on the current track and refreshes notification 19. If the
 * service is destroyed or its task removed while tracking, it logs and asks to be restarted.
 */
package com.dravivia.module_map.service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.elranix.lib_base.data.bean.LocationLog
import com.elranix.lib_base.location.MotionDetector
import com.elranix.lib_base.location.MotionState
import com.elranix.lib_base.util.ComponentEnabler
import com.elranix.lib_base.util.CoordinateFormatter as LastLocationProvider
import com.elranix.lib_base.util.LocationFilter
import com.elranix.lib_base.util.LocationInterpolator
import com.elranix.lib_base.util.NotificationHelper
import com.dravivia.module_map.receiver.RestarterLocationReceiver
import com.dravivia.module_map.receiver.TrackingRemindAlarmReceiver
import com.dravivia.module_map.util.ServiceUtil
import com.dravivia.module_map.util.TrackUtil
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import event.EventQueue
import event.TrackingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import remote.IRemoteTrackingService
import screen.ScreenStateManager
import state.TrackingState

/**
 * Every handler here and both location requests use the main looper, so the plain mutable fields
 * below are read and written from main-looper callbacks.
 */
@SuppressLint("MissingPermission", "VisibleForTests")
class HmsTrackingService : Service() {
    private val tag: String = "HmsTrackingService"
    /**
     * Created on first use, either by startHeartbeat or by a binder client asking isAlive.
     */
    private val heartbeatTimer: ForegroundHeartbeat by lazy { ForegroundHeartbeat() }
    @SuppressLint("HandlerLeak")
    private val mainHandler = Handler(Looper.getMainLooper())
    private val delayHandler = Handler(Looper.getMainLooper())
    private val fallbackHandler = Handler(Looper.getMainLooper())
    // 位置处理工具
    private val locationHelper by lazy { LocationFilter() }
    /**
     * Passed to every XTrackingService.record call made by saveLocation.
     */
    private val recorder = EventQueue()
    // 初始化点对收集相关
    private val maxSampleCount = 8
    /**
     * 4 × 600,000 ms = 2,400,000 ms; after that, initTimeoutRunnable calls initializeLocation if
     * the pair search has not finished.
     */
    private val initTimeout: Long = 4 * 600_000L  // 40分钟超时
    /**
     * findBestPair only accepts a pair whose points are more than this many metres apart.
     */
    private val minDistance = 5.0f        // 最小点对距离(米)
    /**
     * Both limits are 8, so the eighth accepted fix runs findBestPair first; if that drops the
     * oldest sample instead, initializeLocation then runs on the remaining 7 because locationCount
     * has reached 8.
     */
    private val minSamples = 8 // 最小样本数

    /**
     * Raw fixes for seeding; cleared by requestInitHighFrequencyUpdates and trimmed from the front
     * when no pair qualifies.
     */
    private val samples = mutableListOf<Location>()
    private var timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Overwritten in place by copyConfig on each requestGpsUpdates; the location request itself is
     * built from the freshly created config, not from this copy.
     */
    private val requestConfig = TrackingConfig()

    /**
     * Minimum gap in milliseconds between two runs of onPeriodicCheck through
     * checkRestartInterval.
     */
    private val restartInterval = 10_000L


    // 远程服务binder
    inner class TrackingServiceBinder(serName: String) : IRemoteTrackingService.RemoteServiceStub() {
        private val serviceName = serName
        override fun getServiceName() = serviceName
        override fun isAlive() = heartbeatTimer.isAlive

    }

    // 远程服务
    private var remoteService: IRemoteTrackingService? = null
    private var remoteConnected = false
    /**
     * Starts at zero, so the first disconnect always passes the interval check.
     */
    private var lastRestartCheck = 0L  // 记录最后一次检查时间
    /**
     * unbindRemoteService only calls unbindService while this is true.
     */
    private var bound = false
    /**
     * Reset from every start intent; shouldTrack requires it together with TrackingState.
     */
    private var immediateStart = false

    /**
     * Lets stopTracking tear down detectors, timers and updates only once per startTracking.
     */
    private var tracking = false
    // 状态追踪标志
    @Volatile private var gpsActive = false
    /**
     * Gates removeInitHighFrequencyUpdates so the raw GPS listener is removed only after a request
     * call returned without throwing.
     */
    @Volatile private var highFrequencyActive = false

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var locationManager: LocationManager? = null
    private lateinit var keepAliveManager: KeepAliveManager

    // 运动状态检测
    private var motionState: MotionState? = null
    private lateinit var motionStateDetector2: MotionDetector

    /**
     * Anchor that LocationInterpolator compares new fixes against; only moves when saveLocation
     * accepts a point.
     */
    private var lastSavedLocation: Location? = null
    /**
     * Before this is true, motion-state changes only store the new state and do not touch fused
     * updates.
     */
    private var initialized = false
    // 定位缓存
    private var lastLocation: Location? = null
    private var moving = false
    /**
     * Holds wall-clock time when set by locationCallback but the fix's own time when set by
     * initializeWithPair; updateMotionSpeed subtracts it from the current wall clock.
     */
    private var lastLocationTime: Long = 0
    /**
     * Counts every accepted raw fix, unlike samples.size, which shrinks when findBestPair drops
     * the oldest sample.
     */
    private var locationCount = 0
    private var initTimeoutRunnable: Runnable? = null

    /**
     * Both location clients and the detectors are assigned here, before onStartCommand can reach
     * startTracking, and the service goes to the foreground at once.
     */
    override fun onCreate() {
        super.onCreate()
        registerEventBus()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        keepAliveManager = KeepAliveManager(this)
        motionStateDetector2 = MotionDetector(this)
        startForegroundService()
    }

    /**
     * Pending callbacks are removed before stopTracking so nothing posted can restart updates
     * during teardown.
     */
    override fun onDestroy() {
        pendingRunnable?.let { delayHandler.removeCallbacks(it) }
        pendingRunnable = null
        mainHandler.removeCallbacksAndMessages(null)
        stopTracking()
        unregisterEventBus()
        keepAliveManager.release()
        unbindRemoteService()
        cancelNotification()

        Log.e(tag, "=====XTrackingService=====onDestroy===========")

        stopForeground(true)
        super.onDestroy()
        // 尝试重启
        if (TrackingState.isTracking()) {
            TrackUtil.enqueueLog(
                LocationLog.buildLocationLog("异常：XTrackingService异常结束")
            )
            ServiceUtil.sendRestartBroadcast(applicationContext)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        val serName = HmsTrackingService::class.java.simpleName
        return TrackingServiceBinder(serName).asBinder()
    }

    /**
     * With a null intent (a sticky restart) immediateStart is true; with an intent lacking the
     * "immediate-start" extra it is false, so tracking only begins when a caller asks for it
     * explicitly.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        immediateStart = intent?.extras?.getBoolean("immediate-start") ?: (intent == null)
        if (shouldTrack()) {
            // If no track exists yet, XTrackingService.start() is called before location
            // collection begins.
            if (TrackingState.getTrack() ==  null) {
                XTrackingService.start()
            }
            startTracking()
        } else {
            stopTracking()
            stopSelf()
        }
        // 根据是否需要跟踪决定返回类型
        return if (shouldTrack()) {
            START_STICKY  // 需要跟踪时，系统回收后自动重建
        } else {
            START_NOT_STICKY  // 不需要跟踪时不自动重启
        }
    }
    /**
     * While tracking, sends a restart broadcast now and also sets an exact wake-up alarm 10,000 ms
     * later that fires RestarterLocationReceiver with "service-running" set.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (TrackingState.isTracking()) {
            TrackUtil.enqueueLog(
                LocationLog.buildLocationLog("异常：XTrackingService 被异常杀死")
            )
            ServiceUtil.sendRestartBroadcast(this)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(this, RestarterLocationReceiver::class.java).apply {
                putExtra("service-running", true)
            }
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
            // repeated task removals replace one pending alarm rather than stacking several.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 10000,
                pendingIntent
            )
        }
        super.onTaskRemoved(rootIntent)
    }


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            remoteService = IRemoteTrackingService.RemoteServiceStub.asInterface(service)
            remoteConnected = true
        }
        override fun onServiceDisconnected(name: ComponentName) {
            // 服务断开处理
            remoteConnected = false
            checkRestartInterval()
        }

        override fun onBindingDied(name: ComponentName) {
            remoteConnected = false
            checkRestartInterval()
        }
    }
    private fun onPeriodicCheck() {
        // 空实现
    }
    /**
     * Throttles checks to one per restartInterval; for example, a disconnect at 5 s after a check
     * at 0 s is ignored, while one at 12 s runs and resets the clock.
     */
    private fun checkRestartInterval() {
        val now = System.currentTimeMillis()
        if (now - lastRestartCheck > restartInterval) {
            onPeriodicCheck()
            lastRestartCheck = now
        }
    }


    /**
     * updateMotionSpeed runs before lastLocation and lastLocationTime are replaced, so its derived
     * speed compares the new fix with the previous one.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            locationResult?.lastLocation?.let { location ->
                updateMotionSpeed(location)
                lastLocation = location
                lastLocationTime = System.currentTimeMillis()

                saveLocation(location,LocationSource.GPS)
            }
        }
    }
    private val gpsListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Raw fixes with an accuracy radius above 22 m are dropped and neither stored nor
            // counted.
            if (location.accuracy > 22) return
            samples.add(location)
            locationCount++

            // 点对选择核心算法
            if (samples.size >= maxSampleCount)  {
                findBestPair()
            }
            if (!initialized && locationCount >= minSamples) {
                initializeLocation()
            }

        }

    }

    /**
     * Seeds the filter with the pair, ends raw GPS sampling, saves the second point, cancels the
     * seeding timeout and starts fused updates; the same point may be passed twice as both first
     * and second.
     */
    private fun initializeWithPair(first: Location, second: Location) {
        // 初始化滤波参数
        locationHelper.initialize(first,second, motionState?:MotionState.STILL)
        // 初始化完成
        initialized = true
        removeInitHighFrequencyUpdates()
        saveLocation( second,LocationSource.GPS)
        // 记录最后有效点
        lastLocation = second
        lastLocationTime = second.time
        // 取消超时任务
        initTimeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        // 启动常规定位
        startLocationUpdates()
        Log.d(tag, "====初始化完成，使用点对: ${first.accuracy}m, ${second.accuracy}m, " +
                "距离: ${first.distanceTo(second)}m")

    }

    // 业务回调方法

    @Subscribe
    fun onEvent(event: TrackingEvent) {
    }

    /**
     * Only interval and smallestDisplacement come from the config; priority is always high
     * accuracy.
     */
    private fun buildLocationRequest(config: TrackingConfig): LocationRequest {
        return LocationRequest().apply {
            interval = config.interval
            smallestDisplacement = config.smallestDisplacement
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun clearInitTimeout() {
        // 空实现
    }

    /**
     * Scans all i<j pairs (28 pairs for 8 samples). A pair replaces the current best only if it is
     * both farther apart and has a lower accuracy sum. For example, after a pair 10 m apart with
     * sum 20, a pair 12 m apart with sum 25 is rejected. If nothing qualifies, the oldest sample
     * is dropped so the next fix gives a fresh window.
     */
    private fun findBestPair() {
        var bestFirst: Location? = null
        var bestSecond: Location? = null
        var maxDistance = 0f
        var minAccuracySum = Float.MAX_VALUE

        // 双层循环找出最佳点对
        for (i in 0 until samples.size) {
            for (j in i+1 until samples.size) {
                val loc1 = samples[i]
                val loc2 = samples[j]
                val dist = loc1.distanceTo(loc2)
                val accuracySum = loc1.accuracy + loc2.accuracy

                // 选择标准：距离最大且满足最小距离
                if (dist > maxDistance && dist > minDistance &&
                    accuracySum < minAccuracySum) {
                    bestFirst = loc1
                    bestSecond = loc2
                    maxDistance = dist
                    minAccuracySum = accuracySum
                }
            }
        }
        // 使用最佳点对初始化
        if (bestFirst != null && bestSecond != null) {
            initializeWithPair(bestFirst, bestSecond)
        }  else{
            // 如果没有符合条件的点对，移除最早的样本
            if (samples.isNotEmpty()) samples.removeAt(0)
        }
    }


    /**
     * A missing motion state is stored as STILL before choosing, so later calls see STILL too;
     * each state maps to its own interval, displacement and speed settings.
     */
    private fun createConfigForState(): TrackingConfig {
        if (motionState == null) {
            motionState = MotionState.STILL
        }
        return when (motionState!!) {
            MotionState.STILL -> TrackingConfig().apply {
                interval = 3 * 60 * 1000L   //固定3分钟请求一次位置点
                fastestInterval = 5 * 60 * 1000L
                smallestDisplacement = 20.0f    //单次更新需要超过20米
                speedThreshold = 50.0f
            }
            MotionState.WALKING -> TrackingConfig().apply {
                interval = 8 * 1000L
                fastestInterval = 15 * 1000L
                smallestDisplacement = 5.0f
                speedThreshold = 15.0f
            }
            MotionState.RUNNING -> TrackingConfig().apply {
                interval = 10 * 1000L
                fastestInterval = 20 * 1000L
                smallestDisplacement = 10.0f
                speedThreshold = 20.0f
            }
            MotionState.E_CYCLING -> TrackingConfig().apply {
                interval = 10 * 1000L
                fastestInterval = 20 * 1000L
                smallestDisplacement = 30.0f
                speedThreshold = 30.0f
            }
            MotionState.CYCLING -> TrackingConfig().apply {
                interval = 12 * 1000L
                fastestInterval = 20 * 1000L
                smallestDisplacement = 26.0f
                speedThreshold = 26.0f
            }
            MotionState.DRIVING -> TrackingConfig().apply {
                interval = 8 * 1000L
                fastestInterval = 10 * 1000L
                smallestDisplacement = 50.0f
                speedThreshold = 100.0f
            }
        }
    }
    /**
     * 检查状态转换是否合法
     * @param newState 目标状态
     * @return 状态转换是否被允许
     */
    private fun isTransitionAllowed(newState: MotionState): Boolean {
        if (newState == MotionState.STILL) return true
        if (motionState == MotionState.STILL) return true

        // 跑步与步行之间禁止切换
        if (motionState == MotionState.WALKING && newState == MotionState.RUNNING) return false
        if (motionState == MotionState.RUNNING && newState == MotionState.WALKING) return false

        // 电动自行车与骑行之间禁止切换
        if (motionState == MotionState.CYCLING && newState == MotionState.E_CYCLING) return false
        if (motionState == MotionState.E_CYCLING && newState == MotionState.CYCLING) return false

        return true
    }


    private fun shouldTrack(): Boolean{
        // Both conditions are required. A null intent from a sticky restart yields
        // immediateStart = true, so tracking resumes while TrackingState still reports it.
        return immediateStart && TrackingState.isTracking()
    }

    /**
     * Acceptance radius is 22 m for GPS and 22 × 1.15 = 25.3 m for the "network" provider. Nothing
     * happens without a current track. If LocationInterpolator.evaluate marks the fix as usable,
     * interpolated points between the last saved point and it are recorded first, then the fix
     * itself with its source appended. Otherwise the fix is only logged.
     */
    private fun saveLocation(newLocation: Location, source: LocationSource) {
        val recordVal = if (newLocation.provider == "network") {
            22.0f * 1.15f  // For network locations
        } else {
            22.0f  // For GPS locations
        }
        TrackingState.getTrack()?.let { track ->
            val currentTime = System.currentTimeMillis()
            val evaluation = LocationInterpolator.evaluate(
                newLocation, TrackingState.getMotion(),
                lastSavedLocation, recordVal
            )
            if (evaluation.isInterpolated) {
                val points = LocationInterpolator.interpolate(
                    lastSavedLocation, evaluation.location
                )
                for (point in points) {
                    XTrackingService.record(
                        LocationInterpolator.InterpolationResult(
                            true,
                            "采用：中间插值", point
                        ), track.uuid,recorder
                    )
                }
                lastSavedLocation = evaluation.location
                // 更新最后保存时间
                TrackingState.setLastUpdate(currentTime)
                val desc = evaluation.description + "  坐标来源：${source.name}"
                evaluation.description = desc
                XTrackingService.record(evaluation, track.uuid,recorder)
                updateNotification()
            } else {
                TrackUtil.enqueueLog(
                    LocationLog.buildLocationLog(evaluation)
                )
            }
        }
    }


    private fun registerEventBus() {
        val bus = EventBus.getDefault()
        // Registers at most once, so a repeated onCreate path cannot double-register the
        // subscriber.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
    }


    /**
     * The callback receives true or false from the task listeners; if the call itself throws, the
     * exception is only logged and the callback never runs.
     */
    private fun removeGpsUpdates(callback:((Boolean) -> Unit)? = null) {
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnSuccessListener {
                    gpsActive = false
                    callback?.invoke(true)
                }
                .addOnFailureListener {
                    callback?.invoke(false)
                    Log.e(tag, "========removeGpsUpdates  failure=========", it)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "========removeGpsUpdates=========", e)
        }
    }

    private fun removeInitHighFrequencyUpdates() {
        try {
            if (!highFrequencyActive) return
            locationManager?.removeUpdates(gpsListener)
            highFrequencyActive = false
        } catch (e: Exception) {
            Log.e(tag, "========removeInitHighFrequencyLocationUpdates=========", e)
        }
    }


    /**
     * IllegalArgumentException from an already-unbound connection is swallowed, and the flag is
     * cleared whenever the unbind succeeds.
     */
    private fun unbindRemoteService() {
        try {
            if (bound) unbindService(serviceConnection)
            bound = false
        } catch (e: IllegalArgumentException) {
            // 服务已解绑
        }
    }

    private fun unregisterEventBus() {
        try {
            val bus = EventBus.getDefault()
            if (bus.isRegistered(this)) {
                bus.unregister(this)
            }
        } catch (e: Throwable) {
            // 防止取消注册导致的崩溃
        }
    }

    /**
     * Uses the same id 19 as the foreground notification.
     */
    private fun cancelNotification() {
        NotificationHelper.cancel(this, 19)
    }



    /**
     * The new request is issued from inside the removal callback, so it follows removal of the
     * previous request. Because the result flag is ignored, a failed removal still leads to a new
     * request.
     */
    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        try {
            val config = createConfigForState()
            copyConfig(config)
            val request = buildLocationRequest(config)

            removeGpsUpdates{ _ ->
                fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                    .addOnSuccessListener {
                        gpsActive = true
                    }
                    .addOnFailureListener {
                        Log.e(tag, "========requestGpsUpdates======= failure==" + motionState?.name)

                    }
            }
        } catch (e: Exception) {
            Log.e(tag, "========requestGpsUpdates=========", e)
        }
    }


    // 初始高频定位（1秒间隔）
    @SuppressLint("VisibleForTests")
    private fun requestInitHighFrequencyUpdates() {
        samples.clear()
        locationCount = 0
        initialized = false
        initTimeoutRunnable = Runnable {
            // 超时后使用最佳可用点对初始化
            if (!initialized) {
                initializeLocation()
            }
        }
        timeoutHandler.postDelayed(initTimeoutRunnable!!, initTimeout)
        try {
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000L, 0f, gpsListener,
                Looper.getMainLooper()  // 在主线程请求更新
            )
            highFrequencyActive = true
        } catch (e: Exception) {
            Log.e(tag, "========requestInitHighFrequencyLocationUpdates=========", e)
        }
    }
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        try {
            requestGpsUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "========requestNetworkUpdates=========", e)
        }
    }
    private fun startLocationUpdates() {
        // 启动定位更新
        requestLocationUpdates()
    }

    /**
     * Copies maxAge, interval, fastestInterval, speedThreshold and accuracy into requestConfig in
     * place, so references to requestConfig see the new values.
     */
    fun copyConfig(newConfig: TrackingConfig) {
        with(requestConfig) {
            maxAge = newConfig.maxAge
            interval = newConfig.interval
            fastestInterval = newConfig.fastestInterval
            speedThreshold = newConfig.speedThreshold
            accuracy = newConfig.accuracy
        }
    }

    /**
     * Reposting id 19 replaces the foreground notification's content with the current recording
     * status text.
     */
    private fun updateNotification() {
        val pending = NotificationHelper.pendingIntent(this)
        val notification = NotificationHelper.build(this,
            TrackUtil.getRecordingStatusText(),
            pending, true)
        currentNotification = notification
        NotificationHelper.show(this, 19, currentNotification!!)
    }

    /**
     * On Android Q and later the foreground start declares the location service type; a failure is
     * only logged and the service keeps running.
     */
    private fun startForegroundService() {
        val text = TrackUtil.getRecordingStatusText()
        val pending = NotificationHelper.pendingIntent(this)
        // 创建通知
        val notification = NotificationHelper.build(
            this,
            text,
            pending
        )
        currentNotification = notification
        try {
            // 启动前台服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(19, currentNotification!!, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(19, currentNotification!!)
            }
        } catch (e: Exception) {

            Log.e(tag, "前台服务定位开启失败======：$e")
        }
        releaseResources()
    }

    private fun releaseResources() {
        // 空实现
    }

    private var currentNotification: Notification? = null

    private var pendingRunnable: Runnable? = null
    private var delayedRunnable: Runnable? = null

    /**
     * 启动心跳 GPS定时上报任务
     */
    private fun startHeartbeat() {
        heartbeatTimer.start()
    }

    /**
     * Order matters: the mode is set and the heartbeat started before raw GPS sampling begins, and
     * the listeners are attached afterwards. Each call adds a new screen listener and a new motion
     * listener.
     */
    private fun startTracking() {
        Log.e(tag, "=====startTracking=======")
        tracking = true
        TrackingState.setMode("high")
        startHeartbeat()
        requestInitHighFrequencyUpdates()
        // 保活管理
        keepAliveManager.start()
        // 屏幕事件初始化
        keepAliveManager.addOnScreenStateListener(object : KeepAliveManager.OnScreenStateListener {
            override fun onScreenStateChanged(isScreenOn: Boolean) {
                if (!isScreenOn) {
                    ScreenStateManager.get().onScreenOff(this@HmsTrackingService)
                } else {
                    ScreenStateManager.get().onScreenOn()
                }
            }
        })
        ComponentEnabler.enable(this, TrackingRemindAlarmReceiver::class.java)
        motionStateDetector2.addListener(object : MotionDetector.MotionStateListener{
            override fun onMotionStateChanged(newState: MotionState) {
                // After initialization, a change to STILL removes fused updates, so no fused fixes
                // arrive until a moving state requests them again with settings from
                // createConfigForState.
                moving = newState != MotionState.STILL
                if (motionState != newState && isTransitionAllowed(newState)) {
                    // 更新当前状态
                    motionState = newState
                    // 调整定位策略
                    if (initialized) {
                        if (!moving) {
                            removeGpsUpdates()
                        } else {
                            requestGpsUpdates()
                        }
                    }
                }
            }

        })
        updateNotification()
    }

    /**
     * Unbinding and cancelling the notification run on every call; the remaining teardown runs
     * only while tracking is true, then LocationInterpolator and the filter are reset.
     */
    private fun stopTracking() {
        unbindRemoteService()
        clearInitTimeout()
        cancelNotification()
        if (!tracking) return
        tracking = false
        motionStateDetector2.stop()
        initTimeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        // 清除超时任务
        timeoutHandler.removeCallbacksAndMessages(null)
        delayedRunnable?.let { fallbackHandler.removeCallbacks(it) }
        heartbeatTimer.stop()
        removeInitHighFrequencyUpdates()
        removeGpsUpdates()
        LocationInterpolator.reset()
        locationHelper.release()
    }

    /**
     * 根据新位置计算速度并更新运动状态检测
     *
     * @param newLocation 新位置
     */
    private fun updateMotionSpeed(newLocation: Location) {
        val currentTime = System.currentTimeMillis()
        var currentSpeed = newLocation.speed
        if (!(currentSpeed >= 0)) {
            val lastLoc = lastLocation
            if (lastLoc != null && lastLocationTime > 0) {
                val timeDelta = (currentTime - lastLocationTime) / 1000.0f
                currentSpeed = -1.0f
                if (timeDelta > 0.5f && timeDelta < 10.0f) {
                    val distance = newLocation.distanceTo(lastLoc)
                    val maxPossibleDistance = 55.5f * timeDelta
                    if (distance <= maxPossibleDistance) {
                        currentSpeed = distance / timeDelta
                    } else {
                        Log.w(tag, "位置跳变检测: 距离=${String.format("%.2f",distance)}m, 时间=${String.format("%.1f", timeDelta)}s, 最大可能距离=${String.format("%.2f", maxPossibleDistance)}m")
                    }
                }
            }
        }
        motionStateDetector2.updateSpeed(currentSpeed, lastLocation)

    }

    /**
     * 备选方案：使用最佳两个点初始化会比单点更可靠
     */
    private fun initializeLocation() {
        // 优先使用精度最高的两个点
        val sortedSamples = samples.sortedWith(LocationAccuracyComparator())
        if (sortedSamples.size >= 2) {
            val first = sortedSamples[0]
            val second = sortedSamples[1]
            initializeWithPair(first, second)
            Log.e(tag,"===使用备选策略初始化（精度优先）")
            return
        }
        // 单点初始化
        if (samples.isNotEmpty()) {
            val firstLocation = samples.first()
            initializeWithPair(firstLocation, firstLocation)
            Log.e(tag,"===使用备选策略初始化（单点）")
            return
        }
        val lastLocation = LastLocationProvider.getBestLastLocation(locationManager)
        if (lastLocation != null) {
            if (lastLocation.accuracy < 22.0f) {
                initializeWithPair(lastLocation, lastLocation)
                Log.e(tag,"===使用最后已知位置初始化")
                return
            }else{
                Log.e(tag,"===无法获取初始位置，直接启动动态定位")
                // 没有位置也需要启动定位流程
                initialized = true
                removeInitHighFrequencyUpdates()
                startLocationUpdates()
                return
            }
       }
        Log.e(tag,"===无法获取初始位置，直接启动动态定位")
        // 没有位置也需要启动定位流程
        initialized = true
        removeInitHighFrequencyUpdates()
        startLocationUpdates()
    }

    /**
     * Sorts ascending by accuracy radius, so the smallest, most precise radius comes first.
     */
    private class LocationAccuracyComparator: Comparator<Location> {
        override fun compare(o1: Location, o2: Location): Int {
            return compareValues(o1.accuracy, o2.accuracy)
        }
    }

}
