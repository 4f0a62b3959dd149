/*
 * Stores a chosen count as the interlayer config's sub-quadrat number and writes it into
 * tvInterlayerPlantCount.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class InterlayerPlantCountListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        // A null count is dropped; with a null interlayerConfig only the text changes.
        it ?: return
        fragment.interlayerConfig?.subQuadratNum = it
        binding.tvInterlayerPlantCount?.text = it.toString()
    }
}
