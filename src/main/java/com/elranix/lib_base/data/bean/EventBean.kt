/*
 * Holds one flow event's details in nullable fields that default to null, so an instance can be
 * built with any subset filled.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Java serialization of an instance also needs the recordsRaw list and each of its elements to be
 * serializable at runtime.
 */
data class EventBean(
    var eventId: String? = null,
    var flowName: String? = null,
    var recordStr: String? = null,
    var remark: String? = null,
    var startTime: String? = null,
    var startUser: String? = null,
    var startUserAvatar: String? = null,
    var status: Int? = null,
    var statusName: String? = null,
    val recordsRaw: List<EmRelRecordBean>? = null
) : Serializable
