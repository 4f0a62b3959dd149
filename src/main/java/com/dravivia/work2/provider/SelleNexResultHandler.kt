/*
 * Passes the response bean's page to the callback together with bean.ok(), so a page can still
 * arrive even when ok() is false.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class SelleNexResultHandler(
    private val callback: (RecordsPageBean<SelleNexGroundDTO>?, Boolean) -> Unit
) : Function1<BaseBean<RecordsPageBean<SelleNexGroundDTO>>, Unit> {
    override fun invoke(bean: BaseBean<RecordsPageBean<SelleNexGroundDTO>>) {
        callback(bean.data, bean.ok())
    }
}
