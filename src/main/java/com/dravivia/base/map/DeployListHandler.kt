/*
 * Draws a list of deploy points on the map and links each point's tap to its detail screen; a null
 * list does nothing.
 */
package com.dravivia.base.map

import android.os.Bundle
import facility.ui.DeployUiModel
import kotlinx.coroutines.launch
import app.mapmark.MapHost

internal object DeployListHandler : (MapHost, List<DeployUiModel>?) -> Unit {
    override fun invoke(host: MapHost, list: List<DeployUiModel>?) {
        if (list != null) {
            host.scope.launch {
                // Earlier deploy markers are hidden first only when the repository holds the
                // "deploy" key.
                if (host.repository.contains("deploy")) {
                    host.mapView?.hideDeploy()
                }
                host.mapView?.showDeployPoints(list) { deploy ->
                    val currentBundle = Bundle().apply {
                        putString("record_uuid", deploy.uuid)
                    }
                    // Tapping a point opens the detail fragment with that deploy's uuid under
                    // record_uuid and request code 201.
                    host.startContainerActivity(
                        "/device/DeploysDetailFragment",
                        currentBundle,
                        requestCode = 201
                    )
                }
                host.clearOverlays()
            }
        }
    }
}
