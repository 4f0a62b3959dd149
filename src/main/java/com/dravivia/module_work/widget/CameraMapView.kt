/*
 * Map view that adds no behavior to BaseMyMapView; the one-argument constructor passes null
 * attributes.
 */
package com.dravivia.module_work.widget

import android.content.Context
import android.util.AttributeSet

import com.elranix.lib_base.widget.map.BaseMyMapView

class CameraMapView : BaseMyMapView {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

}
