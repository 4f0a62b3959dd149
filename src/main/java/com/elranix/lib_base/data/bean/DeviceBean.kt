/*
 * Holds one device record as parsed from JSON by Gson, and converts it, singly or as a list, into
 * the Device table object used by the ORMLite layer. The list form calls the single form for each
 * element, so both use the same field mapping.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.google.gson.Gson
import java.io.Serializable

data class DeviceBean(
    @SerializedName("bn")
    var bn: String = "",
    @SerializedName("categ_code")
    var categ_code: String = "",
    @SerializedName("categ_id")
    var categ_id: String = "",
    @SerializedName("categ_name")
    var categ_name: String = "",
    @SerializedName("descr")
    var descr: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("manufacturer")
    var manufacturer: String = "",
    @SerializedName("model_id")
    var model_id: String = "",
    @SerializedName("model_name")
    var model_name: String = "",
    @SerializedName("model_photo")
    var model_photo: List<Any> = listOf(),
    @SerializedName("photo")
    var photo: Any = Any(),
    @SerializedName("sn")
    var sn: String = "",
    var uuid :String =""
) : Serializable {
    /**
     * These are declared in the body rather than the constructor, so sync and is_deleted are left
     * out of the generated equals, hashCode, toString and copy; Gson still reads and writes them
     * as fields.
     */
    var sync :Int = 0
    var is_deleted :Int =0
    companion object{
        fun toDeviceTable(device: DeviceBean):Device{
            return  Device().apply {
                bn =device.bn
                categ_code = device.categ_code
                categ_id = device.categ_id
                categ_name = device.categ_name
               // descr is copied into both descr and remark, and the bean's id goes to device_id.
               descr = device.descr
                remark = device.descr
                device_id = device.id
                manufacturer = device.manufacturer
                 model_id = device.model_id
                 model_name = device.model_name
                 // The list and the photo value are stored as JSON text, so the default empty list
                 // becomes "[]".
                 model_photo = Gson().toJson(device.model_photo)
                 photo = Gson().toJson(device.photo)
                sn = device.sn
                uuid = device.uuid
                sync = device.sync
                is_deleted = device.is_deleted
            }

        }
        /**
         * A null list gives an empty list rather than null.
         */
        fun toDeviceTable(list:List<DeviceBean>?):List<Device>{
            val resultList = arrayListOf<Device>()
            list?.forEach {
                resultList.add(toDeviceTable(it))
            }
            return resultList
        }

    }

}
