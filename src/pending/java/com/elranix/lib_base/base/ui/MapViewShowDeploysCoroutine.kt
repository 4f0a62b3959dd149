/*
 * Resumes the map and clears communityOpen when that flag is set, draws the given deploys, then
 * calls setupMapView.
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.elranix.lib_base.data.db.DeployEntity

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewShowDeploysCoroutine(
    list: List<DeployEntity>
) {
    if (communityOpen) {
        mapView?.resume()
        communityOpen = false
    }
    // Tapping a deploy opens the detail route with its uuid under record_uuid.
    mapView?.showDeploys(list) { deploy ->
        val bundle = Bundle()
        bundle.putString("record_uuid", deploy.uuid)
        navigate("/device/DeploysDetailFragment", bundle)
    }
    setupMapView()
}
