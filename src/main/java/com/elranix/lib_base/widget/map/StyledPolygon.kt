/*
 * Wraps an osmdroid Polygon so the fill colour, outline width and outline colour are applied once
 * at construction. Through InfoDataHolder it exposes an assignable OverlayKind callback and the
 * polygon's relatedObject.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import androidx.annotation.ColorInt
import org.osmdroid.views.overlay.Polygon

/**
 * 自定义Polygon类
 * 简化设置类
 */
class StyledPolygon(
    @ColorInt private var fillColor: Int = Color.RED,
    private var strokeWidth: Float = 0f,
    @ColorInt private var strokeColor: Int = 0
) : Polygon(), InfoDataHolder {
    var userData: Any? = null
    override val infoData: OverlayKind?
        get() = callback
    var callback: OverlayKind? = null
        set(value) {
            field = value
        }
    /**
     * businessData reads relatedObject, not userData.
     */
    override val businessData: Any?
        get() = this.relatedObject

    init {
        this.fillPaint?.color = this.fillColor
        this.outlinePaint?.strokeWidth = this.strokeWidth
        this.outlinePaint?.color = this.strokeColor
    }
}
