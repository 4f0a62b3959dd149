package com.elranix.lib_base.data.bean

import bf.c_2
import com.elranix.lib_base.data.bean.DTO.PolyLines
import java.io.Serializable

/**
 * id is marked transient, so Java serialization of this bean leaves it out.
 */
class UploadTrackBean(
    @Transient var id:String,
    @c_2("proj_id") var projectId:String,
    @c_2("schedule_id") var scheduleIds:List<String>,
    @c_2("name") var name:String,
    @c_2("type") var type:String = "2",
    @c_2("stat") var stat:String,
    @c_2("json") var dataList : Data,
    @c_2("raw_data") var rawData : ArrayList<PolyLines> = ArrayList()
) : Serializable{
    var projectName = ""
    /**
     * Coordinates nest as line, then point, then numbers per point.
     */
    data class Data(
        @c_2("type") val type:String = "MultiLineString",
        @c_2("coordinates") val coordinates:List<List<List<Double>>>? = ArrayList()
    )

}
