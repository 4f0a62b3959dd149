/*
 * Mutable device entry for the UI; latitude, longitude and uuid default to null, and most other
 * strings default to empty.
 */
package facility.ui

import app.model.base.BaseEntity

data class DeviceUiModel(
    var deviceId: String? = "",
    var sn: String? = null,
    var modelName: String? = "",
    var categCode: String? = "",
    var bn: String? = "",
    var latitude: Double? = null,
    var longitude: Double? = null,
    var uuid: String? = null
) : BaseEntity()
