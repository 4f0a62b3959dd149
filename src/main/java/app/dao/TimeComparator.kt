/*
 * Orders TrackPoints by ascending time; compareValues puts null times first.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.TrackPoint

class TimeComparator : Comparator<TrackPoint> {
    override fun compare(o1: TrackPoint, o2: TrackPoint): Int {
        return compareValues(o1.time, o2.time)
    }
}
