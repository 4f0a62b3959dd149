/*
 * Turns any failure, whatever its message or code, into a call of the insect page callback with
 * null data and failure.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class InsectSurveyFailureHandler(
    val callback: (RecordsPageBean<InsectSurveyPlotDTO>?, isSuccessful: Boolean) -> Unit
) : Function2<String?, Int?, Unit> {

    override fun invoke(msg: String?, code: Int?) {
        callback(null, false)
    }

}
