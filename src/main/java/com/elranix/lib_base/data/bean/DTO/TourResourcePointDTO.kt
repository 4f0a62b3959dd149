/*
 * Holds one tour resource point as a Serializable data class whose fields are all nullable and
 * default to null, so any subset can be set; position is latitude, longitude and altitude, and
 * images are a list of MediaBean.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.data.bean.MediaBean

import java.io.Serializable

data class TourResourcePointDTO(
    var id: String? = null,
    var uuid: String? = null,
    var communityIds: String? = null,
    var description: String? = null,
    var imgUrl: MutableList<MediaBean?>? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var altitude: Double? = null,
    var name: String? = null,
    var remark: String? = null,
    var smallSiteName: String? = null,
    var type: String? = null,
    var status: Int? = null,
    var createDept: String? = null,
    var createTime: String? = null,
    var createUser: String? = null,
    var tenantId: String? = null,
    var updateTime: String? = null,
    var updateUser: String? = null,
    var isDeleted: Int? = null
) : Serializable {
}
