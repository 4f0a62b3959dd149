/*
 * A parameterless callback whose invoke returns at once with no side effects.
 */
package com.dravivia.work2.ui.bird

internal object NoOpActionAlt : Function0<Unit> {
    override fun invoke() {
    }
}
