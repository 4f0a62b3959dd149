package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * 事件类型
 */
data class EventType(var flowName: String? = null,
                     var flowUuid: String? = null,
                     var flowId: String? = null) : Serializable
