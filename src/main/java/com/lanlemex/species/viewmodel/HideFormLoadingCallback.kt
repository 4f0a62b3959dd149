/*
 * When invoked, posts false through the view model's getDeleteDone holder.
 */
package com.lanlemex.species.viewmodel

internal class HideFormLoadingCallback(private val viewModel: EventManagerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getDeleteDone().postValue(false)
    }
}
