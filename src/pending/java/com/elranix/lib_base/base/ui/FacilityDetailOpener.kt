/*
 * Marker click handler that opens the facility detail screen and passes the clicked category's
 * uuid under the key "uuid".
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle

import com.elranix.lib_base.data.ormlite_db.table.FacilityCategory

class FacilityDetailOpener(private val activity: BaseMapActivity) : (FacilityCategory) -> Unit {
    override fun invoke(it: FacilityCategory) {
        activity.navigate(
            "/facility/FacilityDetailFragment",
            Bundle().apply {
            putString("uuid", it.uuid)
        })
    }
}
