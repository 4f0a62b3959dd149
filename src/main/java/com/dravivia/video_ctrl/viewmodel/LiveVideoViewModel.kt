/*
 * Sends a video monitor preset to the repository as JSON and reports the outcome through
 * presetLiveData: the submitted preset when the server accepts it, and null when it does not. A
 * toast is shown in either case, and the loading indicator is dismissed in both callbacks.
 */
package com.dravivia.video_ctrl.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers

class LiveVideoViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Observers tell success from failure by null, because a non-null value is the same preset
     * object that was passed to submitPreset.
     */
    val presetLiveData = SingleLiveEvent<VideoMonitorPreset>()

    fun submitPreset(preset: VideoMonitorPreset) {
        model
            .videoMonitorPreset(
                presetParam = JsonUtil.toJson(preset)
            )
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(errorMessage: String?, bizCode: Int?) {
                    dismissLoading()
                    showNormalToast("操作失败：$errorMessage")
                    presetLiveData.postValue(null)
                }

                override fun onSuccess(data: BaseBean<Void>) {
                    dismissLoading()
                    // A request can reach the server and still be rejected; ok() separates the two
                    // cases, and a rejected response shows its msg and posts null, just like a
                    // transport failure.
                    if (data.ok()) {
                        presetLiveData.postValue(preset)
                        showNormalToast("操作成功")
                    } else {
                        showNormalToast("操作失败：${data.msg}")
                        presetLiveData.postValue(null)
                    }
                }
            })
    }
}
