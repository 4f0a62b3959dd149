/*
 * Bundles one soil collection DTO with its sync state, creator and local-origin flag, and serves
 * as the element type of SoilListData pages. Equality, hashing and toString use only the four
 * constructor fields; localRecord, remark and pageIndex are ignored.
 */
package app.survey

import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

class SoilAdapterData (
    var vo:SoilCollectionDTO?,
    var needSync: Boolean = false,
    var createUser: Contact?=null,
    var formLocal:Boolean = false
) {
    var localRecord: TrackEntity2? = null
    var remark: String = ""
    var pageIndex:Int = 1

    override fun toString(): String {
        return "SoilAdapterData(vo=$vo, needSync=$needSync, createUser=$createUser, formLocal=$formLocal)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoilAdapterData) return false

        if (vo != other.vo) return false
        if (needSync != other.needSync) return false
        if (createUser != other.createUser) return false
        if (formLocal != other.formLocal) return false

        return true
    }

    override fun hashCode(): Int {
        // A null vo or creator contributes 0, so hashing never fails on a partly filled entry.
        var result = vo?.hashCode() ?: 0
        result = 31 * result + (if (needSync) 1 else 0)
        result = 31 * result + (createUser?.hashCode() ?: 0)
        result = 31 * result + (if (formLocal) 1 else 0)
        return result
    }


}
