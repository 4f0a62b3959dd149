package com.elranix.lib_base.data.bean.mbs

import com.elranix.lib_base.data.ormlite_db.table.Device

//已登记的微基站设备与其 LoRa 探测结果的组合；loRa 为空表示尚未探测到
class MbsDeviceLoRa(
    var device: Device,
    var loRa: LoRaProbeDevice? = null
)
