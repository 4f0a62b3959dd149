/*
 * Pairs one fish specimen record with its sync state, local-origin flag, creator and species for
 * display.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class FishSurveySpecimenAdapterData(
    val specimen: FishSurveySpecimenDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    var species: SpeciesUiModel? = null, //鱼种
    val formLocal: Boolean = false
) {
    /**
     * Properties declared in the body are left out of equals, hashCode, toString and copy.
     */
    var remark: String = "" //备注
    var quantity: Int = 1   //采样量
}
