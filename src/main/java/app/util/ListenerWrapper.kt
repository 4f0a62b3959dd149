package app.util

class ListenerWrapper<T> : y0.a_2<T> {

    private var listener: y0.a_2<T>? = null

    fun setListener(l: y0.a_2<T>) {
        listener = l
    }

    /**
     * Throws NullPointerException if accept is called before setListener; the listener can be
     * replaced but never cleared.
     */
    override fun accept(value: T) {
        (listener ?: throw NullPointerException("Listener is not set."))
            .accept(value)
    }
}
