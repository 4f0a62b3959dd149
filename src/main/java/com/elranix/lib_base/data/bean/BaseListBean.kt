/*
 * Serializable response envelope whose payload is a list, without the ok check.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class BaseListBean<T> : Serializable {
    companion object {
        private const val serialVersionUID = 5223230387175917834L
    }

    var data: List<T> ? = null
    var errorCode: Int = 0
    var msg: String ? = null
    /**
     * Prints the BaseBean name and labels errorCode as code.
     */
    override fun toString(): String {
        return "BaseBean(data=$data" +
                ", code=$errorCode, msg=$msg)"
    }
}
