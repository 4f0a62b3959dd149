/*
 * Application base that exposes its running instance through a static field set in onCreate.
 */
package com.luck

import android.app.Application

open class AutoSizeBaseApp: Application() {
    companion object {
        lateinit var instance: AutoSizeBaseApp
    }

    val TAG: String = javaClass.simpleName

    override fun onCreate() {
        instance = this
        super.onCreate()
    }
}
