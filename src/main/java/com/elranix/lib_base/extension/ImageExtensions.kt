/*
 * Loads drawables or URLs into an ImageView through Glide; the helpers differ in the
 * transformation they apply: circle crop, grayscale plus circle, rounded corners, none, or a
 * custom circle with a border. Most helpers build options and call into(this) directly.
 * CIRCLE_CROP is a private BitmapTransformation that cuts a centered square, paints it as a circle
 * and strokes a green ring one density unit wide. loadImageWithListener adds an animated loading
 * drawable and wraps the caller's listener. It also uses a caller-owned set of failed URLs to
 * decide whether the next attempt bypasses Glide's memory and disk caches.
 */
package com.elranix.lib_base.extension

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import androidx.core.content.ContextCompat
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.elranix.lib_base.R
import java.security.MessageDigest

/**
 * 加载网络图片
 * @param url 图片URL
 * @param placeholder 占位图
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) {
    // A null or blank URL never reaches Glide; the placeholder is shown if given, otherwise the
    // view keeps its current image.
    if (url.isNullOrBlank()) {
        placeholder?.let {
            setImageResource(it)
        }
        return
    }

    // Both branches circle-crop; they differ only in whether a placeholder shows while loading.
    if (placeholder == null) {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions().circleCrop())
            .into(this)
    } else {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions()
                .placeholder(placeholder)
                .circleCrop())
            .into(this)
    }
}

/**
 * 加载资源图片
 * @param resId 资源ID
 * @param placeholder 占位图
 */
fun ImageView.loadResource(@DrawableRes resId: Int, @DrawableRes placeholder: Int? = null) {
    // A resId of 0 counts as no image, the same way a blank URL does in loadImage.
    if (resId == 0) {
        placeholder?.let {
            setImageResource(it)
        }
        return
    }

    if (placeholder == null) {
        Glide.with(this)
            .load(resId)
            .apply(RequestOptions()
                .circleCrop())
            .into(this)
    } else {
        Glide.with(this)
            .load(resId)
            .apply(RequestOptions()
                .placeholder(placeholder)
                .circleCrop())
            .into(this)
    }
}

/**
 * 加载圆形图片
 * @param @DrawableRes resId
 */
fun ImageView.loadCircleResource(@DrawableRes resId: Int) {
    Glide.with(this).load(resId)
        .circleCrop()
        .transform(CIRCLE_CROP)
        .into(this)
}

/**
 * 加载圆形网络图片
 */
fun ImageView.loadCircleImage(url: String) {
    Glide.with(this).load(url)
        .circleCrop()
        .transform(CIRCLE_CROP)
        .into(this)
}

/**
 * 加载离线头像（灰色圆形资源图片）
 */
fun ImageView.loadOfflineRes(@DrawableRes resId: Int) {
    // Grayscale runs before CircleCrop, so the circle is cut from the already desaturated bitmap.
    Glide.with(this).load(resId)
        .transform(GrayscaleTransformation(), CircleCrop())
        .into(this)
}

/**
 * 加载离线头像（灰色圆形网络图片）
 */
fun ImageView.loadOfflineUrl(url: String) {
    Glide.with(this).load(url)
        .transform(GrayscaleTransformation(), CircleCrop())
        .into(this)
}

/**
 * 简单显示资源图片
 * @param resId 资源ID
 */
fun ImageView.loadResourceSimple(@DrawableRes resId: Int) {
    Glide.with(this).load(resId)
        .into(this)
}

/**
 * 加载圆角网络图片
 * @param url 图片URL
 * @param cornerRadius 圆角半径
 */
fun ImageView.loadRoundedImage(
    url: String?,
    cornerRadius: Int,
    @DrawableRes placeholder: Int? = null
) {
    // A blank URL short-circuits only when a placeholder exists; without one, the null or blank
    // value still goes to Glide.
    if (url.isNullOrBlank() && placeholder != null) {
        setImageResource(placeholder)
        return
    }

    if (placeholder == null) {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(cornerRadius, 0)))
            .into(this)
    } else {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(cornerRadius, 0))
                .placeholder(placeholder))
            .into(this)
    }
}

/**
 * Shared by loadCircleResource and loadCircleImage.
 */
private val CIRCLE_CROP = object : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // outWidth and outHeight are ignored; the result size comes only from the shorter side of
        // the source.
        return cropToCircle(pool, toTransform)
    }

    private fun cropToCircle(
        bitmapPool: BitmapPool,
        source: Bitmap

    ): Bitmap {
        val widthDpi = Resources.getSystem().displayMetrics.density
        // The diameter is the value from coerceAtMost of the width and height, minus half the density,
        // truncated. For example, 200x300 at density 3 gives 198.5, then 198. The crop offsets
        // become 1 and 51.
        val diameter = (source.width.coerceAtMost(source.height) - widthDpi / 2).toInt()
        //将图片剪切成方形居中
        val squared = Bitmap.createBitmap(
            source,
            (source.width - diameter) / 2,
            (source.height - diameter) / 2,
            diameter,
            diameter
        )

        // The square output bitmap comes from Glide's pool, so its memory can be reused.
        val result = bitmapPool.get(diameter, diameter,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        // The shader maps the squared bitmap pixel for pixel onto the canvas, so the filled circle
        // shows the square's inscribed circle.
        paint.shader = BitmapShader(
            squared, Shader.TileMode
                .CLAMP, Shader.TileMode.CLAMP
        )
        paint.isAntiAlias = true

        val r = diameter / 2f
        canvas.drawCircle(r, r, r, paint)

        //给圆加上边框
        val strokePaint = Paint()
        strokePaint.setDither(true) //防抖动
        strokePaint.setAntiAlias(true) //防止边缘的锯齿
        strokePaint.setColor(Color.GREEN) //设置画笔的颜色为绿色
        strokePaint.setStyle(Paint.Style.STROKE) // 设置样式为空心
        strokePaint.setStrokeWidth(widthDpi) // 设置边框的宽度
        // Centering the ring at r minus half the stroke keeps the whole stroke inside the bitmap.
        // For example, at density 3 and diameter 198, r is 99 and the center line is 97.5, so the
        // 3-pixel stroke spans 96 to 99.
        canvas.drawCircle(r, r, r - widthDpi / 2, strokePaint)
        return result

    }
}

/**
 * CheckResult is suppressed because the builder calls below discard their returned builders.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageWithListener(
    url: String,
    @DrawableRes placeholder: Int? = null,
    thumbnail: RequestBuilder<*>? = null,
    width: Int = 0,
    height: Int = 0,
    loadFailedUrls: HashSet<String>,
    listener: RequestListener<Drawable>? = null
) {

    //动态添加一层占位动画
    val drawable = ContextCompat.getDrawable(context, R.drawable.place_holder_animation)
    // If the drawable is not a LayerDrawable or lacks an AnimationDrawable layer with that id, no
    // animation is started or stopped.
    val layerDrawable = drawable as? LayerDrawable
    val animDrawable = layerDrawable?.findDrawableByLayerId(R.id.layer_animation)
    if (animDrawable is AnimationDrawable) {
        animDrawable.start()
    }
    val finalListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            if (animDrawable is AnimationDrawable && animDrawable.isRunning) {
                animDrawable.stop()
            }
            listener?.onLoadFailed(e, model, target, isFirstResource)
            // A recorded URL makes the next call for it skip both caches; onResourceReady removes
            // it again.
            loadFailedUrls.add(url)
            Log.e("ImageViewExt", "====$url=====onLoadFailed======${e?.message}")
            // Returning false lets Glide go on to show the error drawable on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onResourceReady(resource, model, target, dataSource, isFirstResource)
            if (animDrawable is AnimationDrawable && animDrawable.isRunning) {
                animDrawable.stop()
            }
            loadFailedUrls.remove(url)
            // Returning false lets Glide set the loaded drawable on the view itself.
            return false
        }
    }
    val builder = Glide.with(this).load(url).placeholder(drawable).listener(finalListener)
    // The size override applies only when both dimensions are positive; the default 0 keeps
    // Glide's own sizing.
    if (height > 0 && width > 0) {
        builder.override(width, height)
    }

    // The placeholder argument serves as the error image; the animated drawable is the loading
    // placeholder.
    placeholder?.let {
        builder.error(it)
    }
    thumbnail?.let {
        builder.apply(thumbnail)
    }
    //是否是加载失败链接
    if (loadFailedUrls.contains(url)) {
        builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    } else {
        builder.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    // The timeout is 20000 milliseconds, i.e. 20 seconds.
    builder.timeout(20000).into(this)
}
