/*
 * Generic expandable tree node that exposes its children list as the library's child nodes so the
 * node adapter can expand and collapse it.
 */
package com.elranix.lib_base.adapter

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class TreeNode<T>(
    var id: String,
    val name: String,
    val level: Int,
    var isChecked: Boolean,
    var payload: T,
    val children: List<TreeNode<T>>?
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = children as MutableList<BaseNode>?
}
