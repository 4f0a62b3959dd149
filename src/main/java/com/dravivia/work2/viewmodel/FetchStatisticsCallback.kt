/*
 * Adapts an ApiObserver response to an optional callback: a successful call whose body reports ok
 * passes its data on, while a body that is not ok or a failed request passes null.
 */
package com.dravivia.work2.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.extension.ApiObserver

internal class FetchStatisticsCallback(private val callBack: ((v: FishSurveyStatisticsDTO?) -> Unit)?) :
        ApiObserver<BaseBean<FishSurveyStatisticsDTO>>() {
    override fun onSuccess(t: BaseBean<FishSurveyStatisticsDTO>) {
        if (t.ok()) {
            callBack?.invoke(t.data)
        } else {
            callBack?.invoke(null)
        }
    }

    override fun onFailed(errCode: String?, errMsg: Int?) {
        callBack?.invoke(null)
    }
}
