/*
 * Mutable, Serializable holder for one community ambitus record; every constructor field is
 * nullable and defaults to null.
 */
package app.community

import java.io.Serializable

data class CommunityAmbitusUiModel(
    var id: String? = null,
    var communityId: String? = null,
    var type: String? = null,
    var typeName: String? = null,
    var name: String? = null,
    var position: PositionUiModel? = null,
    var content: String? = null
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isGroup = false
}
