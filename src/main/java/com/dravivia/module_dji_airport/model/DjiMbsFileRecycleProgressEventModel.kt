package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 上报媒体文件回收进度
 */
class DjiMbsFileRecycleProgressEventModel : Serializable {

    @SerializedName("status")
    var status = 0    /*int 事件当前状态 {状态参数}*/

    @SerializedName("status_reason")
    var statusReason = ""/*string 异常状态原因 {状态参数}*/

    @SerializedName("task_id")
    var taskId = ""/*string 事件id {状态参数}*/

    @SerializedName("expected_file_count")
    var expectedFileCount = 0/*int 期望下载文件数量 {状态参数}*/

    @SerializedName("actual_file_count")
    var actualFileCount = 0/*int 实际下载文件数量 {状态参数}*/

    @SerializedName("average_speed")
    var averageSpeed = 0.0/*double 平均下载文件速度MB/s {状态参数}*/

    @SerializedName("progress")
    var progress = 0/*int 下载进度 {状态参数}*/

    @SerializedName("microbase_device")
    var microbaseDevice: DjiMbsProgressDevice? = null/*object 进度设备信息 {状态参数}*/

    /**
     * Left nullable, unlike the zero-defaulted counters, so an unset start or end time stays
     * distinguishable from 0.
     */
    @SerializedName("start_at")
    var startAt: Long? = null

    @SerializedName("end_at")
    var endAt: Long? = null

    /**
     * Leaves out taskId, statusReason, device and timestamps, so logs alone cannot tell tasks
     * apart.
     */
    override fun toString(): String {
        return "RecycleProgress(status=$status,expectedFileCount=$expectedFileCount, actualFileCount=$actualFileCount, averageSpeed=$averageSpeed, progress=$progress)"
    }

    companion object {
        /**
         * Here 3 is error and 4 is finish, unlike the upload event codes.
         */
        val STATUS_PREPARE = 0     /*准备请求文件上传*/
        val STATUS_RECYCLE = 1     /*设备请求回收文件，传输中*/
        val STATUS_RECYCLE_PART = 2/*设备请求回收部分文件，传输中*/
        val STATUS_RECYCLE_ERR = 3 /*回收传输异常*/
        val STATUS_RECYCLE_FINISH = 4/*回收传输完成*/
    }

}
