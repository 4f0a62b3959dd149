/*
 * Orders SystemDict entries by dic_key, and compareValues places a null key before any non-null
 * key.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.Comparator

class DicKeyComparator : Comparator<SystemDict> {
    override fun compare(o1: SystemDict, o2: SystemDict): Int {
        return compareValues(o1.dic_key, o2.dic_key)
    }
}
