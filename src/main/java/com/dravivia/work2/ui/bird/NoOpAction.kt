/*
 * A zero-argument action that does nothing, for places needing a callback.
 */
package com.dravivia.work2.ui.bird

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
