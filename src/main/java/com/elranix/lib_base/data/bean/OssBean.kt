package com.elranix.lib_base.data.bean

import serialization.JsonKey

import java.io.Serializable

/**
 * Every constructor parameter has a default, so the class can be built with no arguments.
 */
data class OssBean(
    @field:JsonKey("AccessKeyId")
    var AccessKeyId: String = "",
    @field:JsonKey("AccessKeySecret")
    var AccessKeySecret: String = "",
    @field:JsonKey("Bucket")
    var Bucket: String = "",
    @field:JsonKey("EndPoint")
    var EndPoint: String = "",
    @field:JsonKey("Expiration")
    var Expiration: String = "",
    @field:JsonKey("SecurityToken")
    var SecurityToken: String = "",
    @field:JsonKey("StatusCode")
    var StatusCode: Int = 0
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore objectKey.
     */
    var objectKey: String? = null
    override fun toString(): String {
        return "OssBean(AccessKeyId='$AccessKeyId', AccessKeySecret='$AccessKeySecret', Bucket='$Bucket', EndPoint='$EndPoint', Expiration='$Expiration', SecurityToken='$SecurityToken', StatusCode=$StatusCode)"
    }
}
