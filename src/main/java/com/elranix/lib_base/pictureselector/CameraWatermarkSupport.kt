package com.elranix.lib_base.pictureselector

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.watermark.WatermarkConfig
import app.watermark.ImageWatermark
import com.elranix.lib_base.util.CoordinateFormatter
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.util.WeakHashMap
import watermark.PermissionHandler

/**
 * Camera watermark for the selector's photos: the text comes from the PermissionHandler (time,
 * address, coordinates for the last known location), ImageWatermark draws it with the
 * WatermarkConfig. The selector calls back after each shot; without a handler, a config or an
 * image nothing is drawn and the photo stays as it is.
 */
private class CameraWatermarkListener : OnBitmapWatermarkEventListener {
    var config: WatermarkConfig? = null
    var handler: PermissionHandler? = null

    override fun onAddBitmapWatermark(
        context: Context,
        srcPath: String?,
        mimeType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val textHandler = handler
        val watermarkConfig = config
        if (srcPath == null || textHandler == null || watermarkConfig == null || !PictureMimeType.isHasImage(mimeType)) {
            call?.onCallback(srcPath, null)
            return
        }
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val text = textHandler.buildWatermarkText(context, srcPath, CoordinateFormatter.getFilteredLastLocation())
            val out = if (text.isNullOrEmpty()) null else ImageWatermark.addWatermark(context, srcPath, text, watermarkConfig)
            mainHandler.post { call?.onCallback(srcPath, out) }
        }.start()
    }
}

// One listener per selection model, registered with the model the first time either setter runs.
private val listeners = WeakHashMap<Any, CameraWatermarkListener>()

private fun listenerOf(model: Any, register: (CameraWatermarkListener) -> Unit): CameraWatermarkListener =
    synchronized(listeners) {
        listeners.getOrPut(model) { CameraWatermarkListener().also(register) }
    }

fun PictureSelectionModel.setCameraWatermarkConfig(config: WatermarkConfig?): PictureSelectionModel {
    listenerOf(this) { setAddBitmapWatermarkListener(it) }.config = config
    return this
}

fun PictureSelectionModel.setCameraWatermarkInterceptor(handler: PermissionHandler?): PictureSelectionModel {
    listenerOf(this) { setAddBitmapWatermarkListener(it) }.handler = handler
    return this
}

fun PictureSelectionCameraModel.setCameraWatermarkConfig(config: WatermarkConfig?): PictureSelectionCameraModel {
    listenerOf(this) { setAddBitmapWatermarkListener(it) }.config = config
    return this
}

fun PictureSelectionCameraModel.setCameraWatermarkInterceptor(handler: PermissionHandler?): PictureSelectionCameraModel {
    listenerOf(this) { setAddBitmapWatermarkListener(it) }.handler = handler
    return this
}
