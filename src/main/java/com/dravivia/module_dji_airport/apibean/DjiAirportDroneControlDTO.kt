/*
 * Gson payload pairing a drone serial and project with a list of payload indexes, so several
 * payloads fit in one body.
 */
package com.dravivia.module_dji_airport.apibean

import com.google.gson.annotations.SerializedName

data class DjiAirportDroneControlDTO(
        @SerializedName(value = "payload_index")
        var payloadIndex: List<String>,
        @SerializedName(value = "drone_sn")
        var droneSn: String,
        @SerializedName(value = "project_uuid")
        var projectUuid: String
)
