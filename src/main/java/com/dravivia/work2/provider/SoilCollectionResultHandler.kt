/*
 * Passes the response bean's page to the callback together with bean.ok(), so a page can still
 * arrive even when ok() is false.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class SoilCollectionResultHandler(
    private val callback: (RecordsPageBean<SoilCollectionDTO>?, Boolean) -> Unit
) : Function1<BaseBean<RecordsPageBean<SoilCollectionDTO>>, Unit> {
    override fun invoke(bean: BaseBean<RecordsPageBean<SoilCollectionDTO>>) {
        callback(bean.data, bean.ok())
    }
}
