/*
 * Log response that also carries a nullable list of strings in data.
 */
package com.elranix.lib_base.data.bean.mbs

//移动广播站日志响应实体
//eventLogDestPath 事件日志相对于服务器的路径
//runLogDestPath 系统运行日志相对于服务器的路径
class MbsLog : MbsBaseResponse() {
    var eventLogDestPath: String? = null
    var runLogDestPath: String? = null
    var data: MutableList<String>? = null
}
