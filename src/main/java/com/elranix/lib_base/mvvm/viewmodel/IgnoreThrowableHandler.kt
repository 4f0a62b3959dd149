/*
 * Error handler that accepts any Throwable and discards it silently.
 */
package com.elranix.lib_base.mvvm.viewmodel

internal object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
