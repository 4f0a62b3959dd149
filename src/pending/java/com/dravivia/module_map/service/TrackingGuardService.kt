/*
 * Binds to XTrackingService and polls it every 10 seconds. When the binding is lost or the remote
 * side reports it is not alive, it attempts a restart. Its own ForegroundHeartbeat starts in
 * onCreate and is exposed to binding clients through TrackingWatcherStub. All restarts go through
 * throttledRestart, which allows one attempt per 10 seconds. That attempt starts tracking only
 * when TrackingSession says tracking has started but is not alive.
 */
package com.dravivia.module_map.service

import keepalive.IKeepAliveService
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.dravivia.module_map.util.ServiceUtil
import app.tracking.TrackingSession

//守护服务：绑定 XTrackingService 并定时检查其心跳，失效时尝试重新拉起。
class TrackingGuardService : Service() {

    /**
     * Assigned only in onServiceConnected and read only while bound is true.
     */
    private lateinit var trackingWatcher: IKeepAliveService
    private var bound = false

    /**
     * Time of the last restart attempt, not of a heartbeat; zero lets the first attempt through.
     */
    private var lastHeartbeatTime = 0L

    private val tracker by lazy {
        ForegroundHeartbeat()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun bindTrackingService() {
        try {
            Intent(
                this,
                XTrackingService::class.java
            ).let { bindService(it, connection, BIND_AUTO_CREATE) }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun checkHeartbeat() {
        if (!TrackingSession.isStarted()){
            return
        }
        // The unbind clears any leftover binding before bindService runs again; the caught
        // exception covers the case where nothing was bound.
        if (!bound) {
            Log.e("GuardianService", "===TrackingService not bound, trying to rebind...")
            try { unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // 说明服务没有被 bind，忽略即可
            }
            bindTrackingService()
        }else{
            try {
                // A false reply and a RemoteException from a dead binder both land in the catch,
                // so either leads to a throttled restart.
                if (!trackingWatcher.isAlive) {
                    throw RemoteException("TrackingService not responding")
                }
            } catch (e: Exception) {
                Log.e("GuardianService", "====TrackingService heartbeat failed", e)
                throttledRestart()
            }
        }

    }

    fun getTracker(): ForegroundHeartbeat {
        return tracker
    }

    fun restartBackup() {
        if (TrackingSession.isStarted() && !TrackingSession.isTrackingAlive()){
            ServiceUtil.startTrackingService(this)
        }
    }



    fun throttledRestart() {
        val now = System.currentTimeMillis()
        // Example: the first failure passes because the mark starts at zero. A failure 6 s later
        // is dropped and one at 11 s passes. The mark is set even when restartBackup does not
        // start anything.
        if (now - lastHeartbeatTime > 10_000) {
            restartBackup()
            lastHeartbeatTime = now
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            trackingWatcher = IKeepAliveService.ServiceStub.asInterface(binder)
            bound = true
        }

        // Clearing bound makes the next poll rebind, and a restart is also attempted at once.
        override fun onServiceDisconnected(name: ComponentName) {
            bound = false
            throttledRestart()
        }

        override fun onBindingDied(name: ComponentName) {
            bound = false
            throttledRestart()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind returns a new stub whose isAlive reports this service's own heartbeat.
        return TrackingWatcherStub(TrackingGuardService::class.java.simpleName).asBinder()
    }

    /**
     * 通用外部判断服务是否死亡
     */
    inner class TrackingWatcherStub(private val serviceName: String) :
        IKeepAliveService.ServiceStub() {
        override fun getServiceName(): String {
            return serviceName
        }

        override fun isAlive(): Boolean {
            return getTracker().isAlive
        }
    }

    override fun onCreate() {
        super.onCreate()
        getTracker().start()
        bindTrackingService()
        heartbeatTask = object : Runnable {
            override fun run() {
                checkHeartbeat()
                mainHandler.postDelayed(this, 10_000)
            }
        }
        mainHandler.post(heartbeatTask!!)
    }

    private var heartbeatTask: Runnable? = null

    /**
     * Both repeating tasks are removed before unbinding, so no poll can rebind during teardown.
     */
    override fun onDestroy() {
        getTracker().stop()
        heartbeatTask?.let {
            mainHandler.removeCallbacks(it)
        }
        try {
            unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // 说明服务没有被 bind，忽略即可
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {

    }
}
