package com.lanlemex.species.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.util.FileUploadUtil

/**
 * Ignores progress and forwards the URLs on completion. On error it passes msg to ToastUtils.showShort,
 * then calls onFailure.
 */
internal class UploadListener(
    private val onUrls: (List<String>) -> Unit,
    private val onFailure: () -> Unit
) : FileUploadUtil.UploadUrlCallback {

    override fun onProgress(progress: Int) {}

    override fun onItemProgress(index: Int) {}

    override fun onComplete(fileUrlList: List<String>) {
        onUrls(fileUrlList)
    }

    override fun onError(msg: String?) {
        ToastUtils.showShort(msg)
        onFailure()
    }
}
