/*
 * Declares a two-argument callable type; invoke takes P1, P2 and returns R.
 */
package function

interface Function2<in P1, in P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
