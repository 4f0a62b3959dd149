/*
 * Unwraps a fish response bean into the page callback's data-and-flag pair.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

/**
 * 鱼类 — 回调封装
 */
class FishPageCallback(
    private val callback: (RecordsPageBean<FishSurveyPlotDTO>?, Boolean) -> Unit
) : (BaseBean<RecordsPageBean<FishSurveyPlotDTO>>) -> Unit {
    override fun invoke(bean: BaseBean<RecordsPageBean<FishSurveyPlotDTO>>) {
        // bean.data is forwarded as is, whatever ok() returns.
        this.callback.invoke(bean.data, bean.ok())
    }
}
