/*
 * Sorts requested permission names into normal and special sets, then wraps both sets with the
 * host activity or fragment in a PermissionX PermissionBuilder. Classification starts from
 * SpecialPermissions.all(). Background location and notification permissions then move back to the
 * normal set when the device SDK and the app's target SDK allow them to be requested normally.
 * Each constructor sets one host and leaves the other null.
 */
package app.permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import specialpermission.SpecialPermissions

class PermissionRequestCreator {
    @JvmField
    var fragment: Fragment? = null
    @JvmField
    var activity: FragmentActivity? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    // 授权
    fun buildRequest(permissions: List<String>): PermissionBuilder {
        // Using sets drops duplicate permission names from the input.
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()
        // 系统SDK版本
        val sdkVersion = Build.VERSION.SDK_INT
        // 目标SDK版本
        val targetSdkVersion = if (activity != null) {
            // An activity host takes precedence here; otherwise the fragment must be attached,
            // because requireContext throws when it is not.
            activity!!.applicationInfo.targetSdkVersion
        } else {
            fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in permissions) {
            if (SpecialPermissions.all().contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        // 需要再检查一遍，有些情况下，正常的权限却被特殊权限归类了
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // SDK=29，或SDK=30且targetSDK<30时，后台定位权限按普通权限申请
            @Suppress("KotlinConstantConditions")
            if (sdkVersion == Build.VERSION_CODES.Q ||
                (sdkVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)
            ) {
                // Example: on SDK 30 with target 29, background location moves to the normal set;
                // with target 30, it stays special.
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        // SDK与targetSDK均>=33时，通知权限按普通权限申请
        if (specialPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            if (sdkVersion >= Build.VERSION_CODES.TIRAMISU &&
                targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
            ) {
                specialPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
                normalPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }
}
