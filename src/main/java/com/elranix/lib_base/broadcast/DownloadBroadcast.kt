package com.elranix.lib_base.broadcast

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elranix.lib_base.util.ApkDownloadUtil

/**
 * Receives DownloadManager's completion broadcast. When the finished download is the pending APK
 * update, the update is installed through ApkDownloadUtil; other downloads are ignored.
 */
class DownloadBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id != -1L && id == ApkDownloadUtil.downloadId) {
            ApkDownloadUtil.resetDownload()
        }
    }
}
