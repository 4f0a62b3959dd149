package com.elranix.lib_base.data.bean.DTO

import bf.c_2

/**
 * Defaults are 0 and empty strings, so an unfilled credential holds no nulls.
 */
class DjiAirportFileUploadTokenCredential {
    // 凭证过期时间
    var expire = 0

    @c_2("platform")
    var platform = 0

    @c_2("access_key_id")
    var accessKeyId = ""

    @c_2("security_token")
    var securityToken = ""

    @c_2("access_key_secret")
    var accessKeySecret = ""
}
