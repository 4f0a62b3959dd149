/*
 * Holds one user's row state for FixTrackRecordAdapter. pendingCount is declared in the body, so
 * data class equality, copy and toString ignore it.
 */
package com.elranix.lib_base.test

import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class TrackAdapterModel(
    val userId :String,
    val user:Contact?,
    val trackList: List<TrackVO>?,
    var err : String? = null,
    var success:Boolean = false,
){
    var pendingCount :Int = 0
}
