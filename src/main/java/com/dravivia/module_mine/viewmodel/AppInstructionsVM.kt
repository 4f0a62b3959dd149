/*
 * Fetches one page of app help videos for the current session and posts the outcome to a
 * single-shot live event. Successful data, responses the server marks as not ok, and transport
 * failures all arrive in the same VMLiveEvent shape, so the observer handles them in one place.
 */
package com.dravivia.module_mine.viewmodel

import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers

class AppInstructionsVM(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    val videoLiveData = SingleLiveEvent<VMLiveEvent<RecordsPageBean<AppHelpVideoDTO>>>()

    /**
     * 获取功能说明列表
     */
    fun loadHelpVideos(page:Int,size:Int,keyword:String? = null){
        // Each call starts a new request, and the session secret is read from the repository at
        // call time.
        model.getAppHelpVideoPage(model.getSessionSecret(),page, size,keyword)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<AppHelpVideoDTO>>>(){
                override fun onSuccess(response: BaseBean<RecordsPageBean<AppHelpVideoDTO>>) {
                    if (response.ok()){
                        videoLiveData.postValue(VMLiveEvent(result = response.data))
                    } else {
                        // A response that is not ok becomes a failed event with null data, and a
                        // missing message becomes an empty string; onFailed instead passes msg
                        // through even when it is null.
                        videoLiveData.postValue(VMLiveEvent(false, null, response.msg?:""))
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    videoLiveData.postValue(VMLiveEvent(false, null, msg))
                }

            })
    }
}
