package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.PageBean2

class WaterCollectionResultHandler(
    private val callback: (PageBean2<WaterCollectionDTO>?, Boolean) -> Unit
) : Function1<BaseBean<PageBean2<WaterCollectionDTO>>, Unit> {
    /**
     * Data goes through regardless of ok(), so the Boolean decides whether it is usable.
     */
    override fun invoke(bean: BaseBean<PageBean2<WaterCollectionDTO>>) {
        callback(bean.data, bean.ok())
    }
}
