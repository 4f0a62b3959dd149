package com.elranix.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 连接线：a line through the middle of the view, vertical when the view is taller than wide,
 * otherwise horizontal; solid, or dashed after setPathEffectSize.
 */
class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GRAY
    }
    private val path = Path()

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** 虚线：dash and gap of [size] px; 0 draws a solid line */
    fun setPathEffectSize(size: Float) {
        paint.pathEffect = if (size > 0f) DashPathEffect(floatArrayOf(size, size), 0f) else null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        if (height >= width) {
            paint.strokeWidth = width.toFloat().coerceAtLeast(1f)
            path.moveTo(width / 2f, 0f)
            path.lineTo(width / 2f, height.toFloat())
        } else {
            paint.strokeWidth = height.toFloat().coerceAtLeast(1f)
            path.moveTo(0f, height / 2f)
            path.lineTo(width.toFloat(), height / 2f)
        }
        canvas.drawPath(path, paint)
    }
}
