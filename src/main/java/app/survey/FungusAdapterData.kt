/*
 * Pairs one fungus collection record with its sync state, local-origin flag, creator and species
 * for display, and vo can be swapped after construction.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

data class FungusAdapterData(
    var vo: FungusCollectionDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    var species: SpeciesUiModel? = null, //物种
    val formLocal: Boolean = false
) {
    /**
     * category, subtype, remark and quantity live in the body, so equals and copy ignore them, and
     * a copy resets them to their defaults.
     */
    var category: TrackEntity2? = null //类型
    var subtype: FungusCollection? = null //类型
    var remark: String = "" //备注
    var quantity: Int = 1   //采样量
}
