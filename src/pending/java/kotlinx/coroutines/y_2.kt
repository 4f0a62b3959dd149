/*
 * Holds a value with a callback taking a Throwable; equality and hashing use both fields, and a
 * null value hashes as 0 before b is mixed in.
 */
package kotlinx.coroutines

internal class y_2(
    @JvmField val a: Any?,
    @JvmField val b: (cause: Throwable) -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is y_2) return false
        if (a != other.a) return false
        if (b != other.b) return false
        return true
    }

    override fun hashCode(): Int {
        var result1 = a?.hashCode() ?: 0
        result1 = 31 * result1 + b.hashCode()
        return result1
    }

    override fun toString(): String = "CompletedWithCancellation(result=$a, onCancellation=$b)"
}
