/*
 * Fixed codes 4000 to 4003 that ApiObserver passes to onFailed for connection failures; they lie
 * outside the HTTP status range that the same callback receives for HTTP errors.
 */
package com.elranix.lib_base.extension

object NetworkErrorCodes {

    /**
     * 连接失败 网络信号微弱或无网络
     */
    private const val UNKNOWN_HOST_CODE = 4000

    /**
     * 连接超时
     */
    private const val CONNECT_TIMEOUT_CODE = 4001

    /**
     * 连接失败
     */
    private const val CONNECT_CODE = 4002


    /**
     *连接超时
     */
    private const val SOCKET_TIMEOUT_CODE = 4003

    fun getUnknownHostCode() = UNKNOWN_HOST_CODE

    fun getConnectTimeoutCode() = CONNECT_TIMEOUT_CODE

    fun getConnectCode() = CONNECT_CODE

    fun getSocketTimeoutCode() = SOCKET_TIMEOUT_CODE

}
