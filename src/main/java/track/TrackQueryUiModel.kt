/*
 * Carries query criteria: an optional start and end time string, one integer per category
 * defaulting to zero, and an optional relateDisaster string.
 */
package track

/**
 * Being a data class, two queries with identical field values compare equal.
 */
data class TrackQueryUiModel (
    var startTime: String? = null,
    var endTime: String? = null,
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
    var relateDisaster: String? = null
    )
