package entity

/**
 * 媒体信息: mediaType 0 is the add tile (shown from resId), any other type is a picture read from
 * localPath or, when there is none, from remoteUrl.
 */
class MediaInfo(
    val mediaType: Int,
    val resId: Int,
    val localPath: String?,
    val remoteUrl: String?
) {
    /** What the image loader reads: the local file first, then the remote URL, then the drawable. */
    val path: Any?
        get() = localPath ?: remoteUrl ?: resId
}
