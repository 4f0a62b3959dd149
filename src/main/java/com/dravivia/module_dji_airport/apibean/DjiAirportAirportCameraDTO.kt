package com.dravivia.module_dji_airport.apibean

import json.JsonFieldName

/**
 * JsonFieldName maps each property to its snake_case JSON key.
 */
data class DjiAirportAirportCameraDTO(
        @JsonFieldName(value = "project_uuid")
        var projectUuid: String,
        @JsonFieldName(value = "sn")
        var sn: String,
        @JsonFieldName(value = "camera_index")
        var cameraIndex: String,
        @JsonFieldName(value = "camera_position")
        var cameraPosition: String
)
