/*
 * Wraps an index-only callback to fit (Int, Any?), discarding the value.
 */
package com.dravivia.module_dji_airport.view

internal class IndexCallbackAdapter(
    private val callback: (Int) -> Unit
) : (Int, Any?) -> Unit {
    override fun invoke(index: Int, value: Any?) {
        callback(index)
    }
}
