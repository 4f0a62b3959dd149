/*
 * Abstract hooks for upload events: start, progress with speed and byte counts, cancellation, and
 * failure with an optional message.
 */
package com.elranix.lib_base.server

import java.io.File

abstract class UploadCallback {

    abstract fun onStart(file: File, taskId: String?, url: String?)

    abstract fun onProgress(file: File, progress: Int,speed:Float,uploadByte:Long,filesize:Long)

    abstract fun onCancel(file: File)

    abstract fun onFailure(file:File, msg: String?)
}
