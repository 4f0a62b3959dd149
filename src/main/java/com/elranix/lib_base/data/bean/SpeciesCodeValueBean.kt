/*
 * Pairs a code type id with a code id and gives the pair value equality for sets, maps and
 * lookups.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SpeciesCodeValueBean(
    @SerializedName("typeId")
    val typeId: String,
    @SerializedName("code_id")
    val codeId: String
) : Serializable {

    /**
     * Beans are equal when both ids match, and hashCode combines the same two ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SpeciesCodeValueBean) return false
        return typeId == other.typeId && codeId == other.codeId
    }

    override fun hashCode(): Int {
        return typeId.hashCode() * 31 + codeId.hashCode()
    }
}
