/*
 * Collects the handlers: success defaults to a no-op, and an unset error handler means the message
 * is toasted.
 */
package com.elranix.lib_base.mvvm.core

class ResultObserverBuilder<T> {
    var errorHandler: ((LoadingError) -> Unit)? = null
        private set
    var successHandler: (T) -> Unit = { }
        private set

    fun onError(block: (LoadingError) -> Unit) {
        errorHandler = block
    }

    fun onSuccess(block: (T) -> Unit) {
        successHandler = block
    }
}
