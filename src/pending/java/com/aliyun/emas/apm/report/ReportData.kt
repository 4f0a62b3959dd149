/*
 * Carries one report; success and errorMsg sit outside the constructor, so equals, hashCode and
 * copy ignore them.
 */
package com.aliyun.emas.apm.report

import java.io.File
import org.json.JSONObject

data class ReportData(
    val eventId: String,
    val eventTime: Long,
    val payload: JSONObject,
    val sdk: Sdk,
    val appInfo: AppInfo? = null,
    val sampleRate: Float,
    var sessionId: String?,
    var file: File? = null,
) {

    var success: Boolean = false

    var errorMsg: String? = null
}
