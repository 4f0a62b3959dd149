/*
 * Produces ints from a five-int xorshift state plus a counter. Each nextInt moves y, z, w and v
 * down one slot, mixes the old x with the old v into a new v, advances addend by a fixed step and
 * returns their sum. The two-int constructor spreads a seed over the state.
 */
package random.impl

import java.io.Serializable
import kotlin.random.Random

/**
 * Xorshift-based generator whose output is offset by a counter that grows
 * on every call.
 */
internal class XorWowGenerator(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int //changes for each call
) : Random(),
    Serializable {

    constructor(seed1: Int, seed2: Int): this(
        seed1,
        seed2,
        0,
        0,
        seed1.inv(),
        ((seed1 shl 10) xor (seed2 ushr 4))
    )

    init {
        // Checked before the warm-up, since an all-zero xorshift state never leaves zero.
        require( x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }

        // discard the first 64 values
        repeat(64) {
            this.nextInt()
        }
    }

    override fun nextBits(bitCount: Int): Int = this.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int {

        var t = this.x
        val s = this.y

        this.x = s
        this.y = this.z
        this.z = this.w
        val vl = this.v

        this.w = vl

        t = t xor (t ushr 2)
        t = t xor (t shl 1)
        t = t xor vl xor (vl shl 4)

        this.v = t
        this.addend += 362437
        return t + this.addend
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
