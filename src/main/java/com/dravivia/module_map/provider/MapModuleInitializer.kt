/*
 * Reports the toggle as checked only while a tracking session is started and has a UI model.
 * Toggling sends a restart broadcast when a session is started but the tracking service is not
 * running, and otherwise does nothing.
 */
package com.dravivia.module_map.provider

import android.content.Context
import app.mapmark.ToggleControl
import app.tracking.TrackingSession
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.UserCache
import com.dravivia.module_map.util.ServiceUtil

class MapModuleInitializer : ToggleControl {
    override val isChecked: Boolean get() {
        return TrackingSession.isStarted() && TrackingSession.getTrackingUiModel() != null
    }

    override fun toggle() {
        UserCache.instance
        if (TrackingSession.isStarted()) {
            if (!ServiceUtil.isServiceRunning(appContext)) {
                ServiceUtil.sendRestartBroadcast(appContext)
            }
        }

    }

    private val appContext: Context
        get() = Utils.getApp()
}
