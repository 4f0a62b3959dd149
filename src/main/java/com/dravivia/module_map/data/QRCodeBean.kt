/*
 * Plain holder of three nullable strings: action, expiry time, id.
 */
package com.dravivia.module_map.data

class QRCodeBean(
    val action: String?,
    val expireTime: String?,
    val id:String?
)
