/*
 * Draws a patrol map entity as a dashed green polyline. Through InfoDataHolder it reports a
 * settable domain kind and the entity itself as its payload, so domain-based overlay filters can
 * find and remove it.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import patrol.model.PatrolMapUiModel

class EntityPolyline(
    val entity: PatrolMapUiModel,
    linePoints: List<GeoPoint>,
) : Polyline(), InfoDataHolder {
    /**
     * Stays null until setDomain is called, and removal by domain never matches a null kind.
     */
    private var domain: OverlayKind? = null
    private var text: String? = ""
    val type = entity.type

    override val infoData: OverlayKind?
        get() = domain

    override val businessData: Any?
        get() = entity

    fun setDomain(domain: OverlayKind?) {
        this.domain = domain
    }

    fun setText(text: String?) {
        this.text = text
    }

    init {
        relatedObject = entity
        setPoints(linePoints)
        outlinePaint.color = Color.parseColor("#6EC679")
        // The dash pattern is 20 drawn and 10 gap; the phase of 30 is one full 20+10 cycle, so
        // dashes start as if at offset zero.
        val dashEffect = DashPathEffect(floatArrayOf(20f, 10f), 30f)
        outlinePaint.pathEffect = dashEffect
        outlinePaint.strokeJoin = Paint.Join.ROUND
        outlinePaint.strokeCap = Paint.Cap.ROUND
    }
}
