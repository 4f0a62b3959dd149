package com.elranix.lib_base.data.bean

import bf.c_2
import com.google.gson.Gson
import ef.a_2
import java.io.Serializable

data class UploadMarkerBean(
    @c_2("classify") var classify: ArrayList<String> = ArrayList(),
    @c_2("json_data") var json_data: LayerData? = null,
    @c_2("remark") var remark: String? = "",
    @c_2("tag") var tag: ArrayList<String> = ArrayList(),
    @c_2("type") var type: String? = "",
    @c_2("name") var name: String? = "",
    @c_2("is_open") var is_open: String? = "",
    @c_2("id") var id: String? = null,
    @c_2("pictures") var pictures: ArrayList<PictureBean>? = null
): Serializable{

    /**
     * geomType and uuid sit outside the constructor, so equals, hashCode, copy and toString ignore
     * them.
     */
    var geomType: String? = null
    var uuid : String? = null

    companion object{
        /**
         * Builds a bean from a JSON string through Gson, using a generic type object.
         */
        fun fromJson(jsonStr:String):UploadMarkerBean{
            val type = object : a_2<UploadMarkerBean>() {}.type
            return Gson().fromJson(jsonStr,type)
        }
    }

}
