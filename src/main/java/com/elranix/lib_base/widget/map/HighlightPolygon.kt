/*
 * Shows a PatrolMapUiModel as an orange polygon with a thin rounded outline. The model is both the
 * polygon's related object and its businessData, while infoData returns whatever OverlayKind was
 * last passed to setInfo, or null before that.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon
import patrol.model.PatrolMapUiModel

class HighlightPolygon(
    val entity: PatrolMapUiModel,
    private var polygonPoints: List<GeoPoint>,
) : Polygon(), InfoDataHolder {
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
        setRelatedObject(entity)
        setPoints(polygonPoints)

        fillPaint.color = Color.parseColor("#E6A23C")
        // Set after the color, which would otherwise overwrite alpha; 64 of 255 leaves the fill
        // about 25% opaque while the outline stays fully opaque.
        fillPaint.alpha = 64

        outlinePaint.color = Color.parseColor("#E6A23C")
        outlinePaint.strokeWidth = SizeUtils.dp2px(1.5f).toFloat()
        outlinePaint.strokeJoin = Paint.Join.ROUND
        outlinePaint.strokeCap = Paint.Cap.ROUND
    }

    fun setInfo(info: OverlayKind?) {
        this.info = info
    }

    fun setLabel(label: String?) {
        this.label = label
    }
}
