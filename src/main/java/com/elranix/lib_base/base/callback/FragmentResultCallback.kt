/*
 * Receives the picture selector's result for a VideoAdapter. Each picked LocalMedia becomes a
 * MediaBean holding its file name, its path converted by FileUtils2.asPath, its duration and its
 * MIME type. The beans are appended in result order. A null result adds nothing, and cancelling
 * changes nothing.
 */
package com.elranix.lib_base.base.callback

import androidx.fragment.app.Fragment

import com.elranix.lib_base.adapter.VideoAdapter
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.FileUtils2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class FragmentResultCallback(
    private val itemAdapter: VideoAdapter,
    private val fragment: Fragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.let { mediaResult ->
            val newData = ArrayList<MediaBean>()
            mediaResult.forEach { localMedia ->
                val mediaData = MediaBean(
                    name = localMedia.fileName,
                    url = FileUtils2.asPath(localMedia.availablePath),
                    duration = localMedia.duration,
                    mimeType = localMedia.mimeType
                )
                // addData is called once per picked item rather than once for the whole batch.
                itemAdapter.addData(mediaData)
            }
        }
    }

    override fun onCancel() {}
}
