/*
 * Mutable, non-serializable pair of an integer maxCode and string userCode.
 */
package com.elranix.lib_base.data.bean

data class CodeCache(var maxCode: Int,var userCode:String)
