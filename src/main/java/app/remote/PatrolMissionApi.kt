/*
 * Suspend reads of patrol missions by id list or single id; the unended and all-missions queries
 * take a limit defaulting to Int.MAX_VALUE.
 */
package app.remote

import patrol.model.PatrolMissionUiModel

interface PatrolMissionApi {
    suspend fun getPatrolMissionsByIds(ids: List<String>): List<PatrolMissionUiModel>
    suspend fun getUnEndPatrolMissions(limit: Int = Int.MAX_VALUE): List<PatrolMissionUiModel>
    suspend fun getPatrolMission(id: String): PatrolMissionUiModel?
    suspend fun getAllPatrolMissions(limit: Int = Int.MAX_VALUE): List<PatrolMissionUiModel>
}
