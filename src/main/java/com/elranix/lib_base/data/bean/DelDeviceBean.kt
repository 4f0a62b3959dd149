/*
 * Carries a non-null list of id strings as one Serializable value.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class DelDeviceBean(val ids:List<String>):Serializable
