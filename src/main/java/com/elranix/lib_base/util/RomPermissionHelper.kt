/*
 * Opens Android settings screens for the current app, picking a vendor permission screen from the
 * device brand. openPermissionSettings checks the brand helpers and launches a Huawei/Honor or
 * Xiaomi/Redmi security-center activity by explicit component. It falls back to
 * openAppDetailSettings when the brand is any other or the launch throws. Each opener catches its
 * own exceptions, so callers get no error back; failures are logged and some are shown as a toast.
 */
package com.elranix.lib_base.util

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION
import java.util.Locale

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils

object RomPermissionHelper {

    // ========== 打开系统相关界面 ==========

    // 系统设置首页
    fun openSystemSettings(activity: Activity) {
        // Any failure to start the activity, such as no activity handling the action, is caught
        // and its message shown as a long toast.
        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            ToastUtils.showLong("打开失败：" + e.message)
        }
    }

    // 系统权限设置页面
    fun openPermissionSettings(activity: Activity) {
        when {
            isHuawei() || isHonor() -> {
                // 华为/荣耀
                try {
                    val intent = Intent()
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("packageName", activity.applicationInfo.packageName)
                    // This component exists only where that vendor app is installed; otherwise
                    // startActivity throws and the catch falls back to the app details page.
                    intent.setComponent(
                        ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.permissionmanager.ui.MainActivity"
                        )
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailSettings(activity)
                }
            }
            isXiaomi() || isRedmi() -> {
                // 小米/红米
                try {
                    // The vendor action plus explicit component targets the security center, with
                    // this app's package name passed under the extra key.
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.putExtra("extra_pkgname", activity.packageName)
                    intent.setComponent(
                        ComponentName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    openAppDetailSettings(activity)
                }
            }
            else -> {
                // Oppo, Vivo and every other brand go straight to the generic app details page.
                openAppDetailSettings(activity)
            }
        }
    }

    // 打开应用详情页
    fun openAppDetailSettings(activity: Activity) {
        try {
            val intent = Intent()
            intent.setAction(ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a URI such as package:com.example.app so the details page opens for this app.
            intent.setData(Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("打开失败：" + e.message)
        }
    }

    // 悬浮窗权限设置页面
    fun openOverlaySettings(activity: Activity) {
        try {
            val intent = Intent(ACTION_MANAGE_OVERLAY_PERMISSION)

            // The package-scoped intent is tried first to reach this app's overlay toggle; if it
            // throws, the unscoped intent above opens the general overlay screen.
            val packageIntent = Intent(ACTION_MANAGE_OVERLAY_PERMISSION)
            packageIntent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
            try {
                activity.startActivity(packageIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            // If both launches fail the error is only logged; unlike the other openers, no toast
            // is shown.
            e.printStackTrace()
        }
    }

    // ========== ROM 判断 ==========

    fun isHuawei(): Boolean {
        // Each brand check is an exact match on the lowercased brand, e.g. a BRAND of HUAWEI
        // becomes huawei and returns true, while any other spelling returns false.
        return Build.BRAND.lowercase(Locale.getDefault()) == "huawei"
    }

    fun isXiaomi(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "xiaomi"
    }

    fun isRedmi(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "redmi"
    }

    fun isHonor(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "honor"
    }

    fun isOppo(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "oppo"
    }

    fun isVivo(): Boolean {
        return Build.BRAND.lowercase(Locale.getDefault()) == "vivo"
    }

}
