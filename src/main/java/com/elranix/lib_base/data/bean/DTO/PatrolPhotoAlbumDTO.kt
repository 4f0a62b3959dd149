/*
 * Turns patrol photo album entries into local FormRecord rows. Through @SerializedName, GSON fills
 * formName from the JSON key "name". toTableList runs each entry through toTable. toTable copies
 * the ids and audit fields, swaps most missing strings for empty ones, and sets status to 0 and
 * sync to 1. It then writes GPS, project and mission into the nested raw record and serializes
 * that record into post_json.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.JsonUtils

data class PatrolPhotoAlbumDTO(
    var altitude: Double? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var peerName: String? = null,
    var createUserName: String? = null,
    var recordTime: String? = null,
    var trackUuid: String = "",
    var targetName: String? = null,
    var projId: String? = null,
    var missionId: String? = null,
    var formId: String? = null,
    @SerializedName("name")
    var formName: String? = null,
    var type: String? = null,
    var rawData: RecordBean.RecordDetail? = null,
    var uuid: String? = null,
    var puuid: String? = null,
) : PojoBean() {

    /**
     * Declared in the class body, so the generated equals, hashCode, copy and toString ignore it,
     * and toTable never reads it.
     */
    var recordTimestamp: Long = 0

    companion object {
        // Builds a local form record row; the GPS position is written into the raw data before it is serialized.
        fun toTable(dto: PatrolPhotoAlbumDTO?): FormRecord? {
            if (dto == null) return null
            return FormRecord().apply {
                tenant_id = UserCache.instance.tenantId
                position_id = null
                position_uuid = null
                pro_id = dto.projId
                mission_id = dto.missionId
                // Missing form id, uuid, type, record time and user id become empty strings, but
                // pro_id, mission_id and form_name stay null.
                form_id = dto.formId ?: ""
                record_id = dto.id
                uname = ""
                uuid = dto.uuid ?: ""
                form_name = dto.formName
                form_type = dto.type ?: ""
                record_time = dto.recordTime ?: ""
                user_id = dto.createUser ?: ""
                status = 0
                puuid = dto.puuid
                sync = 1
                update_time = dto.updateTime
                update_user = dto.updateUser
                create_user = dto.createUser
                is_deleted = dto.isDeleted ?: 0
                track_uuid = dto.trackUuid
                // rawData is changed in place, so the caller's DTO keeps the new gps, projId and
                // missionId. When rawData is null, post_json is never assigned here.
                dto.rawData?.let {
                    // A missing coordinate becomes 0.0. For example, latitude null with longitude
                    // 12.5 stores 0.0 and 12.5.
                    it.gps = Gps(dto.altitude ?: 0.0, dto.latitude ?: 0.0, dto.longitude ?: 0.0, null)
                    it.projId = dto.projId
                    it.missionId = dto.missionId
                    post_json = JsonUtils.toJson(it)
                }
            }
        }

        fun toTableList(list: List<PatrolPhotoAlbumDTO>?): List<FormRecord> {
            val tableList = mutableListOf<FormRecord>()
            list?.forEach {
                // toTable returns null only for null input, so each list element gives one row. A
                // null list gives an empty list.
                toTable(it)?.let { table -> tableList.add(table) }
            }
            return tableList
        }

    }
}
