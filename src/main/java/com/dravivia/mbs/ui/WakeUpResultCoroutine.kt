/*
 * Wakes the item's LoRa device by its serial bytes and returns the result string; a null loRa
 * throws.
 */
package com.dravivia.mbs.ui

import app.lora.LoRaCommands
import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa

suspend fun wakeUpResult(item: MbsDeviceLoRa): String =
    LoRaCommands.getInstance().wakeupDevice(item.loRa!!.sn.toByteArray())
