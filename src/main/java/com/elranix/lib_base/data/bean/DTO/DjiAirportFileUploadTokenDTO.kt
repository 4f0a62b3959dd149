/*
 * Describes a file upload target: the credentials plus bucket, endpoint, object key prefix,
 * provider and region, read by Gson from snake_case keys. The strings start empty and the
 * credentials start null, so keys missing from the JSON leave those initial values.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 机场文件上传 token
class DjiAirportFileUploadTokenDTO : Serializable {
    @SerializedName("credentials")
    var credentials: DjiAirportFileUploadTokenCredential? = null

    @SerializedName("bucket")
    var bucket: String = ""

    @SerializedName("endpoint")
    var endpoint: String = ""

    @SerializedName("object_key_prefix")
    var objectKeyPrefix: String = ""

    @SerializedName("provider")
    var provider: String = ""

    @SerializedName("region")
    var region: String = ""
}
