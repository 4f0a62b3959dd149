/*
 * Map marker whose icon is an image that Glide loads from a URL or local path, resizes and frames
 * with a rounded border, with an optional text label drawn to its right. Construction stores
 * userData as the marker's related object, sets the position and info window, then starts
 * loadResizedImage. If that load fails, loadImage falls back to the placeholder resource. Both
 * loads end in applyImage, which uses the bitmap alone or combines it with the label through
 * setImageAndText. The destroyed flag set in onDestroy stops later loads from starting and stops
 * setDefaultIcon from replacing the icon.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elranix.lib_base.util.BitmapUtils
import com.elranix.lib_base.widget.RoundedBorderTransformation
import kotlin.math.abs
import kotlin.math.max
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * 自定义 Marker，支持加载网络或本地图片，并设置圆角/缩放
 */
open class ImageMarker(
    private val mapView: MapView,
    private val position: GeoPoint,
    private val imageUrl: String,
    @DrawableRes private val placeholderRes: Int,
    private val width: Int = SizeUtils.dp2px(32f),
    private val height: Int = SizeUtils.dp2px(30f),
    private val borderColor: Int = Color.WHITE,
    private val borderWidth: Int = SizeUtils.sp2px(1f),
    private val cornerRadius: Float = SizeUtils.sp2px(6f).toFloat(),
    private val text: String? = "",
    @ColorInt private val textColor: Int = Color.BLACK,
    private val textSize: Float = SizeUtils.sp2px(12f).toFloat(),
    @ColorInt private val strokeColor: Int = Color.parseColor("#323233"),
    private val infoWindow: InfoWindow? = null,
    val userData: Any? = null // 支持添加自定义数据
) : Marker(mapView), InfoDataHolder {

    /**
     * Mutable kind tag, null until assigned; this class never reads it.
     */
    override var infoData: OverlayKind? = null

    override val businessData: Any?
        get() = userData

    /**
     * Set only by onDestroy and never cleared. It is checked at the start of each load and in
     * setDefaultIcon.
     */
    private var destroyed = false

    init {
        // Marker's related object and businessData both return userData.
        this.relatedObject = userData
        setPosition(position)
        setInfoWindow(infoWindow)
        // 加载图片并设置标记
        loadResizedImage()
    }

    /**
     * Fallback load of the placeholder drawable resource at the marker size, with the same rounded
     * border. It has no further fallback of its own.
     */
    fun loadImage() {
        if (destroyed) return
        Glide.with(mapView.context)
            .asBitmap()
            .load(placeholderRes)
            .override(width, height)
            .transform(RoundedBorderTransformation(borderColor, borderWidth, cornerRadius))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    applyImage(resource)
                }

                // A failure here ends the chain, and the marker keeps whatever icon it already
                // had.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Main image load, started from init. Only an http URL that contains both required host
     * substrings gets a resize query, so the server returns an image near the marker size. For a
     * 96 by 90 px marker, an address without '?' gains ?x-oss-process=image/resize,w_96,h_90, and
     * an address that already has a query gets the same text after '&'.
     */
    fun loadResizedImage() {
        if (destroyed) return

        // 判断是否是 URL 并拼接图片裁剪参数（适用于阿里云等支持 oss-process 的服务）
        val finalUrl = if (imageUrl.startsWith("http") && imageUrl.contains("oss") && imageUrl.contains("aliyunc")) {
            "$imageUrl${if (imageUrl.contains('?')) "&" else "?"}x-oss-process=image/resize,w_${width},h_${height}"
        } else {
            imageUrl // 本地图片或不支持裁剪参数的 URL，直接使用
        }

        Glide.with(mapView.context)
            .asBitmap()
            .load(finalUrl)
            .centerCrop()
            .override(width, height)
            .transform(
                RoundedBorderTransformation(borderColor, borderWidth, cornerRadius)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    applyImage(resource)
                }

                // Falls back to the placeholder load. If the marker was destroyed in the meantime,
                // loadImage returns without loading.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    loadImage() // 加载失败显示占位图
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 可以释放资源
                }
            })
    }

    /**
     * Open hooks so that subclasses can restyle the label; setImageAndText reads the text style
     * only through these three getters.
     */
    open fun getTextColor(): Int = textColor

    open fun getTextSize(): Float = textSize

    open fun getStrokeColor(): Int = strokeColor

    /**
     * With null or empty text, the bitmap alone becomes the icon, centred on the position.
     * Otherwise setImageAndText builds the icon and sets its own bottom anchor.
     */
    private fun applyImage(bitmap: Bitmap) {
        if (TextUtils.isEmpty(text)) {
            icon = BitmapDrawable(mResources, bitmap)
            setAnchor(0.5f, 0.5f)
        } else {
            setImageAndText(bitmap, text ?: "")
        }
    }

    /**
     * Draws the label into its own transparent bitmap, using a bold outline pass in strokeColor
     * under a bold fill pass. It then places the label 3 dp to the right of the image, which is
     * scaled by imageScale, and centres it vertically against the image.
     */
    open fun setImageAndText(image: Bitmap, text: String, imageScale: Float = 1f) {
        val transparentPaint = Paint().apply {
            color = Color.TRANSPARENT
        }
        val strokePaint = Paint().apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = this@ImageMarker.getTextSize()
            color = this@ImageMarker.getStrokeColor()
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = (SizeUtils.dp2px(1f) * 1.05).toFloat()
            textAlign = Paint.Align.LEFT
        }
        val fillPaint = Paint().apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = this@ImageMarker.getTextSize()
            color = this@ImageMarker.getTextColor()
            style = Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            strokeWidth = SizeUtils.dp2px(1f).toFloat()
        }

        // Sizes are rounded to whole pixels by adding 0.5 before truncating, and the bitmap height
        // is ascent plus descent. For example, an ascent of -11.2 and a descent of 2.9 give
        // textAscent 11 and a height of int(2.9 + 11 + 0.5) = 14.
        val textWidth = (strokePaint.measureText(text) + 0.5f).toInt()
        val textAscent = (-strokePaint.ascent() + 0.5f).toInt()
        val textDescent = (strokePaint.descent() + textAscent + 0.5f).toInt()
        val textBitmap = Bitmap.createBitmap(
            max(textWidth, 0),
            max(textDescent, 0),
            Bitmap.Config.ARGB_8888
        )
        Canvas(textBitmap).apply {
            drawPaint(transparentPaint)
            // The stroke is drawn first and the fill second, so the fill covers the inner half of
            // the outline. The baseline at textAscent keeps the tops of the letters inside the
            // bitmap.
            drawText(text, 0f, max(textAscent.toFloat(), 0f), strokePaint)
            drawText(text, 0f, max(textAscent.toFloat(), 0f), fillPaint)
        }

        val scaled = BitmapUtils.scaleBitmap(image, image.width * imageScale, image.height * imageScale)
        // The label's top is offset by the halved height difference in integer pixels. An image 90
        // px tall with text 14 px tall gives 45 - 7 = 38. The abs keeps the offset non-negative
        // when the text is the taller of the two.
        val b = BitmapUtils.overlayBitmap(scaled, textBitmap, scaled.width + SizeUtils.dp2px(3f), abs(scaled.height / 2 - textBitmap.height / 2))
        mIcon = BitmapDrawable(mResources, b)
        // The horizontal anchor is the image centre as a fraction of the combined width. A 96 px
        // image in a 200 px result gives 0.24, so the geo point sits under the image and not under
        // the label. The vertical anchor of 1 puts the point at the bottom edge.
        setAnchor(
            scaled.width * 1f / b.width * 0.5f,
            1f
        )
    }

    /**
     * The flag is set before the osmdroid teardown, so any later call to loadImage,
     * loadResizedImage or setDefaultIcon does nothing.
     */
    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    /**
     * Shows the placeholder drawable, anchored at bottom centre, until applyImage replaces it with
     * a loaded bitmap.
     */
    override fun setDefaultIcon() {
        if (!destroyed) {
            // Marker 的构造函数会调用本方法，此时 mapView 尚未赋值
            if (mapView != null) {
                mIcon = mapView?.context?.getDrawable(placeholderRes)
                setAnchor(0.5f, 1f)
            }
        }
    }
}
