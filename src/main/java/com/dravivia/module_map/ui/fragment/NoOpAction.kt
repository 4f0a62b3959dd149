/*
 * A shared () -> Unit callback that does nothing, for places that require an action.
 */
package com.dravivia.module_map.ui.fragment

object NoOpAction: () -> Unit {
    override fun invoke() {
        // Do nothing.
    }
}
