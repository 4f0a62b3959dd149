/*
 * Lets callers ask the fragment to make sure its recording UI exists.
 */
package com.dravivia.module_map.ui.fragment

class RecordingUiRef(private val fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.ensureRecordingUi()
    }
}
