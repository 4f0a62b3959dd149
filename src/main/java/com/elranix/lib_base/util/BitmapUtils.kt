package com.elranix.lib_base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.max

/**
 * 位图工具：资源解码、缩放、叠加、圆角、旋转
 */
object BitmapUtils {

    /**
     * Decodes a bitmap resource; a drawable that is not a bitmap (e.g. a vector) is drawn at its
     * intrinsic size.
     */
    @JvmStatic
    fun decodeResource(context: Context, @DrawableRes resId: Int): Bitmap {
        BitmapFactory.decodeResource(context.resources, resId)?.let { return it }
        val drawable = ContextCompat.getDrawable(context, resId)
            ?: throw IllegalArgumentException("resource $resId is not a drawable")
        val width = max(drawable.intrinsicWidth, 1)
        val height = max(drawable.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /** 缩放到 width x height 像素（小数部分舍去，至少 1 像素） */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap =
        Bitmap.createScaledBitmap(bitmap, max(width.toInt(), 1), max(height.toInt(), 1), true)

    /**
     * Draws [top] over [bottom] with its top-left corner at (left, topOffset). The result grows to
     * hold both, so an overlay placed beside the base widens the bitmap.
     */
    @JvmStatic
    fun overlayBitmap(bottom: Bitmap, top: Bitmap, left: Number, topOffset: Number): Bitmap {
        val x = left.toFloat()
        val y = topOffset.toFloat()
        val width = max(bottom.width, (x + top.width).toInt())
        val height = max(bottom.height, (y + top.height).toInt())
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bottom, 0f, 0f, null)
        canvas.drawBitmap(top, x, y, null)
        return result
    }

    /** 可修改的副本 */
    @JvmStatic
    fun copyBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

    /** 圆角，radius 为像素 */
    @JvmStatic
    fun roundCorners(bitmap: Bitmap, radius: Int): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    /** 绕中心顺时针旋转 degrees 度 */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
