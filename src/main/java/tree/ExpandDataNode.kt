/*
 * Tree-list node that starts collapsed with no children and carries a name, an id, a type, raw
 * json text and a selection flag.
 */
package tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandDataNode(var name: String, var id: String, var type: String, var json: String) :
    BaseExpandNode() {

    override var childNode: MutableList<BaseNode>? = null

    init {
        isExpanded = false
    }

    var isSelected: Boolean = false
}
