/*
 * Bundles one amphibian survey DTO with row state: whether it still needs syncing, who created it,
 * its species, and whether it came from local storage. It is the element type of
 * AmphibianSurveyListVO pages. Equality, hashing and toString use only the five constructor
 * fields. So remark, pageIndex and the local record links can change without altering the entry's
 * identity in a set or map.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class AmphibianSurveyRecordAdapterVO(
    var vo: AmphibianSurveyRecordDTO?,
    var needSync: Boolean = false,
    var createUser:Contact? = null,
    var species: SpeciesUiModel? = null,
    var formLocal:Boolean = false
) {
    var remark: String = ""
    var pageIndex:Int = 1
    var localRecord: TrackEntity2? = null
    var localSurvey: AmphibianSurveyRecord? = null


    override fun toString(): String {
        return "AmphibianSurveyRecordAdapterVO(vo=$vo, needSync=$needSync, " +
                "createUser=$createUser, species=$species, formLocal=$formLocal)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmphibianSurveyRecordAdapterVO) return false

        if (vo != other.vo) return false
        if (needSync != other.needSync) return false
        if (createUser != other.createUser) return false
        if (species != other.species) return false
        if (formLocal != other.formLocal) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 times the running result plus its hash, with null as 0 and
        // booleans as 1 or 0. For example, all fields null or false gives 0.
        var result = vo?.hashCode() ?: 0
        result = 31 * result + (if (needSync) 1 else 0)
        result = 31 * result + (createUser?.hashCode() ?: 0)
        result = 31 * result + (species?.hashCode() ?: 0)
        result = 31 * result + (if (formLocal) 1 else 0)
        return result
    }


}
