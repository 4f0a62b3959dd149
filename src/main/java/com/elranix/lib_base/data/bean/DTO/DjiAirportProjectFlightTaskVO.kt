/*
 * Holds one flight task for Gson and Java serialization, mapping snake_case JSON keys to
 * properties through @SerializedName; unannotated properties use their own names as keys. With a
 * no-argument constructor, keys missing from the JSON keep their initial values. The companion
 * object gives the codes used by status, taskType and dataSource.
 */
package com.elranix.lib_base.data.bean.DTO

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DjiAirportProjectFlightTaskVO : Serializable {
    @SerializedName("begin_at")
    var beginAt: Long? = null

    @SerializedName("complete_at")
    var completeAt: Long? = null

    @SerializedName("create_at")
    var createAt: Long? = null

    @SerializedName("create_user")
    var createUser: String? = null

    @SerializedName("create_user_name")
    var createUserName: String? = null

    /**
     * Waypoint and file counts default to 0, so an absent key reads as zero rather than null.
     */
    @SerializedName("current_waypoint_index")
    var currentWaypointIndex: Int = 0

    @SerializedName("end_at")
    var endAt: Long? = null

    @SerializedName("expected_file_count")
    var expectedFileCount: Int = 0

    @SerializedName("prj_id")
    var prjId: String? = null

    @SerializedName("resumable_status")
    var resumableStatus: String? = null

    @SerializedName("run_at")
    var runAt: Long? = null

    /**
     * Unlike the other Int fields this stays nullable, so a missing status is null rather than
     * STATUS_WAIT (0).
     */
    var status: Int? = null

    @SerializedName("total_waypoints")
    var totalWaypoints: Int = 0

    @SerializedName("update_at")
    var updateAt: Long? = null

    @SerializedName("uploaded_file_count")
    var uploadedFileCount: Int = 0

    @SerializedName("wayline_name")
    var waylineName: String? = null

    @SerializedName("wayline_uuid")
    var waylineUuid: String? = null

    var name: String = ""

    var uuid: String = ""

    var id: String = ""

    /**
     * A task whose JSON omits task_type counts as TASK_TYPE_NOW (1).
     */
    @SerializedName("task_type")
    var taskType: Int = TASK_TYPE_NOW

    var sn: String = ""

    // 任务数据来源 可选 fh ims
    @SerializedName("data_source")
    var dataSource: String = ""

    companion object {
        const val STATUS_WAIT = 0 //等待中
        const val STATUS_START_FAIL = 1 //开始失败
        const val STATUS_DOING = 2 //执行中
        const val STATUS_PAUSE = 3 //暂停中
        const val STATUS_ABORT = 4 //已中断
        const val STATUS_SUCCESS = 5 //已完成
        /**
         * Codes 6 and 9 carry no label here, and no constant uses 7.
         */
        const val STATUS_AWAIT = 6
        const val STATUS_PART_DONE = 8 //部分完成
        const val STATUS_PREPARE = 9

        //1：立即执行 2：单次定时执行  3：定时重复执行  4：按时间段重复执行
        const val TASK_TYPE_NOW = 1
        const val TASK_TYPE_TIME_SINGLE = 2
        const val TASK_TYPE_TIME_REPEAT = 3
        const val TASK_TYPE_TIME_CONTINUE = 4

        /**
         * These two values match the fh and ims options noted on dataSource.
         */
        const val DATE_SOURCE_IMS = "ims"
        const val DATE_SOURCE_FH = "fh"
    }
}
