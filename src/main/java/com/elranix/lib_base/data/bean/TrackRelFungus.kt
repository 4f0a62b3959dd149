/*
 * Pairs a fungus collection DTO with two flags that default to false, plus nullable extras.
 */
package com.elranix.lib_base.data.bean

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelFungus(
        var vo: FungusCollectionDTO,
        var formLocal: Boolean = false,
        var needSync: Boolean = false,
) {
    var createUser: Contact? = null
    /**
     * It starts null, and copy() does not carry it over.
     */
    var species: SpeciesUiModel? = null
}
