package com.elranix.lib_base.widget

import android.graphics.Bitmap

import e5.d0_2
import e5.g_2

import y4.d_2

import java.nio.ByteBuffer
import java.security.MessageDigest

import r5.k_2

import v4.f_2

class RoundedCornersTransformation(private var radius: Int, private var centerCrop: Boolean) : g_2() {
    private val cacheId: String = "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
    private val idBytes: ByteArray = cacheId.toByteArray(f_2.a_6)


    override fun c(
        pool: d_2,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // With centerCrop, d0_2.b runs first with outWidth and outHeight; otherwise those sizes
        // are not used.
        return if (centerCrop) {
            d0_2.o(
                pool,
                d0_2.b(pool, toTransform, outWidth, outHeight),
                radius)
        } else {
            d0_2.o(pool, toTransform, radius)
        }
    }

    override fun b(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // radius is written as 4 big-endian bytes; for example, 16 becomes 00 00 00 10.
        messageDigest.update(
            ByteBuffer.allocate(4)
                .putInt(radius)
                .array()
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && radius == other.radius
    }

    /**
     * This is built from cacheId and radius, the same field that equals compares.
     */
    override fun hashCode(): Int {
        return k_2.o(
            cacheId.hashCode(),
            k_2.n(radius)
        )
    }



}
