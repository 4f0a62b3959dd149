/*
 * Carries one facility log record for display, with an optional picture and a required status
 * string, on top of BaseEntity.
 */
package facility.ui

import app.model.base.BaseEntity

data class FacilityLogUiModel(
    var logId: String? = "",
    var facilityUuid: String = "",
    var picture: String? = null,
    var facilityStatus: String = "",

    var uuid: String? = "",
) : BaseEntity()
