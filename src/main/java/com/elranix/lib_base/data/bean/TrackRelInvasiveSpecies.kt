/*
 * Pairs an invasive species record DTO with two flags that default to false, plus a nullable
 * creator and species.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelInvasiveSpecies(
        var vo: InvasiveSpeciesRecordDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    var createUser: Contact? = null
    /**
     * Like createUser, it is left out of equality and copy.
     */
    var species: SpeciesUiModel? = null
}
