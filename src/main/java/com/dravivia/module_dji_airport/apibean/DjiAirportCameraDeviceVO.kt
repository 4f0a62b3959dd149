/*
 * Serializable camera view read through Gson: index, current and selectable positions, and lenses
 * as CameraLens entries.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only cameraIndex must be passed to the constructor; the rest default to null.
 */
data class DjiAirportCameraDeviceVO(

        @SerializedName(value = "camera_index")
        var cameraIndex: String
        ,

        @SerializedName(value = "camera_position")
        var cameraPosition: String? = null,

        @SerializedName(value = "available_camera_positions")
        var availableCameraPositions: List<String>? = null,

        @SerializedName(value = "lens_list")
        var lensList: List<CameraLens>? = null

) : Serializable
