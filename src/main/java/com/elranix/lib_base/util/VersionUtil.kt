/*
 * Decides whether a newer app version exists and sends OPPO devices to their app market.
 * hasNewVersion compares an AppVersionBean with the installed app either by numeric version code
 * or by dotted version name through compareVersion, which turns any parse failure into
 * VersionException; hasNewVersion catches that and answers false. openMarketByManufacturer takes
 * the package from the bean or the running app and hands it to openAppMarket, which builds a
 * market URI, pins the intent to an installed, enabled OPPO market package and starts it for a
 * result.
 */
package com.elranix.lib_base.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.data.bean.AppVersionBean

object VersionUtil {

    private val TAG = "VersionUtil"

    /**
     * 按手机厂商打开应用市场，目前只处理OPPO；
     * pkg为null时使用当前应用的包名
     */
    fun openMarketByManufacturer(context: Activity, versionInfo: AppVersionBean) {
        // Matches the exact manufacturer string; on every other manufacturer nothing happens.
        when (Build.MANUFACTURER) {
            "OPPO" -> {
                val pkg = versionInfo.pkg ?: getAppPackageName()
                openAppMarket(context, pkg)
            }
        }
    }

    class VersionException : Exception()

    /**
     * 比较新版本和旧版本的大小, 如果新版本大于旧版本, 则返回1, 如果新版本等于旧版本则返回0, 如果新版本小于旧版本, 则返回<0
     */
    @Throws(VersionException::class)
    fun compareVersion(newVer: String, curVer: String): Int {
        try {
            val newParts = newVer.split(".") as ArrayList<String>
            val curParts = curVer.split(".") as ArrayList<String>

            // Only names with exactly three parts are compared; any other shape, such as "1.2"
            // against "1.2.0", falls through to -1.
            if (newParts.size == 3 && curParts.size == 3) {
                if (newParts[0].toLong() == curParts[0].toLong() && newParts[1].toLong() == curParts[1].toLong() && newParts[2].toLong() == curParts[2].toLong()) {
                    return 0
                }

                // Parts are compared numerically from major to patch, so "1.2.10" beats "1.2.9"
                // because 10 > 9, though it would lose as text; a part that is not a number makes
                // toLong throw and ends in VersionException.
                if (newParts[0].toLong() > curParts[0].toLong()) {
                    return 1
                } else if (newParts[0].toLong() == curParts[0].toLong() && newParts[1].toLong() > curParts[1].toLong()) {
                    return 1
                } else if (newParts[0].toLong() == curParts[0].toLong() && newParts[1].toLong() == curParts[1].toLong() && newParts[2].toLong() > curParts[2].toLong()) {
                    return 1
                }
            }
            return -1

        } catch (e: Exception) {
            throw VersionException()
        }

    }

    /**
     * Constant false regardless of device or config.
     */
    fun isUpdateDisabled(): Boolean {
        return false
    }

    fun isUpdateEnabled(): Boolean {
        // True only on an OPPO-family device whose AppConfig enables both merge support and update
        // support.
        if (DeviceChecker.isOppoFamily) {
            val config = AppConfig.instance
            if (config.isMergeESupport() && config.isUpdateSupport()) {
                return true
            }
        }
        return false
    }

    fun getAppPackageName(): String {
        val appPkgName = Utils.getApp().packageName
        Log.e(TAG, "=======appPkgName=========$appPkgName")
        return appPkgName
    }

    /**
     * 判断是否有新版本
     * @param byVersionCode true 表示用版本的编号去判断否有新版本
     *                      false 表示用版本名称去判断否有
     */
    fun hasNewVersion(byVersionCode: Boolean, bean: AppVersionBean?): Boolean {
        if (bean == null) {
            return false
        }
        if (byVersionCode) {
            val versionCode = AppUtils.getAppVersionCode()
            // A missing fullVersionCode is treated as 1, so with installed code 5 it yields 1 > 5,
            // i.e. no update.
            val fullVersion = bean.fullVersionCode ?: 1;
            return fullVersion > versionCode
        } else {
            return if (TextUtils.isEmpty(bean.version_no)) {
                false
            } else {
                try {

                    // Only a strictly greater name counts; equal, older, differently shaped or
                    // unparsable names all give false.
                    compareVersion(bean.version_no ?: "", AppUtils.getAppVersionName()) > 0

                } catch (e: Exception) {
                    Log.e(TAG, "====findNewVersion=====" + e.message);
                    false
                }
            }

        }
    }

    /**
     * 打开OPPO应用市场
     */
    fun openAppMarket(activity: Activity, pkg: String, versionCode: Int? = null) {

        val buffer = StringBuffer()
        buffer.append("market://details?id=$pkg&caller=${activity.packageName}")
        if (versionCode != null) {
            buffer.append("&v_code=$versionCode")
        }
        buffer.append("&atd=true")
        val uri = Uri.parse(buffer.toString())
        //如果内置的OPPO应用市场存在，就跳到内置的OPPO应用市场，否则跳到默认的市场
        val i = Intent(Intent.ACTION_VIEW, uri)
        val pm: PackageManager = activity.getPackageManager()
        try {
            //查询指定包名的应用信息
            val pi = pm.getPackageInfo("com.oppo.market", 0)  //内置的OPPO应用市场为com.oppo.market
            if (pi?.applicationInfo?.enabled == true) { //应用可用的状态。
                i.setPackage("com.oppo.market") //设置包名为OPPO的
            }
        } catch (e: java.lang.Exception) {
            try {
                //查询指定包名的应用信息
                val pi = pm.getPackageInfo("com.heytap.market", 0) //默认的应用市场为com.heytap.market
                Log.e(TAG, "=======openOppoAppMarket 11 ======" + e.message + "   " + pi?.applicationInfo)
                if (pi?.applicationInfo?.enabled == true) { //应用可用的状态。
                    i.setPackage("com.heytap.market")
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
                Log.e(TAG, "=======openOppoAppMarket 22 ======" + e1.message)
            }
        }
        try {
            // Request code 214 identifies the result in the calling activity; if no app can handle
            // the intent the failure is only logged.
            activity.startActivityForResult(i, 214)
        } catch (e: Exception) {
            Log.e(TAG, "=======openOppoAppMarket 33 ======" + e.message)
        }
    }
}
