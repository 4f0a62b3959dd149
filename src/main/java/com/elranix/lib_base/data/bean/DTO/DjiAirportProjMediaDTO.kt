package com.elranix.lib_base.data.bean.DTO

import bf.c_2
import com.elranix.lib_base.util.DateUtil

data class DjiAirportProjMediaDTO(
    @c_2("create_time")
    var createTime: String? = null,
    @c_2("file_type")
    var fileType: String? = null,
    @c_2("file_type_key")
    var fileTypeKey: Int? = null,
    @c_2("file_url")
    var fileUrl: String? = null,
    @c_2("folder_id")
    var folderId: String? = null,
    @c_2("level_type")
    var levelType: String? = null,
    var id: String? = null,
    var name: String? = null,
    @c_2("shoot_device")
    var shootDevice: String? = null,
    var size: Long = 0,
    @c_2("task_id")
    var taskId: String? = null,
    @c_2("task_name")
    var task_name: String? = null,
    @c_2("zipType")
    var zipType: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
) {

    //视频文件
    fun isVideoFile(): Boolean {
        // This is a case-sensitive substring match, and a null fileType counts as not video.
        return fileType?.contains("video") == true
    }

    //是否是文件
    fun isFile(): Boolean {
        return levelType == "files"
    }

    //文件创建时间戳
    fun getCreateTimeStamp(): Long {
        // A null parse result gives 0 instead of throwing, so items without a readable createTime
        // get the smallest stamp.
        val date = DateUtil.parseDateTime(createTime)
        return date?.let {
            it.time
        } ?: let {
            0
        }
    }

}
