/*
 * Holds one media file upload event that Gson fills from the SerializedName keys, with companion
 * constants naming the status codes; Serializable lets the whole event be passed on as one object.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *    上报媒体文件上传事件
 */
class DjiMbsFileUploadEventModel : Serializable {

    @SerializedName("upload_id")
    var uploadId = ""/*string 上传事件id*/

    @SerializedName("status")
    var status = 0/*int 事件当前状态*/

    @SerializedName("status_reason")
    var statusReason = ""/*string 异常状态原因*/

    @SerializedName("expected_file_count")
    var expectedFileCount = 0/*int 期望上传文件数量*/

    @SerializedName("actual_file_count")
    var actualFileCount = 0/*int 实际上传文件数量*/

    override fun toString(): String {
        // Only the two string fields are wrapped in quotes in this output.
        return "UploadEvent(uploadId='$uploadId', status=$status, statusReason='$statusReason', expectedFileCount=$expectedFileCount, actualFileCount=$actualFileCount)"
    }

    companion object {
        /*定义uploadEvent各状态意义*/
        val STATUS_PREPARE = 0    /*准备请求文件上传*/
        val STATUS_UPLOADING = 1   /*设备请求上传文件，传输中*/
        /**
         * Finish is 2 and error is 3 here, while the recycle progress model uses 3 for error and 4
         * for finish, so the two sets of constants cannot be swapped.
         */
        val STATUS_UPLOAD_FINISH = 2 /*上传传输完成*/
        val STATUS_UPLOAD_ERR = 3    /*上传传输异常*/
    }


}
