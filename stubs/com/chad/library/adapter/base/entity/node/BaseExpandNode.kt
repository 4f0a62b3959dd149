// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity.node

/** A node whose children are listed only while it is expanded. */
abstract class BaseExpandNode : BaseNode() {
    var isExpanded: Boolean = true
}
