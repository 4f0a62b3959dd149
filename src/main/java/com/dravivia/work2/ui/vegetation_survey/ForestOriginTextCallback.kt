/*
 * Callback that records the chosen forest origin dictionary entry on the fragment and shows its
 * value in the forest origin text view.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.dravivia.module_work2.databinding.Work2VegetationSampleAreaFillBinding

class ForestOriginTextCallback(
    private val fragment: VegetationSampleAreaFragment,
    private val binding: Work2VegetationSampleAreaFillBinding
) : (SystemDict?) -> Unit {
    override fun invoke(dic: SystemDict?) {
        fragment.forestOriginDic = dic
        // A null entry sets null text, and a missing view skips the update.
        binding.tvForestOrigin?.text = dic?.dic_value
    }
}
