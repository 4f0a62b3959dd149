package com.elranix.lib_base.util

import app.lora.LoRaManager
import app.lora.PacketStore

/**
 * The state of the LoRa station scan, read by the base-station screens for their hint line:
 * preparing while the USB link is open but the radio module is not configured yet, scanning while
 * the radio is busy with an exchange, and a result once any station has answered a probe.
 */
object ScanStateUtil {

    fun isPreparing(): Boolean = LoRaManager.getInstance().usbOpened && !LoRaManager.getInstance().loraReady

    fun isScanning(): Boolean = LoRaManager.getInstance().busy

    fun hasScanResult(): Boolean = PacketStore.getInstance().probedDevices.isNotEmpty()
}
