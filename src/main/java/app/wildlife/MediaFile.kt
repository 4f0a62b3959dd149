/*
 * Serializable media item. Equality, hashing and copy use only name, url, duration and mimeType,
 * so path, upload error, retry count and relation fields are ignored.
 */
package app.wildlife

import java.io.Serializable

/**
 * 媒体信息
 * */
data class MediaFile(
    var name: String = "",
    var url: String = "",
    val duration: Long = 0L,
    var mimeType: String? = null
) : Serializable {
    /** 本地路径 */
    var path: String? = null
    var type: String? = null
    var error: String? = null // 提交异常
    var errRetryCount: Int = 0 //  异常重新提交
    var relFieldId: String? = null   //关联的后台field id
    var relIndex: Int? = null // index

    override fun toString(): String {
        return "MediaUiModel(name=$name, url=$url, duration=$duration, mimeType=$mimeType)"
    }
}
