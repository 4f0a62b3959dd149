/*
 * Serializable, mutable audio entry with a name, a url, a duration and a selection flag.
 */
package audio

import java.io.Serializable

data class AudioItem(
    var name: String? = null,
    var url: String? = null,
    var duration: Long = 0L,
    var selected: Boolean = false
) : Serializable
