/*
 * Maps a fish error of any message and code onto the fish page callback as null data with a false
 * flag.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

/**
 * 鱼类 — 空数据回调
 */
class FishErrorCallback(
    private val callback: (RecordsPageBean<FishSurveyPlotDTO>?, Boolean) -> Unit
) : (String?, Int?) -> Unit {
    override fun invoke(msg: String?, bizCode: Int?) {
        this.callback.invoke(null, false)
    }
}
