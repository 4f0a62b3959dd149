package com.elranix.lib_base.data.bean.DTO

import bf.c_2
import java.io.Serializable

/**
 * Serializable, so every field must stay a serializable type; all current fields are primitives or
 * String.
 */
class DjiAirportProjectFlightTaskVO : Serializable {
    @c_2("begin_at")
    var beginAt: Long? = null

    @c_2("complete_at")
    var completeAt: Long? = null

    @c_2("create_at")
    var createAt: Long? = null

    @c_2("create_user")
    var createUser: String? = null

    @c_2("create_user_name")
    var createUserName: String? = null

    @c_2("current_waypoint_index")
    var currentWaypointIndex: Int = 0

    @c_2("end_at")
    var endAt: Long? = null

    @c_2("expected_file_count")
    var expectedFileCount: Int = 0

    @c_2("prj_id")
    var prjId: String? = null

    @c_2("resumable_status")
    var resumableStatus: String? = null

    @c_2("run_at")
    var runAt: Long? = null

    /**
     * Nullable with no default, so null means unknown and is distinct from STATUS_WAIT (0).
     */
    var status: Int? = null

    @c_2("total_waypoints")
    var totalWaypoints: Int = 0

    @c_2("update_at")
    var updateAt: Long? = null

    @c_2("uploaded_file_count")
    var uploadedFileCount: Int = 0

    @c_2("wayline_name")
    var waylineName: String? = null

    @c_2("wayline_uuid")
    var waylineUuid: String? = null

    var name: String = ""

    var uuid: String = ""

    var id: String = ""

    @c_2("task_type")
    var taskType: Int = TASK_TYPE_NOW

    var sn: String = ""

    // 任务数据来源 可选 fh ims
    @c_2("data_source")
    var dataSource: String = ""

    companion object {
        const val STATUS_WAIT = 0 //等待中
        const val STATUS_START_FAIL = 1 //开始失败
        const val STATUS_DOING = 2 //执行中
        const val STATUS_PAUSE = 3 //暂停中
        const val STATUS_ABORT = 4 //已中断
        const val STATUS_SUCCESS = 5 //已完成
        /**
         * Status codes skip 7, so compare against these constants rather than numeric ranges.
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
         * The default empty dataSource matches neither source.
         */
        const val DATE_SOURCE_IMS = "ims"
        const val DATE_SOURCE_FH = "fh"
    }
}
