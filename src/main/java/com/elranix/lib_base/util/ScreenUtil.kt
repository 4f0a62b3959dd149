/*
 * Reads display metrics, the decor view's visible frame, a secure setting and the power service to
 * judge whether a navigation bar is present and whether the screen is on. hasNavigationBar ORs
 * three independent checks with short-circuiting, so later checks run only when the earlier ones
 * return false, and any true answer gives true.
 */
package com.elranix.lib_base.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

object ScreenUtil {

    /**
     * 判断是否有虚拟按键
     */
    fun hasNavigationBar(activity: Activity): Boolean {
        return isFullScreenByMetrics(activity) ||  // 全面屏使用 getRealMetrics 和 getMetrics 对比
                isGestureNavigation(activity) ||         // 全面屏且为滑动手势导航
                isNavigationBarShownByFrame(activity)    // 非全面屏使用 getWindowVisibleDisplayFrame 对比
    }

    /**
     * getRealMetrics 与 getMetrics 的宽高完全相同时返回 true
     */
    fun isFullScreenByMetrics(context: Context): Boolean {
        var realHeight = 0
        var realWidth = 0
        val realMetrics = DisplayMetrics() // 物理像素

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // If defaultDisplay is null, neither metrics object is filled, both stay 0x0, and the
        // method returns true.
        wm.defaultDisplay?.getRealMetrics(realMetrics)
        realHeight = realMetrics.heightPixels
        realWidth = realMetrics.widthPixels

        var height = 0
        var width = 0
        val metrics = DisplayMetrics() // 配置的像素
        wm.defaultDisplay?.getMetrics(metrics)
        height = metrics.heightPixels
        width = metrics.widthPixels
        // E.g. real 1080x2400 against app metrics 1080x2400 gives true, while an app height of
        // 2274 gives false.
        if (realHeight == height && realWidth == width) {
            return true
        } else {
            return false
        }
    }

    /**
     * 根据可见区域来判断导航栏是否显示
     */
    fun isNavigationBarShownByFrame(activity: Activity): Boolean {
        // The visible frame comes from the decor view and is compared with the height in the
        // resources display metrics.
        val decorView: View = activity.window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val displayMetrics = activity.resources.displayMetrics
        val screenHeight: Int = displayMetrics.heightPixels
        val visibleFrameBottom: Int = rect.bottom
        // This is true whenever the visible frame ends above displayMetrics height, for
        // example 2340 against a frame bottom of 2214.
        return screenHeight > visibleFrameBottom
    }

    /**
     * 是否为手势导航
     * @return 系统 navigation_mode 为 2 时返回 true，读取不到该设置时返回 false
     */
    fun isGestureNavigation(context: Context): Boolean {
        return try {
            val mode = Settings.Secure.getInt(context.contentResolver, "navigation_mode")
            mode == 2
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 判断屏幕是否点亮
     */
    fun isScreenOn2(context: Context):Boolean {
        // A null PowerManager returns false; otherwise the result is PowerManager.isScreenOn.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        pm?.let {
            return it.isScreenOn
        }
        return false
    }
}
