/*
 * Carries one fish survey plot record with its creator, sync and source flags, start and end
 * times, a sampling dictionary entry, a species map model, a local table entry, a remark and a
 * page number.
 */
package app.survey

import patrol.model.PatrolMapUiModel
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

/**
 * Body fields are outside equals, hashCode and copy.
 */
data class FishSurveyPlotAdapterData(
    val record: FishSurveyPlotDTO?,
    val needSync: Boolean = false, // 是否需要同步数据库
    var createUser: Contact? = null, // 记录创建者
    val isFormLocal: Boolean = false// 是否来源于本地数据
) {
    /**
     * 开始时间
     */
    var startTime: Long = 0
    /**
     * 结束时间
     */
    var endTime: Long = 0

    var sampling: SystemDict? = null
    var fishSpecies: PatrolMapUiModel? = null
    var dbRecord: TrackEntity2? = null
    var remark = ""

    var pageNumber = 1 // 页码
}
