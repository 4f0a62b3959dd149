/*
 * Holds the station's clock reply as six integer fields, all zero until filled, printed compactly
 * by toString.
 */
package com.elranix.lib_base.data.bean.mbs

//移动广播站系统时间响应实体，年份为两位数
class MbsSystemTime : MbsBaseResponse() {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0

    override fun toString(): String {
        return "MbsSystemTime(code=$code, msg=$msg, $year-$month-$day $hour:$minute:$second)"
    }
}
