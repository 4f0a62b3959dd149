/*
 * Forwards a tap on an ImageView to tvInterlayerPlantBoxLabel via performClick, so the image
 * behaves like a tap on that label.
 */
package com.dravivia.work2.ui.vegetation_survey

import android.widget.ImageView
import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class InterlayerPlantBoxClickListener(
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function1<ImageView, Unit> {
    override fun invoke(it: ImageView) {
        binding.tvInterlayerPlantBoxLabel.performClick()
    }
}
