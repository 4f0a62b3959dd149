/*
 * Carries one insect specimen with its creator, species and sync flags for display in a list.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact

data class InsectSurveySpecimenAdapterData(
    val vo: InsectSurveySpecimenDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    var species: SpeciesUiModel? = null,
    val formLocal: Boolean = false
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so a copy resets label
     * and quantity to their defaults.
     */
    var label: String = ""

    var quantity: Int = 1
}
