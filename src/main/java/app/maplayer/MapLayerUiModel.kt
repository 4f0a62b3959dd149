/*
 * Holds one map layer's data for display; every field is mutable and defaulted, with layerId set
 * to an empty string and isOpen to 1.
 */
package app.maplayer

import app.model.base.BaseEntity

data class MapLayerUiModel(
    var layerId: String = "",
    var layerName: String? = null,
    var type: String? = null,
    var classify: String? = null,
    var jsonData: String? = null,
    var geomType: String? = null,
    var tag: String? = null,
    var pictures: String? = null,
    var userName: String? = null,
    var isOpen: Int = 1,
    var uuid: String? = null
) : BaseEntity()
