/*
 * Carries one named position with optional latitude and longitude on top of BaseEntity, and every
 * field may be null.
 */
package facility.ui

import app.model.base.BaseEntity

data class VcpPositionUiModel(
    var positionId: String? = null,
    var name: String? = "",
    var latitude: Double? = null,
    var longitude: Double? = null,
    var uuid: String? = null,
) : BaseEntity()
