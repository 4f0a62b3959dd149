/*
 * Pairs a mammal survey record DTO with two flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelMammal(
        var vo: MammalSurveyRecordDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    var createUser: Contact? = null
    /**
     * Two instances with equal vo and flags compare equal whatever this holds.
     */
    var species: SpeciesUiModel? =null
}
