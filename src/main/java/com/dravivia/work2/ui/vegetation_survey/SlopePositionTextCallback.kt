/*
 * Callback that records the chosen slope position dictionary entry on the fragment and shows its
 * value in the slope position text view.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class SlopePositionTextCallback(
    private val fragment: VegetationSampleAreaFragment,
    private val binding: Work2VegetationSampleAreaFillBinding
) : (SystemDict?) -> Unit {
    override fun invoke(dic: SystemDict?) {
        fragment.slopePositionDic = dic
        // A null entry sets null text, and a missing view skips the update.
        binding.tvSlopePosition?.text = dic?.dic_value
    }
}
