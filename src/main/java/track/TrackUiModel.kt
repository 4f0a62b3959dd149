/*
 * Holds one track record's fields in a mutable data class, so each property can be reassigned
 * after construction and all of them feed the generated equals, hashCode, copy and toString.
 */
package track

import app.model.base.BaseEntity

/**
 * Every parameter has a default, so a no-argument call builds an instance; recordId starts as an
 * empty string rather than null, and the twelve ci counters start at zero.
 */
data class TrackUiModel(
    var userId: String = "",
    var startTime: String? = null,
    var endTime: String? = null,
    var distance: Float = 0f,
    var duration: Long = 0,
    var recordId: String? = "",
    var badTag: Int = 0,

    var missionId: String? = null,
    var peers: String? = null,
    var projectId: String? = null,
    var startPoint: String? = null,
    var startArea: String? = null,
    var endPoint: String? = null,
    var trackName: String = "",
    var relateDisaster : String? = null,
    var patrolMapId: String? = null,

    var ciSpecimen: Int = 0,
    var ciFish: Int = 0,
    var ciInsect: Int = 0,
    var ciBird: Int = 0,
    var ciMammal: Int = 0,
    var ciAmphibian: Int = 0,
    var ciReptile: Int = 0,
    var ciVegetation: Int = 0,
    var ciFungus: Int = 0,
    var ciPlant: Int = 0,
    var ciSoil: Int = 0,
    var ciWater: Int = 0,
    var uuid: String? = null
) : BaseEntity()
