package com.dravivia.module_dji_airport.model

import json.JsonFieldName

import java.io.Serializable

/**
 * 飞行任务进度信息
 */
class DjiFlightTaskProgressModel : Serializable {

    companion object {
        /**
         * These values match the status field: 3 pausing, 4 cancelling, 5 done, 8 partly done.
         */
        val TASK_PROGRESS_PAUSE = 3
        val TASK_PROGRESS_TERMINATE = 4
        val TASK_PROGRESS_SUCCESS = 5
        val TASK_PROGRESS_SOME_SUCCESS = 8

    }

    var uuid = ""

    @JsonFieldName("name")
    var name = ""

    @JsonFieldName("sn")
    var sn = ""

    /**
     * 任务状态值 3：暂停中 4：取消中 5：任务完成 8: 部分完成
     */
    var status = 0

    @JsonFieldName("task_type")
    var taskType: Int? = null

    var wayline_uuid = ""

    @JsonFieldName("current_waypoint_index")
    var currentWaypointIndex: Int? = null

    @JsonFieldName("total_waypoints")
    var totalWaypoints: Int? = null

    @JsonFieldName("complete_at")
    var completeAt = 0L

    @JsonFieldName("run_at")
    var runAt = 0L

    /**
     * 是否可断点续执
     */
    @JsonFieldName("resumable_status")
    var resumableStatus: String? = null

    /**
     * 飞行任务所属的机场
     */
    @JsonFieldName("landing_dock_sn")
    var landingDockSn: String? = null

    @JsonFieldName("project_uuid")
    var projectUuid = ""

    @JsonFieldName("event_type")
    var eventType: String? = null

    @JsonFieldName("notify_type")
    var notifyType: String? = null
}
