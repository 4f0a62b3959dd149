/*
 * Caches a fetched video monitor list as JSON in MMKV under a tenant-scoped key, then signals
 * completion. onComplete runs after every success and every failure. Non-ok responses are not
 * cached.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.UserCache
import facility.ui.VideoMonitorUiModel

/**
 * 监控列表回调
 * 
 * @param onComplete 完成回调
 */
class VideoMonitorListCallback(
    private val onComplete: () -> Unit
) : ApiObserver<BaseBean<List<VideoMonitorUiModel>>>() {

    override fun onFailed(message: String?, code: Int?) {
        // 完成加载，无论成功失败
        onComplete()
    }

    override fun onSuccess(t: BaseBean<List<VideoMonitorUiModel>>) {
        if (t.ok()) {
            // 根据tenantId生成用户key，保存本地缓存
            UserCache.run {
                // The tenant id prefix keeps each tenant's cached list separate, e.g. tenant 7
                // uses "7:VideoMonitorListCache".
                val key = "${tenantId}:VideoMonitorListCache"
                val json = JsonUtils.toJson(t.data)
                MmkvStore.put(key, json)
            }
        }
        // Runs whether or not the response was ok.
        onComplete()
    }
}
