package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.PageBean2

/**
 * 鱼类 — 回调封装
 */
class FishPageCallback(
    private val callback: (PageBean2<FishSurveyPlotDTO>?, Boolean) -> Unit
) : (BaseBean<PageBean2<FishSurveyPlotDTO>>) -> Unit {
    /**
     * Passes the page straight through; fish plots get no species lookup, unlike the other groups.
     */
    override fun invoke(bean: BaseBean<PageBean2<FishSurveyPlotDTO>>) {
        this.callback.invoke(bean.data, bean.ok())
    }
}
