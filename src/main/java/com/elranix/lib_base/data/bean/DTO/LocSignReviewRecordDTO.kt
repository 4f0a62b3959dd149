/*
 * Carries one review-trail entry of a location sign-in record between its JSON form and the
 * LocSignInReviewRecord table row. The JSON form uses the Gson names given by the annotations
 * below. The companion's toDTO and toDTOs build DTOs from stored rows, and toTable and toTables
 * build rows back. Both directions copy the PojoBean audit fields and the review fields one by
 * one. The reviewer fields are left out of both directions, so they exist only in the JSON form.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord

/**
 * 定位签到-审核记录dto
 */
class LocSignReviewRecordDTO : PojoBean() {
    /**
     * 考勤记录id
     */
    @SerializedName("attendanceRecordId")
    var signRecordId: String? = ""

    /**
     * 考勤记录uuid
     */
    @SerializedName("attendanceRecordUuid")
    var signRecordUuid: String? = ""

    /**
     * This is the review entry's own uuid, copied to and from the row's uuid, whereas
     * signRecordUuid points at the reviewed attendance record.
     */
    var uuid: String? = null

    /**
     * 审核意见
     */
    var opinion: String? = null

    /**
     * 审核状态
     */
    var reviewStatus: Int? = null

    /**
     * 节点状态：0-开始（提交申请）   1-审核节点（审核、驳回）   2-编辑节点（提交、操作记录）
     */
    var nodeStatus: Int = 0

    /**
     * 审核人信息
     */
    var reviewUser: Contact? = null

    /**
     * Filled only from the JSON key userName; neither conversion below reads or writes it.
     */
    @SerializedName("userName")
    var reviewUserName: String? = null

    companion object {
        /**
         * 节点状态：0-开始（提交申请）
         */
        const val RECORD_NODE_START = 0

        /**
         * 节点状态：1-审核节点
         */
        const val RECORD_NODE_REVIEW = 1

        /**
         * 节点状态：2-编辑节点（提交、操作记录）
         */
        const val RECORD_NODE_EDIT = 2

        /**
         * Maps the row's pcId to the inherited id and copies the remaining columns; reviewUser and
         * reviewUserName stay null.
         */
        fun toDTO(item: LocSignInReviewRecord): LocSignReviewRecordDTO {
            val signReviewRecordDTO = LocSignReviewRecordDTO()
            signReviewRecordDTO.id = item.pcId
            signReviewRecordDTO.remark = item.remark
            signReviewRecordDTO.uuid = item.uuid
            signReviewRecordDTO.createTime = item.create_time
            signReviewRecordDTO.createDept = item.create_dept
            signReviewRecordDTO.createUser = item.create_user
            signReviewRecordDTO.updateTime = item.update_time
            signReviewRecordDTO.updateUser = item.update_user
            signReviewRecordDTO.sync = item.sync
            signReviewRecordDTO.tenantId = item.tenant_id

            signReviewRecordDTO.signRecordId = item.signRecordId
            signReviewRecordDTO.signRecordUuid = item.signRecordUuid
            signReviewRecordDTO.opinion = item.opinion
            signReviewRecordDTO.reviewStatus = item.reviewStatus
            signReviewRecordDTO.nodeStatus = item.nodeStatus
            return signReviewRecordDTO
        }

        /**
         * A null list gives an empty list; otherwise there is one DTO per row, in the same order.
         */
        fun toDTOs(list: List<LocSignInReviewRecord>?): List<LocSignReviewRecordDTO> {
            val dtoList = ArrayList<LocSignReviewRecordDTO>()
            if (list != null) {
                for (signFileBean in list) {
                    toDTO(signFileBean)?.let { dtoList.add(it) }
                }
            }
            return dtoList
        }

        /**
         * Null id, uuid and record references become empty strings, and a missing tenant falls
         * back to the cached user's tenantId.
         */
        fun toTable(dto: LocSignReviewRecordDTO?): LocSignInReviewRecord? {
            if (dto == null) return null
            val item = LocSignInReviewRecord()
            item.pcId = dto.id ?: ""
            item.remark = dto.remark
            item.uuid = dto.uuid ?: ""
            item.create_time = dto.createTime
            item.create_dept = dto.createDept
            item.create_user = dto.createUser
            item.update_time = dto.updateTime
            item.update_user = dto.updateUser
            item.sync = dto.sync
            item.tenant_id = dto.tenantId ?: UserCache.tenantId

            item.signRecordId = dto.signRecordId ?: ""
            item.signRecordUuid = dto.signRecordUuid ?: ""
            item.opinion = dto.opinion
            item.reviewStatus = dto.reviewStatus
            // nodeStatus is non-null and defaults to RECORD_NODE_START, so a DTO that never set it
            // is stored as node 0.
            item.nodeStatus = dto.nodeStatus
            return item
        }

        /**
         * Same contract as toDTOs: null input gives an empty list and the order is kept.
         */
        fun toTables(list: List<LocSignReviewRecordDTO>?): List<LocSignInReviewRecord> {
            val entities = ArrayList<LocSignInReviewRecord>()
            if (list != null) {
                for (p in list) {
                    toTable(p)?.let { entities.add(it) }
                }
            }
            return entities
        }
    }

}
