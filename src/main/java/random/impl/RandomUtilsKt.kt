package random.impl

import kotlin.random.Random

/*
 * Returns a deterministic implementation-dependent [Random] instance initialized with the specified [seed].
 *
 * Deterministic means that generators initialized with the same [seed] generate the same number sequence.
 */
internal fun xorWowFromSeed(seed: Long): Random =
    XorWowGenerator(seed.toInt(), (seed shr Int.SIZE_BITS).toInt())

internal fun rangeEmptyMessage(from: Any, until: Any) = "Random range is empty: [$from, $until)."

/**
 * The range is half-open, so equal bounds are rejected as empty.
 */
internal fun checkRangeDouble(from: Double, until: Double) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

/**
 * For example, 8 has 28 leading zeros, so the result is 3. Zero gives -1.
 */
internal fun Int.floorLog2(): Int = 31 - this.countLeadingZeroBits()

/* Take upper bits and clear sign bits if there is no enough bits */
internal fun Int.takeUpperBits(bitCount: Int): Int =
    (this ushr (32 - bitCount)) and (-bitCount).shr(31)
