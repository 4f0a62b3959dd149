/*
 * A mutable map entry whose mapId defaults to an empty string and whose other fields are all
 * nullable.
 */
package patrol.model

import app.model.base.BaseEntity

data class PatrolMapUiModel(
    var mapId: String="",
    var name: String?=null,
    var type: String?=null,
    var buffer: String?=null,
    var geomType: String?=null,
    var parentId: String?=null,
    var json: String?=null,
    var uuid: String?=null
):BaseEntity()
