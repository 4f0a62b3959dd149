/*
 * Holds one shared download's state in companion fields, where an id of 0 means no download is
 * tracked. reset cancels the timer, closes the cursor, removes the download from DownloadManager
 * and zeroes the id, so a second reset skips the removal.
 */
package com.elranix.lib_base.util

import android.app.DownloadManager
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.Timer

class DownloadHelper {
    companion object {
        private var downloadManager: DownloadManager? = null
        private var timer: Timer? = null
        private var downloadId: Long = 0
        private var cursor: Cursor? = null
        private var downloadPath: String = ""
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        private val weakReferences: ArrayList<WeakReference<Any>> = arrayListOf()

        fun removeDownload() {
            try {
                if (downloadId != 0L) {
                    downloadManager?.remove(downloadId)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        fun reset() {
            timer?.cancel()
            cursor?.close()
            removeDownload()
            downloadId = 0
        }
    }
}
