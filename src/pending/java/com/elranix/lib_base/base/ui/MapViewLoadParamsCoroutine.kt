package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

/**
 * Unlike the first-parameter setter, a null params is passed on unchanged.
 */
fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewLoadParamsCoroutine(
    event: MapMarkOpenOrCloseEvent
) {
    // The second parameter keeps its default value
    mapView?.loadParams(event.params)
}
