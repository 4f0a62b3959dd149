/*
 * Sets the map view's first param to the literal Polygon.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewSetPolygonCoroutine() {
    mapView?.setFirstParam("Polygon")
}
