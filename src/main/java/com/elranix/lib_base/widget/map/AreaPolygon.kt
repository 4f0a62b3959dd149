/*
 * Draws a named area as a translucent yellow osmdroid polygon and carries an arbitrary object,
 * passed both to setRelatedObject and back out through businessData.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

class AreaPolygon(pointList: List<GeoPoint>, val name: String?, var data: Any?) : Polygon(),
    InfoDataHolder {
    var info: OverlayKind? = null

    private var points: List<GeoPoint> = pointList

    override val infoData: OverlayKind? get() {
        return info
    }

    override val businessData: Any? get() {
        return data
    }

    init {
        this.setRelatedObject(data)
        setPoints(points)
        //设置填充颜色和透明度
        fillPaint.color = Color.YELLOW
        // Alpha must follow the color, which sets alpha too; 64 of 255 is about 25% opacity, and
        // the outline copies this translucent color.
        fillPaint.alpha = 64
        outlinePaint.color = fillPaint.color
        outlinePaint.strokeWidth = SizeUtils.dp2px(3f).toFloat()
    }

}
