/*
 * Asks the system media scanner to rescan one path. Connecting starts at construction, the scan
 * runs once connected, and completion disconnects before the optional listener is notified.
 */
package media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/**
 * 媒体文件状态变更扫描
 */
class MediaFileScanner(
    context: Context?,
    private val path: String,
    private val listener: OnScanFinishListener?
) : MediaScannerConnection.MediaScannerConnectionClient {

    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        // A null MIME type leaves the scanner to work the type out from the file extension.
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri) {
        connection.disconnect()
        listener?.onScanFinish()
    }

    interface OnScanFinishListener {
        fun onScanFinish()
    }
}
