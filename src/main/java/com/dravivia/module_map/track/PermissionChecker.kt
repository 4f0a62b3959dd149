package com.dravivia.module_map.track

import androidx.fragment.app.FragmentActivity
import com.elranix.lib_base.util.DeviceChecker
import com.elranix.lib_base.util.PermissionUtil

/**
 * Runs the tracking permission pre-flight chain: background location,
 * battery optimisation whitelist, notification permission and, optionally,
 * the overlay permission on some vendors' devices.
 *
 * # Flow
 * Sequential, short-circuits at the first failing check. When one of the
 * first three checks fails, [PermissionHost.onPermissionDenied] is called
 * and `false` is reported. In the overlay branch the host decides the
 * outcome through [PermissionHost.requestPermissions]; a denial also calls
 * [PermissionHost.openAppSettings].
 */
class PermissionChecker(private val host: PermissionHost) {

    /** UI plumbing the host must provide. */
    interface PermissionHost {
        /** Host activity; when null the check fails. */
        fun getActivity(): FragmentActivity?

        /**
         * Hands the overlay-permission decision to the host, which calls
         * [onAllow] or [onDenied].
         */
        fun requestPermissions(onAllow: () -> Unit, onDenied: () -> Unit)

        /** A required permission is missing. */
        fun onPermissionDenied()

        /** Called after the overlay request was denied. */
        fun openAppSettings()
    }

    /**
     * Validate permissions and report the outcome through [callBack].
     *
     * @param checkOverlay When true, the overlay-permission branch is
     *   consulted for vendor-specific devices.
     */
    fun checkPermissions(checkOverlay: Boolean, callBack: (Boolean) -> Unit) {
        // A null activity reports false without calling onPermissionDenied, unlike checks 1 to 3.
        val activity = host.getActivity() ?: run {
            callBack(false)
            return
        }

        // 1. Background (Always) location.
        if (!PermissionUtil.hasBackgroundLocation(activity)) {
            // onPermissionDenied runs before callBack(false), so the host reacts before the caller
            // sees the result.
            host.onPermissionDenied()
            callBack(false)
            return
        }

        // 2. Battery optimisation whitelist.
        if (!PermissionUtil.isIgnoringBatteryOptimizations2(activity)) {
            host.onPermissionDenied()
            callBack(false)
            return
        }

        // 3. Notification permission.
        if (!PermissionUtil.checkNotificationEnabled(activity)) {
            host.onPermissionDenied()
            callBack(false)
            return
        }

        // 4. Vendor-specific overlay permission; the host decides the final
        //    outcome (allow → true, denied → false + app settings).
        if (checkOverlay
            && !PermissionUtil.checkOverlayPermission(activity, false)
            && (DeviceChecker.isHuawei || DeviceChecker.isHonor
                    || DeviceChecker.isVivo || DeviceChecker.isOppoFamily)
        ) {
            // The callback fires later, from the host's decision, and the host must call exactly
            // one of onAllow and onDenied. The overlay is requested only when checkOverlay is set,
            // the permission is missing and the device is one of the listed vendors. Every other
            // device reaches true without it.
            host.requestPermissions(
                onAllow = { callBack(true) },
                onDenied = {
                    callBack(false)
                    host.openAppSettings()
                }
            )
            // Returning here keeps callBack(true) below from also running.
            return
        }

        callBack(true)
    }
}
