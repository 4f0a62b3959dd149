/*
 * Runs a foreground Android service that records a location track while TrackManager reports
 * recording, and stops itself otherwise. Tracking begins with an initial fix phase: GPS polls
 * every second, keeps samples no worse than 22 m accuracy, and ends when enough samples arrive or
 * 30 s pass. The chosen point is recorded, and the service then switches to network updates plus
 * GPS updates whose rate depends on the motion state. Network fixes that show a significant move,
 * motion changes and screen on/off events each re-request GPS through buildConfig. A 15 s periodic
 * task updates TrackManager, refreshes the notification and records the provider's current
 * location; stopRecording tears all of this down.
 */
package com.dravivia.module_map.service

import android.annotation.SuppressLint
import android.app.AlarmManager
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
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.NumberUtils
import com.elranix.lib_base.data.bean.LocationLog
import com.elranix.lib_base.location.MotionDetector
import com.elranix.lib_base.location.MotionState
import com.elranix.lib_base.sync.SyncManager
import com.elranix.lib_base.util.ComponentEnabler
import com.elranix.lib_base.util.CoordinateFormatter as LastLocationProvider
import com.elranix.lib_base.util.NotificationHelper
import com.elranix.lib_base.util.TimeUtil
import com.dravivia.module_map.receiver.RestarterLocationReceiver
import com.dravivia.module_map.receiver.TrackingRemindAlarmReceiver
import com.dravivia.module_map.track.TrackManager
import com.dravivia.module_map.util.ServiceUtil
import com.dravivia.module_map.util.TrackUtil
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import event.TrackingEvent
import keepalive.ScreenKeepAliveManager
import remote.IRemoteTrackingService
import remote.IRemoteTrackingService.RemoteServiceStub
import state.TrackingState
import task.TaskDispatcher

class XTrackingService2 : Service() {
    private val tag = "XTrackingService"

    companion object {
        /**
         * Used only as the initial capacity of samples; the pairing threshold that
         * onHighFreqLocation checks is the instance field minMinSampleCount.
         */
        private const val MIN_MIN_SAMPLE_COUNT = 6    // 最少采样点数（核心）
    }

    /**
     * Created on first use, which can be the stop() call in stopRecording when a start command
     * finds nothing recording.
     */
    private val trackControllerLazy = lazy { ForegroundHeartbeat() }
    private fun getTrackController(): ForegroundHeartbeat = trackControllerLazy.value

    /**
     * Three separate handlers share the main looper, so removeCallbacksAndMessages(null) on one of
     * them clears only the tasks posted through that handler.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val periodicHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val minMinSampleCount = 6
    /**
     * Milliseconds the initial fix phase may run before onFixTimeout forces finishFix.
     */
    private val fixTimeoutMill = 30000L
    /**
     * Two samples must be more than this many metres apart to form a pair in pickBestPair.
     */
    private val minPointDistance = 5f
    /**
     * Number of accepted samples after which onHighFreqLocation calls finishFix.
     */
    private val minSampleCount = 4

    private lateinit var locationManager: LocationManager
    private lateinit var keepAliveManager: KeepAliveManager
    private lateinit var motionStateDetector2: MotionDetector
    private var immediateStart = false
    /**
     * Last recorded GPS-based location, set by processFix and onGpsLocation; read by
     * isSignificantMove and estimateSpeed.
     */
    private var lastLocation: Location? = null
    private var lastNetworkLocation: Location? = null
    private var moving = false
    /**
     * Epoch milliseconds of the last GPS fix: wall-clock time in onGpsLocation, but the fix's own
     * timestamp in processFix.
     */
    private var lastFixTime = 0L

    private val samples = ArrayList<Location>(MIN_MIN_SAMPLE_COUNT)
    private var motionState: MotionState? = null
    private val timeoutHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * False during the initial fix phase; screen and motion callbacks re-request GPS only once it
     * is true.
     */
    private var gpsFixed = false
    private var sampleCount = 0  // 采样点计数器
    /**
     * Mutable thresholds refreshed by copyConfig on every requestGpsUpdates; isSignificantMove
     * reads significantTime and significantDistance from here.
     */
    private val config = TrackingConfig()  // 使用TrackingConfig类
    private var timeoutRunnable: Runnable? = null

    private var gpsListener: LocationListener? = null
    private var mainHandlerTask: Runnable? = null
    private var periodicTask: Runnable? = null
    private lateinit var remoteService: IRemoteTrackingService
    private var serviceBound = false
    private var lastRefreshTime = 0L
    /**
     * Minimum milliseconds between two refreshes in checkAndRefresh.
     */
    private val refreshThreshold = 10000L

    /**
     * On disconnect or binder death, the bound flag is cleared and the throttled checkAndRefresh
     * runs.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            remoteService = RemoteServiceStub.asInterface(iBinder)
            serviceBound = true
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            serviceBound = false
            checkAndRefresh()
        }

        override fun onBindingDied(name: ComponentName) {
            serviceBound = false
            checkAndRefresh()
        }
    }

    /**
     * estimateSpeed must run before lastLocation and lastFixTime are overwritten, because it
     * measures against the previous fix.
     */
    private fun onGpsLocation(loc: Location) {
        estimateSpeed(loc)
        lastLocation = loc
        lastFixTime = System.currentTimeMillis()
        recordLocation(loc, LocationSource.GPS)
    }

    /**
     * Posted by startHighFreqUpdates; it does nothing if processFix or the fallback path in
     * finishFix has already set gpsFixed.
     */
    private fun onFixTimeout() {
        if (!gpsFixed) finishFix()
    }

    /**
     * Samples with an accuracy radius above 22 m are dropped and not counted. Both checks run on
     * each accepted sample, pairing first, so the pair search can complete the fix before the
     * count check does.
     */
    private fun onHighFreqLocation(loc: Location) {
        if (loc.accuracy > 22) return
        samples.add(loc)
        sampleCount++
        if (samples.size >= minMinSampleCount) pickBestPair()
        if (sampleCount >= minSampleCount) finishFix()
    }

    /**
     * The move is judged against the last GPS location, not the previous network fix, so each
     * significant network fix restarts the GPS listener.
     */
    private fun onNetworkLocation(loc: Location) {
        lastNetworkLocation = loc
        if (isSignificantMove(loc)) {
            requestGpsUpdates()
        }
        recordLocation(loc, LocationSource.NETWORK)
    }

    /**
     * The gpsListener field keeps its reference after removal; requestGpsUpdates replaces it.
     */
    private fun removeGpsUpdates() {
        try {
            gpsListener?.let { locationManager.removeUpdates(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "===removeGpsUpdates==", e)
        }
    }

    private fun removeHighFreqUpdates() {
        try {
            locationManager.removeUpdates(highFreqListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "===removeInitHighFrequencyLocationUpdates==", e)
        }
    }

    private fun removeNetworkUpdates() {
        try {
            locationManager.removeUpdates(networkListener)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "===removeNetworkUpdates==", e)
        }
    }

    /*************自定义定位**/
    private fun cancelAlarm() {
        // Cancels notification id 19, the same id used by startForeground and updateNotification.
        NotificationHelper.cancel(this, 19)
    }

    /**
     * Held as single instances so removeUpdates receives the same listener object that was
     * registered.
     */
    private val highFreqListener = LocationListener { loc ->
        onHighFreqLocation(loc)
    }

    private val networkListener = LocationListener { loc ->
        onNetworkLocation(loc)
    }

    private fun requestNetworkFallback() {
        requestNetworkUpdates()
    }

    /**
     * Each call removes the previous GPS listener and registers a new one. Example: motion state
     * STILL gives updates every 60 s or 10 m; any other state gives 5 s or 4 m.
     */
    @SuppressLint("MissingPermission")
    private fun requestGpsUpdates() {
        //根据运动状态更新定位频率
        val cfg = buildConfig()
        copyConfig(cfg)
        try {
            gpsListener?.let { removeGpsUpdates() }
            val gpsListener = LocationListener { onGpsLocation(it) }
            this.gpsListener = gpsListener
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                cfg.gpsInterval, cfg.gpsMinDistance,
                this.gpsListener!!,
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            Log.e(tag, "========requestGpsUpdates=========", e)
        }
    }

    /**
     * gpsMinDistance is not copied; requestGpsUpdates passes it straight from the built config.
     */
    fun copyConfig(newConfig: TrackingConfig) {
        config.fastestInterval = newConfig.fastestInterval
        config.gpsInterval = newConfig.gpsInterval
        config.significantTime = newConfig.significantTime
        config.significantDistance = newConfig.significantDistance
        config.minAccuracy = newConfig.minAccuracy
    }

    /**
     * Only the first state and STILL to non-STILL changes, in either direction, return true.
     * Example: WALKING to DRIVING returns false, WALKING to STILL returns true.
     */
    private fun shouldSwitchMotionInstance(newState: MotionState): Boolean {
        val current = this.motionState

        if (current == null) {
            return true
        }

        if (newState == current) {
            return false
        }
        //从静止到移动，或者从移动到静止，都切换
        if (current == MotionState.STILL && newState != MotionState.STILL) {
            return true
        }
        if (current != MotionState.STILL && newState == MotionState.STILL) {
            return true
        }
        return false
    }

    @SuppressLint("MissingPermission")
    private fun startHighFreqUpdates() {
        // The sample list, counter and fix flag are reset so a new fix phase starts from nothing.
        samples.clear()
        sampleCount = 0  // 重置采样计数器
        gpsFixed = false
        timeoutRunnable = Runnable { onFixTimeout() }
        // The timeout is posted before the GPS request, so finishFix still runs after 30 s even if
        // the request throws.
        timeoutHandler.postDelayed(timeoutRunnable!!, fixTimeoutMill)
        try {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000L,
                0f,
                highFreqListener,
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            Log.e(tag, "========requestGpsUpdates=========", e)
        }
    }

    /**
     * 请求 WIFI和移动网络定位更新
     */
    @SuppressLint("MissingPermission")
    private fun requestNetworkUpdates() {
        try {
            // Network updates every 15 s or 10 m. GPS is requested right after, so if this call
            // throws, GPS is not requested either.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                15000L,
                10f,
                networkListener,
                Looper.getMainLooper()
            )
            requestGpsUpdates()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "========requestNetworkUpdates=========", e)
        }
    }

    private fun isSignificantMove(newLoc: Location): Boolean {
        // With no GPS location yet, any network fix counts as significant.
        val last = lastLocation ?: return true
        // The age is measured from the stored fix's timestamp. Example: with 15 000 ms and 15 m, a
        // fix 20 s old is significant; one 8 s old and 10 m away is not.
        val timeDelta = System.currentTimeMillis() - last.time
        val distance = newLoc.distanceTo(last)
        //超过配置的时间后更新，或者位移超过阈值，都切换
        if (timeDelta > config.significantTime || distance > config.significantDistance) {
            return true
        }
        return false
    }


    /******************************end********************************************/
    override fun onCreate() {
        super.onCreate()
        // These lateinit fields must be set here before onStartCommand uses them.
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        keepAliveManager = KeepAliveManager(this)
        motionStateDetector2 = MotionDetector(this)
    }

    /**
     * 开启前台服务定位
     */
    private fun startForegroundNotification() {
        try {
            var content = buildNotificationText()
            val activityIntent = NotificationHelper.pendingReturnApp(this)
            // From Android Q on, the location foreground type is passed; a failure is only logged,
            // and tracking continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(19, NotificationHelper.build(this, content, activityIntent, true), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(19, NotificationHelper.build(this, content, activityIntent, true))
            }
        } catch (e: Exception) {
            Log.e(tag, "前台服务定位开启失败======：$e")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        startForegroundNotification()
        // Missing intent or extras default to false.
        immediateStart = intent?.extras?.getBoolean("immediate-start") ?: false
        val recording = TrackManager.isRecording()
        Log.e(tag, "==onStartCommand==recording=$recording===${TrackingState.currentRecord()?.uuid}")
        if (TrackManager.isRecording()) {
            startTracking()
        } else {
            stopRecording()
            stopSelf()
        }
        // The flag is read once before start or stop, so the return value matches the branch
        // taken.
        return if (recording) {
            START_STICKY  // 正在录制时,如果服务被系统回收了也会默认重启,保证服务的active状态
        } else {
            START_NOT_STICKY  // 未录制时,如果服务被系统回收就不需要恢复
        }
    }

    private fun startRecording() {
        getTrackController().start()
    }

    private fun startTracking() {
        // The high-frequency fix phase starts first; the listeners registered below act only after
        // gpsFixed becomes true.
        startHighFreqUpdates()
        keepAliveManager.addOnScreenStateListener(object : KeepAliveManager.OnScreenStateListener {
            override fun onScreenStateChanged(screenOn: Boolean) {
                if (!screenOn) {
                    ScreenKeepAliveManager.getInstance().onScreenOff(applicationContext)
                } else {
                    ScreenKeepAliveManager.getInstance().onScreenOn()
                }
                if (gpsFixed) {
                    requestGpsUpdates()
                }
            }
        })
        keepAliveManager.start()

        motionStateDetector2.setMotionStateListener(object : MotionDetector.MotionStateListener {
            override fun onMotionStateChanged(state: MotionState) {
                moving = state != MotionState.STILL
                // Every non-STILL state is collapsed to WALKING, so only still/moving transitions
                // reach shouldSwitchMotionInstance.
                val d: MotionState = if (moving) MotionState.WALKING else MotionState.STILL
                if (gpsFixed && shouldSwitchMotionInstance(d)) {
                    this@XTrackingService2.motionState = d
                    TrackUtil.enqueueLog(
                        LocationLog.buildLocationLog("运动状态：${getMotionLabelInstance()}")
                    )
                    requestGpsUpdates()
                }
            }
        })
        ComponentEnabler.enable(this, TrackingRemindAlarmReceiver::class.java)

        startRecording()
        updateNotification()
        schedulePeriodicTask()
    }

    private fun schedulePeriodicTask() {
        // The runnable is created only once. Removing it before posting keeps repeated calls from
        // queuing two ticks.
        if (periodicTask == null) {
            periodicTask = object : Runnable {
                override fun run() {
                    TrackManager.onPeriodicTick()
                    updateNotification()
                    // The next tick is queued before the location work below, so the cycle
                    // continues every 15 s until stopRecording clears the handler.
                    periodicHandler.postDelayed(this, 15000L) // 每15秒执行一次

                    LastLocationProvider.getCurrentLocation()?.let {
                        TaskDispatcher.dispatch(0) {
                            recordLocation(it, LocationSource.GPS)
                        }
                        SyncManager.sync()
                    }
                }
            }
        }
        periodicTask?.let {
            periodicHandler.removeCallbacks(it)
            periodicHandler.postDelayed(it, 15000L)
        }
    }

    private fun getMotionLabelInstance(): String {
        // A null motion state is labelled as still.
        val state  = motionState?:MotionState.STILL
        return when (state) {
            MotionState.STILL -> "静止"
            MotionState.WALKING -> "步行"
            MotionState.RUNNING -> "跑步"
            MotionState.CYCLING -> "骑自行车"
            MotionState.E_CYCLING -> "骑电动自行车"
            MotionState.DRIVING -> "驾车"
        }
    }

    private fun recordLocation(loc: Location, source: LocationSource) {
        TrackManager.addLocation(
            loc,
            source,
            motionState?:MotionState.STILL
        )
    }

    /**
     * Every location listener is removed, and all three handlers are cleared of tasks before the
     * track controller stops. This also runs when a start command arrives while nothing is
     * recording.
     */
    private fun stopRecording() {
        onStopHook()
        cancelAlarm()
        removeHighFreqUpdates()
        removeNetworkUpdates()
        removeGpsUpdates()
        motionStateDetector2.stop()
        timeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        timeoutRunnable = null
        timeoutHandler.removeCallbacksAndMessages(null)
        mainHandlerTask?.let { mainHandler.removeCallbacks(it) }
        mainHandlerTask = null
        mainHandler.removeCallbacksAndMessages(null)
        periodicTask?.let { periodicHandler.removeCallbacksAndMessages(it) }
        periodicTask = null
        periodicHandler.removeCallbacksAndMessages(null)
        getTrackController().stop()
    }

    protected open fun onStopHook() {}

    private fun estimateSpeed(me: Location) {
        val ts = System.currentTimeMillis()
        var newSpeed = me.speed
        val prev = lastLocation
        // A valid reported speed (zero or more) is used as is. A negative or NaN speed is
        // recomputed only when a previous fix and time exist; otherwise it is passed on unchanged.
        if (!(newSpeed >= 0) && prev != null && lastFixTime > 0) {
            val dt = (ts - lastFixTime) / 1000f
            newSpeed = -1f
            // Only gaps between 0.5 s and 10 s are used. Example: dt 2 s and 20 m gives 10 m/s;
            // 150 m exceeds the 111 m cap, so the speed stays -1 and a jump is logged.
            if (dt > 0.5f && dt < 10f) {
                val d = me.distanceTo(prev)
                val maxPossibleDistance = 55.5f * dt
                if (d <= maxPossibleDistance) {
                    newSpeed = d / dt
                } else {
                    Log.w(
                        tag,
                        "位置跳变检测: 距离=${String.format("%.2f", d)}m, 时间=${
                            String.format(
                                "%.1f",
                                dt
                            )
                        }s, 最大可能距离=${String.format("%.2f", maxPossibleDistance)}m"
                    )
                }
            }
        }
        // lastLocation here is still the previous fix, because onGpsLocation updates it only after
        // this call.
        motionStateDetector2.updateSpeed(newSpeed, lastLocation)
    }

    private fun updateNotification() {
        var content = buildNotificationText()
        val activityIntent = NotificationHelper.pendingReturnApp(this)
        NotificationHelper.notify(this, 19, NotificationHelper.build(this, content, activityIntent, true))
    }

    override fun onDestroy() {
        // The foreground notification is removed and everything is torn down before the platform
        // destroy. A still-set recording flag is treated as an abnormal end, and a restart is
        // requested.
        stopForeground(true)
        stopRecording()
        keepAliveManager.stop()
        onStopHook()
        cancelAlarm()
        super.onDestroy()
        if (TrackingState.isRecording()) {//异常停止
            TrackUtil.enqueueLog(LocationLog.buildLocationLog("异常：XTrackingService异常结束"))
            ServiceUtil.sendRestartBroadcast(applicationContext)
        }
    }

    private fun finishFix() {
        // Sorted ascending by accuracy radius. processFix records and keeps only its second
        // argument, so here that is the best sample.
        val sorted = samples.sortedWith(AccuracyComparator)
        if (sorted.size >= 2) processFix(sorted[1], sorted[0]) else {
            // With a single sample it serves as both points. The last known location is consulted
            // only when no sample exists.
            if (samples.isNotEmpty()) {
                val loc = samples.first()
                processFix(loc, loc)
            } else
            LastLocationProvider.getBestLastLocation(locationManager)?.let {
                // The 22 m limit matches the sample filter in onHighFreqLocation. A worse or
                // missing last location ends the phase without recording a point.
                if (it.accuracy < 22) processFix(it, it) else {
                    gpsFixed = true
                    removeHighFreqUpdates()
                    requestNetworkFallback()
                }
            } ?: run {
                gpsFixed = true
                removeHighFreqUpdates()
                requestNetworkFallback()
            }
        }
    }

    private fun processFix(locA: Location, locB: Location) {
        // The fix phase ends here: sampling stops, the pending timeout is cancelled, and network
        // plus motion-based GPS updates begin.
        gpsFixed = true
        removeHighFreqUpdates()
        recordLocation(locB, LocationSource.GPS)
        lastLocation = locB
        // The fix's own timestamp is used, so estimateSpeed's interval after an initial fix counts
        // from when the point was measured.
        lastFixTime = locB.time
        timeoutRunnable?.let { timeoutHandler.removeCallbacks(it) }
        requestNetworkFallback()
    }

    private fun pickBestPair() {
        // 找到所有距离大于5米的点对，并选择其中精准度总和最好的一对
        var best: Pair<Location, Location>? = null
        var bestDistance = 0f
        var bestScore = Float.MAX_VALUE  // 越小越好（精准度之和）

        for (i in samples.indices) {
            for (j in i + 1 until samples.size) {
                val p1 = samples[i]
                val p2 = samples[j]
                val distance = p1.distanceTo(p2)

                // 检查两个点之间的距离是否大于5米，且大于当前最佳点对的距离
                if (distance > bestDistance && distance > minPointDistance) {
                    val accuracySum = p1.accuracy + p2.accuracy

                    // 选择精准度总和最小的点对（精准度越好，值越小）
                    if (accuracySum < bestScore) {
                        bestScore = accuracySum
                        bestDistance = distance
                        best = p1 to p2

                    }
                }
            }
        }

        best?.let { (p1, p2) ->
            processFix(p1, p2)
        } ?: run { if (samples.isNotEmpty()) samples.removeAt(0) }
    }

    private fun buildConfig(): TrackingConfig {
        // A null motion state is set to WALKING here, which also changes the state used by
        // recordLocation and the notification label.
        if (motionState == null) {
            motionState = MotionState.WALKING
        }
        return when (motionState!!) {
            MotionState.STILL -> TrackingConfig().apply {
                gpsInterval = 60_000L
                significantTime = 15_000L
                gpsMinDistance = 10f
                significantDistance = 15f
            }

            else -> TrackingConfig().apply {
                gpsInterval = 5_000L
                significantTime = 15_000L
                gpsMinDistance = 4f
                significantDistance = 15f
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        if (TrackingState.isRecording()) {//异常停止
            TrackUtil.enqueueLog(LocationLog.buildLocationLog("异常：XTrackingService 被异常杀死"))
            // Besides the immediate restart broadcast, an exact alarm fires
            // RestarterLocationReceiver 10 s later, even in idle mode. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
            ServiceUtil.sendRestartBroadcast(this)
            /*-------注册RestarterLocationReceiver广播，尝试一定时间后启动服务--------*/
            val alarmMgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(this@XTrackingService2, RestarterLocationReceiver::class.java)
            intent.putExtra("service-running", true)
            val pi = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (System.currentTimeMillis() + 10000L), pi)
        }
        super.onTaskRemoved(rootIntent)
    }

    private fun buildNotificationText(): String = TrackManager.getCurrentTrack()?.let {
        val distanceStr =
            if (it.distance > 1000) (NumberUtils.format(
                it.distance / 1000, 2
            ) + "km") else (NumberUtils.format(
                it.distance, 0
            ) + "m")
        val duration = TrackingState.currentRecord()?.duration ?: 0L
        TimeUtils.getFitTimeSpan(duration, 0L, 4)
        // The record's duration is treated as seconds and converted to milliseconds before being
        // split into hours and minutes.
        val hms = duration * 1000
        val hour = TimeUtil.millisTo(hms, TimeUnit.HOURS)
        val minute = TimeUtil.millisTo(hms, TimeUnit.MINUTES)
        // The hour part appears only when it is positive; with no current track the text is empty.
        if (hour?.toLong()!! > 0) {
            "正在记录轨迹：里程" + distanceStr + ",历时" + hour + "小时" + minute + "分"
        } else {
            "正在记录轨迹：里程" + distanceStr + ",历时" + minute + "分"
        }
    } ?: ""

    @Subscribe
    fun onEvent(event: TrackingEvent) {
    }

    /**************绑定xxx服务连接****************/

    override fun onBind(intent: Intent?): IBinder? {
        // The returned binder reports liveness from the track controller through isAlive.
        return LocalBinder(XTrackingService::class.java.simpleName)
    }

    inner class LocalBinder(private val serviceName: String) : RemoteServiceStub() {
        override fun getServiceName(): String {
            return serviceName
        }

        override fun isAlive(): Boolean {
            return getTrackController().isAlive
        }
    }

    /**
     * 刷新数据
     */
    private fun onPeriodicCheck() {

    }

    private fun checkAndRefresh() {
        val now = System.currentTimeMillis()
        // Example: with a 10 000 ms threshold, a disconnect 4 s after the last refresh is ignored,
        // and one 12 s after runs the refresh and resets the clock.
        val isTimeout = now - lastRefreshTime > refreshThreshold
        if (isTimeout) {
            //服务已关闭，刷新数据
            onPeriodicCheck()
            lastRefreshTime = now
        }
    }

    /**
     * Sorts by accuracy radius in ascending order, so the most precise location comes first.
     */
    object AccuracyComparator : Comparator<Location> {
        override fun compare(a: Location, b: Location) = compareValues(a.accuracy, b.accuracy)
    }

}
