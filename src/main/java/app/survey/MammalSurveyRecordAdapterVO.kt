/*
 * Pairs a mammal survey DTO with sync and local-origin flags, its creator, species and optional
 * local track and record rows.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

data class MammalSurveyRecordAdapterVO(var vo: MammalSurveyRecordDTO?, val needSync: Boolean = false, var createUser: Contact? = null, var species: SpeciesUiModel? = null, val formLocal: Boolean = false) {
    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it and the three
     * properties below.
     */
    var recordEntry: TrackEntity2? = null
    var mammalRecord: MammalSurveyRecord? = null
    var text = ""
    var revision = 1
}
