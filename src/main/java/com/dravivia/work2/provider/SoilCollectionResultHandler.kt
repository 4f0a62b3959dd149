package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.PageBean2

class SoilCollectionResultHandler(
    private val callback: (PageBean2<SoilCollectionDTO>?, Boolean) -> Unit
) : Function1<BaseBean<PageBean2<SoilCollectionDTO>>, Unit> {
    /**
     * Data is passed even when ok() is false, so callers must check the flag.
     */
    override fun invoke(bean: BaseBean<PageBean2<SoilCollectionDTO>>) {
        callback(bean.data, bean.ok())
    }
}
