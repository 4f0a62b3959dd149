/*
 * Orders dictionary entries by their key, where compareValues places null keys before non-null
 * ones.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.util.Comparator

class DicKeyComparator<T> : Comparator<SystemDict> {
    override fun compare(o1: SystemDict, o2: SystemDict): Int {
        return compareValues(o1.dic_key, o2.dic_key)
    }
}
