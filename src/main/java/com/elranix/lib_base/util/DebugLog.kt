/*
 * Writes error-level logcat messages only while the mutable enabled flag is true.
 */
package com.elranix.lib_base.util

import android.util.Log

object DebugLog {
    var enabled = true
    fun logIfEnabled(tag: String, msg: String) {
        if (enabled) {
            Log.e(tag, msg)
        }
    }
}
