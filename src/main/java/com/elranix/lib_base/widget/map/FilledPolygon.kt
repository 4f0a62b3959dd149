/*
 * Builds an osmdroid polygon from the given points, with an orange outline and a translucent red
 * fill.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polygon

class FilledPolygon(list: List<GeoPoint>) : Polygon() {
    init {
        outlinePaint.color = Color.parseColor("#D56C00") // 橙色
        setPoints(list)
        // 设置填充区域的颜色和透明度
        this.getFillPaint().color = Color.RED // 设置填充色为红色
        // Alpha must be set after the color, because setting the color also replaces alpha with
        // the color's own alpha.
        this.getFillPaint().alpha = 60 // 设置透明度（0~255）
    }
}
