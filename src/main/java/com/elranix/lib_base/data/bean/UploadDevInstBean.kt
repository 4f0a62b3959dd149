/*
 * Device instance payload with fixed constructor values and five mutable body properties that
 * start as null and are assigned after construction.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class UploadDevInstBean(
    val categId: String,
    val modelId: String,
    val bn: String,
    val sn: String,
    val remark: String = "",
    val uuid: String,
    val status: Int,
    val altitude: Double?,
    val latitude: Double?,
    val longitude: Double?,
) : Serializable {
    var receivedUser: String? = null
    var receivedDate: String? = null
    var recycleStatus: Int? = null
    var installRequirements: String? = null
    /**
     * Holds MediaBean objects rather than plain URL strings.
     */
    var imgUrl :List<MediaBean>?=null
}
