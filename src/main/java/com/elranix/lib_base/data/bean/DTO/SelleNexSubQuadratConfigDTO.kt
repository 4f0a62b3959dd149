/*
 * Converts survey sub-quadrat configuration records between the DTO form used in the app and the
 * SelleNexSubQuadratConfig table row stored through ormlite. The companion functions do the
 * mapping in both directions, one record or a whole list at a time. The list functions call the
 * single-record functions for each entry. The two directions do not handle nulls the same way:
 * toTable fills defaults for missing values, while toDTO copies them as they are, so a null can
 * become a default after one round trip.
 */
package com.elranix.lib_base.data.bean.DTO

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig

/**
 * Converts both ways between this DTO and the SelleNexSubQuadratConfig table row. The id, audit,
 * status, sync and tenant fields belong to PojoBean.
 */
class SelleNexSubQuadratConfigDTO : PojoBean() {

    /**
     * 样地ID
     */
    var groundId : String? = null

    var groundUuid : String? = null
    /**
     * 调查表类型
     */
    var formLevel : String? = null
    /**
     * 是否开启调查
     */
    var openStatus : Int? = null
    /**
     * 调查样方数量
     */
    var subQuadratNum : Int? = null
    /**
     *样方长
     */
    var subQuadratLength : Int? = null
    /**
     *样方宽
     */
    var subQuadratWidth : Int? = null

    /**
     * Never null after toDTO or toTable, because both turn a missing uuid into an empty string.
     */
    var uuid : String? = null




    companion object{
        /**
         * Copies every column into a new DTO. Only pcId and uuid fall back to "" when null; every
         * other column, including is_deleted and status, is copied unchanged, nulls included.
         */
        fun toDTO(item : SelleNexSubQuadratConfig) : SelleNexSubQuadratConfigDTO {
            var dto = SelleNexSubQuadratConfigDTO()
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
            dto.formLevel = item.formLevel
            dto.openStatus = item.openStatus
            dto.subQuadratNum = item.subQuadratNum
            dto.subQuadratLength = item.subQuadratLength
            dto.subQuadratWidth = item.subQuadratWidth
            return dto
        }

        /**
         * A null list gives an empty list rather than null. Entries keep their order.
         */
        fun toDTOs(list: MutableList<SelleNexSubQuadratConfig>?): MutableList<SelleNexSubQuadratConfigDTO> {
            var listVO = mutableListOf<SelleNexSubQuadratConfigDTO>()
            if (list != null) {
                for (config in list) {
                    var dto = toDTO(config)
                    listVO.add(dto)
                }
            }
            return listVO
        }
        /**
         * Fills defaults where the DTO has nothing: is_deleted becomes 0, status becomes 2, and
         * tenant_id comes from the cached user. For example, a DTO with status, isDeleted and
         * tenantId all null becomes a row with status 2, is_deleted 0 and the current user's
         * tenant. The config fields themselves are copied as they are.
         */
        fun toTable(item : SelleNexSubQuadratConfigDTO) : SelleNexSubQuadratConfig {
            var table = SelleNexSubQuadratConfig()
            table.pcId  = item.id ?: ""
            table.remark = item.remark
            table.uuid = item.uuid ?: ""
            table.create_time = item.createTime
            table.create_dept = item.createDept
            table.create_user = item.createUser
            table.update_time = item.updateTime
            table.update_user = item.updateUser
            table.is_deleted = item.isDeleted?.toInt() ?: 0
            table.status = item.status?.toInt() ?: 2
            table.sync = item.sync
            table.tenant_id = item.tenantId ?: UserCache.instance.tenantId
            table.groundId = item.groundId
            table.groundUuid = item.groundUuid
            table.formLevel = item.formLevel
            table.openStatus = item.openStatus
            table.subQuadratNum = item.subQuadratNum
            table.subQuadratLength = item.subQuadratLength
            table.subQuadratWidth = item.subQuadratWidth
            return table
        }

        /**
         * Same contract as toDTOs: a null input gives an empty list, and order is kept.
         */
        fun toTables(list: MutableList<SelleNexSubQuadratConfigDTO>?): MutableList<SelleNexSubQuadratConfig> {
            var listVO = mutableListOf<SelleNexSubQuadratConfig>()
            if (list != null) {
                for (dto in list) {
                    var table = toTable(dto)
                    listVO.add(table)
                }
            }
            return listVO
        }
    }

}
