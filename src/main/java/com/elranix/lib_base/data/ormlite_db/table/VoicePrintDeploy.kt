/*
 * Maps one vcp_deploy row that links a device, a position and an environment by id and uuid. It
 * decodes the sample_mode JSON text into VoicePrintSamplePlan objects through the shared Gson
 * instance from GsonManager.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.VoicePrintSamplePlan
import com.elranix.lib_base.util.gson.GsonManager
import com.google.gson.reflect.TypeToken
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "vcp_deploy")
class VoicePrintDeploy() :BaseEntity(){

    companion object {
        var STATUS_DEPLOY = 1;
        var STATUS_RECYCLEED = 2;
    }
    @DatabaseField(columnName = "device_id")
    var device_id: String? = null

    @DatabaseField(columnName = "device_uuid")
    var device_uuid: String? = null

    @DatabaseField(columnName = "position_id")
    var position_id: String? = null

    @DatabaseField(columnName = "position_uuid")
    var position_uuid: String? = null

    @DatabaseField(columnName = "inst_height")
    var inst_height: Float? = null

    @DatabaseField(columnName = "env_id")
    var env_id: String? = null

    @DatabaseField(columnName = "env_uuid")
    var env_uuid: String? = null


    @DatabaseField(columnName = "deploy_id")
    var deploy_id: String = ""

    @DatabaseField(columnName = "deploy_time")
    var deploy_time: String? = null

    @DatabaseField(columnName = "is_history")
    var is_history: Int = 0

    @DatabaseField(columnName = "sample_mode")
    var sample_mode: String?=null;

    fun toSamplePlans(): List<VoicePrintSamplePlan> {
        // For a null sample_mode, isEmpty() yields null, and null != false is true. So both null
        // and "" return an empty list, while whitespace-only text still goes to Gson.
        if (sample_mode?.isEmpty() != false){
            return emptyList();
        }
        // 获取类型
        val type = object : TypeToken<List<VoicePrintSamplePlan>>() {}.type
        // The anonymous TypeToken subclass keeps the generic element type. This lets Gson build
        // VoicePrintSamplePlan items rather than untyped maps.
        return GsonManager.getInstance().gson.fromJson(sample_mode, type)
    }
}
