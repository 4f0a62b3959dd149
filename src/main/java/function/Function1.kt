/*
 * Declares a one-argument callable type; invoke takes P1 and returns R.
 */
package function

interface Function1<in P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
