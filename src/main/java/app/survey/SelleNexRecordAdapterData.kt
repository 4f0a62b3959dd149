/*
 * Bundles one record with its creator, main and inner dominant species UI models, sample ground,
 * sub-quadrat, a local table entry and several display values. The sub-quadrat position counts
 * from 0, while displayIndex and pageNumber start at 1.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

/**
 * 适配器数据
 */
data class SelleNexRecordAdapterData(
    var record: SelleNexRecordDTO?,
    val needSync: Boolean = false,
    var createUser: Contact? = null,
    val isFormLocal: Boolean = false
) {
    /**
     * 本地数据库记录
     */
    var dbRecord: TrackEntity2? = null

    /**
     * 主要优势物种ui配置
     */
    var primarySpecies: SpeciesUiModel? = null

    /**
     * 内部优势物种ui配置
     */
    var secondarySpecies: SpeciesUiModel? = null

    /**
     * Starts empty; only the constructor values enter equals and hashCode.
     */
    var remark: String = ""

    /**
     * 采样点
     */
    var ground: SelleNexGroundDTO? = null

    /**
     * 子样方
     */
    var quadratSub: SelleNexQuadratSubDTO? = null

    /**
     * 第几个子样方
     */
    var position = 0

    /**
     * 序号
     */
    var displayIndex: Int = 1

    /**
     * 页码
     */
    var pageNumber: Int = 1

    /**
     * Separate from remark; both start empty.
     */
    var note: String = ""
}
