/*
 * Hands the first entry of the event's params to the map view's setFirstParam.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding
import com.elranix.lib_base.event.MapMarkOpenOrCloseEvent

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewSetFirstParamCoroutine(
    event: MapMarkOpenOrCloseEvent
) {
    // Null or empty params pass an empty string instead.
    mapView?.setFirstParam(event.params?.getOrNull(0) ?: "")
}
