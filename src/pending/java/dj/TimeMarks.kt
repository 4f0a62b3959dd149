/*
 * Subtracts Long time marks without wrapping. Extreme marks become infinite durations of the right
 * sign. An overflowing difference is either saturated or recomputed in millisecond and
 * sub-millisecond parts.
 */
package dj

@PublishedApi
internal object TimeMarks {
    fun saturatedMark(value: Long) = if (value < 0L) Duration.Companion.negativeInfinite() else Duration.Companion.infinite()

    fun differenceOf(a: Long, b: Long, unit: DurationUnit): Long {
        var diffRaw = a - b
        // The subtraction overflowed when the operands have different signs
        // and the sign of the result differs from the sign of a
        if (a xor b < 0 && a xor diffRaw < 0) {
            // track submillisecond part of marks
            if (unit < DurationUnit.MILLISECONDS) {
                // diffMillis is the number of units per millisecond, e.g. 1_000_000 for
                // nanoseconds.
                val diffMillis = TimeUnitConversions.convertUnit(1L, DurationUnit.MILLISECONDS, unit)
                val sumDiffMs = a / diffMillis - b / diffMillis
                val sumDiffSubMs = a % diffMillis - b % diffMillis
                diffRaw = Duration.plus(durationOf(sumDiffMs, DurationUnit.MILLISECONDS), durationOf(sumDiffSubMs, unit))
            } else {

                // On overflow diffRaw has the wrong sign, so the saturated mark is negated; a
                // large positive a minus a negative b gives positive infinity.
                return Duration.unaryMinus(saturatedMark(diffRaw))
            }
        } else {
            return durationOf(diffRaw, unit)
        }
        // overflow has happened
        return diffRaw
    }

    fun subtractSaturated(minuend: Long, subtrahend: Long, unit: DurationUnit): Long {
        // (x - 1) or 1 equals Long.MAX_VALUE only for Long.MAX_VALUE and Long.MIN_VALUE, the two
        // extreme marks.
        if ((subtrahend - 1) or 1 == Long.MAX_VALUE) {
            return if (minuend == subtrahend) Duration.Companion.zero() else Duration.unaryMinus(saturatedMark(subtrahend))
        } else if ((minuend - 1) or 1 == Long.MAX_VALUE) {
            return saturatedMark(minuend)
        } else {
            return differenceOf(minuend, subtrahend, unit)
        }
    }
}
