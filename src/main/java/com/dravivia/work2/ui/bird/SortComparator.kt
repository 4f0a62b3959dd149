/*
 * Orders SystemDict entries by their sort field, with null placed before non-null values.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.Comparator

class SortComparator : Comparator<SystemDict> {
    override fun compare(o1: SystemDict, o2: SystemDict): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
