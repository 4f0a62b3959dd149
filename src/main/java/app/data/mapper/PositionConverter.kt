/*
 * Turns position table rows into UI models, one at a time or as a list. The list method feeds each
 * element through the single-row method.
 */
package app.data.mapper

import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import facility.ui.VcpPositionUiModel

/**
 * VcpPosition 表对象到 VcpPositionUiModel 的转换器
 */
object PositionConverter {
    /**
     * A null position gives null; the five fields are copied unchanged.
     */
    fun fromPositionTable(position: VcpPosition?): VcpPositionUiModel? {
        return position?.run {
            VcpPositionUiModel(
                positionId = position.position_id,
                name = position.name,
                latitude = position.latitude,
                longitude = position.longitude,
                uuid = position.uuid
            )
        }
    }
    fun fromPositionTableList(entityList: List<VcpPosition>?): List<VcpPositionUiModel>{
        // Null input gives an empty list. A non-null row always converts, so the output keeps
        // every element in order.
        return entityList?.mapNotNull { fromPositionTable(it) } ?: emptyList()
    }


}
