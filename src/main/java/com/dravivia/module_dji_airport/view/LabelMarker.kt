/*
 * Map marker whose icon is a square bitmap of side size, with a filled square rotated into a
 * diamond at its centre and the text centred over it. The icon is drawn once in init and centred
 * on geoPoint through the 0.5, 0.5 anchor.
 */
package com.dravivia.module_dji_airport.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import kotlin.math.abs
import kotlin.math.min
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class LabelMarker(
    val mapView: MapView,
    val geoPoint: GeoPoint,
    val size: Int,
    val fillColor: Int = Color.parseColor("#409EFF"),
    val text: String,
    val textSize: Int,
    val textColor: Int = Color.WHITE
) : Marker(mapView) {
    init {
        position = geoPoint
        // 创建自定义的菱形标记图标
        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = fillColor
        }
        // 创建一个带有图像和文字的位图
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The square has side size / 3 with integer division, so size 56 gives 18, with corners
        // from 19 to 37 before rotation.
        val diamondSize = min(size, size) / 3 // 根据需要调整菱形大小
        val centerX = size / 2f
        val centerY = size / 2f
        val halfDiagonal = diamondSize / 2f
        val left = centerX - halfDiagonal
        val top = centerY - halfDiagonal
        val right = centerX + halfDiagonal
        val bottom = centerY + halfDiagonal
        val diamondPath = Path().apply {
            reset()
            moveTo(left, top)

            lineTo(right, top)
            lineTo(right, bottom)
            lineTo(left, bottom)
            close()
        }
        // 旋转 45 度
        canvas.save()
        // Rotating the canvas 45° about the centre turns the axis-aligned square into a diamond;
        // restore afterwards keeps the text unrotated.
        canvas.rotate(45f, centerX, centerY)
        // 绘制旋转后的菱形
        canvas.drawPath(diamondPath, paint)

        canvas.restore()
        // 绘制文字
        val textPaint = Paint().apply {
            color = textColor
            isAntiAlias = true
            style = Paint.Style.FILL
            this.textSize = textSize.toFloat()
            strokeWidth = textSize / 4f
            textAlign = Paint.Align.CENTER
        }
        textPaint.measureText(text)
        val fontMetrics = textPaint.fontMetrics
        // fontMetrics.top is negative and bottom is positive, so this equals size/2 − (top +
        // bottom)/2, which centres the glyph box vertically; with top −15, bottom 4 and size 56
        // the baseline is 33.5.
        val textY =
            size / 2f + (abs(fontMetrics.top) + abs(fontMetrics.bottom)) / 2 - fontMetrics.bottom

        // 添加一定的偏移，使文字位于菱形中心
        canvas.drawText(text, size / 2f, textY, textPaint)

        icon = BitmapDrawable(mResources, bitmap)
        setAnchor(0.5f, 0.5f) // 画在图片中心位置
        infoWindow = null
    }

}
