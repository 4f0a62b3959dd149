/*
 * Adapts a failure signal with a message and code into the fungus page callback, which always gets
 * a null page and a false success flag.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

/**
 * fungus collection failure handler.
 */
class FungusCollectionFailureHandler(
    val callback: (RecordsPageBean<FungusCollectionDTO>?, isSuccessful: Boolean) -> Unit
) : Function2<String?, Int?, Unit> {

    override fun invoke(msg: String?, code: Int?) {
        callback(null, false)
    }

}
