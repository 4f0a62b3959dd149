/*
 * Rounds the corners of a Glide bitmap with Glide's TransformationUtils, and can center-crop it to
 * the requested size first. The disk cache key, equals and hashCode all depend on radius and
 * centerCrop, so two instances with equal values are treated as the same transformation.
 */
package com.elranix.lib_base.widget

import android.graphics.Bitmap

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.nio.ByteBuffer
import java.security.MessageDigest

import com.bumptech.glide.util.Util

import com.bumptech.glide.load.Key

class RoundedCornersTransformation(private var radius: Int, private var centerCrop: Boolean) : BitmapTransformation() {
    private val cacheId: String = "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
    private val idBytes: ByteArray = cacheId.toByteArray(Key.CHARSET)


    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // With centerCrop false, the output keeps the input's own size and outWidth and outHeight
        // are not used.
        return if (centerCrop) {
            TransformationUtils.roundedCorners(
                pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight),
                radius)
        } else {
            TransformationUtils.roundedCorners(pool, toTransform, radius)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // ByteBuffer writes big-endian by default, so a radius of 16 adds the bytes 00 00 00 10.
        messageDigest.update(
            ByteBuffer.allocate(4)
                .putInt(radius)
                .array()
        )
        // A final single byte, 1 or 0, keeps cropped and uncropped results apart for the same
        // radius.
        messageDigest.update((if (centerCrop) 1 else 0).toByte())
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && radius == other.radius && centerCrop == other.centerCrop
    }

    /**
     * This is built from cacheId, radius and centerCrop, the same fields that equals compares.
     */
    override fun hashCode(): Int {
        return Util.hashCode(
            cacheId.hashCode(),
            Util.hashCode(radius, Util.hashCode(centerCrop))
        )
    }



}
