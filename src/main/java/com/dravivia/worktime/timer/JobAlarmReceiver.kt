/*
 * On each alarm broadcast it calls SyncScheduler.setAlarm(true) and checks whether an upload is
 * due. On every syncInterval-th alarm it posts a start-sync event, but only once the user is
 * logged in and initialised. On every fifth call it asks the map provider to release its map.
 */
package com.dravivia.worktime.timer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.sync.SyncScheduler
import com.alibaba.android.arouter.launcher.ARouter
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.route.provider.IMapProvider
import com.elranix.lib_base.sync.SyncUploadManager

import com.elranix.lib_base.UserCache

class JobAlarmReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        SyncScheduler.setAlarm(true)
        SyncUploadManager.checkUploadIfDue()
        // Start a sync on every syncInterval-th alarm when syncing is possible
        if (++receiveCount > 0 && receiveCount.mod(syncInterval) == 0) {
            if (UserCache.isLoginSuccess() && UserCache.isInitSuccess()) {
                // The count resets only when a sync starts; otherwise it keeps rising, so with an
                // interval of 5 the next try comes at 10.
                receiveCount = 0
                LiveBusCenter.postStartSyncEvent()
            }
        }

        refreshMapProvider()
    }

    var mapRefreshCount = 0
    fun refreshMapProvider() {
        //定时清理地图
        mapRefreshCount++
        if (mapRefreshCount != 0 && mapRefreshCount % 5 == 0) {
            mapRefreshCount = 0
            ARouter.getInstance().build("/map/provider").navigation()?.let {
                (it as IMapProvider).releaseMap()
            }
        }
        if (mapRefreshCount == Int.MAX_VALUE) {
            mapRefreshCount = 0
        }
    }

    companion object {
        var receiveCount = 0
        /**
         * This must not be zero, because mod by zero throws ArithmeticException.
         */
        var syncInterval = 5
    }
}
