/*
 * Carries a request's outcome: either its data or a loading error.
 */
package com.elranix.lib_base.mvvm.core

sealed class LoadResult<out T> {

    data class Success<out T>(val data: T) : LoadResult<T>()

    data class Error(val loadErr: LoadingError) : LoadResult<Nothing>()

}
