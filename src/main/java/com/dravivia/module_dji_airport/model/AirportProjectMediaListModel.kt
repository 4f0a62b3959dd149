/*
 * Wraps a project media list result; @Keep stops code shrinkers from stripping or renaming the
 * class.
 */
package com.dravivia.module_dji_airport.model

import androidx.annotation.Keep
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO

@Keep
data class AirportProjectMediaListModel (
    var success: Boolean,
    var data: List<DjiAirportProjMediaDTO>?,
    var hasMore: Boolean = false,
    var msg: String? = null
)
