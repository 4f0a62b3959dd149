/*
 * invoke forwards to a(cause), which ignores the cause and disposes the held object.
 */
package kotlinx.coroutines

internal class z0_2(
    @JvmField val a: y0_2
) : k_2() {
    override fun a(cause: Throwable?) = a.dispose()
    override fun invoke(cause: Throwable?) = a(cause)
    override fun toString(): String = "DisposeOnCancel[$a]"
}
