/*
 * Wraps the APM SDK's two-step startup: initPreStart supplies the application, credentials and the
 * crash, memory, remote-log and performance components, and start, which takes no options, runs
 * afterwards. Both steps log any exception under TAG instead of rethrowing, so a failed setup
 * never stops app startup.
 */
package com.elranix.lib_base.util

import android.app.Application
import android.util.Log
import com.aliyun.emas.apm.Apm
import com.aliyun.emas.apm.ApmOptions
import com.aliyun.emas.apm.crash.ApmCrashAnalysisComponent
import com.aliyun.emas.apm.mem.monitor.ApmMemMonitorComponent
import com.aliyun.emas.apm.performance.ApmPerformanceComponent
import com.aliyun.emas.apm.remote.log.ApmRemoteLogComponent

object ApmHelper {
    const val TAG = "AliApmUtil"

    fun initPreStart(application: Application, appKey: String, appSecret: String, rsaPublicKey: String) {
        try {
            // The channel is the package name, and debug output is turned off.
            Apm.preStart(
                ApmOptions.Builder()
                    .setApplication(application)
                    .setChannel(application.packageName)
                    .setAppKey(appKey)
                    .setAppSecret(appSecret)
                    .setAppRsaSecret(rsaPublicKey)
                    .addComponent(ApmCrashAnalysisComponent::class.java)
                    .addComponent(ApmMemMonitorComponent::class.java)
                    .addComponent(ApmRemoteLogComponent::class.java)
                    .addComponent(ApmPerformanceComponent::class.java)
                    .openDebug(false)
                    .build()
            )
        } catch (e: Exception) {
            Log.e(TAG, "====preStart===", e)
        }
    }

    fun start() {
        try {
            Apm.start()
        } catch (e: Exception) {
            Log.e(TAG, "====start===", e)
        }
    }
}
