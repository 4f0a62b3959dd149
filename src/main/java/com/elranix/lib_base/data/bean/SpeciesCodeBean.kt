/*
 * Holds a species code type read from JSON with its code entries, and flattens it into database
 * rows: one SpeciesCodeType per bean and one SpeciesCodeItem per entry. Each item is linked to its
 * type through type_id. The bean id serves as both uuid and type_id, and an entry's code_id as
 * both uuid and code_id.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import java.io.Serializable

class SpeciesCodeBean(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("codeList")
    val codeList: List<Data> = ArrayList()
) : Serializable {

    /**
     * One code entry in a type. The species name comes from JSON key colcn_name_cn.
     */
    class Data(
        @SerializedName("code_id")
        val codeId: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("col_id")
        val colId: String,

        @SerializedName("code")
        val code: String,

        @SerializedName("colcn_name_cn")
        val speciesName: String
    ) : Serializable

    companion object {

        fun toSpeciesCodeTypeTable(bean: SpeciesCodeBean): SpeciesCodeType {
            return SpeciesCodeType().apply {
                uuid = bean.id
                type_id = bean.id
                name = bean.name
            }
        }

        /**
         * A null list gives an empty list, and the order is kept.
         */
        fun toSpeciesCodeTypeTable(list: List<SpeciesCodeBean>?): MutableList<SpeciesCodeType> {
            val outList: MutableList<SpeciesCodeType> = ArrayList()
            list?.forEach { outList.add(toSpeciesCodeTypeTable(it)) }
            return outList
        }

        /**
         * Entries are flattened across all types in order. For example, types with 3 and 0 entries
         * give 3 items, and a null list gives none.
         */
        fun toSpeciesCodeItemTable(list: List<SpeciesCodeBean>?): MutableList<SpeciesCodeItem> {
            val outList: MutableList<SpeciesCodeItem> = ArrayList()
            list?.forEach {
                it.codeList?.forEach { item->
                    outList.add(toSpeciesCodeItemTable(it, item))
                }
            }
            return outList
        }

        /**
         * Takes the owning bean because an entry holds no type id of its own.
         */
        fun toSpeciesCodeItemTable(codeBean: SpeciesCodeBean, bean: Data): SpeciesCodeItem {
            return SpeciesCodeItem().apply {
                uuid = bean.codeId
                type_id = codeBean.id
                col_id = bean.colId
                name = bean.name
                code_id = bean.codeId
                code = bean.code
                species_name = bean.speciesName
            }
        }
    }
}
