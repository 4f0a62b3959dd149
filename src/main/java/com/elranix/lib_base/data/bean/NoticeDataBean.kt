/*
 * Holds paged notice data read from JSON through Gson: the outer object carries the notice list
 * with total and size counts, and each nested notice maps snake_case keys onto shorter property
 * names.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeDataBean(
    @SerializedName("data")
    val dataList: List<NoticeData>,
    var total: Int,
    var size: Int
) : Serializable {

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
     * from the JSON keep these values under Gson.
     */
    data class NoticeData(
        @SerializedName("title")
        var title: String = "",

        @SerializedName("release_time")
        var time: String = "",

        @SerializedName("content")
        var content: String = "",

        @SerializedName("notice_id")
        var id: String = "",

        @SerializedName("read")
        var read: Int = 0,

        @SerializedName("category")
        var type: String = ""

    ) : Serializable


    data class TaskMessage(
        val id: String,
        val bizType: String,
        val tenantId: String? = null,
        val bizId: String,
        val userId: String,
        val messageType: String,
        val batchNo: String? = null,
        val title: String,
        val content: String,
        val bizDate: String? = null,
        val pushStatus: Int = 2,
        var readStatus: Int = 0,
        val pushTime: String,
        val readTime: String? = null
    ) {
        companion object {
            /**
             * Known values for the bizType field.
             */
            const val BIZ_TYPE_PROJ = "proj"
            const val BIZ_TYPE_MISSION = "patrol_mission"
        }
    }
}
