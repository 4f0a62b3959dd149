/*
 * Callback that has the fragment restore its active track when invoked.
 */
package com.dravivia.module_map.ui.fragment

class RestoreActiveTrackRef(var fragment: MapFragment) : () -> Unit {
    override fun invoke() {
        fragment.onRestoreActiveTrack()
    }
}
