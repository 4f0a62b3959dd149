/*
 * Orders time marks by comparing their difference, taken with minus, against the zero duration.
 */
package dj

public interface ComparableTimeMark : TimeMark, Comparable<ComparableTimeMark> {

     operator fun minus(other: ComparableTimeMark): Long
    override fun compareTo(other: ComparableTimeMark): Int = Duration.compareTo(this - other, Duration.Companion.zero())

}
