package app.comparison

/**
 * 具有 natural order 的 [Comparator]。
 * see [naturalOrder].
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    /**
     * Reversing returns the shared reverse singleton instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
