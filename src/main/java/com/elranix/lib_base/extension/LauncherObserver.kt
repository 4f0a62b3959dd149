/*
 * Lifecycle observer that releases an activity-result launcher on ON_DESTROY and ignores every
 * other event.
 */
package com.elranix.lib_base.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Unregisters the launcher when its owner is destroyed. */
class LauncherObserver :
    LifecycleEventObserver {

    /**
     * Must be assigned before the owner is destroyed, or reading it in onStateChanged throws.
     */
    lateinit var launcher: ActivityResultLauncher<Any>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.unregister()
        }
    }
}
