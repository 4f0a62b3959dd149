/*
 * Holds one deployment record as a serializable data bean and converts such beans into
 * VoicePrintDeploy table rows. The conversion serializes the sample plan list to JSON and replaces
 * some missing values with fixed defaults.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.util.JsonUtils
import java.io.Serializable

data class VcpDeployBean(
    var id: String? = "",
    var deploymentId: String? = "",//部署方案ID
    var uuid: String? = "",//uuid
    var tenantId: String? = "", //租戶
    var devInstId: String? = null, //智能硬件
    var devInstUuid: String? = null, //智能硬件uuid
    var instHeight: Float? = null, //安裝高度
    var positionId: String? = null,//方位ID
    var positionUuid: String? = null,//方位uuid
    var envId: String? = null,//環境ID
    var envUuid: String? = null,//環境uuid
    var deployTime: String? = null,//部署時間
    var sampleMode: List<VoicePrintSamplePlan>? = null,
    var isHistory: Int? = null, //歷史標記
    var remark: String? = "",//備註
    var status: Int? = null, //狀態
    var isDeleted: Int? = null, //刪除狀態
    var createUser: String? = null, //創建者
    var createDept: String? = null,//創建部門
    var createTime: String? = null, //創建時間
    var updateUser: String? = null,//更新者
    var updateTime: String? = null //更新時間
) : Serializable {

    /**
     * Declared outside the primary constructor, so it is left out of the data class's equals,
     * hashCode, toString and copy, and the conversion below never reads it.
     */
    var updateTimeLong: Long? = null

    companion object {

        /**
         * A null input list gives an empty result, and rows keep the input order.
         */
        fun toVcpDeployTable(list: List<VcpDeployBean>?): List<VoicePrintDeploy> {
            return ArrayList<VoicePrintDeploy>().apply {
                list?.forEach { item ->
                    add(toVcpDeployTable(item))
                }
            }
        }

        fun toVcpDeployTable(item: VcpDeployBean): VoicePrintDeploy {
            return VoicePrintDeploy().apply {
                // Missing id and uuid become empty strings; the other nullable text fields stay
                // null. deploymentId and tenantId are not written to the row.
                deploy_id = item.id ?: ""
                uuid = item.uuid ?: ""
                position_id = item.positionId
                position_uuid = item.positionUuid
                device_id = item.devInstId
                device_uuid = item.devInstUuid
                deploy_time = item.deployTime
                // The plan list is stored as a JSON string, and a null list stays null.
                sample_mode = item.sampleMode?.let { JsonUtils.toJson(it) }
                env_id = item.envId
                env_uuid = item.envUuid
                inst_height = item.instHeight
                // Null flags fall back to defaults: isHistory and isDeleted to 0, status to 6.
                is_history = item.isHistory ?: 0
                remark = item.remark
                status = item.status ?: 6
                is_deleted = item.isDeleted ?: 0
                create_time = item.createTime
                create_user = item.createUser
                create_dept = item.createDept
                update_time = item.updateTime
                update_user = item.updateUser
            }
        }
    }
}
