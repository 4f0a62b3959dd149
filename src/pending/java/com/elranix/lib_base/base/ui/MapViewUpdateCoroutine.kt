/*
 * Asks the activity's map view to update; skipped when mapView is null.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewUpdateCoroutine() {
    mapView?.update()
}
