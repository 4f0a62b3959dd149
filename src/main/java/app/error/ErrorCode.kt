/*
 * Pairs each error kind with a numeric code and a message, both exposed read-only through key and
 * value. AUTH_ERROR reuses HTTP status 401, while the network failures use custom codes from 1000
 * upward.
 */
package app.error

import java.net.HttpURLConnection

enum class ErrorCode(
    private val errCode: Int,
    private val errMsg: String
) {
    // ==== HTTP相关错误码 ====

    /**
     * 请求未授权 */
    AUTH_ERROR(
        HttpURLConnection.HTTP_UNAUTHORIZED,
        "请求未授权"
    ),

    // ==== 网络请求相关错误码 ====

    /**
     * 未知错误 */
    UNKNOWN(
        1000,
        "请求失败"
    ),

    /**
     * 解析错误 */
    PARSE_ERROR(
        1001,
        "数据解析错误"
    ),

    /**
     * 连接错误 */
    NETWORK_ERROR(
        1002,
        "网络连接错误"
    ),

    /**
     * 证书错误 */
    SSL_ERROR(
        1004,
        "证书出错"
    ),

    /**
     * 连接超时 */
    TIMEOUT_ERROR(
        1006,
        "网络连接超时"
    ),

    /**
     * This semicolon ends the constant list, which lets the property declarations follow inside
     * the enum body.
     */
    ;

    val key: Int
        get() = errCode

    val value: String
        get() = errMsg
}
