/*
 * Holds one dictionary entry read by Gson and converts it, alone or in a list, into the SystemDict
 * table object. A null bean or a null list is dropped rather than raising an error.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import java.io.Serializable

/**
 * 字典数据项
 */
class DictBean(
    val id: String,
    @SerializedName("parent_id")
    val parentId: String,                    // 父级id
    val code: String,                     // 字典code
    @SerializedName("dict_key")
    val dicKey: String,                      // 字典键
    @SerializedName("dict_value")
    val dicValue: String, // 字典值
) : Serializable {
    var sort: Int? = null              // 排序
    var updateTime: String? = null     // 更新时间
    var updateTimeLong: Long? = null
    companion object{
        fun toDicDataTable(bean: DictBean?): SystemDict? {
            if(bean==null){
               return  null
            }
                // The entry id fills both uuid and did; of the body fields only sort is copied, so
                // updateTime and updateTimeLong are not stored.
                val table = SystemDict()
                table.uuid = bean.id
                table.did = bean.id
                table.code = bean.code
                table.dic_key = bean.dicKey
                table.dic_value = bean.dicValue
                table.parent_id = bean.parentId
            table.sort = bean.sort
                return table

        }
        /**
         * A null bean maps to null and is not added, and a null list returns an empty list.
         */
        fun toDicDataTables(list:List<DictBean>?): List<SystemDict>{
            val result = arrayListOf<SystemDict>()
            list?.forEach{
                toDicDataTable(it)?.let {table-> result.add(table) }
            }
            return result
        }
    }
}
