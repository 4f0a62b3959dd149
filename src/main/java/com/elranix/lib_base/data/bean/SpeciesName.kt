/*
 * Serializable species name record; checked sits outside the constructor, so equals and hashCode
 * ignore it.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class SpeciesName(
    val id: String? = null,
    /** 英文学名 */
    var colcnName: String? = null,
    /** 中文名称 */
    var colcnNameCn: String? = null,
    /** 科名  */
    var colFamilyName: String? = null,
    /** 中文科名 */
    var colFamilyNameCn: String? = null,
) : Serializable {
    var checked = false
}
