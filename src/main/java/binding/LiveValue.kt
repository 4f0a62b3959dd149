package binding

import callback.Callback

/**
 * Holds one value and hands every value set on it to its callback.
 */
class LiveValue<T>(private val callback: Callback) {

    constructor(onChange: (T) -> Unit) : this(object : Callback {
        @Suppress("UNCHECKED_CAST")
        override fun onValue(value: Any?) {
            onChange(value as T)
        }
    })

    var value: T? = null
        set(v) {
            field = v
            callback.onValue(v)
        }
}
