/*
 * Gives BaseLabelMarker fixed text and outline colours and holds a late-initialised label that
 * throws if read before it is assigned.
 */
package com.elranix.lib_base.widget.map

import android.graphics.Color

class LabelMarker protected constructor() :
    BaseLabelMarker(null) {
    lateinit var label: String

    override val textColor: Int
        get() = Color.parseColor("#E65100") // 橙色文字，适合浅色背景

    override val outlineColor: Int
        get() = Color.WHITE // 白色描边，增强可读性


}
