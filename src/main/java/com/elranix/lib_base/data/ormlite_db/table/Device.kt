/*
 * Maps one row of the ORMLite table "device" onto a BaseEntity subclass, with each field marked
 * @DatabaseField stored as a column. A column takes the property's own name unless columnName
 * gives a snake_case one. locationToGps turns the stored coordinates into a Gps object, but only
 * when both coordinates are present.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.Gps
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * sn 设备sn
 * photo 拍摄的照片
 * latitude 纬度
 * longitude 经度
 * altitude 海拔高度
 * received_date 领用日期
 * received_user 领用人
 * img_url 模型图片
 */
@DatabaseTable(tableName = "device")
class Device : BaseEntity() {

    companion object{
        /**状态:1-已出库*/
        var STATUS_OUTBOUND = 1
        /**状态:2-已部署*/
        var STATUS_DEPLOY = 2
        /**状态:3-问题设备*/
        var STATUS_ERR = 3
        /**状态:9-废弃*/
        var STATUS_UNDEPLOY = 9
        var STATUS_RECYCLEED = 10 //已回收
        var STATUS_RECYCLEED_OK = 6 //已回收-完好
        var STATUS_RECYCLEED_BAD = 7 //已回收-损坏
        var STATUS_RECYCLEED_LOSS = 8 //已回收-丢失
    }

    @DatabaseField
    var sn: String? = null

    /**
     * Defaults to an empty string rather than null, so a new row writes "" unless this is set.
     */
    @DatabaseField
    var device_id: String? = ""

    @DatabaseField
    var recycle_status: Int? = null // 回收状态

    @DatabaseField
    var photo: String? = null

    @DatabaseField
    var latitude: Double? = null

    @DatabaseField
    var longitude: Double? = null

    @DatabaseField
    var altitude: Double? = null

    @DatabaseField
    var bn: String? = ""// 	设备型号

    @DatabaseField
    var categ_code: String? = ""// 设备分类代码

    @DatabaseField
    var categ_id: String? = ""// 设备分类代码，分类 ID

    @DatabaseField
    var categ_name: String? = ""// 设备分类名称，分类名

    @DatabaseField
    var descr: String? = ""// 备注

    @DatabaseField
    var manufacturer: String? = ""// manufacturer

    @DatabaseField
    var model_id: String? = ""// 设备型号id

    @DatabaseField
    var model_name: String? = ""// 设备型号名称

    @DatabaseField
    var model_photo: String? = ""// 设备模型图片

    @DatabaseField(columnName = "install_requirements")
    var installRequirements: String? = ""   // 安装要求

    @DatabaseField(columnName = "received_date")
    var receivedDate: String? = null//上次领用日期

    @DatabaseField(columnName = "received_user")
    var receivedUser: String? = null

    @DatabaseField(columnName = "img_url")
    var imgUrl: String? = null

    /**
     * Returns null unless both longitude and latitude are set, and altitude is never passed on;
     * for latitude 30.5 and longitude 114.3 it builds Gps(null, 30.5, 114.3).
     */
    fun locationToGps(): Gps? {
        return if (longitude != null && latitude != null){
            // The fallbacks are needed because Kotlin cannot smart-cast mutable member properties
            // to non-null, even right after the check.
            Gps(null, latitude ?: 0.0, longitude ?: 0.0)
        } else {
            null
        }
    }
}
