// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity.node

/** A node of a BaseNodeAdapter tree; childNode holds its children (null or empty for a leaf). */
abstract class BaseNode {
    abstract val childNode: MutableList<BaseNode>?
}
