/*
 * Marker whose icon is a text label drawable that BaseLabelMarker builds from the name and a
 * resource id. The label is anchored at bottom centre and has no info window. The label style
 * properties are read from config. The constructor's related object is handed to Marker and also
 * returned as businessData.
 */
package com.elranix.lib_base.widget.map

import android.content.res.Resources
import com.elranix.lib_base.util.MarkerStyles
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class NamedMarker(
    mapView: MapView,
    val name: String,
    center: GeoPoint,
    var key: String,
    resourceId: Int = 0,
    val config: MarkerStyles.BaseStyle = MarkerStyles.BaseStyle(),
    private var relatedObject: Any? = null,
) : BaseLabelMarker(mapView), InfoDataHolder {

    /**
     * Mutable kind tag, null until assigned; this class never reads it.
     */
    override var infoData: OverlayKind? = null

    override val businessData: Any?
        get() {
            return relatedObject
        }

    var remark: String? = ""

    override val textColor get() = config.color
    override val textSize get() = config.width
    override val outlineColor get() = config.zIndex

    init {
        val r: Resources = mResources
        // This hands relatedObject to Marker too, so the overlay's related object and
        // businessData return the same value.
        setRelatedObject(relatedObject)
        position = center
        // The icon is built once here during construction; this class never rebuilds it
        // afterwards.
        icon = createLabelDrawable(r, name, resourceId)
        setAnchor(0.5f, 1f)
        infoWindow = null
    }
}
