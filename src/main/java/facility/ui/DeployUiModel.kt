/*
 * Mutable deployment entry for the UI; coord and altitude are strings, and uuid defaults to empty.
 */
package facility.ui

import app.model.base.BaseEntity

data class DeployUiModel(
    var name: String? = null,
    var coord: String? = null,
    var altitude: String? = null,
    var uuid: String = ""
) : BaseEntity()
