package com.lanlemex.species.viewmodel

import result.ActionResult

/**
 * Callback that ignores its argument.
 */
internal object NoOpConsumer : (ActionResult) -> Unit {
    /**
     * Returns Unit without reading the result, so any ActionResult is accepted.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: ActionResult) = Unit
}
