/*
 * Draws a thin horizontal bar split by a percentage label that rides at the end of the reached
 * part. The max and progress setters keep progress within 0..max and redraw. onMeasure sizes the
 * height to the taller of the bar and the text. onDraw derives every position from the padding,
 * the ratio and the text width.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 带百分比数字的横向进度条：reached bar, the percentage text, then the unreached bar.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            // A non-positive max becomes 0 and pulls progress down to it; onDraw then uses ratio
            // 0.
            field = if (value > 0) value else 0
            if (progress > field) progress = field
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            // Clamped against max as it stands, so setting progress before max clamps it to the
            // old max, 100 by default.
            field = value.coerceIn(0, if (max > 0) max else 0)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val barHeight = 2f * density
    private val textOffset = 3f * density

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(66, 145, 241) }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(204, 204, 204) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(66, 145, 241)
        textSize = 10f * resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (maxOf(barHeight, textPaint.descent() - textPaint.ascent()) + paddingTop + paddingBottom).toInt()
        // Width always takes the parent's size, even for wrap_content; only the height is resolved
        // from the wanted value.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val ratio = if (max > 0) progress.toFloat() / max else 0f
        // Truncated, so 99.9% shows as 99%.
        val text = "${(ratio * 100).toInt()}%"
        val textWidth = textPaint.measureText(text)
        // The label and a gap on each side are taken out of the track, so the label never overruns
        // right at 100%. For example, width 200, text 30 and offsets 3 give available 164, and the
        // text ends at 197.
        val available = right - left - textWidth - 2 * textOffset
        val reachedEnd = left + available * ratio
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textOffset
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + textOffset
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }
}
