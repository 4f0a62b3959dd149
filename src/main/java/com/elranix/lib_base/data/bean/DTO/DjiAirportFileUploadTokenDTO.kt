package com.elranix.lib_base.data.bean.DTO

import bf.c_2
import java.io.Serializable

// 机场文件上传 token
class DjiAirportFileUploadTokenDTO : Serializable {
    /**
     * Unlike the string fields below, credentials may be null, so check it before reading any key.
     */
    @c_2("credentials")
    var credentials: DjiAirportFileUploadTokenCredential? = null

    @c_2("bucket")
    var bucket: String = ""

    @c_2("endpoint")
    var endpoint: String = ""

    @c_2("object_key_prefix")
    var objectKeyPrefix: String = ""

    @c_2("provider")
    var provider: String = ""

    @c_2("region")
    var region: String = ""
}
