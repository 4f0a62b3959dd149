package com.elranix.lib_base.pictureselector

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.elranix.lib_base.util.ImageCompressor
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

/**
 * Compresses the picked or shot images with ImageCompressor. Each source is reported under the
 * key the selector gave it (the file path, or the content uri's text); a null result keeps the
 * original, which is what ImageCompressor's fall-back (the input path) means.
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Decoding and writing bitmaps is slow, so it runs off the main thread; results go back on it.
        val handler = Handler(Looper.getMainLooper())
        Thread {
            for (uri in source) {
                val key = if (PictureMimeType.isContent(uri.toString())) uri.toString() else uri.path
                val out = ImageCompressor.compressImage(key)
                val result = if (out != null && out != key) out else null
                handler.post { call?.onCallback(key, result) }
            }
        }.start()
    }
}
