/*
 * OrmLite entity for the "deploy" table that keeps list data as JSON array text in nullable String
 * columns and rebuilds a DeployBean from them. toDeployBean runs each such column through
 * isArrJsonStr, then parses it with Gson using the nested TypeToken subclasses. When a column is
 * not bracketed text, it falls back to an empty list, or to ["0","0"] for coord.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.McpRecordDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "deploy")
class DeployTable : BaseEntity() {
    @DatabaseField
    var name: String? = null

    @DatabaseField
    var coord: String? = null

    @DatabaseField
    var altitude: String? = null

    @DatabaseField
    var env_list: String? = null

    @DatabaseField
    var attr_list: String? = null

    @DatabaseField
    var deploy_list: String? = null

    @DatabaseField
    var record_list: String? = null

    /**
     * The property name differs from the stored column, so queries by column must use
     * "position_id"; it is never null and defaults to "".
     */
    @DatabaseField(columnName = "position_id")
    var dep_id :String = ""

    /**
     * Only the first and last characters are checked: null, "" and "1,2" give false, while "[]"
     * gives true and parses to an empty list.
     */
    fun isArrJsonStr(def: String?): Boolean {
        return if (def == null || def.isEmpty()) false else (def.startsWith("[") and def.endsWith("]"))
    }


    companion object {
    }


    /**
     * Subclassing TypeToken keeps the generic element type at runtime, so Gson builds
     * ArrayList<String> or ArrayList<bean> instead of untyped maps.
     */
    class StringListType : TypeToken<ArrayList<String>>()
    class DeployCameraListType : TypeToken<ArrayList<DeployCameraBean>>()
    class McpRecordListType : TypeToken<ArrayList<McpRecordDetail>>()





    fun toDeployBean(): DeployBean {
        //[1,2,3,4]



        val env_list_bean: List<String> = if (isArrJsonStr(env_list)) Gson().fromJson(env_list, StringListType().type) else emptyList()
        val attr_list_bean: List<String> = if (isArrJsonStr(attr_list)) Gson().fromJson(attr_list, StringListType().type) else emptyList()
        /**
         * The fallback keeps two entries so that callers reading a pair of coordinates still get
         * two values when coord is missing.
         */
        val coord_bean: List<String> = if (isArrJsonStr(coord)) Gson().fromJson(coord, StringListType().type) else listOf("0", "0")
        val deploy_list_bean: List<DeployCameraBean> = if (isArrJsonStr(deploy_list)) Gson().fromJson(deploy_list, DeployCameraListType().type) else emptyList()
        val record_list_bean: List<McpRecordDetail> = if (isArrJsonStr(record_list)) Gson().fromJson(record_list, McpRecordListType().type) else emptyList()
        return DeployBean(
            uuid,
            dep_id,
            name,
            coord_bean,
            remark,
            altitude, attr_list_bean, env_list_bean, deploy_list_bean,record_list_bean)
    }
}
