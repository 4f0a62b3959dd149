/*
 * Pairs one fish statistics record with its sync state, local-origin flag, creator and species for
 * display.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class FishSurveyStatisticsAdapterData(
    val vo: FishSurveyStatisticsDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    var species: SpeciesUiModel? = null, //鱼种
    val formLocal: Boolean = false
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so two rows that differ
     * only here compare equal.
     */
    var remark: String = "" //备注
    var quantity: Int = 1   //采样量
}
