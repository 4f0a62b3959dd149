/*
 * Stores a deployment record through LitePal, keeping coordinates, attributes, environments,
 * cameras and records as JSON array text in string columns. toDeployBean reads that text back into
 * lists with Gson and this package's type tokens, then builds a DeployBean.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.McpRecordDetail
import com.google.gson.Gson
import org.litepal.crud.LitePalSupport
import java.io.Serializable
import java.lang.reflect.Type

class DeployEntity(
    val tenant_id: String? = null,
    val uuid: String,
    var dep_id: String = "",
    val name: String? = null,
    val coord: String? = null,
    val remark: String? = null,
    val altitude: String? = null,
    val attr_list: String? = null,
    val env_list: String? = null,
    var deploy_list: String? = null,
    var record_list: String? = null
) : LitePalSupport(), Serializable {
    /**
     * 创建人
     */
    var create_user: String? = null

    var create_time: String? = null
    var update_user: String? = null
    var update_time: String? = null

    var is_deleted = 0

    var status = 1

    var sync = 0

    /**
     * 创建部门
     */
    var create_dept: String? = null


    companion object

    /**
     * True only for non-empty text that starts with "[" and ends with "]", so "[]" passes while
     * null or "x]" fail. The text between the brackets is not checked.
     */
    fun isArrJsonStr(raw: String?): Boolean {
        return if (raw.isNullOrEmpty()) false else raw.startsWith("[") && raw.endsWith("]")
    }

    /**
     * Gson only sees a column that isArrJsonStr accepts. Null or non-array text keeps the default
     * list instead.
     */
    fun toDeployBean(): DeployBean {
        var envList = listOf<String>()
        val stringListType: Type = StringListTypeToken().type
        if (isArrJsonStr(env_list)) envList = Gson().fromJson(env_list, stringListType)
        var attrList = listOf<String>()
        if (isArrJsonStr(attr_list)) attrList = Gson().fromJson(attr_list, stringListType)
        // Coordinates default to two "0" strings rather than an empty list.
        var coordList = listOf("0", "0")
        if (isArrJsonStr(coord)) coordList = Gson().fromJson(coord, stringListType)
        val cameraListType: Type = CameraListTypeToken().type
        var camList = listOf<DeployCameraBean>()
        if (isArrJsonStr(deploy_list)) camList = Gson().fromJson(deploy_list, cameraListType)
        val recordListType: Type = RecordListTypeToken().type
        var recordList = listOf<McpRecordDetail>()
        if (isArrJsonStr(record_list)) recordList = Gson().fromJson(record_list, recordListType)
        // Of the audit fields, only create_user and update_time are copied onto the bean.
        // tenant_id and the integer flags are not carried over.
        val bean = DeployBean(uuid, dep_id, name, coordList, remark, altitude, attrList, envList, camList, recordList)
        bean.createUser = create_user
        bean.updateTime = update_time
        return bean
    }
}
