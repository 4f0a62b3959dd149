/*
 * Compares two nullable values with null ordered first, and exposes NaturalOrderComparator as a
 * typed comparator.
 */
package app.comparison

/**
 * 安全地比较两个包装值，即使它们不可比，也是如此，其中任何值为 `null`。
 * 假定 `null` 的排序先于任何其他值。
 */
public fun <T: Comparable<*>, > compareValues(a: T?, b: T?): Int {
    // This also returns 0 when both values are null.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * 返回自然排序器
 */
public fun <T: Comparable<T>, > naturalOrder(): Comparator<T> =
    NaturalOrderComparator as Comparator<T>
