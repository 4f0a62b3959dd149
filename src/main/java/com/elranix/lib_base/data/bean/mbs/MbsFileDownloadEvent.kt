/*
 * Serializable event that carries a type string; the companion holds the four connection and
 * download type values.
 */
package com.elranix.lib_base.data.bean.mbs

import java.io.Serializable

data class MbsFileDownloadEvent(
    var eventType: String,
) : Serializable {
    companion object {
        val eventTypeConnectState = "eventTypeConnectState"
        val eventTypeStart = "eventTypeDownloadStart"
        val eventTypeEnd = "eventTypeDownloadEnd"
        val eventTypeCancel = "eventTypeDownloadCancel"
    }
}
