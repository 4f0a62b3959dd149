/*
 * Pairs a reptile-survey DTO with formLocal and needSync flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import app.species.SpeciesUiModel

/**
 * 爬行动物调查记录
 */
data class TrackRelReptile(
    var vo: ReptileSurveyRecordDTO,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    /**
     * These are body properties, so equals, hashCode and copy() ignore them.
     */
    var species: SpeciesUiModel? = null
    var createUser: Contact? = null
}
