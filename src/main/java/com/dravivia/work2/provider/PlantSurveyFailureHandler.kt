/*
 * Maps a failure with a message and code onto the plant page callback, which receives no page and
 * a false success flag.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class PlantSurveyFailureHandler(
    private val callback: (RecordsPageBean<PlantCollectionDTO>?, isSuccessful: Boolean) -> Unit
) : Function2<String?, Int?, Unit> {

    override fun invoke(msg: String?, code: Int?) {
        callback(null, false)
    }

}
