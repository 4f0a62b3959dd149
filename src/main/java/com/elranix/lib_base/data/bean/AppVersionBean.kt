/*
 * Serializable app version record whose four JSON keys are mapped explicitly for Gson.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description: app版本信息
 */
data class AppVersionBean(
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("version_no")
    var version_no: String = "",
    var updateTime: String? = null,
) : Serializable {
    /**
     * These body properties sit outside the primary constructor, so equals, hashCode, copy and the
     * custom toString all ignore them.
     */
    var pkg: String? = null
    var betaVersionCode: Int? = null
    var fullVersionCode: Int? = null

    override fun toString(): String {
        return "AppVersionBean(desc='$desc', type='$type', url='$url', version_no='$version_no'  , updateTime='$updateTime')"
    }


}
