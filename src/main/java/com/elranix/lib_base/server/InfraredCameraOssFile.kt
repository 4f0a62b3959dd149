/*
 * Holds the record for one file being uploaded to OSS: the local file, its progress, speed, byte
 * counts, state code and resulting url, plus the running task and the deployment details attached
 * to it. The state codes are private constants, reachable only through the companion getters.
 */
package com.elranix.lib_base.server

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.elranix.lib_base.data.bean.DeployCameraBean
import com.elranix.lib_base.data.bean.OssResp
import java.io.File
import java.io.Serializable

data class InfraredCameraOssFile(
    var taskTag: Any,
    var file: File,
    var progress: Int = 0,//当前进度
    var speed: Float = 0f,//当前速度
    var uploadByte: Long = 0, //已经上传的大小
    var totalByte: Long,
    var state: Int = STATE_IDLE,//状态
    var url: String? = null,
) : Serializable {

    /**
     * Properties declared in the class body are outside the constructor, so the data class's
     * equals, hashCode, copy and toString ignore them.
     */
    var taskExecuter: OSSAsyncTask<*>? = null//上传任务执行器

    var ossBean:OssResp? = null


    var deployPositionName: String? = null//当前布放位点名称
    var deployPositionId: String? = null//当前布放位点id
    var deployPositionUuid: String? = null//当前布放位点uuid
    var deployCamera: DeployCameraBean? = null
    var deployCameras: List<DeployCameraBean>? = null
    var relObj :Any?= null
    var isAnimalAi: Boolean = true
    var groupTime :Long= 1800L

    companion object {

        /**
         * Codes 0 to 4 stand for idle, running, paused, failed and success, and each new record
         * starts at idle.
         */
        private val STATE_IDLE: Int = 0
        private val STATE_RUNNING: Int = 1
        private val STATE_PAUSED: Int = 2
        private val STATE_FAILED: Int = 3
        private val STATE_SUCCESS: Int = 4

        /**
         * 待操作
         */
        fun getStateIdle(): Int {
            return STATE_IDLE
        }

        /**
         * 执行中
         */
        fun getStateRunning(): Int {
            return STATE_RUNNING
        }

        /**
         * 暂停
         */
        fun getStatePaused(): Int {
            return STATE_PAUSED
        }

        /**
         * 操作失败
         */
        fun getStateFailed(): Int {
            return STATE_FAILED
        }

        /**
         * 操作成功
         */
        fun getStateSuccess(): Int {
            return STATE_SUCCESS
        }

    }
}
