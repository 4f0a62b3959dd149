/*
 * Replaces the fragment's selected traces with the picked list, then refreshes group visibility
 * and the joined trace text.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.util.CommonUtils

/**
 * 回调处理
 */
internal class TraceListUpdater(
    private val fragment: BirdsSurveyRecordAddFragment
) : Function1<List<SystemDict>?, Unit> {
    override fun invoke(traces: List<SystemDict>?) {
        // Clearing first means a null list leaves no traces selected.
        fragment.selectedTraces.clear()
        if (traces != null) {
            fragment.selectedTraces.addAll(traces)
        }

        fragment.updateGroupVisibility()

        // The text is joined from selectedTraces after the update, not from the raw argument.
        fragment.getBinding().tvBirdTrace?.text = CommonUtils.joinDicValues(fragment.selectedTraces)
    }

}
