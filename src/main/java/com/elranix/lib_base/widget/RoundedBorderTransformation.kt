/*
 * Turns a Glide-loaded bitmap into a rounded-corner image with an optional outline. transform
 * passes its three constructor values to drawRoundedBorder. That method fits the input into the
 * requested size, fills a rounded-rectangle path to act as an alpha mask, and paints the fitted
 * bitmap through that mask with SRC_IN. It then strokes the same path in the border color.
 * updateDiskCacheKey builds the key from the same three values, so changing any of them gives a
 * different disk entry.
 */
package com.elranix.lib_base.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

class RoundedBorderTransformation(
    private var borderColor: Int,
    private var borderWidth: Int,
    private var radius: Float
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val data = (javaClass.name + borderColor + borderWidth + radius).toByteArray()
        messageDigest.update(data)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        //这里调用我们进行绘制的方法
        return drawRoundedBorder(pool, toTransform, outWidth, outHeight, borderColor, borderWidth, radius)
    }

    fun drawRoundedBorder(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
        borderColor: Int,
        borderWidth: Int,
        radius: Float
    ): Bitmap {
        //根据给定的宽和高进行剪裁
        val source: Bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
        val width = source.width
        val height = source.height
        val config = source.config

        // The corners outside the path must stay transparent in this bitmap, because only the
        // filled path gives the mask its alpha.
        val result = pool.get(width, height, config)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        //绘制圆角路径
        canvas.drawPath(path, paint)


        // SRC_IN keeps source pixels only where the mask already has alpha, which cuts the corners
        // off the image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        //绘制边框
        if (borderWidth > 0) {
            paint.xfermode = null
            paint.color = borderColor
            paint.style = Paint.Style.STROKE
            // The stroke is centred on the path, so about half its width falls outside the bitmap
            // edge and is clipped; a width of 4 shows roughly 2 pixels.
            paint.strokeWidth = borderWidth.toFloat()
            canvas.drawPath(path, paint)
        }
        // source is passed to pool.put only when fitCenter returned a different bitmap.
        if (toTransform != source) {
            pool.put(source)
        }
        return result
    }
}
