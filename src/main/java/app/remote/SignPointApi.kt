package app.remote

import patrol.model.PatrolMapUiModel

interface SignPointApi {
    /**
     * ids defaults to null, so callers may leave it out.
     */
    suspend fun getSignPoints(ids: List<String>? = null): List<PatrolMapUiModel>
    suspend fun getSignPointsByUuids(uuids: List<String>): List<PatrolMapUiModel>
    suspend fun getSignPointsByNames(names: List<String>): List<PatrolMapUiModel>
    /**
     * excludeIds may be null, but planId is always required.
     */
    suspend fun getSignPointsByPlan(excludeIds: List<String>?, planId: String): List<PatrolMapUiModel>
    suspend fun getSignPointsByProject(projectId: String): List<PatrolMapUiModel>
}
