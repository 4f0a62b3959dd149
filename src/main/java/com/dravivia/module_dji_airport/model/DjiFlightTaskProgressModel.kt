/*
 * Carries one flight task's progress as parsed by Gson, with status codes named by the companion
 * constants. Fields without @SerializedName use the property name as the JSON key, so uuid, status
 * and wayline_uuid must match the payload's keys exactly.
 */
package com.dravivia.module_dji_airport.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 飞行任务进度信息
 */
class DjiFlightTaskProgressModel : Serializable {

    /**
     * These are plain vals rather than const and name only the status values listed on status;
     * other codes have no name here.
     */
    companion object {
        val TASK_PROGRESS_PAUSE = 3
        val TASK_PROGRESS_TERMINATE = 4
        val TASK_PROGRESS_SUCCESS = 5
        val TASK_PROGRESS_SOME_SUCCESS = 8

    }

    var uuid = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("sn")
    var sn = ""

    /**
     * 任务状态值 3：暂停中 4：取消中 5：任务完成 8: 部分完成
     */
    var status = 0

    @SerializedName("task_type")
    var taskType: Int? = null

    var wayline_uuid = ""

    @SerializedName("current_waypoint_index")
    var currentWaypointIndex: Int? = null

    @SerializedName("total_waypoints")
    var totalWaypoints: Int? = null

    @SerializedName("complete_at")
    var completeAt = 0L

    @SerializedName("run_at")
    var runAt = 0L

    /**
     * 是否可断点续执
     */
    @SerializedName("resumable_status")
    var resumableStatus: String? = null

    /**
     * 飞行任务所属的机场
     */
    @SerializedName("landing_dock_sn")
    var landingDockSn: String? = null

    @SerializedName("project_uuid")
    var projectUuid = ""

    @SerializedName("event_type")
    var eventType: String? = null

    @SerializedName("notify_type")
    var notifyType: String? = null
}
