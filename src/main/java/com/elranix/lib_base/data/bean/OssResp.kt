package com.elranix.lib_base.data.bean

import app.oss.OssConfig
import bf.c_2
import java.io.Serializable

data class OssResp(
	/**
	 * AccessKeyId
	 */
	@c_2("AccessKeyId")
	var AccessKeyId: String = "",
	/**
	 * AccessKeySecret
	 */
	@c_2("AccessKeySecret")
	var AccessKeySecret: String = "",
	/**
	 * Bucket
	 */
	@c_2("Bucket")
	var Bucket: String = "",
	/**
	 * EndPoint
	 */
	@c_2("EndPoint")
	var EndPoint: String = "",
	@c_2("Expiration")
	var Expiration: String = "",
	/**
	 * SecurityToken
	 */
	@c_2("SecurityToken")
	var SecurityToken: String = "",
	@c_2("StatusCode")
	var StatusCode: Int = 0,
	@c_2("OssType")
	var ossType: String = ""
): Serializable {

	/**
	 * Outside the constructor, so data-class equals, hashCode and copy ignore these fields.
	 */
	var objectKey: String? = null
	var customDomain: String = ""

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
	 * Leaves out AccessKeyId, AccessKeySecret and SecurityToken so printed instances don't show
	 * credentials.
	 */
	override fun toString(): String {
		return "OssResp(Bucket='$Bucket', EndPoint='$EndPoint', Expiration='$Expiration', StatusCode=$StatusCode)"
	}
}
