package com.elranix.lib_base.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

/**
 * 组件启用：turns a manifest component (e.g. a receiver) on, without killing the app.
 */
object ComponentEnabler {

    fun enable(context: Context, component: Class<*>) {
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context, component),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
