/*
 * Carries the recycle result for one deployed camera, keyed by device_uuid, together with the
 * status codes shared with DeployCameraBean.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeployCameraRecycleBean(
    val device_uuid: String,
    @SerializedName("recycle_time")
    val recycleTime: String,
    //回收原因描述
    @SerializedName("recycle_remark")
    val remark: String,
    //回收结果 1 正常 2 异常
    @SerializedName("recycle_status")
    val status: Int,
    @SerializedName("fault_reason")
    val reason: List<String> = emptyList(),
    @SerializedName("updateTime")
    var updateTime: String? = null
) : Serializable {
    /**
     * reasonValues is neither annotated nor transient, so Gson writes it under the key
     * reasonValues next to fault_reason.
     */
    var reasonValues: List<String> = listOf()

    /**
     * The RECYCLE_STATUS constants are the values of status here; the STATUS constants match
     * DeployCameraBean.status.
     */
    companion object {
        const val RECYCLE_STATUS_OK = 1
        const val RECYCLE_STATUS_ERR = 2

        const val STATUS_NORMAL = 1 //1正常 2回收
        const val STATUS_RECYCLE = 2 //1正常 2回收
    }

    /**
     * 回收id
     */
    @SerializedName("id")
    var deployCameraId: String? = null

    /**
     * 回收id
     */
    @SerializedName("uuid")
    var deployCameraUuid: String? = null


    var positionUuid: String? = null

}
