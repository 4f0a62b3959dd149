/*
 * A Serializable data holder, all fields nullable, that pairs a record's uuid and id with a Long
 * update time.
 */
package com.elranix.lib_base.data.bean.DTO

import java.io.Serializable

data class DelDTO(
    var uuid: String? = null,
    var id: String? = null,
    var updateTime: Long? = null
) : Serializable
