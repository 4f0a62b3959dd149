/*
 * Holds a community report's metadata plus mutable download state, which lives in body properties
 * that start at zero or null.
 */
package app.community

import java.io.Serializable

/**
 * 社区报告
 */
data class CommunityReportModel(
        var id: String? = null,
        var communityId: String? = null,
        var communityName: String? = null,
        var userId: String? = null,
        var fileName: String? = null,
        var name: String? = null,
        var year: String? = null,
        var url: String? = null) : Serializable {
    /**
     * This and the lines below are excluded from equals, hashCode and copy, so copy() returns an
     * instance whose download state is reset.
     */
    var localPath: String? = null
    var progress: Float = 0.0f
    var byte_read: Long = 0
    var byte_total: Long = 0
    var dowloading = 0 // 下载状态

    /**
     * Leaves out localPath, progress, the byte counters and the download state.
     */
    override fun toString(): String {
        return "CommunityReportUiModel(id=$id, communityId=$communityId, communityName=$communityName, userId=$userId, fileName=$fileName, name=$name, year=$year, url=$url)"
    }
}
