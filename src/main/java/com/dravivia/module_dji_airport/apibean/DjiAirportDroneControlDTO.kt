package com.dravivia.module_dji_airport.apibean

import json.JsonFieldName

/**
 * payloadIndex is a list, so it carries several payload indexes at once.
 */
data class DjiAirportDroneControlDTO(
        @JsonFieldName(value = "payload_index")
        var payloadIndex: List<String>,
        @JsonFieldName(value = "drone_sn")
        var droneSn: String,
        @JsonFieldName(value = "project_uuid")
        var projectUuid: String
)
