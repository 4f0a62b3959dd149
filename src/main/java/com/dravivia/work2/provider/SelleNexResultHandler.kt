package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.PageBean2

class SelleNexResultHandler(
    private val callback: (PageBean2<SelleNexGroundDTO>?, Boolean) -> Unit
) : Function1<BaseBean<PageBean2<SelleNexGroundDTO>>, Unit> {
    /**
     * Data is forwarded even when ok() is false; callers must check the flag first.
     */
    override fun invoke(bean: BaseBean<PageBean2<SelleNexGroundDTO>>) {
        callback(bean.data, bean.ok())
    }
}
