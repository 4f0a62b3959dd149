/*
 * Serializable entry with key, value and sort fields, whose children list lets entries nest
 * recursively.
 */
package app.community

import java.io.Serializable

data class DicDataUiModel(
    var did: String? = "",
    var parent_id: String? = "",
    var code: String? = "",
    var dic_key: String? = "",
    var dic_value: String? = "",
    var sort: Int? = null,
    var children: List<DicDataUiModel>? = null
) : Serializable
