package com.elranix.lib_base.data.source.impl

import com.elranix.lib_base.data.bean.mbs.MbsDeviceLoRa

/**
 * 核心LoRa设备保存暂存对象
 */
object LoRaDeviceHolder {

    /**
     * 当前使用的设备对象
     */
    var currentDevice: MbsDeviceLoRa? = null

    /**
     * 待完成设备对象
     */
    var pendingDevice: MbsDeviceLoRa? = null
}
