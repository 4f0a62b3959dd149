package com.elranix.lib_base.data.bean.mbs

//移动广播站舱内传感器响应实体
//humidity 湿度(%RH)，temperature 温度(℃)，pressure 气压(Pa)，light 光照强度(LUX)
class MbsBmsSensor : MbsBaseResponse() {
    var humidity: Float? = null
    var temperature: Float? = null
    var pressure: Float? = null
    var light: Float? = null
}
