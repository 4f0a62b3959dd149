/*
 * Builds map marker bitmaps by drawing a contact's circular avatar onto a marker background. The
 * avatar comes from Glide through blocking `submit().get()` calls, so these methods must run off
 * the main thread. If anything fails, `getUserMapIcon` returns the default yellow marker
 * background instead.
 */
package com.elranix.lib_base.util

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import app.contacts.ContactUiModel
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.elranix.lib_base.R
import java.util.concurrent.ExecutionException
import kotlin.math.min

object MapIconUtil {
    const val TAG = "ContactUtil"

    /**
     * 加载用户头像
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun ContactUiModel.loadAvatarBitmap(width: Int, height: Int): Bitmap {
        // Skips the memory cache and blocks until the circle-cropped bitmap is decoded; a failed
        // load falls back to `default_avatar`.
        return Glide.with(Utils.getApp())
            .asBitmap()
            .skipMemoryCache(true)
            .load(avatar)
            .error(R.mipmap.default_avatar)
            .centerCrop()
            .circleCrop()
            .submit(width, height)
            .get()
    }

    /**
     * 获取地图 Marker 图标
     */
    fun getUserMapIcon(contact: ContactUiModel, bgBitmap: Bitmap, defaultIcon: Bitmap): Bitmap {
        var avatarBitmap: Bitmap? = null
        try {
            // Example: for a 100×140 background, `size` is 100 and the avatar is asked for at
            // 90×90 pixels.
            val size = min(bgBitmap.width, bgBitmap.height)
            val avatarSize = (size * 0.9f)
            avatarBitmap = if (!TextUtils.isEmpty(contact.avatar)) {
                contact.loadAvatarBitmap(avatarSize.toInt(), avatarSize.toInt())
            } else {
                defaultIcon
            }
            // Continuing the example, x is (100−90)/2 = 5, and y is (140−90)/2 − 40×0.5 = 5. The
            // avatar therefore sits centered in the top square of a tall background.
            val x = ((bgBitmap.width - avatarBitmap.width) / 2.0)
            val y = ((bgBitmap.height - avatarBitmap.height) / 2.0 - (bgBitmap.height - bgBitmap.width) * 0.5)
            return BitmapUtils.overlayBitmap(
                bgBitmap,
                avatarBitmap,
                x.toFloat(),
                y.toFloat()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "======getUserMapIcon======${e.message}")
        } finally {
            // Only an avatar loaded here is recycled; the caller's `defaultIcon` is left alone so
            // it can be used again.
            if (avatarBitmap != defaultIcon) {
                avatarBitmap?.recycle()
            }
        }
        // Reached only when an exception was caught; it returns a fresh default background rather
        // than the `bgBitmap` that was passed in.
        return getMapSignBgBitmap()
    }

    /**
     * 获取地图 Marker 背景图
     */
    fun getMapSignBgBitmap(): Bitmap {
        return BitmapUtils.decodeResource(Utils.getApp(), R.mipmap.icon_mapsign_bg_yellow)
    }

    /**
     * 加载用户默认头像
     */
    fun loadDefaultAvatarBitmap(width: Int, height: Int): Bitmap {
        // Like `loadAvatarBitmap`, but always loads the bundled default avatar, and it blocks the
        // calling thread.
        return Glide.with(Utils.getApp())
            .asBitmap()
            .skipMemoryCache(true)
            .load(R.mipmap.default_avatar)
            .centerCrop()
            .circleCrop()
            .submit(width, height)
            .get()
    }
}
