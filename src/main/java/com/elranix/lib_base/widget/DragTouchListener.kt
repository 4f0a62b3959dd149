package com.elranix.lib_base.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 拖动监听：按下后移动超过触摸阈值即视为拖动，每次移动把相对上一次的位移（屏幕像素）交给 [onMove]。
 * A touch that never passes the threshold is not consumed, so the view's click listener still
 * fires on a tap.
 */
class DragTouchListener(private val onMove: (dx: Int, dy: Int) -> Unit) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = downX
                lastY = downY
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    dragging = abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop
                }
                if (dragging) {
                    val dx = (event.rawX - lastX).toInt()
                    val dy = (event.rawY - lastY).toInt()
                    // Only the whole pixels handed out are taken off, so no movement is lost.
                    lastX += dx
                    lastY += dy
                    if (dx != 0 || dy != 0) onMove(dx, dy)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return dragging
    }
}
