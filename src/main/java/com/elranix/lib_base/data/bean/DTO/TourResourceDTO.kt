/*
 * Carries one tour resource record with overview text, three integer scores, a media list, a
 * status and audit fields, and implementing Serializable lets it pass through Java serialization.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.data.bean.MediaBean
import java.io.Serializable

/**
 * Every property defaults to null, so an instance built with no arguments is valid.
 */
data class TourResourceDTO(
    var id :String?=null,
    var uuid :String?=null,
    var overview :String?=null,
    var ecotourismResourceScore :Int?=null,
    var regionalEnvironmentalQualityScore :Int?=null,
    var conditionalScore :Int?=null,
    var imgUrl: List<MediaBean>?=null,
    var status :Int?=null,
    val createDept :String? = null,
    val createTime: String? = null,
    val createUser :String?=null,
    val tenantId: String?=null,
    val updateTime: String?=null,
    val updateUser: String?=null,
    val isDeleted :Int?=null

): Serializable
