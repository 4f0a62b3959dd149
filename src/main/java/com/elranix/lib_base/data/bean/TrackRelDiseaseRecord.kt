/*
 * Pairs a disease record DTO with two flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelDiseaseRecord(
        var vo: DiseaseRecordDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    /**
     * Body properties start null and are left out of equals, hashCode and copy.
     */
    var createUser: Contact? = null
    var species: SpeciesUiModel? = null
}
