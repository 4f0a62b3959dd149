/*
 * Mutable pair of counters: a node's user count and selected count.
 */
package com.elranix.lib_base.base.popwindow

data class NodeSize(
    var userSize: Int = 0,
    var selectSize: Int = 0,
)
