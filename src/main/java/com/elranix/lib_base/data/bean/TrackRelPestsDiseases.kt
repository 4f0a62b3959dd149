/*
 * Pairs a pests-and-diseases record DTO with formLocal and needSync flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import app.species.SpeciesUiModel

/**
 * 有害生物记录
 */
data class TrackRelPestsDiseases(
    var vo: PestsDiseasesRecordDTO,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    /**
     * These sit outside the constructor, so equality ignores them and copy() resets them to null.
     */
    var species: SpeciesUiModel? = null
    var createUser: Contact? = null
}
