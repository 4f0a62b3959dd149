package com.elranix.lib_base.base

import android.app.Application
import android.os.StrictMode

/**
 * 调试工具，仅在 isDebug 时由 BaseApplication 初始化。
 * Written from its one caller: DebugTools.getInstance().init(application).
 */
class DebugTools private constructor() {

    private var initialized = false

    /**
     * Turns on StrictMode detection with log penalties, once per process.
     */
    @Synchronized
    fun init(application: Application) {
        if (initialized) return
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        initialized = true
    }

    companion object {
        private val sInstance by lazy { DebugTools() }

        @JvmStatic
        fun getInstance(): DebugTools = sInstance
    }
}
