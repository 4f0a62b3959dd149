/*
 * Holds one media entry parsed by Gson, with SerializedName mapping the snake_case JSON keys onto
 * the properties. Its helpers derive flags from fileType and levelType, and turn the createTime
 * text into a millisecond timestamp.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import com.elranix.lib_base.util.DateTimeUtils as DateUtil

data class DjiAirportProjMediaDTO(
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("file_type")
    var fileType: String? = null,
    @SerializedName("file_type_key")
    var fileTypeKey: Int? = null,
    @SerializedName("file_url")
    var fileUrl: String? = null,
    @SerializedName("folder_id")
    var folderId: String? = null,
    @SerializedName("level_type")
    var levelType: String? = null,
    var id: String? = null,
    var name: String? = null,
    @SerializedName("shoot_device")
    var shootDevice: String? = null,
    var size: Long = 0,
    @SerializedName("task_id")
    var taskId: String? = null,
    @SerializedName("task_name")
    var task_name: String? = null,
    @SerializedName("zipType")
    var zipType: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
) {

    //视频文件
    fun isVideoFile(): Boolean {
        // True for any fileType containing "video" anywhere, case-sensitively; a null fileType
        // gives false rather than throwing.
        return fileType?.contains("video") == true
    }

    //是否是文件
    fun isFile(): Boolean {
        // Exact, case-sensitive match; a null levelType gives false.
        return levelType == "files"
    }

    //文件创建时间戳
    fun getCreateTimeStamp(): Long {
        val date = DateUtil.parseDateTime(createTime)
        return date?.let {
            it.time
        } ?: let {
            // When parseDateTime returns null, 0 is returned, so callers cannot tell a missing
            // time from epoch zero.
            0
        }
    }

}
