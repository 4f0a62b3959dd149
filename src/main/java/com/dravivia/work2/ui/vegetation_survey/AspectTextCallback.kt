/*
 * Callback that stores the chosen aspect dictionary entry on the fragment and shows its value in
 * the aspect text view.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class AspectTextCallback(
    private val fragment: VegetationSampleAreaFragment,
    private val binding: Work2VegetationSampleAreaFillBinding
) : (SystemDict?) -> Unit {
    override fun invoke(dic: SystemDict?) {
        fragment.aspectDic = dic
        // A null entry sets null text, and a missing view skips the update.
        binding.tvAspect?.text = dic?.dic_value
    }
}
