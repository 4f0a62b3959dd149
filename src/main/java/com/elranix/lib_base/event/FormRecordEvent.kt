/*
 * Event carrying a form record's identifiers, GPS position and time, with extras assigned after
 * construction.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep

import com.elranix.lib_base.data.bean.Gps
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class FormRecordEvent(
    var recordUuid: String,
    var trackId: String,
    var gps: Gps,
    var recordTime: String,
    var speciesName: String? = null
) : LiveEvent {

    /**
     * These body properties are left out of the data class's equals, hashCode, copy and toString.
     */
    var formId: String? = null
    var iconRes: Int? = null
    var label: String = ""
    var missionId: String? = null
    var positionUuid: String? = null
    var proId: String? = null
    var type: String? = null
}
