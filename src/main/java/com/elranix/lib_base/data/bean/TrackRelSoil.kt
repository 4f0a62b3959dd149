/*
 * Pairs a soil-collection DTO with formLocal and needSync flags, both false by default.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackRelSoil(
    var vo: SoilCollectionDTO,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    /**
     * This is left out of equals, and copy() leaves it null.
     */
    var createUser: Contact? = null
}
