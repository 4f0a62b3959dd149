package com.dravivia.module_dji_airport.apibean

import json.JsonFieldName
import java.io.Serializable

/**
 * Only cameraIndex is required; the other fields default to null, so callers must handle them
 * being absent.
 */
data class DjiAirportCameraDeviceVO(

        @JsonFieldName(value = "camera_index")
        var cameraIndex: String
        ,

        @JsonFieldName(value = "camera_position")
        var cameraPosition: String? = null,

        @JsonFieldName(value = "available_camera_positions")
        var availableCameraPositions: List<String>? = null,

        @JsonFieldName(value = "lens_list")
        var lensList: List<CameraLens>? = null

) : Serializable
