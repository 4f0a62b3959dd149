/*
 * Generic serializable response envelope holding a payload, status fields and an ok check.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class BaseBean<T> : Serializable {
    companion object {
        private const val serialVersionUID = 5223230387175917834L
    }

    var data: T? = null
    var errorCode: Int = 0
    var msg: String? = null
    var success: Boolean = false
    var code: Int? = 0
    /**
     * Code 200 or 0, or success true, counts as ok; since code starts at 0, an unset code also
     * passes.
     */
    fun ok(): Boolean {
        return code == 200 || success || code == 0
    }

    override fun toString(): String {
        return "BaseBean(data=$data, code=$code, msg=$msg" +
                " ,errorCode=$errorCode" +
                ")"
    }
}
