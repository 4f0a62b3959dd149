/*
 * Serializable media item; data-class equality and copy cover only name, url, duration and
 * mimeType, not the body properties.
 */
package app.community

import java.io.Serializable

data class MediaUiModel(
    var name: String = "",
    var url: String = "",
    val duration: Long = 0,
    var mimeType: String? = null
) : Serializable {
    var type: String? = null

    var path: String? = null

    var relFieldId: String? = null

    var relIndex: Int? = null

    var errRetryCount: Int = 0

    var error: String? = null
}
