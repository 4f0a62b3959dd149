/*
 * Delivers a video monitor lookup result to the map view model's videoMonitor LiveData. An ok
 * response with non-null data posts that data. A transport failure, a non-ok status or null data
 * shows a load-failure toast and posts null.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.extension.ApiObserver
import facility.ui.VideoMonitorUiModel

class MapDataCallback(private val model: BaseMapViewModel) :
    ApiObserver<BaseBean<VideoMonitorUiModel>>() {
    override fun onFailed(message: String?, code: Int?) {
        ToastUtils.showLong("加载失败")
        model.mapLiveData.videoMonitor.postValue(null)
    }

    override fun onSuccess(t: BaseBean<VideoMonitorUiModel>) {
        if (t.ok() && t.data != null) {
            model.mapLiveData.videoMonitor.postValue(t.data)
        } else {
            ToastUtils.showLong("加载失败")
            model.mapLiveData.videoMonitor.postValue(null)
        }
    }
}
