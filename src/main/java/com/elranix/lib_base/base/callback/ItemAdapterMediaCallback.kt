/*
 * Receives the picture selector's result for a MediaVideoAdapter. Each picked LocalMedia becomes a
 * MediaBean holding its file name, its path converted by FileUtils2.asPath, its duration and its
 * MIME type. The beans are appended in result order.
 */
package com.elranix.lib_base.base.callback

import com.elranix.lib_base.adapter.MediaVideoAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.FileUtils2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

class ItemAdapterMediaCallback(
    private val itemAdapter: MediaVideoAdapter,
    private val fragment: BaseFragment<*, *>
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result adds nothing, and cancelling changes nothing.
        result?.let { mediaResult ->
            val newData = ArrayList<MediaBean>()
            mediaResult.forEach { localMedia ->
                val mediaData = MediaBean(
                    name = localMedia.fileName,
                    url = FileUtils2.asPath(localMedia.availablePath),
                    duration = localMedia.duration,
                    mimeType = localMedia.mimeType
                )
                itemAdapter.addData(mediaData)
            }
        }
    }

    override fun onCancel() {}
}
