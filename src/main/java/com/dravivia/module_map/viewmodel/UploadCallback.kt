/*
 * Adapts FileUploadUtil's upload callback to two lambdas. On error it shows the message as a short
 * toast and then calls onFailure. On completion it passes the URL list to onSuccess. Progress
 * updates are ignored.
 */
package com.dravivia.module_map.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.util.FileUploadUtil

class UploadCallback(val onSuccess: (List<String>) -> Unit, val onFailure: () -> Unit) : FileUploadUtil.UploadUrlCallback {

  override fun onItemProgress(progress: Int) {
  }

  override fun onProgress(progress: Int) {
  }

  override fun onError(msg: String?) {
    ToastUtils.showShort(msg)
    onFailure.invoke()
  }

  override fun onComplete(urls: List<String>) {
    onSuccess.invoke(urls)
  }
}
