/*
 * Takes the media picked in the picture picker, checks each file on the IO dispatcher, and appends
 * the readable ones to the grid adapter as MediaBean items. The work runs on the fragment's
 * lifecycleScope. Paths that fail the check go into one toast. After all items are added, the
 * optional callback runs.
 */
package com.elranix.lib_base.base.callback

import androidx.lifecycle.lifecycleScope
import com.elranix.lib_base.adapter.GridImageSelectAdapter
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.util.FileUtils2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnGridImageResultCallback(
    private val itemAdapter: GridImageSelectAdapter,
    private val fragment: BaseFragment<*,*>,
    private val callback: (()->Unit)? = null
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
        // A null result returns before any coroutine starts, so there is no toast and no callback.
        result ?: return

        fragment.lifecycleScope.launch {
            // Filled only inside the IO block and read only after withContext returns, so every
            // write happens before the first read.
            val errFiles = mutableListOf<String>()
            // Resolve and check the selected files off the main thread
            val mediaBeans = withContext(Dispatchers.IO) {
                ArrayList<MediaBean>().apply {
                    result.forEach {
                        val path = FileUtils2.asPath(it.availablePath)
                        if (FileUtils2.isFileAccessible(path)) {
                            add(MediaBean(it.fileName, path, it.duration, it.mimeType))
                        } else {
                            // The toast lists the raw availablePath, not the converted path that
                            // failed the check.
                            errFiles.add(it.availablePath)
                        }
                    }
                }
            }
            if (errFiles.isNotEmpty()) {
                fragment.showToast("以下图片无法访问：$errFiles")
            }
            mediaBeans.forEach {
                itemAdapter.addData(it)
            }

            // Runs even when nothing was added, for example when every file failed the check.
            callback?.invoke()
        }
    }

    /**
     * Cancelling the picker leaves the adapter and callback untouched.
     */
    override fun onCancel() {
    }
}
