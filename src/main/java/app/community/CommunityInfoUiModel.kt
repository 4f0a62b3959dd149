/*
 * Mutable, Serializable community info record whose list field can hold further
 * CommunityInfoUiModel entries, forming a tree of any depth.
 */
package app.community

import java.io.Serializable

data class CommunityInfoUiModel(
    var id: String? = null,
    var communityId: String? = null,
    var type: String? = null,
    var infoDate: String? = null,
    var content: String? = null,
    var typeName: String? = null,
    var infoDateWrapper: String? = null,
    var createTime: String? = null,
    var list: List<CommunityInfoUiModel>?=null
) : Serializable {
    /**
     * Declared outside the constructor, so data-class equality and copy ignore it; starts false.
     */
    var isGroup: Boolean = false
}
