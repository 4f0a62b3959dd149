/*
 * Pairs an insect survey plot DTO with two flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelInsect(
        var vo: InsectSurveyPlotDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    /**
     * It is not part of the generated equals or toString.
     */
    var createUser: Contact? = null
}
