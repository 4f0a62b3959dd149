/*
 * On Android 8.0 only, for activities whose window theme is translucent or floating, clears the
 * requested orientation stored in the Activity's private ActivityInfo by reflection.
 * applyOreoOrientationFix checks the SDK level and then isTranslucentOrFloating, which reads the
 * theme's window attributes through an internal styleable array and an internal static
 * ActivityInfo method. resetScreenOrientation then writes SCREEN_ORIENTATION_UNSPECIFIED into the
 * mActivityInfo field. Each reflection failure is caught and printed, which leaves the check
 * result false or the orientation unchanged.
 */
package com.elranix.lib_base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

object ScreenOrientationFixer {
    
    /**
     * 重置 Activity 的屏幕方向
     * 
     * 此方法通过反射修改 ActivityInfo 的 screenOrientation 字段
     * 将其设置为 SCREEN_ORIENTATION_UNSPECIFIED
     * 
     * @param activity 需要修复屏幕方向的 Activity
     */
    fun resetScreenOrientation(activity: Activity) {
        try {
            val activityClass = Activity::class.java
            // The field is looked up on Activity itself, so the lookup works for an instance of
            // any subclass.
            val activityInfo = activityClass.getDeclaredField("mActivityInfo")
            activityInfo.isAccessible = true
            (activityInfo.get(activity) as ActivityInfo).screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            // On failure the stored orientation is left as it was.
            e.printStackTrace()
        }
    }
    
    /**
     * 应用 Android 8.0 透明Activity方向问题修复
     * 只在特定条件下执行：
     * 1. Android 8.0 (API 26)
     * 2. Activity 是透明或浮动的
     * 
     * @param activity 需要修复的 Activity
     */
    fun applyOreoOrientationFix(activity: Activity?) {
        // A null activity returns without doing anything.
        activity ?: return
        
        // 只在 Android 8.0 上执行
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // 检查 Activity 是否是透明或浮动的
            val isTranslucentOrFloating = isTranslucentOrFloating(activity)
            
            // Opaque activities keep their orientation, as does any activity whose check failed
            // and returned false.
            if (isTranslucentOrFloating) {
                // 应用特殊处理
                resetScreenOrientation(activity)
            }
        }
    }
    
    /**
     * 检查 Activity 是否是透明或浮动的
     * 
     * @param activity 要检查的 Activity
     * @return 如果 Activity 是透明或浮动的返回 true，否则返回 false
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getDeclaredField("Window")
            windowField.isAccessible = true
            // The field is static, hence the null receiver. The array holds the attribute ids
            // passed to obtainStyledAttributes.
            val styleableWindow = windowField.get(null) as IntArray
            val ta = activity.obtainStyledAttributes(styleableWindow)
            try {
                val m = ActivityInfo::class.java.getDeclaredMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                m.isAccessible = true
                // The method is static, so it is invoked with a null receiver.
                isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            } finally {
                // The finally block recycles the TypedArray even when the method lookup or the
                // invoke throws.
                ta.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stays false if any reflection step throws.
        return isTranslucentOrFloating
    }
}
