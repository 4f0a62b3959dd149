package com.elranix.lib_base.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Unregisters the launcher, if one is set, when its owner is destroyed. */
class NullableLauncherObserver : LifecycleEventObserver {

    var launcher: ActivityResultLauncher<Any>? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A launcher that was never assigned is skipped here instead of throwing at destroy.
            launcher?.unregister()
        }
    }
}
