/*
 * Converts sub-quadrat records between the ORMLite row SelleNexQuadratSub and a PojoBean-based
 * DTO. Besides the audit fields, each record links to its parent ground and quadrat by both id and
 * uuid. toDTO and toTable mirror each other field by field, and toDTOs and toTables map them over
 * a list that may be null, returning an empty list for null. Both directions turn a null formId
 * into an empty string, and only toTable adds defaults for isDeleted, status and tenantId.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub

class SelleNexQuadratSubDTO : PojoBean(){
    var uuid: String?= null
    var groundId: String? = null
    var groundUuid: String? = null
    var quadratId: String? = null
    var quadratUuid: String? = null
    /**
     * Starts at 1 on a new DTO, but toDTO always overwrites it with the row's value.
     */
    var subQuadratCode: Int? = 1
    var quadratCoverage: Int? = null
    var quadratCanopyDensity: Int? = null
    var formId: String? = null

    companion object{
        fun toDTO(item: SelleNexQuadratSub): SelleNexQuadratSubDTO {
            val dto = SelleNexQuadratSubDTO()
            dto.id = item.pcId ?: ""
            dto.remark = item.remark
            dto.uuid = item.uuid ?: ""
            dto.createTime = item.create_time
            dto.createDept = item.create_dept
            dto.createUser = item.create_user
            dto.updateTime = item.update_time
            dto.updateUser = item.update_user
            dto.isDeleted = item.is_deleted
            dto.status = item.status
            dto.sync = item.sync
            dto.tenantId = item.tenant_id
            dto.groundId = item.groundId
            dto.groundUuid = item.groundUuid
            dto.quadratId = item.quadratId
            dto.quadratUuid = item.quadratUuid
            dto.subQuadratCode = item.subQuadratCode
            dto.quadratCoverage = item.quadratCoverage
            dto.quadratCanopyDensity = item.quadratCanopyDensity
            // Along with pcId and uuid, formId is the one link field whose null is replaced by an
            // empty string. toTable does the same in the other direction.
            dto.formId = item.formId ?: ""
            return dto
        }

        fun toDTOs(list: List<SelleNexQuadratSub>?): List<SelleNexQuadratSubDTO> {
            val ret = ArrayList<SelleNexQuadratSubDTO>()
            list?.run {
                forEach { item ->
                    ret.add(toDTO(item))
                }
            }
            return ret
        }

        fun toTable(item: SelleNexQuadratSubDTO): SelleNexQuadratSub {
            val table = SelleNexQuadratSub()
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.is_deleted = item.isDeleted ?: 0
            // A null status is stored as 2 here, whereas the quadrat converter stores 1 for the
            // same case.
            table.status = item.status ?: 2
            table.sync = item.sync
            // When the DTO has no tenant, the one held by UserCache is used.
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            table.groundId = item.groundId
            table.groundUuid = item.groundUuid
            table.quadratId = item.quadratId
            table.quadratUuid = item.quadratUuid
            table.subQuadratCode = item.subQuadratCode
            table.quadratCoverage = item.quadratCoverage
            table.quadratCanopyDensity = item.quadratCanopyDensity
            table.formId = item.formId ?: ""
            return table
        }

        /**
         * Null input yields an empty list. Each element goes through toTable, so every row gets
         * the defaults above.
         */
        fun toTables(list: List<SelleNexQuadratSubDTO>?): List<SelleNexQuadratSub> {
            val ret = ArrayList<SelleNexQuadratSub>()
            list?.run {
                forEach { item ->
                    ret.add(toTable(item))
                }
            }
            return ret
        }
    }
}
