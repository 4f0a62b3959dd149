/*
 * Stores a chosen count as the herbaceous config's sub-quadrat number and displays it in
 * tvHerbaceousCount.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class HerbaceousCountListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        // A null value returns at once; a null herbaceousConfig still lets the text update.
        val count = value ?: return
        fragment.herbaceousConfig?.subQuadratNum = count
        binding.tvHerbaceousCount?.text = count.toString()
    }
}
