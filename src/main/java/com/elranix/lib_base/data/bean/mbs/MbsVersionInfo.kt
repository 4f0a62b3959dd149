/*
 * Version response with one nullable string per component, each starting as an empty string until
 * assigned.
 */
package com.elranix.lib_base.data.bean.mbs

//移动广播站版本信息响应实体
class MbsVersionInfo : MbsBaseResponse() {
    var VERSION: String? = ""
    var PYTHON_VERSION: String? = ""
    var DJANGO_VERSION: String? = ""
    var DJANGO_CORS_HEADERS_VERSION: String? = ""
    var PYSERIAL_VERSION: String? = ""
    var NETIFACES_VERSION: String? = ""
    var PM_VEERSION: String? = ""
    var REDIS_VERSION: String? = ""
}
