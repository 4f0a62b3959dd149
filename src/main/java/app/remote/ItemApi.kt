/*
 * Suspend facility lookups: paged queries with optional id and type filters, a nullable single
 * fetch, and logs for a list of facilities.
 */
package app.remote

import facility.ui.FacilityLogUiModel
import facility.ui.FacilityUiModel

interface ItemApi {
    suspend fun queryFacilities(
        page: Int,
        pageSize: Int,
        ids: List<String>?,
        types: List<String>?
    ): List<FacilityUiModel>

    suspend fun getFacility(id: String): FacilityUiModel?

    suspend fun getFacilityLogs(facilityIds: List<String>): List<FacilityLogUiModel>
}
