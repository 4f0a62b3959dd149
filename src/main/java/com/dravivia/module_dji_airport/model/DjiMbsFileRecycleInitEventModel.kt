/*
 * Holds a recycle task's preparation result as parsed by Gson: a status code named by the
 * companion constants, the task id and a status text. Status 2 has no named constant.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DjiMbsFileRecycleInitEventModel : Serializable {
    companion object {
        val STATUS_PREPARE = 0//准备中
        val STATUS_PREPARE_FINISH = 1//准备完成
        val STATUS_PREPARE_ERR = 3//准备失败
    }

    @SerializedName("status")
    var status: Int = 0//准备状态

    @SerializedName("task_id")
    var taskId: String = ""//回收任务标识符

    @SerializedName("status_reason")
    var statusReason: String = ""//准备状态描述
}
