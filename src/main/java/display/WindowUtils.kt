/*
 * Adds two window flags to the Window passed in, changing that window directly.
 */
package display

import android.view.Window
import android.view.WindowManager

/**
 * 窗口设置工具
 */
object WindowUtils {

    /**
     * 播放页窗口：全屏（隐藏状态栏）并在播放期间保持屏幕常亮。
     */
    fun setupWindow(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
