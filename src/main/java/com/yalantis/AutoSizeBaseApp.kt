/*
 * This Application base decides whether the device counts as a tablet and picks design sizes in dp
 * from that result: 600x1200 for tablets and 375x667 otherwise. It tests the smallest screen width
 * first, then the screen-layout size class, then the physical diagonal. onCreate stores the
 * instance, which the companion's app getter returns.
 */
package com.yalantis

import android.app.Application
import android.content.res.Configuration
import android.util.DisplayMetrics
import kotlin.math.sqrt

open class AutoSizeBaseApp : Application() {
    private val isTabletByPhysicalSize: Boolean
        get() {
            //屏幕宽度物理尺寸
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // Pixels divided by dpi gives inches, for example 1080 px / 400 dpi = 2.7 in. The
            // diagonal must reach 7 inches.
            val width: Float = displayMetrics.widthPixels / displayMetrics.xdpi
            val high: Float = displayMetrics.heightPixels / displayMetrics.ydpi
            return  sqrt(width * width + high * high) >= 7.0
        }

    open fun designHeightInDp(): Float {
        return if (isTabletDevice) 1200f else 667f
    }

    open fun designWidthInDp(): Float {
        return if (isTabletDevice) 600f else 375f
    }

    val isTabletDevice: Boolean
        get() {
            val screenConfig: Configuration = resources.configuration
            if (screenConfig.smallestScreenWidthDp >= 600) {
                return true
            }
            if (screenConfig.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return true
            }
            return if (isTabletByPhysicalSize) {
                true
            } else false
        }

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    companion object {
        lateinit var instance: AutoSizeBaseApp
        val app: AutoSizeBaseApp
            get() {
                // Reading app before onCreate has run, or in an app that does not extend this
                // class, throws.
                if (!::instance.isInitialized) {
                    throw RuntimeException("please extend AutoSizeBaseApp and use")
                }
                return instance
            }
    }
}
