/*
 * Copies a track task configuration onto a stored track row or a server VO, and restores part of a
 * VO back into a configuration. Both fill methods take the same steps: joined mission, project and
 * companion strings, the patrol map id, flags passed through a TrackFlags read from selectParam,
 * then name and remark. The reverse direction restores only flags, name and remark; ids and
 * companions are not read back.
 */
package app.data.mapper

import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.TrackFlags
import com.elranix.lib_base.data.bean.TrackTaskConfig
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.util.CommonUtils

object TrackTaskFiller {

    /**
     * 将 TrackTaskConfig 的数据填充到 TrackEntity2（数据库表对象，用于入库）
     */
    fun fillTrackTable(config: TrackTaskConfig, table: TrackEntity2) {
        // An empty list skips the join helper and gives an empty string, and a null join result
        // also becomes "", so mission_id, project_id and peers are never null after filling.
        table.mission_id = config.patrolTasks.takeIf { it.isNotEmpty() }
            ?.let { PatrolMission.joinMissionIds(it) } ?: ""
        table.project_id = config.projects.takeIf { it.isNotEmpty() }
            ?.let { ProjectEntity.joinProjectIds(it) } ?: ""
        table.peers = config.accompanyUserList.takeIf { it.isNotEmpty() }
            ?.let { CommonUtils.joinContactRealNames(it) } ?: ""
        // Unlike the ids above, a missing patrol map leaves patrolMapId null, not empty.
        table.patrolMapId = config.patrolMap?.map_id

        // TrackFlags only carries the values across: it must read selectParam before writing, or
        // the table receives whatever a fresh TrackFlags holds.
        val flags = TrackFlags()
        flags.readFromParam(config.selectParam)
        flags.writeToTable(table)

        table.trackName = config.trackName
        table.remark = config.remark
    }

    /**
     * 将 TrackTaskConfig 的数据填充到 TrackVo（后端/分享用轨迹基信息）
     */
    fun fillTrackVo(config: TrackTaskConfig, vo: TrackVO) {
        vo.missionId = config.patrolTasks.takeIf { it.isNotEmpty() }
            ?.let { PatrolMission.joinMissionIds(it) } ?: ""
        vo.projId = config.projects.takeIf { it.isNotEmpty() }
            ?.let { ProjectEntity.joinProjectIds(it) } ?: ""
        vo.peer = config.accompanyUserList.takeIf { it.isNotEmpty() }
            ?.let { CommonUtils.joinContactRealNames(it) } ?: ""
        vo.patrolMapId = config.patrolMap?.map_id

        val flags = TrackFlags()
        flags.readFromParam(config.selectParam)
        flags.writeToVo(vo)

        vo.trackName = config.trackName
        vo.remark = config.remark
    }

    /**
     * 将后端 TrackVo 数据回填到 TrackTaskConfig（如从历史记录恢复配置）
     */
    fun applyVoToConfig(vo: TrackVO, config: TrackTaskConfig) {
        // A null name or remark in the VO becomes an empty string in the config.
        val flags = TrackFlags.fromVo(vo)
        flags.writeToParam(config.selectParam)
        config.trackName = vo.trackName ?: ""
        config.remark = vo.remark ?: ""
    }
}
