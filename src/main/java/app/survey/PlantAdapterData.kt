/*
 * Pairs a plant collection DTO with sync and local-origin flags, its creator, species and optional
 * local track and plant rows.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

data class PlantAdapterData(var vo:PlantCollectionDTO?,val needSync: Boolean=false,var createUser: Contact?=null,var species:SpeciesUiModel?=null,val formLocal: Boolean=false) {
    var recordEntry:TrackEntity2?=null
   var plantRecord:PlantCollection?=null
    var text=""

    /**
     * Starts at 1; as a body property it is left out of equals and copy.
     */
    var revision=1
}
