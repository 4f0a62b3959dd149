/*
 * When invoked, posts false through the view model's getRefreshDone holder.
 */
package com.lanlemex.species.viewmodel

internal class HideRetryLoadingCallback(private val viewModel: EventManagerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getRefreshDone().postValue(false)
    }
}
