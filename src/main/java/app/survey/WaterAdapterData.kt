/*
 * Pairs one water collection record with its sync state, local-origin flag and creator for
 * display, without a species.
 */
package app.survey

import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

data class WaterAdapterData(
    val vo: WaterCollectionDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    val formLocal: Boolean = false
) {
    /**
     * Body properties are left out of equals and copy, so a copy starts with a null category, an
     * empty remark and a quantity of 1.
     */
    var category: TrackEntity2? = null //类型
    var remark: String = "" //备注
    var quantity: Int = 1   //采样量
}
