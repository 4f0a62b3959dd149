/*
 * Converts deployment-point beans, whose JSON field names are set for Gson, into the rows the
 * local database stores. A DeployBean carries its cameras and form records as lists. The companion
 * functions map the bean to a DeployTable with those lists flattened to JSON text, each camera to
 * a DeployCamera linked back to the bean's id and uuid, and each record to a FormRecord or
 * RecordEntity. Every row is stamped with the tenant id read from UserCache at call time, so the
 * cache must hold the current tenant before any conversion runs.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import java.io.Serializable

/**
 * 部署
 */
data class DeployBean (
    val uuid: String,
    val id: String? = "",

    @SerializedName("name")
    var name: String? = "",
    var coord: List<String?>? = listOf(),
    var remark: String? = "",
    var altitude: String? = "0", //高度信息

    @SerializedName("attract_type")
    var attrList: List<String>? = listOf(),

    @SerializedName("env_type")
    var envList: List<String?>? = listOf(),

    var deployList: List<DeployCameraBean>? = listOf(),
    var recordList: List<McpRecordDetail>? = listOf()
) : Serializable {

    /**
     * These are declared in the class body, so the data class equals, hashCode, copy and toString
     * ignore them. Two beans that differ only in sync state, deletion flag or timestamps compare
     * equal.
     */
    var sync: Int = 0
    var updateTime: String? = null
    var updateTimeLong: Long? = null
    var isDeleted : Int = 0
    var createUser: String? = null

    companion object {
        /**
         * A null list yields an empty list. Each camera row gets its position_id and position_uuid
         * from deployBean, tying it to that deployment.
         */
        fun toDeployCameraEntity(list: List<DeployCameraBean>?, deployBean: DeployBean): List<DeployCamera> {
            val lists: MutableList<DeployCamera> = mutableListOf()
            if (list != null) {
                for (deployCameraBean in list) {
                    lists.add(toDeployCameraTable(deployCameraBean, deployBean))
                }
            }
            return lists
        }

        fun toDeployCameraTable(item : DeployCameraBean, bean: DeployBean? = null) : DeployCamera {
            val deployCameraEntity = DeployCamera()
            deployCameraEntity.tenant_id = UserCache.instance.tenantId
            deployCameraEntity.dep_id = item.id
            // An empty or missing uuid falls back to the id. For example, uuid "" with id "42"
            // stores "42"; if both are null, the row's uuid is null.
            deployCameraEntity.uuid = item.uuid?.takeIf { it.isNotEmpty() } ?: item.id
            deployCameraEntity.device_uuid = item.deviceUuid
            deployCameraEntity.device_id = item.devId
            deployCameraEntity.deploy_time = item.time
            deployCameraEntity.height = item.height
            deployCameraEntity.angle = item.angle
            deployCameraEntity.sample_mode = item.mode
            deployCameraEntity.shoot_intv = item.interval
            deployCameraEntity.status = item.status
            // A missing recycle state is stored as 1.
            deployCameraEntity.recycle_status = item.recycleState ?: 1
            // The bean is optional. Without it, the camera row has a null position link.
            deployCameraEntity.position_id = bean?.id
            deployCameraEntity.position_uuid = bean?.uuid
            return deployCameraEntity
        }

        /**
         * Returns null only when the bean itself is null. Otherwise every text column gets "" in
         * place of null.
         */
        fun toDeployTable(bean: DeployBean?): DeployTable? {
            if (bean == null) {
                return null
            }
            val deployTable = DeployTable()
            deployTable.tenant_id = UserCache.instance.tenantId
            deployTable.uuid = bean.uuid ?: ""
            deployTable.dep_id = bean.id ?: ""
            deployTable.name =bean.name ?: ""
            // The coordinate list is stored as JSON array text, for example ["120.1","30.2"].
            deployTable.coord = Gson().toJson(bean.coord) ?: "[\"\", \"\"]"
            deployTable.remark = bean.remark ?: ""
            deployTable.altitude = bean.altitude ?: ""
            // A null or empty list is stored as a null column, not "[]". Anything that reads these
            // columns back must treat null as an empty list.
            deployTable.attr_list = if (bean.attrList.isNullOrEmpty()) null else Gson().toJson(bean.attrList)
            deployTable.env_list = if (bean.envList.isNullOrEmpty()) null else Gson().toJson(bean.envList)
            deployTable.deploy_list = if (bean.deployList.isNullOrEmpty()) null else Gson().toJson(bean.deployList)
            deployTable.record_list = if (bean.recordList.isNullOrEmpty()) null else Gson().toJson(bean.recordList)
            // Only sync and isDeleted are carried over from the body fields. updateTime,
            // updateTimeLong and createUser are not written to the table.
            deployTable.sync = bean.sync
            deployTable.is_deleted = bean.isDeleted
            return deployTable
        }

        /**
         * A null input gives an empty list. Each element becomes one table, in input order.
         */
        fun toDeployTables(list : MutableList<DeployBean>?): MutableList<DeployTable> {
            val deployList = mutableListOf<DeployTable>()
            list?.iterator()?.forEach {
                toDeployTable(it)?.let { table -> deployList.add(table) }
            }
            return deployList
        }

        /**
         * The whole RecordDetail is kept as JSON in post_json. The !! makes a null result from
         * JsonUtils.toJson throw a NullPointerException instead of storing null. uname and
         * from_prop are blank, pro_id is null, and status and sync are both fixed at 1.
         */
        fun toRecordEntity(bean: RecordBean.RecordDetail): RecordEntity {
            val entity = RecordEntity(
                tenant_id = UserCache.instance.tenantId,
                position_id = bean.positionId,
                position_uuid = bean.positionUuid,
                pro_id = null,
                form_id = bean.formId ?: "",
                record_id = bean.recordId ?: "",
                uname = "",
                uuid = bean.uuid,
                puuid = bean.puuid,
                form_name = bean.formName,
                form_type = bean.type ?: "",
                record_time = bean.recordTime,
                from_prop = "",
                user_id = bean.createUser ?: "",
                status = 1,
                post_json = JsonUtils.toJson(bean)!!,
                sync = 1
            )
            entity.is_deleted = bean.isDeleted
            entity.update_time = bean.updateTime
            return entity
        }

        /**
         * Fills a FormRecord with the same field values as the RecordEntity overload above. Here,
         * a null post_json is stored as is rather than throwing.
         */
        fun toRecordTable(bean: RecordBean.RecordDetail): FormRecord {
            val recordTable = FormRecord()
            recordTable.tenant_id = UserCache.instance.tenantId
            recordTable.position_id = bean.positionId
            recordTable.position_uuid = bean.positionUuid
            recordTable.pro_id = null
            recordTable.form_id = bean.formId ?: ""
            recordTable.record_id = bean.recordId ?: ""
            recordTable.uname = ""
            recordTable.uuid = bean.uuid
            recordTable.puuid = bean.puuid
            recordTable.form_name = bean.formName
            recordTable.form_type = bean.type ?: ""
            recordTable.record_time = bean.recordTime
            recordTable.from_prop = ""
            recordTable.user_id = bean.createUser ?: ""
            recordTable.status = 1
            recordTable.post_json = JsonUtils.toJson(bean)
            recordTable.sync = 1
            recordTable.is_deleted = bean.isDeleted
            recordTable.update_time = bean.updateTime
            return recordTable
        }

        /**
         * The same deployment is passed to every record, so all rows share its id as position_id.
         * A null list gives an empty list.
         */
        fun toRecordTables(list: MutableList<McpRecordDetail>?, bean: DeployBean?): MutableList<FormRecord> {
            val recordList = mutableListOf<FormRecord>()
            list?.iterator()?.forEach {
                recordList.add(toRecordTable(it, bean))
            }
            return recordList
        }

        /**
         * This overload has no deployment, so position_id is "" while position_uuid comes from the
         * record. The record is first converted with McpRecordDetail.toRecordDetail. This gives
         * the stored JSON the same shape as the RecordDetail path, whichever source type was used.
         */
        fun toRecordEntity(bean: McpRecordDetail): RecordEntity {
            val entity = RecordEntity(
                tenant_id = UserCache.instance.tenantId,
                position_id = "",
                position_uuid = bean.positionUuid,
                pro_id = null,
                form_id = bean.formId ?: "",
                record_id = bean.recordId ?: "",
                uname = "",
                uuid = bean.uuid,
                puuid = bean.puuid,
                form_name = bean.formName,
                form_type = bean.type ?: "",
                record_time = bean.recordTime,
                from_prop = "",
                user_id = bean.createUser ?: "",
                status = 1,
                post_json = JsonUtils.toJson(McpRecordDetail.toRecordDetail(bean))!!,
                sync = 1
            )
            entity.is_deleted = bean.isDeleted
            entity.update_time = bean.updateTime
            return entity
        }

        /**
         * position_id comes from deployBean and is null when no deployment is given. position_uuid
         * always comes from the record itself.
         */
        fun toRecordTable(bean: McpRecordDetail, deployBean: DeployBean?): FormRecord {
            val recordTable = FormRecord()
            recordTable.tenant_id = UserCache.instance.tenantId
            recordTable.position_id = deployBean?.id
            recordTable.position_uuid = bean.positionUuid
            recordTable.pro_id = null
            recordTable.form_id = bean.formId ?: ""
            recordTable.record_id = bean.recordId ?: ""
            recordTable.uname = ""
            recordTable.uuid = bean.uuid
            recordTable.puuid = bean.puuid
            recordTable.form_name = bean.formName
            recordTable.form_type = bean.type ?: ""
            recordTable.record_time = bean.recordTime
            recordTable.from_prop = ""
            recordTable.user_id = bean.createUser ?: ""
            recordTable.status = 1
            // As in the entity overload, the record is converted to the RecordDetail shape before
            // serialising. No !! is used here, so a null result stays null.
            recordTable.post_json = JsonUtils.toJson(McpRecordDetail.toRecordDetail(bean))
            recordTable.sync = 1
            recordTable.is_deleted = bean.isDeleted
            recordTable.update_time = bean.updateTime
            return recordTable
        }

        /**
         * Converts each record with the single-record overload and keeps input order. A null list
         * gives an empty list.
         */
        fun toRecordEntity(list: MutableList<McpRecordDetail>?): MutableList<RecordEntity> {
            val recordList = mutableListOf<RecordEntity>()
            list?.iterator()?.forEach {
                recordList.add(toRecordEntity(it))
            }
            return recordList
        }
    }
}
