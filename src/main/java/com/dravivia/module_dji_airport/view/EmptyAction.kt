/*
 * A no-argument callback that does nothing when invoked.
 */
package com.dravivia.module_dji_airport.view

internal class EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
