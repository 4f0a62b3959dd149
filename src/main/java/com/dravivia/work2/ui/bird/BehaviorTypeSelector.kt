/*
 * Stores a picked behavior-type entry on the fragment as birdBehaviorType and shows its dic_value
 * in tvBirdBehaviorType.
 */
package com.dravivia.work2.ui.bird

import com.elranix.lib_base.data.ormlite_db.table.SystemDict

internal class BehaviorTypeSelector(
    private val fragment: BirdsSurveyRecordAddFragment
) : (SystemDict?) -> Unit {
    override fun invoke(behaviorType: SystemDict?) {
        fragment.birdBehaviorType = behaviorType
        // A null pick shows an empty string.
        fragment.getBinding().tvBirdBehaviorType?.text = behaviorType?.dic_value ?: ""
    }

}
