/*
 * Groups one bird survey record with its creator, species UI model, a local table entry, a cached
 * table entry, a position number and a remark.
 */
package app.survey

import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

/**
 * Only the constructor values count in equals, hashCode and copy; copy gives the body fields their
 * defaults again.
 */
data class BirdSurveyRecordAdapterVO(
    var record: BirdSurveyRecordDTO?,
    val needSync: Boolean = false, // 是否需要同步
    var createUser: Contact? = null,
    var species: SpeciesUiModel? = null,
    val formLocal: Boolean = false // 数据是否来源于本地数据库
) {
    /**
     * 本地数据库记录
     */
    var dbRecord: TrackEntity2? = null

    /**
     * 数据库缓存部分数据
     */
    var cacheEntry: BirdSurveyRecord? = null

    /**
     * 序号
     */
    var displayIndex: Int = 1

    /**
     * 备注
     */
    var remark = ""
}
