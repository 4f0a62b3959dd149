/*
 * An empty zero-argument function object, and calling it has no effect.
 */
package com.dravivia.work2.ui.bird

internal object NoOpActionSecond : Function0<Unit> {
    override fun invoke() {
    }
}
