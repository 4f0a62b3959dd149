/*
 * Stores a picked abundance entry on the fragment as traceAbundance and shows its dic_value in
 * tvTraceAbundance.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal class AbundanceSelector(
    private val fragment: BirdsSurveyRecordAddFragment
) : (SystemDict?) -> Unit {
    override fun invoke(abundance: SystemDict?) {
        fragment.traceAbundance = abundance
        // A null pick clears the text.
        fragment.getBinding().tvTraceAbundance?.text = abundance?.dic_value ?: ""
    }

}
