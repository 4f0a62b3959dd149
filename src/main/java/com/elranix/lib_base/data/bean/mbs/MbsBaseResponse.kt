package com.elranix.lib_base.data.bean.mbs

//移动广播站接口响应的公共部分
//code 状态码，msg 返回信息
open class MbsBaseResponse {
    var code: Int? = 0
    var msg: String? = null

    /**
     * True for code 200 or 0; an unset code stays 0, so a reply without a code counts as success.
     */
    fun success(): Boolean {
        return code == 200 || code == 0
    }
}
