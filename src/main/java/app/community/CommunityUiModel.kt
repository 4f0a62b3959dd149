package app.community

import java.io.Serializable

data class CommunityUiModel(
    val id: String? = null,
    var name: String? = "",
    var geo: GeoUiModel? = null,
    var children: ArrayList<CommunityUiModel>? = null,
    var level: Int? = null,
    var parent: String? = null,
    var type: String? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var parentId: String? = null

    companion object {
        /** Puts every node of the tree into [map] by its id, with "" for nodes that have none. */
        fun indexNodesById(list: List<CommunityUiModel>?, map: HashMap<String, CommunityUiModel>) {
            list?.forEach { node ->
                map[node.id ?: ""] = node
                indexNodesById(node.children, map)
            }
        }
    }
}
