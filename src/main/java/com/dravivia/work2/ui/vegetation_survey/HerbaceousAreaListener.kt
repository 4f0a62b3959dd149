/*
 * Applies a chosen herbaceous sub-quadrat size to the fragment's herbaceous config and shows it in
 * tvHerbaceousArea.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class HerbaceousAreaListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function2<Int, Int, Unit> {
    override fun invoke(area1: Int, area2: Int) {
        // area2 becomes length and area1 width, so the call (2, 4) shows as 4x2.
        fragment.herbaceousConfig?.subQuadratLength = area2
        fragment.herbaceousConfig?.subQuadratWidth = area1
        binding.tvHerbaceousArea.text = "${area2}x${area1}"
    }
}
