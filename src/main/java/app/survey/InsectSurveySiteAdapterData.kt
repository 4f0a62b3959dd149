/*
 * Carries one insect survey plot with its creator and sync flags. Its time span, event type,
 * species, label, quantity and track sit in the body, so equals and copy ignore them.
 */
package app.survey

import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import patrol.model.PatrolMapUiModel

data class InsectSurveySiteAdapterData(
    val vo: InsectSurveyPlotDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    val formLocal: Boolean = false
) {
    var timeStart: Long = 0
    var timeEnd: Long = 0

    var eventType: SystemDict? = null

    /**
     * Typed as PatrolMapUiModel here, unlike the SpeciesUiModel that record and specimen items
     * use.
     */
    var species: PatrolMapUiModel? = null

    var label: String = ""

    var quantity: Int = 1

    var siteInfo: TrackEntity2? = null
}
