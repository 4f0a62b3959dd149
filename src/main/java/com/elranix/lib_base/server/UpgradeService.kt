/*
 * Started service that registers a DownloadBroadcast for DownloadManager completion once, then
 * passes the intent's url extra and an update title to ApkDownloadUtil.startUpdateDownload. The
 * receiver stays registered until onDestroy.
 */
package com.elranix.lib_base.server

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import com.elranix.lib_base.R
import com.elranix.lib_base.broadcast.DownloadBroadcast
import com.elranix.lib_base.util.ApkDownloadUtil

class UpgradeService : Service() {

    var downloadReceiver: DownloadBroadcast? = null


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadReceiver?.let { unregisterReceiver(it) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (downloadReceiver == null) {
            downloadReceiver = DownloadBroadcast()
            val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // API 33 added the registerReceiver overload that takes an export flag; older versions
            // only have the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(downloadReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(downloadReceiver, filter)
            }
        }
        // With START_STICKY the system may restart the service with a null intent, which then only
        // makes sure the receiver is registered.
        if (intent == null) return START_STICKY
        val url = intent.getStringExtra("url")
        ApkDownloadUtil.startUpdateDownload(baseContext,url,"更新${getResources().getString(R.string.app_name)}")
        return START_STICKY
    }
}
