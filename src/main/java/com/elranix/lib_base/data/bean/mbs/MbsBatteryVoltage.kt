package com.elranix.lib_base.data.bean.mbs

//移动广播站电池电压响应实体
//busVoltage 总电压(V)，soc 剩余电量(%)
class MbsBatteryVoltage : MbsBaseResponse() {
    var busVoltage: Float? = null
    var soc: Int? = null
}
