/*
 * Carries one facility's display data on top of BaseEntity: identifiers, category, name, code,
 * maintainer, setup time and coordinates.
 */
package facility.ui

import app.model.base.BaseEntity

/**
 * Latitude and longitude default to null, so a facility can exist without a position, while name
 * and code default to empty strings.
 */
data class FacilityUiModel(
    var facilityId: String? = "",
    var categCode: String? = null,
    var categType: String? = null,
    var name: String = "",
    var code: String = "",
    var location: String? = null,
    var maintainerId: String? = null,
    var setupTime: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var uuid: String? = null,
) : BaseEntity()
