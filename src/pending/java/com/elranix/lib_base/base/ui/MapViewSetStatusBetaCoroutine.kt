/*
 * Applies the category returned by FacilityCategory.beta() to the activity's map view, skipped
 * when mapView is null.
 */
package com.elranix.lib_base.base.ui

import androidx.databinding.ViewDataBinding
import com.elranix.lib_base.data.ormlite_db.table.FacilityCategory

fun <VM : BaseMapViewModel<DB>, DB : ViewDataBinding> BaseMapActivity<VM, DB>.MapViewSetStatusBetaCoroutine() {
    mapView?.setFacilityCategory(FacilityCategory.beta())
}
