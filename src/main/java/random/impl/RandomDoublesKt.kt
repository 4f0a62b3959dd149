package random.impl

/**
 * Combines the given high and low bits into a [Double] by dividing the
 * combined value by 2^53.
 */
internal fun fromBits(highBits: Int, lowBits: Int): Double =
    ((highBits.toLong() shl 27) + lowBits) / 9.007199254740992E15
