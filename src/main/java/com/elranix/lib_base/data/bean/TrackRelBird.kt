/*
 * Wraps a bird survey record with flags for local origin and pending sync, plus a creator and
 * species set after construction.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import app.species.SpeciesUiModel

data class TrackRelBird(
    var vo: BirdSurveyRecordDTO,
    var formLocal: Boolean = false,
    var needSync: Boolean = false
) {
    var createUser: Contact? = null // 记录创建人
    var species: SpeciesUiModel? = null // 发现物种
}
