/*
 * Handles the sync alarm broadcast. It calls SyncScheduler.setAlarm(true), runs the throttled
 * upload check, and posts a start-sync event every syncEveryN broadcasts.
 */
package com.elranix.lib_base.sync.jobtimer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync.SyncScheduler
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.sync.SyncUploadManager

class JobAlarmReceiver : BroadcastReceiver() {

    companion object {
        var counter = 0
        var syncEveryN = 3
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        SyncScheduler.setAlarm(true)
        // 检查是否需要上传
        SyncUploadManager.checkUploadIfDue()
        counter++

        //每累加 syncEveryN 次，且登录和初始化成功时，触发一次同步
        if (counter > 0 && counter % syncEveryN == 0) {
            val userCache = UserCache
            if (userCache.isLoginSuccess() && userCache.isInitSuccess()) {
                counter = 0
                LiveBusCenter.postStartSyncEvent()
            }
        }
    }
}
