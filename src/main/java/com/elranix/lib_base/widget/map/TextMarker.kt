/*
 * Builds a fully configured icon-and-label marker in its constructor. It resolves colours and text
 * size from the arguments or the inherited defaults. It stores the payload as relatedObject and
 * businessData and places the marker. It renders the composite from a given Bitmap, or else from a
 * resource through the cache. Finally it drops the info window and binds clicks with a false
 * default.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.elranix.lib_base.R
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class TextMarker(
    context: Context,
    mapView: MapView,
    geoPoint: GeoPoint,
    pText: String,
    @ColorInt fillColor: Int = 0,
    @DrawableRes iconResId: Int,
    clickListener: ((Any?) -> Unit)? = null,
    payload: Any? = null,
    @FloatRange(from = 0.0, to = 10.0) scale: Float = 1f,
    @ColorInt strokeColor: Int = -1,
    bitmap: Bitmap? = null,
    @Dimension(unit = Dimension.DP) textSize: Float? = null,

    ) :
    IconTextMarker(context, mapView, clickListener), InfoDataHolder {
    /**
     * These fields have no initialisers and are all assigned in init. The overridden fillColor,
     * textSize and strokeColor are read by the rendering methods, so they are set before either
     * render call runs.
     */
    private val text: String
    private val iconResId: Int
    private val bitmap: Bitmap?
    var payload: Any?
    @ColorInt
    override val fillColor: Int
    override val textSize: Float

    @ColorInt
    override val strokeColor: Int

    var callback: OverlayKind? = null
    override val infoData: OverlayKind?
        get() = callback

    override val businessData: Any?
        get() = payload

    /**
     * A resource id of 0 falls back to the default community icon.
     */
    private val iconResource: Int
        get() = if (0 == iconResId) R.mipmap.map_icon_community else iconResId

    init {
        this.text = pText
        this.iconResId = iconResId
        this.bitmap = bitmap
        this.payload = payload
        // A fillColor of 0 counts as not given, so a fully transparent colour cannot be requested.
        if (0 != fillColor) {
            this.fillColor = fillColor
        } else {
            this.fillColor = Color.parseColor("#66BB6B")
        }

        // 描边颜色仅在指定了填充颜色时生效
        if (0 != fillColor) {
            this.strokeColor = strokeColor
        } else {
            this.strokeColor = super.strokeColor
        }
        if (null != textSize) {
            this.textSize = textSize
        } else {
            this.textSize = super.textSize
        }

        this.setRelatedObject(this.payload)
        this.position = geoPoint
        if (null != this.bitmap) {
            // Only the scale argument is passed on, and both branches use the text resolved above.
            this.setIconAndText(this.bitmap, text, scale)
        } else {
            this.setImageAndText(this.iconResource, text, scale)
        }
        this.infoWindow = null
        // With default false, a tap on a marker that has no clickListener is not consumed.
        this.bindClickListener(false)
    }
}
