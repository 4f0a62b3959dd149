/*
 * Clears the activity's map view; does nothing when mapView is null.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewClearCoroutine() {
    mapView?.clear()
}
