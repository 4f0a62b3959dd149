/*
 * Serializable description of one community media file with its URL and md5; the type field is
 * meant to hold one of the companion's strings.
 */
package app.community

import java.io.Serializable

data class CommunityMediaUiModel(
    var id: String? = null,
    var communityId: String? = null,
    var fileName: String? = null,
    var url: String? = null,
    var md5: String? = null,
    /**
     * 类型,image,video,audio
     */
    var type: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null
) : Serializable{
    /**
     * These are plain val properties, not const, so Java code reaches them through getters on the
     * Companion object.
     */
    companion object {
        val TYPE_IMAGE="image"

        val TYPE_VIDEO="video"

        val TYPE_AUDIO="audio"
    }
}
