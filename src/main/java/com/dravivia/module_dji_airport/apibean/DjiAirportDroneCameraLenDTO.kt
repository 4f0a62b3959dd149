/*
 * Gson payload that picks a lens: project, sn, camera index and a lens_type string, the same key
 * CameraLens uses for its LENS_TYPE_* values.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName

data class DjiAirportDroneCameraLenDTO(
        @SerializedName(value = "project_uuid")
        var projectUuid: String,
        @SerializedName(value = "sn")
        var sn: String,
        @SerializedName(value = "camera_index")
        var cameraIndex: String,
        @SerializedName(value = "lens_type")
        var lensType: String
)
