package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

//定位拍照签到审核记录
@DatabaseTable(tableName = "loc_sign_in_review_record")
class LocSignInReviewRecord : BaseEntity() {
    //外键ID
    @DatabaseField(columnName = "sign_record_uuid")
    var signRecordUuid: String = ""

    //在线外键ID
    @DatabaseField(columnName = "sign_record_id")
    var signRecordId: String = ""

    //在线数据ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    //审核状态
    @DatabaseField(columnName = "review_status")
    var reviewStatus: Int? = null

    //审核意见
    @DatabaseField(columnName = "opinion")
    var opinion: String? = null

    //审核至点位
    @DatabaseField(columnName = "node_status")
    var nodeStatus: Int = 0
}
