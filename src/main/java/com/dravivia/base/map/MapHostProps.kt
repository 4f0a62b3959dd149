package com.dravivia.base.map

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import app.map.state.LoadedKeyRegistry
import app.mapmark.MapHost
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.widget.map.BaseMyMapView
import kotlinx.coroutines.CoroutineScope

// Property-style access to the MapHost getters, as the layer handlers of this package read them.

val MapHost.context: Context get() = getContext()

val MapHost.mapView: BaseMyMapView? get() = getMapView()

val MapHost.scope: CoroutineScope get() = getScope()

val MapHost.repository: LoadedKeyRegistry get() = getRepository()

val MapHost.lifecycleOwner: LifecycleOwner get() = getLifecycleOwner()

val MapHost.viewModel: BaseMapViewModel get() = getViewModel()

val MapHost.isAttached: Boolean get() = isAttached()

/**
 * Opens a route page in the container activity.
 */
fun MapHost.navigate(path: String, extras: Bundle? = null) = startContainerActivity(path, extras)
