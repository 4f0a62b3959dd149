/*
 * Compares update_time with the arguments swapped, so sorting puts the newest first and null
 * values first.
 */
package com.dravivia.base.repo

import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class TrackTimeComparator : Comparator<TrackEntity2>{
    override fun compare(
        o1: TrackEntity2?,
        o2: TrackEntity2?
    ):  Int  = compareValues(o2?.update_time, o1?.update_time)
}
