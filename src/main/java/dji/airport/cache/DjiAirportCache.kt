/*
 * Caches per-tenant drone camera lists in MMKV and counts down to an automatic release of drone
 * control authority. startAutoRelease stores the request and launches an AutoReleaseThread on
 * XExecutor; calls made while that thread is counting only reset the countdown to 60 and swap the
 * DTO. Each thread keeps the generation it was created under, and resetControl bumps it so running
 * threads exit without releasing. A successful release overwrites that drone's cached cameras with
 * an empty string.
 */
package dji.airport.cache

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.executor.XExecutor
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlDTO
import com.dravivia.module_dji_airport.apibean.DjiAirportDroneControlVO
import com.dravivia.module_dji_airport.provider.DjiAirportRepo

/**
 * 机场缓存管理
 */
object DjiAirportCache {

    val tag = "DjiAirportCacheMgr"

    /**
     * Reads what saveDroneCameras wrote under the same tenant-and-serial key; a null parse result
     * gives a new empty list.
     */
    fun getCachedCameras(droneSn: String): MutableList<String> {
        val key = "${UserCache.tenantId}_$droneSn"
        return JsonUtils.fromJsonList(MmkvStore.getString(key), String::class.java)
                ?: mutableListOf()
    }

    fun isControlGranted(): Boolean {
        return DjiAirportCache.controlState == 1
    }

    @Volatile
    private var countdown: Int = 60
    @Volatile
    private var isReleasing: Boolean = false
    private var droneControlDto: DjiAirportDroneControlDTO? = null
    /**
     * Bumped by resetControl; a thread whose captured value no longer matches stops counting and
     * sends no release.
     */
    @Volatile
    private var generation: Int = 0

    @Synchronized
    fun resetControl() {
        generation += 1
        countdown = 60
        droneControlDto = null
        isReleasing = false
    }

    fun saveDroneCameras(droneSn: String, camerasJson: String) {
        // Empty serials are skipped, so no key made of the tenant id and a bare underscore is
        // written.
        if (TextUtils.isEmpty(droneSn)) return
        Log.e(tag, "====saveDroneCameras==$camerasJson")
        val key = "${UserCache.tenantId}_$droneSn"
        MmkvStore.put(key, camerasJson)
    }

    var droneControlVo: DjiAirportDroneControlVO? = null
    var controlState: Int? = null

    @Synchronized
    fun startAutoRelease(params: DjiAirportDroneControlDTO) {
        // Resetting on every call makes the release fire about 60 one-second ticks after the
        // latest call, using the latest params.
        countdown = 60
        droneControlDto = params
        if (isReleasing) return
        isReleasing = true
        XExecutor.execute(0, AutoReleaseThread())
    }

    class AutoReleaseThread : Runnable {
        private val gen = generation

        override fun run() {
            while (gen == generation && isReleasing && countdown > 0) {
                SystemClock.sleep(1000)
                // Rechecking generation under the lock keeps a stale thread from decrementing the
                // countdown of a newer cycle.
                synchronized(DjiAirportCache) { if (gen == generation) countdown -= 1 }
                Log.e(tag, "=====AutoReleaseControlAuthThread run======")
            }
            // Taking the DTO and clearing isReleasing in one locked step lets a reset cancel the
            // release, and lets the next startAutoRelease start a new thread.
            val dto = synchronized(DjiAirportCache) {
                val d = droneControlDto
                if (gen == generation && isReleasing && d != null) { isReleasing = false; d } else null
            }
            if (dto != null) {
                DjiAirportRepo().releaseDroneControlAuth(dto)
                        .compose(RxSchedulerUtil.applyIoIoTransformer())
                        .subscribe(ReleaseControlCallback().apply { releasedSn = dto.droneSn })
            }
        }

        class ReleaseControlCallback : ApiObserver<BaseBean<Void>>() {
            var releasedSn: String? = null

            override fun onFailed(message: String?, code: Int?) {
            }

            override fun onSuccess(result: BaseBean<Void>) {
                if (result.ok()) {
                    val droneSn = releasedSn ?: ""
                    saveDroneCameras(droneSn, "")
                }
            }
        }
    }
}
