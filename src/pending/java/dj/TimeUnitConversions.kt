/*
 * Both functions convert through the target unit's timeUnit.convert with the source unit's
 * timeUnit, and the checked variant has the identical body.
 */
package dj

/**
 * Conversions of values between duration units.
 */
internal object TimeUnitConversions {

    inline fun convertUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) =
        targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)

    inline fun convertUnitChecked(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) =
        targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)



}
