/*
 * Re-encodes an image file as a smaller JPEG in the app's cache and returns the new path, or the
 * original path whenever it skips the work or something fails. compressImage reads only the bounds
 * first and leaves small images alone. Otherwise it decodes with a power-of-two sample size,
 * scales to a 1280-pixel long edge and passes the result to rotateByExif so the pixels themselves
 * are upright. Intermediate bitmaps are compared by identity to decide which copies to recycle
 * after writing.
 */
package com.elranix.lib_base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.blankj.utilcode.util.Utils
import java.io.File
import java.util.UUID

/**
 * 描述 图片压缩工具类
 */
object ImageCompressor {

    private const val MAX_LONG_EDGE = 1280      // 长边最大像素
    private const val JPEG_QUALITY = 80         // JPEG 压缩质量
    private const val SKIP_SIZE_BYTES = 400 * 1024L // 小于 400KB 跳过压缩
    /**
     * Sampling stops at up to twice the target edge, which leaves the exact reduction to the
     * matrix scale below.
     */
    private const val DECODE_MAX_EDGE = MAX_LONG_EDGE * 2  // 两倍长边，用于 inSampleSize 预估

    /**
     * 压缩图片到合适大小，返回真实文件路径
     *
     * 1. 小文件跳过压缩
     * 2. inSampleSize 快速降分辨率
     * 3. matrix 精确缩放到 1280
     * 4. Exif 取 orientation 旋转
     * 5. 保存到 cacheDir
     */
    fun compressImage(path: String?): String? {
        if (path.isNullOrEmpty()) return path
        val src = File(path)
        if (!src.exists()) return path

        try {
            // 步骤 1: 检查文件大小，小文件跳过压缩
            val fileSize = src.length()

            // 步骤 2: 用 BitmapFactory.Options 快速读取原图宽高
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            val srcWidth = options.outWidth
            val srcHeight = options.outHeight
            // Bounds decoding fills only outWidth and outHeight; a non-positive size means the
            // file could not be read as an image.
            if (srcWidth <= 0 || srcHeight <= 0) return path

            // Both limits must hold to skip; a 1000-pixel image of 600 KB is still re-encoded,
            // just not scaled.
            val longEdge = maxOf(srcWidth, srcHeight)

            // 原始长边 ≤ 1280 且文件 ≤ 400KB → 直接返回原图
            if (longEdge <= MAX_LONG_EDGE && fileSize <= SKIP_SIZE_BYTES) {
                return path
            }

            // 步骤 3: inSampleSize 快速降分辨率（只用 down-sampling，不使用 matrix 缩放）
            var sampleSize = 1
            var decodeLong = longEdge
            // Doubles until the sampled edge fits within 2560: a 6000-pixel edge gives 6000, then
            // 3000, then 1500 at sample size 4.
            while (decodeLong / sampleSize > DECODE_MAX_EDGE) {
                sampleSize *= 2
            }

            val decodeOptions = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
            }
            val decoded = BitmapFactory.decodeFile(path, decodeOptions)
                ?: return path

            // 步骤 4: Matrix 精确缩放至 1280（仅当解码后长边 > MAX_LONG_EDGE 时）
            val minScale = MAX_LONG_EDGE.toFloat() / maxOf(decoded.width, decoded.height)
            // Continuing that case, 1280/1500 ≈ 0.85 scales down; a factor of 1 or more keeps the
            // decoded bitmap, so nothing is enlarged.
            val resized = if (minScale < 1f) {
                val matrix = Matrix().apply { postScale(minScale, minScale) }
                Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
            } else {
                decoded
            }

            // 步骤 5: 读 Exif 方向，旋转 Bitmap 直接修正
            val finalBmp = rotateByExif(resized, path)

            // 步骤 6: 保存到 cacheDir，返回真实文件路径
            val cacheDir = Utils.getApp().cacheDir
            // A timestamp plus six UUID characters keep file names apart even across calls in the
            // same millisecond.
            val outFile = File(
                cacheDir,
                "ai_recognize_${System.currentTimeMillis()}_${
                    UUID.randomUUID().toString().take(6)
                }.jpg"
            )

            outFile.outputStream().use { fos ->
                finalBmp.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos)
            }

            // 回收 Bitmap
            if (finalBmp !== decoded && finalBmp !== resized) finalBmp.recycle()
            // A bitmap is recycled only when identity shows it is a separate copy, because
            // rotateByExif and the scale step can return their input unchanged.
            if (resized !== decoded) resized.recycle()

            if (outFile.exists() && outFile.length() > 0) {
                return outFile.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return path
    }

    fun rotateByExif(bitmap: Bitmap, path: String): Bitmap {
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotations map to an angle; mirrored or unknown orientations
            // give 0, and the bitmap is returned unchanged.
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            if (angle != 0) {
                val matrix = Matrix().apply { postRotate(angle.toFloat()) }
                // Returns a new rotated bitmap and leaves the input alone; compressImage decides
                // what to recycle.
                return Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
            }
        } catch (_: Exception) {
            // Exif 读取失败，忽略旋转，使用原 Bitmap
        }
        return bitmap
    }
}
