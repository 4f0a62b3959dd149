/*
 * Carries a device record exchanged as JSON and converts it, singly or as a list, into local
 * database rows. Gson fills the constructor fields from the keys named in the annotations. The
 * companion copies each field onto a Device and turns the photo fields into JSON text.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.util.toJson
import com.google.gson.Gson
import java.io.Serializable

/**
 * Every constructor field has a default, so Gson or callers may omit any of them. Fields without
 * an annotation use their own names as JSON keys.
 */
data class DevInstBean(

    @SerializedName("bn")
    var bn: String = "",

    @SerializedName("categCode")
    var categ_code: String = "",
    @SerializedName("categId")
    var categ_id: String = "",
    @SerializedName("categName")
    var categ_name: String = "",
    @SerializedName("descr")
    var descr: String = "",
    @SerializedName("id")
    var id: String = "",

    @SerializedName("manufacturer")
    var manufacturer: String = "",

    @SerializedName("modelId")
    var model_id: String = "",
    @SerializedName("modelName")
    var model_name: String = "",
    @SerializedName("model_photo")
    var model_photo: List<Any> = listOf(),
    @SerializedName("photo")
    var photo: Any = Any(),
    @SerializedName("sn")
    var sn: String = "",
    var uuid: String = "",
    var remark: String? = "",
    var qrCode: String? = "",
    var status: Int? = null,
    var recycleStatus: Int? = null,
    var isDeleted: Int? = null,
    var createUser: String? = null,
    var createDept: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null,
    var longitude: Double? = null,
    var latitude: Double? = null,
    var altitude: Double? = null,
    var updateTimeLong: Long? = null,
) : Serializable {

    /**
     * These four fields are declared in the body, so they stay out of the data class's equals,
     * hashCode, toString and copy. toDeviceTable still copies them.
     */
    var imgUrl: List<MediaBean>? = null
    var installRequirements: String? = null
    var receivedDate: String? = null
    var receivedUser: String? = null

    companion object {
        // Maps the bean onto a local database row; status defaults to 1 and the deleted flag to 0.
        fun toDeviceTable(device: DevInstBean): Device = Device().apply {
            bn = device.bn ?: ""
            categ_code = device.categ_code ?: ""
            categ_id = device.categ_id ?: ""
            categ_name = device.categ_name ?: ""
            descr = device.descr ?: ""
            device_id = device.id ?: ""
            manufacturer = device.manufacturer ?: ""
            model_id = device.model_id ?: ""
            model_name = device.model_name ?: ""
            // Photo lists and objects are stored as JSON text; for example, an empty model_photo
            // becomes "[]".
            model_photo = Gson().toJson(device.model_photo) ?: ""
            photo = Gson().toJson(device.photo) ?: ""
            sn = device.sn
            uuid = device.uuid ?: ""
            latitude = device.latitude
            longitude = device.longitude
            altitude = device.altitude
            uuid = device.uuid ?: ""
            // A null status or deleted flag takes the fallback value, while recycleStatus and the
            // timestamps pass through as null.
            status = device.status ?: 1
            recycle_status = device.recycleStatus
            remark = device.remark
            imgUrl = device.imgUrl.toJson()
            installRequirements = device.installRequirements
            receivedUser = device.receivedUser
            receivedDate = device.receivedDate
            is_deleted = device.isDeleted ?: 0
            create_time = device.createTime
            create_user = device.createUser
            create_dept = device.createDept
            update_time = device.updateTime
            update_user = device.updateUser
        }

        /**
         * A null list yields an empty list rather than null. Otherwise there is one Device per
         * bean, in the same order.
         */
        fun List<DevInstBean>?.toDeviceTable(): MutableList<Device> =
            mutableListOf<Device>().apply {
                this@toDeviceTable?.forEach {
                    // This resolves to the single-bean overload above, so it does not recurse.
                    add(toDeviceTable(it))
                }
            }
    }

}
