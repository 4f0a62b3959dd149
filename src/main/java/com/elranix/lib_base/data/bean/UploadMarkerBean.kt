/*
 * Describes a marker to be uploaded. It has lists of classify and tag strings, layer data,
 * pictures and an optional id, plus two properties outside the constructor. A companion function
 * builds an instance from JSON text.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class UploadMarkerBean(
    @SerializedName("classify") var classify: ArrayList<String> = ArrayList(),
    @SerializedName("json_data") var json_data: LayerData? = null,
    @SerializedName("remark") var remark: String? = "",
    @SerializedName("tag") var tag: ArrayList<String> = ArrayList(),
    @SerializedName("type") var type: String? = "",
    @SerializedName("name") var name: String? = "",
    @SerializedName("is_open") var is_open: String? = "",
    @SerializedName("id") var id: String? = null,
    @SerializedName("pictures") var pictures: ArrayList<PictureBean>? = null
): Serializable{

    /**
     * These two are declared in the class body, so the data class equals, hashCode, copy and
     * toString ignore them, while Gson still serializes them under their Kotlin names.
     */
    var geomType: String? = null
    var uuid : String? = null

    companion object{
        fun fromJson(jsonStr:String):UploadMarkerBean{
            // The anonymous TypeToken subclass captures the target type for Gson, and malformed
            // JSON makes Gson throw rather than return a partial bean.
            val type = object : TypeToken<UploadMarkerBean>() {}.type
            return Gson().fromJson(jsonStr,type)
        }
    }

}
