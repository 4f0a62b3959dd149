/*
 * Holds the access key id, secret, security token, platform and expiry of an upload credential,
 * with Gson mapping the snake_case JSON keys onto these camelCase fields.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiAirportFileUploadTokenCredential : Serializable {
    // 凭证过期时间
    var expire = 0

    @SerializedName("platform")
    var platform = 0

    @SerializedName("access_key_id")
    var accessKeyId = ""

    @SerializedName("security_token")
    var securityToken = ""

    @SerializedName("access_key_secret")
    var accessKeySecret = ""
}
