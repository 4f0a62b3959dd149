/*
 * Applies a chosen interlayer plant sub-quadrat size to the fragment's interlayer config and shows
 * it in tvInterlayerPlantArea.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class InterlayerPlantAreaListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function2<Int, Int, Unit> {
    override fun invoke(area1: Int, area2: Int) {
        // area2 is stored as length and area1 as width, so (1, 2) shows as 2x1.
        fragment.interlayerConfig?.subQuadratLength = area2
        fragment.interlayerConfig?.subQuadratWidth = area1
        binding.tvInterlayerPlantArea.text = "${area2}x${area1}"
    }
}
