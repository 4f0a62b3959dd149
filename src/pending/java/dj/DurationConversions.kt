/*
 * Packs durations into a Long raw value for Duration.fromRawValue. The amount is shifted left one
 * bit, with the low bit 0 for nanoseconds and 1 for milliseconds. Values too large for nanoseconds
 * fall back to milliseconds, clamped so that the shift cannot overflow.
 */
package dj

import kotlin.ranges.LongRange

@PublishedApi
internal inline fun Long.encodeWithFlag(infiniteFlag: Int) =
    Duration.fromRawValue((this shl 1) + infiniteFlag)

@PublishedApi
internal inline val Long.infiniteDuration: Long
    get() = Duration.fromRawValue((this shl 1) + 1L)

/**
 * For 1500 ms, the value is inside ±4611686018426, so it becomes 1_500_000_000 ns and raw
 * 3_000_000_000. Outside that range, the ms count is clamped to half of Long.MAX_VALUE before
 * shifting.
 */
internal inline fun millisToDuration(ms: Long): Long =
    if (LongRange(-4611686018426L, 4611686018426L).contains(ms))
        millisToNanos(ms).nanosToFiniteDuration()
    else
        ms.coerceIn(-4611686018427387903L, 4611686018427387903L).infiniteDuration

internal inline fun Long.nanosToFiniteDuration() = Duration.fromRawValue(this shl 1)

internal inline fun Long.nanosToDuration() =
    if (LongRange(-4611686018426999999L, 4611686018426999999L).contains(this))
        nanosToFiniteDuration()
    else
        nanosToMillis().infiniteDuration

@PublishedApi
internal inline fun millisToNanos(millis: Long) = millis * 1_000_000

@PublishedApi
internal inline fun Long.nanosToMillis() = this / 1_000_000


/**
 * maxNsInUnit is the nanosecond limit expressed in normalUnit. Values inside it go through
 * nanoseconds; values outside it go through clamped milliseconds.
 */
internal fun durationOf(normalValue: Long, normalUnit: DurationUnit): Long {
    // Largest finite nanosecond value expressed in the given unit
    val maxNsInUnit = TimeUnitConversions.convertUnitChecked(4611686018426999999L, DurationUnit.NANOSECONDS, normalUnit)
    return if (LongRange(-maxNsInUnit, maxNsInUnit).contains(normalValue))
        TimeUnitConversions.convertUnitChecked(normalValue, normalUnit, DurationUnit.NANOSECONDS).nanosToFiniteDuration()
    else {
        val valueInMs = TimeUnitConversions.convertUnit(normalValue, normalUnit, DurationUnit.MILLISECONDS)
        valueInMs.coerceIn(-4611686018427387903L, 4611686018427387903L).infiniteDuration
    }
}
