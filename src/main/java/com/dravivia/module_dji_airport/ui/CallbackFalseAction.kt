/*
 * No-argument action that reports false to a wrapped Boolean callback when invoked.
 */
package com.dravivia.module_dji_airport.ui

internal class CallbackFalseAction(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback.invoke(false)
    }
}
