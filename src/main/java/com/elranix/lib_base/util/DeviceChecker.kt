/*
 * Answers device questions from android.os.Build and the display: maker checks compare lowercased
 * manufacturer or brand strings with fixed vendor names, and isTablet runs three screen tests in
 * turn, returning true at the first one that passes.
 */
package com.elranix.lib_base.util

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import kotlin.math.sqrt

object DeviceChecker {
    /**
     * Build values are lowercased so each check can compare against lowercase literals whatever
     * capitalization the vendor uses.
     */
    val brand: String
        get() = android.os.Build.BRAND.lowercase(Locale.getDefault())

    val manufacturer: String
        get() = android.os.Build.MANUFACTURER.lowercase(Locale.getDefault())

    val isXiaomi: Boolean
        get() = manufacturer == "Xiaomi".lowercase(Locale.ROOT)

    /**
     * Honor and Huawei also match on brand, so a device whose manufacturer field names something
     * else still counts.
     */
    val isHonor: Boolean
        get() = (manufacturer == "Honor".lowercase(Locale.getDefault()))
                || (brand == "Honor".lowercase(Locale.getDefault()))
    val isHuawei: Boolean
        get() = (manufacturer == "HUAWEI".lowercase(Locale.getDefault()))
                || (brand == "HUAWEI".lowercase(Locale.getDefault()))
    val isSamsung: Boolean
        get() = manufacturer == "samsung".lowercase(Locale.ROOT)
    /**
     * vivo and iQOO both count as vivo; isOppoFamily below likewise accepts three manufacturer
     * names.
     */
    val isVivo: Boolean
        get() = (manufacturer == "vivo".lowercase(Locale.ROOT))
                || (manufacturer == "iQOO".lowercase(Locale.ROOT))

    val isOppoFamily: Boolean
        get() = (manufacturer == "OPPO".lowercase(Locale.ROOT))
                || (manufacturer == "realme".lowercase(Locale.ROOT))
                || (manufacturer == "OnePlus".lowercase(Locale.ROOT))


    fun isTablet(context: Application): Boolean {
        val configuration = context.resources.configuration
        // 方法 1: 使用最小屏幕宽度(推荐)
        val smallestScreenWidthDp = configuration.smallestScreenWidthDp
        if (smallestScreenWidthDp >= 600) {
            return true
        }
        // The masked size bucket grows numerically from small to xlarge, so this comparison
        // accepts both large and xlarge screens.
        if ((configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true
        }
        if (isScreenOver7Inch(context)) {
            return true
        }

        return false
    }

    /**
     * 方法3：通过屏幕对角线尺寸判断（物理尺寸）
     * 7英寸 ≈ 177.8mm 对角线
     */
    fun isScreenOver7Inch(context: Context): Boolean {
        val displayMetrics = context.resources.displayMetrics
        // 计算屏幕物理尺寸（英寸）
        val x = displayMetrics.widthPixels / displayMetrics.xdpi
        val y = displayMetrics.heightPixels / displayMetrics.ydpi
        val screenInches = sqrt(x * x + y * y)
        // 7英寸为平板设备的典型下限
        return screenInches >= 7.0
    }

}
