/*
 * Callback that records the chosen interference type dictionary entry on the fragment and shows
 * its value in the matching text view.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class InterferenceTypeTextCallback(
    private val fragment: VegetationSampleAreaFragment,
    private val binding: Work2VegetationSampleAreaFillBinding
) : (SystemDict) -> Unit {
    override fun invoke(dic: SystemDict) {
        fragment.interferenceTypeDic = dic
        // The entry is non-null here, so only a missing view skips the text update.
        binding.tvInterferenceType?.text = dic.dic_value
    }
}
