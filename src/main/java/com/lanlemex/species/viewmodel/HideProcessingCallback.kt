/*
 * When invoked, posts false through the view model's getSubmitDone holder.
 */
package com.lanlemex.species.viewmodel

internal class HideProcessingCallback(private val viewModel: EventManagerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getSubmitDone().postValue(false)
    }
}
