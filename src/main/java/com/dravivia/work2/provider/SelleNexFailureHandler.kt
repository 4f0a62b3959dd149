/*
 * Turns any failure into a null page with false for the callback, ignoring both the message and
 * the code.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.RecordsPageBean

class SelleNexFailureHandler(
    private val callback: (RecordsPageBean<SelleNexGroundDTO>?, Boolean) -> Unit
) : Function2<String?, Int?, Unit> {
    override fun invoke(msg: String?, code: Int?) {
        callback(null, false)
    }
}
