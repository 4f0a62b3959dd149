/*
 * Hands each tracking UI model straight to the fragment's walk manager update.
 */
package com.dravivia.module_map.ui.fragment

import com.dravivia.module_map.data.TrackingUiModel

class TrackingUpdateHandler(var fragment: MapFragment) : (TrackingUiModel) -> Unit {
    override fun invoke(it: TrackingUiModel) {
        fragment.mWalkManager.update(it)
    }
}
