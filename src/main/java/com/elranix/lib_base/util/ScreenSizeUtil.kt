/*
 * Reports the default display's size in pixels through the application's window service, and picks
 * design-draft dimensions in dp from a tablet check. The tablet check runs DeviceChecker, imported
 * here as DeviceUtil, on BaseApplication.requireInstance and chooses 600×1200 for tablets and
 * 375×667 otherwise.
 */
package com.elranix.lib_base.util

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.util.DeviceChecker as DeviceUtil

/**
 * 屏幕尺寸工具类
 * 获取屏幕分辨率、设计尺寸等信息
 */
object ScreenSizeUtil {
    
    /**
     * 获取屏幕宽度
     * @return 屏幕宽度（像素）
     */
    fun getDisplayWidth(): Int {
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        return display.width
    }
    
    /**
     * 获取屏幕高度
     * @return 屏幕高度（像素）
     */
    fun getDisplayHeight(): Int {
        // Width and height are fetched separately, so each call queries the window service again.
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        return display.height
    }
    
    /**
     * 获取设计稿宽度
     * @return 设计稿宽度（dp）
     */
    fun getDesignWidth(activity: Activity): Float {
        val context = BaseApplication.requireInstance
        // The result depends only on the tablet check on the application instance, so it is the
        // same for every activity.
        return if (DeviceUtil.isTablet(context)) {
            600.0f
        } else {
            375.0f
        }
    }
    
    /**
     * 获取设计稿高度
     * @return 设计稿高度（dp）
     */
    fun getDesignHeight(activity: Activity): Float {
        val context = BaseApplication.requireInstance
        return if (DeviceUtil.isTablet(context)) {
            1200.0f
        } else {
            667.0f
        }
    }
}
