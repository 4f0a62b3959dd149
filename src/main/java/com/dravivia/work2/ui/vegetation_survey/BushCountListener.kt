/*
 * Takes a chosen count, stores it as the sub-quadrat number of the fragment's bush config and
 * shows it in tvBushCount.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.dravivia.module_work2.databinding.Work2VegetationQuadratSetttingBinding

internal class BushCountListener(
    private val fragment: VegetationQuadratSettingFragment,
    private val binding: Work2VegetationQuadratSetttingBinding,
) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        // A null count changes nothing; if bushConfig is null, only the text is updated.
        it ?: return
        fragment.bushConfig?.subQuadratNum = it
        binding.tvBushCount?.text = it.toString()
    }
}
