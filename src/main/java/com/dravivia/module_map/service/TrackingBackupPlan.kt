/*
 * Gives a default restart routine that first passes the shared 30-second throttle in
 * TrackingBackupScheduler, then starts the tracking service only when ServiceUtil reports it is
 * not running.
 */
package com.dravivia.module_map.service

import android.content.Context
import android.util.Log
import com.dravivia.module_map.util.ServiceUtil

/**
 * 服务保活计划
 */

interface TrackingBackupPlan {
    /**
     * 尝试重新启动 TrackingService
     *
     * 本方法会检查：
     * 1. 是否满足启动时间间隔限制（防止短期多次启动）。
     * 2. 如果当前服务未运行，才真正执行启动。
     */
    fun tryRestart(context: Context) {
        // A passing check stamps the time at once, so a start that later fails still uses up the
        // window.
        if (!TrackingBackupScheduler.allowRestart()){
            Log.e("TrackingBackupPlan","===tryRestartTrackingService 间隔太短 ")
            return
        }

        try {
            if (!ServiceUtil.isServiceRunning(context)) {
                ServiceUtil.startTrackingService(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TrackingBackupPlan","===tryRestartTrackingService Exception==", e)
        }
    }

}
