/*
 * Polyline that carries an optional related object, returned as businessData, and a settable
 * overlay kind. JvmOverloads gives Java callers a no-argument constructor as well.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Polyline

class TaggedPolyline @JvmOverloads constructor(
    private val relatedObject: Any? = null // 额外关联的数据对象
) : Polyline(), InfoDataHolder {

    override var infoData: OverlayKind? = null

    override val businessData: Any?
        get() = relatedObject
}
