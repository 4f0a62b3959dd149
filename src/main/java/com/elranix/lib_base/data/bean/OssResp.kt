/*
 * Holds storage credentials and bucket details read from JSON by the Gson key names, and builds an
 * OssConfig from them for upload code. It is Serializable, so it can be passed whole between
 * components. The body fields objectKey and customDomain are set separately from the constructor
 * values.
 */
package com.elranix.lib_base.data.bean

import app.oss.OssConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OssResp(
	/**
	 * AccessKeyId
	 */
	@SerializedName("AccessKeyId")
	var AccessKeyId: String = "",
	/**
	 * AccessKeySecret
	 */
	@SerializedName("AccessKeySecret")
	var AccessKeySecret: String = "",
	/**
	 * Bucket
	 */
	@SerializedName("Bucket")
	var Bucket: String = "",
	/**
	 * EndPoint
	 */
	@SerializedName("EndPoint")
	var EndPoint: String = "",
	@SerializedName("Expiration")
	var Expiration: String = "",
	/**
	 * SecurityToken
	 */
	@SerializedName("SecurityToken")
	var SecurityToken: String = "",
	@SerializedName("StatusCode")
	var StatusCode: Int = 0,
	@SerializedName("OssType")
	var ossType: String = ""
): Serializable {

	var objectKey: String? = null
	var customDomain: String = ""

	/**
	 * Passes the constructor values in order and then customDomain, but not objectKey, so
	 * customDomain must be set before this call.
	 */
	fun ossConfig() = OssConfig(
		AccessKeyId,
		AccessKeySecret,
		Bucket,
		EndPoint,
		Expiration,
		SecurityToken,
		StatusCode,
		ossType,
		customDomain
	)

	/**
	 * Leaves out the key id, secret and security token, so logging this object does not print
	 * them.
	 */
	override fun toString(): String {
		return "OssResp(Bucket='$Bucket', EndPoint='$EndPoint', Expiration='$Expiration', StatusCode=$StatusCode)"
	}
}
