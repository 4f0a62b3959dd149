/*
 * Wraps one optional col value, which is null when not given.
 */
package com.elranix.lib_base.data.bean

data class DataFileUrlBean(val col: String? = null)
