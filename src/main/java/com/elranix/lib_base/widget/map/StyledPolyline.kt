/*
 * Draws a MapLayerUiModel line as an osmdroid polyline styled by a PolylineStyle. Each style field
 * is applied only when present, so unset fields keep the polyline's default paint; the entity
 * serves as related object and businessData, and infoData holds the OverlayKind from setInfo.
 */
package com.elranix.lib_base.widget.map

import android.util.Log
import app.maplayer.MapLayerUiModel
import com.elranix.lib_base.util.MarkerStyles
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline

class StyledPolyline(
    mapView: BaseMyMapView,
    val config: MarkerStyles.PolylineStyle,
    val entity: MapLayerUiModel,
    linePoints: List<GeoPoint>,
) : Polyline(mapView), InfoDataHolder {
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
        // A failure while setting points is logged with the layer id instead of thrown, so
        // construction continues and the styling below is still applied.
        try {
            setPoints(linePoints)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG", "setPoints===Exception=======${e.message}${entity.layerId}")
        }
        config.borderColor?.let {
            outlinePaint.color = it
        }
        config.borderWidth?.let {
            outlinePaint.strokeWidth = it
        }
        if (config.paintLists.isNotEmpty()) {
            // Extra paints are appended to the outline paint lists rather than replacing what is
            // there.
            outlinePaintLists.addAll(config.paintLists)
        }
        config.dashEffect?.let {
            // A dash or other path effect replaces any effect already on the outline paint.
            outlinePaint.pathEffect = it
        }
    }

    fun setInfo(info: OverlayKind?) {
        this.info = info
    }

    fun setLabel(label: String?) {
        this.label = label
    }
}
