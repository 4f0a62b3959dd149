/*
 * Holds one track point's position, altitude, speed, time and accuracy, with every field
 * defaulted.
 */
package track

import app.model.base.BaseEntity

data class TrackPointUiModel(
    var trackUuid: String? = null,
    var polylineUuid: String? = "",
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var alt: Double = 0.0,
    var speed: Float = 0.0f,
    var time: String = "",
    var accuracy: Float? = null,
    var pcId: String? = null,
    var uuid: String? = null
): BaseEntity()
