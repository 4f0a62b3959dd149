package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each property to its snake_case JSON key.
 */
data class DjiAirportAirportCameraDTO(
        @SerializedName(value = "project_uuid")
        var projectUuid: String,
        @SerializedName(value = "sn")
        var sn: String,
        @SerializedName(value = "camera_index")
        var cameraIndex: String,
        @SerializedName(value = "camera_position")
        var cameraPosition: String
)
