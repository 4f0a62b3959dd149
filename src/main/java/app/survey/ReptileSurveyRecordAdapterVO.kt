/*
 * Bundles one reptile survey DTO with its sync flag, creator, species and local-origin flag. Only
 * these constructor fields take part in equality, hashing and toString. The body properties
 * remark, pageIndex, localRecord and localSurvey are free to change without affecting how two
 * entries compare.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class ReptileSurveyRecordAdapterVO(
    var vo: ReptileSurveyRecordDTO?,
    var needSync: Boolean = false,
    var createUser:Contact? = null,
    var species: SpeciesUiModel? = null,
    var formLocal:Boolean = false
) {
    var remark: String = ""
    var pageIndex:Int = 1
    var localRecord: TrackEntity2? = null
    var localSurvey: ReptileSurveyRecord? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReptileSurveyRecordAdapterVO) return false

        if (vo != other.vo) return false
        if (needSync != other.needSync) return false
        if (createUser != other.createUser) return false
        if (species != other.species) return false
        if (formLocal != other.formLocal) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: a null vo with needSync true and everything else null or false goes 0,
        // 1, 31, 961, 29791.
        var result = vo?.hashCode() ?: 0
        result = 31 * result + (if (needSync) 1 else 0)
        result = 31 * result + (createUser?.hashCode() ?: 0)
        result = 31 * result + (species?.hashCode() ?: 0)
        result = 31 * result + (if (formLocal) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ReptileSurveyRecordAdapterVO(vo=$vo, needSync=$needSync, " +
                "createUser=$createUser, species=$species, formLocal=$formLocal)"
    }


}
