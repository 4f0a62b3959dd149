/*
 * Renders a MapLayerUiModel area as an osmdroid polygon whose outline, stroke width and fill
 * opacity come from an AreaStyle. The entity is the related object and businessData; infoData
 * returns the OverlayKind last given to setInfo.
 */
package com.elranix.lib_base.widget.map

import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.util.MarkerStyles
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

class MapLayerPolygon(
    mapView: BaseMyMapView,
    val config: MarkerStyles.AreaStyle,
    val entity: MapLayerUiModel,
    private val polygonPoints: List<GeoPoint>,
) : Polygon(mapView), InfoDataHolder {
    private var info: OverlayKind? = null

    val type: String? = entity.type

    private var label: String? = ""
    override val infoData: OverlayKind? get() {
        return info
    }

    override val businessData: Any? get() {
        return entity
    }

    init {
        this.setRelatedObject(entity)
        setPoints(polygonPoints)

        // With no stroke color in the style, the outline reuses the fill color.
        val color = config.strokeColor ?: config.fillColor
        outlinePaint.color = color
        outlinePaint.strokeWidth = config.strokeWidth
        fillPaint.color = config.fillColor
        // Opacity is scaled by 255 and truncated, so 0.5 gives 127; this runs after the fill
        // color, which would otherwise reset alpha.
        fillPaint.alpha = (config.opacity * 255).toInt()
    }

    fun setInfo(info: OverlayKind?) {
        this.info = info
    }

    fun setLabel(label: String?) {
        this.label = label
    }
}
