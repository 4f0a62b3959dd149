/*
 * Holds mutable, serializable configuration strings for app identity, hotfix, log and HTTP DNS
 * setup, all empty by default except appVersion.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class AliEmasConfig : Serializable {

    var appKey: String = ""
    var appSecret: String = ""
    var packageName: String = ""//包名

    var appVersion: String = "1.0.0"
    var channel: String = ""

    var hotfix_idSecret: String = ""
    var hotfix_rsaSecret: String = ""

    var tlog_rsaSecret: String = ""//加密安全信息
    var rsaSecret: String = ""

    var httpdns_accountId: String = ""
    var httpdns_secretKey: String = ""
}
