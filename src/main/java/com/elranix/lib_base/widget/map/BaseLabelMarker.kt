/*
 * Renders a text tag into a bitmap-backed drawable for osmdroid markers. Subclasses supply the
 * text and outline colours and may override the size. createLabelDrawable measures the tag and
 * sizes a bitmap to fit it. It then draws an outline pass and a fill pass at the same baseline and
 * wraps the bitmap in a BitmapDrawable. Nothing is kept between calls, so every call allocates a
 * new bitmap.
 */
package com.elranix.lib_base.widget.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

abstract class BaseLabelMarker(mapView: MapView?) :
    Marker(mapView) {
    fun createLabelDrawable(mResources: Resources, tag: String, offsetY: Int): Drawable {
        // prepare background paint
        val bgPaint = Paint()
        bgPaint.setColor(Color.TRANSPARENT)
        // prepare text paint
        val textPaint = Paint()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.LEFT

        val strokePaint = Paint()
        strokePaint.typeface = Typeface.DEFAULT_BOLD
        strokePaint.textSize = textSize
        strokePaint.color = outlineColor
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = SizeUtils.dp2px(1f).toFloat()
        strokePaint.textAlign = Paint.Align.LEFT

        val textWidth = textPaint.measureText(tag)
        // ascent() is negative, so negating it puts the baseline far enough down for the tallest
        // glyph tops to start near y=0.
        val yOffset = -textPaint.ascent() + 0.5f

        // 背景宽高跟随文字内容
        val width = textWidth.toInt().coerceAtLeast(1)
        // The height covers descent plus baseline, plus abs(offsetY) of empty space below the
        // text. For example, ascent -28 and descent 7 give yOffset 28.5 and (7+28.5+0.5)=36; with
        // offsetY -10 the height is 46 px.
        val height = (textPaint.descent() + yOffset + 0.5f).toInt() + abs(offsetY)
        // Create bitmap and call label rendering method to fill the bitmap
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // background
        c.drawPaint(bgPaint)
        // 绘制文本：先描边后填充
        c.drawText(tag, 0f, yOffset, strokePaint)
        // The fill is drawn after the 1dp stroke at the same origin, so it covers the inner half
        // of the outline and only the outer half shows.
        c.drawText(tag, 0f, yOffset, textPaint)
        // Convert bitmap to drawable and return
        return BitmapDrawable(mResources, b)
    }


    protected abstract val textColor: Int

    protected abstract val outlineColor: Int

    /**
     * Defaults to 12dp converted to pixels. It is read on every createLabelDrawable call, and the
     * two colour getters are as well.
     */
    protected open val textSize: Float
        get() = SizeUtils.dp2px(12f).toFloat()
}
