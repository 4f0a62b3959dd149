/*
 * Orders ProjectEntity rows by start_time in ascending order, using the standard compareValues
 * helper.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import java.util.Comparator

internal class StartTimeComparator<T> : Comparator<ProjectEntity> {
    override fun compare(o1: ProjectEntity, o2: ProjectEntity): Int {
        return compareValues(o1.start_time, o2.start_time)
    }
}
