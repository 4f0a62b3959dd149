/*
 * Holds a code, msg and success flag; not a data class, so equals is not generated.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class DelDeviceCameraBean(val code: Int, val msg: String, val success: Boolean):Serializable
