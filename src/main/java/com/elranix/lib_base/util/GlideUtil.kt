/*
 * Wraps Glide so that callers can load images into views, or fetch circular bitmaps, with one call
 * each. Most helpers build a request from `Glide.with(context).load(...)`, add a transformation
 * and size, and finish with `into`, so Glide does the work asynchronously. `getCircleBitmap`
 * instead blocks on `submit().get()` inside an IO coroutine. `loadImage` and
 * `loadImageWithScaleType` put their own `RequestListener` in front of the caller's. That listener
 * hides the loading view or stops the placeholder animation before passing the callback on.
 * `loadImageWithScaleType` also keeps the caller's set of failed URLs up to date so that retries
 * skip the caches.
 */
package com.elranix.lib_base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elranix.lib_base.R
import com.elranix.lib_base.widget.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object GlideUtil {



    //获取圆形图片
    suspend fun getCircleBitmap(context: Context, imageUrl: String, wh: Int): Bitmap? {
        return try {
            // `submit().get()` blocks the thread it runs on, so the whole request runs on the IO
            // dispatcher and the suspending caller is not blocked.
            withContext(Dispatchers.IO) {
                val builder = Glide.with(context)
                        .asBitmap()
                        .load(if (imageUrl.startsWith("http")) imageUrl else File(imageUrl))
                        .centerCrop()
                        .circleCrop()
                // Asks for a square of `wh` by `wh` pixels and waits for the decoded bitmap.
                builder.submit(wh, wh).get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadImage(
            context: Context,
            url: String,
            placeholderRes: Int = R.mipmap.base_species_no_picture,
            loadingRes: Int = R.drawable.brvah_sample_footer_loading_progress,
            intoView: ImageView,
            loadingView: ImageView? = null,
            listener: RequestListener<Drawable>? = null
    ) {
        // The loading view is shown and its animation started before the request begins; both
        // listener callbacks hide it again.
        if (loadingView != null) {
            loadingView.visibility = View.VISIBLE
            loadingView.setImageResource(loadingRes)
            if (loadingView.drawable is AnimationDrawable) {
                (loadingView.drawable as AnimationDrawable).start()
            }
        }

        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    loadingView?.visibility = View.GONE
                    if (listener != null) {
                        // The caller's return value is passed back to Glide, so a caller that
                        // returns true takes over setting the image itself.
                        return listener.onResourceReady(drawable, model, target, dataSource, isFirstResource)
                    }
                    return false
                }

                // On failure the view still gets the `placeholderRes` error drawable, unless the
                // caller's listener returns true.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    loadingView?.visibility = View.GONE
                    if (listener != null) {
                        return listener.onLoadFailed(e, model, target, isFirstResource)
                    }
                    return false
                }
            })
            .error(placeholderRes)
            .centerCrop()
            .into(intoView)
    }

    /**
     * Loads `url` with rounded corners. Until the main image arrives, a chain of thumbnails shows
     * the `thumbnailRes` image, which has the `placeholderRes` image as its own thumbnail. The
     * same rounding and size are used at every level.
     */
    fun loadRoundedImage(
        context: Context,
        url: String,
        width: Int = 0,
        height: Int = 0,
        placeholderRes: Int = R.mipmap.base_species_no_picture,
        thumbnailRes: Int = R.mipmap.base_species_no_picture,
        intoView: ImageView,
        radius: Int = 0
    ) {
        // The second argument is true only when `radius` is positive, so a zero radius turns that
        // flag off.
        val options = RequestOptions
            .bitmapTransform(RoundedCornersTransformation(radius, radius > 0))
        // A fixed size is forced only when both sides are positive; otherwise Glide sizes the
        // image from the target view.
        if (width > 0 && height > 0) {
            Glide.with(context)
                .load(url)
                .apply(options)
                .override(width, height)
                .thumbnail(createRoundedTransformRequest(intoView.context, thumbnailRes, radius, width, height)
                    .thumbnail(createRoundedTransformRequest(intoView.context, placeholderRes, radius, width, height)))
                .into(intoView)
            return
        }

        Glide.with(context)
            .load(url)
            .apply(options)
            .thumbnail(createRoundedTransformRequest(intoView.context, thumbnailRes, radius, width, height)
                .thumbnail(createRoundedTransformRequest(intoView.context, placeholderRes, radius, width, height)))
            .into(intoView)
    }

    /**
     * Builds a request for a local resource with the same rounding and optional size as the main
     * image, for use as a thumbnail level.
     */
    private fun createRoundedTransformRequest(
        context: Context,
        resId: Int,
        radius: Int,
        width: Int,
        height: Int
    ): RequestBuilder<Drawable> {
        val options = RequestOptions
            .bitmapTransform(RoundedCornersTransformation(radius, radius > 0))
        if (width > 0 && height > 0) {
            return Glide.with(context)
                .load(resId)
                .override(width, height)
                .apply(options)
        }
        return Glide.with(context)
            .load(resId)
            .apply(options)
    }
    // 根据ScaleType加载图片
    fun loadImageWithScaleType(
        context: Context,
        url: String,
        intoView: ImageView,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        placeholderRes: Int = R.mipmap.base_species_no_picture,
        thumbnailRequest: RequestBuilder<*>? = null,
        width: Int = 0,
        height: Int = 0,
        radius: Int = 0,
        failedUrls:   HashSet<String>? = null,
        listener: RequestListener<Drawable>? = null
    ) {
        // The placeholder is a layer drawable, and its `layer_animation` layer is started by hand
        // here. Both callbacks stop it again once the load ends either way.
        val placeHolderDrawable: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.place_holder_animation)
        var animDrawable: Drawable? = null

        if (placeHolderDrawable is LayerDrawable) {
            animDrawable = placeHolderDrawable.findDrawableByLayerId(R.id.layer_animation)

            if (animDrawable is AnimationDrawable) (animDrawable).start()
        }
        // Both callbacks return false, so Glide always sets the loaded image or the error drawable
        // itself, whatever the caller's listener returns.
        val requestListener = object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable,
                           model: Any,
                           target: Target<Drawable>,
                           dataSource: DataSource,
                           isFirstResource: Boolean): Boolean {
                listener?.onResourceReady(resource, model, target, dataSource, isFirstResource)

                if (animDrawable is AnimationDrawable && animDrawable.isRunning) animDrawable.stop()
                // A URL that loads removes itself from `failedUrls`, so later loads use the caches
                // again.
                failedUrls?.remove(url)

                return false
            }

            override fun onLoadFailed(e: GlideException?,
                           model: Any?,
                           target: Target<Drawable>,
                           isFirstResource: Boolean): Boolean {

                if (animDrawable is AnimationDrawable && animDrawable.isRunning) animDrawable.stop()
                listener?.onLoadFailed(e, model, target, isFirstResource)
                // Records the failing URL. The next call with the same set then bypasses the
                // memory and disk caches for it.
                failedUrls?.add(url)
                Log.e("ImageViewExt", "====$url=====onLoadFailed======${e?.message}")

                return false
            }
        }

        // Only `CENTER_INSIDE` and `FIT_CENTER` get their own crop mode; every other scale type,
        // such as `FIT_XY`, falls back to center crop.
        val request = when (scaleType) {
            ImageView.ScaleType.CENTER_INSIDE -> {
                Glide.with(context)
                    .load(url)
                    .placeholder(placeHolderDrawable)
                    .centerInside()
                    .listener(requestListener)
            }

            ImageView.ScaleType.FIT_CENTER -> {
                Glide.with(context)
                    .load(url)
                    .placeholder(placeHolderDrawable)
                    .fitCenter()
                    .listener(requestListener)
            }

            else -> { // 默认使用CENTER_CROP
                Glide.with(context)
                    .load(url)
                    .placeholder(placeHolderDrawable)
                    .centerCrop()
                    .listener(requestListener)
            }
        }
        // Rounded corners are requested only for a positive radius.
        if (radius > 0) {
            request.transform(RoundedCornersTransformation(radius, true))
        }
        // A size is forced only when both `width` and `height` are positive, as in
        // `loadRoundedImage`.
        if (height > 0 && width > 0) {
            request.override(width, height)
        }
        request.error(placeholderRes)

        // The caller's thumbnail request has an unknown type, so it is cast to a `Drawable`
        // request to match the main request.
        @Suppress("UNCHECKED_CAST")
        thumbnailRequest?.let { request.thumbnail(it as RequestBuilder<Drawable>) }
        // Example: if `url` failed earlier and is still in `failedUrls`, this load skips the
        // memory cache and uses `DiskCacheStrategy.NONE`, so it goes back to the network.
        if (failedUrls != null && failedUrls.contains(url)) {
            request.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        } else {
            request.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // The timeout is 20000 milliseconds, which is 20 seconds.
        request.timeout(20000)
            .into(intoView)
    }
}
