/*
 * Holds one track's display fields: identifiers, start and end times, distance and duration, the
 * linked mission and project, audit fields, and a group of integer ci counts.
 */
package track

/**
 * Every property is a mutable var with a default (null, or 0 for the plain Int fields), so an
 * instance can be created with no arguments and filled in later. Data-class equality and copy
 * cover all of these properties.
 */
data class TrackListUiModel(
  var uuid: String? = null,
  var userId: String? = null,
  var startTime: String? = null,
  var endTime: String? = null,
  var distance: Float? = null,
  var duration: Long? = null,
  var startArea: String? = null,
  var trackName: String? = null,
  var badTag: Int = 0,
  var missionId: String? = null,
  var missionName: String? = null,
  var projId: String? = null,
  var projName: String? = null,
  var peer: String? = null,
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
  var relateDisaster: String? = null,
  var patrolMapId: String? = null,
  var createUser: String? = null,
  var createDept: String? = null,
  var createTime: String? = null,
  var updateUser: String? = null,
  var updateTime: String? = null,
  var status: Int? = null,
  var isDeleted: Int? = null,
  var remark: String? = null
)
