/*
 * Serializable base that holds a string id for subclasses to build on.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

open class IdBean(val id: String) : Serializable {
}
