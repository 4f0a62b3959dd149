/*
 * Runs a repeating task on the main looper that posts the app's foreground state, stamps the beat
 * time and passes it to TrackingSession. isAlive compares that stamp against timeoutMillis.
 * start() posts the first beat and stop() removes the pending one.
 */
package com.dravivia.module_map.service

import android.os.Handler
import android.os.Looper
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.util.ActivityStackManager
import app.tracking.TrackingSession

/**
 * 周期性发送前台状态事件并记录心跳时间，用于判断服务是否存活
 */
class ForegroundHeartbeat(
    private val intervalMillis: Long = 5000L,
    private val timeoutMillis: Long = (intervalMillis * 1.5).toLong()
) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set at construction, so isAlive reads true for one timeout window even before start() runs.
     */
    private var lastBeatTime: Long = System.currentTimeMillis()
    private var heartbeatTask: Runnable? = null

    val isAlive: Boolean
        get() {
            val now = System.currentTimeMillis()
            // With the defaults of 5000 and 7500, a beat at t=0 keeps this true until t=7500, so
            // one late beat is tolerated.
            return now - lastBeatTime < timeoutMillis
        }


    fun start() {
        heartbeatTask = object : Runnable {
            override fun run() {

                LiveBusCenter.postAppRunForegroundEvent(ActivityStackManager.getInstance().isForeground())
                lastBeatTime = System.currentTimeMillis()
                TrackingSession.setHeartbeatTime(lastBeatTime)

                handler.postDelayed(this, intervalMillis)
            }
        }
        handler.post(heartbeatTask!!)
    }

    fun stop() {
        heartbeatTask?.let {
            handler.removeCallbacks(it)
        }
    }
}
