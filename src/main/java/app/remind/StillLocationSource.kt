/*
 * Keeps its own GPS and network location listeners on the main looper and stores the latest fix
 * from each as a LocSnapshot for the stay checks. start registers whichever providers are enabled
 * and records start times. Once ten minutes have passed since the last registration,
 * reRegisterStale rebuilds a GPS listener that has gone silent or was never set, and adds a
 * missing network listener. stop removes both listeners and clears all state, so the two getters
 * return null until a fix arrives after the next start.
 */
package app.remind

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.elranix.lib_base.remind.LocSnapshot
import com.elranix.lib_base.remind.RemindConfig
import androidx.core.content.ContextCompat

/**
 * 独立定位源
 *
 * 单独拉起 GPS/Network 位置监听，保存最近一次定位快照，作为滞留判定的数据源。
 */
internal object StillLocationSource {

    /** 最近一次 GPS 定位快照（置空表示未采集）*/
    @Volatile
    private var lastGpsFix: LocSnapshot? = null

    /** 最近一次 Network 定位快照 */
    @Volatile
    private var lastNetworkFix: LocSnapshot? = null

    /**
     * Elapsed-realtime of the last GPS callback; start seeds it with the start time, so GPS counts
     * as stale only 10 minutes after start even if no fix ever came.
     */
    @Volatile
    private var lastGpsFixTime: Long = 0L

    /**
     * Elapsed-realtime of the last registration; it gates reRegisterStale to at most one rebuild
     * per 10 minutes.
     */
    private var lastRegisterTime: Long = 0L

    /**
     * Set at the end of any start that obtained a LocationManager, even when zero providers
     * registered, so reRegisterStale can add them later; cleared by stop.
     */
    private var active = false

    /**
     * The manager and both listener instances are kept so that stop and reRegisterStale can remove
     * exactly the listeners that were registered.
     */
    private var locationManager: LocationManager? = null
    private var gpsListener: LocationListener? = null
    private var networkListener: LocationListener? = null

    // ── 只读查询 ──────────────────────────────────────────────

    /** 获取最近一次 GPS 定位快照，未采集返回 null */
    fun getGpsSnapshot(): LocSnapshot? = lastGpsFix

    /** 获取最近一次 Network 定位快照，未采集返回 null */
    fun getNetworkSnapshot(): LocSnapshot? = lastNetworkFix

    /**
     * 自愈检查：距上次注册满 10 分钟后，GPS 断供超过 10 分钟或未注册时重注册 GPS，
     * NETWORK 未注册时补注册。
     */
    fun reRegisterStale() {
        if (!active) return
        val lm = locationManager ?: return
        val now = SystemClock.elapsedRealtime()

        // Example: registered at 1,000,000 ms, a check at 1,500,000 ms sees 500,000 and does
        // nothing; at 1,600,000 ms it sees 600,000 and proceeds.
        if (now - lastRegisterTime >= 600_000) {
            //满10分钟后，开始重注册
            var rebuilt = false
            val intervalMs = RemindConfig.getInstance().stillSampleIntervalMs
            val looper = Looper.getMainLooper()
            var logMsg = ""
            // ── GPS provider：两种情况 ───────────────────────────────
            // (a) 补注册：GPS 已开启但未注册监听
            // (b) 重注册：GPS 断供 10 分钟以上，移除旧监听后重新注册
            val gpsProviderEnabled = try {
                lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Throwable) { false }
            // Example: last GPS fix at 2,000,000 ms and now 2,700,000 ms gives 700,000 > 600,000,
            // so the listener is rebuilt and the log reports 700,000 / 60000 = 11 minutes.
            val gpsStale = now - lastGpsFixTime > 600_000
            // If the GPS provider is disabled, nothing is registered and any old listener is left
            // in place.
            if (gpsProviderEnabled && (gpsStale || gpsListener == null)) {
                // 1. 移除旧监听
                gpsListener?.let { old ->
                    try { lm.removeUpdates(old) } catch (e: Throwable) {}
                }
                // 2. 重注册
                val gpsL = LocationListener { loc -> onGpsUpdate(loc) }
                try {
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0f, gpsL, looper)
                    // lastGpsFixTime is not reset here, so a rebuilt listener that still receives
                    // no fix is rebuilt again at the next 10-minute check.
                    gpsListener = gpsL
                    rebuilt = true
                    logMsg += "${if (gpsStale) "GPS断供${(now - lastGpsFixTime)/60000}分钟重注册 " else "GPS补注册 "}"
                } catch (e: Exception) {
                    Log.e("StillLocationSource", "自愈：GPS 重注册失败", e)
                }
            }
            // ── Network provider：检查是否已漏注册，仅补注册 ─────────
            val networkProviderEnabled = try {
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (e: Throwable) { false }
            // Network is only added when missing; an existing network listener is never replaced,
            // however long it has been silent.
            if (networkProviderEnabled && networkListener == null) {
                val netL = LocationListener { loc -> onNetworkUpdate(loc) }
                try {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, intervalMs, 0f, netL, looper)
                    networkListener = netL
                    rebuilt = true
                    logMsg += "NETWORK补注册 "
                } catch (e: Exception) {
                    Log.e("StillLocationSource", "自愈：NETWORK 补注册失败", e)
                }
            }
            // lastRegisterTime advances only when something was registered, so if nothing needed
            // rebuilding, every later call past the 10-minute mark checks the providers again.
            if (rebuilt) {
                lastRegisterTime = now
                Log.w("StillLocationSource", "定位源自愈：${logMsg}")
            }
        }
    }

    // ── 生命周期 ───────────────────────────────────────────────

    /**
     * 启动独立定位源：注册 GPS + Network 位置监听。
     *
     * @param context 用于取 LocationManager / 校验定位权限
     */
    fun start(context: Context) {
        if (active) {
            Log.d("StillLocationSource", "start 忽略：独立定位源已在运行")
            return
        }
        // 双权限 OR：FINE 或 COARSE 任一已授权即可。
        if (!hasLocationPermission(context)) {
            Log.w("StillLocationSource", "无定位权限（FINE/COARSE 均未授权），滞留判定的独立定位源不启动")
            return
        }

        val lm = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (lm == null) {
            Log.w("StillLocationSource", "取不到 LocationManager，独立定位源不启动")
            return
        }

        val intervalMs = RemindConfig.getInstance().stillSampleIntervalMs
        val looper = Looper.getMainLooper()

        val gpsL = LocationListener { loc -> onGpsUpdate(loc) }
        val netL = LocationListener { loc -> onNetworkUpdate(loc) }

        // Used only for the log; a count of zero still leaves the source active.
        var registered = 0

        // Each provider is tried in its own block, so a SecurityException or other failure on GPS
        // still lets network register.
        try {
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0f, gpsL, looper)
                gpsListener = gpsL
                registered++
            } else {
                Log.w("StillLocationSource", "GPS_PROVIDER 未开启，仅订阅 NETWORK")
            }
        } catch (e: SecurityException) {
            Log.e("StillLocationSource", "GPS 订阅被拒绝（权限被收回）", e)
        } catch (e: Exception) {
            Log.e("StillLocationSource", "GPS 订阅失败", e)
        }

        try {
            if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, intervalMs, 0f, netL, looper)
                networkListener = netL
                registered++
            } else {
                Log.w("StillLocationSource", "NETWORK_PROVIDER 未开启，仅订阅 GPS")
            }
        } catch (e: SecurityException) {
            Log.e("StillLocationSource", "NETWORK 订阅被拒绝（权限被收回）", e)
        } catch (e: Exception) {
            Log.e("StillLocationSource", "NETWORK 订阅失败", e)
        }

        locationManager = lm
        active = true
        // Seeding both clocks with the current time delays the first self-heal by 10 minutes.
        lastGpsFixTime = SystemClock.elapsedRealtime()
        lastRegisterTime = SystemClock.elapsedRealtime()
        Log.i("StillLocationSource", "独立定位源已启动：注册 ${registered} 个 provider，采样间隔 ${intervalMs / 1000}s")
    }

    /**
     * 停止独立定位源：注销位置监听，清空快照与计时。
     */
    fun stop() {
        if (!active) return
        active = false
        val lm = locationManager
        gpsListener?.let { old ->
            try { lm?.removeUpdates(old) } catch (e: Throwable) {}
        }
        networkListener?.let { old ->
            try { lm?.removeUpdates(old) } catch (e: Throwable) {}
        }
        gpsListener = null
        networkListener = null
        locationManager = null
        // Clearing the snapshots makes both getters return null until a new fix arrives after the
        // next start.
        lastGpsFix = null
        lastNetworkFix = null
        lastGpsFixTime = 0L
        lastRegisterTime = 0L
        Log.i("StillLocationSource", "独立定位源已停止")
    }

    // ── 监听 ──────────────────────────────────────────────────

    private fun hasLocationPermission(context: Context): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        return fine || coarse
    }

    private fun onGpsUpdate(location: Location) {
        // Only GPS callbacks refresh this clock, so network fixes never keep GPS from counting as
        // stale.
        lastGpsFixTime = SystemClock.elapsedRealtime()

        lastGpsFix = toSnapshot(location, "gps")
    }

    /**
     * Both handlers build snapshots through toSnapshot. It stores the arrival time from
     * elapsedRealtime and the fix's own time converted from nanoseconds to milliseconds
     * (5,000,000,000 ns becomes 5,000 ms), so a consumer can tell how old the fix already was when
     * it arrived.
     */
    private fun onNetworkUpdate(location: Location) {
        lastNetworkFix = toSnapshot(location, "network")
    }

    // ── 快照 ──────────────────────────────────────────────────

    private fun toSnapshot(location: Location, provider: String): LocSnapshot = LocSnapshot(
        latitude = location.latitude,
        longitude = location.longitude,
        accuracy = location.accuracy,
        provider = provider,
        arrivalElapsedMs = SystemClock.elapsedRealtime(),
        fixElapsedMs = location.elapsedRealtimeNanos / 1_000_000L,
    )
}
