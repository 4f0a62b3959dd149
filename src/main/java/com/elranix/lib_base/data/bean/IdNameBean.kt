/*
 * Extends IdBean with a name and passes the id to its constructor.
 */
package com.elranix.lib_base.data.bean

open class IdNameBean(id: String, val name: String) : IdBean(id) {
}
