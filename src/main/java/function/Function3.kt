/*
 * Declares a three-argument callable type whose invoke operator returns R.
 */
package function

interface Function3<in P1, in P2, in P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
