package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * @Description: app版本信息
 */
data class AppVersionBean(
    @c_2("desc")
    var desc: String = "",
    @c_2("type")
    var type: String = "",
    @c_2("url")
    var url: String = "",
    @c_2("version_no")
    var version_no: String = "",
    var updateTime: String? = null,
) : Serializable {
    /**
     * Declared outside the constructor, these three take no part in the generated equals, hashCode
     * or copy, and toString omits them.
     */
    var pkg: String? = null
    var betaVersionCode: Int? = null
    var fullVersionCode: Int? = null

    override fun toString(): String {
        return "AppVersionBean(desc='$desc', type='$type', url='$url', version_no='$version_no'  , updateTime='$updateTime')"
    }


}
