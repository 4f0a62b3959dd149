/*
 * Returns true only when the fragment is attached to an activity and location permissions are
 * granted.
 */
package com.dravivia.module_map.ui.fragment

import com.elranix.lib_base.util.PermissionUtil

class PermissionCheck(private val fragment: MapFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.activity?.run { PermissionUtil.hasLocationPermissions(this) } == true
    }
}
