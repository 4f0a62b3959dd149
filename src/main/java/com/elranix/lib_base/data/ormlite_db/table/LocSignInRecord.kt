package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

//定位拍照签到记录
@DatabaseTable(tableName = "loc_sign_in_record")
class LocSignInRecord : BaseEntity() {
    //在线数据ID
    @DatabaseField(columnName = "pc_id")
    var pcId: String? = null

    //拍照签到类型
    @DatabaseField(columnName = "sign_type")
    var signType: Int = 0

    //异常情况类型
    @DatabaseField(columnName = "exception_type")
    var exceptionType: String? = null

    //拍照签到点位ID
    @DatabaseField(columnName = "sign_point_id")
    var signPointId: String? = null

    //拍照签到点位名称
    @DatabaseField(columnName = "sign_point_name")
    var signPointName: String? = null

    //事件类型
    @DatabaseField(columnName = "event_type")
    var eventType: String? = null

    //拍摄的照片地址
    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    //审核状态
    @DatabaseField(columnName = "review_status")
    var reviewStatus: Int? = null

    //拍照签到时间
    @DatabaseField(columnName = "sign_time")
    var signTime: Long? = null

    //坐标经度
    @DatabaseField(columnName = "longitude")
    var longitude: Double? = 0.0

    //坐标纬度
    @DatabaseField(columnName = "latitude")
    var latitude: Double? = 0.0

    //海拔高度
    @DatabaseField(columnName = "altitude")
    var altitude: Double? = 0.0
}
