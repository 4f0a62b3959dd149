/*
 * Places a MapLayerUiModel on the map as an icon-and-text marker styled by a PointStyle.
 * Construction tags the marker with the entity's uuid, moves it to the first coordinate
 * GeoJsonUtil finds in layerData and sets the icon, while the overridden colors give
 * IconTextMarker the style's color as stroke and a fill chosen by entity type.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import com.elranix.lib_base.data.bean.LayerData
import com.elranix.lib_base.util.GeoJsonUtil
import com.elranix.lib_base.util.MarkerStyles
import com.elranix.lib_base.util.ThemeColors
import app.maplayer.MapLayerUiModel
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

class LayerMarker(
    context: Context,
    mapView: MapView,
    val config: MarkerStyles.PointStyle,
    val entity: MapLayerUiModel,
    private val layerData: LayerData?,
) : IconTextMarker(context, mapView), InfoDataHolder {
    private var info: OverlayKind? = null

    val type: String? = entity.type

    private var infoText: String? = ""
    override val infoData: OverlayKind? get() {
        return info
    }

    override val businessData: Any? get() {
        return entity
    }

    init {
        this.setRelatedObject(entity)
        id = entity.uuid
        val point: GeoPoint? = GeoJsonUtil.getFirstPoint(layerData)
        // If layerData yields no point, the marker keeps its default position.
        point?.let { position = it }
        // Without an icon resource no image or text is set; a null layer name is shown as a single
        // space.
        config.iconRes?.let {
            setImageAndText(it, entity.layerName ?: " ")
            setInfoWindow(null)
        }
        infoWindow = null
    }

    override val strokeColor: Int get() {
        return config.color
    }

    override val fillColor: Int get() {
        // A null type is looked up as an empty string.
        return ThemeColors.getStatusColorByType(entity.type ?: "")
    }

    fun setInfo(info: OverlayKind?) {
        this.info = info
    }

    fun setInfoText(text: String?) {
        this.infoText = text
    }
}
