package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.PageBean2

class InsectSurveyPlotResultHandler(
    private val callback: (PageBean2<InsectSurveyPlotDTO>?, isSuccessful: Boolean) -> Unit
) : Function1<BaseBean<PageBean2<InsectSurveyPlotDTO>>, Unit> {

    /**
     * Passes the page through even when ok() is false, so callers must check isSuccessful.
     */
    override fun invoke(bean: BaseBean<PageBean2<InsectSurveyPlotDTO>>) {
        callback(bean.data, bean.ok())
    }
}
