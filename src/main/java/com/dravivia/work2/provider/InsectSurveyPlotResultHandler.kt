/*
 * Forwards a response bean to the insect plot page callback, handing over its page data as is and
 * taking the success flag from the bean's own ok() check.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class InsectSurveyPlotResultHandler(
    private val callback: (RecordsPageBean<InsectSurveyPlotDTO>?, isSuccessful: Boolean) -> Unit
) : Function1<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>, Unit> {

    override fun invoke(bean: BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>) {
        callback(bean.data, bean.ok())
    }
}
