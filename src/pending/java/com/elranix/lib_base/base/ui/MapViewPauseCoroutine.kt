/*
 * Pauses the activity's map view, skipping the call when mapView is null.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewPauseCoroutine() {
    mapView?.pause()
}
