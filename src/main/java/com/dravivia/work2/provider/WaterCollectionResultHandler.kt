/*
 * Passes the response bean's page to the callback together with bean.ok(), so a page can still
 * arrive even when ok() is false.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class WaterCollectionResultHandler(
    private val callback: (RecordsPageBean<WaterCollectionDTO>?, Boolean) -> Unit
) : Function1<BaseBean<RecordsPageBean<WaterCollectionDTO>>, Unit> {
    override fun invoke(bean: BaseBean<RecordsPageBean<WaterCollectionDTO>>) {
        callback(bean.data, bean.ok())
    }
}
