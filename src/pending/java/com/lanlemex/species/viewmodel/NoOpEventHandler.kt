package com.lanlemex.species.viewmodel

import wh.Event

/**
 * Event handler that ignores every event.
 */
object NoOpEventHandler : (Event) -> Unit {
    /**
     * Drops the event unread, so repeated or duplicate events change nothing.
     */
    override fun invoke(event: Event) = Unit
}
