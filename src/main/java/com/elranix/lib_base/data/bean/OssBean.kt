/*
 * Holds storage credentials and the target bucket and endpoint, read by Gson from JSON keys that
 * match each property name exactly.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OssBean(
    @field:SerializedName("AccessKeyId")
    var AccessKeyId: String = "",
    @field:SerializedName("AccessKeySecret")
    var AccessKeySecret: String = "",
    @field:SerializedName("Bucket")
    var Bucket: String = "",
    @field:SerializedName("EndPoint")
    var EndPoint: String = "",
    @field:SerializedName("Expiration")
    var Expiration: String = "",
    @field:SerializedName("SecurityToken")
    var SecurityToken: String = "",
    @field:SerializedName("StatusCode")
    var StatusCode: Int = 0
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and callers may
     * set it after parsing.
     */
    var objectKey: String? = null
    override fun toString(): String {
        // Masks the secret and token so logging the bean never prints them.
        return "OssBean(AccessKeyId='$AccessKeyId', AccessKeySecret='***', Bucket='$Bucket', EndPoint='$EndPoint', Expiration='$Expiration', SecurityToken='***', StatusCode=$StatusCode)"
    }
}
