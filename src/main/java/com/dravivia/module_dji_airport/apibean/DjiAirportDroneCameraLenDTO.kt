package com.dravivia.module_dji_airport.apibean

import json.JsonFieldName

/**
 * All fields are non-null, so each value, including lensType, must be supplied.
 */
data class DjiAirportDroneCameraLenDTO(
        @JsonFieldName(value = "project_uuid")
        var projectUuid: String,
        @JsonFieldName(value = "sn")
        var sn: String,
        @JsonFieldName(value = "camera_index")
        var cameraIndex: String,
        @JsonFieldName(value = "lens_type")
        var lensType: String
)
