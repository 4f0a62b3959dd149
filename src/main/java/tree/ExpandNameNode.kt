package tree

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Expandable tree node labelled by name; it starts collapsed with no children, and its content
 * stays an empty string until set.
 */
class ExpandNameNode(val name: String) : BaseExpandNode() {

    override var childNode: MutableList<BaseNode>? = null

    init {
        isExpanded = false
    }

    var content: String = ""

}
