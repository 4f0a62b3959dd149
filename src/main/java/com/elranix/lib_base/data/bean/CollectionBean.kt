/*
 * Holds a species collection as parsed by Gson and converts it into SpeciesCollection rows for the
 * local database. The single-item converter copies the fields, stores the species list as a JSON
 * string and picks a tenant id. The list converter applies it to each element in order.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.google.gson.Gson
import java.io.Serializable

/**
 * Description:树种集合
 */
data class CollectionBean(
    @SerializedName("cover_img")
    var cover_img: String,
    @SerializedName("desc")
    var desc: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("species")
    var species: List<String>? = null,
    @SerializedName("createTenantId")
    var createTenantId: String? = null,
    var updateTime: String? = null,
    var updateTimeLong: Long? = null,
) : Serializable {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var sync_time: String? = null

    companion object {
        fun toCollectionTable(item: CollectionBean): SpeciesCollection {
            val table = SpeciesCollection()
            table.collection_id = item.id
            table.collection_name = item.name
            table.collection_desc = item.desc
            table.cover_img = item.cover_img
            // A null or empty list is stored as an empty string, not "[]"; listOf("a") becomes
            // ["a"].
            table.species = if(item.species?.isNotEmpty() == true) Gson().toJson(item.species) else ""
            // uuid reuses the collection id, so both columns hold the same value.
            table.uuid = item.id
            // Fall back to the current tenant when the bean carries none
            table.tenant_id = if(StringUtils.isEmpty(item.createTenantId)) UserCache.instance.tenantId else (item.createTenantId ?: UserCache.instance.tenantId)
            return table
        }

        /**
         * A null list gives back an empty mutable list.
         */
        fun toCollectionTable(list: List<CollectionBean>?): MutableList<SpeciesCollection> {
            val tableList = mutableListOf<SpeciesCollection>()
            list?.forEach {
                tableList.add(toCollectionTable(it))
            }
            return tableList
        }
    }
}
