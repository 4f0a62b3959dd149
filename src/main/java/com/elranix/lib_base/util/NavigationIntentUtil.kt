/*
 * Builds and starts intents that open a map location or system and vendor settings screens, each
 * with a fallback chain. openMap rounds the coordinates, checks which map packages are installed
 * and hands off to one of three URI builders, each of which logs any failure and returns. The
 * startup methods fall back from one component to the next and then to openSystemSettings. The
 * overlay and power methods check resolveActivity first and drop to openAppDetailSettings or
 * openPowerUsageSummary. openSystemSettings ends those chains, and a failure there is only
 * printed.
 */
package com.elranix.lib_base.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.elranix.lib_base.R
import java.net.URLEncoder
import java.util.Locale

object NavigationIntentUtil {
    const val TAG = "AppSettingIntentUtil"
    fun openMap(context: Context, lat: Double, lon: Double, name: String?) {
        //1.是否安装高德地图客户端 2.是否安装百度地图客户端 3.用浏览器打开
        val lat1: Double = "%.6f".format(Locale.US, lat).toDouble()
        val lon1: Double = "%.6f".format(Locale.US, lon).toDouble()
        val amap = AppUtils.isAppInstalled("com.autonavi.minimap")
        val baidu = AppUtils.isAppInstalled("com.baidu.BaiduMap")
        // The converted pair, with first used as latitude and second as longitude, goes to
        // openAmapMap and openWebAmapMap, while openBaiduMap gets the rounded input coordinates
        // and tags them coord_type=wgs84.
        val coord = CoordinateTransform.wgs84ToGcj02(lat1, lon1)
        // Preference order is com.autonavi.minimap if installed, then com.baidu.BaiduMap, then the
        // https marker page; a null name becomes "" in every branch.
        if (amap) {
            openAmapMap(context, coord.first, coord.second, name ?: "")
        } else if (baidu) {
            openBaiduMap(context, lat1, lon1,name ?: "")
        } else {
            openWebAmapMap(context, coord.first, coord.second, name ?: "")
        }
    }

    fun openAmapMap(context: Context, lat: Double, lon: Double, poiName: String?) {
        try {
            // URLEncoder form-encodes the name, so "Cafe A" becomes "Cafe+A"; a null or empty name
            // leaves the poiname parameter out.
            val dname: String = if (poiName.isNullOrEmpty()) {
                ""
            } else {
                URLEncoder.encode(poiName, "UTF-8")
            }
            val sb = StringBuffer()
            sb.append("androidamap://viewMap?")
            sb.append("sourceApplication=" + context.packageName)
            if (dname.isNotEmpty()) {
                sb.append("&poiname=${dname}")
            }
            // For lat 31.230417 and lon 121.473701 the URI ends with
            // &lat=31.230417&lon=121.473701&dev=0, after sourceApplication and the optional
            // poiname.
            sb.append("&lat=${lat}")
            sb.append("&lon=${lon}")
            sb.append("&dev=0")
            val intent = Intent("android.intent.action.VIEW")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(sb.toString())
            // setPackage limits the VIEW intent to that one package; if it cannot be started,
            // startActivity throws and the catch only logs, so the caller gets no signal.
            intent.setPackage("com.autonavi.minimap")
            context.startActivity(intent)
        }catch (e: Exception){
            Log.e(TAG, "====openAmapMap Exception==${e.message}")
        }
    }

    /**
     * 在百度地图中显示标记点（wgs84 坐标）
     */
    fun openBaiduMap(context: Context, lat: Double, lon: Double, poiName: String?) {
        try {
            // A null or empty name is replaced by a fixed default title, so the title parameter is
            // appended in every case.
            val dname: String = if (poiName.isNullOrEmpty()) {
                "无名点"
            } else {
                URLEncoder.encode(poiName, "UTF-8")
            }
            val sb = StringBuffer()
            sb.append("baidumap://map/marker?")
            sb.append("location=${lat},${lon}")
            if (dname.isNotEmpty()) {
                sb.append("&title=${dname}")
            }
            sb.append("&coord_type=wgs84")
            sb.append("&traffic=on")
            val intent = Intent("android.intent.action.VIEW")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(sb.toString())
            intent.setPackage("com.baidu.BaiduMap")
            context.startActivity(intent)
        }catch (e: Exception){
            Log.e(TAG, "====openBaiduMap Exception==${e.message}")
        }
    }

    fun openWebAmapMap(context: Context, lat: Double, lon: Double, poiName: String?) {
        try {
            val dname: String = if (poiName.isNullOrEmpty()) {
                ""
            } else {
                URLEncoder.encode(poiName, "UTF-8")
            }
            val sb = StringBuffer()
            sb.append("https://uri.amap.com/marker?")
            // This URI puts longitude first, so the example point becomes
            // position=121.473701,31.230417.
            sb.append("position=${lon},${lat}")
            if (dname.isNotEmpty()) {
                sb.append("&title=${dname}")
            }
            val intent = Intent("android.intent.action.VIEW")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse(sb.toString())
            // No package is set here, so any app that handles the https link may open it.
            context.startActivity(intent)
        }catch (e: Exception){
            Log.e(TAG, "====openWebAmapMap Exception==${e.message}")
        }
    }

    /**
     * 打开华为手机的“启动管理”设置页面
     */
    fun openHuaweiStartupSettings(context: Context) {
        try {
            val intent = Intent()
            // 华为手机启动管理的class
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
            )
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the page.
            intent.putExtra("packageName", context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, including a missing component, moves on to openHuaweiStartupAppControl,
            // which falls back in turn to openSystemSettings.
            e.printStackTrace()
            openHuaweiStartupAppControl(context)
        }
    }


    /**
     * Second step of the startup chain: same extra and flag, different component, and
     * openSystemSettings as its fallback.
     */
    fun openHuaweiStartupAppControl(context: Context) {
        try {
            val intent = Intent()
            intent.component = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
            intent.putExtra("packageName", context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            openSystemSettings(context)
        }
    }

    /**
     * 按机型打开悬浮窗权限设置页面
     * @param context
     */
    fun openOverlayPermissionSettings(context: Context) {
        val intent = Intent()
        // The flag is set before the branch so every target chosen below carries it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            // The first true DeviceChecker flag wins, so a device matching several flags gets the
            // earliest branch; the isXiaomi and else branches build the same intent.
            when {
                DeviceChecker.isHuawei || DeviceChecker.isHonor -> {
                    intent.component = ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                    )
                }

                DeviceChecker.isXiaomi -> {
                    intent.action = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                    intent.data = Uri.parse("package:${context.packageName}")
                }

                DeviceChecker.isOppoFamily -> {
                    intent.component = ComponentName(
                        "com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
                    )
                    intent.putExtra("package_name", context.packageName)
                }

                DeviceChecker.isVivo -> {
                    intent.component = ComponentName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                    )
                    intent.putExtra("packagename", context.packageName)
                }

                DeviceChecker.isSamsung -> {
                    // 三星设备直接跳转到应用信息页，手动开启
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:${context.packageName}")
                }

                else -> {
                    intent.action = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                    intent.data = Uri.parse("package:${context.packageName}")
                }
            }

            // 验证Intent是否可用
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // An unresolvable target and a thrown exception both go to openAppDetailSettings,
                // which tries the standard overlay page before the app details page.
                openAppDetailSettings(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            openAppDetailSettings(context)
        }
    }

    /**
     * 打开控制电量父页面
     * @param context
     */
    fun openPowerConsumptionSettings(context: Context) {
        val intent = Intent()
        // OPPO 电池优化页面的component
        val oppoComponents = listOf(
            "com.coloros.powermanager.fuelgaugex.PowerConsumptionSettingsActivity",
            "com.coloros.powermanager.fuelgaugexs.settings.PowerConsumptionSettingsActivity",
            "com.coloros.powermanager.settings.PowerConsumptionSettingsActivity",
            "com.coloros.powermanager.PowerConsumptionSettingsActivity",
            "com.coloros.powermanager.PowerConsumptionActivity"
        )

        // Candidates are tried in listed order under the same package; the first that resolves and
        // starts returns from the method at once.
        for (clzName in oppoComponents) {
            intent.component = ComponentName("com.coloros.oppoguardelf", clzName)
            if (intent.resolveActivity(context.packageManager) != null) {
                try {
                    // putExtra replaces values under the same keys, so repeated attempts do not
                    // pile up extras on the shared intent.
                    intent.putExtra("package_name", context.packageName)
                    intent.putExtra("package_label", context.getString(R.string.app_name))
                    context.startActivity(intent)
                    return
                } catch (e: Exception) {
                    // A start failure only prints and moves on to the next candidate.
                    e.printStackTrace()
                }
            }
        }

        // Reached when no candidate resolved or every one threw.
        openPowerUsageSummary(context)
    }

    fun openPowerUsageSummary(context: Context) {
        try {
            // Another page in the same package; if it does not resolve or fails to start, system
            // settings open instead.
            val intent = Intent("android.intent.action.POWER_USAGE_SUMMARY")
            intent.setPackage("com.coloros.oppoguardelf")
            intent.putExtra("package_name", context.packageName)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                openSystemSettings(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            openSystemSettings(context)
        }
    }

    /**
     * 打开系统设置主页
     */
    fun openSystemSettings(context: Context) {
        try {
            // Last fallback of the chains above; if this fails, the error is printed and nothing
            // else opens.
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开悬浮窗权限页面，不可用时改为打开应用详情页面
     */
    fun openAppDetailSettings(context: Context) {
        try {
            // The overlay page is tried first, and app details are used when it does not resolve
            // or fails to start. A failure of the details page is only logged by the outer catch.
            // Both intents carry NEW_TASK so a non-activity context can start them.
            val overlayIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            overlayIntent.data = Uri.parse("package:${context.packageName}")
            overlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (overlayIntent.resolveActivity(context.packageManager) == null) {
                // 如果系统不支持“悬浮窗”专用页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${context.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            }
            try {
                context.startActivity(overlayIntent)
            } catch (e: Exception) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${context.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached only when starting the app details page itself throws; the error is printed
            // and not passed on.
            Log.e(TAG, "========")
        }
    }
}
