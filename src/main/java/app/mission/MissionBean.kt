/*
 * Groups one patrol mission with its related task, form-link, form, map-model and shift lists.
 * Each list is nullable and is set after construction rather than passed to the constructor.
 */
package app.mission

import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import patrol.model.PatrolMapUiModel

/**
 * 任务实体 Bean
 */
data class MissionBean(
    var mission: PatrolMission? = null
) {
    /**
     * These properties are declared in the class body, so the data-class equals, hashCode, copy
     * and toString use only mission and ignore every field below.
     */
    var selected: Boolean = false
    var tasks: List<PatrolMissionInfo>? = null
    var subItems: List<PatrolMissionFormRel2>? = null
    var formEntities: List<FormEntity>? = null
    var extras: List<PatrolMapUiModel>? = null
    var records: List<PatrolShift>? = null
}
