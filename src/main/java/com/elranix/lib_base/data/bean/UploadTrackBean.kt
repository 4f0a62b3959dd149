/*
 * Bundles a track for upload: its project, schedule ids, name, type, status, geometry in the json
 * key, and the raw polylines.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.data.bean.DTO.PolyLines
import java.io.Serializable

/**
 * The Transient id is skipped by Gson in both directions, so it never reaches the JSON.
 */
class UploadTrackBean(
    @Transient var id:String,
    @SerializedName("proj_id") var projectId:String,
    @SerializedName("schedule_id") var scheduleIds:List<String>,
    @SerializedName("name") var name:String,
    @SerializedName("type") var type:String = "2",
    @SerializedName("stat") var stat:String,
    @SerializedName("json") var dataList : Data,
    @SerializedName("raw_data") var rawData : ArrayList<PolyLines> = ArrayList()
) : Serializable{
    /**
     * projectName has no SerializedName and is not transient, so Gson writes it under its own
     * name.
     */
    var projectName = ""
    /**
     * coordinates nests three lists: lines, the points of each line, and the numbers of each
     * point.
     */
    data class Data(
        @SerializedName("type") val type:String = "MultiLineString",
        @SerializedName("coordinates") val coordinates:List<List<List<Double>>>? = ArrayList()
    ) : Serializable

}
