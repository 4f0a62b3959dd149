/*
 * Holds one sample ground with its creator, quadrats, sub-quadrat configs, a local table entry, a
 * name order and a remark. Since ground forwards to vo, it is kept through copy and counted in
 * equals, unlike the other body fields.
 */
package app.survey

import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

/**
 * createUser has no default, so callers must pass it even when null.
 */
data class SelleNexSampleAreaAdapterData(
    var vo: SelleNexGroundDTO?,
    val needSync: Boolean = false,
    var createUser: Contact?,
    val formLocal: Boolean = false
) {
    /**
     * 样方数据列表
     */
    var quadrats: MutableList<SelleNexQuadratDTO>? = null

    /**
     * 子样方配置列表
     */
    var subQuadratConfigs: List<SelleNexSubQuadratConfigDTO>? = null

    /**
     * 本地数据库记录
     */
    var dbRecord: TrackEntity2? = null

    /**
     * 名称序号
     */
    var sortOrder = 1

    var remark: String = ""

    /** The same ground as vo, under the name the sample-area screens read. */
    var ground: SelleNexGroundDTO?
        get() = vo
        set(value) { vo = value }
}
