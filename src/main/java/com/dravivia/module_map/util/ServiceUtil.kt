/*
 * Helpers for the tracking service: a process-name lookup, a liveness check delegated to
 * TrackingSession, an explicit restart broadcast, and start and stop requests that both go through
 * startForegroundService with an extra flag. Each intent-sending helper catches its exceptions and
 * only reports them, so callers get no failure signal.
 */
package com.dravivia.module_map.util

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.tracking.TrackingSession
import com.dravivia.module_map.receiver.RestarterLocationReceiver
import com.dravivia.module_map.service.XTrackingService

object ServiceUtil {

    private val logTag = ServiceUtil::class.java.simpleName

    fun isProcessRunning(context: Context, processName: String): Boolean {
        // Exact match on process name; a null process list counts as not running.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = manager.runningAppProcesses
        if (runningProcesses != null) {
            for (process in runningProcesses) {
                if (process.processName == processName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * context is unused; the answer comes from TrackingSession alone.
     */
    fun isServiceRunning(context: Context): Boolean {
        // 🌟 调用 TrackingSession.isTrackingAlive() 检查执行状态
        return TrackingSession.isTrackingAlive()
    }

    fun sendRestartBroadcast(context: Context) {
        Log.d(logTag, "===轨迹记录服务被杀死，发送重启广播")
        try {
            // send an explicit intent to RestarterLocationReceiver
            val broadcastIntent = Intent(context, RestarterLocationReceiver::class.java)
            broadcastIntent.putExtra("service-running", true)
            // A failure to send is logged at debug level and not rethrown.
            context.sendBroadcast(broadcastIntent)
        } catch (e: Exception) {
            Log.d(logTag, "==restarterLocationReceiver  轨迹记录服务被杀死，发送重启广播 失败 ${e.message}")
        }
    }


    fun startTrackingService(context: Context) {
        try {
            val startIntent = Intent()
            startIntent.component = ComponentName(context, XTrackingService::class.java)
            startIntent.putExtra("immediate-start", true)
            // startForegroundService obliges the started service to call startForeground shortly
            // after.
            context.startForegroundService(startIntent) // 保持 startForegroundService
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(logTag, "=====startTrackingService  Exception====", e)

        }
    }

    fun stopTrackingService(context: Context) {
        try {
            val startIntent = Intent()
            startIntent.component = ComponentName(context, XTrackingService::class.java)
            startIntent.putExtra("immediate-stop", true)
            // Stopping is a start request carrying immediate-stop, so the service receives it
            // through its start path and the same foreground rule applies.
            context.startForegroundService(startIntent) // 使用 startForegroundService 启动服务来停止
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
