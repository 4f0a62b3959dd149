/*
 * Extends TrackVO with three nullable names and two counts starting at zero.
 */
package com.elranix.lib_base.data.bean.DTO

class EsaTrack:TrackVO() {
    var createUserName: String? = null
    var peerName: String? = null
    var recordCount: Int = 0
    var speciesCount: Int = 0
    var targetName: String? = null
}
