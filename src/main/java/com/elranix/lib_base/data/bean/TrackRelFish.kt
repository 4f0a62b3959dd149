/*
 * Pairs a fish survey plot DTO with two flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelFish(
        var vo: FishSurveyPlotDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    /**
     * It is declared outside the constructor, so equality ignores it.
     */
    var createUser: Contact? = null
}
