/*
 * Declares what a map screen supplies to marker code: context, map view, coroutine scope, key
 * registry, view model and lifecycle owner, plus loading, navigation, filter and refresh actions.
 * Only resetMarkerClustering and clearOverlays have default bodies, and those do nothing.
 */
package app.mapmark

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.map.state.LoadedKeyRegistry
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.widget.map.BaseMyMapView
import kotlinx.coroutines.CoroutineScope

interface MapHost {
    fun getContext(): Context

    fun resetMarkerClustering() {}

    /**
     * Nullable, so callers must handle a host with no map view.
     */
    fun getMapView(): BaseMyMapView?

    fun getScope(): CoroutineScope

    fun getRepository(): LoadedKeyRegistry

    fun refreshMarkers()

    fun clearOverlays() {}

    fun showLoading()

    fun dismissLoading()

    fun startContainerActivity(path: String, extras: Bundle? = null, requestCode: Int? = null)

    fun updateFilter(filterKey: String?, toggleKeys: List<String>?)

    fun isAttached(): Boolean

    fun hideMap()

    fun getLifecycleOwner(): LifecycleOwner

    fun getViewModel(): BaseMapViewModel
}
