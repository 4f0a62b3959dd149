/*
 * Forwards each accepted value to a replaceable inner Consumer; accept throws NullPointerException
 * until setListener has been called.
 */
package app.util

class ListenerWrapper<T> : androidx.core.util.Consumer<T> {

    private var listener: androidx.core.util.Consumer<T>? = null

    fun setListener(l: androidx.core.util.Consumer<T>) {
        listener = l
    }

    override fun accept(value: T) {
        (listener ?: throw NullPointerException("Listener is not set."))
            .accept(value)
    }
}
