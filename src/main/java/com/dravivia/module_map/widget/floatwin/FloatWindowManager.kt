/*
 * Shows one draggable floating view over other apps and takes it away again. show() returns early
 * when a view is already shown or overlay permission is missing. Otherwise it inflates the layout,
 * starts the logo animation, wires click and drag handlers and adds the view through the system
 * WindowManager. The fields floatView, windowManager and logoAnimation are shared state: show()
 * sets them, and removeFloatView() or a failed addView clears them so a later show() can run
 * again. Tapping the view brings the app to the front and removes it.
 */
package com.dravivia.module_map.widget.floatwin

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.elranix.lib_base.util.ActivityStackManager
import com.elranix.lib_base.util.PermissionUtil
import com.elranix.lib_base.util.ScreenSizeUtil
import com.elranix.lib_base.widget.DragTouchListener
import com.dravivia.module_map.R

class FloatWindowManager {
    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private var logoAnimation: AnimationDrawable? = null

    /**
     * The view starts with x at the full display width and y at half the display height, both
     * measured from the top-start corner.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            type = 2038
            flags = 327976
            format = -3
            width = -2
            height = -2
            gravity = Gravity.TOP or Gravity.START
            x = ScreenSizeUtil.getDisplayWidth()
            y = ScreenSizeUtil.getDisplayHeight() / 2
        }
    }

    fun show(context: Context) {
        if (floatView != null) {
            return
        }
        if (!PermissionUtil.checkOverlayPermission(context, false)) {
            return
        }

        var wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = wm

        val layoutParams = createLayoutParams()
        val view = LayoutInflater.from(context).inflate(R.layout.base_float_view,null)
        val logoView = view.findViewById<ImageView>(R.id.ivLogo)
        logoAnimation = (logoView.background as AnimationDrawable).apply {
            start()
        }

        view.setOnClickListener {
            ActivityStackManager.getInstance().bringAppToFront(context)
            removeFloatView()
        }

        // Dragging moves the float window vertically only
        view.setOnTouchListener(DragTouchListener(onMove = { dx, dy ->
            layoutParams.y += dy
            if (view.isAttachedToWindow) {
                // updateViewLayout is only called while the view is attached, so drag events that
                // arrive after removal are ignored.
                try {
                    wm.updateViewLayout(view, layoutParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }))
        // Set before addView, so the catch below must reset every shared field for a later show()
        // to proceed.
        floatView = view
        try {
            wm.addView(view, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
            logoAnimation?.stop()
            logoAnimation = null
            floatView = null
            windowManager = null
        }

    }


    fun removeFloatView() {
        logoAnimation?.stop()
        logoAnimation = null
        // Does nothing when no view is shown. removeView errors are only logged, and the state is
        // still cleared afterwards.
        floatView?.let {
            try {
                windowManager?.removeView(it)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        floatView = null
        windowManager = null
    }
}
