/*
 * Adapts a java.util.Random from subclasses to the Kotlin Random API, calling getRandom() afresh
 * for each draw.
 */
package random.impl

import kotlin.random.Random

internal abstract class PlatformRandom : Random() {
    /**
     * For example, bitCount 8 keeps the top 8 bits of a full int, giving 0..255.
     */
    override fun nextBits(bitCount: Int): Int = (getRandom().nextInt()).takeUpperBits(bitCount)

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextBytes(array: ByteArray) = array.apply { getRandom().nextBytes(this) }

    override fun nextDouble(): Double = getRandom().nextDouble()

    override fun nextFloat(): Float = getRandom().nextFloat()

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long = getRandom().nextLong()

    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    abstract fun getRandom(): java.util.Random
}
