/*
 * Section-list entry holding an optional species, a checked flag, a header flag defaulting to
 * false, and a family name.
 */
package app.form

import app.species.SpeciesUiModel
import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

class SpeciesSectionEntity(
    val speciesEntity: SpeciesUiModel? = null
) : SectionEntity, Serializable {

    var checked: Boolean = false
    override var isHeader: Boolean = false
    var family_col_name: String = "";
    lateinit var CommunityEntity: SpeciesUiModel;

}
