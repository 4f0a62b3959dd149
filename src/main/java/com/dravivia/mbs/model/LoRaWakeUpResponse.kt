/*
 * Serializable wake-up reply; success() holds only when code is 0.
 */
package com.dravivia.mbs.model

import java.io.Serializable

data class LoRaWakeUpResponse(var code: Int, var msg: String?): Serializable {
    fun success(): Boolean{
        return code ==0
    }
}
