/*
 * String values for the ossType field of OssResp, one for each storage kind.
 */
package com.elranix.lib_base.data.bean

object OssType {

	const val ALI = "ali"
	const val MINIO = "minio"

}
