package com.elranix.lib_base.util

import app.lora.LoRaManager
import app.lora.PacketStore

/**
 * State of the LoRa base-station scan, read from the USB LoRa dongle and the probe results.
 */
object ScanStateUtil {

    /**
     * The dongle is open but LoRa is not initialised yet.
     */
    fun isPreparing(): Boolean {
        val manager = LoRaManager.getInstance()
        return manager.usbOpened && !manager.loraReady
    }

    /**
     * LoRa is ready and probing, and no station has answered yet.
     */
    fun isScanning(): Boolean {
        return LoRaManager.getInstance().loraReady && !hasScanResult()
    }

    /**
     * At least one station answered a probe.
     */
    fun hasScanResult(): Boolean {
        val store = PacketStore.getInstance()
        store.probeLock.lock()
        try {
            return store.probedDevices.isNotEmpty()
        } finally {
            store.probeLock.unlock()
        }
    }
}
