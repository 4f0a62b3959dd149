package com.elranix.lib_base.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Round badge for the distance marks along a track: a filled circle of `radius` px with a ring of
 * `borderWidth` px and `text` centred in it. The bounds are the circle's square, so a marker
 * anchored at (0.5, 0.5) sits centred on its point.
 */
class DistanceMarkerIcon(
    private val radius: Int,
    bgColor: Int,
    borderColor: Int,
    private val borderWidth: Int,
    private val text: String,
    textColor: Int,
    textSize: Int,
) : Drawable() {

    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.FILL
        }

    private val borderPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }

    private val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            this.textSize = textSize.toFloat()
            textAlign = Paint.Align.CENTER
        }

    init {
        setBounds(0, 0, radius * 2, radius * 2)
    }

    override fun draw(canvas: Canvas) {
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        // The ring is drawn inside the circle, so the whole badge stays within the bounds.
        val r = radius - borderWidth / 2f
        canvas.drawCircle(cx, cy, r, fillPaint)
        if (borderWidth > 0) canvas.drawCircle(cx, cy, r, borderPaint)
        // Baseline shifted by half the ascent+descent so the text is centred vertically.
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, cx, baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = radius * 2

    override fun getIntrinsicHeight(): Int = radius * 2

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        borderPaint.alpha = alpha
        textPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
