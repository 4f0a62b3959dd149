/*
 * Converts quadrat records between the ORMLite row SelleNexQuadrat and a PojoBean-based DTO,
 * copying the shared audit fields and the grid position, code, coverage and canopy density one
 * field at a time. toDTO and toTable mirror each other, and toDTOs and toTables map them over a
 * list. The two directions are not a pure round trip: toDTO turns a null pcId or uuid into an
 * empty string, and toTable also fills in defaults for isDeleted, status and tenantId.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat

class SelleNexQuadratDTO : PojoBean(){
    var groundId: String? = null
    var groundUuid: String? = null
    var indexRows: Int = 0
    var indexColumns: Int = 0
    /**
     * Holds -1 on a new DTO until toDTO copies in the row's code.
     */
    var quadratCode: Int = -1
    var quadratCoverage: Int? = null
    var quadratCanopyDensity: Int? = null

    /**
     * Neither converter copies this flag, so it is false on every DTO built by toDTO and is never
     * written to the table.
     */
    var localSelect = false
    var uuid: String?= null


    /**
     * True only when status is exactly 2. A null status gives false, and so does the 1 that
     * toTable stores for a missing status.
     */
    fun hasRecord() : Boolean{
        return status == 2
    }

    companion object{
        fun toDTO(item: SelleNexQuadrat): SelleNexQuadratDTO {
            val dto = SelleNexQuadratDTO()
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
            dto.indexRows = item.indexRows
            dto.indexColumns = item.indexColumns
            dto.quadratCode = item.quadratCode
            dto.quadratCoverage = item.quadratCoverage
            dto.quadratCanopyDensity = item.quadratCanopyDensity
            return dto
        }

        /**
         * A null list gives an empty list rather than null, and element order is kept.
         */
        fun toDTOs(list: List<SelleNexQuadrat>?): List<SelleNexQuadratDTO> {
            val ret = ArrayList<SelleNexQuadratDTO>()
            list?.run {
                forEach { item ->
                    ret.add(toDTO(item))
                }
            }
            return ret
        }

        fun toTable(item: SelleNexQuadratDTO): SelleNexQuadrat {
            val table = SelleNexQuadrat()
            table.pcId = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.is_deleted = item.isDeleted ?: 0
            // A null status is stored as 1, so a DTO saved without a status reads back through
            // toDTO with hasRecord() false.
            table.status = item.status ?: 1
            table.sync = item.sync
            // A missing tenant falls back to the tenant held by UserCache at the time of the call.
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            table.groundId = item.groundId
            table.groundUuid = item.groundUuid
            table.indexRows = item.indexRows
            table.indexColumns = item.indexColumns
            table.quadratCode = item.quadratCode
            table.quadratCoverage = item.quadratCoverage
            table.quadratCanopyDensity = item.quadratCanopyDensity
            return table
        }

        fun toTables(list: List<SelleNexQuadratDTO>?): List<SelleNexQuadrat> {
            val ret = ArrayList<SelleNexQuadrat>()
            list?.run {
                forEach { item ->
                    ret.add(toTable(item))
                }
            }
            return ret
        }
    }
}
