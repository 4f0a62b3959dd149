/*
 * Feedback submission data: a type string, optional contact, numeric feedback type, optional
 * picture, video and file media lists, and optional business id.
 */
package com.elranix.lib_base.data.bean

data class FeedbackBean(
        var type: String,
        var contactWay: String? = null,
        var feedbackType: Int?,
        var picture: List<MediaBean>? = null,
        var video: List<MediaBean>? = null,
        var file: List<MediaBean>? = null,
        var businessId: String? = null
) : PojoBean() {
    companion object {
        //回调类型：1：软件问题 ，2：软件建议 ，3：服务跟踪
        val TYPE_SOFTWARE = 1
        val TYPE_SUGGEST = 2
        val TYPE_TRACK = 3
    }
}
