package app.data.mapper

import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import facility.ui.VcpPositionUiModel

/**
 * VcpPosition 表对象到 VcpPositionUiModel 的转换器
 */
object PositionConverter {
    /**
     * A null h1 gives null; the five fields are copied unchanged.
     */
    fun fromPositionTable(h1: VcpPosition?): VcpPositionUiModel? {
        return h1?.run {
            VcpPositionUiModel(
                positionId = h1.position_id,
                name = h1.name,
                latitude = h1.latitude,
                longitude = h1.longitude,
                uuid = h1.uuid
            )
        }
    }
    /**
     * A null list gives an empty list, in the same order.
     */
    fun fromPositionTableList(entityList: List<VcpPosition>?): List<VcpPositionUiModel>{
        return entityList?.mapNotNull { fromPositionTable(it) } ?: emptyList()
    }


}
