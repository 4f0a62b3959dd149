/*
 * Applies a chosen bush sub-quadrat size to the fragment's bush config and to the tvBushArea
 * label.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class BushQuadratSizeListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function2<Int, Int, Unit> {
    override fun invoke(area1: Int, area2: Int) {
        // area2 is stored as length and area1 as width, and the label puts length first, so (3, 5)
        // shows as 5x3.
        fragment.bushConfig?.subQuadratLength = area2
        fragment.bushConfig?.subQuadratWidth = area1
        binding.tvBushArea.text = "${area2}x${area1}"
    }
}
