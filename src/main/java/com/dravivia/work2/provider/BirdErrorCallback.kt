/*
 * Turns a bird error, whatever its message and code, into a page-callback call with null data and
 * a false flag.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

/**
 * 鸟类 — 空数据回调
 */
class BirdErrorCallback(
    private val callback: (RecordsPageBean<BirdSurveyRecordDTO>?, Boolean) -> Unit
) : (String?, Int?) -> Unit {
    override fun invoke(msg: String?, bizCode: Int?) {
        this.callback.invoke(null, false)
    }
}
