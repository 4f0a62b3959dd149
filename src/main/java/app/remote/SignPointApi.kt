/*
 * Suspend reads of patrol maps; getSignPoints is overloaded, so a call with one list or no
 * argument resolves to the single-parameter form, while passing geomType selects the two-parameter
 * one.
 */
package app.remote

import patrol.model.PatrolMapUiModel

interface SignPointApi {
    suspend fun getSignPoints(ids: List<String>? = null): List<PatrolMapUiModel>
    suspend fun getMapsByGridIds(gridIds: List<String>): List<PatrolMapUiModel>
    suspend fun getSignPointsByNames(names: List<String>): List<PatrolMapUiModel>
    /**
     * mapIds may be null, but geomType is always required.
     */
    suspend fun getSignPoints(mapIds: List<String>?, geomType: String): List<PatrolMapUiModel>
    suspend fun getMapsByType(geomType: String): List<PatrolMapUiModel>
}
