/*
 * Pairs a natural-disaster record DTO with formLocal and needSync flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import app.species.SpeciesUiModel

/**
 * 自然灾害记录
 */
data class TrackRelNaturalDisaster(
    var vo: NaturalDisasterRecordDTO,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    /**
     * These are body properties, so equals, hashCode and copy() ignore them, and a copy starts
     * with them null.
     */
    var species: SpeciesUiModel? = null
    var createUser: Contact? = null
}
