/*
 * Forwards a tap on an image view to the area-measure button, so both run the same click handler.
 */
package com.dravivia.module_map.ui.fragment

import androidx.appcompat.widget.AppCompatImageView
import com.dravivia.module_map.databinding.MapFragmentMain2Binding

class ApplyAreaMeasureClick( val binding: MapFragmentMain2Binding) : (AppCompatImageView) -> Unit {
    override fun invoke(it: AppCompatImageView) {
        binding.btnAreaMeasure.performClick()
    }

}
