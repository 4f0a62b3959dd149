/*
 * Map marks to show, plus an optional id of the centered mark.
 */
package com.elranix.lib_base.data.bean

import app.maplayer.MapLayerUiModel

data class MapMarkList(
    var marks: List<MapLayerUiModel>?,
    var centerMarkId: String? = null,
)
