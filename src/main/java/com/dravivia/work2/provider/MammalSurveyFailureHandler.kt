/*
 * Reports a failed mammal record request to the page callback as a null page and false, ignoring
 * both the message and the error code.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class MammalSurveyFailureHandler(
    private val callback: (RecordsPageBean<MammalSurveyRecordDTO>?, isSuccessful: Boolean) -> Unit
) : Function2<String?, Int?, Unit> {

    override fun invoke(msg: String?, code: Int?) {
        callback(null, false)
    }

}
