/*
 * Serializable voiceprint sampling plan whose fields all default to null, allowing a no-argument
 * instance.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class VoicePrintSamplePlan(
    var samplInterval: Int? = null,//采样间隔时间
    var samplingDuration: Int? = null,//每次采样时长
    var workHours: List<String>? = null//每天工作时段

    ) : Serializable
