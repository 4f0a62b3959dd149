package com.elranix.lib_base.widget.map

import android.content.Context
import android.util.AttributeSet

class CommonMap @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : BaseMyMapView(context, attrs) {
    /**
     * Public way to get the bounding box from createBoundingBox.
     */
    fun boundingBox(): MutableBoundingBox {
        return createEmptyBounds()
    }
}
